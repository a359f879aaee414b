package app.framework.common.ui.comment;

import com.airbnb.epoxy.k0_2;

import resource.Resource;

import rxfunctions.Consumer;

/**
 * Each instance forwards resources unchanged to one subject: reportSubject for case 0,
 * issueSubject for any other index.
 */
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
                k0_2.n(commentViewModel, "this$0");
                commentViewModel.reportSubject.onNext(resource);
                break;
            default:
                CommentViewModel commentViewModel2 = this.owner;
                Resource resource2 = (Resource) event;
                k0_2.n(commentViewModel2, "this$0");
                commentViewModel2.issueSubject.onNext(resource2);
                break;
        }
    }
}
