/*
 * Declares an empty marker interface with no members.
 */
package app.framework.common.ui.search.result;

public interface SearchResultMarker {
}
