package app.framework.common.ui.bookdetail

// Passes the submitted text on to the dialog's listener, if one is set.
internal class ReportSubmittedForwarder(private val dialog: BookInfringementReportDialog) : (String) -> Unit {
    override fun invoke(it: String) {
        // While onReportSubmitted is null the submitted text is dropped.
        dialog.onReportSubmitted?.invoke(it)
    }
}
