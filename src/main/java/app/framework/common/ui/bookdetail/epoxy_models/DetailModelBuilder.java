/*
 * Fluent setter contract for a detail item: a title, a label and a click callback that receives a
 * String. Each setter returns the builder for chaining.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import kotlin.jvm.functions.Function1;

public interface DetailModelBuilder {
    DetailModelBuilder clickHandler(Function1<? super String, kotlin.Unit> clickCallback);

    DetailModelBuilder label(String label);

    DetailModelBuilder title(CharSequence title);
}
