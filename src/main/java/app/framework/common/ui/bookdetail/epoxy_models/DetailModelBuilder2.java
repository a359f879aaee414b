package app.framework.common.ui.bookdetail.epoxy_models;

/**
 * What TopFansItemModel's setters return, so that calls can be chained. It declares no methods.
 */
public interface DetailModelBuilder2 {}
