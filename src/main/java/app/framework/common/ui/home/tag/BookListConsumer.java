/*
 * Turns each Resource emitted for the tag book list into a state of the fragment's status layout,
 * its book controller and its scroll listener. Every emission first stops the pull-to-refresh
 * spinner, then the status picks one branch: success replaces the books, complete marks the end of
 * paging, error shows a page or a toast, loading and empty switch the layout. Statuses matching no
 * branch change nothing but the spinner.
 */
package app.framework.common.ui.home.tag;

import android.content.Context;

import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;

import app.ui.binding.TagListBinding;

import errors.ErrorMessages;

import java.util.List;
import java.util.Objects;

import app.model.Pagination;

import app.resource.Resource;
import resource.ResourceStatus;

import util.ToastUtils;

import io.reactivex.functions.Consumer;

public final class BookListConsumer implements Consumer {
  public final TagBookListFragment fragment;

  public BookListConsumer(TagBookListFragment tagBookListFragment) {
    this.fragment = tagBookListFragment;
  }

  @Override
  public final void accept(Object obj) {
    // The cast is unchecked, so the stream must emit Resource objects only.
    Resource resource = (Resource) obj;
    ((TagListBinding) fragment.binding).tagListRefresh.setRefreshing(false);
    ResourceStatus status = resource.status;
    if (Objects.equals(status, ResourceStatus.SuccessStatus.INSTANCE)) {
      Pagination page = (Pagination) resource.data;
      // A success whose page or page data is null leaves the screen as it was, apart from the
      // stopped spinner.
      if (page != null) {
        List items = page.data;
        if (items != null) {
          if (items.isEmpty()) {
            fragment.getStatusLayout().showEmpty();
          } else {
            fragment.getStatusLayout().showContent();
            // setBooks replaces the list, and scrolling to position 0 makes the new first page
            // start at the top.
            fragment.controller.setBooks(items);
            ((TagListBinding) fragment.binding).recyclerView.scrollToPosition(0);
          }
        }
      }
    } else if (status instanceof ResourceStatus.Complete) {
      // Complete with nothing loaded means the tag has no books; with books on screen it means the
      // last page was reached.
      if (!fragment.controller.hasBooks()) {
        fragment.getStatusLayout().showEmpty();
      } else {
        fragment.getStatusLayout().showContent();
        LoadMoreRecyclerViewScrollListener loadMoreListener = fragment.scrollListener;
        // Clearing hasMoreData tells the scroll listener there is nothing left to load, and the
        // controller shows its ended state.
        loadMoreListener.setHasMoreData(false);
        fragment.controller.showLoadMoreEnded();
      }
    } else if (status instanceof ResourceStatus.Error) {
      Context context = fragment.requireContext();
      ResourceStatus.Error error = (ResourceStatus.Error) status;
      // The shown text is built from both the error code and its description.
      String message = ErrorMessages.getMessage(context, error.code, error.desc);
      // Show the error page only when nothing is on screen yet, otherwise a toast
      if (!fragment.controller.hasBooks()) {
        fragment.getStatusLayout().setErrorMessage(message);
        fragment.getStatusLayout().showError();
      } else {
        ToastUtils.showToast(fragment.requireContext(), message);
      }
    } else if (Objects.equals(status, ResourceStatus.LoadingStatus.INSTANCE)) {
      fragment.getStatusLayout().showLoading();
    } else if (Objects.equals(status, ResourceStatus.LoadStateEmpty.INSTANCE)) {
      fragment.getStatusLayout().showEmpty();
    }
  }
}
