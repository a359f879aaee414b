package com.facebook.appevents.ml;

/**
 * Stand-in for the Facebook SDK's on-device model runner (the SDK isn't served here, and its models
 * are downloaded from Facebook): only the members that the app calls. No model is ever loaded, so
 * there is no prediction.
 */
public final class ModelManager {

    /** What a model predicts. */
    public enum Task {
        MTML_INTEGRITY_DETECT
    }

    private ModelManager() {
    }

    /** Would fetch the models; none can be fetched here. */
    public static void enable() {
    }

    /** The model's labels for each text, or null when the task's model isn't loaded (always here). */
    public static String[] predict(Task task, float[][] denses, String[] texts) {
        return null;
    }
}
