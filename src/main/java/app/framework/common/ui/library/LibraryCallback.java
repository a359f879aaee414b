package app.framework.common.ui.library;

/**
 * The builder of a library recommend item model: sets its id for chaining with the data setters.
 */
public interface LibraryCallback {
    LibraryCallback withStringId(CharSequence stringId);
}
