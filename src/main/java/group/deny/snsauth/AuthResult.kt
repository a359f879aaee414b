/*
 * The three outcomes a login can end in, each tagged with its provider; only success carries a
 * string map of tokens.
 */
package group.deny.snsauth

sealed class AuthResult {
    data class Succeed(val token: Map<String, String>, val authType: AuthType) :
        AuthResult()

    data class Failure(val errorCode: Int, val authType: AuthType) :
        AuthResult()

    data class Canceled(val errorCode: Int, val authType: AuthType) :
        AuthResult()
}
