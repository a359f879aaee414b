/*
 * Empty interface implemented by DetailTagsTitleItemModel and returned by its useDefaultId.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

public interface DetailTagsTitleItemModelBuilder {}
