/*
 * Reacts to focus changes on the search activity's search field. When focus is lost, it trims the
 * typed text, starts a search through the activity's view model if anything remains, and always
 * hides the keyboard. When focus is gained, it shows search hints for the trimmed text instead.
 * Both paths trim the same way, counting every character up to and including the space (' ') as
 * blank.
 */
package app.framework.common.ui.search;

import android.view.View;

import app.framework.common.ui.search.result.SearchResultViewModel;

import app.ui.binding.SearchBooksBinding;

import group.deny.app.util.MarketUtils;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
  /**
   * Every focus change reads its binding and view model from this activity.
   */
  public final SearchActivity activity;

  public SearchFocusChangeListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override public final void onFocusChange(View view, boolean hasFocus) {
    SearchActivity activity = this.activity;
    if (!hasFocus) {
      // Focus lost: run the search with the trimmed keyword and hide the keyboard.
      SearchBooksBinding binding = activity.binding;
      String text = String.valueOf(binding.searchView.getText());
      int start = 0;
      // The trim loop moves start forward past blank characters, then moves end back. Example: "
      // ab " ends with start=2 and end=3, which gives "ab". For text that is all blank, start
      // passes end, so the result is empty.
      int end = text.length() - 1;
      boolean startFound = false;
      while (start <= end) {
        boolean isBlank = text.charAt(startFound ? end : start) <= ' ';
        if (!startFound) {
          if (!isBlank) {
            startFound = true;
            continue;
          }
          start++;
          continue;
        }
        if (!isBlank) {
          break;
        }
        end--;
      }
      String keyword = text.subSequence(start, end + 1).toString();
      // An empty or all-blank field starts no search, yet the keyboard is still hidden below.
      if (keyword.length() > 0) {
        SearchResultViewModel viewModel = activity.mViewModel;
        viewModel.search(keyword);
      }
      SearchBooksBinding currentBinding = activity.binding;
      // The keyboard is hidden on every focus loss, whether or not a search was started.
      MarketUtils.setKeyboardVisible(currentBinding.searchView, false);
      return;
    }
    SearchBooksBinding binding = activity.binding;
    String text = String.valueOf(binding.searchView.getText());
    int start = 0;
    int end = text.length() - 1;
    boolean startFound = false;
    while (start <= end) {
      boolean isBlank = text.charAt(startFound ? end : start) <= ' ';
      if (!startFound) {
        if (!isBlank) {
          startFound = true;
          continue;
        }
        start++;
        continue;
      }
      if (!isBlank) {
        break;
      }
      end--;
    }
    String keyword = text.subSequence(start, end + 1).toString();
    // When focus is gained on a blank field, no hints are shown.
    if (keyword.length() > 0) {
      activity.showSearchHint(keyword);
    }
  }
}
