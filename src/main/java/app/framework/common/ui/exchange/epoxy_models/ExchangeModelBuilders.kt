package app.framework.common.ui.exchange.epoxy_models

import com.airbnb.epoxy.ModelCollector

// Adds one exchange-page model to the collector after running its setup block, in the form of
// Epoxy's Kotlin model builders.

inline fun ModelCollector.exchangeHeaderItem(modelInitializer: ExchangeHeaderItem_.() -> Unit) {
    add(ExchangeHeaderItem_().apply { modelInitializer() })
}

inline fun ModelCollector.exchangeRightsItem2(modelInitializer: ExchangeRightsItem2_.() -> Unit) {
    add(ExchangeRightsItem2_().apply { modelInitializer() })
}

inline fun ModelCollector.exchangeSkuTitle(modelInitializer: ExchangeSkuTitle_.() -> Unit) {
    add(ExchangeSkuTitle_().apply { modelInitializer() })
}

inline fun ModelCollector.exchangeSkuItem(modelInitializer: ExchangeSkuItemModel.() -> Unit) {
    add(ExchangeSkuItemModel().apply { modelInitializer() })
}

inline fun ModelCollector.exchangeRulesItem(modelInitializer: ExchangeRulesItem_.() -> Unit) {
    add(ExchangeRulesItem_().apply { modelInitializer() })
}
