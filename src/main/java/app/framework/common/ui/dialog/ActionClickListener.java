/*
 * Routes a view click to one of several actions chosen by an int type, using two untyped fields
 * whose meaning depends on that type: target is the owning object and actionId is the extra value
 * captured with it. Type 0 reports a language row's adapter position, 1 shows a tooltip popup on
 * the reader's limit timer, 2 follows a check-in banner link and starts login when that fails, and
 * any other type forwards a search result's name and book id. Every click, whatever its type, ends
 * with the analytics view-click call.
 */
package app.framework.common.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.ui.login.LoginActivity;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.reader.TooltipTextBinder;
import app.framework.common.ui.search.result.SearchResultItem;
import app.framework.common.widgets.LimitChronometer;

import app.ui.binding.ReaderBinding;

import androidx.viewbinding.ViewBinding;

import app.checkin.ui.CheckInSuccessFragment;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function2;

import app.model.DialogRecommendBanner;
import app.model.PromptInfo;

import app.navigation.UrlNavigator;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.PopupLayer;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Both objects must be of the classes that the chosen type casts them to, or the click throws
     * ClassCastException.
     */
    public final Object target;
    public final Object actionId;

    /**
     * The argument order differs from the field order: target and actionId come first and type
     * comes last.
     */
    public ActionClickListener(Object target, Object actionId, int type) {
        this.type = type;
        this.target = target;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LanguageSelectDialog.LanguageAdapter adapter = (LanguageSelectDialog.LanguageAdapter) this.target;
                RecyclerView.ViewHolder holder = (LanguageSelectDialog.LanguageViewHolder) this.actionId;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$this_apply");
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                // is not bound to an adapter, and that value is passed to onItemClick unchanged.
                adapter.onItemClick.invoke(Integer.valueOf(holder.getBindingAdapterPosition()));
                break;
            case 1:
                ReaderFragment fragment = (ReaderFragment) this.target;
                PromptInfo bookFreeInfo = (PromptInfo) this.actionId;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bookFreeInfo, "$bookFreeInfo");
                String prompt = bookFreeInfo.prompt;
                ViewBinding viewBinding = fragment.binding;
                // If the fragment's binding is null at click time, this check throws and no popup
                // is built.
                Intrinsics.checkNotNull(viewBinding);
                LimitChronometer chronometer = ((ReaderBinding) viewBinding).limitTime;
                // The tooltip is anchored to the limit timer, sits below it aligned right, and
                // fades in and out. Touches outside it are not intercepted, so the screen behind
                // still receives them.
                PopupLayer popup = new PopupLayer(chronometer);
                Align.Direction direction = Align.Direction.VERTICAL;
                Align.Horizontal horizontal = Align.Horizontal.ALIGN_RIGHT;
                Align.Vertical vertical = Align.Vertical.BELOW;
                popup.direction(direction);
                popup.horizontal(horizontal);
                popup.vertical(vertical);
                popup.outsideInterceptTouchEvent(false);
                popup.contentView(R.layout.layout_reader_popup_limit_tooltip);
                DialogLayer.AnimStyle animStyle = DialogLayer.AnimStyle.ALPHA;
                popup.animStyle(animStyle);
                // The prompt text is read at click time and handed to TooltipTextBinder, which
                // binds it into the inflated tooltip layout.
                popup.onBindData(new TooltipTextBinder(prompt));
                // Stored on the fragment before show() runs. Each click replaces the previously
                // stored popup.
                fragment.limitPopup = popup;
                popup.show();
                break;
            case 2:
                CheckInSuccessFragment checkInFragment = (CheckInSuccessFragment) this.target;
                DialogRecommendBanner banner = (DialogRecommendBanner) this.actionId;
                Intrinsics.checkNotNullParameter(checkInFragment, "this$0");
                Intrinsics.checkNotNullParameter(banner, "$it");
                UrlNavigator navigator = new UrlNavigator();
                Context context = checkInFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // When navigate returns false, LoginActivity is started instead. The "lottery"
                // value is passed as given.
                if (!navigator.navigate(context, banner.url, "lottery")) {
                    LoginActivity.launcher loginLauncher = LoginActivity.launcher;
                    Context requireContext = checkInFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    loginLauncher.start(requireContext);
                    break;
                }
                break;
            // Types other than 0 to 2 land here. If the item has no click listener set, nothing is
            // forwarded. The book id is sent as a string, so id 42 becomes "42".
            default:
                SearchResultItem item = (SearchResultItem) this.target;
                String name = (String) this.actionId;
                Intrinsics.checkNotNullParameter(item, "this$0");
                Intrinsics.checkNotNullParameter(name, "$name");
                Function2 listener = item.getFlItemClick();
                if (listener != null) {
                    listener.invoke(name, String.valueOf(item.getBook().id));
                    break;
                }
                break;
        }
        // Runs after every branch, including when navigation or the item listener does nothing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
