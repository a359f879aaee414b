package result

import app.model.ChapterDetail
import app.model.ChapterUnlockHint
import model.UnlockLimit

/**
 * The outcome of loading one chapter for the reader.
 */
abstract class Result

/** The chapter was loaded with its content. */
class Success(@JvmField val data: ChapterDetail) : Result()

/**
 * The chapter could not be read. For the codes 5002 (login required), 9006 (not enough coins) and
 * 9008 (not subscribed) data is the chapter, shown locked with unlockHint and unlockLimit; any
 * other code leaves data null and is shown as an error.
 */
class Failure(
    @JvmField val code: Int,
    @JvmField val message: String,
    @JvmField val data: ChapterDetail?,
    @JvmField val unlockHint: ChapterUnlockHint? = null,
    @JvmField val unlockLimit: UnlockLimit? = null
) : Result()
