/*
 * Holds the views of a web page screen with a ConstraintLayout root: a header, a status layout, a
 * toolbar with an image, a progress bar, a swipe refresh layout and a WebView. bind casts the root
 * first, then looks up eight children in order and throws a NullPointerException naming the first
 * that is absent. The view under header1 must exist but is not kept, so seven children reach the
 * constructor.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.widgets.StatusLayout;

import com.idealfic.app.R;

import group.deny.app.reader.InsetsHeaderLayout;

public final class WebViewBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final ConstraintLayout root;
	
	@NonNull
	public final ConstraintLayout header;
	
	@NonNull
	public final StatusLayout statusLayout;
	
	@NonNull
	public final Toolbar toolbar;
	
	@NonNull
	public final ImageFilterView toolbarImage;
	
	@NonNull
	public final ProgressBar progressBar;
	
	@NonNull
	public final SwipeRefreshLayout refreshLayout;
	
	@NonNull
	public final WebView webView;
	
	public WebViewBinding(@NonNull ConstraintLayout root,
	                      @NonNull ConstraintLayout header,
	                      @NonNull StatusLayout statusLayout, @NonNull Toolbar toolbar,
	                      @NonNull ImageFilterView toolbarImage,
	                      @NonNull ProgressBar progressBar,
	                      @NonNull SwipeRefreshLayout refreshLayout, @NonNull WebView webView) {
		this.root = root;
		this.header = header;
		this.statusLayout = statusLayout;
		this.toolbar = toolbar;
		this.toolbarImage = toolbarImage;
		this.progressBar = progressBar;
		this.refreshLayout = refreshLayout;
		this.webView = webView;
	}
	
	@Override
	@NonNull
	public View getRoot() {
		return root;
	}
	
	@NonNull
	public static WebViewBinding bind(@NonNull View rootView) {
		// Unlike the other bindings, this cast runs before any child is checked, so a root of the
		// wrong type fails with ClassCastException even when children are also missing.
		ConstraintLayout root = (ConstraintLayout) rootView;
		// On a missing child view, breaks out with its ID so the error can name it.
		int id;
		missingId:
		{
			id = R.id.header;
			ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (header == null) {
				break missingId;
			}
			
			// Required, but the InsetsHeaderLayout found here is dropped after the check.
			id = R.id.header1;
			InsetsHeaderLayout header1 = (InsetsHeaderLayout) ViewBindings.findChildViewById(rootView, id);
			if (header1 == null) {
				break missingId;
			}
			
			id = R.id.status_layout;
			StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
			if (statusLayout == null) {
				break missingId;
			}
			
			id = R.id.toolbar;
			Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}
			
			// The ID is spelled toolbarimage, without an underscore.
			id = R.id.toolbarimage;
			ImageFilterView toolbarImage = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
			if (toolbarImage == null) {
				break missingId;
			}
			
			id = R.id.web_progress;
			ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}
			
			// The refresh layout uses the plain SwipeRefreshLayout type, and the cast here must
			// match the layout's class or bind throws ClassCastException.
			id = R.id.web_refresh_layout;
			SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
			if (refreshLayout == null) {
				break missingId;
			}
			
			id = R.id.web_view;
			WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
			if (webView == null) {
				break missingId;
			}
			
			// Reuses the root cast at the top rather than casting rootView again.
			return new WebViewBinding(root, header, statusLayout, toolbar,
			                          toolbarImage, progressBar, refreshLayout, webView);
		}
		// Example: without web_progress, five lookups pass, the sixth breaks, and the message
		// names web_progress.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
