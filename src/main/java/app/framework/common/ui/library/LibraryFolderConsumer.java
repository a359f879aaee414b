/*
 * Handles three kinds of emissions for the library shelf, chosen by mode. Mode 0 commits or
 * cancels a folder rename while editing is active: it checks the trimmed name, moves the folder
 * adapter's expanded-folder entry to the new key, runs the folder move on the IO scheduler, and
 * updates the fragment's folderName and hint. Outside editing, mode 0 hides the folder background
 * and clears folderName. Mode 1 copies a list of book ids into both adapters' download sets. Other
 * modes show a deletion toast and reset selection in both adapters.
 */
package app.framework.common.ui.library;

import android.text.Editable;
import android.view.View;

import com.facebook.appevents.AppEventsLogger;
import com.idealfic.app.R;

import app.ui.binding.ShelfFolderBinding;

import group.deny.app.analytics.Analytics;
import group.deny.platform_api.PlatformCallback;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import util.ToastUtils;

import io.reactivex.functions.Consumer;

public final class LibraryFolderConsumer implements Consumer {
    public final int mode;
    public final LibraryFragment fragment;
    
    public LibraryFolderConsumer(final LibraryFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    
    @Override
    public final void accept(final Object p0) {
        switch (this.mode) {
            case 0: {
                final LibraryFragment fragment = this.fragment;
                // When no edit is active, the emission is treated as closing the folder view.
                if (fragment.isFolderNameEditing) {
                    final androidx.viewbinding.ViewBinding binding = fragment.binding;
                    final CharSequence text = ((ShelfFolderBinding)binding).folderName.getText();
                    // A null or empty field cancels the edit without renaming anything.
                    final boolean b2 = text == null || text.length() == 0;
                    if (b2) {
                        // In select mode the edit ends through setFolderEditMode with all flags
                        // false; otherwise the name view is restored directly.
                        if (fragment.isSelectMode) {
                            fragment.setFolderEditMode(false, false, false);
                        }
                        else {
                            LibraryFragment.resetFolderNameView(fragment);
                        }
                        fragment.isFolderNameEditing = false;
                    }
                    else {
                        final androidx.viewbinding.ViewBinding binding2 = fragment.binding;
                        final Editable text2 = ((ShelfFolderBinding)binding2).folderName.getText();
                        CharSequence trimmed;
                        if (text2 == null) {
                            trimmed = null;
                        }
                        else {
                            trimmed = kotlin.text.StringsKt.trim(text2);
                        }
                        // Whitespace-only text trims to empty and is rejected with a toast while
                        // editing stays on; for example, "   " gives length 0.
                        final boolean b3 = trimmed == null || trimmed.length() == 0;
                        if (b3) {
                            ToastUtils.show(fragment.requireContext(), fragment.getString(R.string.library_folder_name_empty));
                        }
                        else {
                            final androidx.viewbinding.ViewBinding binding3 = fragment.binding;
                            final String string = String.valueOf(trimmed);
                            // Renaming to the current name counts as a cancel. A name already used
                            // by another folder is rejected, and editing stays on.
                            if (Objects.equals(fragment.folderName, string)) {
                                if (fragment.isSelectMode) {
                                    fragment.setFolderEditMode(false, false, false);
                                }
                                else {
                                    LibraryFragment.resetFolderNameView(fragment);
                                }
                                fragment.isFolderNameEditing = false;
                            }
                            else if (fragment.getFolderNames().contains(string)) {
                                ToastUtils.show(fragment.requireContext(), fragment.getString(R.string.library_folder_name_already_exist));
                            }
                            else {
                                final LibraryFolderBookAdapter adapter = fragment.getFolderBooksAdapter();
                                final String oldFolderName = fragment.folderName;
                                // The expanded count is keyed by folder name. It is stored under
                                // the new name and the subject is told of the new pair, and only
                                // then is the old key removed. If the old folder was not expanded,
                                // the adapter is left unchanged.
                                final Integer count = (Integer)adapter.getExpandedFolders().get(oldFolderName);
                                if (count != null) {
                                    final int intValue = count.intValue();
                                    adapter.getExpandedFolders().put(string, intValue);
                                    adapter.currentFolderName = string;
                                    final LibraryFolderBookAdapter.SubjectHolder<Pair<String, Integer>> events = adapter.folderSubject;
                                    events.publish(new Pair<>(string, intValue));
                                    adapter.getExpandedFolders().remove(oldFolderName);
                                }
                                final LibraryViewModel viewModel = fragment.getViewModel();
                                final String folderName = fragment.folderName;
                                // The move runs on the IO scheduler with the new name and the old
                                // one, and on completion the view model emits flag 1. The
                                // disposable is kept in the view model's disposables.
                                final Disposable disposable = io.reactivex.Completable.fromAction(new FolderMoveRunnable(viewModel, string, folderName)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnComplete(new FlagEmitRunnable(viewModel, 1)).subscribe();
                                viewModel.disposables.add(disposable);
                                // folderName changes as soon as the move is scheduled, not when it
                                // completes, so the hint shows the new name at once.
                                fragment.folderName = string;
                                final androidx.viewbinding.ViewBinding binding4 = fragment.binding;
                                ((ShelfFolderBinding)binding4).folderName.setHint(fragment.folderName);
                                fragment.isFolderNameEditing = false;
                                if (fragment.isSelectMode) {
                                    fragment.setFolderEditMode(false, false, false);
                                }
                                else {
                                    LibraryFragment.resetFolderNameView(fragment);
                                }
                            }
                            // These events are logged for every non-blank name, including an
                            // unchanged or duplicate one, because they come after the whole rename
                            // branch.
                            final AppEventsLogger mFbLogger = Analytics.mFbLogger;
                            mFbLogger.logEvent("lib_update_collection_name", null);
                            final PlatformCallback mAnalytics = Analytics.mAnalytics;
                            mAnalytics.onInitSuccess();
                        }
                    }
                }
                else {
                    final androidx.viewbinding.ViewBinding binding5 = fragment.binding;
                    final View bgFolderView = ((ShelfFolderBinding)binding5).bgFolderView;
                    // 8 is View.GONE, so the background also stops taking up layout space.
                    bgFolderView.setVisibility(8);
                    fragment.folderName = "";
                }
                break;
            }
            case 1: {
                final LibraryFragment fragment2 = this.fragment;
                // The emitted list replaces, rather than extends, each adapter's id set, and both
                // adapters are fully rebound.
                final List list = (List)p0;
                final LibrarySelectAdapter selectAdapter = fragment2.getSelectAdapter();
                selectAdapter.downloadingIds.clear();
                selectAdapter.downloadingIds.addAll(list);
                selectAdapter.notifyDataSetChanged();
                final LibraryFolderBookAdapter folderBooksAdapter = fragment2.getFolderBooksAdapter();
                folderBooksAdapter.downloadedIds.clear();
                folderBooksAdapter.downloadedIds.addAll(list);
                folderBooksAdapter.notifyDataSetChanged();
                break;
            }
            default: {
                final LibraryFragment fragment3 = this.fragment;
                final Boolean b4 = (Boolean)p0;
                // The value must be a non-null Boolean. Selection is cleared whether or not the
                // deletion reported success.
                if (b4) {
                    ToastUtils.show(fragment3.requireContext(), fragment3.getString(R.string.delete_successful));
                }
                fragment3.getSelectAdapter().clearSelection();
                fragment3.getFolderBooksAdapter().resetSelection();
                com.facebook.appevents.k_2.o();
                break;
            }
        }
    }
}
