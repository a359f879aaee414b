/*
 * Acts as an RxJava consumer whose behaviour is fixed by the type given at construction. Type 0
 * ignores the value and asks the fragment's view model to load with true. Any other type treats
 * the value as a ChapterPurchase: it adds the purchased chapter ids to the catalog adapter's paid
 * set, sets unlock-all from the vip flag, and redraws the list.
 */
package app.framework.common.ui.bookdetail.index;

import java.util.Objects;

import kotlin.collections.ArraysKt;

import app.model.ChapterPurchase;

import io.reactivex.functions.Consumer;

public final class BookIndexCallback implements Consumer {
    public final int type;
    public final BookIndexFragment fragment;

    public BookIndexCallback(BookIndexFragment bookIndexFragment, int i) {
        this.type = i;
        this.fragment = bookIndexFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                BookIndexFragment fragment = this.fragment;
                fragment.getViewModel().load(true);
                return;
            }
            default: {
                BookIndexFragment fragment = this.fragment;
                ChapterPurchase purchase = (ChapterPurchase) obj;
                CatalogAdapter adapter = fragment.getIndexAdapter();
                // A missing adapter fails here with NullPointerException before any state is
                // touched.
                Objects.requireNonNull(adapter);
                adapter.getPaidIds().addAll(ArraysKt.toList(purchase.chapterIds));
                adapter.setUnlockAll(purchase.vip);
                // A full refresh is used because any row's lock state may have changed.
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
