/*
 * Stand-in for AnyLayer (per.goweii.anylayer), a popup/dialog layer library that no registry serves here: only the
 * members that the app calls. A layer is a view inflated into the activity's content frame above the screen, with
 * listeners told when its view is bound, shown and dismissed.
 */
package per.goweii.anylayer;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** A view shown above the screen in a parent view group until dismissed. */
public abstract class Layer {

    /** Called once the layer's view exists, before it shows: fill in texts, set click listeners. */
    public interface OnBindDataListener {
        void bindData(Layer layer);
    }

    /** Told when the layer shows and when it is dismissed. */
    public interface OnVisibleChangeListener {
        void onShow(Layer layer);

        void onDismiss(Layer layer);
    }

    private final List<OnBindDataListener> bindDataListeners = new ArrayList<>();
    private final List<OnVisibleChangeListener> visibleChangeListeners = new ArrayList<>();
    private ViewGroup parent;
    private View view;

    /** The view group that the layer's view is added to. */
    protected abstract ViewGroup onGetParent();

    /** Creates the layer's view inside the parent (not yet added to it). */
    protected abstract View onCreateView(ViewGroup parent);

    /** Places the view once it is added to the parent. */
    protected void onAttached(View view) {
    }

    public Layer onBindData(OnBindDataListener listener) {
        bindDataListeners.add(listener);
        return this;
    }

    public Layer onVisibleChangeListener(OnVisibleChangeListener listener) {
        visibleChangeListeners.add(listener);
        return this;
    }

    public boolean isShown() {
        return view != null && view.getParent() != null;
    }

    public void show() {
        if (isShown()) {
            return;
        }
        parent = onGetParent();
        view = onCreateView(parent);
        for (OnBindDataListener listener : bindDataListeners) {
            listener.bindData(this);
        }
        parent.addView(view);
        onAttached(view);
        for (OnVisibleChangeListener listener : visibleChangeListeners) {
            listener.onShow(this);
        }
    }

    public void dismiss() {
        if (!isShown()) {
            return;
        }
        parent.removeView(view);
        for (OnVisibleChangeListener listener : visibleChangeListeners) {
            listener.onDismiss(this);
        }
    }

    /** The view with this id in the layer's content, or null before it shows or when absent. */
    public <V extends View> V getView(int id) {
        return view == null ? null : view.findViewById(id);
    }

    public View getView() {
        return view;
    }
}
