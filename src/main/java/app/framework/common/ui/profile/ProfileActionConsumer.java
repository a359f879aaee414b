/*
 * An RxJava consumer whose action is fixed by an int passed at construction. With type 0 each
 * emitted item is cast to User and shown in the fragment's views: the id, the nickname as both
 * hint and text, and the avatar loaded through Glide. With any other type the item is ignored, the
 * current screen is popped and the login screen is started. The fragment's binding must already be
 * a UserProfileBinding, or the casts throw.
 */
package app.framework.common.ui.profile;

import android.content.Context;

import androidx.activity.ComponentActivity;

import app.framework.common.ui.login.LoginActivity;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.idealfic.app.R;

import app.ui.binding.UserProfileBinding;
import com.bumptech.glide.Glide;
import app.model.User;

public final class ProfileActionConsumer implements io.reactivex.functions.Consumer {

    private final ProfileFragment fragment;
    /**
     * Chooses the branch in accept: 0 fills in the profile, every other value goes to login.
     */
    private final int type;

    public ProfileActionConsumer(ProfileFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                // Fill the profile views with the loaded user
                User user = (User) obj;
                ((UserProfileBinding) fragment.binding).userId.setText(String.valueOf(user.id));
                ((UserProfileBinding) fragment.binding).nickName.setHint(user.nick);
                ((UserProfileBinding) fragment.binding).nickName.setText(user.nick);
                // img_user is the error image, so a missing or failing avatar still shows the
                // default picture; dontAnimate and centerCrop set how it is drawn.
                RequestBuilder builder = Glide.with(fragment).load(user.avatar)
                        .apply(((RequestOptions) ((RequestOptions) androidx.appcompat.widget.h_2.e(R.drawable.img_user))
                                .error(R.drawable.img_user).dontAnimate()).centerCrop());
                builder.into(((UserProfileBinding) fragment.binding).avatar);
                return;
            }
            default: {
                // Leave the profile screen and open the login screen
                ComponentActivity activity = fragment.getActivity();
                // getActivity is null once the fragment is detached, so the back press is skipped
                // then, but requireContext below throws in that state.
                if (activity != null) {
                    activity.onBackPressed();
                }
                Context context = fragment.requireContext();
                LoginActivity.launcher.start(context);
                return;
            }
        }
    }

}
