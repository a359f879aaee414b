/*
 * Handles a link URI delivered through the application's pendingUri LiveData and picks a route
 * from the link's ddl_type query parameter. "ddl_type_firebase" records the channel and navigates
 * once per activity, guarded by activity.restored, and opens the login screen when UrlNavigator
 * declines the URL. "ddl_type_onelink" navigates and sets the analytics source. "ddl_type_fb"
 * records the channel, sets the source and navigates, printing and dropping any exception. After
 * any non-null link, pendingUri is set back to null so the same link is not handled again.
 */
package app.framework.common.ui.main;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import app.framework.common.MatrixApplication;
import app.framework.common.ui.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

import group.deny.app.analytics.AnalyticsTracker;

import kotlin.text.StringsKt;

import app.navigation.UrlNavigator;

public final class DeepLinkObserver implements Observer<Uri> {
    public final MainActivity activity;
    public final MatrixApplication application;

    public DeepLinkObserver(MainActivity mainActivity, MatrixApplication app) {
        this.activity = mainActivity;
        this.application = app;
    }

    @Override
    public final void onChanged(Uri uri) {
        MainActivity activity = this.activity;
        MatrixApplication app = this.application;
        MainActivity.HomeLauncher homeLauncher = MainActivity.HomeLauncher;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(app, "$app");
        // Null arrives when pendingUri is cleared at the end of this method, so it is ignored
        // rather than treated as a link.
        if (uri != null) {
            String queryParameter = uri.getQueryParameter("ddl_type");
            // A missing ddl_type becomes an empty string, which matches no case, so such a link is
            // only cleared.
            if (queryParameter == null) {
                queryParameter = "";
            }
            // The hash switch narrows the candidates and each equals check confirms the exact
            // string, since different strings can share a hash.
            switch (queryParameter.hashCode()) {
                case 2019761753:
                    if (queryParameter.equals("ddl_type_firebase")) {
                        String defaultSource = "ddl_google";
                        // restored makes the Firebase link act only once for this activity
                        // instance, even if the same type arrives again.
                        if (!activity.restored) {
                            AnalyticsTracker.setDeepLinkSource("google");
                            // defaultSource still holds "ddl_google" at this point, so the
                            // comparison is true and "gads" is recorded as the channel.
                            activity.recordFromChannel(Intrinsics.areEqual(defaultSource, "ddl_google") ? "gads" : "HuaweiAds");
                            activity.restored = true;
                            final UrlNavigator urlNavigator = new UrlNavigator();
                            final String string = uri.toString();
                            Intrinsics.checkNotNullExpressionValue(string, "uri.toString()");
                            // If the navigator does not take the URL, the user is sent to login.
                            // source_page is the refer parameter when StringsKt.isBlank returns false for it,
                            // else "ddl_google".
                            if (!urlNavigator.navigate(activity, string, "ddl_google")) {
                                String string2 = uri.getQueryParameter("refer");
                                if (string2 == null) {
                                    string2 = "";
                                }
                                if (StringsKt.isBlank(string2) ^ true) {
                                    defaultSource = string2;
                                }
                                final Intent intent = new Intent(activity, LoginActivity.class);
                                intent.putExtra("source_page", defaultSource);
                                activity.startActivity(intent);
                            }
                        }
                    }
                    break;
                case 2087959758:
                    // Unlike the Firebase case, this case has no restored guard and ignores
                    // whether navigation succeeded.
                    if (queryParameter.equals("ddl_type_onelink")) {
                        final UrlNavigator urlNavigator0 = new UrlNavigator();
                        String string3 = uri.toString();
                        Intrinsics.checkNotNullExpressionValue(string3, "this.toString()");
                        urlNavigator0.navigate(activity, string3, "ddl_onelink");
                        AnalyticsTracker.setDeepLinkSource("onelink");
                    }
                    break;
                case 2090557070:
                    if (queryParameter.equals("ddl_type_fb")) {
                        activity.recordFromChannel("fbads");
                        AnalyticsTracker.setDeepLinkSource("facebook");
                        // An exception from building or navigating the URL is printed and dropped,
                        // so the link is still cleared below.
                        try {
                            final UrlNavigator urlNavigator1 = new UrlNavigator();
                            String uri2 = uri.toString();
                            Intrinsics.checkNotNullExpressionValue(uri2, "uri.toString()");
                            urlNavigator1.navigate(activity, uri2, "ddl_onelink");
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    break;
            }
            app.pendingUri.setValue(null);
        }
    }
}
