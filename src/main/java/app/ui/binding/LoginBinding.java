/*
 * Holds the views of a login screen whose root is a CoordinatorLayout: rows named loginEmail,
 * loginFacebook, loginGoogle and loginLine, two Group views, description and hint text, and a
 * toolbar. bind looks up seventeen children by ID in a fixed order, stops at the first that is
 * absent, and throws a NullPointerException naming it. Nine of those views reach the constructor
 * with the cast root. The images and texts inside the rows and the logo only have to exist. The
 * constructor just stores what it is given.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

public final class LoginBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final CoordinatorLayout root;
	
	/**
	 * groupGoogle and groupLine are ConstraintLayout Group views, which hold no children of their
	 * own but refer to other views by ID.
	 */
	@NonNull
	public final Group groupGoogle;
	
	@NonNull
	public final Group groupLine;
	
	/**
	 * Found under the login_des ID, not a login_desc ID.
	 */
	@NonNull
	public final TextView loginDesc;
	
	@NonNull
	public final ConstraintLayout loginEmail;
	
	@NonNull
	public final ConstraintLayout loginFacebook;
	
	@NonNull
	public final ConstraintLayout loginGoogle;
	
	@NonNull
	public final TextView loginHint;
	
	@NonNull
	public final ConstraintLayout loginLine;
	
	@NonNull
	public final Toolbar toolbar;
	
	/**
	 * Receives only the nine kept child views plus the root; the eight views that bind checks and
	 * then discards have no field here.
	 */
	public LoginBinding(@NonNull CoordinatorLayout root, @NonNull Group groupGoogle,
	                    @NonNull Group groupLine, @NonNull TextView loginDesc,
	                    @NonNull ConstraintLayout loginEmail,
	                    @NonNull ConstraintLayout loginFacebook,
	                    @NonNull ConstraintLayout loginGoogle, @NonNull TextView loginHint,
	                    @NonNull ConstraintLayout loginLine, @NonNull Toolbar toolbar) {
		this.root = root;
		this.groupGoogle = groupGoogle;
		this.groupLine = groupLine;
		this.loginDesc = loginDesc;
		this.loginEmail = loginEmail;
		this.loginFacebook = loginFacebook;
		this.loginGoogle = loginGoogle;
		this.loginHint = loginHint;
		this.loginLine = loginLine;
		this.toolbar = toolbar;
	}
	
	@Override
	@NonNull
	public View getRoot() {
		return root;
	}
	
	/**
	 * Runs the checks in the order below and stops at the first null from ViewBindings.findChildViewById. Only that ID
	 * appears in the error message, even if later views are also missing.
	 */
	@NonNull
	public static LoginBinding bind(@NonNull View rootView) {
		// On a missing child view, breaks out with its ID so the error can name it.
		int id;
		missingId:
		{
			id = R.id.group_google;
			Group groupGoogle = (Group) ViewBindings.findChildViewById(rootView, id);
			if (groupGoogle == null) {
				break missingId;
			}
			
			id = R.id.group_line;
			Group groupLine = (Group) ViewBindings.findChildViewById(rootView, id);
			if (groupLine == null) {
				break missingId;
			}
			
			id = R.id.login_des;
			TextView loginDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (loginDesc == null) {
				break missingId;
			}
			
			id = R.id.login_email;
			ConstraintLayout loginEmail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (loginEmail == null) {
				break missingId;
			}
			
			// The email image and text, like the other row images and texts and the logo, are
			// required but not kept, so removing one from the layout makes bind throw even though
			// no field uses it.
			id = R.id.login_email_img;
			AppCompatImageView loginEmailImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (loginEmailImg == null) {
				break missingId;
			}
			
			id = R.id.login_email_text;
			TextView loginEmailText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (loginEmailText == null) {
				break missingId;
			}
			
			id = R.id.login_facebook;
			ConstraintLayout loginFacebook = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (loginFacebook == null) {
				break missingId;
			}
			
			id = R.id.login_facebook_text;
			TextView loginFacebookText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (loginFacebookText == null) {
				break missingId;
			}
			
			id = R.id.login_google;
			ConstraintLayout loginGoogle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (loginGoogle == null) {
				break missingId;
			}
			
			id = R.id.login_google_img;
			AppCompatImageView loginGoogleImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (loginGoogleImg == null) {
				break missingId;
			}
			
			id = R.id.login_google_text;
			TextView loginGoogleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (loginGoogleText == null) {
				break missingId;
			}
			
			id = R.id.login_hint;
			TextView loginHint = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (loginHint == null) {
				break missingId;
			}
			
			id = R.id.login_line;
			ConstraintLayout loginLine = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (loginLine == null) {
				break missingId;
			}
			
			id = R.id.login_line_img;
			AppCompatImageView loginLineImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (loginLineImg == null) {
				break missingId;
			}
			
			id = R.id.login_line_text;
			TextView loginLineText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (loginLineText == null) {
				break missingId;
			}
			
			// The logo is the last check before the toolbar, so a layout missing only the logo and
			// the toolbar reports login_logo.
			id = R.id.login_logo;
			ShapeableImageView loginLogo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
			if (loginLogo == null) {
				break missingId;
			}
			
			id = R.id.toolbar;
			Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}
			
			// The root is cast only here, after all seventeen lookups, so a root that is not a
			// CoordinatorLayout raises ClassCastException rather than the missing-view error.
			return new LoginBinding((CoordinatorLayout) rootView, groupGoogle, groupLine,
			                        loginDesc, loginEmail, loginFacebook, loginGoogle, loginHint,
			                        loginLine, toolbar);
		}
		// Example: for a layout without login_facebook_text, the seven lookups before it pass, the
		// eighth breaks out, and the message names that ID.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
