/*
 * Runs one of two actions on a MineFragment, chosen by kind. Kind 0 follows a Resource of
 * ShareInfo through its status. Loading shows the fragment's loading dialog. Success dismisses it
 * and opens a ShareDialogFragment built from the share info. An error dismisses it and shows a
 * toast with a message built from the error code and description. Any other kind passes a
 * MessageClick to startLoginIfNeededWithDefaults.
 */
package app.framework.common.ui.mine;

import android.content.Context;

import app.framework.common.BaseFragment;
import app.framework.common.ui.share.ShareDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import errors.ErrorMessages;

import app.prediction.ViewFinder;

import io.reactivex.functions.Consumer;

import group.deny.app.analytics.AnalyticsTracker;

import kotlin.Pair;

import app.model.ShareInfo;

import app.resource.Resource;
import resource.ResourceStatus;

import util.ToastUtils;

public final class MineShareConsumer implements Consumer {
    public final MineFragment fragment;
    /**
     * 0 for share results, any other value for the message entry.
     */
    public final int kind;

    public MineShareConsumer(MineFragment mineFragment, int i) {
        this.kind = i;
        this.fragment = mineFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MineFragment mineFragment = this.fragment;
                int i = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                ResourceStatus resourceStatus = resource.status;
                // The status is tested by type. A status of none of the three types does nothing
                // and leaves the loading dialog as it was.
                if (resourceStatus instanceof ResourceStatus.LoadingStatus) {
                    mineFragment.getLoadingDialog().show();
                    return;
                } else if (resourceStatus instanceof ResourceStatus.SuccessStatus) {
                    mineFragment.getLoadingDialog().dismiss();
                    ShareInfo shareInfo = (ShareInfo) resource.data;
                    // A success with no data dismisses the dialog but opens nothing.
                    if (shareInfo != null) {
                        String str = shareInfo.title;
                        String str2 = shareInfo.content;
                        String str3 = shareInfo.img;
                        String str4 = shareInfo.link;
                        // Only the title is null-checked; the other three values go into the
                        // bundle unchanged.
                        Intrinsics.checkNotNullParameter(str, "title");
                        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                        // The arguments are stored under the keys title, des, img_url and link.
                        shareDialogFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("title", str), new Pair("des", str2), new Pair("img_url", str3), new Pair("link", str4)));
                        shareDialogFragment.show(mineFragment.getChildFragmentManager(), "ShareDialogFragment");
                        com.facebook.appevents.k_2.f();
                        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                        return;
                    }
                    return;
                } else if (resourceStatus instanceof ResourceStatus.Error) {
                    mineFragment.getLoadingDialog().dismiss();
                    Context requireContext = mineFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // ErrorMessages.getMessage builds the text from both the error code and the
                    // description, using the fragment's context.
                    String message = ErrorMessages.getMessage(requireContext, ((ResourceStatus.Error) resource.status).code, ((ResourceStatus.Error) resource.status).desc);
                    // getContext() is used here, not requireContext(), so the toast call receives
                    // whatever context the fragment holds at that moment.
                    ToastUtils.showToast(mineFragment.getContext(), message);
                    return;
                } else {
                    return;
                }
            default:
                MineFragment fragment = this.fragment;
                int i2 = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startLoginIfNeededWithDefaults(null, "mine", new MessageClick(fragment));
                return;
        }
    }
}
