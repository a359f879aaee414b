/*
 * Routes click events for many unrelated screens through one View.OnClickListener. Each instance
 * pairs an owner object with an integer switchId, and onClick casts the owner to the class that
 * switchId expects, runs that screen's action, then reports the click to
 * SensorsDataAutoTrackHelper. The actions include going back or finishing the host activity,
 * retrying a load through a state helper and view model, running a dialog callback before
 * dismissing, opening a web page, and sending a verification code or submitting a password. The
 * switchId and target must agree: a target of another class makes the cast throw
 * ClassCastException before any action runs.
 */
package app.framework.common.ui.reader.dialog.comment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.framework.common.ui.reader.end.epoxy_model.EndBookStatusItem;
import app.framework.common.ui.rewards.RewardsFragment;
import app.framework.common.ui.search.SearchActivity;
import app.framework.common.ui.search.SearchBookByNameItem;
import app.framework.common.ui.search.result.SearchResultFragment;
import app.framework.common.ui.settings.CommonTwoDialog;
import app.framework.common.ui.settings.SettingsFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailDispatchConsumer;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailResultConsumer;
import app.framework.common.ui.settings.email.bindemail.BindEmailViewModel;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.splash.PrivacyAgreementFragment;
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogFragment;
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogViewModel;
import app.framework.common.ui.web.ExternalWebActivity;
import app.framework.common.ui.web.ExternalWebFragment;
import app.framework.common.view.actiondialog.AbstractActionDialog;
import app.framework.common.view.actiondialog.Type2ActionDialog;
import app.framework.common.widgets.DefaultStateHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.k0_2;
import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.dialog.ExitDialogFragment;

import group.deny.highlight.HighlightImpl;

import java.util.Objects;

import kotlin.Unit;
import kotlin.text.Regex;

import io.reactivex.Single;

import app.search.model.SearchBook;

import util.ToastUtils;

/**
 * Shared click listener; {@link #switchId} selects which screen's handler runs for {@link #target}.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Selects the branch that onClick runs. It is final and set only in the constructor, so one
     * instance always runs the same handler.
     */
    public final int switchId;
    /**
     * The object the chosen branch acts on. Its runtime class must be the one that branch casts
     * to; for example, switchId 6 needs a CommonTwoDialog and switchId 14 needs an
     * ExitDialogFragment.
     */
    public final Object target;

    /**
     * Each numbered branch ends with a return after tracking the click, so no case falls through
     * into the next. Tracking comes after the action, so an exception thrown by the action also
     * skips the tracking call.
     */
    @Override
    public final void onClick(View view) {
        switch (this.switchId) {
            case 0:
                CommentsListDialog commentsListDialog = (CommentsListDialog)this.target;
                Regex regex = CommentsListDialog.REGEX;
                // Every numbered branch begins with this check, which throws for a null target
                // before any field of it is read.
                Intrinsics.checkNotNullParameter(commentsListDialog, "this$0");
                DefaultStateHelper defaultStateHelper = commentsListDialog.stateHelper;
                if (defaultStateHelper != null) {
                    // Resets the state helper first and then asks the view model to load the
                    // current page again, so the retry starts from a reset view state.
                    defaultStateHelper.reset();
                    commentsListDialog.getViewModel().loadCurrentPage();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // With no state helper, Intrinsics.throwUninitializedPropertyAccessException runs and then null is thrown, so no reload and no
                // click tracking happen.
                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                throw null;
            case 1:
                EndBookStatusItem endBookStatusItem = (EndBookStatusItem)this.target;
                int defaultStatus = EndBookStatusItem.DEFAULT_STATUS;
                Intrinsics.checkNotNullParameter(endBookStatusItem, "this$0");
                final Function0<Unit> listener = endBookStatusItem.listener;
                // The listener is optional. With none set, the click is still tracked but nothing
                // else happens.
                if (listener != null) {
                    listener.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                final Fragment rewardsFragment = (RewardsFragment)this.target;
                final int rewardsIndex = RewardsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(rewardsFragment, "this$0");
                // Hands the click to the host activity's back handling. requireActivity throws
                // IllegalStateException if the fragment is not attached to an activity.
                rewardsFragment.requireActivity().onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 3:
                final SearchActivity searchActivity = (SearchActivity)this.target;
                final SearchActivity.Companion searchCompanion = SearchActivity.Companion;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // The activity handles the click as a normal back press, whether that pops a
                // fragment or closes the screen.
                searchActivity.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 4:
                final SearchBookByNameItem searchBookByNameItem = (SearchBookByNameItem)this.target;
                Intrinsics.checkNotNullParameter(searchBookByNameItem, "this$0");
                final Function1 itemListener = searchBookByNameItem.onItemClickListener;
                // Both listener and book are required. If either is null, Intrinsics.throwUninitializedPropertyAccessException runs and null is
                // thrown before the callback runs.
                if (itemListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                final SearchBook book = searchBookByNameItem.book;
                if (book == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("book");
                    throw null;
                }
                // Hands the item's book to the listener, which decides what tapping this search
                // result does.
                itemListener.invoke(book);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 5:
                final Fragment searchResultFragment = (SearchResultFragment)this.target;
                final SearchResultFragment.Companion resultCompanion = SearchResultFragment.Companion;
                Intrinsics.checkNotNullParameter(searchResultFragment, "this$0");
                final FragmentActivity hostActivity = searchResultFragment.requireActivity();
                // Only a SearchActivity host offers backToSearch. In any other host the click is
                // tracked and nothing else happens.
                if (hostActivity instanceof SearchActivity) {
                    ((SearchActivity)hostActivity).backToSearch();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 6:
                CommonTwoDialog eventReceiver = (CommonTwoDialog)this.target;
                CommonTwoDialog.Companion companion = CommonTwoDialog.Companion;
                Intrinsics.checkNotNullParameter(eventReceiver, "this$0");
                // The left-button callback runs before dismiss(). With no callback set, the dialog
                // simply closes.
                Function0<Unit> onLeftClick = eventReceiver.getOnLeftClick();
                if (onLeftClick != null) {
                    onLeftClick.invoke();
                }
                eventReceiver.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 7:
                final Fragment settingsFragment = (SettingsFragment)this.target;
                final int defaultIndex = SettingsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                final ExternalWebActivity.launcher launcher = ExternalWebActivity.launcher;
                // requireContext throws IllegalStateException when the fragment has no context, so
                // the web page is opened only from an attached fragment.
                final Context requireContext = settingsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Opens the terms page in ExternalWebActivity, started from the fragment's
                // context.
                launcher.start(requireContext, "https://app.example/v1/main/term");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 8:
                final BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment = (BindEmailOrForgotPwdFragment)this.target;
                final BindEmailOrForgotPwdFragment.Companion companion2 = BindEmailOrForgotPwdFragment.Companion;
                Intrinsics.checkNotNullParameter(bindEmailOrForgotPwdFragment, "this$0");
                // String.valueOf never returns null, so k0_2.J always receives a string to test.
                final String password = String.valueOf(bindEmailOrForgotPwdFragment.getSetPwdRoot().editPwd.getText());
                // When k0_2.J(password) returns true, the password is submitted. Otherwise the
                // password box gets the error background and a toast shows the invalid-password
                // text.
                if (k0_2.J(password)) {
                    final View completeLoadingProgress = bindEmailOrForgotPwdFragment.getSetPwdRoot().completeLoadingProgress;
                    Intrinsics.checkNotNullExpressionValue(completeLoadingProgress, "mSetPwdRoot.completeLoadingProgress");
                    // Shows the progress indicator (0 is View.VISIBLE) and makes the complete
                    // button unclickable, so further taps cannot start another submission while
                    // this one is pending.
                    completeLoadingProgress.setVisibility(0);
                    bindEmailOrForgotPwdFragment.getSetPwdRoot().btnComplete.setClickable(false);
                    final BindEmailViewModel viewModel = bindEmailOrForgotPwdFragment.getViewModel();
                    final String email = bindEmailOrForgotPwdFragment.email;
                    final String verifyCode = bindEmailOrForgotPwdFragment.verifyCode;
                    final String type = bindEmailOrForgotPwdFragment.type;
                    // The view model, email, code and type must all be non-null. Any null throws
                    // here before the request is built.
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(email, "email");
                    Intrinsics.checkNotNullParameter(verifyCode, "code");
                    Intrinsics.checkNotNullParameter(type, "type");
                    final Single request = viewModel.getAccountRepository().submitPassword(email, verifyCode, password, type);
                    // The chain adds a success step that runs BindEmailDispatchConsumer with the
                    // email, then an error step that runs BindEmailResultConsumer, and then turns
                    // the Single into a Completable.
                    final BindEmailDispatchConsumer bindEmailDispatchConsumer = new BindEmailDispatchConsumer(viewModel, email, 0);
                    Objects.requireNonNull(request);
                    final io.reactivex.internal.operators.single.SingleDoOnSuccess requestWithDispatch = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(request, bindEmailDispatchConsumer);
                    final BindEmailResultConsumer bindEmailResultConsumer = new BindEmailResultConsumer(viewModel, 1);
                    final Single requestWithResult = requestWithDispatch.doOnError(bindEmailResultConsumer);
                    final io.reactivex.internal.operators.completable.CompletableFromSingle completable = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(requestWithResult);
                    // onErrorComplete turns an error that doOnError has already handled into
                    // completion, so subscribe() needs no error callback. The Disposable is added
                    // to the view model's disposables so it is released along with them.
                    final io.reactivex.disposables.Disposable disposable = completable.onErrorComplete().subscribe();
                    viewModel.disposables.add(disposable);
                }
                else {
                    // On the invalid path nothing is sent, and the progress indicator and button
                    // are left as they were.
                    bindEmailOrForgotPwdFragment.getSetPwdRoot().editPwdContainer.setBackgroundResource(R.drawable.bg_email_edit_error);
                    ToastUtils.show(bindEmailOrForgotPwdFragment.requireContext(), bindEmailOrForgotPwdFragment.getString(R.string.email_pwd_invalid));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 9:
                final ChangeEmailFragment changeEmailFragment = (ChangeEmailFragment)this.target;
                final int changeEmailIndex = ChangeEmailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(changeEmailFragment, "this$0");
                // Requests a verification code for the current email and type. The resend timer
                // starts right after this call, not from the request's result.
                changeEmailFragment.getViewModel().sendVerifyCode(changeEmailFragment.currentEmail, changeEmailFragment.getEmailType());
                changeEmailFragment.resendTimer.start();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 10:
                final ResetPwdFragment resetPwdFragment = (ResetPwdFragment)this.target;
                final int resetPwdIndex = ResetPwdFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(resetPwdFragment, "this$0");
                // Same pattern as ChangeEmailFragment, but it goes through the fragment's
                // presenter and uses the fragment's own email text and reset type.
                resetPwdFragment.getPresenter().sendVerifyCode(resetPwdFragment.emailText, resetPwdFragment.resetType);
                resetPwdFragment.countDownTimer.start();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 11:
                final Fragment privacyAgreementFragment = (PrivacyAgreementFragment)this.target;
                final int defaultCode = PrivacyAgreementFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(privacyAgreementFragment, "this$0");
                // Finishes the whole host activity rather than only removing this fragment.
                privacyAgreementFragment.requireActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 12:
                final BatchSubscribeLogFragment batchSubscribeLogFragment = (BatchSubscribeLogFragment)this.target;
                final BatchSubscribeLogFragment.Companion batchCompanion = BatchSubscribeLogFragment.Companion;
                Intrinsics.checkNotNullParameter(batchSubscribeLogFragment, "this$0");
                final DefaultStateHelper logStateHelper = batchSubscribeLogFragment.stateHelper;
                // A missing state helper ends the click here, through Intrinsics.throwUninitializedPropertyAccessException and a thrown null,
                // before any reload.
                if (logStateHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
                // Resets the state helper, then clears the view model's disposables before loading
                // page 0. Subscriptions held there are dropped before the list restarts from its
                // first page.
                logStateHelper.reset();
                final BatchSubscribeLogViewModel batchViewModel = batchSubscribeLogFragment.getViewModel();
                batchViewModel.disposables.clear();
                batchViewModel.loadPage(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 13:
                final Fragment externalWebFragment = (ExternalWebFragment)this.target;
                final ExternalWebFragment.Companion webCompanion = ExternalWebFragment.Companion;
                Intrinsics.checkNotNullParameter(externalWebFragment, "this$0");
                // getActivity returns null when the fragment is detached. In that case only the
                // click is tracked.
                final Activity webActivity = externalWebFragment.getActivity();
                if (webActivity != null) {
                    webActivity.finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 14:
                final ExitDialogFragment exitDialogFragment = (ExitDialogFragment)this.target;
                final int exitDialogIndex = ExitDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(exitDialogFragment, "this$0");
                final ExitDialogFragment.ConfirmListener callback = exitDialogFragment.getListener();
                if (callback != null) {
                    // Reports onConfirm(false) to the listener, if one is set, and then always
                    // dismisses the dialog.
                    callback.onConfirm(false);
                }
                exitDialogFragment.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 15:
                final AbstractActionDialog actionDialog = (Type2ActionDialog)this.target;
                Intrinsics.checkNotNullParameter(actionDialog, "this$0");
                // The target is cast to Type2ActionDialog, but the call goes through
                // AbstractActionDialog's onCancelClicked with the clicked view passed on.
                actionDialog.onCancelClicked(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // Any switchId outside 0 to 15 lands here, and the target must be a HighlightImpl.
                // Unlike the other branches, this one performs no null check and no
                // trackViewOnClick call.
                HighlightImpl.handleClick((HighlightImpl)this.target);
                return;
        }
    }
    
    /**
     * Takes the target first and the switchId second. Both are stored in final fields, so the
     * route cannot change afterwards.
     */
    public ClickRouter(final Object target, final int switchId) {
        super();
        this.switchId = switchId;
        this.target = target;
    }
}
