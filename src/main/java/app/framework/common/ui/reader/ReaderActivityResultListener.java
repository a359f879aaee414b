/*
 * Activity-result callback for ReaderFragment that pushes the value 1 into the fragment's
 * SearchViewModel input subject. The ActivityResult is cast but never read, so the result code and
 * data make no difference.
 */
package app.framework.common.ui.reader;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.framework.common.ui.mine.SearchViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderActivityResultListener implements ActivityResultCallback {
    public final ReaderFragment fragment;

    public ReaderActivityResultListener(ReaderFragment readerFragment) {
        this.fragment = readerFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ReaderFragment fragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((SearchViewModel) fragment.searchViewModel.getValue()).inputSubject.onNext(1);
    }
}
