/*
 * Drives the Me tab's recharge, wallet and Premium entries against the test backend, checking what
 * each screen lists and what a tapped purchase leaves on the server. Every test starts through
 * openFromMe, which launches the main screen, signs one email in and opens one Me entry, and each
 * test uses its own email so the account checks read that reader's row. Screens load
 * asynchronously, so assertions poll with settle. A purchase is judged twice: by the "Purchase
 * failed" dialog on screen and by the server's order list and account fields.
 */
package app

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import com.idealfic.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import app.framework.common.ui.payment.log.PaymentLogActivity
import app.framework.common.ui.payment.premium.PremiumActivity
import app.framework.common.ui.subscribe.record.SubscribeRecordActivity

/** Me → recharge and Me → Premium: the backend's products, and purchases through the billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class PaymentsTest : BackendTest() {

    /** Launches the app, signs [email] in and opens the Me tab's entry [id]. */
    private fun openFromMe(email: String, id: Int): FragmentActivity {
        val main = AppHarness.launch().get()
        AppHarness.signIn(email)
        return AppHarness.openFromMe(main, id)
    }

    @Test
    fun rechargeListsProductsAndAnUnpaidPurchaseGrantsNothing() {
        val pay = openFromMe("payer@example.com", R.id.clickRecharge)
        assertTrue(settle { texts(pay.window.decorView).containsAll(listOf("100 Coins", "500 Coins")) })

        AppHarness.clickText(pay.window.decorView, "100 Coins")
        // The ?.let ... == true form turns a missing dialog into false, so settle keeps polling
        // instead of throwing.
        val failed = settle { ShadowDialog.getLatestDialog()?.let { it.isShowing && "Purchase failed" in texts(it.window!!.decorView) } == true }
        assertTrue(failed)
        // single throws on zero or several coins_100 orders, so one tap must record exactly one
        // order; its status stays 0 and the account's coin stays 0.
        val order = AppHarness.server!!.orderList().single { it["product_id"] == "coins_100" }
        assertEquals(listOf("coins_100", "googleplay", 0), listOf(order["product_id"], order["channel_code"], order["order_status"]))
        assertEquals(0, AppHarness.server!!.account("payer@example.com")!!["coin"])
    }

    @Test
    fun walletRowsOpenTheirScreensAndTopUpsRestoreEndsWithTheBillingAnswer() {
        val wallet = openFromMe("saver@example.com", R.id.clickWallet)
        assertTrue(settle { texts(wallet.window.decorView).containsAll(listOf("Coin", "Gem", "Voucher")) })
        // nextStartedActivity removes the intent it returns, so each tapped row's intent is read
        // once, in tap order.
        val opened = { text: String -> AppHarness.clickText(wallet.window.decorView, text); shadowOf(wallet).nextStartedActivity }
        val recharge = opened("Recharge history")
        assertEquals(PaymentLogActivity::class.java.name, recharge.component?.className)
        closedByBack(AppHarness.open(recharge), "Recharge history")
        val vouchers = opened("Voucher history")
        // This row opens PremiumActivity, whose toolbar reads "Vouchers" rather than the row's
        // label.
        assertEquals(PremiumActivity::class.java.name, vouchers.component?.className)
        closedByBack(AppHarness.open(vouchers), "Vouchers")
        // This row's screen is checked only by class name and is never opened.
        assertEquals(SubscribeRecordActivity::class.java.name, opened("My unlocked books").component?.className)
        val pay = AppHarness.open<FragmentActivity>(opened("Top up"))
        // Top up's toolbar item restores purchases: the billing stand-in holds none.
        assertTrue(settle { "Restore purchases" in texts(pay.window.decorView) })
        AppHarness.clickText(pay.window.decorView, "Restore purchases")
        assertTrue(settle { ShadowDialog.getLatestDialog()?.let { it.isShowing && "There are no purchases to restore." in texts(it.window!!.decorView) } == true })
        ShadowDialog.getLatestDialog().dismiss()
        closedByBack(pay, "Top up")
    }

    @Test
    fun thePlanIsBoughtThroughBillingAndAnUnpaidPurchaseGrantsNoMembership() {
        val exchange = openFromMe("member@example.com", R.id.vip_card_view)
        assertTrue(settle { "Monthly Membership" in texts(exchange.window.decorView) })

        AppHarness.clickText(exchange.window.decorView, "Monthly Membership")
        // The lambda searches the fragments again on every poll; singleOrNull gives null while
        // there are zero or several PaymentDialogFragments.
        val dialog = { AppHarness.allFragments(exchange.supportFragmentManager).filterIsInstance<PaymentDialogFragment>().singleOrNull()?.view }
        // The dialog offers the plan alone, at its price.
        assertTrue(settle { dialog()?.let { "Confirm and pay \$5.99" in texts(it) } == true })
        // The backslash keeps the dollar sign literal in the Kotlin string.
        AppHarness.clickText(dialog()!!, "Confirm and pay \$5.99")
        assertTrue(settle { ShadowDialog.getLatestDialog()?.let { it.isShowing && "Purchase failed" in texts(it.window!!.decorView) } == true })
        val order = AppHarness.server!!.orderList().single { it["product_id"] == "vip_month" }
        assertEquals(listOf("vip_month", "googleplay", 0), listOf(order["product_id"], order["channel_code"], order["order_status"]))
        // 0L, not 0: assertEquals compares boxed values, so a Long field never equals an Int 0,
        // unlike the coin field above.
        assertEquals(0L, AppHarness.server!!.account("member@example.com")!!["vip_expiry"])
        // The screen's title, and its Orders item opening the order list.
        assertTrue("Join Premium" in texts(exchange.window.decorView))
        AppHarness.clickText(exchange.window.decorView, "Orders")
        // Orders leads to the same PaymentLogActivity as the wallet's "Recharge history" row.
        assertEquals(PaymentLogActivity::class.java.name, shadowOf(exchange).nextStartedActivity.component?.className)
    }

    /** [screen]'s toolbar shows [title], and its back button closes the screen. */
    private fun closedByBack(screen: FragmentActivity, title: String) {
        assertTrue(settle { title in texts(screen.findViewById(R.id.toolbar)) })
        val bar = screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        // The first ImageButton child of the toolbar is taken as its navigation button; first
        // throws NoSuchElementException if there is none.
        AppHarness.tap((0 until bar.childCount).map(bar::getChildAt).first { it is android.widget.ImageButton })
        assertTrue(settle { screen.isFinishing })
    }

    /** Voucher history lists the reader's one voucher once, and still once after the screen comes back. */
    @Test
    fun voucherHistoryListsAVoucherOnceAfterTheScreenComesBack() {
        val wallet = openFromMe("vouchers.reader@example.com", R.id.clickWallet)
        assertTrue(settle { "Voucher history" in texts(wallet.window.decorView) })
        AppHarness.clickText(wallet.window.decorView, "Voucher history")
        // The screen is built from the wallet's intent and kept as a controller so its lifecycle
        // can be driven below.
        val screen = org.robolectric.Robolectric.buildActivity(PremiumActivity::class.java, shadowOf(wallet).nextStartedActivity).setup()
        val list = screen.get().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.premium_list_view)
        // rows counts views in the list whose text is "+5"; the final check needs exactly 1, so a
        // reload that adds the voucher again would make it 2.
        val rows = { AppHarness.viewsWithText(list, "+5").size }
        assertTrue(settle { rows() > 0 })
        // The screen comes back (as from another app): the work that its return starts (its reload) is waited for.
        val work = HashSet<io.reactivex.disposables.Disposable>()
        // The pause, stop, restart, start and resume calls run inside countingWork, and the
        // following check treats the set it fills as the work those calls started.
        AppHarness.countingWork(work) { screen.pause().stop().restart().start().resume() }
        // The count is read only once all that work is disposed and the RecyclerView has no
        // pending adapter updates or layout, so it sees the reloaded list.
        assertTrue(settle { work.all { it.isDisposed } && !list.hasPendingAdapterUpdates() && !list.isLayoutRequested })
        assertEquals(1, rows())
    }
}
