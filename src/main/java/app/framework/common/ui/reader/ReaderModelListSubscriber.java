/*
 * Forwards results from the reader view model's subscriptions into its subjects: a prompt is
 * passed on as is, a list is reduced to whether it is non-empty, and a throwable becomes an error
 * status.
 */
package app.framework.common.ui.reader;

import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Consumer;
import app.model.PromptInfo;
import resource.ResourceStatus;
import util.ToastUtils;

public final class ReaderModelListSubscriber implements Consumer {
   /** Selects which of the view model's subscriptions this consumer handles. */
   public final int action;
   public final ReaderViewModel2 model;

   public ReaderModelListSubscriber(ReaderViewModel2 model, int action) {
      this.action = action;
      this.model = model;
   }

   @Override
   public final void accept(Object o) {
      switch (this.action) {
      case 0: {
         PromptInfo prompt = (PromptInfo) o;
         model.promptSubject.onNext(prompt);
         return;
      }
      case 1: {
         Collection collection = (List) o;
         // The non-empty flag is both emitted and kept in listNotEmpty, so later readers need not
         // subscribe.
         model.listNotEmptySubject.onNext(!collection.isEmpty());
         model.listNotEmpty = !collection.isEmpty();
         return;
      }
      default: {
         Throwable e = (Throwable) o;
         // Code and description both come from ToastUtils.parseError, which is called once for
         // each.
         int code = ToastUtils.parseError(e).getCode();
         String desc = ToastUtils.parseError(e).getDesc();
         model.stateSubject.onNext(new ResourceStatus.Error(code, desc));
         return;
      }
      }
   }
}
