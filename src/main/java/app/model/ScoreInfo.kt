package app.model

/**
 * storyDevelopment is var; changing it alters this object's equals and hashCode.
 */
data class ScoreInfo(
  val translationQuality: Int, // 翻译质量

  var storyDevelopment: Int, // 故事发展

  val storyTheme: Int, // 故事主题
)
