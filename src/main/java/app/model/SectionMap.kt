package app.model

/**
 * Not a data class, so equality is by reference, not content.
 */
class SectionMap(val sections: Map<String, AdConfig>)
