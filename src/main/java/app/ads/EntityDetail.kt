package app.ads

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A signed-in user as stored in the user table. The row with a token and the latest lastLoginTime
 * is the current user.
 */
@Entity(tableName = "user")
data class EntityDetail(
    @PrimaryKey @JvmField var uid: Int = 0,
    @JvmField var nick: String? = null,
    @JvmField var avatar: String? = null,
    @JvmField var mobile: String? = null,
    @JvmField var email: String? = null,
    @ColumnInfo(name = "email_verify") @JvmField var emailVerify: Int = 0,
    @JvmField var regTime: Long = 0,
    @JvmField var vipLevel: Int = 0,
    @JvmField var vipTime: Long = 0,
    @JvmField var vipExpiredTime: Long = 0,
    @JvmField var coin: Int = 0,
    @JvmField var premium: Int = 0,
    @ColumnInfo(name = "dedicated_premium") @JvmField var dedicatedPremium: Int = 0,
    @JvmField var checkedIn: Boolean = false,
    @JvmField var vipState: Boolean = false,
    @JvmField var lastLoginType: Int = 0,
    @JvmField var token: String? = null,
    @JvmField var lastLoginTime: Long? = null,
    @JvmField var followAuthorNumber: Int = 0,
    @ColumnInfo(name = "user_identity") @JvmField var userIdentity: Int = 0
)
