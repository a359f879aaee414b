/*
 * Return type of the comment model's chained setters; it declares no methods.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

public interface CommentItemModelBuilder {

}
