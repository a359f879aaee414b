package app.framework.common.ui.search;

/**
 * Builder of the model SearchBookSpaceItemModel: the spacer row takes no values, only its fixed id.
 */
public interface SearchBookSpaceItemBuilder {
    SearchBookSpaceItemBuilder searchBookSpaceId();
}
