/*
 * Forwards successful results to a MissionViewModel's subjects. Selector 0 wraps a ShareInfo in a
 * new Resource for the reward subject, and any other selector passes an already built Resource to
 * the ad subject unchanged.
 */
package app.framework.common.ui.rewards;

import io.reactivex.functions.Consumer;

import app.model.ShareInfo;

import app.resource.Resource;

public final class ResultForwardConsumer implements Consumer {

    public final int selector;
    public final MissionViewModel owner;
    public ResultForwardConsumer(MissionViewModel owner,int selector){
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void accept(Object arg) {
        switch (selector){
            case 0:
                owner.getRewardSubject().onNext(new Resource<>((ShareInfo) arg));
                break;
            default:
                owner.getAdSubject().onNext((Resource) arg);
                break;
        }
    }
}
