/*
 * Drives the settings screen's update check through two RxJava consumers, picked by clickType. Any
 * value other than 0 handles a Unit click event: it pushes a loading Resource into the view
 * model's resultSubject and starts the version request, whose mapped result goes to MultiCallback.
 * Case 0 consumes a Resource. On success it compares the server AppVersion with the installed
 * version code and then shows an optional update dialog, a forced update dialog or an up-to-date
 * toast. On error it hides the progress bar and enables the check button again.
 */
package app.framework.common.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.framework.common.MultiCallback;
import app.framework.common.ui.bookdetail.BookDetailMapper;
import app.framework.common.ui.comment.MultiCaseDispatcher;
import app.framework.common.ui.dialog.AppUpdateDialog;

import app.model.AppVersion;
import app.prediction.ViewFinder;
import app.ui.binding.SettingsBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;

import app.resource.Resource;
import resource.ResourceStatus;

import group.deny.app.util.MarketUtils;

import io.reactivex.internal.operators.single.SingleOnErrorReturn;

import kotlin.Unit;

import util.ToastUtils;

import io.reactivex.Single;

import io.reactivex.functions.Consumer;

public final class VersionCheckConsumer implements Consumer {
    /**
     * Value 0 means obj is a Resource; any other value means obj is a Unit click event.
     */
    public final int clickType;
    public final SettingsFragment fragment;

    public VersionCheckConsumer(SettingsFragment settingsFragment, int clickType) {
        this.clickType = clickType;
        this.fragment = settingsFragment;
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        switch (this.clickType) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                Resource resource = (Resource) obj;
                int settingsMarker = SettingsFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                ResourceStatus resourceStatus = resource.status;
                // hasNewVersion starts true and is cleared only when the server code is not above
                // the installed one. For example, server 120 and installed 118 keep it true, while
                // server 118 and installed 118 clear it.
                boolean hasNewVersion = true;
                // Loading and other statuses match neither branch and do nothing. A success with
                // null data also does nothing.
                if (Intrinsics.areEqual(resourceStatus, ResourceStatus.SuccessStatus.INSTANCE)) {
                    AppVersion appVersion = (AppVersion) resource.data;
                    if (appVersion != null) {
                        if (appVersion.versionCode <= MarketUtils.getVersionCode(settingsFragment.requireContext())) {
                            hasNewVersion = false;
                        }
                        // A dialog also appears when updateVersion is 1, even if the codes match.
                        // Otherwise the user only gets the up-to-date toast.
                        if (hasNewVersion || appVersion.updateVersion == 1) {
                            // forcedUpdate 0 builds a dismissible dialog through the factory; any
                            // other value builds the non-dismissible form below.
                            if (appVersion.forcedUpdate == 0) {
                                AppUpdateDialog.Factory companion = AppUpdateDialog.Factory;
                                String title = settingsFragment.getString(R.string.discover_new_version);
                                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.discover_new_version)");
                                String desc = settingsFragment.getString(R.string.version_dia_desc);
                                Intrinsics.checkNotNullExpressionValue(desc, "getString(R.string.version_dia_desc)");
                                AppUpdateDialog newDismissibleInstance = AppUpdateDialog.Factory.newInstance(title, desc, settingsFragment.getString(R.string.version_dia_negative), settingsFragment.getString(R.string.version_dia_positive), true);
                                newDismissibleInstance.setOnPositiveCallback(new ShowNewVersionDialogAction(settingsFragment, appVersion));
                                FragmentManager childFragmentManager = settingsFragment.getChildFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                                newDismissibleInstance.showDialog(childFragmentManager);
                                // Only the optional prompt records its time under
                                // version_check_time; the forced path does not. mPreferences2 is
                                // lateinit, so an unset store throws after the dialog has already
                                // been shown.
                                SharedPreferences sharedPreferences = prefs.AppPreferences.mPreferences2;
                                if (sharedPreferences != null) {
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    Intrinsics.checkNotNullExpressionValue(editor, "editor");
                                    editor.putLong("version_check_time", System.currentTimeMillis());
                                    editor.apply();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mPreferences2");
                                    throw null;
                                }
                            } else {
                                String title = settingsFragment.getString(R.string.discover_new_version);
                                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.discover_new_version)");
                                String desc = settingsFragment.getString(R.string.version_dia_desc_forced);
                                Intrinsics.checkNotNullExpressionValue(desc, "getString(R.string.version_dia_desc_forced)");
                                String negative = settingsFragment.getString(R.string.version_dia_negative_forced);
                                String positive = settingsFragment.getString(R.string.version_dia_positive);
                                // Built by hand rather than through the factory so that
                                // dia_dismiss can be false. Together with setCancelable(false), a
                                // back press or an outside tap cannot close it, which leaves only
                                // its two buttons.
                                AppUpdateDialog appUpdateDialog = new AppUpdateDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("dia_title", title);
                                bundle.putString("dia_desc", desc);
                                bundle.putString("dia_negative", negative);
                                bundle.putString("dia_positive", positive);
                                bundle.putBoolean("dia_dismiss", false);
                                appUpdateDialog.setArguments(bundle);
                                // The negative button runs OpenHomeAction rather than just closing
                                // the dialog. The positive button runs ForcedUpdateAction with the
                                // fetched AppVersion.
                                appUpdateDialog.setOnNegativeCallback(new OpenHomeAction(settingsFragment));
                                appUpdateDialog.setOnPositiveCallback(new ForcedUpdateAction(settingsFragment, appVersion));
                                appUpdateDialog.setCancelable(false);
                                FragmentManager childFragmentManager = settingsFragment.getChildFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                                appUpdateDialog.showDialog(childFragmentManager);
                            }
                        } else {
                            ToastUtils.show(settingsFragment.requireContext(), settingsFragment.getString(R.string.setting_up_to_date));
                        }
                    }
                } else if (resourceStatus instanceof ResourceStatus.Error) {
                    // On error the progress bar gets 8 (View.GONE) and the check button is enabled
                    // again so the user can retry. The toast reuses the up-to-date string.
                    ViewBinding viewBinding = settingsFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    View progressView = ((SettingsBinding) viewBinding).settingsCheckUpdateProgress;
                    Intrinsics.checkNotNullExpressionValue(progressView, "mBinding.settingsCheckUpdateProgress");
                    progressView.setVisibility(8);
                    ViewBinding checkUpdateBinding = settingsFragment.binding;
                    Intrinsics.checkNotNull(checkUpdateBinding);
                    ((SettingsBinding) checkUpdateBinding).checkUpdate.setEnabled(true);
                    ToastUtils.show(settingsFragment.requireContext(), settingsFragment.getString(R.string.setting_up_to_date));
                }
                return;
            default:
                SettingsFragment versionFragment = this.fragment;
                Unit event = (Unit) obj;
                int versionMarker = SettingsFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(versionFragment, "this$0");
                final SettingsViewModel viewModel = versionFragment.getViewModel();
                // The loading Resource is posted before the request is subscribed, so observers of
                // resultSubject see loading ahead of any result.
                viewModel.resultSubject.onNext(new Resource<>(ResourceStatus.LoadingStatus.INSTANCE));
                // The response is mapped by MultiCaseDispatcher.RESULT_WRAPPER_U and wrapped with
                // BookDetailMapper.ERROR_RESOURCE_21. The result is delivered through
                // MultiCallback, and the subscription is kept in the view model's disposables.
                Single versionSource = viewModel.repository.checkAppVersion().map(MultiCaseDispatcher.RESULT_WRAPPER_U);
                BookDetailMapper bookDetailMapper = BookDetailMapper.ERROR_RESOURCE_21;
                // SingleOnErrorReturn turns a failed request into a value from ERROR_RESOURCE_21
                // instead of an error. The success consumer therefore also sees failures, and
                // subscribe() needs no error callback.
                SingleOnErrorReturn withFallback = new SingleOnErrorReturn<>(versionSource, bookDetailMapper, null);
                MultiCallback multiCallback = new MultiCallback(viewModel, 6);
                io.reactivex.disposables.Disposable disposable = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(withFallback, multiCallback).subscribe();
                // Each click starts and stores a new subscription; nothing here checks for a
                // request already in flight.
                viewModel.disposables.add(disposable);
                return;
        }
    }
}
