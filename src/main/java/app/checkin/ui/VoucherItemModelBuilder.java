package app.checkin.ui;

/**
 * What VoucherItem_'s setters return, so that calls can be chained. It declares no methods.
 */
public interface VoucherItemModelBuilder {}
