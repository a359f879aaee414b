/*
 * Collects the views of a history screen with a CoordinatorLayout root: a list with its status
 * layout, a delete area with a check box, and select-all controls. bind looks up nine children by
 * ID in a fixed order and throws a NullPointerException naming the first one it cannot find. Eight
 * of them are handed to the constructor, and the app bar under topPanel is only checked for. The
 * root is cast last, so a missing child is reported before a wrong root type.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

public final class HistoryBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final CoordinatorLayout root;
	
	/**
	 * deleteFrame and deleteCheckBox come from two separate IDs, history_delete and
	 * history_delete_cb, and each must be present on its own.
	 */
	@NonNull
	public final FrameLayout deleteFrame;
	
	@NonNull
	public final AppCompatCheckBox deleteCheckBox;
	
	@NonNull
	public final RecyclerView historyList;
	
	@NonNull
	public final StatusLayout historyListState;
	
	/**
	 * selectAllCheckBox and selectAllGroup are separate views under select_all and
	 * select_all_group, and bind requires both.
	 */
	@NonNull
	public final AppCompatCheckBox selectAllCheckBox;
	
	@NonNull
	public final FrameLayout selectAllGroup;
	
	@NonNull
	public final ConstraintLayout selectGroup;
	
	@NonNull
	public final Toolbar toolbar;
	
	/**
	 * Takes views that were already found and runs no null checks, so callers that skip bind must
	 * supply every view themselves.
	 */
	public HistoryBinding(@NonNull CoordinatorLayout root, @NonNull FrameLayout deleteFrame,
	                      @NonNull AppCompatCheckBox deleteCheckBox,
	                      @NonNull RecyclerView historyList,
	                      @NonNull StatusLayout historyListState,
	                      @NonNull AppCompatCheckBox selectAllCheckBox,
	                      @NonNull FrameLayout selectAllGroup,
	                      @NonNull ConstraintLayout selectGroup, @NonNull Toolbar toolbar) {
		this.root = root;
		this.deleteFrame = deleteFrame;
		this.deleteCheckBox = deleteCheckBox;
		this.historyList = historyList;
		this.historyListState = historyListState;
		this.selectAllCheckBox = selectAllCheckBox;
		this.selectAllGroup = selectAllGroup;
		this.selectGroup = selectGroup;
		this.toolbar = toolbar;
	}
	
	@Override
	@NonNull
	public View getRoot() {
		return root;
	}
	
	@NonNull
	public static HistoryBinding bind(@NonNull View rootView) {
		// On a missing child view, breaks out with its ID so the error can name it.
		int id;
		// The labeled block lets each failed lookup jump straight to the error code with id still
		// set, instead of nesting the lookups in if statements.
		missingId:
		{
			id = R.id.history_delete;
			FrameLayout deleteFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (deleteFrame == null) {
				break missingId;
			}
			
			id = R.id.history_delete_cb;
			AppCompatCheckBox deleteCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
			if (deleteCheckBox == null) {
				break missingId;
			}
			
			id = R.id.history_list;
			RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (historyList == null) {
				break missingId;
			}
			
			id = R.id.history_list_state;
			StatusLayout historyListState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
			if (historyListState == null) {
				break missingId;
			}
			
			id = R.id.select_all;
			AppCompatCheckBox selectAllCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
			if (selectAllCheckBox == null) {
				break missingId;
			}
			
			id = R.id.select_all_group;
			FrameLayout selectAllGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (selectAllGroup == null) {
				break missingId;
			}
			
			id = R.id.select_group;
			ConstraintLayout selectGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (selectGroup == null) {
				break missingId;
			}
			
			id = R.id.toolbar;
			Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}
			
			// Must be present for bind to succeed, even though the app bar is not returned.
			id = R.id.topPanel;
			AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
			if (appBar == null) {
				break missingId;
			}
			
			return new HistoryBinding((CoordinatorLayout) rootView, deleteFrame, deleteCheckBox,
			                          historyList, historyListState, selectAllCheckBox,
			                          selectAllGroup, selectGroup, toolbar);
		}
		// Example: if history_list is absent, the first two lookups pass, the third breaks out,
		// and the message names history_list even if later views are absent too.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
