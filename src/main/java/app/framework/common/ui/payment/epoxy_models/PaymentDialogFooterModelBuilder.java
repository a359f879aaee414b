package app.framework.common.ui.payment.epoxy_models;

/**
 * Type returned by the chained setters of {@link PaymentDialogFooterModel}.
 */
public interface PaymentDialogFooterModelBuilder {}
