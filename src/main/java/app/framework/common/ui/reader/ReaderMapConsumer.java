/*
 * Rx consumer that stores a progress map under the key given to the constructor and republishes
 * it. A mutable copy goes into the view model's progressCache, while the map as received is
 * emitted on progressSubject, paired with the key.
 */
package app.framework.common.ui.reader;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class ReaderMapConsumer implements io.reactivex.functions.Consumer {
    public final ReaderViewModel2 fragment;
    public final int key;

    public ReaderMapConsumer(ReaderViewModel2 readerViewModel2, int key) {
        this.fragment = readerViewModel2;
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        ReaderViewModel2 viewModel = this.fragment;
        int key = this.key;
        Map<String, Integer> progress = (Map) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(progress, "it");
        // put replaces any map cached earlier for the same key, so only the latest progress per
        // key is kept.
        viewModel.progressCache.put(Integer.valueOf(key), kotlin.collections.MapsKt.toMutableMap(progress));
        io.reactivex.subjects.BehaviorSubject<Pair<Integer, Map<String, Integer>>> subject = viewModel.progressSubject;
        subject.onNext(new Pair<>(Integer.valueOf(key), progress));
    }
}
