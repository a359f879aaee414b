/*
 * Handles two view model streams by mode. Mode 0 forwards a loaded User to chaptersSubject. Any
 * other mode receives a list of Download records, appends those with a non-zero download state to
 * the view model's chapterList, and then republishes the incoming list.
 */
package app.framework.common.ui.download;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import app.model.Download;
import app.model.User;

/**
 * An untyped Consumer; the argument is cast to User or List according to mode.
 */
public final class DownloadListConsumer implements Consumer {
    public final int mode;
    public final DownloadViewModel viewModel;

    public DownloadListConsumer(DownloadViewModel downloadViewModel, int mode) {
        this.mode = mode;
        this.viewModel = downloadViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                final DownloadViewModel this$0 = this.viewModel;
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.chaptersSubject.onNext(user);
                return;
            default:
                final DownloadViewModel this$02 = this.viewModel;
                Iterable iterable = (List) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                List chapterList = this$02.chapterList;
                Intrinsics.checkNotNullExpressionValue(iterable, "it");
                // keep only downloads with a non-zero status
                ArrayList list = new ArrayList<>();
                for (Object item : iterable) {
                    if (((Download) item).getDownloadState() != 0) {
                        list.add(item);
                    }
                }
                // Entries are appended, not replaced, so repeated deliveries accumulate in
                // chapterList, while subscribers of chapterListSubject get the whole incoming
                // list, including the zero-state entries.
                chapterList.addAll(list);
                ((PublishSubject) this$02.chapterListSubject).onNext(iterable);
                return;
        }
    }
}
