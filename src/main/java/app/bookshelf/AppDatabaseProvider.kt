/*
 * Builds the app's single Room database from a Context, naming the file after the package with a
 * .db suffix. It registers one migration for each consecutive schema step from 5 to 27, and Room
 * chains them, so a store at version 9 upgrades through 9→10, 10→11 and onward in order.
 */
package app.bookshelf

import android.content.Context
import androidx.room.Room
import com.elritix.data.database.AppDatabase

class AppDatabaseProvider(context: Context) {
    /**
     * Exposed as a plain JVM field and assigned once in init, so it is set as soon as the
     * constructor returns.
     */
    @JvmField val database: AppDatabase

    init {
        val m5To6 = Migration5To6()
        val m6To7 = Migration6To7()
        val m7To8 = Migration7To8()
        val m8To9 = Migration8To9()
        val m9To10 = Migration9To10()
        val m10To11 = Migration10To11()
        val m11To12 = Migration11To12()
        val m12To13 = Migration12To13()
        val m13To14 = Migration13To14()
        val m14To15 = Migration14To15()
        val m15To16 = Migration15To16()
        val m16To17 = Migration16To17()
        val m17To18 = Migration17To18()
        val m18To19 = Migration18To19()
        val m19To20 = Migration19To20()
        val m20To21 = Migration20To21()
        val m21To22 = Migration21To22()
        val m22To23 = Migration22To23()
        val m23To24 = Migration23To24()
        val m24To25 = Migration24To25()
        val m25To26 = Migration25To26()
        val m26To27 = Migration26To27()
        // build() does not run migrations; Room applies them when the database is first opened. If
        // no chain of registered steps reaches the required version, for example from a version
        // below 5, fallbackToDestructiveMigration lets Room drop and recreate the tables instead
        // of failing, and their data is lost.
        database = Room.databaseBuilder(context, AppDatabase::class.java, context.packageName + ".db")
            .addMigrations(m5To6)
            .addMigrations(m6To7)
            .addMigrations(m7To8)
            .addMigrations(m8To9)
            .addMigrations(m9To10)
            .addMigrations(m10To11)
            .addMigrations(m11To12)
            .addMigrations(m12To13)
            .addMigrations(m13To14)
            .addMigrations(m14To15)
            .addMigrations(m15To16)
            .addMigrations(m16To17)
            .addMigrations(m17To18)
            .addMigrations(m18To19)
            .addMigrations(m19To20)
            .addMigrations(m20To21)
            .addMigrations(m21To22)
            .addMigrations(m22To23)
            .addMigrations(m23To24)
            .addMigrations(m24To25)
            .addMigrations(m25To26)
            .addMigrations(m26To27)
            .fallbackToDestructiveMigration()
            .build()
    }
}
