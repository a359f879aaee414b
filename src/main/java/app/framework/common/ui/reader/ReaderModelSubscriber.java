/*
 * Feeds the reader view model's subjects from four of its subscriptions: sets of read chapter ids,
 * chapter purchases, errors and read logs, with the action number choosing both the branch and the
 * cast.
 */
package app.framework.common.ui.reader;

import java.util.Set;

import io.reactivex.functions.Consumer;
import app.model.ChapterPurchase;
import app.model.ReadLog;
import resource.ResourceStatus;
import util.ToastUtils;

public final class ReaderModelSubscriber implements Consumer {
   /** Selects which of the view model's subscriptions this consumer handles. */
   public final int action;
   public final ReaderViewModel2 model;

   public ReaderModelSubscriber(ReaderViewModel2 model, int action) {
      this.action = action;
      this.model = model;
   }

   @Override
   public final void accept(Object o) {
      switch (this.action) {
      case 0: {
         Set set = (Set) o;
         model.readChapterIdsSubject.onNext(set);
         return;
      }
      case 1: {
         ChapterPurchase purchase = (ChapterPurchase) o;
         // Purchased chapter ids join pendingPages before refreshSignal fires, so the refresh sees
         // them; a VIP purchase also sets requireNetwork, which nothing here clears.
         model.pendingPages.addAll(kotlin.collections.ArraysKt.toSet(purchase.chapterIds));
         if (purchase.vip) {
            model.requireNetwork = true;
         }
         model.refreshSignal.onNext(kotlin.Unit.INSTANCE);
         return;
      }
      case 2: {
         Throwable e = (Throwable) o;
         int code = ToastUtils.parseError(e).getCode();
         String desc = ToastUtils.parseError(e).getDesc();
         // The error becomes an Error status carrying the parsed code and description.
         model.stateSubject.onNext(new ResourceStatus.Error(code, desc));
         return;
      }
      default: {
         ReadLog readLog = (ReadLog) o;
         model.readLogSubject.onNext(readLog);
         return;
      }
      }
   }
}
