/*
 * Stand-in for part of the Facebook Android SDK (the Graph API client), which is not rebuilt here:
 * only the members that the app calls. The Graph API can't be reached from this build, so every
 * request completes with an error response and nothing is sent.
 */
package com.facebook;

import org.json.JSONObject;

/** A request to the Graph API. */
public final class GraphRequest {

    /** Told the response once a request completes. */
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final JSONObject graphObject;
    private final Callback callback;

    private GraphRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.graphObject = graphObject;
        this.callback = callback;
    }

    /** A POST of graphObject's fields to graphPath. */
    public static GraphRequest newPostRequest(AccessToken accessToken, String graphPath, JSONObject graphObject,
                                              Callback callback) {
        return new GraphRequest(accessToken, graphPath, graphObject, callback);
    }

    public String getGraphPath() {
        return graphPath;
    }

    public JSONObject getGraphObject() {
        return graphObject;
    }

    /** Completes at once with an error response: the Graph API isn't available here. */
    public void executeAsync() {
        GraphResponse response = new GraphResponse(this, null,
                new FacebookRequestError("The Graph API is not available: " + graphPath));
        if (callback != null) {
            callback.onCompleted(response);
        }
    }
}
