package app.framework.common.ui.reader

import android.content.Context
import android.content.Intent
import app.framework.common.ui.download.ChapterDownloadActivity
import app.framework.common.ui.exchange.ExchangeActivity
import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import group.deny.app.reader.BookPageView2

class ReaderPageCallback(val fragment: ReaderFragment) : BookPageView2.PageCallback {

    override fun onExchangeClick() {
        fragment.exchangeLauncher.launch(Intent(fragment.requireContext(), ExchangeActivity::class.java))
    }

    /**
     * Fork mode goes to the view model and the fragment before openChapter, so the chapter opens
     * with the new mode already set.
     */
    override fun onOpenChapter(chapterId: Int, isFork: Boolean) {
        fragment.readerViewModel().setFork(isFork)
        fragment.isFork = isFork
        fragment.chapterJumped = true
        fragment.updateMenu(true)
        fragment.readerViewModel().openChapter(chapterId, 0, true)
    }

    /**
     * The chapter id is stored before reloading, because reloadChapter takes no id.
     */
    override fun onReloadChapter(chapterId: Int) {
        fragment.pendingChapterId = chapterId
        fragment.updateMenu(true)
        fragment.readerViewModel().reloadChapter()
    }

    /**
     * Shown in the child fragment manager, so the dialog is tied to the reader fragment's
     * lifecycle.
     */
    override fun onPaymentClick() {
        PaymentDialogFragment.newInstance(
            source = fragment.bookId().toString(),
            sourcePage = "reader"
        ).show(fragment.childFragmentManager, "PaymentDialogFragment")
    }

    override fun onDownloadClick(chapterId: Int) {

        fragment.updateMenu(false)
        // Recorded before the download screen launches, so it is already set when that screen
        // returns a result.
        fragment.pendingChapterId = chapterId

        //进入下载
        val context: Context = fragment.requireContext()
        val bookId = fragment.bookId()
        val beginChapterId: Int? = chapterId
        // toString never returns null, so the fallback to an empty string below is never used.
        val bookName: String? = fragment.binding().readerBookName.text.toString()
        val intent = Intent(context, ChapterDownloadActivity::class.java)
        intent.putExtra("book_id", bookId)
        intent.putExtra("begin_chapter_id", beginChapterId)
        intent.putExtra("book_name", bookName ?: "")
        fragment.downloadLauncher.launch(intent)
    }

    override fun onPageAction() {
        fragment.handlePageAction()
    }

    /**
     * The unlock sheet of a locked chapter; its bulk button opens the batch unlock of the chapters from it on. A
     * reader whose balance is short of the chapter's price is offered coins instead (the payment dialog); the unlock
     * item holds the price as its sixth value and the dedicated premium as its fifth, as ChapterEventConsumer builds it.
     */
    override fun onUnlockClick(chapterId: Int) {
        val offer = fragment.binding().readerPageView.unlockItem
        val user = app.di.ServiceLocator.getUserInfo()
        if (offer != null && user != null && user.coin + user.premium + offer.discountPercent < offer.width) return onPaymentClick()
        val sheet = SubscribeDialog(fragment.requireContext(), fragment.readerViewModel(), chapterId)
        sheet.onBulkUnlock = {
            BatchSubscribeFragment().apply {
                arguments = androidx.core.os.bundleOf("book_id" to fragment.bookId(), "chapter_id" to chapterId, "type" to 1,
                    "book_name" to fragment.binding().readerBookName.text.toString())
            }.show(fragment.childFragmentManager, "BatchSubscribeFragment")
        }
        sheet.show()
    }

}
