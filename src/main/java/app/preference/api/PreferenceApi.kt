/*
 * Retrofit declarations for the reading-preference calls. Each one POSTs its model as the request
 * body and gives the reply as an RxJava Single.
 */
package app.preference.api

import com.elritix.common.network.model.MessageModel
import com.elritix.data.preference.network.model.PrefersModel
import com.elritix.data.preference.network.model.ReadPrefersModel
import com.elritix.data.preference.network.model.ReadingPrefersModel
import com.elritix.data.preference.network.model.SectionsModel
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Single

internal interface PreferenceApi {

    /**
     * Although named get, this is a POST that sends the SectionsModel as its body.
     */
    @POST("v1/user.read_prefer_list")
    fun getReadingPrefers(@Body sectionsModel: SectionsModel): Single<ReadingPrefersModel>

    @POST("v1/user.read_prefer_save")
    fun saveReadPrefers(@Body readPrefersModel: ReadPrefersModel): Single<MessageModel>

    @POST("v1/user.preference_save")
    fun savePrefers(@Body prefersModel: PrefersModel): Single<MessageModel>
}
