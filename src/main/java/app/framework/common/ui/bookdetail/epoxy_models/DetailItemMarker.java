/*
 * Declares no methods, so implementing it adds only a type tag.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

public interface DetailItemMarker {

}
