package com.google.firebase.crashlytics.internal.breadcrumbs;

/**
 * Stand-in for Crashlytics' disabled breadcrumb source (Crashlytics isn't served here): the source
 * in place while analytics isn't connected; it sends no breadcrumbs, so registering does nothing.
 */
public final class DisabledBreadcrumbSource implements BreadcrumbSource {

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
    }
}
