/*
 * Forwards a book item's visibility change to the sensor view model as a book exposure on the
 * "details" page.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.ui.home.ItemSensorData

internal class BookDetailFragmentEnsureView13(private val fragment: BookDetailFragment) : (Boolean,ItemSensorData) -> Unit {

    override fun invoke(isLove: Boolean, sensorData: ItemSensorData) {
        fragment.saViewModel.updateBookExposure(isLove,"details",sensorData)
    }
}
