/*
 * An RxJava consumer whose role is fixed by an int passed at construction. Type 0 ignores the
 * emitted value and dismisses the fragment's upload dialog. Any other type reads ProfileEvent
 * items: Cancelled shows a nickname-updated toast and leaves the screen, and Error shows a
 * localized message.
 */
package app.framework.common.ui.profile;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.idealfic.app.R;

import errors.ErrorMessages;
import util.ToastUtils;

public final class ProfileEventConsumer implements io.reactivex.functions.Consumer {

    private final int type;
    private final ProfileFragment fragment;

    public ProfileEventConsumer(ProfileFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                // Assumes getUploadDialog returns a dialog that is already created; the emitted
                // value is never read.
                fragment.getUploadDialog().dismiss();
                return;
            default: {
                // Only Cancelled (the update succeeded) and Error have an effect; null or any other event falls through
                // silently.
                ProfileEvent event = (ProfileEvent) obj;
                if (event instanceof ProfileEvent.Cancelled) {
                    ToastUtils.show(fragment.getContext(), fragment.getString(R.string.nickname_updated));
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                } else if (event instanceof ProfileEvent.Error) {
                    Context context = fragment.requireContext();
                    ProfileEvent.Error error = (ProfileEvent.Error) event;
                    // ErrorMessages turns the error code into display text and is also given the
                    // raw message. requireContext throws if the fragment is detached.
                    String message = ErrorMessages.getMessage(context, error.getCode(), error.getMessage());
                    ToastUtils.show(fragment.getContext(), message);
                }
                return;
            }
        }
    }

}
