package app.preference.api

import com.elritix.common.network.model.MessageModel
import com.elritix.data.preference.network.model.PrefersModel
import com.elritix.data.preference.network.model.ReadPrefersModel
import com.elritix.data.preference.network.model.ReadingPrefersModel
import com.elritix.data.preference.network.model.SectionsModel
import ic.a_2
import ic.o_2
import io.reactivex.Single

internal interface PreferenceApi {

    /**
     * All paths are under v1. Both save calls reply with a MessageModel rather than the saved
     * preferences.
     */
    @o_2("v1/user.read_prefer_list")
    fun getReadingPrefers(@a_2 sectionsModel: SectionsModel): Single<ReadingPrefersModel>

    @o_2("v1/user.read_prefer_save")
    fun saveReadPrefers(@a_2 readPrefersModel: ReadPrefersModel): Single<MessageModel>

    @o_2("v1/user.preference_save")
    fun savePrefers(@a_2 prefersModel: PrefersModel): Single<MessageModel>
}
