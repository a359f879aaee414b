/*
 * Empty interface; it declares no members and adds no behavior.
 */
package app.framework.common.ui.exchange.epoxy_models;

public interface ExchangeSkuItemModelMarker {
}
