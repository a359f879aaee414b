/*
 * Retrofit declarations for two popup GET calls, each returning a single ReaderCommentSource
 * emission: all popup dialog data, or a map of pop action details keyed by string for one
 * pop_position.
 */
package app.popup

import com.elritix.data.useraction.network.model.UserActionDialogDataModel
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single as ReaderCommentSource

interface PopupApi {
    @GET("v1/popup.all")
    fun getAllPopups(): ReaderCommentSource<UserActionDialogDataModel>

    @GET("v1/popup.report")
    fun getPopActionDetails(
        @Query("pop_position") popPosition: String
    ): ReaderCommentSource<Map<String, UserActionPopActionDetailModel>>
}
