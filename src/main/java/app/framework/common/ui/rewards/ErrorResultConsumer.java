/*
 * Pushes results into a MissionViewModel's subjects, and the selector fixed at construction picks
 * the target. Selector 0 turns a Throwable into an error Resource on the reward subject, and any
 * other selector forwards a User to the info subject.
 */
package app.framework.common.ui.rewards;

import androidx.appcompat.widget.h_2;
import androidx.appcompat.widget.j_2;

import io.reactivex.functions.Consumer;

import io.reactivex.subjects.PublishSubject;

import app.model.ShareInfo;
import app.model.User;

import app.resource.Resource;
import resource.ResourceStatus;

public final class ErrorResultConsumer implements Consumer {

    public final int selector;
    public final MissionViewModel owner;
    public ErrorResultConsumer(MissionViewModel owner, int selector){
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void accept(Object arg) {
        switch (selector){
            case 0: {
                // Forwards the failure as an error resource with its code and description.
                Throwable error = (Throwable) arg;
                PublishSubject<Resource<ShareInfo>> subject = owner.getRewardSubject();
                // The code and description go straight into ResourceStatus.Error, so
                // reward-subject subscribers see a failed Resource rather than an exception.
                int code = h_2.c(error, "it", error);
                String desc = j_2.e(error, "desc");
                subject.onNext(new Resource<>(new ResourceStatus.Error(code, desc)));
                break;
            }
            default:
                // A value that is not a User fails this cast with ClassCastException.
                owner.getInfoSubject().onNext((User) arg);
                break;
        }
    }

}
