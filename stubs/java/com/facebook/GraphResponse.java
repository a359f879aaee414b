/*
 * Stand-in for part of the Facebook Android SDK (the Graph API client), which is not rebuilt here:
 * only the members that the app calls.
 */
package com.facebook;

import org.json.JSONObject;

/** The answer to a Graph API request: a JSON body, or an error. */
public final class GraphResponse {
    private final GraphRequest request;
    private final JSONObject jsonObject;
    private final FacebookRequestError error;

    public GraphResponse(GraphRequest request, JSONObject jsonObject, FacebookRequestError error) {
        this.request = request;
        this.jsonObject = jsonObject;
        this.error = error;
    }

    public GraphRequest getRequest() {
        return request;
    }

    /** The body, or null when the request failed. */
    public JSONObject getJSONObject() {
        return jsonObject;
    }

    /** The failure, or null when the request succeeded. */
    public FacebookRequestError getError() {
        return error;
    }
}
