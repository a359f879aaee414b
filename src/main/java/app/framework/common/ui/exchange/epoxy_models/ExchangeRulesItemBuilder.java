package app.framework.common.ui.exchange.epoxy_models;

/**
 * Type returned by the chained setters of {@link ExchangeRulesItem_}.
 */
public interface ExchangeRulesItemBuilder {}
