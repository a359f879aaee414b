/*
 * Mapping step that wraps a Message in a Resource of Triple(first, second, message), so the two
 * ints captured at construction travel with the response; for example, (3, 7) with a message m
 * gives Triple(3, 7, m).
 */
package app.framework.common.ui.comment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Triple;

import app.model.Message;

import app.resource.Resource;

import io.reactivex.functions.Function;

public final class CommentTripleMapper implements Function {

    public final int first;
    public final int second;

    public CommentTripleMapper(int i10, int i11) {
        this.first = i10;
        this.second = i11;
    }

    @Override
    public final Object apply(Object obj) {
        int i10 = this.first;
        int i11 = this.second;
        Message message = (Message) obj;
        Intrinsics.checkNotNullParameter(message, "it");
        return new Resource<>(new Triple(Integer.valueOf(i10), Integer.valueOf(i11), message));
    }
}
