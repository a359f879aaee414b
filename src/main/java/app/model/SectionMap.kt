/*
 * Maps string keys to AdConfig entries, exposed to Java as a field.
 */
package app.model

class SectionMap(@JvmField val sections: Map<String, AdConfig>)
