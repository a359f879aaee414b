package com.google.firebase.crashlytics.internal.breadcrumbs;

/**
 * Stand-in for Crashlytics' breadcrumb source (Crashlytics isn't served here): breadcrumb handlers
 * register with it.
 */
public interface BreadcrumbSource {

    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
