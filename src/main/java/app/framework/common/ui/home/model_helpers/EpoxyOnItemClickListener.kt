package app.framework.common.ui.home.model_helpers

import app.framework.common.ui.home.ItemSensorData

/**
 * Click callback of the Epoxy controllers: clickType says what was clicked and how to read data,
 * extra carries the click source or a tag, sensorData the clicked item's report data.
 */
interface EpoxyOnItemClickListener {
    fun onClick(clickType: Int, data: Any?, extra: String?, sensorData: ItemSensorData? = null)
}
