package app

import android.app.Application
import android.util.TypedValue
import android.widget.TextView
import app.ui.binding.SingleTextViewBinding
import com.idealfic.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The resources that aapt compiled (the app's and the AARs') reach the app's code under Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesBuildTest {

    @Test
    fun appAndLibraryResourcesResolveInTheAppTheme() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.AppTheme)
        assertEquals("Idealfic", context.getString(R.string.app_name))
        // colorPrimary comes from material's theme, merged in from its AAR
        val value = TypedValue()
        assertTrue(context.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, value, true))
        val binding = SingleTextViewBinding.bind(TextView(context))
        assertTrue(binding.root is TextView)
    }
}
