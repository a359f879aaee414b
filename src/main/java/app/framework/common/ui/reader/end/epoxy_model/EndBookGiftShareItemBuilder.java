package app.framework.common.ui.reader.end.epoxy_model;

import kotlin.jvm.functions.Function1;

/**
 * Setters of EndBookGiftShareItem_; each returns the builder, so calls chain.
 */
public interface EndBookGiftShareItemBuilder {

  EndBookGiftShareItemBuilder setDefaultId();

  EndBookGiftShareItemBuilder setShareListener(Function1 shareListener);
}
