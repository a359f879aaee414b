/*
 * Fragment dialog where the user describes a problem with a web page and optionally attaches a
 * screenshot. The page address and screenshot path come from the "web_url" and "photo_file"
 * arguments. Submit is enabled only while the description is not blank. The screenshot checkbox
 * both toggles the preview and decides whether the file is sent. Results from the view model close
 * the dialog on success or show a toast on error.
 */
package app.framework.common.ui.web

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ViewBindingFragment
import app.ui.binding.ReportDialogBinding
import com.idealfic.app.R
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import java.io.File
import resource.ResourceStatus
import schedulers.SchedulerProvider
import app.binding.text.AfterTextChangeObservable

class WebReportDialog : ViewBindingFragment<ReportDialogBinding>() {

    companion object {
        fun show(dialog: WebReportDialog, manager: androidx.fragment.app.FragmentManager) {
            dialog.show(manager, null)
        }
    }

    /**
     * Read lazily from arguments; a missing value becomes "".
     */
    private val webUrl: String by lazy {
        arguments?.getString("web_url") ?: ""
    }

    private val photoFilePath: String by lazy {
        arguments?.getString("photo_file") ?: ""
    }

    /**
     * Scoped to this fragment, so the view model and its last result survive configuration
     * changes.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, ReportViewModel.Factory())
            .get(ReportViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // dialog takes 83% of the screen width
        val displayMetrics = requireContext().resources.displayMetrics
        // The width is truncated to whole pixels: a 1080 px screen gives 0.83 × 1080 = 896.4, so
        // 896 px.
        dialog?.window?.setLayout((0.83 * displayMetrics.widthPixels).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initViews() {
        val binding = mBinding as ReportDialogBinding

        // Each edit re-evaluates the submit button, so whitespace-only text such as "   " keeps it
        // disabled. For non-null text, any error shown on the field is then cleared.
        AfterTextChangeObservable(binding.errorInput)
            .doOnNext {
                binding.submitText.isEnabled = !it.editable.isNullOrBlank()
            }
            .filter { it.editable != null }
            .doOnNext { it.view.error = null }
            .subscribe()

        Glide.with(binding.screenshotImage)
            .load(photoFilePath)
            .centerCrop()
            .dontAnimate()
            .into(binding.screenshotImage)


        disposables.add(
            binding.screenshotCheckBox.clicks()
                .subscribe {
                    // Visibility follows the checkbox state read after each click.
                    binding.screenshotImage.visibility =
                        if (binding.screenshotCheckBox.isChecked) View.VISIBLE else View.GONE
                }
        )


        disposables.add(
            binding.closeIcon.clicks()
                .subscribe {
                    // dismissAllowingStateLoss avoids the exception that a normal dismiss throws
                    // after state is saved.
                    dismissAllowingStateLoss()
                }
        )

        disposables.add(
            binding.submitText.clicks()
                .subscribe {
                    // The text and checkbox are read at tap time; the file is attached only when
                    // the box is checked.
                    mViewModel.submitFeedback(
                        binding.errorInput.text.toString(),
                        webUrl,
                        if (binding.screenshotCheckBox.isChecked) File(photoFilePath) else null
                    )
                }
        )

        // Results arrive on whatever thread the request finishes on, so they are moved to the main
        // thread before dismissing or showing a toast. Because the subject replays, a result
        // already published is handled again right after subscribing.
        disposables.add(
            mViewModel.resultSubject
                .hide()
                .observeOn(SchedulerProvider.mainThread())
                .doOnNext {
                    // Any status other than success or error is ignored.
                    when (it.status) {
                        is ResourceStatus.SuccessStatus -> {
                            dismissAllowingStateLoss()
                        }
                        is ResourceStatus.Error -> {
                            Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                        }
                        else -> Unit
                    }
                }
                .subscribe()
        )
    }

    /**
     * Inflated without attaching to the container; the fragment adds the view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ReportDialogBinding.bind(
            inflater.inflate(
                R.layout.dialog_web_report_error,
                container,
                false
            )
        )
}
