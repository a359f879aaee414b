package app.framework.common.ui.exchange.epoxy_models;

/**
 * Type returned by the chained setters of the model of {@link ExchangeHeaderItem}.
 */
public interface ExchangeHeaderItemBuilder {}
