/*
 * Writes lists of CityModel into City and reads back the cities of one state as observable data.
 * insertAll binds each model through the insertion adapter built in the constructor, inside one
 * transaction. getCityId returns LiveData whose callable re-queries City and maps each row with
 * entityFromCursor. Both methods work on the __db handed in by the database class, which owns the
 * connection.
 */
package com.mivora.msbtrack.network.database.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivora.msbtrack.network.database.entities.CityModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the City table. All SQL runs through the RoomDatabase passed to the constructor.
 */
public final class CityDao_Impl implements CityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CityModel> __insertionAdapterOfCityModel;

  public CityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter prepares its INSERT once per insert call and rebinds it for each model in the
    // list.
    this.__insertionAdapterOfCityModel = new EntityInsertionAdapter<CityModel>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps the stored row when a cityId already exists.
        return "INSERT OR IGNORE INTO `City` (`cityId`,`city_name`,`state_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityModel value) {
        // Positions 1 to 3 follow the column order of the INSERT. A null cityId binds NULL, and
        // because cityId is the table's INTEGER PRIMARY KEY, SQLite then assigns the next rowid.
        if (value.getCityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCityId());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityName());
        }
        if (value.getStateId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStateId());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<CityModel> stateModelList) {
    // One transaction: if any insert throws, no row of the list is kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Example: a list holding cityId 7 twice stores the first and skips the second. An empty
      // list commits with no rows written.
      __insertionAdapterOfCityModel.insert(stateModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CityModel>> getCityId(final int stateId) {
    // IN with one bound value matches like state_id = ?. Example: stateId 12 returns only rows
    // whose state_id is 12.
    final String _sql = "SELECT * FROM City WHERE state_id IN (?)";
    // This is a pooled statement with one argument slot. It is returned to the pool in finalize,
    // not after each run, because the callable runs it again on every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stateId);
    // The query runs again whenever a write invalidates the City table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"City"}, false, new Callable<List<CityModel>>() {
      @Override
      public List<CityModel> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from getCount, so a state with no cities yields an empty list, never
          // null.
          final List<CityModel> _result = new ArrayList<CityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CityModel _item = entityFromCursor(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  private CityModel entityFromCursor(Cursor _cursor) {
    final CityModel jpojo;
    // A column absent from the result (-1) leaves that field at its CityModel default.
    int cityId = _cursor.getColumnIndex("cityId");
    int cityName = _cursor.getColumnIndex("city_name");
    int stateId = _cursor.getColumnIndex("state_id");
    jpojo = new CityModel();
    // The isNull checks turn a SQL NULL in cityId or state_id into a null Integer instead of
    // reading it through getInt.
    if(cityId != -1) {
    if (_cursor.isNull(cityId)) {
      jpojo.setCityId(null);
    } else {
      jpojo.setCityId(_cursor.getInt(cityId));
    }
    }
    if(cityName != -1) {
    jpojo.setCityName(_cursor.getString(cityName));
    }
    if(stateId != -1) {
    if (_cursor.isNull(stateId)) {
      jpojo.setStateId(null);
    } else {
      jpojo.setStateId(_cursor.getInt(stateId));
    }
    }
    return jpojo;
  }
}
