/*
 * Keeps a process-wide cache of restricted event parameters read from the app settings that the
 * Facebook SDK fetches. loadRules parses the settings' restrictiveDataSetting JSON, keyed by event
 * name, into rules and processEventNames. getRestrictiveParam then looks up one parameter's value
 * for an event. Lookups find nothing until loadRules has filled rules. Both methods return early
 * when the crash shield has flagged this object.
 */
package app.eventrule

import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

object EventRuleCache {
    @JvmField
    var enabled = false
    @JvmField
    val rules = ArrayList<EventRule>()
    @JvmField
    val processEventNames = CopyOnWriteArraySet<String>()

    /**
     * params is reassigned after construction, once the event's restrictive_param object has been
     * converted.
     */
    class EventRule(var eventName: String, var params: Map<String, String>)

    fun loadRules() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try
        {
            // When no settings are available, the method returns and the previously loaded rules
            // stay as they were.
            val settings: FetchedAppSettings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
                 ?: return
            val rawRules = settings.restrictiveDataSetting
            // A missing or empty setting also leaves the cache untouched; only a present value
            // triggers a reload.
            if (!(rawRules == null || rawRules.length == 0))
            {
                val jsonArray = JSONObject(rawRules)
                // Clearing happens after the JSON has parsed, so a malformed string keeps the old
                // rules. An exception thrown later in the loop leaves a partly rebuilt cache.
                rules.clear()
                processEventNames.clear()
                val keys = jsonArray.keys()
                while (keys.hasNext())
                {
                    val key = keys.next()
                    val restrictiveEvent = jsonArray.getJSONObject(key) ?: continue
                    val restrictiveParams2 = restrictiveEvent.optJSONObject("restrictive_param")
                    val rule = EventRule(key, hashMapOf())
                    // Only events carrying restrictive_param go into rules. An entry such as {"E":
                    // {"process_event_name": "x"}} lands in processEventNames alone.
                    if (restrictiveParams2 != null)
                    {
                        val restrictiveParams = Utility.convertJSONObjectToStringMap(restrictiveParams2)
                        rule.params = restrictiveParams
                        rules.add(rule)
                    }
                    if (restrictiveEvent.has("process_event_name"))
                    {
                        processEventNames.add(rule.eventName)
                    }
                }
            }
        }
        catch (ignored: Exception)
        {

        }
        catch (t: Throwable) {
            // Exceptions are swallowed by the branch above; only Throwables that are not
            // Exceptions reach the crash shield.
            CrashShieldHandler.handleThrowable(t, this)
        }
    }

    fun getRestrictiveParam(eventName: String, paramName: String): String?
    {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try
        {
            // Iterates a copy of the shared list rather than rules itself.
            for (rule in ArrayList(rules))
            {
                if (rule == null || eventName != rule.eventName)
                {
                    continue
                }
                // Returns the value for the first key equal to paramName in the first rule named
                // eventName. Since JSON keys are unique, one load holds at most one rule per
                // event.
                for (key in rule.params.keys)
                {
                    if (paramName == key)
                    {
                        return rule.params[key]
                    }
                }
            }
        }
        catch (ignored: Exception)
        {

        }
        catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }
        // Also reached when the object is crash-flagged, when nothing matches, or when an
        // exception was swallowed.
        return null
    }
}
