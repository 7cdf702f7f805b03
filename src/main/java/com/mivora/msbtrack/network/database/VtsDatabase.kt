/*
 * Builds one shared Room database holding the Country, State, City and line-chart tables, and
 * hands out the generated DAOs for them. Callers get the database through getInstance, which
 * builds it once. That build registers a migration from version 3 to 4 that adds the
 * DistanceChartModel table; any other version change drops and recreates the tables, so stored
 * rows are lost. The DateTypeConverter registered here lets Room store Date values as epoch
 * milliseconds.
 */
package com.mivora.msbtrack.network.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.mivora.msbtrack.network.database.daos.CityDao
import com.mivora.msbtrack.network.database.daos.CountryDao
import com.mivora.msbtrack.network.database.daos.DistanceChartDao
import com.mivora.msbtrack.network.database.daos.StateDao
import com.mivora.msbtrack.network.database.entities.CityModel
import com.mivora.msbtrack.network.database.entities.CountryModel
import com.mivora.msbtrack.network.database.entities.DateTypeConverter
import com.mivora.msbtrack.network.database.entities.StateModel
import com.mivora.msbtrack.network.model.LineChartModel

@Database(entities = [CountryModel::class,StateModel::class,CityModel::class,LineChartModel::class], exportSchema = false, version = 4)
@TypeConverters(DateTypeConverter::class)
abstract class VtsDatabase : RoomDatabase(){
    companion object{
        private var sInstance: VtsDatabase? = null
        /**
         * Runs only when an on-device database at version 3 is opened as version 4. The table it
         * creates must match what Room expects for the entity mapped to DistanceChartModel, or
         * Room fails its schema check after migrating.
         */
        val MIGRATION_1_2 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `DistanceChartModel` (\n" +
                        "\t`id`\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                        "\t`Date`\tTEXT,\n" +
                        "\t`Distance`\tTEXT\n" +
                        ");\n")

            }
        }
        /**
         * Locks on the companion object, so two threads calling at once cannot both build a
         * database; after the first build, the context argument is ignored.
         */
        @Synchronized
        fun getInstance(context: Context): VtsDatabase {
            if (sInstance == null) {
                sInstance = Room.databaseBuilder(context, VtsDatabase::class.java, "VtsDatabase")
                    .addMigrations(MIGRATION_1_2)
                     .fallbackToDestructiveMigration()
                    .build()
            }
            return sInstance!!
        }
    }

    abstract fun countryDao(): CountryDao
    abstract fun stateDao(): StateDao
    abstract fun cityDao(): CityDao
    abstract fun distanceChartDao(): DistanceChartDao
}
