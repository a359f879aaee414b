package com.bumptech.glide;

/**
 * The app's request headers and build settings that R8 moved into this package: filled at start
 * (MatrixApplication, ServiceLocator) and sent with every request by HeaderInterceptor.
 */
public final class RequestHeaders {

    /** The billing platforms this build offers. */
    public static final String[] PAYMENT_PLATFORMS = {"googleplay"};

    /** The distribution channel (X-App-Fc). */
    public static String CHANNEL = "";

    public static String UA = "";
    public static String APP_VERSION = "";
    public static String DEVICE_ID = "";
    public static String LANG = "";
    public static String TIMEZONE = "";
    public static String OPERATOR_INFO = "";

    private RequestHeaders() {
    }
}
