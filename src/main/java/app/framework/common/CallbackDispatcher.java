/*
 * Acts as one RxJava Consumer whose kind picks one of four callbacks. They publish a page config,
 * restore purchases and refresh the wallet, build the keyword suggestion list, or fall back to a
 * cached list on error. Each callback reads its two captured objects with fixed casts. The first
 * constructor takes kind as its last argument. The second fixes kind 2 and stores the view model
 * in first and the book name in second. If the stored objects don't match the casts of their kind,
 * accept throws ClassCastException.
 */
package app.framework.common;

import app.framework.common.ads.SwitchConsumer;
import app.framework.common.ui.main.PaymentViewModel;
import app.framework.common.ui.search.result.SearchResultViewModel;

import app.search.model.SearchBook;

import kotlin.jvm.internal.Intrinsics;

import app.di.ServiceLocator;

import io.reactivex.functions.Consumer;

import group.deny.platform_api.payment.IPaymentClient;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import io.reactivex.Single;
import io.reactivex.ObservableEmitter;


public final class CallbackDispatcher
implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackDispatcher(Object object, Object object2, int n) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    public CallbackDispatcher(String bookName, SearchResultViewModel searchResultViewModel) {
        this.kind = 2;
        this.second = bookName;
        this.first = searchResultViewModel;
    }

    @Override
    public void accept(Object object) {
        switch (this.kind) {
            case 0: {
                BaseFragmentViewModel baseFragmentViewModel = (BaseFragmentViewModel)this.first;
                String string = (String)this.second;
                // Kind 0 expects a Map. It is wrapped with the captured page name into a
                // PageConfig and pushed to the view model's pageEvents subject.
                Map map = (Map)object;
                Intrinsics.checkNotNullParameter(baseFragmentViewModel, "this$0");
                Intrinsics.checkNotNullParameter(string, "$page");
                PublishSubject<BaseActivity.PageConfig> pageEvents = baseFragmentViewModel.pageEvents;
                Intrinsics.checkNotNullExpressionValue(map, "it");
                pageEvents.onNext(new BaseActivity.PageConfig(string, map));
                return;
            }
            case 1: {
                IPaymentClient paymentClient = (IPaymentClient)this.first;
                PaymentViewModel paymentViewModel = (PaymentViewModel)this.second;
                // Kind 1 starts a purchase restore on every call, whatever value arrives.
                Boolean result = (Boolean)object;
                Intrinsics.checkNotNullParameter(paymentClient, "$client");
                Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
                paymentClient.restorePurchases();
                // Wallet info is fetched only when the locator reports a positive store balance.
                // With zero or less, nothing else happens.
                if (ServiceLocator.getStoreBalance() > 0) {
                    Single single = paymentViewModel.accountRepository.fetchWalletInfo();
                    SwitchConsumer switchConsumer = new SwitchConsumer(paymentViewModel, 28);
                    Objects.requireNonNull(single);
                    // SwitchConsumer runs on the fetched value before the value is passed on. The
                    // subscription is kept in the view model's disposables.
                    io.reactivex.disposables.Disposable disposable = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(single, switchConsumer).subscribe();
                    paymentViewModel.disposables.add(disposable);
                }
                return;
            }
            case 2: {
                String bookName = (String)this.second;
                SearchResultViewModel searchResultViewModel = (SearchResultViewModel)this.first;
                List list = (List)object;
                Intrinsics.checkNotNullParameter(bookName, "$bookName");
                Intrinsics.checkNotNullParameter(searchResultViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // Put the typed keyword first as its own entry, then drop books with duplicate names.
                List books = CollectionsKt.toMutableList(list);
                // The keyword entry carries only the typed name. Its other fields are zero, empty
                // or null.
                SearchBook keywordBook = new SearchBook(0, 0, bookName, "", "", "", "", "", 0, 0, "", "", null, 0.0f, "0", 0);
                ArrayList arrayList = (ArrayList)books;
                arrayList.add(0, keywordBook);
                // HashSet.add returns false for a name already seen, so only the first book with
                // each name is kept. Because the keyword entry sits at index 0, it wins over any
                // returned book with the same name.
                HashSet names = new HashSet<>();
                ArrayList distinctBooks = new ArrayList<>();
                for (Object item : arrayList) {
                    if (names.add(((SearchBook)item).name)) {
                        distinctBooks.add(item);
                    }
                }
                ArrayList filteredBooks = new ArrayList<>();
                int n = 0;
                for (Object item : distinctBooks) {
                    int n2 = n + 1;
                    // n turns negative only after int overflow. throwIndexOverflow throws, so
                    // throw null is never reached.
                    if (n < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    SearchBook searchBook = (SearchBook)item;
                    // Index 0, the keyword entry, is always kept. Later entries whose name equals
                    // the keyword are dropped.
                    if (n == 0 || !Intrinsics.areEqual(searchBook.name, bookName)) {
                        filteredBooks.add(item);
                    }
                    n = n2;
                }
                List result = CollectionsKt.toMutableList(filteredBooks);
                // At most one entry is removed here. For example, five returned books with
                // distinct names, none equal to the keyword, give six entries, which drop to five.
                // Seven entries would drop only to six.
                if (((ArrayList)result).size() > 5) {
                    CollectionsKt.removeLast(result);
                }
                // The list is emitted paired with the keyword it was built for.
                searchResultViewModel.booksByKeyword.onNext(new Pair<>(bookName, result));
                return;
            }
            default: {
                // In the default kind, first is an optional list, second is the emitter, and the
                // accepted value is the Throwable.
                Collection collection = (List)this.first;
                ObservableEmitter emitter = (ObservableEmitter)this.second;
                Throwable throwable = (Throwable)object;
                Intrinsics.checkNotNullParameter(emitter, "$emitter");
                // With a null or empty list, the error is forwarded. Otherwise the list is emitted
                // once and the stream is completed, so the subscriber never sees the error.
                if (collection == null || collection.isEmpty()) {
                    emitter.onError(throwable);
                } else {
                    emitter.onNext(collection);
                    emitter.onComplete();
                }
                return;
            }
        }
    }
}
