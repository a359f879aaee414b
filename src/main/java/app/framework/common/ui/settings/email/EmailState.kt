package app.framework.common.ui.settings.email

/** The step an email screen shows: the address, the code sent to it, or the new password. */
enum class EmailState {
    INPUT_EMAIL,
    VERIFY_CODE,
    SET_PWD
}
