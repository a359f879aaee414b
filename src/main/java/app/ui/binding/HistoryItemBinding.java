/*
 * Binds a history row with a ConstraintLayout root to its clear button and word text. bind looks
 * up the clear button first, then the word text, and throws a NullPointerException naming the
 * first ID it cannot find. The root is cast only after both are found.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class HistoryItemBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final ConstraintLayout root;
	
	@NonNull
	public final AppCompatImageView clearButton;
	
	@NonNull
	public final TextView wordText;
	
	public HistoryItemBinding(@NonNull ConstraintLayout root,
	                          @NonNull AppCompatImageView clearButton,
	                          @NonNull TextView wordText) {
		this.root = root;
		this.clearButton = clearButton;
		this.wordText = wordText;
	}
	
	@Override
	@NonNull
	public View getRoot() {
		return root;
	}
	
	@NonNull
	public static HistoryItemBinding bind(@NonNull View rootView) {
		// On a missing child view, breaks out with its ID so the error can name it.
		int id;
		missingId:
		{
			// Checked first, so a row missing both views reports item_history_clear.
			id = R.id.item_history_clear;
			AppCompatImageView clearButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (clearButton == null) {
				break missingId;
			}
			
			id = R.id.item_history_word;
			TextView wordText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (wordText == null) {
				break missingId;
			}
			
			return new HistoryItemBinding((ConstraintLayout) rootView, clearButton, wordText);
		}
		// id still holds the ID whose lookup returned null when control arrives here.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
