/*
 * Consumer for two reader fragment streams, chosen by index. Index 0 updates an emitted content
 * item's chapter item with the fragment's current read position. Any other index handles an
 * add-to-library result: it sets the add button's visibility and toasts the outcome.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.ui.binding.ReaderBinding;
import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;
import group.deny.app.reader.ContentItem;
import io.reactivex.functions.Consumer;
import util.ToastUtils;

public final class ReaderResultConsumer2 implements Consumer {
    public final int index;
    public final ReaderFragment fragment;

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                ReaderFragment readerFragment = this.fragment;
                ContentItem contentItem = (ContentItem) obj;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(readerFragment, "this$0");
                // The position is read from the fragment at the moment each item arrives, not
                // captured when this consumer is built.
                contentItem.chapterItem.update(readerFragment.getReadPosition());
                return;
            default:
                ReaderFragment readerFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(readerFragment2, "this$0");
                Intrinsics.checkNotNull(readerFragment2.binding);
                View view = ((ReaderBinding) readerFragment2.binding).readerAddToLibrary;
                Intrinsics.checkNotNullExpressionValue(view, "mBinding.readerAddToLibrary");
                // 8 is View.GONE and 0 is View.VISIBLE. A true result hides the add-to-library
                // button, and a false one keeps it visible.
                view.setVisibility(bool.booleanValue() ? 8 : 0);
                // True shows the added message; false always shows the library-full message,
                // whatever else caused the false.
                if (bool.booleanValue()) {
                    ToastUtils.showToast(readerFragment2.getContext(), readerFragment2.getString(R.string.added_to_library));
                    return;
                } else {
                    ToastUtils.showToast(readerFragment2.requireContext(), readerFragment2.getString(R.string.library_book_full));
                    return;
                }
        }
    }

    public ReaderResultConsumer2(ReaderFragment readerFragment, int i) {
        this.index = i;
        this.fragment = readerFragment;
    }
}
