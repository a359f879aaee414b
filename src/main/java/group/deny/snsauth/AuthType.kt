package group.deny.snsauth

/** The sign-in providers that AuthManager can drive. */
enum class AuthType {
    AUTH_TYPE_GOOGLE,
    AUTH_TYPE_FACEBOOK,
    AUTH_TYPE_TWITTER,
    AUTH_TYPE_LINE
}
