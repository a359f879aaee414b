/*
 * Handles the result from a notification sub-screen by hiding the matching unread badge in the
 * fragment's message list header. The returned intent's type extra selects the badge: 1 for
 * system, 3 for comment, 4 for follow, 5 for writer. A missing extra reads as 2, which, like any
 * other value, hides nothing. A result with no data intent is ignored.
 */
package app.framework.common.ui.message;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.MessageListBinding;

import androidx.viewbinding.ViewBinding;

public final class NotificationUnreadResultCallback implements ActivityResultCallback<ActivityResult> {
    public final NotificationFragment fragment;

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        NotificationFragment fragment = this.fragment;
        ActivityResult result = activityResult;
        NotificationFragment.Companion companion = NotificationFragment.companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only the data intent is read and the result code is not checked, so a result that
        // carries data is handled whatever its code.
        Intent intent = result.getData();
        if (intent != null) {
            // Example: a result carrying type 4 fails the tests for 1 and 3, passes the test for
            // 4, and takes the branch that hides tvFollowUnread.
            int type = intent.getIntExtra("type", 2);
            Intrinsics.stringPlus("startNotificationActivityForResult: --->", type);
            if (type != 1) {
                if (type != 3) {
                    if (type != 4) {
                        if (type == 5) {
                            ViewBinding binding = fragment.binding;
                            // checkNotNull throws if the fragment's binding is null, so this
                            // callback needs the fragment's view to still exist.
                            Intrinsics.checkNotNull(binding);
                            View tvWriterUnread = ((MessageListBinding) binding).header.tvWriterUnread;
                            Intrinsics.checkNotNullExpressionValue(tvWriterUnread, "mBinding.headerRoot.tvWriterUnread");
                            // 8 is View.GONE, which hides the badge and frees its layout space.
                            tvWriterUnread.setVisibility(8);
                        }
                    } else {
                        ViewBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        View tvFollowUnread = ((MessageListBinding) binding).header.tvFollowUnread;
                        Intrinsics.checkNotNullExpressionValue(tvFollowUnread, "mBinding.headerRoot.tvFollowUnread");
                        tvFollowUnread.setVisibility(8);
                    }
                } else {
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View tvCommentUnread = ((MessageListBinding) binding).header.tvCommentUnread;
                    Intrinsics.checkNotNullExpressionValue(tvCommentUnread, "mBinding.headerRoot.tvCommentUnread");
                    tvCommentUnread.setVisibility(8);
                }
            } else {
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                View tvSystemUnread = ((MessageListBinding) binding).header.tvSystemUnread;
                Intrinsics.checkNotNullExpressionValue(tvSystemUnread, "mBinding.headerRoot.tvSystemUnread");
                tvSystemUnread.setVisibility(8);
            }
        }
    }

    public NotificationUnreadResultCallback(NotificationFragment fragment) {
        this.fragment = fragment;
    }
}
