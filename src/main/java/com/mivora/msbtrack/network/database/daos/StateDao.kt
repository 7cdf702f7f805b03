/*
 * Fetches State rows for one country as LiveData that Room refreshes on table changes, and inserts
 * states while ignoring any stateId already stored.
 */
package com.mivora.msbtrack.network.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivora.msbtrack.network.database.entities.StateModel

@Dao
interface StateDao {

    /**
     * A null countryId makes the condition country_id IN (NULL), which SQL never treats as true,
     * so the list comes back empty.
     */
    @Query("SELECT * FROM State WHERE country_id IN (:countryId)")
    fun getStateById(countryId: Int?): LiveData<List<StateModel>>


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(stateModelList: List<StateModel>?)
}
