/*
 * Feeds a RatingViewModel. Kind 0 emits a User on ratingSubject and reloads the rating state when
 * the user's id differs from ratingCount. Any other kind turns a Throwable into an error Resource
 * on resultSubject.
 */
package app.framework.common.ui.mine;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import io.reactivex.subjects.PublishSubject;

import app.model.ShareInfo;
import app.model.User;

import app.resource.Resource;
import resource.ResourceStatus;

public final class MineUserConsumer implements Consumer {
    public final RatingViewModel viewModel;
    /**
     * 0 for user updates, any other value for failures.
     */
    public final int kind;

    public MineUserConsumer(RatingViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                RatingViewModel ratingViewModel = this.viewModel;
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(ratingViewModel, "this$0");
                // The user is emitted on every call, even when the id has not changed.
                ratingViewModel.ratingSubject.onNext(user);
                int userId = user.id;
                // ratingCount holds the last user id seen, so loadRatingState runs only when the
                // id changes. For example, after id 5, another 5 skips the load and 7 triggers it.
                if (userId != ratingViewModel.ratingCount) {
                    ratingViewModel.ratingCount = userId;
                    ratingViewModel.loadRatingState();
                    return;
                }
                return;
            default:
                RatingViewModel errorViewModel = this.viewModel;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(errorViewModel, "this$0");
                PublishSubject<Resource<ShareInfo>> resultSubject = errorViewModel.resultSubject;
                int code = androidx.appcompat.widget.h_2.c(th, "it", th);
                String desc = androidx.appcompat.widget.j_2.e(th, "desc");
                // The code and desc taken from the Throwable go into an Error status, so
                // subscribers receive a failed Resource instead of an exception.
                resultSubject.onNext(new Resource(new ResourceStatus.Error(code, desc)));
                return;
        }
    }
}
