/*
 * Routes values from many RxJava streams to their UI and view-model handlers through one Consumer
 * class, whose accept method switches on the integer type to choose a handler and casts the stored
 * target to that handler's receiver. Several handlers read a Resource status to switch a screen
 * between loading, content, empty and error views. Others push a value or a resolved error code
 * and description into a PublishSubject for subscribers to observe, or append to a captured list.
 * The only state is the final type and target pair fixed at construction, so one instance always
 * runs the same handler on the same receiver. accept gets no instance-level locking; any threading
 * comes from the subscribing stream.
 */
package app.framework.common.ui.profile.nickname;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import app.framework.common.ui.login.LoginActivity;
import app.framework.common.ui.profile.ProfileEvent;
import app.framework.common.ui.ranking.RankingController;
import app.framework.common.ui.ranking.RankingFragment;
import app.framework.common.ui.reader.BatchSubscribeFragment;
import app.framework.common.ui.reader.IssueReportDialog;
import app.framework.common.ui.reader.ReaderPreloadViewModel;
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment;
import app.framework.common.ui.reader.end.EndFragment;
import app.framework.common.ui.rewards.MissionController;
import app.framework.common.ui.rewards.RewardsFragment;
import app.framework.common.ui.search.hint.SearchHintFragment;
import app.framework.common.ui.search.result.SearchResultController;
import app.framework.common.ui.search.result.SearchResultFragment;
import app.framework.common.ui.search.result.SearchResultViewModel;
import app.framework.common.ui.settings.SettingsFragment;
import app.framework.common.ui.settings.SettingsViewModel;
import app.framework.common.ui.settings.account.AccountSettingFragment;
import app.framework.common.ui.settings.account.AccountSettingViewModel;
import app.framework.common.ui.settings.email.EmailState;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailViewModel;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailViewModel;
import app.framework.common.ui.wallet.WalletFragment;
import app.framework.common.ui.wallet.WalletViewModel;
import app.framework.common.widgets.DefaultStateHelper;

import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.k0_2;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyController;
import com.facebook.appevents.k_2;
import com.idealfic.app.R;
import com.elritix.common.exception.ResolvedErrorException;
import com.elritix.common.network.model.MessageModel;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.common.transform.KeyedEventBus;
import com.elritix.domain.model.RankingSelect;
import com.elritix.domain.model.RankingTab;

import app.binding.text.TextViewAfterTextChangeEvent;

import app.resource.Resource;
import resource.ResourceStatus;

import group.deny.app.analytics.AnalyticsTracker;
import group.deny.app.util.MarketUtils;
import group.deny.app.util.ShareTextHelper;

import io.reactivex.subjects.PublishSubject;

import errors.ErrorMessages;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

import util.ToastUtils;

import app.ui.binding.BindAccountBinding;
import app.ui.binding.CommentInputBinding;
import app.ui.binding.HotItemBinding;
import app.ui.binding.RankingFragmentBinding;
import app.ui.binding.ReportIssueBinding;
import app.ui.binding.SearchBinding;

import app.comment.PostCommentResult;

import app.model.BatchSubscribeInfo;
import app.model.BindAccount;
import app.model.EndPageBook;
import app.model.Message;
import app.model.Pagination;
import app.model.RankingTitle;
import app.model.Recommend;
import app.model.ShareInfo;
import app.model.User;

import io.reactivex.ObservableEmitter;
import io.reactivex.Emitter;

import io.reactivex.functions.Consumer;

// Shared consumer; the callback it runs is selected by {@code type}, {@code target} is its receiver.
public final class MultiActionConsumer implements Consumer {
    /**
     * Selects the handler in accept: values 0 through 21 each have their own case, and any other
     * value, negative ones included, falls to the default case, which treats the target as an
     * ObservableEmitter.
     */
    public final int type;
    /**
     * Receiver for the chosen handler; it is cast to the class that case expects on every call to
     * accept, so a target that doesn't match the type fails with ClassCastException at the first
     * emission, not at construction.
     */
    public final Object target;

    /**
     * Neither argument is checked here; note the order is receiver first, then type, so a wrong
     * pairing only shows up when accept runs.
     */
    public MultiActionConsumer(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Each case casts the incoming value to the type its stream emits and returns without passing
     * anything on, so exceptions from a case propagate to the subscribing stream's error handling.
     */
    @Override
    public final void accept(Object obj) {
        // Scratch integer shared by the cases, reset to 0 on each call: case 1 uses it as a
        // more-than-one-selection flag, case 3 as the text length, case 8 as the mission id with 0
        // as the fallback.
        int value = 0;
        switch (this.type) {
            // Converts a throwable into a resolved error and republishes its code and description
            // as a ProfileEvent.Error, so subscribers of the event subject see the failure as an
            // ordinary event and their own stream keeps running.
            case 0:
                NickViewModel nickViewModel = (NickViewModel) this.target;
                Throwable throwable = (Throwable) obj;
                // Kotlin null checks: a null receiver or a null throwable throws here before any
                // conversion happens.
                Intrinsics.checkNotNullParameter(nickViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
                ResolvedErrorException resolvedError = ToastUtils.toResolvedError(throwable);
                PublishSubject<ProfileEvent> publishSubject = nickViewModel.eventSubject;
                int code = resolvedError.getCode();
                String desc = resolvedError.getDesc();
                publishSubject.onNext(new ProfileEvent.Error(code, desc));
                return;
            // Handles the ranking tab list resource: loading resets the tab state helper, success
            // fills the adapter and resolves which tab and selection to show, empty shows the
            // empty view, and error reports the message.
            case 1:
                RankingFragment rankingFragment = (RankingFragment) this.target;
                Resource resource = (Resource) obj;
                RankingFragment.Companion companion = RankingFragment.Companion;
                Objects.requireNonNull(rankingFragment);
                ResourceStatus resourceStatus = resource.status;
                // Loading, success and empty are singleton status objects compared with areEqual,
                // while error is matched by type because it carries a code and description.
                if (Intrinsics.areEqual(resourceStatus, ResourceStatus.LoadingStatus.INSTANCE)) {
                    DefaultStateHelper defaultStateHelper = rankingFragment.mTabStateHelper;
                    if (defaultStateHelper != null) {
                        // The helper must have been assigned before the first emission; if it is
                        // still null, this path throws UninitializedPropertyAccessException
                        // instead of skipping the reset.
                        defaultStateHelper.reset();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(resourceStatus, ResourceStatus.SuccessStatus.INSTANCE)) {
                    // A success with null data does nothing at all: the state helper keeps its
                    // previous view and no rankings are loaded.
                    Object data = resource.data;
                    if (data != null) {
                        List list = (List) data;
                        rankingFragment.getMRankingTabAdapter().setNewData(list);
                        // Both positions start at 0 before any search, so when no jump is wanted
                        // or no id matches, the first tab and its first selection are shown.
                        rankingFragment.mLeftPos = 0;
                        rankingFragment.mRightPos = 0;
                        // The search runs when the main view model has a pending jump or the
                        // fragment carries a rank id other than -1.
                        if (rankingFragment.getMainViewModel().jumpPending || rankingFragment.getMRankId() != -1) {
                            Iterator it = list.iterator();
                            int tabIndex = 0;
                            while (it.hasNext()) {
                                Object next = it.next();
                                int nextTabIndex = tabIndex + 1;
                                // The counter starts at 0 and only goes up, so this branch throws
                                // only if the count overflows int.
                                if (tabIndex >= 0) {
                                    int selectIndex = 0;
                                    for (RankingSelect rankingSelect : ((RankingTab) next).getRankingSelectList()) {
                                        int nextSelectIndex = selectIndex + 1;
                                        if (selectIndex < 0) {
                                            ToastUtils.throwIndexOverflow();
                                            throw null;
                                        }
                                        // Each selection is tested against both the jump id and
                                        // the fragment's rank id, and the loops never break, so
                                        // the last match wins; for tabs [A: ids 5, 7] and [B: id
                                        // 7] with a target of 7, the positions end as tab 1,
                                        // selection 0.
                                        if (rankingSelect.getRankId() == rankingFragment.getMainViewModel().jumpRankId || rankingSelect.getRankId() == rankingFragment.getMRankId()) {
                                            rankingFragment.mLeftPos = tabIndex;
                                            rankingFragment.mRightPos = selectIndex;
                                        }
                                        selectIndex = nextSelectIndex;
                                    }
                                    tabIndex = nextTabIndex;
                                } else {
                                    ToastUtils.throwIndexOverflow();
                                    throw null;
                                }
                            }
                            // Highlights the chosen tab, then clears the pending jump and its id
                            // so later emissions don't jump again; the fragment's own rank id is
                            // not cleared and is matched again on every success.
                            rankingFragment.getMRankingTabAdapter().setSelectedPosition(rankingFragment.mLeftPos);
                            rankingFragment.getMainViewModel().jumpPending = false;
                            rankingFragment.getMainViewModel().jumpRankId = 0;
                        }
                        // mLeftPos is either 0 or an index taken from this list, so with a
                        // non-empty list the get below stays in range.
                        if (!list.isEmpty()) {
                            List<RankingSelect> rankingSelectList = ((RankingTab) list.get(rankingFragment.mLeftPos)).getRankingSelectList();
                            // The selection list is cached per tab only when that slot is still
                            // empty, so an entry already stored for the tab is kept as it is.
                            if (rankingFragment.getMPopLists().get(rankingFragment.mLeftPos) == null) {
                                rankingFragment.getMPopLists().put(rankingFragment.mLeftPos, rankingSelectList);
                            }
                            RankingController rankingController = rankingFragment.mController;
                            if (rankingController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mController");
                                throw null;
                            }
                            String rankTypeTitle = ((RankingTab) list.get(rankingFragment.mLeftPos)).getRankTypeTitle();
                            // An empty selection list gives an empty right title; otherwise
                            // mRightPos is 0 or an index found in this same tab, so it stays in
                            // range.
                            String rankTitle = !rankingSelectList.isEmpty() ? rankingSelectList.get(rankingFragment.mRightPos).getRankTitle() : "";
                            // The third RankingTitle argument becomes true only with more than one
                            // selection: three selections give true, a single one gives false.
                            if (rankingSelectList.size() > 1) {
                                value = 1;
                            }
                            rankingController.setRightTitleView(new RankingTitle(rankTypeTitle, rankTitle, value != 0));
                        }
                        // Content is shown before loadRankings(1) is called, and both happen only
                        // after a non-null list was applied.
                        DefaultStateHelper defaultStateHelper2 = rankingFragment.mTabStateHelper;
                        if (defaultStateHelper2 != null) {
                            defaultStateHelper2.showContent();
                            rankingFragment.loadRankings(1);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    return;
                } else if (Intrinsics.areEqual(resourceStatus, ResourceStatus.LoadStateEmpty.INSTANCE)) {
                    DefaultStateHelper defaultStateHelper3 = rankingFragment.mTabStateHelper;
                    if (defaultStateHelper3 != null) {
                        defaultStateHelper3.showEmpty();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                } else if (resourceStatus instanceof ResourceStatus.Error) {
                    ViewBinding viewBinding = rankingFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((RankingFragmentBinding) viewBinding).rankingFragmentRefresh.setRefreshing(false);
                    Context requireContext = rankingFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    ResourceStatus.Error error = (ResourceStatus.Error) resource.status;
                    String errorMessage = ErrorMessages.getMessage(requireContext, error.code, error.desc);
                    EpoxyController controller = rankingFragment.mController;
                    if (controller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mController");
                        throw null;
                    } else if (controller.getAdapter().getItemCount() == 0) {
                        DefaultStateHelper defaultStateHelper4 = rankingFragment.mTabStateHelper;
                        if (defaultStateHelper4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        defaultStateHelper4.setErrorDesc(errorMessage);
                        DefaultStateHelper defaultStateHelper5 = rankingFragment.mTabStateHelper;
                        if (defaultStateHelper5 != null) {
                            defaultStateHelper5.showError();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                    } else {
                        ToastUtils.showToast(rankingFragment.requireContext(), errorMessage);
                        return;
                    }
                }
                return;
            // Passes each batch subscribe info straight to the fragment for binding; a null
            // emission throws in the check below instead.
            case 2:
                BatchSubscribeFragment batchSubscribeFragment = (BatchSubscribeFragment) this.target;
                BatchSubscribeInfo batchSubscribeInfo = (BatchSubscribeInfo) obj;
                int defaultType = BatchSubscribeFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(batchSubscribeFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(batchSubscribeInfo, "it");
                batchSubscribeFragment.bindSubscribeInfo(batchSubscribeInfo);
                return;
            // Updates the report dialog's character counter after each text change: the label
            // shows the current length and turns the accent color once any text is present.
            case 3:
                IssueReportDialog issueReportDialog = (IssueReportDialog) this.target;
                TextViewAfterTextChangeEvent textViewAfterTextChangeEvent = (TextViewAfterTextChangeEvent) obj;
                int defaultId = IssueReportDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(issueReportDialog, "this$0");
                ViewBinding viewBinding2 = issueReportDialog.binding;
                Intrinsics.checkNotNull(viewBinding2);
                TextView textView = ((ReportIssueBinding) viewBinding2).editCount;
                CharSequence editable = textViewAfterTextChangeEvent.getEditable();
                // A null editable counts as length 0; typing "abc" shows "3", clearing the field
                // shows "0".
                textView.setText(String.valueOf(editable == null ? 0 : editable.length()));
                ViewBinding viewBinding3 = issueReportDialog.binding;
                Intrinsics.checkNotNull(viewBinding3);
                TextView textView2 = ((ReportIssueBinding) viewBinding3).editCount;
                CharSequence editable2 = textViewAfterTextChangeEvent.getEditable();
                if (editable2 != null) {
                    value = editable2.length();
                }
                // value holds the same length computed again, so the color follows the label:
                // accent for a length above 0, the fixed parsed color for 0.
                textView2.setTextColor(value > 0 ? ContextCompat.getColor(issueReportDialog.requireContext(), R.color.colorAccent) : Color.parseColor("#898989"));
                return;
            // Resolves a preload failure into a code and description pair and publishes it on the
            // load error subject, so subscribers of that subject receive the failure as data.
            case 4:
                ReaderPreloadViewModel readerPreloadViewModel = (ReaderPreloadViewModel) this.target;
                Throwable preloadError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(readerPreloadViewModel, "this$0");
                PublishSubject<Pair<Integer, String>> publishSubject2 = readerPreloadViewModel.loadErrorSubject;
                Intrinsics.checkNotNullExpressionValue(preloadError, "it");
                publishSubject2.onNext(new Pair<>(ToastUtils.toResolvedError(preloadError).getCode(), ToastUtils.toResolvedError(preloadError).getDesc()));
                return;
            // Handles the result of posting a comment: an error is shown as a toast, a success
            // collapses the input and confirms; loading and other statuses are ignored.
            case 5:
                CommentFloatFragment commentFloatFragment = (CommentFloatFragment) this.target;
                Resource resource2 = (Resource) obj;
                CommentFloatFragment.Companion companion2 = CommentFloatFragment.Companion;
                Objects.requireNonNull(commentFloatFragment);
                ResourceStatus resourceStatus2 = resource2.status;
                if (resourceStatus2 instanceof ResourceStatus.Error) {
                    Context requireContext2 = commentFloatFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    ResourceStatus.Error error2 = (ResourceStatus.Error) resource2.status;
                    String commentError = ErrorMessages.getMessage(requireContext2, error2.code, error2.desc);
                    // The message is built from the error's code and description with the
                    // fragment's required context, then shown as a toast.
                    ToastUtils.showToast(commentFloatFragment.getContext(), commentError);
                    return;
                } else if (Intrinsics.areEqual(resourceStatus2, ResourceStatus.SuccessStatus.INSTANCE)) {
                    // Focus is cleared before the real input group is hidden, and the keyboard is
                    // then closed for that same input view.
                    ViewBinding viewBinding4 = commentFloatFragment.binding;
                    Intrinsics.checkNotNull(viewBinding4);
                    ((CommentInputBinding) viewBinding4).realInput.clearFocus();
                    ViewBinding viewBinding5 = commentFloatFragment.binding;
                    Intrinsics.checkNotNull(viewBinding5);
                    ((CommentInputBinding) viewBinding5).inputGroup.setVisibility(0);
                    ViewBinding viewBinding6 = commentFloatFragment.binding;
                    Intrinsics.checkNotNull(viewBinding6);
                    ((CommentInputBinding) viewBinding6).realInputGroup.setVisibility(8);
                    ViewBinding viewBinding7 = commentFloatFragment.binding;
                    Intrinsics.checkNotNull(viewBinding7);
                    MarketUtils.setKeyboardVisible(((CommentInputBinding) viewBinding7).realInput, false);
                    // The success toast is shown only after the input has been collapsed and the
                    // keyboard hidden.
                    ToastUtils.showToast(commentFloatFragment.getContext(), commentFloatFragment.getResources().getString(R.string.detail_comment_success));
                    PostCommentResult postCommentResult = (PostCommentResult) resource2.data;
                    String commentType = String.valueOf(commentFloatFragment.getType());
                    String bookId = String.valueOf(commentFloatFragment.getBookId());
                    String.valueOf(commentFloatFragment.getChapterId());
                    commentFloatFragment.getChapterCode();
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                    Intrinsics.checkNotNullParameter(commentType, "commentType");
                    Intrinsics.checkNotNullParameter(bookId, "bookId");
                    return;
                } else {
                    return;
                }
            // Drives sharing from the end page: loading shows the loading dialog, success
            // dismisses it and opens the share sheet, and error dismisses it and shows a toast;
            // these statuses are matched by type rather than by equality.
            case 6:
                EndFragment endFragment = (EndFragment) this.target;
                Resource resource3 = (Resource) obj;
                EndFragment.Companion companion3 = EndFragment.Companion;
                Intrinsics.checkNotNullParameter(endFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource3, "it");
                ResourceStatus resourceStatus3 = resource3.status;
                if (resourceStatus3 instanceof ResourceStatus.LoadingStatus) {
                    endFragment.getLoadingDialog().show();
                    return;
                } else if (resourceStatus3 instanceof ResourceStatus.SuccessStatus) {
                    endFragment.getLoadingDialog().dismiss();
                    ShareInfo shareInfo = (ShareInfo) resource3.data;
                    // A success carrying no share info still dismisses the dialog but opens
                    // nothing.
                    if (shareInfo == null) {
                        return;
                    }
                    Context requireContext3 = endFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    // The title, content and link from the share info go into the text share, with
                    // null for the last argument.
                    ShareTextHelper.INSTANCE.shareText(requireContext3, shareInfo.title, shareInfo.content, shareInfo.link, null);
                    k_2.f();
                    String.valueOf(endFragment.getBookId());
                    AnalyticsTracker analyticsTracker2 = AnalyticsTracker.INSTANCE;
                    return;
                } else if (resourceStatus3 instanceof ResourceStatus.Error) {
                    endFragment.getLoadingDialog().dismiss();
                    Context requireContext4 = endFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                    ResourceStatus.Error error3 = (ResourceStatus.Error) resource3.status;
                    String shareError = ErrorMessages.getMessage(requireContext4, error3.code, error3.desc);
                    ToastUtils.showToast(endFragment.requireContext(), shareError);
                    return;
                } else {
                    return;
                }
            // Appends each emitted end-page book to the captured list in arrival order; nothing is
            // removed, so duplicates are kept.
            case 7:
                List list2 = (List) this.target;
                EndPageBook endPageBook = (EndPageBook) obj;
                Intrinsics.checkNotNullParameter(list2, "$list");
                Intrinsics.checkNotNullExpressionValue(endPageBook, "it");
                list2.add(endPageBook);
                return;
            // Handles a reward claim result; the dialog is dismissed first whatever the status is,
            // including loading.
            case 8:
                RewardsFragment rewardsFragment = (RewardsFragment) this.target;
                Resource resource4 = (Resource) obj;
                int defaultSource = RewardsFragment.DEFAULT_SOURCE;
                Intrinsics.checkNotNullParameter(rewardsFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource4, "it");
                Dialog dialog = rewardsFragment.dialog;
                if (dialog == null) {
                    // The dialog must have been assigned before results arrive; a null dialog
                    // throws before any status is read.
                    Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                    throw null;
                }
                dialog.dismiss();
                ResourceStatus errorSource = resource4.status;
                // Success shows a "Success" toast and marks the mission whose id is in the data as
                // finished; null data marks id 0.
                if (Intrinsics.areEqual(errorSource, ResourceStatus.SuccessStatus.INSTANCE)) {
                    ToastUtils.showToast(rewardsFragment.requireContext(), "Success");
                    MissionController missionController = rewardsFragment.controller;
                    if (missionController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                    Integer num = (Integer) resource4.data;
                    if (num != null) {
                        value = num.intValue();
                    }
                    missionController.markFinished(value);
                    return;
                } else if (errorSource instanceof ResourceStatus.Error) {
                    Context requireContext5 = rewardsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
                    ResourceStatus.Error error4 = (ResourceStatus.Error) errorSource;
                    String rewardError = ErrorMessages.getMessage(requireContext5, error4.code, error4.desc);
                    ToastUtils.showToast(rewardsFragment.requireContext(), rewardError);
                    return;
                } else {
                    return;
                }
            // Rebuilds the hot search words each time the list is emitted: the fragment's copy and
            // the container's views are replaced, and an empty list hides both the title and the
            // container.
            case 9:
                SearchHintFragment searchHintFragment = (SearchHintFragment) this.target;
                List<String> list3 = (List) obj;
                SearchHintFragment.Companion companion4 = SearchHintFragment.Companion;
                Intrinsics.checkNotNullParameter(searchHintFragment, "this$0");
                // The hot-word copy is replaced wholesale, so it mirrors the latest emission,
                // including an empty one.
                searchHintFragment.suggestionList.clear();
                searchHintFragment.suggestionList.addAll(list3);
                Intrinsics.checkNotNullExpressionValue(list3, "strings");
                ViewBinding viewBinding8 = searchHintFragment.binding;
                Intrinsics.checkNotNull(viewBinding8);
                ((SearchBinding) viewBinding8).hotContainer.removeAllViews();
                if (list3.isEmpty()) {
                    ViewBinding viewBinding9 = searchHintFragment.binding;
                    Intrinsics.checkNotNull(viewBinding9);
                    ((SearchBinding) viewBinding9).hotContainer.setVisibility(8);
                    ViewBinding viewBinding10 = searchHintFragment.binding;
                    Intrinsics.checkNotNull(viewBinding10);
                    ((SearchBinding) viewBinding10).hotTitle.setVisibility(8);
                    return;
                }
                ViewBinding viewBinding11 = searchHintFragment.binding;
                Intrinsics.checkNotNull(viewBinding11);
                ((SearchBinding) viewBinding11).hotTitle.setVisibility(0);
                ViewBinding viewBinding12 = searchHintFragment.binding;
                Intrinsics.checkNotNull(viewBinding12);
                ((SearchBinding) viewBinding12).hotContainer.setVisibility(0);
                // Collects one Unit per word; the initial capacity is the list's size because a
                // List is a collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
                int index = 0;
                for (String str : list3) {
                    int nextIndex = index + 1;
                    if (index >= 0) {
                        // Each word gets its own view inflated without a parent and unattached,
                        // then added to the container below.
                        HotItemBinding inflate = HotItemBinding.bind(searchHintFragment.getLayoutInflater().inflate(R.layout.item_hot_search, null, false));
                        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
                        // Only the first two words, indexes 0 and 1, get the highlighted
                        // background, color and icon; every word after them is styled plainly with
                        // the icon hidden.
                        if (index < 2) {
                            inflate.rootView.setBackgroundResource(R.drawable.bg_solid_ffe6e6_14);
                            inflate.itemHotWord.setTextColor(ContextCompat.getColor(searchHintFragment.requireContext(), R.color.color_F55757));
                            View view = inflate.itemHotIcon;
                            Intrinsics.checkNotNullExpressionValue(view, "binding.itemHotIcon");
                            view.setVisibility(0);
                        } else {
                            inflate.rootView.setBackgroundResource(R.drawable.bg_item_hot_search);
                            inflate.itemHotWord.setTextColor(ContextCompat.getColor(searchHintFragment.requireContext(), R.color.color_6e6e6e));
                            View view2 = inflate.itemHotIcon;
                            Intrinsics.checkNotNullExpressionValue(view2, "binding.itemHotIcon");
                            view2.setVisibility(8);
                        }
                        // A word longer than 20 characters keeps its first 20 followed by "...": a
                        // 25-character word becomes 23 characters, while a word of exactly 20
                        // stays whole.
                        if (str.length() > 20) {
                            str = StringsKt.replaceRange(str, 20, str.length(), "...").toString();
                        }
                        inflate.itemHotWord.setText(str);
                        ViewBinding viewBinding13 = searchHintFragment.binding;
                        Intrinsics.checkNotNull(viewBinding13);
                        ((SearchBinding) viewBinding13).hotContainer.addView(inflate.rootView);
                        arrayList.add(Unit.INSTANCE);
                        index = nextIndex;
                    } else {
                        ToastUtils.throwIndexOverflow();
                        throw null;
                    }
                }
                return;
            // Applies one page of search results; the load-more in-progress flag is cleared first
            // for every status, so the next scroll can request another page.
            case 10:
                SearchResultFragment searchResultFragment = (SearchResultFragment) this.target;
                Resource resource5 = (Resource) obj;
                SearchResultFragment.Companion companion5 = SearchResultFragment.Companion;
                Intrinsics.checkNotNullParameter(searchResultFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource5, "it");
                LoadMoreRecyclerViewScrollListener loadMoreRecyclerViewScrollListener = searchResultFragment.scrollListener;
                if (loadMoreRecyclerViewScrollListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                    throw null;
                }
                loadMoreRecyclerViewScrollListener.setIsLoadMore(false);
                ResourceStatus resourceStatus4 = resource5.status;
                Pagination pagination = (Pagination) resource5.data;
                // Success appends the page's books; a page with an empty list ends paging instead,
                // and a null pagination or a null list changes nothing more.
                if (Intrinsics.areEqual(resourceStatus4, ResourceStatus.SuccessStatus.INSTANCE)) {
                    Pagination pagination2 = (Pagination) resource5.data;
                    if (pagination2 != null) {
                        List list4 = pagination2.data;
                        if (list4 != null) {
                            // An empty page shows the content view, turns off further loading and
                            // shows the load-ended footer, the same result as a Complete status.
                            if (list4.isEmpty()) {
                                DefaultStateHelper defaultStateHelper6 = searchResultFragment.stateHelper;
                                if (defaultStateHelper6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                    throw null;
                                }
                                defaultStateHelper6.showContent();
                                LoadMoreRecyclerViewScrollListener loadMoreRecyclerViewScrollListener2 = searchResultFragment.scrollListener;
                                if (loadMoreRecyclerViewScrollListener2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                                    throw null;
                                }
                                loadMoreRecyclerViewScrollListener2.setHasMoreData(false);
                                SearchResultController searchResultController = searchResultFragment.controller;
                                if (searchResultController != null) {
                                    searchResultController.showLoadMoreEnded();
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                                    throw null;
                                }
                            } else {
                                SearchResultController searchResultController2 = searchResultFragment.controller;
                                if (searchResultController2 != null) {
                                    searchResultController2.addBooks(list4);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                                    throw null;
                                }
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else if (resourceStatus4 instanceof ResourceStatus.Complete) {
                    DefaultStateHelper defaultStateHelper7 = searchResultFragment.stateHelper;
                    if (defaultStateHelper7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    defaultStateHelper7.showContent();
                    LoadMoreRecyclerViewScrollListener loadMoreRecyclerViewScrollListener3 = searchResultFragment.scrollListener;
                    if (loadMoreRecyclerViewScrollListener3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                        throw null;
                    }
                    loadMoreRecyclerViewScrollListener3.setHasMoreData(false);
                    SearchResultController searchResultController3 = searchResultFragment.controller;
                    if (searchResultController3 != null) {
                        searchResultController3.showLoadMoreEnded();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                } else if (resourceStatus4 instanceof ResourceStatus.Error) {
                    Context requireContext6 = searchResultFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext()");
                    ResourceStatus.Error error5 = (ResourceStatus.Error) resourceStatus4;
                    String searchError = ErrorMessages.getMessage(requireContext6, error5.code, error5.desc);
                    ToastUtils.showToast(searchResultFragment.requireContext(), searchError);
                    SearchResultController searchResultController4 = searchResultFragment.controller;
                    if (searchResultController4 != null) {
                        searchResultController4.showLoadMoreFailed();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(resourceStatus4, ResourceStatus.LoadStateEmpty.INSTANCE)) {
                    SearchResultController searchResultController5 = searchResultFragment.controller;
                    if (searchResultController5 != null) {
                        searchResultController5.showLoadMoreEnded();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                } else {
                    return;
                }
            // Forwards each recommendation unchanged to the view model's state subject.
            case 11:
                SearchResultViewModel searchResultViewModel = (SearchResultViewModel) this.target;
                Recommend recommend = (Recommend) obj;
                Intrinsics.checkNotNullParameter(searchResultViewModel, "this$0");
                searchResultViewModel.stateSubject.onNext(recommend);
                return;
            // Forwards each message string unchanged to the settings view model's message subject.
            case 12:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(settingsViewModel, "this$0");
                settingsViewModel.messageSubject.onNext(message);
                return;
            // The emitted value is ignored: the host activity gets a back press if the fragment is
            // attached to one, then the login screen is started.
            case 13:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                int defaultIndex = SettingsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                ComponentActivity activity = settingsFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                LoginActivity.launcher launcher = LoginActivity.launcher;
                // requireContext throws if the fragment has no context, so the login start needs
                // the fragment still attached after the back press.
                Context requireContext7 = settingsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext()");
                launcher.start(requireContext7);
                return;
            // Stores the emitted user on the fragment before checking it, then labels the email
            // row: the formatted address when verified and non-empty, otherwise the prompt to
            // connect an email.
            case 14:
                AccountSettingFragment accountSettingFragment = (AccountSettingFragment) this.target;
                User user = (User) obj;
                accountSettingFragment.mUser = user;
                if (user == null) {
                    // A null user has already been stored, and this path throws instead of showing
                    // either label.
                    Intrinsics.throwUninitializedPropertyAccessException("mUser");
                    throw null;
                } else if (user.emailVerify && (user.email.length() > 0 ? 1 : 0) != 0) {
                    ViewBinding viewBinding14 = accountSettingFragment.binding;
                    Intrinsics.checkNotNull(viewBinding14);
                    ((BindAccountBinding) viewBinding14).emailName.setText(k0_2.y(user.email));
                    return;
                } else {
                    ViewBinding viewBinding15 = accountSettingFragment.binding;
                    Intrinsics.checkNotNull(viewBinding15);
                    ((BindAccountBinding) viewBinding15).emailName.setText(accountSettingFragment.getString(R.string.account_email_to_connect));
                    return;
                }
            // Publishes the account list from the bind result on the accounts subject; a null bind
            // result throws on the field read.
            case 15:
                AccountSettingViewModel accountSettingViewModel = (AccountSettingViewModel) this.target;
                BindAccount bindAccount = (BindAccount) obj;
                Intrinsics.checkNotNullParameter(accountSettingViewModel, "this$0");
                accountSettingViewModel.accountsSubject.onNext(bindAccount.accounts);
                return;
            // After a send-code result the progress indicator is hidden, the send label restored
            // and the button made clickable again, whatever the message holds.
            case 16:
                BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment = (BindEmailOrForgotPwdFragment) this.target;
                Message sendCodeMessage = (Message) obj;
                BindEmailOrForgotPwdFragment.Companion companion6 = BindEmailOrForgotPwdFragment.companion;
                Intrinsics.checkNotNullParameter(bindEmailOrForgotPwdFragment, "this$0");
                View view3 = bindEmailOrForgotPwdFragment.getInputMailRoot().emailLoadingProgress;
                Intrinsics.checkNotNullExpressionValue(view3, "mInputEmailRoot.emailLoadingProgress");
                view3.setVisibility(8);
                bindEmailOrForgotPwdFragment.getInputMailRoot().sendStatus.setText(bindEmailOrForgotPwdFragment.getString(R.string.email_send_code));
                bindEmailOrForgotPwdFragment.getInputMailRoot().btnSendCode.setClickable(true);
                // The move to the verify-code state and the resend timer start happen together and
                // only when the state isn't already VERIFY_CODE, so a repeat send doesn't restart
                // a running timer.
                if (bindEmailOrForgotPwdFragment.getViewModel().emailState.getValue() != EmailState.VERIFY_CODE) {
                    BindEmailViewModel viewModel = bindEmailOrForgotPwdFragment.getViewModel();
                    EmailState state = EmailState.VERIFY_CODE;
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(state, "state");
                    viewModel.emailState.setValue(state);
                    bindEmailOrForgotPwdFragment.resendTimer.start();
                    return;
                }
                return;
            // A successful email change shows a toast and finishes the host activity; the emitted
            // message isn't read.
            case 17:
                ChangeEmailFragment changeEmailFragment = (ChangeEmailFragment) this.target;
                Message changeMessage = (Message) obj;
                int defaultCount = ChangeEmailFragment.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(changeEmailFragment, "this$0");
                ToastUtils.showToast(changeEmailFragment.requireContext(), changeEmailFragment.getString(R.string.email_change_success));
                // requireActivity throws if the fragment is no longer attached, so this toast
                // comes before that check.
                changeEmailFragment.requireActivity().finish();
                return;
            // Forwards each updated user unchanged to the change-email view model's result
            // subject.
            case 18:
                ChangeEmailViewModel changeEmailViewModel = (ChangeEmailViewModel) this.target;
                User user2 = (User) obj;
                Intrinsics.checkNotNullParameter(changeEmailViewModel, "this$0");
                changeEmailViewModel.resultSubject.onNext(user2);
                return;
            // Each Unit emission, one per click, opens the top-up history for the wallet fragment.
            case 19:
                WalletFragment walletFragment = (WalletFragment) this.target;
                Unit unit = (Unit) obj;
                WalletFragment.Companion.openTopUpHistory(walletFragment);
                return;
            // Forwards each emitted list unchanged to the wallet view model's list subject.
            case 20:
                WalletViewModel walletViewModel = (WalletViewModel) this.target;
                List list5 = (List) obj;
                Intrinsics.checkNotNullParameter(walletViewModel, "this$0");
                walletViewModel.listSubject.onNext(list5);
                return;
            // The target is a captured callback; each message model is converted and the result
            // passed to it, with a null model rejected by the check below.
            case 21:
                Function1 itemClickCallback = (Function1) this.target;
                MessageModel messageModel = (MessageModel) obj;
                ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
                Intrinsics.checkNotNullParameter(itemClickCallback, "$action");
                Intrinsics.checkNotNullExpressionValue(messageModel, "it");
                itemClickCallback.invoke(k0_2.R(messageModel));
                return;
            // Catches every type outside 0 through 21; each string emitted pushes the same shared
            // signal into the captured emitter, and the text itself is never read.
            default:
                Emitter emitter = (ObservableEmitter) this.target;
                String text = (String) obj;
                KeyedEventBus keyedEventBus = KeyedEventBus.INSTANCE;
                Intrinsics.checkNotNullParameter(emitter, "$emitter");
                emitter.onNext(KeyedEventBus.signal);
                return;
        }
    }
}
