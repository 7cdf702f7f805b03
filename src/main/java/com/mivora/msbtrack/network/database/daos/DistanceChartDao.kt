/*
 * Reads, appends to and clears the DistanceChartModel table, typed as LineChartModel rows; calling
 * delete and then insertAll leaves a table holding only the new rows.
 */
package com.mivora.msbtrack.network.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivora.msbtrack.network.model.LineChartModel

@Dao
interface DistanceChartDao {

    @Query("SELECT * FROM DistanceChartModel")
    fun getAll(): LiveData<List<LineChartModel>>

    /**
     * Rows whose primary key is already present are skipped rather than overwriting the stored
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(lineChartModelList: List<LineChartModel>?)

    /**
     * Has no WHERE condition, so it removes every row in the table.
     */
    @Query("DELETE FROM DistanceChartModel")
    fun delete(
    )
}
