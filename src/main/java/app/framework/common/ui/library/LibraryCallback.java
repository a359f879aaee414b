package app.framework.common.ui.library;

/**
 * Declares no members, so it only marks the types that implement it.
 */
public interface LibraryCallback {
}
