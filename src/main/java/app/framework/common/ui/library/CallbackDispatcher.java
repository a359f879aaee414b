/*
 * Routes values emitted by RxJava streams to handlers for several screens. Each instance pairs a
 * receiver object with an integer kind, and accept switches on that kind to cast both the receiver
 * and the emitted value before acting. Kinds 0 to 28 each have their own case, and any other kind
 * falls to the default case. Many cases republish the value on a subject owned by a view model,
 * placing the dispatcher between a data stream and that view model's observers. The rest drive
 * fragment or activity views directly, including login results, ranking list paging, bulk unlock
 * buttons, search suggestions and email error display. Properties read here are checked first, and
 * a missing one throws UninitializedPropertyAccessException naming it, so each receiver must be
 * fully set up before its stream emits.
 */
package app.framework.common.ui.library;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.framework.common.BaseFragment;
import app.framework.common.ui.home.ItemSensorData;
import app.framework.common.ui.home.SensorReportViewModel;
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import app.framework.common.ui.login.LoginFragment;
import app.framework.common.ui.login.SocialLoginViewModel;
import app.framework.common.ui.login.email.EmailVerifyCodeViewModel;
import app.framework.common.ui.main.MainFragment;
import app.framework.common.ui.main.MainViewModel;
import app.framework.common.ui.mine.RatingViewModel;
import app.framework.common.ui.payment.CompleteOrder;
import app.framework.common.ui.payment.PaymentViewModel;
import app.framework.common.ui.payment.premium.PremiumViewModel;
import app.framework.common.ui.profile.ProfileEvent;
import app.framework.common.ui.profile.ProfileViewModel;
import app.framework.common.ui.profile.nickname.NickViewModel;
import app.framework.common.ui.ranking.RankingController;
import app.framework.common.ui.ranking.RankingFragment;
import app.framework.common.ui.reader.BatchSubscribeFragment;
import app.framework.common.ui.reader.ChapterViewModel;
import app.framework.common.ui.reader.ReaderPreloadViewModel;
import app.framework.common.ui.reader.dialog.comment.CommentsViewModel;
import app.framework.common.ui.reader.end.EndFragment;
import app.framework.common.ui.reader.end.EndPageViewModel;
import app.framework.common.ui.reading_preference.ReadingPreferenceFragment;
import app.framework.common.ui.rewards.MissionController;
import app.framework.common.ui.rewards.RewardsFragment;
import app.framework.common.ui.search.BooksByNameController;
import app.framework.common.ui.search.SearchActivity;
import app.framework.common.ui.search.hint.SearchHintFragment;
import app.framework.common.ui.search.hint.SearchHintViewModel;
import app.framework.common.ui.search.result.SearchItemClickListener;
import app.framework.common.ui.search.result.SearchResultFragment;
import app.framework.common.ui.search.result.SearchResultGridDecoration;
import app.framework.common.ui.settings.account.AccountSettingViewModel;
import app.framework.common.ui.settings.email.EmailState;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailViewModel;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailViewModel;
import app.framework.common.widgets.DefaultStateHelper;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.elritix.common.exception.ResolvedErrorException;
import com.elritix.domain.model.RankingSelect;

import app.ui.binding.BindEmailBinding;
import app.ui.binding.BulkUnlockBinding;
import app.ui.binding.MainBinding;
import app.ui.binding.RankingFragmentBinding;
import app.ui.binding.SearchBinding;
import app.ui.binding.SearchBooksBinding;
import app.ui.binding.VerifyCodeBinding;

import app.di.ServiceLocator;
import app.dialog.LoadingDialog;
import errors.ErrorMessages;
import io.reactivex.functions.Consumer;

import group.deny.app.analytics.Analytics;
import group.deny.app.analytics.AnalyticsTracker;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

import app.model.AccountList;
import app.model.ActOperationList;
import app.model.BatchSubscribeInfo;
import app.model.Message;
import app.model.PaymentResult;
import app.model.Recommend;
import app.model.User;
import app.model.UserBadge;

import app.navigation.UrlNavigator;

import org.json.JSONException;
import org.json.JSONObject;

import app.resource.Resource;
import resource.ResourceStatus;

import app.search.model.SearchBook;
import app.search.model.SearchHotBook;

import util.ToastUtils;

import androidx.viewbinding.ViewBinding;

/**
 * Rx consumer shared by several screens; {@code kind} selects the handler that runs on {@code target}.
 */
public final class CallbackDispatcher implements Consumer {
    /**
     * Receiver the chosen case acts on. Its runtime type must match the cast in that case, for
     * example a LoginFragment for kind 1, otherwise accept throws ClassCastException on the first
     * emission.
     */
    public final Object target;
    /**
     * Selects the case in accept. It is fixed at construction, so one instance always runs the
     * same handler; values outside 0 to 28 select the default case.
     */
    public final int kind;

    /**
     * Each call casts value to the type its case expects, so the stream feeding an instance must
     * emit exactly that type. Cases that change visibility, text, alpha or enabled state on
     * Android views need delivery on the main thread. A runtime exception thrown inside a case
     * leaves accept unchanged.
     */
    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                final BookListViewModel viewModel = (BookListViewModel) target;
                final List list = (List) value;
                // Kotlin's parameter check throws NullPointerException when target is null, before
                // the list reaches the view model's result subject. The same check opens most
                // cases below.
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.resultSubject.onNext(list);
                break;
            }
            case 1: {
                final LoginFragment fragment = (LoginFragment) target;
                final Resource result = (Resource) value;
                int initialState = LoginFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "it");
                // Only loading, success and error statuses are handled; any other status leaves
                // the login screen as it is.
                Object status = result.status;
                if (Intrinsics.areEqual(status, ResourceStatus.LoadingStatus.INSTANCE)) {
                    LoadingDialog loadingDialog = fragment.loadingDialog;
                    if (loadingDialog != null) {
                        String string = fragment.getString(R.string.sign_in_signing);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sign_in_signing)");
                        // The sign-in text is stored on the dialog before show is called, so the
                        // dialog opens with that message.
                        loadingDialog.pendingMessage = string;
                        LoadingDialog shownDialog = fragment.loadingDialog;
                        if (shownDialog != null) {
                            shownDialog.show();
                            break;
                        } else {
                            // The helper always throws UninitializedPropertyAccessException naming
                            // mLoadingDialog, so the throw after it is never reached. The same
                            // pattern recurs below for other properties that must be set before
                            // use.
                            Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                    // On success the dialog is dismissed first. The toast, analytics flush and
                    // user login tracking then run before any navigation leaves the screen.
                    LoadingDialog loadingDialog = fragment.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        // requireContext throws IllegalStateException if the fragment is no longer
                        // attached, so this result must arrive while the fragment is attached.
                        ToastUtils.show(fragment.requireContext(), fragment.getString(R.string.sign_in_successful));
                        Analytics.flush();
                        // Only confirms that the view model is non-null; the returned value is not
                        // kept.
                        Objects.requireNonNull(fragment.getViewModel());
                        // Login tracking needs a stored user. With no user, the tracking step is
                        // skipped and the rest of the success path still runs.
                        User userInfo = ServiceLocator.getUserInfo();
                        if (userInfo != null) {
                            AnalyticsTracker.login(userInfo.id);
                        }
                        // data carries a Pair of a Boolean and a login type string. When data is
                        // null, neither the register event nor the login event is sent.
                        Pair pair = (Pair) result.data;
                        if (pair != null) {
                            // A true first element sends a register event straight to the Sensors
                            // Data SDK, with login_type and success set to true. A false first
                            // element goes through trackLogin with the screen's source instead.
                            // For example, Pair(true, t) records register with login_type t.
                            if (((Boolean) pair.getFirst()).booleanValue()) {
                                String loginType = (String) pair.getSecond();
                                final AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                                Intrinsics.checkNotNullParameter(loginType, "loginType");
                                final JSONObject properties = new JSONObject();
                                // JSONObject.put declares JSONException, which it throws for a
                                // null key or a non-finite number. The exception is rethrown
                                // unchanged through sneakyThrow rather than being wrapped.
                                try {
                                    properties.put("login_type", loginType);
                                    properties.put("success", true);
                                } catch (JSONException e) {
                                    throw sneakyThrow(e);
                                }
                                final SensorsDataAPI sensorsDataApi = AnalyticsTracker.sensorsDataApi;
                                // When the SDK reference is null, the register event is dropped
                                // without any error.
                                if (sensorsDataApi != null) {
                                    sensorsDataApi.track("register", properties);
                                }
                            } else {
                                String loginType = (String) pair.getSecond();
                                String source = fragment.getSource();
                                Intrinsics.checkNotNullExpressionValue(source, "source");
                                AnalyticsTracker.trackLogin(loginType, true, source, null);
                            }
                        }
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        kotlinx.coroutines.d0_2.f(context);
                        // -1 is Activity.RESULT_OK. It is set before leaving so that the calling
                        // activity sees a successful login.
                        fragment.requireActivity().setResult(-1);
                        String loginUri = fragment.getLoginUri();
                        Intrinsics.checkNotNullExpressionValue(loginUri, "loginUri");
                        // A blank or empty login URI means there is no follow-up destination.
                        // Otherwise the URI is opened with the screen's source before the fragment
                        // closes.
                        if (!kotlin.text.StringsKt.isBlank(loginUri)) {
                            UrlNavigator urlNavigator = new UrlNavigator();
                            Context navigatorContext = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(navigatorContext, "requireContext()");
                            String targetUri = fragment.getLoginUri();
                            Intrinsics.checkNotNullExpressionValue(targetUri, "loginUri");
                            String source = fragment.getSource();
                            Intrinsics.checkNotNullExpressionValue(source, "source");
                            urlNavigator.navigate(navigatorContext, targetUri, source);
                        }
                        // With the skip option shown, the fragment leaves by popping the
                        // activity's back stack. Otherwise it goes through the activity's back
                        // handling.
                        if (fragment.getShowSkip()) {
                            // popBackStack only enqueues the pop in the fragment manager, so the
                            // fragment is removed after this callback returns.
                            fragment.requireActivity().getSupportFragmentManager().popBackStack();
                            break;
                        } else {
                            fragment.requireActivity().onBackPressed();
                            break;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                        throw null;
                    }
                } else if (status instanceof ResourceStatus.Error) {
                    LoadingDialog loadingDialog = fragment.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        Object errorStatus = result.status;
                        // ErrorMessages turns the error code and server message into display text
                        // using the context. The ranking, end page, reading preference and
                        // change-email cases resolve errors the same way.
                        String errorMessage = ErrorMessages.getErrorMessage(context, ((ResourceStatus.Error) errorStatus).code, ((ResourceStatus.Error) errorStatus).message);
                        ToastUtils.show(fragment.requireContext(), errorMessage);
                        int code = ((ResourceStatus.Error) result.status).code;
                        // Codes -1 and -2 get the prefix n~ and every other code gets s~, followed
                        // by the code itself. For example, -2 gives n~-2, -1 gives n~-1 and 401
                        // gives s~401.
                        String failReason = code != -2 ? code != -1 ? Intrinsics.stringPlus("s~", Integer.valueOf(code)) : Intrinsics.stringPlus("n~", Integer.valueOf(code)) : Intrinsics.stringPlus("n~", Integer.valueOf(code));
                        Pair pair = (Pair) result.data;
                        // Without a Pair in data, the failure is only shown to the user and is not
                        // tracked.
                        if (pair != null) {
                            String loginType = (String) pair.getSecond();
                            String source = fragment.getSource();
                            Intrinsics.checkNotNullExpressionValue(source, "source");
                            AnalyticsTracker.trackLogin(loginType, false, source, failReason);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                        throw null;
                    }
                }
                break;
            }
            case 2: {
                final SocialLoginViewModel viewModel = (SocialLoginViewModel) target;
                final Resource result = (Resource) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The login result is republished unchanged, so observers of the view model
                // receive the same status and data this stream produced.
                viewModel.getLoginResult().onNext(result);
                break;
            }
            case 3: {
                final EmailVerifyCodeViewModel viewModel = (EmailVerifyCodeViewModel) target;
                final Boolean loading = (Boolean) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Forwards the loading flag as is on the view model's loading subject.
                viewModel.loadingSubject.onNext(loading);
                break;
            }
            case 4: {
                // The target must be a MainFragment. It is held as BaseFragment only to read its
                // view binding.
                final BaseFragment fragment = (MainFragment) target;
                final Boolean visible = (Boolean) value;
                int defaultIndex = MainFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final ViewBinding binding = fragment.binding;
                // Throws NullPointerException when the binding is null, so this must run while the
                // fragment's view exists.
                Intrinsics.checkNotNull(binding);
                final View view = ((MainBinding) binding).mainHomeNavigation;
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                // 0 is View.VISIBLE and 8 is View.GONE. Hiding therefore removes the navigation
                // view from layout instead of leaving empty space.
                view.setVisibility(visible.booleanValue() ? 0 : 8);
                break;
            }
            case 5: {
                final MainViewModel viewModel = (MainViewModel) target;
                final UserBadge badge = (UserBadge) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The badge is republished unchanged on the view model's channel subject.
                viewModel.channelSubject.onNext(badge);
                break;
            }
            case 6: {
                final CompleteOrder order = (CompleteOrder) target;
                final PaymentResult paymentResult = (PaymentResult) value;
                Intrinsics.checkNotNullParameter(order, "$it");
                // Copies the order's channel into the payment result through setTip, changing the
                // emitted object in place. The method returns nothing.
                paymentResult.setTip(order.channel);
                break;
            }
            case 7: {
                final RatingViewModel viewModel = (RatingViewModel) target;
                final List items = (List) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The rating items go on the view model's items subject unchanged.
                viewModel.itemsSubject.onNext(items);
                break;
            }
            case 8: {
                final PaymentViewModel viewModel = (PaymentViewModel) target;
                final ActOperationList operations = (ActOperationList) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The operation list goes on the page state subject unchanged.
                viewModel.pageStateSubject.onNext(operations);
                break;
            }
            case 9: {
                final PremiumViewModel viewModel = (PremiumViewModel) target;
                final Resource result = (Resource) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The premium page result is republished unchanged, whatever its status.
                viewModel.pagesSubject.onNext(result);
                break;
            }
            case 10: {
                final ProfileViewModel viewModel = (ProfileViewModel) target;
                final Throwable throwable = (Throwable) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
                // The throwable is resolved into a code and description. These become a
                // ProfileEvent.Error on the event subject, so observers receive an error event
                // rather than the raw exception.
                ResolvedErrorException error = ToastUtils.toResolvedError(throwable);
                viewModel.eventSubject.onNext(new ProfileEvent.Error(error.getCode(), error.getDesc()));
                break;
            }
            case 11: {
                final NickViewModel viewModel = (NickViewModel) target;
                final User user = (User) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The user is republished on the nickname view model's user info subject.
                viewModel.userInfoSubject.onNext(user);
                break;
            }
            case 12: {
                final RankingFragment fragment = (RankingFragment) target;
                final Resource result = (Resource) value;
                // Unlike most cases, the fragment itself is not null-checked here. A null
                // loadMoreListener skips every branch and reaches the throw after this block.
                final LoadMoreRecyclerViewScrollListener loadMoreListener = fragment.loadMoreListener;
                if (loadMoreListener != null) {
                    // The load-more flag is cleared for every status, including loading, before
                    // the status is examined.
                    loadMoreListener.setIsLoadMore(false);
                    final Object status = result.status;
                    if (Intrinsics.areEqual(status, ResourceStatus.LoadingStatus.INSTANCE)) {
                        // A loading result resets the list state helper and leaves the list data
                        // and the refresh spinner alone.
                        final DefaultStateHelper stateHelper = fragment.mListStateHelper;
                        if (stateHelper != null) {
                            stateHelper.reset();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBookStateHelper");
                            throw null;
                        }
                    }
                    else if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                        // Success stops the pull-to-refresh spinner whichever page was loaded.
                        final ViewBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((RankingFragmentBinding) binding).rankingFragmentRefresh.setRefreshing(false);
                        // Page 1 replaces the list and scrolls back to the top. Any later page
                        // brings every book held so far, which replaces the list where it is.
                        if (fragment.getMViewModel().page == 1) {
                            RankingSelect rankingSelect;
                            // On page 1, null data changes nothing except the spinner; the empty
                            // flag, the rows and the state helper keep their previous state.
                            if ((List) result.data != null) {
                                final RankingController controller = fragment.mController;
                                if (controller == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mController");
                                    throw null;
                                }
                                // The empty flag, which a LoadStateEmpty result sets, is cleared
                                // before the new rows are handed over.
                                controller.setShowEmpty(false);
                                final RankingController dataController = fragment.mController;
                                if (dataController == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mController");
                                    throw null;
                                }
                                // rankId comes from the pop list stored for mLeftPos, at entry
                                // mRightPos, and a null list or null entry gives 0. mRightPos must
                                // be a valid index in that list, or get throws
                                // IndexOutOfBoundsException. For example, if mLeftPos maps to [a,
                                // b] and mRightPos is 1, rankId is b.getRankId().
                                final List<RankingSelect> list = (List) fragment.getMPopLists().get(fragment.mLeftPos);
                                int rankId;
                                if (list != null && (rankingSelect = list.get(fragment.mRightPos)) != null) {
                                    rankId = rankingSelect.getRankId();
                                }
                                else {
                                    rankId = 0;
                                }
                                dataController.setData(rankId, (List) result.data);
                                final ViewBinding listBinding = fragment.binding;
                                Intrinsics.checkNotNull(listBinding);
                                ((RankingFragmentBinding) listBinding).rankingFragmentList.scrollToPosition(0);
                                // Content is shown only after the data is set and the list has
                                // scrolled back to row 0.
                                final DefaultStateHelper stateHelper = fragment.mListStateHelper;
                                if (stateHelper != null) {
                                    stateHelper.showContent();
                                }
                                else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBookStateHelper");
                                    throw null;
                                }
                            }
                        }
                        else {
                            Object added;
                            // On a later page, null data is taken as the end of the list. The
                            // listener then stops asking for more pages, but no "ended" footer is
                            // shown, unlike Complete.
                            if ((List) result.data == null) {
                                // added stays null to mark that the page brought no rows.
                                added = null;
                            }
                            else {
                                final RankingController controller = fragment.mController;
                                if (controller == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mController");
                                    throw null;
                                }
                                final List<RankingSelect> list = (List) fragment.getMPopLists().get(fragment.mLeftPos);
                                RankingSelect rankingSelect;
                                int rankId;
                                if (list != null && (rankingSelect = list.get(fragment.mRightPos)) != null) {
                                    rankId = rankingSelect.getRankId();
                                }
                                else {
                                    rankId = 0;
                                }
                                // Later pages use the same rankId lookup as page 1 but keep the
                                // current scroll position and state helper view.
                                controller.setData(rankId, (List) result.data);
                                added = Unit.INSTANCE;
                            }
                            if (added == null) {
                                final LoadMoreRecyclerViewScrollListener moreListener = fragment.loadMoreListener;
                                if (moreListener != null) {
                                    moreListener.setHasMoreData(false);
                                }
                                else {
                                    Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                                    throw null;
                                }
                            }
                        }
                    }
                    else if (Intrinsics.areEqual(status, ResourceStatus.Complete.INSTANCE)) {
                        // Complete shows the controller's ended footer and stops paging. The
                        // refresh spinner and the list rows are left as they are.
                        final RankingController controller = fragment.mController;
                        if (controller == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mController");
                            throw null;
                        }
                        controller.showLoadMoreEnded();
                        final LoadMoreRecyclerViewScrollListener moreListener = fragment.loadMoreListener;
                        if (moreListener != null) {
                            moreListener.setHasMoreData(false);
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                            throw null;
                        }
                    }
                    else if (Intrinsics.areEqual(status, ResourceStatus.LoadStateEmpty.INSTANCE)) {
                        // An empty result stops the spinner, sets the empty flag and hands the
                        // controller an empty list with the current rankId.
                        final ViewBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((RankingFragmentBinding) binding).rankingFragmentRefresh.setRefreshing(false);
                        final RankingController controller = fragment.mController;
                        if (controller == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mController");
                            throw null;
                        }
                        controller.setShowEmpty(true);
                        final RankingController dataController = fragment.mController;
                        if (dataController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mController");
                            throw null;
                        }
                        final List<RankingSelect> list = (List) fragment.getMPopLists().get(fragment.mLeftPos);
                        RankingSelect rankingSelect;
                        int rankId;
                        if (list != null && (rankingSelect = list.get(fragment.mRightPos)) != null) {
                            rankId = rankingSelect.getRankId();
                        }
                        else {
                            rankId = 0;
                        }
                        // A new empty ArrayList is passed, so earlier rows are replaced.
                        // showContent follows rather than showEmpty, so the list area stays
                        // visible with the controller's empty flag set.
                        dataController.setData(rankId, new ArrayList<>());
                        final DefaultStateHelper stateHelper = fragment.mListStateHelper;
                        if (stateHelper != null) {
                            stateHelper.showContent();
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBookStateHelper");
                            throw null;
                        }
                    }
                    else if (status instanceof ResourceStatus.Error) {
                        // Errors stop the spinner on any page. On page 1, a toast and the state
                        // helper's error view are shown; on a later page, the controller only
                        // marks load-more as failed and the current rows stay.
                        final ViewBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((RankingFragmentBinding) binding).rankingFragmentRefresh.setRefreshing(false);
                        if (fragment.getMViewModel().page == 1) {
                            final Context context = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            final Object errorStatus = result.status;
                            final String errorMessage = ErrorMessages.getErrorMessage(context, ((ResourceStatus.Error) errorStatus).code, ((ResourceStatus.Error) errorStatus).message);
                            ToastUtils.show(fragment.requireContext(), errorMessage);
                            final DefaultStateHelper stateHelper = fragment.mListStateHelper;
                            if (stateHelper != null) {
                                stateHelper.showError();
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBookStateHelper");
                                throw null;
                            }
                        }
                        else {
                            final RankingController controller = fragment.mController;
                            if (controller == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mController");
                                throw null;
                            }
                            controller.showLoadMoreFailed();
                        }
                        // Paging stops after any error, whether on page 1 or a later page. This
                        // dispatcher never calls setHasMoreData(true), so re-enabling paging is
                        // left to other code.
                        final LoadMoreRecyclerViewScrollListener moreListener = fragment.loadMoreListener;
                        if (moreListener != null) {
                            moreListener.setHasMoreData(false);
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                            throw null;
                        }
                    }
                    break;
                }
                // Reached only when loadMoreListener is null, because every path through the block
                // above ends in break or a throw.
                Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                throw null;
            }
            case 13: {
                final BatchSubscribeFragment fragment = (BatchSubscribeFragment) target;
                final List chapters = (List) value;
                int defaultType = BatchSubscribeFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(chapters, "it");
                // Each button's enabled state depends on the chapter count. Next all needs at
                // least 1, next 100 needs 100, next 50 needs 50 and next 10 needs 10. For 37
                // chapters, next all and next 10 are enabled while next 50 and next 100 are not.
                final ViewBinding nextAllBinding = fragment.binding;
                Intrinsics.checkNotNull(nextAllBinding);
                ((BulkUnlockBinding) nextAllBinding).bulkUnlockNextAll.setEnabled(!chapters.isEmpty());
                final ViewBinding next100Binding = fragment.binding;
                Intrinsics.checkNotNull(next100Binding);
                ((BulkUnlockBinding) next100Binding).bulkUnlockNext100.setEnabled(chapters.size() >= 100);
                final ViewBinding next50Binding = fragment.binding;
                Intrinsics.checkNotNull(next50Binding);
                ((BulkUnlockBinding) next50Binding).bulkUnlockNext50.setEnabled(chapters.size() >= 50);
                final ViewBinding next10Binding = fragment.binding;
                Intrinsics.checkNotNull(next10Binding);
                ((BulkUnlockBinding) next10Binding).bulkUnlockNext10.setEnabled(chapters.size() >= 10);
                // The next-all label is formatted with the chapter count, so 37 chapters put 37
                // into the bulk_unlock_next_all text.
                final ViewBinding textBinding = fragment.binding;
                Intrinsics.checkNotNull(textBinding);
                ((BulkUnlockBinding) textBinding).bulkUnlockNextAll.setText(fragment.requireContext().getString(R.string.bulk_unlock_next_all, new Object[] { chapters.size() }));
                // One button's click listener is run through callOnClick. A list of 10 or more
                // chapters presses next 10, and 1 to 9 chapters press next all; for example, 6
                // chapters press next all. An empty list presses nothing.
                if (chapters.size() >= 10) {
                    final ViewBinding clickBinding = fragment.binding;
                    Intrinsics.checkNotNull(clickBinding);
                    ((BulkUnlockBinding) clickBinding).bulkUnlockNext10.callOnClick();
                }
                else if (!chapters.isEmpty()) {
                    final ViewBinding clickBinding = fragment.binding;
                    Intrinsics.checkNotNull(clickBinding);
                    ((BulkUnlockBinding) clickBinding).bulkUnlockNextAll.callOnClick();
                }
                else {
                    // With no chapters, no click runs, so the loading view is removed here (8 is
                    // View.GONE) and a toast explains the empty list.
                    final ViewBinding loadingBinding = fragment.binding;
                    Intrinsics.checkNotNull(loadingBinding);
                    ((BulkUnlockBinding) loadingBinding).bulkUnlockLoading.setVisibility(8);
                    ToastUtils.show(fragment.requireContext(), fragment.getString(R.string.bulk_unlock_empty_chapters));
                }
                break;
            }
            case 14: {
                final ChapterViewModel viewModel = (ChapterViewModel) target;
                final Resource result = (Resource) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The chapter result is republished unchanged on the view model's result subject.
                viewModel.resultSubject.onNext(result);
                break;
            }
            case 15: {
                final ReaderPreloadViewModel viewModel = (ReaderPreloadViewModel) target;
                final BatchSubscribeInfo info = (BatchSubscribeInfo) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The batch subscribe info is republished unchanged on the chapter state subject.
                viewModel.chapterStateSubject.onNext(info);
                break;
            }
            case 16: {
                final CommentsViewModel viewModel = (CommentsViewModel) target;
                final Resource result = (Resource) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The comment load result goes on the load state subject unchanged, whatever its
                // status.
                viewModel.loadStateSubject.onNext(result);
                break;
            }
            case 17: {
                final EndFragment fragment = (EndFragment) target;
                final Resource result = (Resource) value;
                EndFragment.Companion companion = EndFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "it");
                // Only error and success produce a toast. Loading and every other status are
                // ignored, so this screen shows no progress for the request.
                Object status = result.status;
                if (status instanceof ResourceStatus.Error) {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    final Object errorStatus = result.status;
                    String errorMessage = ErrorMessages.getErrorMessage(context, ((ResourceStatus.Error) errorStatus).code, ((ResourceStatus.Error) errorStatus).message);
                    ToastUtils.show(fragment.requireContext(), errorMessage);
                }
                else if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                    // A success shows the like_success text read from the fragment's resources.
                    ToastUtils.show(fragment.requireContext(), fragment.getResources().getString(R.string.like_success));
                }
                break;
            }
            case 18: {
                final EndPageViewModel viewModel = (EndPageViewModel) target;
                final Message message = (Message) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The message value is not read. Every emission publishes a new Resource built
                // from true on the claim subject.
                viewModel.claimSubject.onNext(new Resource<Boolean>(true));
                break;
            }
            case 19: {
                final ReadingPreferenceFragment fragment = (ReadingPreferenceFragment) target;
                final Resource result = (Resource) value;
                ReadingPreferenceFragment.Companion companion = ReadingPreferenceFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "it");
                // Each status maps to one state helper view: loading resets it, success shows
                // content, empty shows the empty view, and error shows the error view with the
                // resolved message.
                Object status = result.status;
                if (Intrinsics.areEqual(status, ResourceStatus.LoadingStatus.INSTANCE)) {
                    DefaultStateHelper stateHelper = fragment.stateHelper;
                    if (stateHelper != null) {
                        stateHelper.reset();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                    DefaultStateHelper stateHelper = fragment.stateHelper;
                    if (stateHelper != null) {
                        // Content is shown before the adapter receives the list. The data list is
                        // passed to setNewData exactly as it came, including when it is null.
                        stateHelper.showContent();
                        fragment.getAdapter().setNewData((List) result.data);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(status, ResourceStatus.LoadStateEmpty.INSTANCE)) {
                    DefaultStateHelper stateHelper = fragment.stateHelper;
                    if (stateHelper != null) {
                        stateHelper.showEmpty();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                } else if (status instanceof ResourceStatus.Error) {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    Object errorStatus = result.status;
                    String errorMessage = ErrorMessages.getErrorMessage(context, ((ResourceStatus.Error) errorStatus).code, ((ResourceStatus.Error) errorStatus).message);
                    DefaultStateHelper stateHelper = fragment.stateHelper;
                    if (stateHelper != null) {
                        // The error description is set after showError, using the message resolved
                        // from the error's code and text.
                        stateHelper.showError();
                        DefaultStateHelper descHelper = fragment.stateHelper;
                        if (descHelper != null) {
                            descHelper.setErrorDesc(errorMessage);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                }
                break;
            }
            case 20: {
                final RewardsFragment fragment = (RewardsFragment) target;
                final User user = (User) value;
                int defaultSource = RewardsFragment.DEFAULT_SOURCE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MissionController missionController = fragment.controller;
                if (missionController != null) {
                    // The controller's check-in display follows the user's checkIn value on every
                    // emission.
                    missionController.updateCheckStatus(user.checkIn);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
            }
            case 21: {
                final SearchActivity activity = (SearchActivity) target;
                final Pair pair = (Pair) value;
                SearchActivity.Companion companion = SearchActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(pair, "it");
                // pair holds a string first and a list second; both are passed unchanged to the
                // controller's setCurData.
                SearchBooksBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final Editable text = binding.searchView.getText();
                String query;
                // A null Editable is treated the same as empty text.
                if (text == null) {
                    query = null;
                } else {
                    query = text.toString();
                }
                // Results are applied only while the search box holds text and has focus. A result
                // that arrives after the box is cleared or loses focus is dropped without changing
                // the suggestion list.
                if (query != null && query.length() != 0) {
                    final SearchBooksBinding focusBinding = activity.binding;
                    if (focusBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (focusBinding.searchView.hasFocus()) {
                        final BooksByNameController controller = activity.controller;
                        if (controller == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("controller");
                            throw null;
                        }
                        controller.setCurData((String) pair.getFirst(), (List) pair.getSecond());
                        final SearchBooksBinding containerBinding = activity.binding;
                        if (containerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        final View rvContainer = containerBinding.rvContainer;
                        Intrinsics.checkNotNullExpressionValue(rvContainer, "binding.rvContainer");
                        // 0 is View.VISIBLE. The container is shown only after the controller has
                        // received its data.
                        rvContainer.setVisibility(0);
                    }
                }
                break;
            }
            case 22: {
                final SearchHintFragment fragment = (SearchHintFragment) target;
                final SearchHotBook hotBook = (SearchHotBook) value;
                SearchHintFragment.Companion companion = SearchHintFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(hotBook, "it");
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                View titleView = ((SearchBinding) binding).recommendTitle;
                Intrinsics.checkNotNullExpressionValue(titleView, "mBinding.searchRecommendTitle");
                // The title is shown (0, View.VISIBLE) only when the hot list has books, and
                // otherwise removed (8, View.GONE). The title text is set in both cases.
                titleView.setVisibility(!hotBook.books.isEmpty() ? 0 : 8);
                ViewBinding titleBinding = fragment.binding;
                Intrinsics.checkNotNull(titleBinding);
                ((SearchBinding) titleBinding).recommendTitle.setText(hotBook.title);
                // keyword is replaced by the posId as text and is then used as the exposure key
                // for every book below.
                fragment.keyword = String.valueOf(hotBook.posId);
                BaseQuickAdapter baseQuickAdapter = fragment.adapter;
                if (baseQuickAdapter != null) {
                    baseQuickAdapter.setNewData(hotBook.books);
                    int position = 0;
                    // Every book reports a book exposure with its index as both position values,
                    // and also a recommend exposure with the same keyword. For three books,
                    // indexes 0, 1 and 2 are reported and the recommend exposure is sent three
                    // times.
                    for (Object next : hotBook.books) {
                        int index = position++;
                        // The index can only turn negative if the counter wraps past
                        // Integer.MAX_VALUE; that branch ends in a throw.
                        if (index < 0) {
                            ToastUtils.throwIndexOverflow();
                            throw null;
                        }
                        SearchBook searchBook = (SearchBook) next;
                        ((SensorReportViewModel) fragment.homeViewModel.getValue()).updateBookExposure(true, "search_explore", new ItemSensorData(String.valueOf(searchBook.bookId), index, index, null, fragment.keyword, null, null, null));
                        ((SensorReportViewModel) fragment.homeViewModel.getValue()).updateRecommendExposure(true, fragment.keyword, "search_explore", 0);
                    }
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            }
            case 23: {
                final SearchHintViewModel viewModel = (SearchHintViewModel) target;
                final List keywords = (List) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.keywordSubject.onNext(keywords);
                break;
            }
            case 24: {
                final SearchResultFragment fragment = (SearchResultFragment) target;
                final Recommend recommend = (Recommend) value;
                SearchResultFragment.Companion companion = SearchResultFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null recommendation leaves the search result screen unchanged.
                if (recommend != null) {
                    // The fragment's recommend list is cleared and refilled to match
                    // recommend.data, and pendingKeyword then takes the recommendation id as text.
                    fragment.getRecommendBooks().clear();
                    fragment.getRecommendBooks().addAll(recommend.data);
                    fragment.pendingKeyword = String.valueOf(recommend.id);
                    DefaultStateHelper stateHelper = fragment.stateHelper;
                    if (stateHelper != null) {
                        String string = fragment.getString(R.string.search_result_empty);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.search_result_empty)");
                        // The empty state is built from the search-empty text, the
                        // recommendation's name, a three-column grid, the empty adapter, a click
                        // listener bound to this recommendation and the grid decoration. The empty
                        // adapter then receives the same books.
                        stateHelper.setEmptyRecommend(string, recommend.name, new GridLayoutManager(fragment.requireContext(), 3), fragment.getEmptyAdapter(), new SearchItemClickListener(fragment, recommend), new SearchResultGridDecoration());
                        fragment.getEmptyAdapter().setNewData((List) recommend.data);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                } else {
                    break;
                }
            }
            case 25: {
                final AccountSettingViewModel viewModel = (AccountSettingViewModel) target;
                final Throwable throwable = (Throwable) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The throwable becomes an Error resource carrying a code and description derived
                // from it. That resource is published on the linked accounts subject, so observers
                // see a failed load rather than an exception.
                PublishSubject<Resource<List<AccountList>>> publishSubject = viewModel.linkedAccountsSubject;
                int code = androidx.appcompat.widget.h_2.c(throwable, "it", throwable);
                String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                publishSubject.onNext(new Resource<List<AccountList>>(new ResourceStatus.Error(code, desc)));
                break;
            }
            case 26: {
                final BindEmailOrForgotPwdFragment fragment = (BindEmailOrForgotPwdFragment) target;
                final CharSequence code = (CharSequence) value;
                BindEmailOrForgotPwdFragment.Companion companion = BindEmailOrForgotPwdFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The continue button is enabled only at exactly 5 characters. For example, 5
                // gives alpha 1.0 and enabled, 4 gives alpha 0.26 and disabled, and 6 also gives
                // alpha 0.26 and disabled.
                fragment.getVerifyCodeRoot().btnContinue.setAlpha((code.length() == 5) ? 1.0f : 0.26f);
                fragment.getVerifyCodeRoot().btnContinue.setEnabled(code.length() == 5);
                // Below 5 characters, the code box's highlight and text paint return to
                // color_333333. At 5 or more characters, they keep whatever color was set before.
                if (code.length() < 5) {
                    fragment.getVerifyCodeRoot().editEmailCode.setHighlightPaintColor(fragment.getResources().getColor(R.color.color_333333));
                    fragment.getVerifyCodeRoot().editEmailCode.setTextPaintColor(fragment.getResources().getColor(R.color.color_333333));
                    break;
                }
                break;
            }
            case 27: {
                final BindEmailViewModel viewModel = (BindEmailViewModel) target;
                final Message message = (Message) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.messageSubject.onNext(message);
                break;
            }
            case 28: {
                final ChangeEmailFragment fragment = (ChangeEmailFragment) target;
                final Message message = (Message) value;
                int defaultCount = ChangeEmailFragment.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(message, "it");
                // stateIndex is the EmailState ordinal plus one, or -1 when the state holds no
                // value. Ordinal 0 gives 1 and ordinal 1 gives 2, and any other state runs neither
                // branch, so the message is ignored.
                final EmailState emailState = fragment.getViewModel().state.getValue();
                final int stateIndex = (emailState == null) ? -1 : emailState.ordinal() + 1;
                // In the first state, the send-code progress is hidden, the send button is made
                // clickable again and its status text is reset before the error toast.
                if (stateIndex == 1) {
                    final BindEmailBinding inputEmailRoot = fragment.mInputEmailRoot;
                    if (inputEmailRoot == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    final View emailLoadingProgress = inputEmailRoot.emailLoadingProgress;
                    Intrinsics.checkNotNullExpressionValue(emailLoadingProgress, "mInputEmailRoot.emailLoadingProgress");
                    emailLoadingProgress.setVisibility(8);
                    final BindEmailBinding sendCodeRoot = fragment.mInputEmailRoot;
                    if (sendCodeRoot == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    sendCodeRoot.btnSendCode.setClickable(true);
                    final BindEmailBinding statusRoot = fragment.mInputEmailRoot;
                    if (statusRoot == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    statusRoot.sendStatus.setText((CharSequence) fragment.getString(R.string.email_send_code));
                    final Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    final String errorMessage = ErrorMessages.getErrorMessage(context, message.code, message.desc);
                    ToastUtils.show(fragment.requireContext(), errorMessage);
                }
                else if (stateIndex == 2) {
                    // In the second state, the continue progress is hidden and the continue button
                    // is made clickable again before the toast.
                    final VerifyCodeBinding verifyCodeRoot = fragment.mVerifyCodeRoot;
                    if (verifyCodeRoot == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                        throw null;
                    }
                    final View continueLoadingProgress = verifyCodeRoot.continueLoadingProgress;
                    Intrinsics.checkNotNullExpressionValue(continueLoadingProgress, "mVerifyCodeRoot.continueLoadingProgress");
                    continueLoadingProgress.setVisibility(8);
                    final VerifyCodeBinding continueRoot = fragment.mVerifyCodeRoot;
                    if (continueRoot == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                        throw null;
                    }
                    continueRoot.btnContinue.setClickable(true);
                    final int code = message.code;
                    // For message codes 9055 and 9064, the code box is also painted color_FF4242,
                    // both highlight and text. Other codes only get the toast.
                    if (code == 9055 || code == 9064) {
                        final VerifyCodeBinding highlightRoot = fragment.mVerifyCodeRoot;
                        if (highlightRoot == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        highlightRoot.editEmailCode.setHighlightPaintColor(fragment.getResources().getColor(R.color.color_FF4242));
                        final VerifyCodeBinding textRoot = fragment.mVerifyCodeRoot;
                        if (textRoot == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        textRoot.editEmailCode.setTextPaintColor(fragment.getResources().getColor(R.color.color_FF4242));
                    }
                    // Every message in this state ends in a toast resolved from its code and
                    // description.
                    final Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    final String errorMessage = ErrorMessages.getErrorMessage(context, message.code, message.desc);
                    ToastUtils.show(fragment.requireContext(), errorMessage);
                }
                break;
            }
            default: {
                // Any kind outside 0 to 28 lands here. An unexpected kind therefore surfaces as a
                // ClassCastException when target is not a ChangeEmailViewModel.
                final ChangeEmailViewModel viewModel = (ChangeEmailViewModel) target;
                final Message message = (Message) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.codeSubject.onNext(message);
                break;
            }
        }
    }

    /**
     * Stores the receiver and the case selector. Nothing is checked here, so a mismatched pair
     * fails only at the first accept.
     */
    public CallbackDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows a checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(e), which the
        // compiler treats as ending the path.
        throw (T) thrown;
    }
}
