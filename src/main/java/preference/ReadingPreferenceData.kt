package preference

/** The genres offered on the reading-preference screen, each with whether the reader chose it. */
class ReadingPreferenceData(@JvmField val items: List<ReadingPreferenceItem>)
