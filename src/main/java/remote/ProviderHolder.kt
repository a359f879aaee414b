package remote

/**
 * Holds a Retrofit service (the API object a store was built with), exposed as [api].
 */
class ProviderHolder(val api: Any)
