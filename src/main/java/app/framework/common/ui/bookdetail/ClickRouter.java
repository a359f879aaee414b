/*
 * Routes a click to one of many dialogs, fragments and list items. The constructor stores a target
 * object and an int kind; onClick casts the target to the type that kind expects and runs that
 * case's action, such as dismissing a dialog, calling an item listener or starting a request. The
 * kind must match the target's runtime type, or the cast throws ClassCastException, and any kind
 * outside 0 to 28 treats the target as a SearchActivity. Cases that break out of the switch then
 * report the click to Sensors analytics; cases 21, 24 and 25 return early and skip that report.
 */
package app.framework.common.ui.bookdetail;

import android.text.Editable;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.framework.common.BaseFragment;
import app.framework.common.ui.activitycenter.ActivityCenterCallback;
import app.framework.common.ui.bookdetail.epoxy_models.DetailCommentItem;
import app.framework.common.ui.bookdetail.epoxy_models.DetailToVipItem;
import app.framework.common.ui.dialog.LanguageSelectDialog;
import app.framework.common.ui.dialog.NormalRulesDialog;
import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.exchange.CloseAdDialog;
import app.framework.common.ui.feedback.detail.FeedBackDetailFragment;
import app.framework.common.ui.feedback.user.UserFeedBackFragment;
import app.framework.common.ui.gift.giftwall.GiftWallFragment;
import app.framework.common.ui.history.HistoryDeleteDialog;
import app.framework.common.ui.home.epoxy_models.BookGridItem;
import app.framework.common.ui.library.CallbackDispatcher;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.library.dialog.DialogSixItem;
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog;
import app.framework.common.ui.library.dialog.LibraryMoreDialog;
import app.framework.common.ui.library.dialog.RecommendDialogSixItem;
import app.framework.common.ui.login.email.EmailVerifyCodeViewModel;
import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment;
import app.framework.common.ui.main.VipDailyRewardSuccessfulDialog;
import app.framework.common.ui.payment.epoxy_models.PaymentChannelItem;
import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.reader.BatchSubscribeFragment;
import app.framework.common.ui.reader.ReaderMoreDialog;
import app.framework.common.ui.reader.ReaderSettingView;
import app.framework.common.ui.reader.SubscribeDialog;
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment;
import app.framework.common.ui.reader.end.epoxy_model.EndBookRecommendTopItem;
import app.framework.common.ui.rewards.RewardsFragment;
import app.framework.common.ui.rewards.epoxy.MissionAdItem;
import app.framework.common.ui.search.SearchActivity;
import app.framework.common.widgets.DefaultStateHelper;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.appevents.AppEventsLogger;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.BookReportTypeBinding;
import app.ui.binding.EmailCodeBinding;
import app.ui.binding.ReaderPanelBinding;
import app.ui.binding.SearchBooksBinding;
import app.ui.binding.ShelfFolderBinding;
import app.ui.binding.UserProfileBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import group.deny.app.analytics.Analytics;
import group.deny.app.util.MarketUtils;
import group.deny.platform_api.PlatformCallback;

import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.Objects;

import app.model.ExtendBookShelf;

import io.reactivex.Single;

import util.ToastUtils;

import androidx.viewbinding.ViewBinding;

public final class ClickRouter implements View.OnClickListener {
	/**
	 * Selects the case in onClick; 0 to 28 have their own cases and every other value falls to the
	 * default.
	 */
	public final int kind;
	/**
	 * The object the chosen case acts on; its type has to fit the kind.
	 */
	public final Object target;
	@Override
	public final void onClick(View it) {
		int defaultStyle, defaultSource, defaultValue4, defaultStatus, defaultIndex, defaultValue3, SHOW_LOGIN_EMAIL;
		switch(this.kind) {
			case 0: {
				BookReportDialog dialog = (BookReportDialog)this.target;
				BookReportDialog.Companion companion = BookReportDialog.Companion;
				Intrinsics.checkNotNullParameter(dialog, "this$0");

				BookReportTypeBinding binding = dialog.binding;
				if(binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mBinding");
					throw null;
				}
				// RadioGroup returns -1 when nothing is checked, so a result of zero or below
				// shows a toast asking for a choice and leaves the dialog open.
				if(binding.typeGroup.getCheckedRadioButtonId() <= 0) {
					ToastUtils.showToast(dialog.requireContext(), dialog.getString(R.string.report_issue_empty_hint));
					break;
				}
				// A chapter report maps the checked button id through _reportChapterType to an
				// integer type and falls back to 1 when the id isn't in the map. A book report
				// maps the id through _issueType to a reason string and falls back to the
				// book_report_content1 string. For example, an unmapped id on a chapter report
				// sends 1.
				if(((Boolean)dialog.isChapterReport.getValue()).booleanValue()) {
					Function1 callback = dialog.onTypeSelected;
					if(callback != null) {
						Map<Integer, Integer> map = dialog._reportChapterType;
						if(map == null) {
							Intrinsics.throwUninitializedPropertyAccessException("_reportChapterType");
							throw null;
						}
						BookReportTypeBinding checkedBinding = dialog.binding;
						if(checkedBinding == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mBinding");
							throw null;
						}
						Integer code = map.get(checkedBinding.typeGroup.getCheckedRadioButtonId());
						callback.invoke(Integer.valueOf(code == null ?1 :code.intValue()));
					}
				}else {
					Function1 callback2 = dialog.onReasonSelected;
					if(callback2 != null) {
						Map<Integer, String> map2 = dialog._issueType;
						if(map2 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("_issueType");
							throw null;
						}
						BookReportTypeBinding checkedBinding2 = dialog.binding;
						if(checkedBinding2 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mBinding");
							throw null;
						}
						String str = map2.get(checkedBinding2.typeGroup.getCheckedRadioButtonId());
						if(str == null) {
							str = dialog.getString(R.string.book_report_content1);
							Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.book_report_content1)");
						}
						callback2.invoke(str);
					}
				}
				// Reached only once a selection exists, and the dialog closes whether or not the
				// matching callback was set.
				dialog.dismiss();
				break;
			}
			case 1: {
				DetailCommentItem dialog = (DetailCommentItem)this.target;
				defaultStyle = DetailCommentItem.DEFAULT_VIEW_TYPE;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				// Passes the clicked view, the item's comment and its index, so one listener can
				// serve every comment row.
				Function3 commentListener = dialog.listener;
				if(commentListener != null) {
					Intrinsics.checkNotNullExpressionValue(it, "it");

					commentListener.invoke(it, dialog.getComment(), dialog.index);
				}
				break;
			}
			case 2: {
				DetailToVipItem dialog = (DetailToVipItem)this.target;
				defaultStyle = DetailToVipItem.DEFAULT_STYLE;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				Function0<kotlin.Unit> actionListener = dialog.listener;
				// If no listener is attached, the click does nothing beyond tracking.
				if(actionListener != null) {
					actionListener.invoke();
				}
				break;
			}
			case 3: {
				DialogFragment dialog = (NormalRulesDialog)this.target;
				NormalRulesDialog.Companion companion = NormalRulesDialog.Companion;
				Intrinsics.checkNotNullParameter(dialog, "this$0");

				dialog.dismiss();
				break;
			}
			case 4: {
				Fragment dialog = (DiscoverFragment)this.target;
				defaultSource = DiscoverFragment.defaultIndex;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				// Shown through the child fragment manager, which ties the dialog to this fragment
				// rather than to the activity.
				new LanguageSelectDialog().show(dialog.getChildFragmentManager(), "LanguageSelectDialog");
				break;
			}
			case 5: {
				DialogFragment dialog = (CloseAdDialog)this.target;
				defaultValue3 = CloseAdDialog.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(dialog, "this$0");

				dialog.dismiss();
				break;
			}
			case 6: {
				Fragment dialog = (FeedBackDetailFragment)this.target;
				FeedBackDetailFragment.Companion unused = FeedBackDetailFragment.Companion;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				// Finishes the host activity and runs any shared-element exit transition first.
				ActivityCompat.finishAfterTransition(dialog.requireActivity());
				break;
			}
			case 7: {
				UserFeedBackFragment dialog = (UserFeedBackFragment)this.target;
				UserFeedBackFragment.Companion companion2 = UserFeedBackFragment.companion;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				// Throws if the state helper isn't set. Otherwise it resets the state view and
				// then reloads starting at page 0, which makes this a retry from the start.
				DefaultStateHelper stateHelper = dialog.stateHelper;
				if(stateHelper == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
					throw null;
				}
				stateHelper.reset();
				dialog.getViewModel().loadPage(0);
				break;
			}
			case 8: {
				Fragment dialog = (GiftWallFragment)this.target;
				GiftWallFragment.Companion companion3 = GiftWallFragment.Companion;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				ActivityCompat.finishAfterTransition(dialog.requireActivity());
				break;
			}
			case 9: {
				DialogFragment dialog = (HistoryDeleteDialog)this.target;
				defaultValue4 = HistoryDeleteDialog.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(dialog, "this$0");

				dialog.dismiss();
				break;
			}
			case 10: {
				BookGridItem dialog = (BookGridItem)this.target;
				defaultStatus = BookGridItem.DEFAULT_POSITION;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				Function4 listener = dialog.getListener();
				if(listener != null) {
					// Passes the book, its recommend data, that recommend's position and the
					// sensor data; does nothing when no listener is set.
					listener.invoke(dialog.getBook(), dialog.getRecommend(), dialog.getRecommend().position, dialog.getSensorData());
				}
				break;
			}
			case 11: {
				LibraryFragment dialog = (LibraryFragment)this.target;
				defaultStatus = LibraryFragment.DEFAULT_POSITION;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				// Edit mode starts only when the selection adapter has data and isFirstResume is
				// still true. This case clears the flag, so repeated clicks are ignored while it
				// stays false.
				if(dialog.getSelectAdapter().getData().size() == 0) {
					break;
				}
				if(!dialog.isFirstResume) {
					break;
				}
				// Switch the shelf into edit mode
				dialog.isFirstResume = false;
				// Emits true on the edit-mode subject, then hides the history, edit and more menu
				// items and shows cancel, so the toolbar offers only a way out of edit mode.
				dialog.getViewModel().editModeSubject.onNext(Boolean.TRUE);
				ViewBinding binding = dialog.binding;
				Intrinsics.checkNotNull(binding);
				((ShelfFolderBinding)binding).toolbar.getMenu().findItem(R.id.bookshelf_manager_histroy).setVisible(false);
				ViewBinding binding2 = dialog.binding;
				Intrinsics.checkNotNull(binding2);
				((ShelfFolderBinding)binding2).toolbar.getMenu().findItem(R.id.bookshelf_manager_edit).setVisible(false);
				ViewBinding binding3 = dialog.binding;
				Intrinsics.checkNotNull(binding3);
				((ShelfFolderBinding)binding3).toolbar.getMenu().findItem(R.id.bookshelf_manager_more).setVisible(false);
				ViewBinding binding4 = dialog.binding;
				Intrinsics.checkNotNull(binding4);
				((ShelfFolderBinding)binding4).toolbar.getMenu().findItem(R.id.bookshelf_manager_cancel).setVisible(true);
				dialog.setSelectMode(true);
				ViewBinding binding5 = dialog.binding;
				Intrinsics.checkNotNull(binding5);
				View bgFolderView = ((ShelfFolderBinding)binding5).bgFolderView;
				Intrinsics.checkNotNullExpressionValue(bgFolderView, "mBinding.bgFolderView");
				// Visibility 0 is View.VISIBLE. When the folder view is showing and its name field
				// isn't focusable, folder edit mode is called with all three flags false.
				boolean isFolderViewVisible = bgFolderView.getVisibility() == 0;
				if(isFolderViewVisible) {
					ViewBinding binding6 = dialog.binding;
					Intrinsics.checkNotNull(binding6);
					if(!((ShelfFolderBinding)binding6).folderName.isFocusable()) {
						dialog.setFolderEditMode(false, false, false);
					}
				}
				// Both analytics clients must be set up before this click; otherwise the exception
				// is thrown after edit mode has already been switched on.
				AppEventsLogger fbLogger = Analytics.mFbLogger;
				if(fbLogger == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
					throw null;
				}
				fbLogger.logEvent("lib_edit_click", null);
				PlatformCallback analytics = Analytics.mAnalytics;
				if(analytics == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
					throw null;
				}
				analytics.trackLibraryEdit();
				break;
			}
			case 12: {
				DialogSixItem dialog = (DialogSixItem)this.target;
				defaultIndex = DialogSixItem.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				Function3 listener2 = dialog.listener;
				if(listener2 != null) {
					Intrinsics.checkNotNullExpressionValue(it, "it");

					// Hands the listener the clicked view, the book and the sensor data; a missing
					// listener is ignored.
					listener2.invoke(it, dialog.getBook(), dialog.getSensorData());
				}
				break;
			}
			case 13: {
				LibraryBookInfoDialog dialog = (LibraryBookInfoDialog)this.target;
				defaultIndex = LibraryBookInfoDialog.DEFAULT_FLAG;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				ExtendBookShelf extendBookShelf = dialog.item;
				// The remove listener runs only when an item is set; the dialog closes either way.
				if(extendBookShelf != null) {
					dialog.getRemoveListener().invoke(extendBookShelf);
				}
				dialog.dismiss();
				break;
			}
			case 14: {
				LibraryMoreDialog dialog = (LibraryMoreDialog)this.target;
				defaultIndex = LibraryMoreDialog.DEFAULT_FLAG;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				// onFilter is called without a null check, before the dialog is dismissed.
				dialog.onFilter.invoke();
				dialog.dismiss();
				break;
			}
			case 15: {
				RecommendDialogSixItem dialog = (RecommendDialogSixItem)this.target;
				defaultIndex = RecommendDialogSixItem.DEFAULT_INT;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				Function4 listener3 = dialog.getListener();
				if(listener3 != null) {
					Intrinsics.checkNotNullExpressionValue(it, "it");

					listener3.invoke(it, dialog.getBook(), dialog.getRecommend(), dialog.getSensorData());
				}
				break;
			}
			case 16: {
				Fragment dialog = (LoginEmailFragment)this.target;
				SHOW_LOGIN_EMAIL = LoginEmailFragment.REQUEST_CODE;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				// Behaves like a back press on the host activity instead of finishing it.
				dialog.requireActivity().onBackPressed();
				break;
			}
			case 17: {
				LoginEmailVerifyCodeFragment dialog = (LoginEmailVerifyCodeFragment)this.target;
				defaultSource = LoginEmailVerifyCodeFragment.STATE_INITIAL;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				ViewBinding binding7 = dialog.binding;
				Intrinsics.checkNotNull(binding7);
				View progressBar = ((EmailCodeBinding)binding7).loginLoadingProgress;
				Intrinsics.checkNotNullExpressionValue(progressBar, "mBinding.loginLoadingProgress");
				// Visibility 0 shows the progress spinner, and the sign-in button stops taking
				// clicks so a second tap can't start another request.
				progressBar.setVisibility(0);
				ViewBinding binding8 = dialog.binding;
				Intrinsics.checkNotNull(binding8);
				((EmailCodeBinding)binding8).signInButton.setClickable(false);
				EmailVerifyCodeViewModel viewModel = dialog.getViewModel();
				String email = (String)dialog.email.getValue();
				ViewBinding binding9 = dialog.binding;
				Intrinsics.checkNotNull(binding9);
				// Leading and trailing whitespace is trimmed from the typed code, so " 123456 " is
				// sent as "123456".
				String code2 = kotlin.text.StringsKt.trim(((EmailCodeBinding)binding9).pinField.getEditableText().toString()).toString();
				Intrinsics.checkNotNullParameter(email, "email");
				Intrinsics.checkNotNullParameter(code2, "code");
				// Verify the entered code and keep the subscription in the view model
				Single single = viewModel.getRepository().changePassword(email, code2);
				// Success goes to a CallbackDispatcher of kind 3 and errors go to an f_2 callback
				// of kind 26. The result is then turned into a Completable whose errors
				// onErrorComplete swallows, so subscribe needs no error handler of its own.
				CallbackDispatcher callbackDispatcher = new CallbackDispatcher(viewModel, 3);
				Objects.requireNonNull(single);
				io.reactivex.internal.operators.single.SingleDoOnSuccess firstStage = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(single, callbackDispatcher);
				androidx.room.f_2 roomCallback = new androidx.room.f_2(viewModel, 26);
				io.reactivex.internal.operators.single.SingleDoOnError secondStage = new io.reactivex.internal.operators.single.SingleDoOnError<>(firstStage, roomCallback);
				io.reactivex.internal.operators.completable.CompletableFromSingle completable = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(secondStage);
				Disposable disposable = completable.onErrorComplete().subscribe();
				// The subscription is handed to the view model rather than kept by the fragment.
				viewModel.addDisposable(disposable);
				break;
			}
			case 18: {
				DialogFragment dialog = (VipDailyRewardSuccessfulDialog)this.target;
				VipDailyRewardSuccessfulDialog.Companion companion4 = VipDailyRewardSuccessfulDialog.Companion;
				Intrinsics.checkNotNullParameter(dialog, "this$0");

				dialog.dismiss();
				break;
			}
			case 19: {
				PaymentChannelItem dialog = (PaymentChannelItem)this.target;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				Function1 itemClickCallback = dialog.listener;
				if(itemClickCallback != null) {
					// Sends the selected channel id. Unlike most item cases, a missing listener
					// here throws instead of being ignored.
					itemClickCallback.invoke(dialog.getPaymentChannel().channelId);
					break;
				}
				Intrinsics.throwUninitializedPropertyAccessException("listener");
				throw null;
			}
			case 20: {
				BaseFragment dialog = (ProfileFragment)this.target;
				ProfileFragment.Companion companion5 = ProfileFragment.companion;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				ViewBinding binding10 = dialog.binding;
				Intrinsics.checkNotNull(binding10);
				// Clears the profile edit text in place and skips the call when getText returns
				// null.
				Editable text = ((UserProfileBinding)binding10).editText.getText();
				if(text != null) {
					text.clear();
				}
				break;
			}
			case 21: {
				((BatchSubscribeFragment)this.target).showDedicatedTips();
				return;
			}
			case 22: {
				ReaderMoreDialog dialog = (ReaderMoreDialog)this.target;
				defaultSource = ReaderMoreDialog.DEFAULT_ID;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				Function1 itemClickCallback2 = dialog.onAutoUnlockChanged;
				if(itemClickCallback2 != null) {
					ViewBinding binding11 = dialog.binding;
					Intrinsics.checkNotNull(binding11);
					// Sends the auto-unlock switch's checked state as read at click time; nothing
					// happens if the callback is unset.
					itemClickCallback2.invoke(Boolean.valueOf(((ReaderPanelBinding)binding11).autoUnlockSwitch.isChecked()));
				}
				break;
			}
			case 23: {
				ReaderSettingView dialog = (ReaderSettingView)this.target;
				SHOW_LOGIN_EMAIL = ReaderSettingView.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				// Switches the view to its more layout first, then notifies the menu listener if
				// one is set.
				dialog.setMoreLayout(true);
				ReaderSettingView.MenuEventListener menuEventListener = dialog.menuListener;
				if(menuEventListener != null) {
					menuEventListener.onSettingsClick();
				}
				break;
			}
			case 24: {
				SubscribeDialog.highlightTips((SubscribeDialog)this.target, it);
				return;
			}
			case 25: {
				((CommentFloatFragment)this.target).onInputAreaClick(it);
				return;
			}
			case 26: {
				EndBookRecommendTopItem adapter = (EndBookRecommendTopItem)this.target;
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				Function0<kotlin.Unit> listener4 = adapter.listener;
				// A missing listener throws the uninitialized-property exception instead of being
				// skipped.
				if(listener4 != null) {
					listener4.invoke();
					break;
				}
				Intrinsics.throwUninitializedPropertyAccessException("listener");
				throw null;
			}
			case 27: {
				RewardsFragment dialog = (RewardsFragment)this.target;
				SHOW_LOGIN_EMAIL = RewardsFragment.DEFAULT_SOURCE;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				DefaultStateHelper stateHelper2 = dialog.stateHelper;
				if(stateHelper2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
					throw null;
				}
				// Throws if the state helper is unset; otherwise it resets the state view and asks
				// the view model to refresh, as a retry.
				stateHelper2.reset();
				dialog.getViewModel().refresh();
				break;
			}
			case 28: {
				MissionAdItem adapter2 = (MissionAdItem)this.target;
				defaultSource = MissionAdItem.DEFAULT_STATUS;
				Intrinsics.checkNotNullParameter(adapter2, "this$0");
				ActivityCenterCallback activityCenterCallback = adapter2.adClickedListener;
				// Forwards the ad click only when an ad-clicked listener is attached.
				if(activityCenterCallback != null) {
					activityCenterCallback.onClick();
				}
				break;
			}
			default: {
				SearchActivity dialog = (SearchActivity)this.target;
				SearchActivity.Companion companion6 = SearchActivity.Companion;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				SearchBooksBinding binding12 = dialog.binding;
				if(binding12 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// Clears the query, focuses the field and then shows the soft keyboard, so the
				// keyboard opens on an empty, focused search box. The binding must be set, or each
				// access throws.
				binding12.searchView.setText("");
				SearchBooksBinding binding13 = dialog.binding;
				if(binding13 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding13.searchView.requestFocus();
				SearchBooksBinding binding14 = dialog.binding;
				if(binding14 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				MarketUtils.setSoftInputVisible(binding14.searchView, true);
				break;
			}
		};
		// Called with the clicked view after every case that breaks out of the switch.
		SensorsDataAutoTrackHelper.trackViewOnClick(it);
	}
	public ClickRouter(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
}
