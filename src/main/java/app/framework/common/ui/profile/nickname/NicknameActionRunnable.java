/*
 * Two RxJava completion actions share this class, and the type fixed at construction decides which
 * one runs. Type 0 casts the stored view model to NickViewModel and emits ProfileEvent.Cancelled
 * on its eventSubject. Any other type casts it to ReaderViewModel2 and emits true on its
 * connectivitySubject.
 */
package app.framework.common.ui.profile.nickname;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.profile.ProfileEvent;
import app.framework.common.ui.reader.ReaderViewModel2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

public final class NicknameActionRunnable implements Action {
    // Selects which view model action runs: 0 for the nickname screen, anything else for the reader.
    public final int type;
    public final ViewModel viewModel;

    public NicknameActionRunnable(ViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException when the type does not match the view model
                // passed in, so callers must pair them correctly.
                NickViewModel nickViewModel = (NickViewModel) this.viewModel;
                Intrinsics.checkNotNullParameter(nickViewModel, "this$0");
                nickViewModel.eventSubject.onNext(ProfileEvent.Cancelled.INSTANCE);
                return;
            default:
                ReaderViewModel2 readerViewModel2 = (ReaderViewModel2) this.viewModel;
                Intrinsics.checkNotNullParameter(readerViewModel2, "this$0");
                readerViewModel2.connectivitySubject.onNext(true);
                return;
        }
    }
}
