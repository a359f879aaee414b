/*
 * Member-less marker interface, used as the return type of DetailSpaceItemModelImpl's fluent
 * setters.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

public interface DetailSpaceItemModel {}
