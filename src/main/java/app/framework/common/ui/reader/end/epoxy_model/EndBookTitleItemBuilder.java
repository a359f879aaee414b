package app.framework.common.ui.reader.end.epoxy_model;

/**
 * Builder of EndBookTitleItem_: only its fixed id.
 */
public interface EndBookTitleItemBuilder {

  EndBookTitleItemBuilder withTitleItemId();
}
