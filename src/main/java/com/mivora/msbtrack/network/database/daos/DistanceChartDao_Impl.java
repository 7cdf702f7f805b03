/*
 * Stores and reads back distance-chart points, each a LineChartModel row with id, Date and
 * Distance, in one Room table. insertAll writes a whole list through the insertion adapter, delete
 * empties the table through a shared prepared statement, and getAll returns LiveData whose query
 * reruns when those writes change the table. Each row read is turned into a LineChartModel by
 * entityFromCursor. Only insertAll and delete assert that no suspending transaction is open before
 * they write.
 */
package com.mivora.msbtrack.network.database.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivora.msbtrack.network.model.LineChartModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the DistanceChartModel table (LineChartModel rows). All SQL runs through the
 * RoomDatabase passed to the constructor.
 */
public final class DistanceChartDao_Impl implements DistanceChartDao {
  /**
   * Every statement, transaction and invalidation notice of this DAO goes through this one
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT below and binds one LineChartModel per row into it.
   */
  private final EntityInsertionAdapter<LineChartModel> __insertionAdapterOfLineChartModel;

  /**
   * acquire hands out the compiled DELETE and release must give it back, as delete does in its
   * outer finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DistanceChartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLineChartModel = new EntityInsertionAdapter<LineChartModel>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row whose key already exists instead of failing the batch, so
        // inserting id 5 twice keeps the first row.
        return "INSERT OR IGNORE INTO `DistanceChartModel` (`id`,`Date`,`Distance`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LineChartModel value) {
        // id is autoGenerate: nullif turns the default 0 into NULL, so SQLite assigns a new key.
        stmt.bindLong(1, value.getId());
        // A null Date or Distance is bound as SQL NULL explicitly rather than passed to
        // bindString.
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDistance());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes.
        final String _query = "DELETE FROM DistanceChartModel";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<LineChartModel> lineChartModelList) {
    // One transaction: if any insert throws, no row of the list is kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLineChartModel.insert(lineChartModelList);
      // Without this mark, endTransaction rolls back every insert of the list.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so it goes back even if
    // beginning or executing throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<LineChartModel>> getAll() {
    final String _sql = "SELECT * FROM DistanceChartModel";
    // Zero arguments, as the SQL has no placeholders; the query object lives as long as the
    // LiveData and is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs again whenever a write (insertAll, delete) invalidates the table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DistanceChartModel"}, false, new Callable<List<LineChartModel>>() {
      @Override
      public List<LineChartModel> call() {
        // Runs once per recomputation of the LiveData, with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count; an empty table gives an empty list, never null.
          final List<LineChartModel> _result = new ArrayList<LineChartModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LineChartModel _item = entityFromCursor(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query goes back only when the callable is collected, so each getAll LiveData
        // keeps one until then.
        _statement.release();
      }
    });
  }

  /**
   * Maps the cursor's current row; getAll calls it once per moveToNext.
   */
  private LineChartModel entityFromCursor(Cursor _cursor) {
    final LineChartModel jpojo;
    // A column absent from the result (-1) leaves that field at its LineChartModel default.
    int id = _cursor.getColumnIndex("id");
    int date = _cursor.getColumnIndex("Date");
    int distance = _cursor.getColumnIndex("Distance");
    jpojo = new LineChartModel();
    if(id != -1) {
    // The id column is read as an int.
    jpojo.setId(_cursor.getInt(id));
    }
    if(date != -1) {
    jpojo.setDate(_cursor.getString(date));
    }
    if(distance != -1) {
    jpojo.setDistance(_cursor.getString(distance));
    }
    return jpojo;
  }
}
