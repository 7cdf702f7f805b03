package com.mivora.msbtrack.network.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.room.Room
import com.mivora.msbtrack.network.database.entities.CountryModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/**
 * A country stored through CountryDao of the database the app opens (VtsDatabase.getInstance)
 * comes back through CountryDao.getAll().
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VtsDatabaseTest {

    @Test
    fun storedCountryIsReadBack() {
        val db = VtsDatabase.getInstance(RuntimeEnvironment.getApplication())
        val country = CountryModel()
        country.countryId = 91
        country.countryName = "India"
        // Room refuses database work on the main thread, so the insert runs on a worker as in the app.
        Executors.newSingleThreadExecutor().submit { db.countryDao().insertAll(listOf(country)) }.get()

        var rows: List<CountryModel>? = null
        db.countryDao().getAll().observeForever { rows = it }
        // The query runs on Room's executor and posts its result to the main looper.
        val end = System.currentTimeMillis() + 10_000
        while (rows == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(1, rows?.size)
        assertEquals(91, rows!![0].countryId)
        assertEquals("India", rows!![0].countryName)
    }

    @Test
    fun aVersion3FileIsMigratedToTheDistanceChartTable() {
        val app = RuntimeEnvironment.getApplication()
        // A file as version 3 left it: the place tables, no distance chart yet.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("VtsDatabase").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE `Country` (`countryId` INTEGER, `country_name` TEXT, PRIMARY KEY(`countryId`))")
            it.execSQL("CREATE TABLE `State` (`stateId` INTEGER, `state_name` TEXT, `country_id` INTEGER, PRIMARY KEY(`stateId`))")
            it.execSQL("CREATE TABLE `City` (`cityId` INTEGER, `city_name` TEXT, `state_id` INTEGER, PRIMARY KEY(`cityId`))")
            it.version = 3
        }

        val db = Room.databaseBuilder(app, VtsDatabase::class.java, "VtsDatabase").addMigrations(VtsDatabase.MIGRATION_1_2).build()
        val columns = db.openHelper.writableDatabase.query("PRAGMA table_info(`DistanceChartModel`)").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(1) + " " + c.getString(2) else null }.toList()
        }
        assertEquals(listOf("id INTEGER", "Date TEXT", "Distance TEXT"), columns)
        assertEquals(4, db.openHelper.writableDatabase.version)
    }
}
