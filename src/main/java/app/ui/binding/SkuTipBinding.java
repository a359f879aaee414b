/*
 * Binds a tip layout with a LinearLayout root to five text views found under IDs that share one
 * prefix. bind looks them up in the order help, one, three, tips, two and throws a
 * NullPointerException naming the first missing ID. Otherwise it casts the root and keeps all five
 * views.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.idealfic.app.R;

public final class SkuTipBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final LinearLayout root;
	
	@NonNull
	public final TextView tipHelp;
	
	@NonNull
	public final TextView tipHelpOne;
	
	@NonNull
	public final TextView tipHelpThree;
	
	@NonNull
	public final TextView tipHelpTips;
	
	@NonNull
	public final TextView tipHelpTwo;
	
	/**
	 * All five text parameters share the TextView type, so swapping two arguments compiles and
	 * binds the wrong text; bind passes them in field order.
	 */
	public SkuTipBinding(@NonNull LinearLayout root, @NonNull TextView tipHelp,
	                     @NonNull TextView tipHelpOne, @NonNull TextView tipHelpThree,
	                     @NonNull TextView tipHelpTips, @NonNull TextView tipHelpTwo) {
		this.root = root;
		this.tipHelp = tipHelp;
		this.tipHelpOne = tipHelpOne;
		this.tipHelpThree = tipHelpThree;
		this.tipHelpTips = tipHelpTips;
		this.tipHelpTwo = tipHelpTwo;
	}
	
	@Override
	@NonNull
	public View getRoot() {
		return root;
	}
	
	@NonNull
	public static SkuTipBinding bind(@NonNull View rootView) {
		// On a missing child view, breaks out with its ID so the error can name it.
		int id;
		missingId:
		{
			id = R.id.gp_sku_tip_help;
			TextView tipHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tipHelp == null) {
				break missingId;
			}
			
			id = R.id.gp_sku_tip_help_one;
			TextView tipHelpOne = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tipHelpOne == null) {
				break missingId;
			}
			
			// tipHelpThree is checked before tipHelpTips and tipHelpTwo, so a layout missing both
			// the three and two views reports the three ID.
			id = R.id.gp_sku_tip_help_three;
			TextView tipHelpThree = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tipHelpThree == null) {
				break missingId;
			}
			
			id = R.id.gp_sku_tip_help_tips;
			TextView tipHelpTips = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tipHelpTips == null) {
				break missingId;
			}
			
			id = R.id.gp_sku_tip_help_two;
			TextView tipHelpTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tipHelpTwo == null) {
				break missingId;
			}
			
			return new SkuTipBinding((LinearLayout) rootView, tipHelp, tipHelpOne, tipHelpThree,
			                         tipHelpTips, tipHelpTwo);
		}
		// id still holds the failed ID here, and the message turns it into its full resource name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
