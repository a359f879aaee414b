/*
 * Binds a search page whose root is a NestedScrollView to its recommendation list, a history
 * section and a hot section, each FlowLayout paired with a title text. bind looks up seven
 * children in a fixed order and throws a NullPointerException naming the first that is absent.
 * Every view it finds is kept, and the root is cast only after all seven lookups succeed.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.idealfic.app.R;

import elritix.io.component.widget.FlowLayout;

public final class SearchBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final NestedScrollView root;
	
	/**
	 * Found under search_hint_recommend_list, while its heading, recommendTitle, comes from
	 * search_recommend_title.
	 */
	@NonNull
	public final RecyclerView recommendList;
	
	@NonNull
	public final AppCompatImageView clearAllHistory;
	
	/**
	 * historyContainer and hotContainer share the FlowLayout type, so a swapped ID would still
	 * pass the cast; only the ID decides which field gets which container.
	 */
	@NonNull
	public final FlowLayout historyContainer;
	
	@NonNull
	public final TextView historyTitle;
	
	@NonNull
	public final FlowLayout hotContainer;
	
	@NonNull
	public final TextView hotTitle;
	
	@NonNull
	public final TextView recommendTitle;
	
	/**
	 * Parameter order matters here: historyContainer and hotContainer have the same type, as do
	 * the three titles, so swapped arguments still compile.
	 */
	public SearchBinding(@NonNull NestedScrollView root, @NonNull RecyclerView recommendList,
	                     @NonNull AppCompatImageView clearAllHistory,
	                     @NonNull FlowLayout historyContainer, @NonNull TextView historyTitle,
	                     @NonNull FlowLayout hotContainer, @NonNull TextView hotTitle,
	                     @NonNull TextView recommendTitle) {
		this.root = root;
		this.recommendList = recommendList;
		this.clearAllHistory = clearAllHistory;
		this.historyContainer = historyContainer;
		this.historyTitle = historyTitle;
		this.hotContainer = hotContainer;
		this.hotTitle = hotTitle;
		this.recommendTitle = recommendTitle;
	}
	
	@Override
	@NonNull
	public View getRoot() {
		return root;
	}
	
	@NonNull
	public static SearchBinding bind(@NonNull View rootView) {
		// On a missing child view, breaks out with its ID so the error can name it.
		int id;
		missingId:
		{
			// The recommendation list is checked first even though its title is looked up last.
			id = R.id.search_hint_recommend_list;
			RecyclerView recommendList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (recommendList == null) {
				break missingId;
			}
			
			id = R.id.search_history_clear_all;
			AppCompatImageView clearAllHistory = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (clearAllHistory == null) {
				break missingId;
			}
			
			id = R.id.search_history_container;
			FlowLayout historyContainer = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
			if (historyContainer == null) {
				break missingId;
			}
			
			id = R.id.search_history_title;
			TextView historyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (historyTitle == null) {
				break missingId;
			}
			
			id = R.id.search_hot_container;
			FlowLayout hotContainer = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
			if (hotContainer == null) {
				break missingId;
			}
			
			id = R.id.search_hot_title;
			TextView hotTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (hotTitle == null) {
				break missingId;
			}
			
			id = R.id.search_recommend_title;
			TextView recommendTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (recommendTitle == null) {
				break missingId;
			}
			
			return new SearchBinding((NestedScrollView) rootView, recommendList, clearAllHistory,
			                         historyContainer, historyTitle, hotContainer, hotTitle,
			                         recommendTitle);
		}
		// Example: a layout missing search_hot_container passes four lookups, breaks on the fifth,
		// and the message names that ID.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
