/*
 * Applies values pushed to the settings screen, chosen by clickType. Value 0 writes a cache-size
 * string into the settings binding. Any other value takes a Unit event and shows a two-button
 * confirm dialog whose right-button action is a ConfirmClearImageAction for the fragment.
 */
package app.framework.common.ui.settings;

import app.framework.common.BaseFragment;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;

import kotlin.Unit;

import app.ui.binding.SettingsBinding;

import io.reactivex.functions.Consumer;

public final class SettingsResultConsumer implements Consumer {
    public final int clickType;
    public final SettingsFragment fragment;

    public SettingsResultConsumer(SettingsFragment settingsFragment, int clickType) {
        this.clickType = clickType;
        this.fragment = settingsFragment;
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        switch (this.clickType) {
            case 0:
                BaseFragment settingsFragment = this.fragment;
                String cacheSize = (String) obj;
                int settingsMarker = SettingsFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                ViewBinding viewBinding = settingsFragment.binding;
                // A null binding throws here, so cache-size values must arrive while the settings
                // view binding is set.
                Intrinsics.checkNotNull(viewBinding);
                ((SettingsBinding) viewBinding).cacheSize.setText(cacheSize);
                return;
            default:
                SettingsFragment dialogHost = this.fragment;
                Unit event = (Unit) obj;
                int dialogMarker = SettingsFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(dialogHost, "this$0");
                CommonTwoDialog.Companion dialogCompanion = CommonTwoDialog.Companion;
                // The first and third texts are empty strings. The content text, the positive text
                // and the stroked background all come from resources.
                CommonTwoDialog dialog = CommonTwoDialog.Companion.newInstance("", dialogHost.getResources().getString(R.string.setting_clear_dia_content), "", dialogHost.getResources().getString(R.string.setting_clear_dia_positive), R.drawable.bg_stroke_605c64_20);
                dialog.setOnRightClick(new ConfirmClearImageAction(dialogHost));
                // The dialog is shown through the child fragment manager under the tag
                // "ClearCache", so it is tied to this fragment rather than to the activity.
                dialog.show(dialogHost.getChildFragmentManager(), "ClearCache");
                return;
        }
    }
}
