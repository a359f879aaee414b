package results

import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.google.android.play.core.assetpacks.u0_2
import io.reactivex.functions.Function

/** Mappers of the chapter requests' answers to the reader's models. */
object ResultMappers {
    /** A chapter as the reader shows it. */
    @JvmField
    val CHAPTER_DETAIL: Function<Any, app.model.ChapterDetail> = Function { u0_2.P(it as ChapterDetailModel) }

    /** A chapter request's answer as an unlock result. */
    @JvmField
    val UNLOCK_RESULT: Function<Any, app.model.ChapterUnlock> = Function { u0_2.D(it as ChapterDetailNewModel) }
}
