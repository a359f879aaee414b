/*
 * A single shared listener that passes each view and its insets to
 * ReaderFragment.applyWindowInsets and returns the same insets object it received.
 */
package app.framework.common.ui.reader;

import android.view.View;
import android.view.WindowInsets;

public final class ReaderWindowInsetsListener implements View.OnApplyWindowInsetsListener {
	public static final ReaderWindowInsetsListener INSTANCE;


	public WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
		ReaderFragment.applyWindowInsets(view, windowInsets);
		return windowInsets;
	}


	static {
		INSTANCE = new ReaderWindowInsetsListener();
	}
}
