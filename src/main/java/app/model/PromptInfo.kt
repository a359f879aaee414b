/*
 * Holds a prompt type, show time and prompt text.
 */
package app.model

/**
 * A plain class rather than a data class, so equals compares identity.
 */
class PromptInfo(
  val promptType: Int,
  val showTime: Long,
  @JvmField val prompt: String,
)
