package local

import androidx.lifecycle.x_2

/** The search module's local side: [databaseHolder] holds the search history database. */
class LocalSource(val databaseHolder: x_2)
