/*
 * Routes many unrelated UI and RxJava callbacks through one object: an int tag and a captured
 * receiver are fixed at construction, and each interface method switches on the tag to pick a body
 * that casts the receiver to the type it expects. apply turns a stream value into a new Single,
 * Completable or Resource for the next operator, while accept either forwards a value into a view
 * model's subject or updates a fragment's views according to the Resource status it receives. The
 * click, load-more, menu and subscribe methods hand UI events straight to the captured fragment,
 * view or view model. Both fields are final, so an instance always takes the same branch for a
 * given method, and pairing a tag with a receiver of another type fails with a ClassCastException
 * on the first call. onBannerClick, subscribe, onItemChildClick and onMenuItemClick never read the
 * tag.
 */
package androidx.room;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.BaseFragment;
import app.framework.common.ads.AdsDelegateViewModel;
import app.framework.common.ui.activitycenter.FunctionDispatcher;
import app.framework.common.ui.bookdetail.BlockUserViewModel;
import app.framework.common.ui.bookdetail.BookDetailViewModel2;
import app.framework.common.ui.bookdetail.CommentDialogFragment;
import app.framework.common.ui.bookdetail.UnlockBookDialog;
import app.framework.common.ui.bookdetail.index.BookIndexViewModel;
import app.framework.common.ui.bookdetail.topfans.TopFansController;
import app.framework.common.ui.bookdetail.topfans.TopFansFragment;
import app.framework.common.ui.comment.MultiCaseDispatcher;
import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.download.ChapterDownloadFragment;
import app.framework.common.ui.download.DownloadViewModel;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.download.manage.DownloadManageViewModel;
import app.framework.common.ui.exchange.ExchangeController;
import app.framework.common.ui.exchange.ExchangeFragment;
import app.framework.common.ui.exchange.ExchangeViewModel;
import app.framework.common.ui.exclusive.ExclusiveFragment;
import app.framework.common.ui.feedback.detail.FeedBackDetailFragment;
import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;
import app.framework.common.ui.feedback.user.UserFeedBackFragment;
import app.framework.common.ui.genre.GenreFragment;
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog;
import app.framework.common.ui.gift.GiftsPackVoteViewModel;
import app.framework.common.ui.gift.OnSendGiftSuccessListener;
import app.framework.common.ui.gift.giftwall.GiftWallViewModel;
import app.framework.common.ui.home.HomeController;
import app.framework.common.ui.home.HomeFragment;
import app.framework.common.ui.home.epoxy_models.HomeBannerItemWithoutText;
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import app.framework.common.ui.home.tag.FilterLayout;
import app.framework.common.ui.home.tag.TagBookViewModel;
import app.framework.common.ui.library.BookListViewModel;
import app.framework.common.ui.login.email.EmailVerifyCodeViewModel;
import app.framework.common.ui.main.MainViewModel;
import app.framework.common.ui.message.NotificationFragment;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.mine.RatingViewModel;
import app.framework.common.ui.payment.CompleteOrder;
import app.framework.common.ui.payment.PaymentViewModel;
import app.framework.common.ui.payment.SkuWrapper;
import app.framework.common.ui.payment.log.PageState;
import app.framework.common.ui.payment.premium.PremiumListFragment;
import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.profile.ProfileViewModel;
import app.framework.common.ui.profile.nickname.MultiActionConsumer;
import app.framework.common.ui.profile.nickname.NickNameFragment;
import app.framework.common.ui.profile.nickname.NickViewModel;
import app.framework.common.ui.profile.nickname.NicknameActionRunnable;
import app.framework.common.ui.reader.ReaderActivity;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.reader.ReaderResultConsumer;
import app.framework.common.ui.reader.ReaderViewModel;
import app.framework.common.ui.reader.ReaderViewModel2;
import app.framework.common.ui.search.SearchActivity;
import app.framework.common.ui.search.hint.SearchHintFragment;
import app.framework.common.ui.search.result.SearchFilterLayout;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdPresenter;
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeActivity;
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeFragment;
import app.framework.common.ui.subscribe.record.SubscribeRecordFragment;
import app.framework.common.widgets.DefaultStateHelper;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.u0_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.navigation.UrlNavigator;

import viewmodel.DialogViewModel;

import app.resource.Resource;
import resource.ResourceStatus;

import group.deny.app.analytics.AnalyticsTracker;

import io.reactivex.subjects.PublishSubject;

import errors.ErrorMessages;

import kotlin.Pair;

import org.json.JSONObject;

import util.ToastUtils;

import app.ui.binding.DownloadListBinding;
import app.ui.binding.ExNickNameBinding;
import app.ui.binding.ExchangeListBinding;
import app.ui.binding.FeedDetailBinding;
import app.ui.binding.GiftListBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.HomePageBinding;
import app.ui.binding.PremiumListBinding;
import app.ui.binding.ReaderBinding;

import app.model.ActOperation;
import app.model.Bookmark;
import app.model.ChapterPurchase;
import app.model.CostBook;
import app.model.CostDetail;
import app.model.ErrorNotice;
import app.model.Message;
import app.model.MonTicket;
import app.model.MotionMenu;
import app.model.Pagination;
import app.model.PaymentResult;
import app.model.Recommend;
import app.model.Score;
import app.model.UpdateBookList;
import app.model.User;
import app.model.UserVipInfoDetail;
import app.model.VoteMonTicket;

import app.di.ServiceLocator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import elritix.io.component.widget.BannerView;
import elritix.io.component.widget.FlowLayout;

/**
 * One callback class shared by many call sites; {@link #c} selects which body runs
 * against the captured {@link #d}.
 */
public final class a0_2 implements androidx.arch.core.util.Function, io.reactivex.functions.Function, BaseQuickAdapter.RequestLoadMoreListener,
        BannerView.OnBannerClickListener, FlowLayout.OnTagClickListener, io.reactivex.SingleOnSubscribe,
        Toolbar.OnMenuItemClickListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, io.reactivex.functions.Consumer {

  /**
   * A tag means something only within one method: 1 in apply expects a DownloadViewModel, while 1
   * in accept expects a CommentDialogFragment. A value with no case of its own falls into that
   * method's default branch.
   */
  public final int c;

  /**
   * Typed as Object because its real type depends on both the method called and the tag, so every
   * branch casts it before any use.
   */
  public final Object d;

  /**
   * The receiver comes first and the tag second; nothing here checks that they match, so a
   * mismatch only shows up when a callback fires.
   */
  public a0_2(Object obj, int i) {
    this.c = i;
    this.d = obj;
  }

  @Override
  public Object apply(Object obj) {
    // Whatever a branch throws, including a ClassCastException from a mismatched tag, reaches
    // sneakyThrow and is rethrown as the same object, so the operator calling apply sees the
    // original exception type.
    try {
      switch (this.c) {
        // Tag 1 ignores the integer beyond its null check. loadBook runs right away inside apply,
        // before anyone subscribes to the result, and only the disk-usage fetch is deferred.
        case 1: {
          DownloadViewModel viewModel = (DownloadViewModel) this.d;
          Integer it = (Integer) obj;
          Intrinsics.checkNotNullParameter(viewModel, "this$0");
          Intrinsics.checkNotNullParameter(it, "it");
          viewModel.loadBook();
          io.reactivex.Single single = viewModel.getUserRepository().fetchDiskUsage();
          // Turning the Single into a Completable drops the disk-usage value, so the caller learns
          // only that the fetch ended.
          io.reactivex.internal.operators.completable.CompletableFromSingle completable = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(single);
          // The alwaysTrue predicate turns every error into a normal completion, so a failed fetch
          // never ends the stream that flatMaps into this.
          return new io.reactivex.internal.operators.completable.CompletableOnErrorComplete(completable, io.reactivex.internal.functions.Functions.alwaysTrue());
        }
        // Tag 6 rebuilds the order. Package name, sku, purchase token and channel are copied
        // unchanged, and the fourth constructor argument is worked out here rather than taken from
        // the incoming order.
        case 6: {
          PaymentViewModel viewModel = (PaymentViewModel) this.d;
          CompleteOrder order = (CompleteOrder) obj;
          Intrinsics.checkNotNullParameter(viewModel, "this$0");
          Intrinsics.checkNotNullParameter(order, "it");
          String packageName = order.packageName;
          String sku = order.sku;
          String purchaseToken = order.purchaseToken;
          // The value is derived from the sku and channel through the purchase repository. Any
          // other field of the incoming order has no effect on it.
          String orderId = viewModel.purchaseRepository.encodeParams(sku, order.channel);
          String channel = order.channel;
          Intrinsics.checkNotNullParameter(packageName, "packageName");
          Intrinsics.checkNotNullParameter(sku, "sku");
          Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
          Intrinsics.checkNotNullParameter(channel, "channel");
          return new CompleteOrder(packageName, sku, purchaseToken, orderId, channel);
        }
        // Tag 9 takes the order from the receiver and the payment result from the stream. The
        // result is changed in place, not copied, before it is wrapped.
        case 9: {
          CompleteOrder order = (CompleteOrder) this.d;
          PaymentResult result = (PaymentResult) obj;
          Intrinsics.checkNotNullParameter(order, "$order");
          Intrinsics.checkNotNullParameter(result, "it");
          // The tip carries the order's channel, so code downstream of the Resource can read which
          // channel the payment came through.
          result.setTip(order.channel);
          return new Resource<>(result);
        }
        // Tag 11 passes the incoming string as the path to deleteFileByPath. The two side-effect
        // callbacks run with tag 0 and get the view model.
        case 11: {
          NickViewModel viewModel = (NickViewModel) this.d;
          String nickName = (String) obj;
          Intrinsics.checkNotNullParameter(viewModel, "this$0");
          Intrinsics.checkNotNullParameter(nickName, "it");
          // doOnError sits before the error is swallowed, so the view model still hears about a
          // failed delete even though the returned Completable then completes normally.
          io.reactivex.Completable completable = viewModel.getRepository().deleteFileByPath(nickName)
                  .doOnError(new MultiActionConsumer(viewModel, 0))
                  .doOnComplete(new NicknameActionRunnable(viewModel, 0));
          // Wrapping with alwaysTrue means any error from the delete becomes a completion here,
          // after the side-effect callbacks have run.
          return new io.reactivex.internal.operators.completable.CompletableOnErrorComplete(completable, io.reactivex.internal.functions.Functions.alwaysTrue());
        }
        case 12: {
          ReaderViewModel2 viewModel = (ReaderViewModel2) this.d;
          Boolean it = (Boolean) obj;
          Intrinsics.checkNotNullParameter(viewModel, "this$0");
          Intrinsics.checkNotNullParameter(it, "it");
          // The incoming boolean forces a fresh catalogue from the server for the view model's
          // current bookId; its chapters then go to the consumer and into a resource.
          io.reactivex.Single single = viewModel.bookRepository.fetchBookList(viewModel.bookId, it);
          // The consumer gets the raw catalogue with tag 3 before it is mapped, so the view
          // model's own state is updated before subscribers see the Resource.
          ReaderResultConsumer consumer = new ReaderResultConsumer(viewModel, 3);
          // Fails at once, with a NullPointerException at assembly time, if the repository hands
          // back no Single.
          Objects.requireNonNull(single);
          io.reactivex.Single mapped = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(single, consumer)
                  .map(FunctionDispatcher.LIST_RESOURCE);
          MultiCaseDispatcher errorMapper = MultiCaseDispatcher.ERROR_TO_RESULT_H;
          // When the value argument is null, the operator calls the error mapper to build the
          // replacement item. A failed fetch is then emitted as a normal value and never reaches
          // onError.
          return new io.reactivex.internal.operators.single.SingleOnErrorReturn<>(mapped, errorMapper, null);
        }
        // Tag 14 fetches sign-in info for the user id held by ServiceLocator at the time apply
        // runs, with a third argument of true. It maps the result and replaces any error with the
        // value the fallback function returns.
        case 14: {
          ReaderViewModel viewModel = (ReaderViewModel) this.d;
          Integer date = (Integer) obj;
          Intrinsics.checkNotNullParameter(viewModel, "this$0");
          Intrinsics.checkNotNullParameter(date, "date");
          io.reactivex.Single single = viewModel.getRepository().fetchSignInInfo(ServiceLocator.currentUserId(), date, true).map(b_2.p);
          ResourceMappers fallback = ResourceMappers.z;
          return new io.reactivex.internal.operators.single.SingleOnErrorReturn<>(single, fallback, null);
        }
        // Tag 15 checks the message for null and then drops it. The result wraps the captured id,
        // so downstream code learns which id the finished call was about rather than what the
        // server said.
        case 15: {
          Integer id = (Integer) this.d;
          Message message = (Message) obj;
          Intrinsics.checkNotNullParameter(id, "$id");
          Intrinsics.checkNotNullParameter(message, "it");
          return new Resource<>(id);
        }
        // Tag 18 also drops the message and returns the disk-usage source from downloadApi. The
        // second request is chained, and starts only after the first call has produced its
        // Message.
        case 18: {
          ResetPwdPresenter viewModel = (ResetPwdPresenter) this.d;
          Message message = (Message) obj;
          Intrinsics.checkNotNullParameter(viewModel, "this$0");
          Intrinsics.checkNotNullParameter(message, "it");
          return viewModel.downloadApi.fetchDiskUsage();
        }
        // Any tag without a case above ends up here and saves the list with a second argument of
        // true.
        default: {
          DialogViewModel viewModel = (DialogViewModel) this.d;
          List list = (List) obj;
          Intrinsics.checkNotNullParameter(viewModel, "this$0");
          Intrinsics.checkNotNullParameter(list, "it");
          // toIntArray unboxes each element, so a null inside the list throws a
          // NullPointerException before save is reached. An empty list gives an empty array.
          return viewModel.getRepository().save(kotlin.collections.CollectionsKt.toIntArray(list), true);
        }
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public void accept(Object obj) {
    // accept has cases 0 to 28. Any other tag reaches the default branch, which expects a
    // NickNameFragment and a User.
    switch (this.c) {
      case 0: {
        AdsDelegateViewModel viewModel = (AdsDelegateViewModel) this.d;
        ErrorNotice errorNotice = (ErrorNotice) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Tag 0 forwards the notice unchanged, so observers of the state subject get it as a
        // normal item rather than as a stream error.
        viewModel.getStateSubject().onNext(errorNotice);
        return;
      }
      case 1: {
        CommentDialogFragment fragment = (CommentDialogFragment) this.d;
        Resource resource = (Resource) obj;
        CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Tag 1 acts only on a success carrying a Score. Loading, error and a success with null
        // data all leave the dialog as it is.
        if (Intrinsics.areEqual(resource.status, ResourceStatus.SuccessStatus.INSTANCE)) {
          Score data = (Score) resource.data;
          if (data != null) {
            fragment.setScore(data.scoreInfo.getStoryDevelopment());
            // Runs after setScore so the submit button's state is worked out from the score just
            // set.
            fragment.updateSubmitButton();
          }
        }
        return;
      }
      case 2: {
        BlockUserViewModel viewModel = (BlockUserViewModel) this.d;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Tag 2 forwards the resource unchanged, whatever its status, to the user subject.
        viewModel.getUserSubject().onNext(resource);
        return;
      }
      case 3: {
        UnlockBookDialog dialog = (UnlockBookDialog) this.d;
        Resource res = (Resource) obj;
        int defaultValue = UnlockBookDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullExpressionValue(res, "it");
        // The loading flag is cleared first, for every status, so the spinner stops even for
        // statuses neither branch below handles, such as a success.
        dialog.setLoading(false);
        ResourceStatus status = res.status;
        // Only Complete counts as an unlocked book here. It records analytics for the book id with
        // the source details, runs the optional callback, opens the reader and then dismisses.
        if (Intrinsics.areEqual(status, ResourceStatus.Complete.INSTANCE)) {
          AnalyticsTracker.trackUnlockBook(String.valueOf(dialog.getMBookId()), "details");
          kotlin.jvm.functions.Function0<kotlin.Unit> onUnlockSuccess = dialog.onUnlockSuccess;
          if (onUnlockSuccess != null) {
            onUnlockSuccess.invoke();
          }
          ReaderActivity.Companion companion = ReaderActivity.Companion;
          Context requireContext = dialog.requireContext();
          Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
          // requireContext is read before dismiss is called, while the dialog is still attached.
          // requireContext throws once a fragment has no context.
          ReaderActivity.Companion.start(requireContext, dialog.getMBookId(), 0, "other", null);
          dialog.dismiss();
        } else if (status instanceof ResourceStatus.Error) {
          Context ctx = dialog.requireContext();
          Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
          ResourceStatus.Error error = (ResourceStatus.Error) res.status;
          // The message is built from the error's code and description. The error shows as a toast
          // and the dialog stays open, so the user can try again.
          String result = ErrorMessages.errorMessage(ctx, error.code, error.desc);
          ToastUtils.showToast(dialog.requireContext(), result);
        }
        return;
      }
      case 4: {
        BookDetailViewModel2 viewModel = (BookDetailViewModel2) this.d;
        ChapterPurchase purchase = (ChapterPurchase) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Tag 4 wraps the purchase in a Resource before emitting it, so the subject carries
        // Resource values rather than raw purchases.
        viewModel.getBookDetailSubject().onNext(new Resource<>(purchase));
        return;
      }
      case 5: {
        BookIndexViewModel viewModel = (BookIndexViewModel) this.d;
        User user = (User) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        return;
      }
      case 6: {
        TopFansFragment fragment = (TopFansFragment) this.d;
        Resource resource = (Resource) obj;
        TopFansFragment.Companion companion = TopFansFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(resource, "it");
        ResourceStatus status = resource.status;
        // Tag 6 handles four statuses. Success with null data does nothing: the content state and
        // the refresh spinner are both left as they were.
        if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
          List data = (List) resource.data;
          if (data != null) {
            // stateHelper is filled in after the fragment is built. Reading it before then throws
            // UninitializedPropertyAccessException, so this branch must not run before the
            // fragment's view setup.
            DefaultStateHelper stateHelper = fragment.stateHelper;
            if (stateHelper == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
              throw null;
            }
            stateHelper.showContent();
            // The controller is handed the whole list, so each success replaces what the fan list
            // shows rather than adding to it.
            fragment.getController().setData(data);
            androidx.viewbinding.ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((GiftListBinding) binding).refreshLayout.setRefreshing(false);
          }
        } else if (Intrinsics.areEqual(status, ResourceStatus.LoadStateEmpty.INSTANCE)) {
          DefaultStateHelper stateHelper = fragment.stateHelper;
          if (stateHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
            throw null;
          }
          stateHelper.showEmpty();
          androidx.viewbinding.ViewBinding binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          ((GiftListBinding) binding).refreshLayout.setRefreshing(false);
        } else if (Intrinsics.areEqual(status, ResourceStatus.LoadingStatus.INSTANCE)) {
          DefaultStateHelper stateHelper = fragment.stateHelper;
          if (stateHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
            throw null;
          }
          // Loading leaves the refresh spinner alone, and a later success, empty or error branch
          // turns it off.
          stateHelper.showLoading();
        } else if (status instanceof ResourceStatus.Error) {
          Context ctx = fragment.requireContext();
          Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
          ResourceStatus.Error error = (ResourceStatus.Error) resource.status;
          String result = ErrorMessages.errorMessage(ctx, error.code, error.desc);
          DefaultStateHelper stateHelper = fragment.stateHelper;
          if (stateHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
            throw null;
          }
          // showError runs before setErrorMessage, so the error view is visible first and then
          // gets its text. Both calls use the same helper.
          stateHelper.showError();
          DefaultStateHelper errorStateHelper = fragment.stateHelper;
          if (errorStateHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
            throw null;
          }
          errorStateHelper.setErrorMessage(result);
          androidx.viewbinding.ViewBinding binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          ((GiftListBinding) binding).refreshLayout.setRefreshing(false);
        }
        return;
      }
      case 7: {
        BaseFragment fragment = (DiscoverFragment) this.d;
        // Tag 7 never reads the boolean: every emission collapses the top panel, whether it is
        // true or false.
        Boolean visible = (Boolean) obj;
        int defaultIndex = DiscoverFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        androidx.viewbinding.ViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((HomeBinding) binding).topPanel.setExpanded(false, true);
        return;
      }
      case 8: {
        ChapterDownloadFragment fragment = (ChapterDownloadFragment) this.d;
        Pair pair = (Pair) obj;
        ChapterDownloadFragment.Companion companion = ChapterDownloadFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DefaultStateHelper stateHelper = fragment.stateHelper;
        if (stateHelper == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
          throw null;
        }
        // Tag 8 ignores the pair entirely; any emission switches the download page to its error
        // state.
        stateHelper.showError();
        return;
      }
      case 9: {
        BaseFragment fragment = (ChapterDownloadManageFragment) this.d;
        Integer index = (Integer) obj;
        ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        androidx.viewbinding.ViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView downloadList = ((DownloadListBinding) binding).downloadList;
        // A null index fails this check before scrollToPosition runs. Tag 9 moves the list so the
        // item at that index comes into view.
        Intrinsics.checkNotNullExpressionValue(index, "it");
        downloadList.scrollToPosition(index);
        return;
      }
      case 10: {
        DownloadManageViewModel viewModel = (DownloadManageViewModel) this.d;
        Recommend recommend = (Recommend) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Tag 10 forwards the recommendation unchanged to the status subject.
        viewModel.getStatusSubject().onNext(recommend);
        return;
      }
      case 11: {
        ExchangeFragment fragment = (ExchangeFragment) this.d;
        User user = (User) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(user, "it");
        androidx.viewbinding.ViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((ExchangeListBinding) binding).refresh.setRefreshing(false);
        // The title depends only on the VIP flag: a non-VIP user sees the join-member title and a
        // VIP user sees the member description.
        if (!user.getVipState()) {
          androidx.viewbinding.ViewBinding titleBinding = fragment.binding;
          Intrinsics.checkNotNull(titleBinding);
          ((ExchangeListBinding) titleBinding).toolbar.setTitle(fragment.getString(com.idealfic.app.R.string.join_member_title));
        } else {
          androidx.viewbinding.ViewBinding titleBinding = fragment.binding;
          Intrinsics.checkNotNull(titleBinding);
          ((ExchangeListBinding) titleBinding).toolbar.setTitle(fragment.getString(com.idealfic.app.R.string.mine_vip_desc));
        }
        ExchangeController exchangeController = fragment.controller;
        if (exchangeController == null) {
          Intrinsics.throwUninitializedPropertyAccessException("_controller");
          throw null;
        }
        // The controller must already be set, or an UninitializedPropertyAccessException is
        // thrown. It gets the same User that chose the title.
        exchangeController.setPrivilegeInfo(user);
        return;
      }
      case 12: {
        ExchangeViewModel viewModel = (ExchangeViewModel) this.d;
        UserVipInfoDetail detail = (UserVipInfoDetail) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Tag 12 wraps the detail in a Resource so the state subject's observers get the same
        // wrapper type as for its other values.
        viewModel.getStateSubject().onNext(new Resource<>(detail));
        return;
      }
      case 13: {
        ExclusiveFragment fragment = (ExclusiveFragment) this.d;
        Resource res = (Resource) obj;
        ExclusiveFragment.Companion companion = ExclusiveFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(res, "it");
        ResourceStatus status = res.status;
        if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
          androidx.viewbinding.ViewBinding binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          ((HomePageBinding) binding).homePageRefresh.setRefreshing(false);
          List data = (List) res.data;
          if (data != null) {
            // Leaving this labelled block early skips setHomePage but still reaches showContent
            // below. An empty result is either a cue to fetch more or an empty page to draw.
            showPage:
            {
              // Example: an empty list while the controller reports no more books calls
              // loadMoreBooks and leaves the current page alone. An empty list while more books
              // exist is drawn as an empty page, and a non-empty list is always drawn.
              if (data.isEmpty()) {
                HomeController homeController = fragment.exclusiveController;
                if (homeController == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("exclusiveController");
                  throw null;
                }
                if (!homeController.hasMoreBooks()) {
                  fragment.loadMoreBooks();
                  break showPage;
                }
              }
              HomeController homeController = fragment.exclusiveController;
              if (homeController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exclusiveController");
                throw null;
              }
              homeController.setHomePage(data);
            }
            // Reached for any non-null data, whichever path the block took. A success with null
            // data stops the refresh but leaves the state view unchanged.
            DefaultStateHelper stateHelper = fragment.mStateHelper;
            if (stateHelper == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
              throw null;
            }
            stateHelper.showContent();
          }
        } else if (Intrinsics.areEqual(status, ResourceStatus.LoadingStatus.INSTANCE)) {
          DefaultStateHelper stateHelper = fragment.mStateHelper;
          if (stateHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
            throw null;
          }
          stateHelper.showLoading();
        } else if (status instanceof ResourceStatus.Error) {
          androidx.viewbinding.ViewBinding binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          ((HomePageBinding) binding).homePageRefresh.setRefreshing(false);
          Context ctx = fragment.requireContext();
          Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
          ResourceStatus.Error error = (ResourceStatus.Error) res.status;
          // The text shown is built from the error's code and description whether it ends up in
          // the error view or in a toast.
          String result = ErrorMessages.errorMessage(ctx, error.code, error.desc);
          com.airbnb.epoxy.EpoxyController exclusiveController = fragment.exclusiveController;
          if (exclusiveController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exclusiveController");
            throw null;
          }
          // When the adapter holds no item the error message replaces the page. Any other value keeps
          // the existing content and shows a toast.
          if (exclusiveController.getAdapter().getItemCount() == 0) {
            DefaultStateHelper stateHelper = fragment.mStateHelper;
            if (stateHelper == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
              throw null;
            }
            stateHelper.setErrorMessage(result);
            DefaultStateHelper errorStateHelper = fragment.mStateHelper;
            if (errorStateHelper == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
              throw null;
            }
            errorStateHelper.showError();
          } else {
            ToastUtils.showToast(fragment.requireContext(), result);
          }
        }
        return;
      }
      case 14: {
        FeedBackDetailFragment fragment = (FeedBackDetailFragment) this.d;
        Resource resource = (Resource) obj;
        FeedBackDetailFragment.Companion companion = FeedBackDetailFragment.Companion;
        // Tag 14 checks the fragment with Objects.requireNonNull rather than the Kotlin parameter
        // check used elsewhere. Either way a null receiver throws a NullPointerException.
        Objects.requireNonNull(fragment);
        ResourceStatus status = resource.status;
        if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
          DefaultStateHelper stateHelper = fragment.stateHelper;
          if (stateHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
            throw null;
          }
          stateHelper.showContent();
          List userFeedBacks = (List) resource.data;
          if (userFeedBacks != null) {
            androidx.viewbinding.ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // An active pull-to-refresh means this page is the first one, so the items replace the
            // adapter's data. Otherwise they are added to the end as the next page.
            if (((FeedDetailBinding) binding).feedDetailRefresh.isRefreshing()) {
              androidx.viewbinding.ViewBinding refreshBinding = fragment.binding;
              Intrinsics.checkNotNull(refreshBinding);
              ((FeedDetailBinding) refreshBinding).feedDetailRefresh.setRefreshing(false);
              fragment.adapter.setNewData(fragment.buildItems(userFeedBacks, true));
            } else {
              BaseQuickAdapter baseQuickAdapter = fragment.adapter;
              // The second argument is true only when the adapter is still empty. For example, the
              // first page loaded without a refresh passes true, and every later page passes
              // false.
              baseQuickAdapter.addData(fragment.buildItems(userFeedBacks, baseQuickAdapter.getData().isEmpty()));
              fragment.adapter.notifyDataSetChanged();
            }
          }
          // Called on every success, even when the data is null, so the adapter's load-more footer
          // leaves its loading state.
          fragment.adapter.loadMoreComplete();
        } else if (!Intrinsics.areEqual(status, ResourceStatus.LoadingStatus.INSTANCE)) {
          if (Intrinsics.areEqual(status, ResourceStatus.Complete.INSTANCE)) {
            DefaultStateHelper stateHelper = fragment.stateHelper;
            if (stateHelper == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
              throw null;
            }
            stateHelper.showContent();
            androidx.viewbinding.ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((FeedDetailBinding) binding).feedDetailRefresh.setRefreshing(false);
          } else if (status instanceof ResourceStatus.Error) {
            androidx.viewbinding.ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((FeedDetailBinding) binding).feedDetailRefresh.setRefreshing(false);
            // When items are already shown, an error only stops the refresh and the existing list
            // stays on screen. The full error view appears only for an empty adapter.
            if (fragment.adapter.getData().isEmpty()) {
              DefaultStateHelper stateHelper = fragment.stateHelper;
              if (stateHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                throw null;
              }
              stateHelper.showError();
            }
          }
        }
        return;
      }
      case 15: {
        SubmitFeedBackFragment fragment = (SubmitFeedBackFragment) this.d;
        Message message = (Message) obj;
        SubmitFeedBackFragment.Companion companion = SubmitFeedBackFragment.Companion;
        Objects.requireNonNull(fragment);
        // Tag 15 treats only code 200 as success. Any other code shows the server's description
        // and keeps the screen open for another try.
        if (message.code == 200) {
          ToastUtils.showToast(fragment.requireContext(),
                  fragment.getString(fragment.reply ? com.idealfic.app.R.string.feed_back_reply_success
                          : com.idealfic.app.R.string.feed_back_success));
          // -1 is Activity.RESULT_OK, so the activity that launched this screen sees a success
          // before this one finishes.
          fragment.requireActivity().setResult(-1);
          fragment.requireActivity().finish();
        } else {
          ToastUtils.showToast(fragment.requireContext(), message.desc);
        }
        return;
      }
      case 16: {
        // Tag 16 ignores the Unit value, and each emission opens the search screen from the
        // fragment's context.
        Fragment fragment = (GenreFragment) this.d;
        kotlin.Unit unit = (kotlin.Unit) obj;
        int initialPosition = GenreFragment.INITIAL_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SearchActivity.Companion companion = SearchActivity.Companion;
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        companion.start(requireContext);
        return;
      }
      case 17: {
        GiftsPackVoteFragmentDialog dialog = (GiftsPackVoteFragmentDialog) this.d;
        Resource resource = (Resource) obj;
        GiftsPackVoteFragmentDialog.Companion companion = GiftsPackVoteFragmentDialog.Companion;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        ResourceStatus status = resource.status;
        // Unlike the other branches, tag 17 matches success with instanceof rather than equality
        // with the INSTANCE singleton.
        if (status instanceof ResourceStatus.SuccessStatus) {
          if ((VoteMonTicket) resource.data != null) {
            OnSendGiftSuccessListener sendGiftSuccessListener = dialog.onSendGiftSuccessListener;
            if (sendGiftSuccessListener != null) {
              sendGiftSuccessListener.onSendGiftSuccess();
            }
            String bookId = String.valueOf(dialog.getBookId());
            Intrinsics.checkNotNullExpressionValue(dialog.getSourcePage(), "source");
            AnalyticsTracker analytics = AnalyticsTracker.INSTANCE;
            Intrinsics.checkNotNullParameter(bookId, "bookId");
          }
          // Reached for any success, so the dialog closes even when the data is null and the
          // success listener was not called.
          dialog.dismiss();
        } else if (status instanceof ResourceStatus.Error) {
          // The dialog stays open on error, so the user can try the vote again after reading the
          // toast.
          Context toastContext = dialog.requireContext();
          Context requireContext = dialog.requireContext();
          Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
          ResourceStatus.Error error = (ResourceStatus.Error) resource.status;
          ToastUtils.showToast(toastContext, ErrorMessages.errorMessage(requireContext, error.code, error.desc));
        }
        return;
      }
      case 18: {
        GiftsPackVoteViewModel viewModel = (GiftsPackVoteViewModel) this.d;
        MonTicket ticket = (MonTicket) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Tag 18 forwards the ticket unchanged to the info subject.
        viewModel.getInfoSubject().onNext(ticket);
        return;
      }
      case 19: {
        GiftWallViewModel viewModel = (GiftWallViewModel) this.d;
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Tag 19 ignores the error's details; any throwable just moves the page state to ERROR.
        viewModel.getPageStateSubject().onNext(PageState.ERROR);
        return;
      }
      case 20: {
        HomeFragment fragment = (HomeFragment) this.d;
        Resource res = (Resource) obj;
        int defaultValue = HomeFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(res, "it");
        LoadMoreRecyclerViewScrollListener loadMoreListener = fragment.loadMoreListener;
        if (loadMoreListener == null) {
          Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
          throw null;
        }
        // Tag 20 clears the load-more flag first, for every status, so the next scroll can trigger
        // a new request whatever this one's outcome.
        loadMoreListener.setIsLoadMore(false);
        ResourceStatus status = res.status;
        if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
          List data = (List) res.data;
          if (data != null) {
            HomeController homeController = fragment.homeController;
            if (homeController == null) {
              Intrinsics.throwUninitializedPropertyAccessException("homeController");
              throw null;
            }
            String string = fragment.getString(com.idealfic.app.R.string.you_may_also_like);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.you_may_also_like)");
            // New books are added under the you-may-also-like heading, so each page grows the home
            // list instead of replacing it.
            homeController.addMoreBooks(new UpdateBookList(string, data));
          }
        } else if (Intrinsics.areEqual(status, ResourceStatus.Complete.INSTANCE)) {
          LoadMoreRecyclerViewScrollListener endedListener = fragment.loadMoreListener;
          if (endedListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
            throw null;
          }
          // Complete means there are no more pages. Turning off hasMoreData stops the scroll
          // listener from asking again, and the controller shows the ended footer.
          endedListener.setHasMoreData(false);
          HomeController homeController = fragment.homeController;
          if (homeController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeController");
            throw null;
          }
          homeController.showLoadMoreEnded();
        } else if (status instanceof ResourceStatus.Error) {
          HomeController homeController = fragment.homeController;
          if (homeController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeController");
            throw null;
          }
          // An error shows a failed footer but leaves hasMoreData as it was, so a later scroll can
          // request the same page again.
          homeController.showLoadMoreFailed();
        }
        return;
      }
      case 21: {
        TagBookViewModel viewModel = (TagBookViewModel) this.d;
        Resource res = (Resource) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Tag 21 emits the result before the page is updated, so subscribers reacting to it still
        // see the old page value.
        viewModel.getBookResults().onNext(res);
        // The page falls back to 0 when there is no pagination or no next page. For example, a
        // next of 3 gives page 3, while a null next or null data gives 0.
        int page = 0;
        Pagination pagination = (Pagination) res.data;
        if (pagination != null) {
          Integer nextPage = pagination.next;
          if (nextPage != null) {
            page = nextPage;
          }
        }
        viewModel.setPage(page);
        return;
      }
      case 22: {
        EmailVerifyCodeViewModel viewModel = (EmailVerifyCodeViewModel) this.d;
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        PublishSubject<Message> actionSubject = viewModel.actionSubject;
        Intrinsics.checkNotNullExpressionValue(error, "it");
        // Tag 22 converts the throwable twice, once for the code and once for the description. The
        // pair then goes out as an ordinary Message on the action subject.
        int code = ToastUtils.toApiError(error).getCode();
        String desc = ToastUtils.toApiError(error).getDesc();
        actionSubject.onNext(new Message(code, desc));
        return;
      }
      case 23: {
        CompleteOrder order = (CompleteOrder) this.d;
        PaymentResult result = (PaymentResult) obj;
        Intrinsics.checkNotNullParameter(order, "$it");
        // Tag 23 only sets the tip on the result in place and emits nothing, so any effect depends
        // on whoever holds the same result object.
        result.setTip(order.channel);
        return;
      }
      case 24: {
        RatingViewModel viewModel = (RatingViewModel) this.d;
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        io.reactivex.subjects.BehaviorSubject<Resource<ActOperation>> errorSubject = viewModel.errorSubject;
        int code = androidx.appcompat.widget.h_2.c(error, "it", error);
        String desc = androidx.appcompat.widget.j_2.e(error, "desc");
        // Tag 24 wraps the failure in an Error status and emits it as a Resource on the error
        // subject, so observers get it as a value and their subscription stays alive.
        ResourceStatus.Error status = new ResourceStatus.Error(code, desc);
        errorSubject.onNext(new Resource<>(status));
        return;
      }
      case 25: {
        PaymentViewModel viewModel = (PaymentViewModel) this.d;
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        io.reactivex.subjects.BehaviorSubject<Resource<List<SkuWrapper>>> productsSubject = viewModel.productsSubject;
        int code = androidx.appcompat.widget.h_2.c(error, "it", error);
        String desc = androidx.appcompat.widget.j_2.e(error, "desc");
        // Tag 25 does the same for the products subject, so the product list observers see the
        // failure as a Resource in place of a product list.
        ResourceStatus.Error status = new ResourceStatus.Error(code, desc);
        productsSubject.onNext(new Resource<>(status));
        return;
      }
      case 26: {
        PremiumListFragment fragment = (PremiumListFragment) this.d;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(resource, "it");
        ResourceStatus status = resource.status;
        // Tag 26 handles four statuses in turn: loading, then complete, then success, then error.
        if (Intrinsics.areEqual(status, ResourceStatus.LoadingStatus.INSTANCE)) {
          DefaultStateHelper stateHelper = fragment.stateHelper;
          if (stateHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
            throw null;
          }
          stateHelper.showLoading();
        } else if (Intrinsics.areEqual(status, ResourceStatus.Complete.INSTANCE)) {
          // For Complete, an empty adapter shows the empty view and any existing items show the
          // content view.
          if (fragment.adapter.getData().isEmpty()) {
            DefaultStateHelper stateHelper = fragment.stateHelper;
            if (stateHelper == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
              throw null;
            }
            stateHelper.showEmpty();
          } else {
            DefaultStateHelper stateHelper = fragment.stateHelper;
            if (stateHelper == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
              throw null;
            }
            stateHelper.showContent();
          }
          PremiumListBinding binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          binding.refreshLayout.setRefreshing(false);
          fragment.adapter.loadMoreComplete();
          // Complete means the last page has been reached, so load-more is turned off after the
          // footer is marked done.
          fragment.adapter.setEnableLoadMore(false);
        } else if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
          List list = (List) resource.data;
          if (list != null) {
            // An adapter that is loading means this result answers a load-more, so the items are
            // added. Otherwise they replace the list, as after a refresh or first load.
            if (fragment.adapter.isLoading()) {
              fragment.adapter.addData(list);
            } else {
              fragment.adapter.setNewData(list);
            }
          }
          PremiumListBinding binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          binding.refreshLayout.setRefreshing(false);
          fragment.adapter.loadMoreComplete();
          DefaultStateHelper stateHelper = fragment.stateHelper;
          if (stateHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
            throw null;
          }
          stateHelper.showContent();
        } else if (status instanceof ResourceStatus.Error) {
          Context requireContext = fragment.requireContext();
          Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
          ResourceStatus.Error error = (ResourceStatus.Error) resource.status;
          String s = ErrorMessages.errorMessage(requireContext, error.code, error.desc);
          // With no items, the error takes over the page through the state helper. With items
          // already shown, only a toast appears and the list stays.
          if (fragment.adapter.getData().size() == 0) {
            DefaultStateHelper stateHelper = fragment.stateHelper;
            if (stateHelper == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
              throw null;
            }
            stateHelper.setErrorMessage(s);
            DefaultStateHelper errorStateHelper = fragment.stateHelper;
            if (errorStateHelper == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
              throw null;
            }
            errorStateHelper.showError();
          } else {
            ToastUtils.showToast(fragment.getContext(), s);
          }
          // loadMoreFail runs in both cases, so the footer offers a retry rather than spinning
          // forever.
          fragment.adapter.loadMoreFail();
          PremiumListBinding binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          binding.refreshLayout.setRefreshing(false);
        }
        return;
      }
      case 27: {
        ProfileFragment fragment = (ProfileFragment) this.d;
        List list = (List) obj;
        ProfileFragment.Companion companion = ProfileFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        return;
      }
      case 28: {
        ProfileViewModel viewModel = (ProfileViewModel) this.d;
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Tag 28 ignores the throwable's content; any error asks for a reload by emitting a new
        // Object on the reload subject.
        viewModel.reloadSubject.onNext(new Object());
        return;
      }
      default: {
        BaseFragment fragment = (NickNameFragment) this.d;
        User user = (User) obj;
        int initialValue = NickNameFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        androidx.viewbinding.ViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((ExNickNameBinding) binding).exNickName.setText(user.nick);
        return;
      }
    }
  }

  @Override
  public void onBannerClick(int position, Object banner) {
    // Ignores the tag, so any instance used as a banner listener must capture a
    // HomeBannerItemWithoutText.
    HomeBannerItemWithoutText item = (HomeBannerItemWithoutText) this.d;
    Intrinsics.checkNotNullParameter(item, "this$0");
    kotlin.jvm.functions.Function3 listener = item.getVisibleChangeListener();
    if (listener != null) {
      // The listener gets the banner at the clicked position, the position shifted by
      // positionOffset, and a flag that is true unless lastState is 6. For example, a click at 2
      // with an offset of 1 reports 3. With no listener set, the click does nothing.
      listener.invoke(item.getBanners().get(position), position + item.positionOffset, item.lastState != 6);
    }
  }

  @Override
  public void subscribe(io.reactivex.SingleEmitter emitter) {
    // Ignores the tag, so the receiver must be a BookListViewModel.
    BookListViewModel viewModel = (BookListViewModel) this.d;
    Intrinsics.checkNotNullParameter(viewModel, "this$0");
    // getBooks is called when each subscriber subscribes, not when this object is built, so each
    // subscriber gets the list as it is at that moment.
    emitter.onSuccess(viewModel.getBooks());
  }

  @Override
  public void onTagClick(View parent, View view, int position) {
    // The catch is needed because JSONObject.put declares a checked JSONException, which
    // onTagClick cannot declare itself.
    try {
      switch (this.c) {
        case 4:
          // Tag 4 hands the clicked child view to FilterLayout, and the default branch does the
          // same for SearchFilterLayout.
          FilterLayout.onStatusItemClick((FilterLayout) this.d, view);
          return;
        case 16: {
          SearchHintFragment searchHintFragment = (SearchHintFragment) this.d;
          SearchHintFragment.Companion companion = SearchHintFragment.Companion;
          Intrinsics.checkNotNullParameter(searchHintFragment, "this$0");
          // position indexes suggestionList directly, so the flow layout's children must be in the
          // same order as that list.
          Object hotKeyword = searchHintFragment.suggestionList.get(position);
          Intrinsics.checkNotNullExpressionValue(hotKeyword, "mHotKeywords[position]");
          String key = (String) hotKeyword;
          // The keyword goes out as a history event on the default EventBus, so whoever subscribes
          // there runs the search.
          org.greenrobot.eventbus.EventBus.getDefault().post(SearchActivity.HistoryEvent.EVENT.setKeyword(key));
          AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
          JSONObject properties = new JSONObject();
          properties.put("keyword", key);
          properties.put("index", position);
          SensorsDataAPI sensorsApi = AnalyticsTracker.sensorsDataApi;
          // The tracking event is skipped when the analytics API has not been set, but the search
          // event above has already been posted.
          if (sensorsApi != null) {
            sensorsApi.track("trending_keyword_click", properties);
          }
          return;
        }
        default:
          SearchFilterLayout.onStatusClick((SearchFilterLayout) this.d, view);
          return;
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    // Ignores the tag. The position indexes the adapter's data, so an item outside that list
    // throws IndexOutOfBoundsException.
    SubscribeRecordFragment subscribeRecordFragment = (SubscribeRecordFragment) this.d;
    int zero = SubscribeRecordFragment.ZERO;
    Intrinsics.checkNotNullParameter(subscribeRecordFragment, "this$0");
    CostBook book = (CostBook) subscribeRecordFragment.getAdapter().getData().get(i);
    Intrinsics.stringPlus(">>>>>>>>>>>>>book.entireSubscription:>", book.entireSubscription);
    // Books bought as a whole do nothing on click; only books bought chapter by chapter open the
    // chapter subscription screen for their id.
    if (!book.entireSubscription) {
      ChapterSubscribeActivity.Companion companion = ChapterSubscribeActivity.Companion;
      Context requireContext = subscribeRecordFragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
      int bookId = book.bookId;
      Intent intent = new Intent(requireContext, ChapterSubscribeActivity.class);
      intent.putExtra("book_id", bookId);
      requireContext.startActivity(intent);
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    switch (this.c) {
      case 8: {
        Fragment mineFragment = (MineFragment) this.d;
        int defaultValue = MineFragment.defaultValue;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        Object item = baseQuickAdapter.getData().get(i);
        // Tag 8 navigates only for MotionMenu items, using their deep link with the source mine.
        // Clicks on any other item type are ignored.
        if (item instanceof MotionMenu) {
          UrlNavigator navigator = new UrlNavigator();
          Context requireContext = mineFragment.requireContext();
          Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
          navigator.navigate(requireContext, ((MotionMenu) item).deepLink, "mine");
        }
        return;
      }
      default: {
        ReaderFragment readerFragment = (ReaderFragment) this.d;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(readerFragment, "this$0");
        BaseQuickAdapter bookmarkAdapter = readerFragment.mBookmarkAdapter;
        if (bookmarkAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBookmarkAdapter");
          throw null;
        }
        // The default branch gets the clicked bookmark through getItem, and the non-null check
        // fails with an exception if the adapter has no item at that position.
        Object item = bookmarkAdapter.getItem(i);
        Intrinsics.checkNotNull(item);
        Bookmark bookmark = (Bookmark) item;
        androidx.viewbinding.ViewBinding binding = readerFragment.binding;
        Intrinsics.checkNotNull(binding);
        ((ReaderBinding) binding).readerDrawerLayout.close();
        // currentChapterId is set on getViewModel before openChapter runs on readerViewModel, so
        // the first view model already holds the new chapter when the second starts loading it.
        readerFragment.getViewModel().currentChapterId = bookmark.chapterId;
        readerFragment.readerViewModel().openChapter(bookmark.chapterId, bookmark.chapterPosition, false);
        return;
      }
    }
  }

  @Override
  public void onLoadMoreRequested() {
    switch (this.c) {
      case 2: {
        UserFeedBackFragment userFeedFragment = (UserFeedBackFragment) this.d;
        UserFeedBackFragment.Companion companion = UserFeedBackFragment.Companion;
        Intrinsics.checkNotNullParameter(userFeedFragment, "this$0");
        // Tag 2 uses the number of items already loaded as the offset for the next page. For
        // example, 20 shown items request loadPage(20).
        userFeedFragment.getViewModel().loadPage(userFeedFragment.adapter.getData().size());
        return;
      }
      case 10: {
        PremiumListFragment premiumFragment = (PremiumListFragment) this.d;
        Intrinsics.checkNotNullParameter(premiumFragment, "this$0");
        // Tag 10 leaves paging state to the view model and passes no offset.
        premiumFragment.getViewModel().loadMore();
        return;
      }
      default: {
        ChapterSubscribeFragment chapterSubFragment = (ChapterSubscribeFragment) this.d;
        int zero = ChapterSubscribeFragment.ZERO;
        Intrinsics.checkNotNullParameter(chapterSubFragment, "this$0");
        List data = chapterSubFragment.getAdapter().getData();
        Intrinsics.checkNotNullExpressionValue(data, "mAdapter.data");
        // The default branch works like tag 2: the current count of adapter items becomes the next
        // page's offset.
        chapterSubFragment.getViewModel().loadPage(data.size());
        return;
      }
    }
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    // Ignores the tag. Returning false always tells the toolbar the click was not handled here,
    // whatever NotificationFragment did with it.
    NotificationFragment.onMenuItemClick((NotificationFragment) this.d, menuItem);
    return false;
  }

  // Rethrows checked exceptions from callbacks whose interfaces do not declare them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the Throwable is thrown as it is, with no
    // wrapping. The RuntimeException return type only lets callers write throw in front of the
    // call.
    throw (T) thrown;
  }
}
