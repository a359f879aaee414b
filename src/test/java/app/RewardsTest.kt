package app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.AppHarness.settle
import app.AppHarness.viewWithText
import app.checkin.ui.CheckInSuccessFragment
import app.framework.common.MatrixApplication
import app.framework.common.ui.main.MainActivity
import app.framework.common.ui.rewards.RewardsActivity
import com.idealfic.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Earn rewards: check-in and the daily tasks, signed in as the seed's reader (not a member). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class RewardsTest : BackendTest() {
    companion object {
        const val EMAIL = "reader@example.com"
    }

    private fun openRewards(email: String): RewardsActivity {
        val main = AppHarness.launch().get()
        AppHarness.signIn(email)
        val rewards = AppHarness.openFromMe<RewardsActivity>(main, R.id.earn_rewards)
        assertTrue(settle { rewards.findViewById<View>(R.id.day_one) != null && viewWithText(rewards.window.decorView, "Bind an email") != null })
        return rewards
    }

    @Test
    fun checkInThenClaimingADoneTaskGrowTheBalanceByTheirRewards() {
        val rewards = openRewards(EMAIL)
        val server = AppHarness.server!!
        val before = server.premium(EMAIL)
        // "Bind an email" is done for an email reader: its button claims the task's 20.
        // The check-in reloads the page (the day shows checked): the task's row is looked up and tapped once it is drawn
        // and the fetches that the check-in started have ended (a page that lands after the claim shows it unclaimed).
        val button = { (viewWithText(rewards.window.decorView, "Bind an email")!!.parent as ViewGroup).findViewById<View>(R.id.mission_daily_button) }
        val work = HashSet<io.reactivex.disposables.Disposable>()
        AppHarness.countingWork(work) {
            AppHarness.tap(rewards.findViewById(R.id.day_one))
            assertTrue(settle { server.premium(EMAIL) == before + 5 })
            assertTrue(settle { rewards.findViewById<View>(R.id.day_one_checked).isShown && work.all { it.isDisposed } && button().isEnabled })
        }
        AppHarness.tap(button())
        assertTrue(settle { server.premium(EMAIL) == before + 25 })
        assertTrue(settle { !button().isEnabled })
    }

    @Test
    fun aCheckInCountsOnceADayAndANonMemberGetsNoMemberReward() {
        val email = "new.reader@example.com"
        val rewards = openRewards(email)
        val server = AppHarness.server!!
        AppHarness.tap(rewards.findViewById(R.id.day_one))
        assertTrue(settle { server.premium(email) == 5 })
        // The check-in's result shows its title and closes on its button's word.
        val result = { AppHarness.allFragments(rewards.supportFragmentManager).filterIsInstance<CheckInSuccessFragment>().singleOrNull() }
        assertTrue(settle { result()?.view?.let { "Checked in" in AppHarness.texts(it) } == true })
        AppHarness.clickText(result()!!.requireView(), "Got it")
        assertTrue(settle { result() == null })
        assertTrue(settle { rewards.findViewById<View>(R.id.day_one_checked).isShown })
        AppHarness.tap(rewards.findViewById(R.id.day_one))
        AppHarness.idle()

        // The main screen's start asks for the member's daily reward; a non-member's run adds nothing.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val work = WorkManager.getInstance(rewards)
        assertTrue(settle { work.getWorkInfosForUniqueWork("GetVipDailyRewardsWorker").get().any { it.state.isFinished } })
        assertEquals(5, server.premium(email))
    }

    /** An unfinished reading task's button takes the reader to the store to read (the task's action). */
    @Test
    fun anUnfinishedReadingTaskOpensTheStore() {
        val rewards = openRewards(EMAIL)
        val row = viewWithText(rewards.window.decorView, "Read for 30 minutes")!!.parent as ViewGroup
        AppHarness.tap(row.findViewById(R.id.mission_daily_button))
        val started = org.robolectric.Shadows.shadowOf(rewards).nextStartedActivity
        assertEquals(MainActivity::class.java.name, rewards.packageManager.resolveActivity(started, 0)?.activityInfo?.name)
    }

    /** The page's bar: its back arrow leaves the rewards page. */
    @Test
    fun theBackArrowLeavesTheRewardsPage() {
        val rewards = openRewards(EMAIL)
        val bar = rewards.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        assertEquals("Earn rewards", bar.title)
        AppHarness.tap(AppHarness.backArrow(rewards))
        assertTrue(rewards.isFinishing)
    }

    /** A guest's Earn rewards shows its retry page; its two refused fetches leave no error uncaught on any thread. */
    @Test
    fun aGuestsEarnRewardsShowsItsRetryPageWithNoUncaughtError() {
        AppHarness.collectingUncaughtErrors { uncaught ->
            val main = AppHarness.launch().get()
            repeat(2) {
                // The fetches that the page's creation starts are counted, so that both refusals are waited for.
                val work = HashSet<io.reactivex.disposables.Disposable>()
                val rewards = AppHarness.countingWork(work) { AppHarness.openFromMe<RewardsActivity>(main, R.id.earn_rewards) }
                assertTrue(settle { viewWithText(rewards.window.decorView, "Something went wrong. Tap to retry.") != null && work.all { it.isDisposed } })
                AppHarness.tap(AppHarness.backArrow(rewards))
            }
            assertEquals(emptyList<Throwable>(), uncaught)
        }
    }
}
