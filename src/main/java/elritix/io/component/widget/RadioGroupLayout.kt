package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout

/**
 * A row or column whose compound buttons, at any depth, form one single-choice group, as in a
 * RadioGroup whose buttons may sit in nested layouts. Checking one button unchecks the others.
 */
class RadioGroupLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(groupLayout: RadioGroupLayout, checkedId: Int)
        fun onCheckedCleared()
    }

    /** The id of the checked button, or View.NO_ID. */
    var checkedId: Int = View.NO_ID
        private set

    private var listener: OnCheckedChangeListener? = null
    private var updating = false

    private val buttonListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (updating) return@OnCheckedChangeListener
        if (isChecked) {
            select(button.id)
        } else if (button.id == checkedId) {
            checkedId = View.NO_ID
            listener?.onCheckedCleared()
        }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    /** Checks the button with [id] and unchecks the others; the listener hears of a change. */
    fun setChecked(id: Int) {
        if (id == checkedId) return
        select(id)
    }

    fun clearCheck() {
        if (checkedId == View.NO_ID) return
        checkedId = View.NO_ID
        updateButtons()
        listener?.onCheckedCleared()
    }

    private fun select(id: Int) {
        checkedId = id
        updateButtons()
        listener?.onCheckedChanged(this, id)
    }

    private fun updateButtons() {
        updating = true
        forEachButton { it.isChecked = it.id == checkedId && checkedId != View.NO_ID }
        updating = false
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        forEachButton(child) { it.setOnCheckedChangeListener(buttonListener) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        forEachButton { button ->
            button.setOnCheckedChangeListener(buttonListener)
            if (button.isChecked && checkedId == View.NO_ID) checkedId = button.id
        }
    }

    private fun forEachButton(action: (CompoundButton) -> Unit) {
        for (i in 0 until childCount) forEachButton(getChildAt(i), action)
    }

    private fun forEachButton(view: View, action: (CompoundButton) -> Unit) {
        if (view is CompoundButton) {
            action(view)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) forEachButton(view.getChildAt(i), action)
        }
    }
}
