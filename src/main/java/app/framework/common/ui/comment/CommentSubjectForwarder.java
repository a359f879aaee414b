/*
 * Consumer that republishes a Resource from a CommentViewModel's request chains onto one of its
 * subjects: case 0 goes to reportSubject, and any other case goes to issueSubject. Observers
 * receive each Resource unchanged, one emission per event.
 */
package app.framework.common.ui.comment;

import kotlin.jvm.internal.Intrinsics;

import app.resource.Resource;

import io.reactivex.functions.Consumer;

public final class CommentSubjectForwarder implements Consumer {

    public final  int caseIndex;

    public final  CommentViewModel owner;

    public CommentSubjectForwarder(CommentViewModel commentViewModel, int i10) {
        this.caseIndex = i10;
        this.owner = commentViewModel;
    }

    @Override
    public final void accept(Object event) {
        switch (this.caseIndex) {
            case 0:
                CommentViewModel commentViewModel = this.owner;
                Resource resource = (Resource) event;
                Intrinsics.checkNotNullParameter(commentViewModel, "this$0");
                commentViewModel.reportSubject.onNext(resource);
                break;
            default:
                CommentViewModel commentViewModel2 = this.owner;
                Resource resource2 = (Resource) event;
                Intrinsics.checkNotNullParameter(commentViewModel2, "this$0");
                commentViewModel2.issueSubject.onNext(resource2);
                break;
        }
    }
}
