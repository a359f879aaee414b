package app.framework.common.ui.library.dialog;

/**
 * Marker interface; declares no members.
 */
public interface DialogMarker { }
