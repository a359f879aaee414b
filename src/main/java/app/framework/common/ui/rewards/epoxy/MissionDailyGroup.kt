/*
 * Shows a title above a vertical RecyclerView of Epoxy models. The caller sets title and models
 * and then calls refresh. refresh writes the title and hands the list to an inline controller that
 * rebuilds from it.
 */
package app.framework.common.ui.rewards.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DailyCardBinding
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.idealfic.app.R
import app.model.BenefitItem

class MissionDailyGroup(
    context: Context
) : FrameLayout(context, null, 0) {
    private val binding by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_mission_daily_group_layout, this, false).also {
            addView(it)
        }.run(DailyCardBinding::bind)
    }

    /**
     * Keeps the last list passed to setModels and adds it on each build; buildModels relies on
     * setModels having run first, because the stored list starts as null.
     */
    private val controller = object : EpoxyController() {
        private var currentModels: List<EpoxyModel<*>>? = null
        fun setModels(currentModels: List<EpoxyModel<*>>) {
            this.currentModels = currentModels
            requestModelBuild()
        }

        override fun buildModels() {
            add(currentModels!!)
        }
    }
    var models: List<EpoxyModel<*>> = emptyList()
    /**
     * Must be set before refresh is called.
     */
    lateinit var title: String
    var dailyListener: ((BenefitItem) -> Unit)? = null

    init {
        binding.rvDaily.layoutManager = LinearLayoutManager(context)
        binding.rvDaily.setController(controller)
    }

    fun refresh() {
        binding.tvDailyTitle.text = title
        controller.setModels(models)
    }
}
