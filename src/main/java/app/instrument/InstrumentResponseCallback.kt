/*
 * Handles the reply to a Graph API request and clears the held InstrumentData only when the
 * response has no error and its JSON reports success as true.
 */
package app.instrument

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONException

class InstrumentResponseCallback(val instrumentData: InstrumentData) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        // A missing or non-boolean success field throws JSONException, which is swallowed, so the
        // data is kept.
        try {
            if (response.error == null) {
                response.jsonObject?.let { jsonObject ->
                    if (jsonObject.getBoolean("success")) {
                        instrumentData.clear()
                    }
                }
            }
        } catch (e: JSONException) {
        }
    }

}
