package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Crashlytics' deferred analytics proxy (Crashlytics isn't served here): the current
 * breadcrumb source, disabled until analytics connects, and the handlers registered meanwhile,
 * which a connecting source takes over.
 */
public final class AnalyticsDeferredProxy {
    public volatile BreadcrumbSource breadcrumbSource = new DisabledBreadcrumbSource();
    public final List<BreadcrumbHandler> breadcrumbHandlerList = new ArrayList<>();
}
