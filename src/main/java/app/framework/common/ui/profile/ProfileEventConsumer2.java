/*
 * Collects the RxJava Consumer callbacks of many screens and view models in one class. The integer
 * kind picks a branch, the owner is cast to the class that branch expects, and the incoming item
 * is cast to its payload type. Most branches do one of three things: forward the item to a subject
 * of the owner, turn an error into a code and description for such a subject, or update the
 * owner's views from a Resource status. The numbered kinds run from 0 to 22, and every other value
 * falls to the default branch, which treats the owner as a CoreStore. A kind paired with the wrong
 * owner or item type fails with a ClassCastException when accept runs.
 */
package app.framework.common.ui.profile;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import app.binding.text.TextViewAfterTextChangeEvent;
import app.comment.Comment;
import app.framework.common.ui.comment.CommentLikeConsumer;
import app.framework.common.ui.payment.dialog.ClientPaymentConsumer;
import app.framework.common.ui.profile.nickname.NickNameFragment;
import app.framework.common.ui.ranking.RankingFragment;
import app.framework.common.ui.reader.BatchSubscribeFragment;
import app.framework.common.ui.reader.ReaderCatalogObserver;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.reader.IssueReportDialog;
import app.framework.common.ui.reader.ReaderPreloadViewModel;
import app.framework.common.ui.reader.dialog.comment.CommentsViewModel;
import app.framework.common.ui.reader.end.EndPageViewModel;
import app.framework.common.ui.reading_preference.ReadingPreferenceViewModel;
import app.framework.common.ui.rewards.MissionController;
import app.framework.common.ui.rewards.MissionViewModel;
import app.framework.common.ui.rewards.RewardsFragment;
import app.framework.common.ui.search.SearchActivity;
import app.framework.common.ui.search.result.SearchResultViewModel;
import app.framework.common.ui.settings.email.EmailState;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailViewModel;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailViewModel;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogFragment;
import app.framework.common.ui.subscribe.record.SubscribeRecordFragment;
import app.framework.common.ui.wallet.WalletFragment;
import app.framework.common.ui.web.WebReportDialog;
import app.framework.common.widgets.DefaultStateHelper;

import app.model.Message;
import app.model.User;
import app.model.UserVipOwner;

import app.ui.binding.BindEmailBinding;
import app.ui.binding.BindEmailBinding3;
import app.ui.binding.BulkUnlockBinding;
import app.ui.binding.RankingFragmentBinding;
import app.ui.binding.ReportDialogBinding;
import app.ui.binding.ReportIssueBinding;
import app.ui.binding.SearchBooksBinding;
import app.ui.binding.SubscribeRecordBinding;

import com.airbnb.epoxy.TypedEpoxyController;
import com.airbnb.epoxy.k0_2;
import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;
import com.elritix.data.CoreStore;
import com.elritix.data.network.model.BalanceModel;

import errors.ErrorMessages;

import io.reactivex.functions.Consumer;

import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.text.StringsKt;

import preference.ReadingPreferenceData;
import preference.ReadingPreferenceItem;

import io.reactivex.Single;

import app.resource.Resource;
import resource.ResourceStatus;

import util.ToastUtils;

import androidx.viewbinding.ViewBinding;

public final class ProfileEventConsumer2 implements Consumer {
    /**
     * Selects the branch in accept. Each constructor call must pair it with an owner of the
     * matching class.
     */
    public final int kind;
    /**
     * Held as Object because its class differs per kind. It is cast only inside the chosen branch.
     */
    public final Object owner;

    public ProfileEventConsumer2(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        // Only the paging branches, kinds 19 and 20, assign this. Null means the success carried
        // no list, and Unit means the list was handled.
        Unit handled;
        switch (this.kind) {
            case 0:
                ProfileFragment profileFragment = (ProfileFragment) this.owner;
                UserVipOwner it = (UserVipOwner) obj;
                ProfileFragment.Companion companion = ProfileFragment.companion;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                return;
            case 1:
                ProfileViewModel this$0 = (ProfileViewModel) this.owner;
                User it2 = (User) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The loaded User goes unchanged to userInfoSubject.
                this$0.userInfoSubject.onNext(it2);
                return;
            case 2:
                NickNameFragment this$02 = (NickNameFragment) this.owner;
                String it3 = (String) obj;
                int i = NickNameFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The name is checked after trimming, so input such as three spaces counts as
                // empty and shows the hint toast. A non-blank name triggers nothing in this
                // branch.
                if (StringsKt.isBlank(StringsKt.trim(it3.toString()).toString()) || StringsKt.trim(it3).toString().length() == 0) {
                    ToastUtils.showToast(this$02.getContext(), this$02.getString(R.string.nickname_input_hint));
                }
                return;
            case 3:
                RankingFragment this$03 = (RankingFragment) this.owner;
                Integer num = (Integer) obj;
                RankingFragment.Companion companion2 = RankingFragment.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Only the value 1 scrolls the ranking list back to its first row. Null and every
                // other value are ignored.
                if (num != null && num.intValue() == 1) {
                    ViewBinding viewBinding = this$03.binding;
                    // checkNotNull throws if binding is null, so this branch needs the fragment's
                    // binding to be set when the value arrives.
                    Intrinsics.checkNotNull(viewBinding);
                    ((RankingFragmentBinding) viewBinding).rankingFragmentList.scrollToPosition(0);
                    return;
                }
                return;
            case 4:
                BatchSubscribeFragment this$04 = (BatchSubscribeFragment) this.owner;
                // The chapters bought go to the reader. Any result hides the loading view (8 is View.GONE) and
                // then closes the dialog.
                int[] it4 = (int[]) obj;
                int i2 = BatchSubscribeFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                ViewBinding viewBinding2 = this$04.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((BulkUnlockBinding) viewBinding2).bulkUnlockLoading.setVisibility(8);
                // The reader (the sheet's host) reloads the chapters it holds among those bought.
                if (this$04.getParentFragment() instanceof ReaderFragment) new ReaderCatalogObserver((ReaderFragment) this$04.getParentFragment(), 2).accept(kotlin.collections.ArraysKt.asList(it4));
                // dismiss runs after the reader has been handed the list, so the sheet closes
                // whether or not its parent is a ReaderFragment.
                this$04.dismiss();
                return;
            case 5:
                IssueReportDialog this$05 = (IssueReportDialog) this.owner;
                TextViewAfterTextChangeEvent textViewAfterTextChangeEvent = (TextViewAfterTextChangeEvent) obj;
                int i3 = IssueReportDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                ViewBinding viewBinding3 = this$05.binding;
                Intrinsics.checkNotNull(viewBinding3);
                ((ReportIssueBinding) viewBinding3).editCount.setText("500");
                Editable editable = textViewAfterTextChangeEvent.getEditable();
                // With no editable text there is nothing to cut, so the branch ends here.
                if (editable == null) {
                    return;
                }
                editable.delete(500, editable.length());
                return;
            case 6:
                ReaderPreloadViewModel this$06 = (ReaderPreloadViewModel) this.owner;
                Throwable it5 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // Subscribers to loadErrorSubject receive the numeric code first and the
                // description second.
                PublishSubject<Pair<Integer, String>> publishSubject = this$06.loadErrorSubject;
                Intrinsics.checkNotNullExpressionValue(it5, "it");
                // parseError is applied twice to the same Throwable, once for the code and once
                // for the description. Both values land in one Pair.
                publishSubject.onNext(new Pair<>(Integer.valueOf(ToastUtils.parseError(it5).getCode()), ToastUtils.parseError(it5).getDesc()));
                return;
            case 7:
                CommentsViewModel commentsViewModel = (CommentsViewModel) this.owner;
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(commentsViewModel, "this$0");
                // The pair's second element is the Comment acted on. The pair as a whole is handed
                // to both hooks below.
                Intrinsics.checkNotNullExpressionValue(pair, "it");
                Comment comment = (Comment) pair.getSecond();
                // The request asks for the opposite of the current vote, so a voted comment is
                // unvoted and an unvoted one is voted.
                Single voteSource = commentsViewModel.repository.voteComment(comment.commentId, !comment.isVoted());
                ClientPaymentConsumer paymentConsumer = new ClientPaymentConsumer(comment, commentsViewModel, pair, 1);
                // requireNonNull throws right away if the repository returned null, before any
                // operator wraps the source.
                Objects.requireNonNull(voteSource);
                // On success, ClientPaymentConsumer runs with the comment, the model and the
                // original pair. The error hook added next runs CommentLikeConsumer with the same
                // three arguments.
                io.reactivex.internal.operators.single.SingleDoOnSuccess withPayment = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(voteSource,
                        paymentConsumer);
                CommentLikeConsumer likeConsumer = new CommentLikeConsumer(comment, commentsViewModel, pair, 1);
                // subscribe is called without callbacks, so the two hooks are the only reaction to
                // the vote's result.
                io.reactivex.disposables.Disposable disposable = new io.reactivex.internal.operators.single.SingleDoOnError<>(withPayment, likeConsumer).subscribe();
                // The subscription is kept in the model's disposables, next to the model's other
                // subscriptions.
                commentsViewModel.disposables.add(disposable);
                return;
            case 8:
                EndPageViewModel this$07 = (EndPageViewModel) this.owner;
                Throwable it6 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                PublishSubject<Resource<Boolean>> publishSubject2 = this$07.claimSubject;
                int errorCode = androidx.appcompat.widget.h_2.c(it6, "it", it6);
                String errorDesc = androidx.appcompat.widget.j_2.e(it6, "desc");
                // The code and description taken from the Throwable become an Error status, which
                // is sent wrapped in a Resource on claimSubject.
                ResourceStatus.Error errorStatus = new ResourceStatus.Error(errorCode, errorDesc);
                publishSubject2.onNext(new Resource<>(errorStatus));
                return;
            case 9:
                ReadingPreferenceViewModel this$08 = (ReadingPreferenceViewModel) this.owner;
                ReadingPreferenceData result = (ReadingPreferenceData) obj;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // An empty result is sent as LoadStateEmpty, not as a success holding an empty list.
                // Observers of resultSubject must handle both statuses.
                if (result.items.isEmpty()) {
                    PublishSubject<Resource<List<ReadingPreferenceItem>>> publishSubject3 = this$08.resultSubject;
                    ResourceStatus.LoadStateEmpty emptyStatus = ResourceStatus.LoadStateEmpty.INSTANCE;
                    publishSubject3.onNext(new Resource<>(emptyStatus));
                    return;
                }
                PublishSubject<Resource<List<ReadingPreferenceItem>>> publishSubject4 = this$08.resultSubject;
                List items = result.items;
                publishSubject4.onNext(new Resource<>(items));
                return;
            case 10:
                MissionViewModel this$09 = (MissionViewModel) this.owner;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                // The Resource is passed unchanged to missionCountSubject, whatever its status.
                this$09.missionCountSubject.onNext(resource);
                return;
            case 11:
                RewardsFragment this$010 = (RewardsFragment) this.owner;
                Resource it7 = (Resource) obj;
                int i4 = RewardsFragment.DEFAULT_SOURCE;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                Intrinsics.checkNotNullExpressionValue(it7, "it");
                ResourceStatus resourceStatus = it7.status;
                // Only a success or an Error status acts here. Any other status, such as loading,
                // does nothing.
                if (Intrinsics.areEqual(resourceStatus, ResourceStatus.SuccessStatus.INSTANCE)) {
                    ToastUtils.showToast(this$010.requireContext(), this$010.getString(R.string.mission_rewards_ad_success));
                    MissionController missionController = this$010.controller;
                    if (missionController == null) {
                        // Reading controller before it has been assigned throws an
                        // uninitialized-property exception instead of continuing with null.
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                    Integer num2 = (Integer) it7.data;
                    // A missing count is passed as 0. For example, data 3 gives markReady(3), and
                    // null data gives markReady(0).
                    missionController.markReady(num2 == null ? 0 : num2.intValue());
                } else if (resourceStatus instanceof ResourceStatus.Error) {
                    ResourceStatus resourceStatus2 = it7.status;
                    Context requireContext = this$010.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // The Error's code and description are formatted with the fragment's context
                    // into the toast text.
                    String message = ErrorMessages.format(requireContext, ((ResourceStatus.Error) resourceStatus2).code, ((ResourceStatus.Error) resourceStatus2).desc);
                    ToastUtils.showToast(this$010.requireContext(), message);
                }
                return;
            case 12:
                SearchActivity this$011 = (SearchActivity) this.owner;
                Throwable th = (Throwable) obj;
                SearchActivity.Companion companion3 = SearchActivity.Companion;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                // On a failed search the list is cleared by setting empty data, and its container
                // is made visible (0 is View.VISIBLE). The screen then shows an empty list.
                TypedEpoxyController typedEpoxyController = this$011.controller;
                if (typedEpoxyController != null) {
                    typedEpoxyController.setData(EmptyList.INSTANCE);
                    SearchBooksBinding searchBooksBinding = this$011.binding;
                    if (searchBooksBinding != null) {
                        View view = searchBooksBinding.rvContainer;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.rvContainer");
                        view.setVisibility(0);
                        return;
                    }
                    // If either binding or controller is unassigned, the branch throws the
                    // matching uninitialized-property exception.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            case 13:
                SearchResultViewModel this$012 = (SearchResultViewModel) this.owner;
                Resource it8 = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                // The hints Resource is forwarded as is to searchHints, whatever its status.
                this$012.searchHints.onNext(it8);
                return;
            case 14:
                BindEmailOrForgotPwdFragment this$013 = (BindEmailOrForgotPwdFragment) this.owner;
                BindEmailOrForgotPwdFragment.Companion companion4 = BindEmailOrForgotPwdFragment.companion;
                Intrinsics.checkNotNullParameter(this$013, "this$0");
                // A success toast is shown first. Then the whole host activity is finished, not
                // just this fragment.
                ToastUtils.showToast(this$013.requireContext(), this$013.getString(R.string.email_bind_success));
                this$013.requireActivity().finish();
                return;
            case 15:
                BindEmailViewModel this$014 = (BindEmailViewModel) this.owner;
                Throwable it9 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$014, "this$0");
                PublishSubject<Message> publishSubject5 = this$014.getClickSubject();
                Intrinsics.checkNotNullExpressionValue(it9, "it");
                // Any failure becomes a Message holding the parsed code and description, pushed on
                // getClickSubject().
                publishSubject5.onNext(new Message(ToastUtils.parseError(it9).getCode(), ToastUtils.parseError(it9).getDesc()));
                return;
            case 16:
                ChangeEmailFragment this$015 = (ChangeEmailFragment) this.owner;
                User it10 = (User) obj;
                int i5 = ChangeEmailFragment.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(this$015, "this$0");
                Intrinsics.checkNotNullExpressionValue(it10, "it");
                // The new address comes from the User delivered after the change.
                String str2 = it10.email;
                // The address is stored on the fragment before the binding is checked. newEmail
                // therefore holds it even if the unassigned binding throws on the next step.
                this$015.newEmail = str2;
                BindEmailBinding bindEmailBinding = this$015.mInputEmailRoot;
                if (bindEmailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                    throw null;
                }
                bindEmailBinding.emailSuffix.setText(k0_2.emailDomain(str2));
                return;
            case 17:
                ChangeEmailViewModel this$016 = (ChangeEmailViewModel) this.owner;
                Throwable it11 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$016, "this$0");
                PublishSubject<Message> publishSubject6 = this$016.closeSubject;
                Intrinsics.checkNotNullExpressionValue(it11, "it");
                // This is the same conversion as kind 15, but the Message goes to closeSubject.
                publishSubject6.onNext(new Message(ToastUtils.parseError(it11).getCode(), ToastUtils.parseError(it11).getDesc()));
                return;
            case 18:
                ResetPwdFragment this$017 = (ResetPwdFragment) this.owner;
                Message message2 = (Message) obj;
                int i6 = ResetPwdFragment.INIT_FLAG;
                Intrinsics.checkNotNullParameter(this$017, "this$0");
                // inputEmailRoot is checked before each of its three uses. Each failure names it
                // mInputEmailRoot in the exception.
                BindEmailBinding3 bindEmailBinding3 = this$017.inputEmailRoot;
                if (bindEmailBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                    throw null;
                }
                // Any Message ends the sending state: the spinner is hidden (8 is View.GONE), the
                // send button becomes clickable again and its label returns to the send-code text.
                View view2 = bindEmailBinding3.emailLoadingProgress;
                Intrinsics.checkNotNullExpressionValue(view2, "mInputEmailRoot.emailLoadingProgress");
                view2.setVisibility(8);
                BindEmailBinding3 bindEmailBinding32 = this$017.inputEmailRoot;
                if (bindEmailBinding32 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                    throw null;
                }
                bindEmailBinding32.btnSendCode.setClickable(true);
                BindEmailBinding3 bindEmailBinding33 = this$017.inputEmailRoot;
                if (bindEmailBinding33 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                    throw null;
                }
                bindEmailBinding33.sendStatus.setText(this$017.getString(R.string.email_send_code));
                // The state change and timer start run only when leaving another state. A second
                // Message that arrives while already in VERIFY_CODE therefore does not restart
                // countDownTimer.
                if (this$017.getPresenter().getState().getValue() != EmailState.VERIFY_CODE) {
                    this$017.getPresenter().setState(EmailState.VERIFY_CODE);
                    this$017.countDownTimer.start();
                    return;
                }
                return;
            case 19:
                BatchSubscribeLogFragment this$018 = (BatchSubscribeLogFragment) this.owner;
                Resource it12 = (Resource) obj;
                BatchSubscribeLogFragment.Companion companion5 = BatchSubscribeLogFragment.Companion;
                Intrinsics.checkNotNullParameter(this$018, "this$0");
                Intrinsics.checkNotNullExpressionValue(it12, "it");
                ResourceStatus resourceStatus3 = it12.status;
                // A loading status resets the state view only during a pull-to-refresh. Loads of a
                // further page leave the current view as it is.
                if (Intrinsics.areEqual(resourceStatus3, ResourceStatus.LoadingStatus.INSTANCE)) {
                    ViewBinding viewBinding4 = this$018.binding;
                    Intrinsics.checkNotNull(viewBinding4);
                    if (((SubscribeRecordBinding) viewBinding4).refreshLayout.isRefreshing()) {
                        DefaultStateHelper defaultStateHelper = this$018.stateHelper;
                        if (defaultStateHelper != null) {
                            defaultStateHelper.reset();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                    }
                    return;
                } else if (Intrinsics.areEqual(resourceStatus3, ResourceStatus.SuccessStatus.INSTANCE)) {
                    // Paging rules: a null list calls loadMoreEnd. An empty page shows the empty
                    // view if the adapter holds no rows; otherwise it keeps the rows and calls
                    // loadMoreEnd. A non-empty page replaces the rows during a refresh and is
                    // appended otherwise.
                    List list = (List) it12.data;
                    if (list == null) {
                        handled = null;
                    } else {
                        // loadMoreComplete runs for every non-null list, before the empty check.
                        // The adapter's current load-more round is therefore finished even when
                        // the page is empty.
                        this$018.getAdapter().loadMoreComplete();
                        if (list.isEmpty()) {
                            // Example: the first page returns 0 rows while the adapter is empty,
                            // so showEmpty runs. A later page returns 0 rows while 20 are shown,
                            // so the content stays and loadMoreEnd is called.
                            if (this$018.getAdapter().getData().size() == 0) {
                                DefaultStateHelper defaultStateHelper2 = this$018.stateHelper;
                                if (defaultStateHelper2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                    throw null;
                                }
                                defaultStateHelper2.showEmpty();
                            } else {
                                DefaultStateHelper defaultStateHelper3 = this$018.stateHelper;
                                if (defaultStateHelper3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                    throw null;
                                }
                                defaultStateHelper3.showContent();
                                this$018.getAdapter().loadMoreEnd();
                            }
                        } else {
                            DefaultStateHelper defaultStateHelper4 = this$018.stateHelper;
                            if (defaultStateHelper4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                            defaultStateHelper4.showContent();
                            ViewBinding viewBinding5 = this$018.binding;
                            Intrinsics.checkNotNull(viewBinding5);
                            if (((SubscribeRecordBinding) viewBinding5).refreshLayout.isRefreshing()) {
                                // During a refresh the new list replaces the adapter's rows.
                                // Otherwise it is added after them, so 20 shown plus 10 received
                                // gives 30.
                                this$018.getAdapter().setNewData(list);
                            } else {
                                this$018.getAdapter().addData(list);
                            }
                        }
                        handled = Unit.INSTANCE;
                    }
                    // handled stays null only when the success carried no list.
                    if (handled == null) {
                        this$018.getAdapter().loadMoreEnd();
                    }
                    ViewBinding viewBinding6 = this$018.binding;
                    Intrinsics.checkNotNull(viewBinding6);
                    ((SubscribeRecordBinding) viewBinding6).refreshLayout.setRefreshing(false);
                    return;
                } else if (resourceStatus3 instanceof ResourceStatus.Error) {
                    Context requireContext2 = this$018.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    ResourceStatus.Error error = (ResourceStatus.Error) it12.status;
                    // The error status's code and description are formatted with the fragment's
                    // context.
                    String message3 = ErrorMessages.format(requireContext2, error.code, error.desc);
                    DefaultStateHelper defaultStateHelper5 = this$018.stateHelper;
                    if (defaultStateHelper5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    // The text is set before showError, so the error view opens with this
                    // request's message.
                    defaultStateHelper5.setErrorDesc(message3);
                    DefaultStateHelper defaultStateHelper6 = this$018.stateHelper;
                    if (defaultStateHelper6 != null) {
                        defaultStateHelper6.showError();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                } else {
                    // Every other status is ignored.
                    return;
                }
            case 20:
                SubscribeRecordFragment this$019 = (SubscribeRecordFragment) this.owner;
                Resource it13 = (Resource) obj;
                int i7 = SubscribeRecordFragment.ZERO;
                Intrinsics.checkNotNullParameter(this$019, "this$0");
                Intrinsics.checkNotNullExpressionValue(it13, "it");
                ResourceStatus resourceStatus4 = it13.status;
                // Repeats the paging logic of kind 19 on this fragment's adapter, state helper and
                // refresh layout. Keep the two branches in step when changing either.
                if (Intrinsics.areEqual(resourceStatus4, ResourceStatus.LoadingStatus.INSTANCE)) {
                    ViewBinding viewBinding7 = this$019.binding;
                    Intrinsics.checkNotNull(viewBinding7);
                    if (((SubscribeRecordBinding) viewBinding7).refreshLayout.isRefreshing()) {
                        DefaultStateHelper defaultStateHelper7 = this$019.stateHelper;
                        if (defaultStateHelper7 != null) {
                            defaultStateHelper7.reset();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                    }
                    return;
                } else if (Intrinsics.areEqual(resourceStatus4, ResourceStatus.SuccessStatus.INSTANCE)) {
                    List list2 = (List) it13.data;
                    if (list2 == null) {
                        handled = null;
                    } else {
                        // As in kind 19, the load-more round is completed before the empty check
                        // for every non-null list.
                        this$019.getAdapter().loadMoreComplete();
                        if (list2.isEmpty()) {
                            if (this$019.getAdapter().getData().size() == 0) {
                                DefaultStateHelper defaultStateHelper8 = this$019.stateHelper;
                                if (defaultStateHelper8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                    throw null;
                                }
                                defaultStateHelper8.showEmpty();
                            } else {
                                DefaultStateHelper defaultStateHelper9 = this$019.stateHelper;
                                if (defaultStateHelper9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                    throw null;
                                }
                                defaultStateHelper9.showContent();
                                this$019.getAdapter().loadMoreEnd();
                            }
                        } else {
                            DefaultStateHelper defaultStateHelper10 = this$019.stateHelper;
                            if (defaultStateHelper10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                            defaultStateHelper10.showContent();
                            ViewBinding viewBinding8 = this$019.binding;
                            Intrinsics.checkNotNull(viewBinding8);
                            if (((SubscribeRecordBinding) viewBinding8).refreshLayout.isRefreshing()) {
                                this$019.getAdapter().setNewData(list2);
                            } else {
                                this$019.getAdapter().addData(list2);
                            }
                        }
                        handled = Unit.INSTANCE;
                    }
                    // A success without data calls loadMoreEnd, so no further page is requested
                    // through the adapter.
                    if (handled == null) {
                        this$019.getAdapter().loadMoreEnd();
                    }
                    ViewBinding viewBinding9 = this$019.binding;
                    Intrinsics.checkNotNull(viewBinding9);
                    ((SubscribeRecordBinding) viewBinding9).refreshLayout.setRefreshing(false);
                    return;
                } else if (resourceStatus4 instanceof ResourceStatus.Error) {
                    Context requireContext3 = this$019.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    ResourceStatus.Error error2 = (ResourceStatus.Error) it13.status;
                    // The formatted text becomes the error view's description before it is shown.
                    String message4 = ErrorMessages.format(requireContext3, error2.code, error2.desc);
                    DefaultStateHelper defaultStateHelper11 = this$019.stateHelper;
                    if (defaultStateHelper11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    defaultStateHelper11.setErrorDesc(message4);
                    DefaultStateHelper defaultStateHelper12 = this$019.stateHelper;
                    if (defaultStateHelper12 != null) {
                        defaultStateHelper12.showError();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                } else {
                    return;
                }
            case 21:
                WalletFragment this$020 = (WalletFragment) this.owner;
                Unit it14 = (Unit) obj;
                // The Unit item carries no data. Each event calls
                // WalletFragment.Companion.openMyUnlock with this fragment.
                WalletFragment.Companion.openMyUnlock(this$020);
                return;
            case 22:
                WebReportDialog this$021 = (WebReportDialog) this.owner;
                Unit it15 = (Unit) obj;
                WebReportDialog.Companion companion6 = WebReportDialog.Companion;
                Intrinsics.checkNotNullParameter(this$021, "this$0");
                ViewBinding viewBinding10 = this$021.binding;
                Intrinsics.checkNotNull(viewBinding10);
                View view3 = ((ReportDialogBinding) viewBinding10).screenshotImage;
                Intrinsics.checkNotNullExpressionValue(view3, "mBinding.webReportScreenshot");
                ViewBinding viewBinding11 = this$021.binding;
                Intrinsics.checkNotNull(viewBinding11);
                // The screenshot view follows the checkbox, read at each event: checked gives 0
                // (View.VISIBLE) and unchecked gives 8 (View.GONE).
                view3.setVisibility(((ReportDialogBinding) viewBinding11).screenshotCheckBox.isChecked() ? 0 : 8);
                return;
            default:
                // The default branch covers every kind above 22 and every negative value. Its
                // owner must be a CoreStore and its item a BalanceModel.
                CoreStore coreStore = (CoreStore) this.owner;
                BalanceModel model = (BalanceModel) obj;
                Intrinsics.checkNotNullParameter(coreStore, "$coreStore");
                // The three balance fields go to coreStore.local.q in the order coin, premium,
                // dedicatedPremium. That order must match q's parameters.
                coreStore.local.q(model.coin, model.premium, model.dedicatedPremium);
                return;
        }
    }
}
