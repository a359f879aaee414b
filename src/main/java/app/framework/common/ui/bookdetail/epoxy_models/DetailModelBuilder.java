package app.framework.common.ui.bookdetail.epoxy_models;

import callbacks.ItemClickCallback;

/**
 * Chaining builder; each setter returns the builder so calls can be strung together.
 */
public interface DetailModelBuilder {
    DetailModelBuilder withClickHandler(ItemClickCallback<? super String, kotlin.m_2> clickCallback);

    DetailModelBuilder withLabel(String label);

    DetailModelBuilder withTitle(CharSequence title);
}
