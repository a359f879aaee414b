/*
 * Wraps a ConstraintLayout root that has no bound children, so bind needs no ID lookups and only
 * checks for null before casting.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootLayoutBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	
	public RootLayoutBinding(@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
	}
	
	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
	
	@NonNull
	public static RootLayoutBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		
		// A root that is not a ConstraintLayout throws ClassCastException here.
		return new RootLayoutBinding((ConstraintLayout) rootView);
	}
}
