package com.google.firebase.crashlytics.internal.common;

import java.io.File;

/**
 * Stand-in for Firebase Crashlytics' sent-report result (Crashlytics isn't served here): the
 * session a crash report belongs to and the file it was read from, the two members that the
 * app's merged callbacks read once a report has been sent.
 */
public abstract class CrashlyticsReportWithSessionId {

    public abstract String getSessionId();

    public abstract File getReportFile();
}
