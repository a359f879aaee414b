/*
 * Binds a dialog layout with a LinearLayoutCompat root to a commit button and a RecyclerView. bind
 * looks up the button first and the list second and throws a NullPointerException naming the first
 * missing ID. Otherwise it casts the root and stores all three views in final fields.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.idealfic.app.R;

public final class RewardDialogBinding3 implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final LinearLayoutCompat root;
	
	@NonNull
	public final AppCompatTextView commitButton;
	
	@NonNull
	public final RecyclerView rewardList;
	
	/**
	 * Stores the views as passed, with no checks; bind is what ensures they exist.
	 */
	public RewardDialogBinding3(@NonNull LinearLayoutCompat root,
	                            @NonNull AppCompatTextView commitButton,
	                            @NonNull RecyclerView rewardList) {
		this.root = root;
		this.commitButton = commitButton;
		this.rewardList = rewardList;
	}
	
	@Override
	@NonNull
	public View getRoot() {
		return root;
	}
	
	@NonNull
	public static RewardDialogBinding3 bind(@NonNull View rootView) {
		// On a missing child view, breaks out with its ID so the error can name it.
		int id;
		missingId:
		{
			id = R.id.dialog_reward_commit;
			AppCompatTextView commitButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (commitButton == null) {
				break missingId;
			}
			
			id = R.id.dialog_reward_rv;
			RecyclerView rewardList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (rewardList == null) {
				break missingId;
			}
			
			return new RewardDialogBinding3((LinearLayoutCompat) rootView, commitButton,
			                                rewardList);
		}
		// Builds the message from the ID left in id, for example dialog_reward_rv when only the
		// list is absent.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
