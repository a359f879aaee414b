/*
 * Holds the menu items and title that MenuDialog shows; the item list may be null.
 */
package app.framework.common.ui.web

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MenuViewModel : ViewModel() {
    val menuItems = MutableLiveData<List<Bundle>?>()

    val title = MutableLiveData<String>()
}
