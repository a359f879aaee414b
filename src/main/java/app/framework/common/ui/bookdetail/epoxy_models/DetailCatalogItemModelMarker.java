/*
 * Empty interface returned by DetailCatalogItemModel's chained setters such as book and listener.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

public interface DetailCatalogItemModelMarker {}
