package local

import androidx.lifecycle.SearchDatabaseHolder

/** The search module's local side: [databaseHolder] holds the search history database. */
class LocalSource(val databaseHolder: SearchDatabaseHolder)
