/*
 * Holds typed references to the views of a gift list screen whose root is a CoordinatorLayout, so
 * callers can reach them without their own ID lookups. The static bind method looks up each
 * required child by ID in a fixed order, stops at the first one that is absent, and reports it by
 * resource name in a NullPointerException. Only after every lookup succeeds does it cast the root
 * and pass the views to the constructor, which just stores them in final fields.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

public final class GiftListBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final CoordinatorLayout root;
	
	@NonNull
	public final ScrollChildSwipeRefreshLayout refreshLayout;
	
	@NonNull
	public final EpoxyRecyclerView recyclerView;
	
	@NonNull
	public final StatusLayout stateLayout;
	
	@NonNull
	public final FrameLayout successFrame;
	
	@NonNull
	public final AppCompatImageView successImage;
	
	@NonNull
	public final AppCompatTextView sendGift;
	
	@NonNull
	public final Toolbar toolbar;
	
	/**
	 * Stores the views as given without checking them; bind is the path that ensures each one was
	 * found first.
	 */
	public GiftListBinding(@NonNull CoordinatorLayout root,
	                       @NonNull ScrollChildSwipeRefreshLayout refreshLayout,
	                       @NonNull EpoxyRecyclerView recyclerView,
	                       @NonNull StatusLayout stateLayout, @NonNull FrameLayout successFrame,
	                       @NonNull AppCompatImageView successImage,
	                       @NonNull AppCompatTextView sendGift, @NonNull Toolbar toolbar) {
		this.root = root;
		this.refreshLayout = refreshLayout;
		this.recyclerView = recyclerView;
		this.stateLayout = stateLayout;
		this.successFrame = successFrame;
		this.successImage = successImage;
		this.sendGift = sendGift;
		this.toolbar = toolbar;
	}
	
	@Override
	@NonNull
	public View getRoot() {
		return root;
	}
	
	@NonNull
	public static GiftListBinding bind(@NonNull View rootView) {
		// On a missing child view, breaks out with its ID so the error can name it.
		int id;
		missingId:
		{
			// Lookups run in this order, so if several views are absent the error names the
			// earliest one in this sequence, here the refresh layout.
			id = R.id.gift_list_refresh;
			ScrollChildSwipeRefreshLayout refreshLayout =
					(ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
			if (refreshLayout == null) {
				break missingId;
			}
			
			id = R.id.gift_list_rv;
			EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}
			
			id = R.id.gift_list_state;
			StatusLayout stateLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
			if (stateLayout == null) {
				break missingId;
			}
			
			id = R.id.gift_success_frame;
			FrameLayout successFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (successFrame == null) {
				break missingId;
			}
			
			id = R.id.gift_success_image;
			AppCompatImageView successImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (successImage == null) {
				break missingId;
			}
			
			id = R.id.send_gift;
			AppCompatTextView sendGift = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (sendGift == null) {
				break missingId;
			}
			
			id = R.id.toolbar;
			Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}
			
			// The app bar must be present for bind to succeed, yet it is not passed on or kept in
			// a field.
			id = R.id.topPanel;
			AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
			if (appBar == null) {
				break missingId;
			}
			
			// The root cast comes after all child lookups, so a root that is not a
			// CoordinatorLayout fails with ClassCastException only when every child was found; a
			// missing child is reported first.
			return new GiftListBinding((CoordinatorLayout) rootView, refreshLayout, recyclerView,
			                           stateLayout, successFrame, successImage, sendGift, toolbar);
		}
		// Reached only through a break, with id still holding the ID that was not found; the
		// message carries that ID's full resource name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
