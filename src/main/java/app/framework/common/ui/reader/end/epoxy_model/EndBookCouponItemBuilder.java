package app.framework.common.ui.reader.end.epoxy_model;

import kotlin.jvm.functions.Function0;

import app.model.DedicatedData;

/**
 * Setters of EndBookCouponItem_; each returns the builder, so calls chain.
 */
public interface EndBookCouponItemBuilder {

  EndBookCouponItemBuilder setDefaultId();

  EndBookCouponItemBuilder setDedicatedData(DedicatedData dedicatedData);

  EndBookCouponItemBuilder setCallback(Function0 callback);
}
