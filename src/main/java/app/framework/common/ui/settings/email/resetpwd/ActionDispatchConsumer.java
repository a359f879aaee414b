/*
 * Hands one RxJava value to one of four unrelated targets, chosen by the branch number. Branches
 * 0, 1 and the default forward the value to a subject owned by the target. Branch 2 ignores the
 * value and opens the wallet's voucher history.
 */
package app.framework.common.ui.settings.email.resetpwd;

import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeViewModel;
import app.framework.common.ui.wallet.WalletFragment;
import app.framework.common.ui.web.ReportViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.model.Message;

import app.resource.Resource;

import io.reactivex.functions.Consumer;

public final class ActionDispatchConsumer implements Consumer {
    public final Object target;
    // Selects which callback this consumer runs.
    public final int branch;

    /**
     * The parameter is named for one target but receives whichever object the branch needs. A
     * target that does not match the branch fails with a ClassCastException inside accept.
     */
    public ActionDispatchConsumer(Object reportViewModel, int i) {
        this.branch = i;
        this.target = reportViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.branch;
        switch (i) {
            case 0: {
                ResetPwdPresenter resetPwdPresenter = (ResetPwdPresenter) this.target;
                Message message = (Message) obj;
                Intrinsics.checkNotNullParameter(resetPwdPresenter, "this$0");
                // The value is passed on to the presenter's messageSubject as is.
                resetPwdPresenter.messageSubject.onNext(message);
                return;
            }
            case 1: {
                ChapterSubscribeViewModel chapterSubscribeViewModel = (ChapterSubscribeViewModel) this.target;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(chapterSubscribeViewModel, "this$0");
                chapterSubscribeViewModel.resultSubject.onNext(resource);
                return;
            }
            case 2: {
                WalletFragment walletFragment = (WalletFragment) this.target;
                // Only the arrival of the event matters here. The Unit value is cast and then
                // never read.
                Unit event = (Unit) obj;
                WalletFragment.Companion.openVouchersHistory(walletFragment);
                return;
            }
            // Every branch number other than 0, 1 or 2 lands here and treats the target as a
            // ReportViewModel.
            default: {
                ReportViewModel reportViewModel = (ReportViewModel) this.target;
                Resource resource2 = (Resource) obj;
                Intrinsics.checkNotNullParameter(reportViewModel, "this$0");
                reportViewModel.resultSubject.onNext(resource2);
                return;
            }
        }
    }
}
