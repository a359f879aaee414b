/*
 * Handles library emissions by mode: 0 clears the folder-name text, 1 fills the empty-shelf view
 * with a recommendation carousel, 2 applies a Boolean to folder drag state, and any other mode
 * ends folder-name editing.
 */
package app.framework.common.ui.library;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.framework.common.BaseFragment;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.idealfic.app.R;

import app.ui.binding.ShelfFolderBinding;

import app.model.Recommend;

import util.ToastUtils;

import io.reactivex.functions.Consumer;

public final class LibraryStateConsumer implements Consumer {
    public final int mode;
    public final LibraryFragment fragment;
    
    public LibraryStateConsumer(final LibraryFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    
    @Override
    public final void accept(final Object p0) {
        switch (this.mode) {
            default: {
                final LibraryFragment fragment = this.fragment;
                fragment.isFolderNameEditing = false;
                com.facebook.appevents.k_2.o();
                break;
            }
            case 2: {
                final LibraryFragment fragment2 = this.fragment;
                final Boolean b2 = (Boolean)p0;
                // The migration-full toast shows only while isFolderOpen is false. Showing it sets
                // that flag, so later true values skip the toast until the flag is cleared. Drag
                // always follows the emitted value.
                if (!fragment2.isFolderOpen) {
                    if (b2) {
                        ToastUtils.show(fragment2.requireContext(), fragment2.getString(R.string.library_book_migration_full));
                        fragment2.isFolderOpen = true;
                    }
                }
                fragment2.isFolderDragEnabled = b2;
                break;
            }
            case 1: {
                final LibraryFragment fragment3 = this.fragment;
                final Recommend recommend = (Recommend)p0;
                // Without an empty view, nothing is set up. Without a carousel inside it, the
                // fragment stores null and setup stops.
                final View emptyView = fragment3.getSelectAdapter().getEmptyView();
                if (emptyView != null) {
                    ((TextView)emptyView.findViewById(R.id.state_empty_recommend_title)).setText(recommend.name);
                    final EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView)emptyView.findViewById(R.id.state_empty_recommend);
                    fragment3.epoxyRecyclerView = epoxyRecyclerView;
                    if (epoxyRecyclerView != null) {
                        fragment3.requireContext();
                        // Orientation 0 is horizontal. The visibility tracker counts an item as
                        // partly seen at 75 percent, and it is attached before the models are
                        // built.
                        epoxyRecyclerView.setLayoutManager(new LinearLayoutManager(fragment3.requireContext(), 0, false));
                        fragment3.getVisibilityTracker().setPartialImpressionThresholdPercentage(75);
                        fragment3.getVisibilityTracker().attach(epoxyRecyclerView);
                        // The adapter is removed as soon as the view detaches, with no delay.
                        epoxyRecyclerView.setRemoveAdapterWhenDetachedFromWindow(true);
                        epoxyRecyclerView.setDelayMsWhenRemovingAdapterOnDetach(0);
                        new com.github.rubensousa.gravitysnaphelper.GravitySnapHelper(17).attachToRecyclerView(epoxyRecyclerView);
                        // The models are built from the emitted Recommend by
                        // RecommendModelsBuilder, together with this fragment.
                        epoxyRecyclerView.withModels(new RecommendModelsBuilder(recommend, fragment3));
                    }
                }
                break;
            }
            case 0: {
                // Only the text is cleared here; the editing flags stay as they are.
                final BaseFragment baseFragment = (BaseFragment)this.fragment;
                final androidx.viewbinding.ViewBinding binding = baseFragment.binding;
                final Editable text = ((ShelfFolderBinding)binding).folderName.getText();
                if (text != null) {
                    text.clear();
                }
                break;
            }
        }
    }
}
