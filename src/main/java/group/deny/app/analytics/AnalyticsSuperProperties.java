/*
 * Supplies the analytics SDK with super properties that are rebuilt on each call: a JSON object of
 * app name, VIP flag, login flag, language tag, market and channel, read through the service
 * locator's store. The class also implements a bundle factory interface by delegating to a static
 * helper. Two instances are created at class load, but the class holds no fields, so they behave
 * identically.
 */
package group.deny.app.analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import com.applovin.exoplayer2.aq;
import com.applovin.exoplayer2.g_2;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;
import com.elritix.data.CoreStore;

import app.di.ServiceLocator;

import org.json.JSONObject;

/**
 * Universal parameters for data reporting.
 */
public final class AnalyticsSuperProperties implements SensorsDataDynamicSuperProperties, g_2.a_2 {
    public static final AnalyticsSuperProperties instance;
    public static final AnalyticsSuperProperties secondaryInstance;

    static {
        AnalyticsSuperProperties analyticsSuperProperties = new AnalyticsSuperProperties();
        instance = analyticsSuperProperties;
        AnalyticsSuperProperties analyticsSuperProperties2 = new AnalyticsSuperProperties();
        secondaryInstance = analyticsSuperProperties2;
    }

    @Override
    public final JSONObject getDynamicSuperProperties() {
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        // This stays null so that every failure path, including an uninitialized store, returns
        // null after the stack trace is printed.
        JSONObject jSONObject = null;
        try {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("$app_name", "IdealFic");
            CoreStore coreStore = ServiceLocator.store;
            if (coreStore != null) {
                jSONObject2.put("is_vip", coreStore.getSessionActive());
                // Login is inferred from a positive balance, so a balance of 0 gives false and 5
                // gives true.
                jSONObject2.put("is_login", ServiceLocator.getStoreBalance() > 0);
                ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                jSONObject2.put("app_language", ServiceLocator.getLanguageTag());
                jSONObject2.put("market", "google");
                jSONObject2.put("channel_fc", "1");
                return jSONObject2;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final g_2 fromBundle(Bundle bundle) {
        return aq.b(bundle);
    }
}
