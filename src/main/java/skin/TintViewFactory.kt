package skin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Chronometer
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.core.content.ContextCompat

/**
 * Builds the text widgets as their tintable AppCompat forms, and reads the colour resource that a
 * layout gives them.
 */
class TintViewFactory {

    fun create(name: String, context: Context, attrs: AttributeSet): View? = when (name) {
        "TextView" -> AppCompatTextView(context, attrs)
        "Button" -> AppCompatButton(context, attrs)
        "EditText" -> AppCompatEditText(context, attrs)
        "CheckBox" -> AppCompatCheckBox(context, attrs)
        "RadioButton" -> AppCompatRadioButton(context, attrs)
        "ToggleButton" -> AppCompatToggleButton(context, attrs)
        "Switch" -> Switch(context, attrs)
        "Chronometer" -> Chronometer(context, attrs)
        else -> null
    }

    /**
     * The colour resource of android:textColor, or 0 when the layout gives a literal colour or
     * none.
     */
    fun textColorRes(attrs: AttributeSet): Int =
        attrs.getAttributeResourceValue(ANDROID_NS, "textColor", 0)

    companion object {
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"

        fun applyTextColor(view: View, context: Context, colorRes: Int) {
            if (view is TextView) {
                ContextCompat.getColorStateList(context, colorRes)?.let { view.setTextColor(it) }
            }
        }
    }
}
