/*
 * Supplies shared consumers for reactive subscriptions, each fixed to one kind code. Kind 1 and
 * every kind above 2, including the instance built with 3, print the stack trace of a received
 * Throwable. Kind 0 ignores its Boolean value and makes one static call. Kind 2 records a chapter
 * unlock. It logs a spent-credits event to the Facebook app-events logger, increments a persisted
 * unlock counter, and sends an unlock_content event with chapter details to the Sensors Data
 * tracker.
 */
package app.framework.common.ui.bookdetail;

import android.content.SharedPreferences;

import app.framework.common.ui.reader.ReaderFragment;

import app.model.ChapterDetail;

import app.prediction.ViewFinder;

import unlock.ChapterUnlockInfo;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.appevents.AppEventsLogger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import group.deny.app.analytics.Analytics;
import group.deny.app.analytics.AnalyticsTracker;

import kotlin.Pair;

import org.json.JSONObject;

import io.reactivex.functions.Consumer;

public final class DetailActionConsumer implements Consumer {
    /**
     * Each constant is one instance per kind; the only state is the kind, so one object can serve
     * any number of subscriptions.
     */
    public static final DetailActionConsumer flushLogger = new DetailActionConsumer(0);
    public static final DetailActionConsumer errorLogger = new DetailActionConsumer(1);
    public static final DetailActionConsumer unlockTracker = new DetailActionConsumer(2);
    public static final DetailActionConsumer defaultErrorLogger = new DetailActionConsumer(3);
    public final int kind;

    public DetailActionConsumer(int i) {
        this.kind = i;
    }

    @Override // reactive.Consumer
    public final void accept(Object obj) {
        // JSONObject.put declares a checked exception that accept() does not, so it is rethrown unchecked
        try {
            switch (this.kind) {
                case 0:
                    Boolean bool = (Boolean) obj;
                    BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                    com.facebook.appevents.k_2.o();
                    return;
                case 1:
                    ((Throwable) obj).printStackTrace();
                    return;
                case 2:
                    ChapterUnlockInfo chapterUnlockInfo = (ChapterUnlockInfo) obj;
                    String str = chapterUnlockInfo.bookId;
                    ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                    Intrinsics.checkNotNullParameter(str, "bookId");
                    AppEventsLogger appEventsLogger = Analytics.mFbLogger;
                    // Analytics must be initialised before an unlock arrives. A null logger or
                    // null preferences throws an uninitialized-property exception, and missing
                    // preferences are found only after the Facebook event was already logged.
                    if (appEventsLogger == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                        throw null;
                    }
                    appEventsLogger.logEvent("fb_mobile_spent_credits", androidx.core.os.BundleKt.bundleOf(new Pair("fb_content_type", "product"), new Pair("fb_content_id", str)));
                    SharedPreferences sharedPreferences = Analytics.mPref;
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPref");
                        throw null;
                    }
                    // The counter defaults to 0 when absent. The value read here is kept so the
                    // first-time flag reflects the count before this increment: a stored 0 is
                    // written back as 1, and the event reports first time as true.
                    int i = sharedPreferences.getInt("chapter_unlock_count", 0);
                    SharedPreferences sharedPreferences2 = Analytics.mPref;
                    if (sharedPreferences2 != null) {
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so a later read sees the new count.
                        sharedPreferences2.edit().putInt("chapter_unlock_count", i + 1).apply();
                        String str2 = chapterUnlockInfo.bookId;
                        ChapterDetail chapterDetail = chapterUnlockInfo.chapter;
                        // A chapter counts as the first locked one when vip is 1 and it either has
                        // no previous chapter or the previous one has vip 0. For example, a VIP
                        // chapter after a vip-0 chapter gives true, and one after another VIP
                        // chapter gives false.
                        boolean z2 = chapterDetail.vip == 1 && (chapterDetail.prevChapter == null || chapterDetail.prevChapter.vip == 0);
                        // The last-chapter flag depends only on there being no next chapter.
                        boolean z3 = chapterDetail.nextChapter == null;
                        int i2 = chapterDetail.chapterCode;
                        String valueOf = String.valueOf(chapterDetail.id);
                        int i3 = chapterUnlockInfo.price;
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                        Intrinsics.checkNotNullParameter(str2, "bookId");
                        Intrinsics.checkNotNullParameter(valueOf, "chapterId");
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("book_id", str2);
                        jSONObject.put("is_first_locked", z2);
                        jSONObject.put("is_last_chapter", z3);
                        jSONObject.put("chapter_code", i2);
                        jSONObject.put("chapter_id", valueOf);
                        // This path always reports a single unlock, first-time only when none was counted before.
                        jSONObject.put("$is_first_time", i == 0);
                        jSONObject.put("is_batch", false);
                        jSONObject.put("price", i3);
                        SensorsDataAPI sensorsDataAPI = AnalyticsTracker.sensorsDataApi;
                        // If the Sensors Data API is not set up, the event is dropped without
                        // error, unlike the logger and preferences checks, which throw.
                        if (sensorsDataAPI != null) {
                            sensorsDataAPI.track("unlock_content", jSONObject);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mPref");
                    throw null;
                default:
                    ((Throwable) obj).printStackTrace();
                    return;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to the type parameter lets any Throwable, checked or not, propagate
     * unchanged without being declared. The RuntimeException return type only lets callers write
     * throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
