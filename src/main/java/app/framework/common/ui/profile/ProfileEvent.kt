/*
 * Outcomes of the profile screen: an error with code and message, or cancellation.
 */
package app.framework.common.ui.profile

sealed class ProfileEvent  {

    class Error(val code: Int, val message: String) : ProfileEvent()

    object Cancelled : ProfileEvent()

}
