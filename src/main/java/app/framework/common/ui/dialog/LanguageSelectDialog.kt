/*
 * Shows a language picker anchored to the bottom of the screen, listing the names from
 * LocaleHelper.getLanguageNames, and switches the app locale when a row is tapped. initViews
 * builds the adapter, finds the row that matches ServiceLocator.userLocale, marks it and attaches
 * the adapter. A tapped row passes its adapter position to the click lambda, which maps it through
 * localeArray to a locale tag. The lambda applies that locale to the resources configuration and
 * the application context. It saves the language through the activity-scoped LanguageViewModel
 * when the store account is logged in, reports the change to analytics and relaunches
 * MainActivity.
 */
package app.framework.common.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ViewBindingFragment
import app.framework.common.ui.main.MainActivity
import app.ui.binding.LanguageSelectBinding
import app.ui.binding.LanguageSelectItemBinding
import com.idealfic.app.R
import app.di.ServiceLocator
import group.deny.app.analytics.AnalyticsTracker
import group.deny.app.util.LocaleHelper
import org.json.JSONObject
import viewmodel.LanguageViewModel

class LanguageSelectDialog : ViewBindingFragment<LanguageSelectBinding>() {

    override fun onStart() {
        super.onStart()
        // Stretches the window across the screen, sizes it to its content and pins it to the
        // bottom, replacing the default window background with a transparent drawable.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    override fun initViews() {
        val rv = (binding as LanguageSelectBinding).languageSelectList
        // With no item animator, the notifyItemChanged calls redraw the selection without a change
        // animation.
        rv.itemAnimator = null
        rv.layoutManager = LinearLayoutManager(requireContext())
        // The order of these tags decides which locale each row position applies: position 0 gives
        // en and position 3 gives zh-rTW.
        val localeArray = "en,es,zh-rCN,zh-rTW".split(",")
        val adapter = LanguageAdapter(requireContext()) {
            // A position at or past the end of localeArray yields an empty tag instead of indexing
            // out of range.
            val locale = LocaleHelper.toLocale(
                if (localeArray.isNotEmpty() && it < localeArray.size) localeArray[it] else ""
            )
            val configuration = rv.resources.configuration
            configuration.setLocale(locale)
            // The configuration is changed in place and handed to the activity before applyLocale
            // updates the application context.
            requireActivity().onConfigurationChanged(configuration)
            LocaleHelper.applyLocale(requireContext().applicationContext)
            val model = viewModel
            // The language to save is read from ServiceLocator after the locale has been applied,
            // and it is saved only while the store account is logged in.
            if (ServiceLocator.isStoreLoggedIn()) {
                val lang = ServiceLocator.getLanguageTag()
                model.saveUserLanguage(lang)
            }
            AnalyticsTracker.setLanguage(locale.toLanguageTag())
            val properties = JSONObject()
            properties.put("language", locale.toLanguageTag())
            properties.put("system_language", LocaleHelper.getSystemLocale().toLanguageTag())
            AnalyticsTracker.sensorsDataApi?.track("user_change_language", properties)
            // The relaunch comes last, after every locale update and the analytics event have run.
            MainActivity.launch(requireContext())
        }
        // Script is checked before country. So zh-Hant with a country in SIMPLIFIED_CHINA_REGIONS
        // still picks zh-rTW, plain zh with such a country picks zh-rCN, and any other zh picks
        // zh-rTW.
        val userLang = ServiceLocator.userLocale
        // Chinese locales map to the simplified or traditional resource qualifier.
        val font = if (userLang.language == "zh" && userLang.script.lowercase() == "hans") {
            "zh-rCN"
        } else if (userLang.language == "zh" && userLang.script.lowercase() == "hant") {
            "zh-rTW"
        } else if (userLang.language == "zh" && userLang.country.uppercase() in LocaleHelper.SIMPLIFIED_CHINA_REGIONS) {
            "zh-rCN"
        } else if (userLang.language == "zh") {
            "zh-rTW"
        } else {
            userLang.language
        }

        // A language missing from localeArray gives -1, which is coerced to row 0 (en). For
        // example, a zh-Hant userLocale maps to zh-rTW, index 3; selectedPosition starts at 0, so
        // rows 3 and 0 are both marked as changed.
        val index = localeArray.indexOf(font).coerceAtLeast(0)
        val preIndex = adapter.selectedPosition
        if (preIndex != index) {
            adapter.selectedPosition = index
            adapter.notifyItemChanged(index)
            adapter.notifyItemChanged(preIndex)
        }

        rv.adapter = adapter
    }

    /**
     * Scoped to the activity, so this is the same LanguageViewModel instance the activity and its
     * other fragments get.
     */
    private val viewModel by lazy {
        requireActivity().run {
            ViewModelProvider(this,LanguageViewModel.LanguageViewModelFactory())[LanguageViewModel::class.java]
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LanguageSelectBinding.bind(inflater.inflate(R.layout.dialog_language_select, container, false))


    class LanguageViewHolder(val binding: LanguageSelectItemBinding, listener: (Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root)

    class LanguageAdapter(
        private val context: Context, @JvmField val onItemClick: (Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val languages = LocaleHelper.getLanguageNames()
        // The row at this position shows its check as selected and draws its text in colorAccent;
        // every other row uses color_22162E.
        var selectedPosition: Int = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            val view = LanguageSelectItemBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.dia_language_selected_item, parent, false)
            )
            val vh = LanguageViewHolder(view, onItemClick)
            // adapterPosition is read at tap time instead of being captured at bind time, so a
            // moved row still reports its current position.
            view.root.setOnClickListener { onItemClick(vh.adapterPosition) }
            return vh
        }

        override fun getItemCount() = languages.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as LanguageViewHolder
            val language = languages[position]
            val check = position == selectedPosition
            viewHolder.binding.text.text = language
            viewHolder.binding.check.isSelected = check
            if (check) {
                viewHolder.binding.text.setTextColor(
                    ContextCompat.getColor(
                        viewHolder.binding.root.context, R.color.colorAccent
                    )
                )
            } else {
                viewHolder.binding.text.setTextColor(
                    ContextCompat.getColor(
                        viewHolder.binding.root.context, R.color.color_22162E
                    )
                )
            }
        }
    }
}
