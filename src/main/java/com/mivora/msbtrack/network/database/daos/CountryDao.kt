/*
 * Lists all Country rows as LiveData that updates when the table changes, and bulk-inserts
 * countries, keeping the existing row when a countryId is already stored.
 */
package com.mivora.msbtrack.network.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivora.msbtrack.network.database.entities.CountryModel

@Dao
interface CountryDao {

    @Query("SELECT * FROM Country")
    fun getAll(): LiveData<List<CountryModel>>

    /**
     * This is not a suspend function, so it must be called off the main thread, because the
     * database builder does not allow main-thread queries.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(countryModelList: List<CountryModel>?)
}
