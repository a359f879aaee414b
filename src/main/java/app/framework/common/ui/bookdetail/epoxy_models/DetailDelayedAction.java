/*
 * Runnable for one of three deferred actions, chosen by type. For 0 it updates a
 * DetailBookIntroItem's arrow visibility. For 1 it starts a NotifierView slide-in animation. For
 * any other type it hands the target to iz.a. The target passed in must match the cast for its
 * type.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.animation.OvershootInterpolator;

import app.framework.common.widgets.swipedismiss.NotifierView;

import com.inmobi.media.iz;

public final class DetailDelayedAction implements Runnable {
    public final int type;
    public final Object target;

    public DetailDelayedAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((DetailBookIntroItem) this.target).updateArrowVisibility();
                return;
            case 1:
                NotifierView notifierView = (NotifierView) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notifierView, "this$0");
                // The view animates to the translationY returned by getDisplayId with an overshoot
                // curve. onSlideInStart runs when the animation starts and onSlideInEnd when it
                // ends.
                notifierView.animate().withStartAction(notifierView::onSlideInStart).withEndAction(notifierView::onSlideInEnd).translationY(notifierView.getDisplayId()).setInterpolator(new OvershootInterpolator()).start();
                return;
            default:
                iz.a((iz) this.target);
                return;
        }
    }
}
