/*
 * Binds a small options layout with a LinearLayoutCompat root to two MaterialTextView buttons and
 * an AppCompatTextView cancel button. bind looks up four children in order and stops with a
 * NullPointerException that names the first missing ID. The title view must exist but is not kept,
 * so the constructor receives only the three buttons and the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import com.idealfic.app.R;

public final class LoginOptionsBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final LinearLayoutCompat root;
	
	@NonNull
	public final MaterialTextView fbButton;
	
	@NonNull
	public final MaterialTextView othersButton;
	
	@NonNull
	public final AppCompatTextView cancelButton;
	
	public LoginOptionsBinding(@NonNull LinearLayoutCompat root,
	                           @NonNull MaterialTextView fbButton,
	                           @NonNull MaterialTextView othersButton,
	                           @NonNull AppCompatTextView cancelButton) {
		this.root = root;
		this.fbButton = fbButton;
		this.othersButton = othersButton;
		this.cancelButton = cancelButton;
	}
	
	@Override
	@NonNull
	public View getRoot() {
		return root;
	}
	
	@NonNull
	public static LoginOptionsBinding bind(@NonNull View rootView) {
		// On a missing child view, breaks out with its ID so the error can name it.
		int id;
		missingId:
		{
			id = R.id.btn_fb;
			MaterialTextView fbButton = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
			if (fbButton == null) {
				break missingId;
			}
			
			id = R.id.btn_others;
			MaterialTextView othersButton = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
			if (othersButton == null) {
				break missingId;
			}
			
			id = R.id.cancel_button;
			AppCompatTextView cancelButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (cancelButton == null) {
				break missingId;
			}
			
			// A layout without the title view fails bind even though no field holds it.
			id = R.id.title;
			AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}
			
			return new LoginOptionsBinding((LinearLayoutCompat) rootView, fbButton, othersButton,
			                               cancelButton);
		}
		// id is the last value assigned before the break, which is the ID whose lookup returned
		// null.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
