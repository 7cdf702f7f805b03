/*
 * Reads and stores City rows: the query returns LiveData that Room refreshes whenever the City
 * table changes, and the insert skips rows whose cityId already exists.
 */
package com.mivora.msbtrack.network.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivora.msbtrack.network.database.entities.CityModel

@Dao
interface CityDao {

   /**
    * With a single id, IN matches rows whose state_id equals it, so passing 5 returns every city
    * of state 5.
    */
   @Query("SELECT * FROM City WHERE state_id IN (:stateId)")
   fun getCityId(stateId: Int): LiveData<List<CityModel>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(stateModelList: List<CityModel>?)
}
