/*
 * Builder contract for the footer's fixed id.
 */
package app.framework.common.ui.home.epoxy_models;

/**
 * Builder of LoadMoreEndedModel.
 */
public interface LoadMoreEndedModelBuilder {
    LoadMoreEndedModelBuilder loadMoreEndedId();
}
