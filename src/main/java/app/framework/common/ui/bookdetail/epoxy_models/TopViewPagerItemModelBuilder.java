/*
 * Return type of the pager model's chained setters; it declares no methods.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

public interface TopViewPagerItemModelBuilder {

}
