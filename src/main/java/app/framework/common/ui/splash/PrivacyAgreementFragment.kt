/*
 * Shows the privacy text with a tagged span that opens the agreement page in ExternalWebActivity,
 * and records consent in the activity-scoped MainViewModel. Agree sets privacyAgree to true, and
 * an observer on that value runs ResultClickHandler with code 6. Disagree either clears an earlier
 * agreement or finishes the activity and the ones below it with the same affinity. Back pops the
 * parent back stack instead of leaving the activity.
 */
package app.framework.common.ui.splash

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.activitycenter.singleEntryJson
import app.framework.common.ui.main.MainViewModel
import app.framework.common.ui.search.result.ResultClickHandler
import app.framework.common.ui.web.ExternalWebActivity
import app.ui.binding.PrivacyDialogBinding
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import group.deny.app.util.TagTextParser
import org.json.JSONObject

class PrivacyAgreementFragment : Fragment(), ScreenAutoTracker {

    private var binding: PrivacyDialogBinding? = null

    @JvmField
    val mainViewModel: Lazy<MainViewModel> = lazy {
        ViewModelProvider(requireActivity(), MainViewModel.Factory()).get(MainViewModel::class.java)
    }
    /**
     * Delegates to the same Lazy, so both names resolve to one instance.
     */
    private val mViewModel by mainViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.let {
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStack()
                }
            }.let { callback ->
                it.addCallback(this, callback)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PrivacyDialogBinding.bind(
            inflater.inflate(R.layout.dialog_privacy_agreement, container, false)
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; the fragment itself can outlive its
        // view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val source =
            requireContext().resources.getString(R.string.splash_privacy_desc)
        // The text is parsed before the listener is assigned and before buildSpannable runs on the
        // parser.
        val parser = TagTextParser(source).apply { parse() }
        parser.listener = object : TagTextParser.OnTagClickListener {
            // The tag argument is ignored, so any tagged span opens the same agreement page.
            override fun onTagClick(tag: String?) {
                ExternalWebActivity.start(
                    requireContext(),
                    "https://web.example/v1/main/privacy_agreement"
                )
            }
        }
        // LinkMovementMethod lets the clickable spans in the text receive taps.
        binding!!.desc.movementMethod = LinkMovementMethod.getInstance()
        binding!!.desc.text = TagTextParser.buildSpannable(parser, requireContext())

        binding!!.agree.setOnClickListener {
            mViewModel.privacyAgree.valueProperty.value = true
        }
        // Agreeing saves the consent, records the first language and opens the home page.
        mViewModel.privacyAgree.valueProperty.observe(viewLifecycleOwner) { agreed ->
            if (agreed == true) {
                ResultClickHandler(this, 6).onClick(binding!!.agree)
            }
        }

        binding!!.disagree.setOnClickListener {
            // null rather than false is used to reset, and the observer acts only on true, so
            // clearing never runs the handler.
            if (mViewModel.privacyAgree.valueProperty.value == true) {
                mViewModel.privacyAgree.valueProperty.value = null
            } else {
                // With no agreement recorded, disagreeing finishes this activity and every
                // activity below it with the same affinity in the task.
                requireActivity().finishAffinity()
            }
        }
    }

    override fun getScreenUrl(): String = "privacy_agreement"

    override fun getTrackProperties(): JSONObject? =
        singleEntryJson("\$title", "privacy_agreement")

    companion object {
        const val DEFAULT_CODE = 0
    }
}
