/*
 * RxJava predicate over read-log entries that passes every entry whose chapter id differs from the
 * one given at construction, so that chapter's entries are dropped from the stream.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Predicate;
import app.model.ReadLog;

public final class ItemBookIdFilter implements Predicate {
    public final int chapterId;

    @Override
    public final boolean test(Object obj) {
        int i = this.chapterId;
        ReadLog readLog = (ReadLog) obj;
        Intrinsics.checkNotNullParameter(readLog, "it");
        // With chapterId 7, a log for chapter 7 gives false and is removed, while a log for
        // chapter 8 gives true and stays.
        return readLog.chapterId != i;
    }

    public ItemBookIdFilter(int i) {
        this.chapterId = i;
    }
}
