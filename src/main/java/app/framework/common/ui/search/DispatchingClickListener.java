/*
 * Routes click events for several unrelated screens through one listener, with the int id choosing
 * which target type and which action to run. Each branch casts target to its own type, works on
 * that object's views, view model or callbacks, and then reports the click through
 * SensorsDataAutoTrackHelper.trackViewOnClick. The branches share no state with each other, and
 * the listener keeps nothing between clicks. The pairing of id and target type is fixed only when
 * the listener is constructed, so a mismatch shows up as a ClassCastException at click time.
 */
package app.framework.common.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.model.ActionDetail;

import app.framework.common.ui.profile.ProfileActionRunnable;
import app.framework.common.ui.search.hint.SearchHintFragment;
import app.framework.common.ui.search.hint.SearchHintViewModel;
import app.framework.common.ui.search.result.SearchFilterLayout;
import app.framework.common.ui.search.result.SearchResultItem;
import app.framework.common.ui.settings.account.AccountSettingFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeFragment;
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeViewModel;
import app.framework.common.ui.web.Action;
import app.framework.common.ui.web.MenuDialog;
import app.framework.common.view.actiondialog.AbstractActionDialog;
import app.framework.common.view.actiondialog.Type2ActionDialog;
import app.framework.common.widgets.DefaultStateHelper;

import app.ui.binding.BindAccountBinding;

import com.airbnb.epoxy.k0_2;
import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.app.analytics.AnalyticsTracker;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.text.StringsKt;

import util.ToastUtils;

public final class DispatchingClickListener implements View.OnClickListener {
  /**
   * Branch selector read by onClick: values 1 to 10 have their own case, and every other value,
   * including 0 and negatives, falls into the default dialog-cancel case.
   */
  public final int id;
  /**
   * Receiver of the click action, stored untyped and cast in onClick to whatever type the id's
   * case expects.
   */
  public final Object target;

  public DispatchingClickListener(Object target, int id) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Every case ends with trackViewOnClick, so the analytics auto-tracking sees each click
    // whichever action ran.
    switch (id) {
      case 1: {
        SearchHintFragment fragment = (SearchHintFragment) target;
        SearchHintViewModel viewModel = fragment.getSearchViewModel();
        ProfileActionRunnable action = new ProfileActionRunnable(viewModel, 1);
        // Fire-and-forget: the action runs on the RxJava io scheduler, and subscribe() is given no
        // error consumer, so nothing here waits for it or handles a failure.
        io.reactivex.Completable.fromAction(action).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      }
      case 2: {
        SearchFilterLayout layout = (SearchFilterLayout) target;
        // The filter panel is hidden before the choices are committed, so it closes on submit even
        // when nothing changed.
        layout.setVisibility(View.GONE);
        // Apply the pending filters and report whether anything changed.
        boolean changed = !Objects.equals(layout.getTagFilter(), layout.getSelectedTag())
            || !Objects.equals(layout.getStatusFilter(), layout.getSelectedStatus())
            || !Objects.equals(layout.getSortFilter(), layout.getSelectedSort());
        // The pending selections become the active filters. A selection still null, meaning
        // nothing was picked, also sets its filter to null.
        layout.setTagFilter(layout.getSelectedTag());
        layout.setStatusFilter(layout.getSelectedStatus());
        layout.setSortFilter(layout.getSelectedSort());
        // The pending values are cleared so the next time the panel opens it starts with no
        // pending choice. Example: tag "A" selected against active tag "A", with status equal and
        // sort changed, gives changed = true.
        layout.setSelectedTag(null);
        layout.setSelectedStatus(null);
        layout.setSelectedSort(null);
        Intrinsics.stringPlus("data changed is ", changed);
        Function4 listener = layout.getSubmitListener();
        if (listener != null) {
          // The listener gets the change flag together with the already updated active filters, so
          // a caller can skip reloading when changed is false.
          listener.invoke(changed, layout.getTagFilter(), layout.getStatusFilter(), layout.getSortFilter());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      }
      case 3: {
        SearchResultItem item = (SearchResultItem) target;
        Function2 listener = item.getListener();
        if (listener != null) {
          // Passes the bound book together with the item's list position to the item's click
          // callback, when one is set.
          listener.invoke(item.getBook(), item.position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      }
      case 4: {
        AccountSettingFragment fragment = (AccountSettingFragment) target;
        BindAccountBinding binding = (BindAccountBinding) fragment.binding;
        if (binding.appleSwitch.isChecked()) {
          // Only a checked switch leads to the unbind dialog. Clicking while it is unchecked does
          // nothing here apart from tracking.
          fragment.showUnbindDialog("apple");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      }
      case 5: {
        BindEmailOrForgotPwdFragment fragment = (BindEmailOrForgotPwdFragment) target;
        Editable text = fragment.getInputMailRoot().editEmail.getText();
        // A null Editable is skipped, so clearing an empty field never throws.
        if (text != null) {
          text.clear();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      }
      case 6: {
        ChangeEmailFragment fragment = (ChangeEmailFragment) target;
        // The old email has to match the current one before a code is sent to the new one.
        // newEmail holds the signed-in user's address (from the user result); currentEmail takes the
        // address being switched to, which gets the code.
        if (!Objects.equals(StringsKt.trim(String.valueOf(fragment.mInputEmailRoot.editCurrentEmail.getText())).toString(), k0_2.emailName(fragment.newEmail))) {
          // When the entered current address differs, a toast is shown and the current-email field
          // gets the error background, and no code is requested.
          ToastUtils.showToast(fragment.requireContext(), fragment.getString(R.string.email_enter_email_incorrect));
          fragment.mInputEmailRoot.editCurrentEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error);
        } else {
          // The new address is trimmed here, before being checked and stored in currentEmail.
          String newEmail = StringsKt.trim(String.valueOf(fragment.mInputEmailRoot.editNewEmail.getText())).toString();
          // The trimmed new address must pass k0_2.F, or else the new-email field is marked with
          // the error background.
          if (k0_2.F(StringsKt.trim(newEmail).toString())) {
            // The new address is compared as typed, after trimming, with fragment.newEmail, and a
            // match is rejected with the "same address" toast.
            if (Objects.equals(newEmail, fragment.newEmail)) {
              ToastUtils.showToast(fragment.requireContext(), fragment.getString(R.string.email_enter_same_new));
            } else {
              fragment.currentEmail = StringsKt.trim(newEmail).toString();
              View emailLoadingProgress = fragment.mInputEmailRoot.emailLoadingProgress;
              emailLoadingProgress.setVisibility(View.VISIBLE);
              // The send button stays unclickable from here on, which stops a second request while
              // the first one is sending. It is made clickable again elsewhere.
              fragment.mInputEmailRoot.btnSendCode.setClickable(false);
              fragment.mInputEmailRoot.sendStatus.setText(fragment.getString(R.string.email_sending_code));
              // The request goes to currentEmail, the address that was just assigned, with the
              // fragment's email type deciding which kind of code is sent.
              fragment.getViewModel().sendVerifyCode(fragment.currentEmail, fragment.getEmailType());
            }
          } else {
            fragment.mInputEmailRoot.editNewEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error);
            ToastUtils.showToast(fragment.requireContext(), fragment.getString(R.string.email_bind_email_invalid));
          }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      }
      case 7: {
        ResetPwdFragment fragment = (ResetPwdFragment) target;
        // Toggle between hidden and visible password, keeping the cursor at the end.
        if (Objects.equals(fragment.setPwdRoot.editPwd.getTransformationMethod(), PasswordTransformationMethod.getInstance())) {
          // Revealing the text swaps to HideReturnsTransformationMethod and switches the icon to
          // the "show" image. Both branches move the cursor to the end of the text again, because
          // changing the transformation method can leave the cursor somewhere else.
          fragment.setPwdRoot.editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
          AppCompatEditText passwordInput = fragment.setPwdRoot.editPwd;
          passwordInput.setSelection(String.valueOf(passwordInput.getText()).length());
          fragment.setPwdRoot.pwdSwitch.setImageResource(R.drawable.ic_email_input_show_pwd);
        } else {
          fragment.setPwdRoot.editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
          AppCompatEditText passwordInput = fragment.setPwdRoot.editPwd;
          passwordInput.setSelection(String.valueOf(passwordInput.getText()).length());
          fragment.setPwdRoot.pwdSwitch.setImageResource(R.drawable.ic_email_input_hide_pwd);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      }
      case 8: {
        ChapterSubscribeFragment fragment = (ChapterSubscribeFragment) target;
        DefaultStateHelper stateHelper = fragment.getStateHelper();
        // The loading state appears first, then the view model's disposables are cleared so
        // earlier subscriptions are dropped before page 0 is requested again.
        stateHelper.showLoading();
        ChapterSubscribeViewModel viewModel = fragment.getViewModel();
        viewModel.getDisposables().clear();
        viewModel.loadPage(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      }
      case 9: {
        MenuDialog dialog = (MenuDialog) target;
        Function1 listener = dialog.onActionSelected;
        if (listener != null) {
          // The BACK action reaches the listener before the dialog is dismissed, so the callback
          // still runs while the dialog is showing.
          listener.invoke(Action.BACK);
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      }
      case 10: {
        MenuDialog.MenuViewHolder holder = (MenuDialog.MenuViewHolder) target;
        Bundle args = holder.getBundle();
        if (args != null) {
          // A row that has no bundle ignores the click, and onItemClick only ever receives a
          // non-null bundle.
          holder.onItemClick(args);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      }
      default: {
        AbstractActionDialog dialog = (Type2ActionDialog) target;
        // The cancel handler runs whether or not there is an action detail. The analytics event,
        // tagged "2", is sent only when actionDetail is set.
        dialog.onCancelClicked(view);
        ActionDetail detail = dialog.actionDetail;
        if (detail != null) {
          AnalyticsTracker.trackActionDialogClick(String.valueOf(detail.id), "2", detail.trackArg, detail.trackExt, detail.trackExtra);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      }
    }
  }
}
