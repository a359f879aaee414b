package com.google.firebase.crashlytics.internal.breadcrumbs;

/**
 * Stand-in for Crashlytics' breadcrumb handler (Crashlytics isn't served here): a receiver of
 * breadcrumbs, registered with a breadcrumb source.
 */
public interface BreadcrumbHandler {
}
