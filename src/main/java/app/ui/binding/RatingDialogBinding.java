/*
 * Binds a dialog layout with a LinearLayoutCompat root to a close image and two text views, rating
 * and suggesting. bind looks each one up in that order and throws a NullPointerException naming
 * the first missing ID. Every view it finds is kept, and the root is cast only after all three are
 * found.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.idealfic.app.R;

public final class RatingDialogBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final LinearLayoutCompat root;
	
	@NonNull
	public final AppCompatImageView close;
	
	@NonNull
	public final TextView rating;
	
	@NonNull
	public final TextView suggesting;
	
	public RatingDialogBinding(@NonNull LinearLayoutCompat root,
	                           @NonNull AppCompatImageView close, @NonNull TextView rating,
	                           @NonNull TextView suggesting) {
		this.root = root;
		this.close = close;
		this.rating = rating;
		this.suggesting = suggesting;
	}
	
	@Override
	@NonNull
	public View getRoot() {
		return root;
	}
	
	@NonNull
	public static RatingDialogBinding bind(@NonNull View rootView) {
		// On a missing child view, breaks out with its ID so the error can name it.
		int id;
		missingId:
		{
			// Checked first, so a layout lacking all three views reports the close ID.
			id = R.id.close;
			AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (close == null) {
				break missingId;
			}
			
			id = R.id.rating;
			TextView rating = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (rating == null) {
				break missingId;
			}
			
			id = R.id.suggesting;
			TextView suggesting = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (suggesting == null) {
				break missingId;
			}
			
			// A root that is not a LinearLayoutCompat fails here with ClassCastException, after
			// the child checks.
			return new RatingDialogBinding((LinearLayoutCompat) rootView, close, rating,
			                               suggesting);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
