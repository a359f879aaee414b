package app.model

/**
 * The list is a val; replacing it means building a new instance.
 */
data class BindAccount(
    @JvmField val accounts: List<AccountList> // List of accounts
)
