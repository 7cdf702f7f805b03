/*
 * Writes lists of CountryModel into Country and exposes the whole table as observable data.
 * insertAll binds each model through the insertion adapter built in the constructor, all inside
 * one transaction on __db. getAll returns LiveData whose callable reads every Country row and maps
 * it with entityFromCursor. That callable runs again each time Room's invalidation tracker reports
 * a write to Country.
 */
package com.mivora.msbtrack.network.database.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivora.msbtrack.network.database.entities.CountryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the Country table. All SQL runs through the RoomDatabase passed to the constructor.
 */
public final class CountryDao_Impl implements CountryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CountryModel> __insertionAdapterOfCountryModel;

  public CountryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter prepares its INSERT once per insert call and binds each CountryModel into it in
    // turn.
    this.__insertionAdapterOfCountryModel = new EntityInsertionAdapter<CountryModel>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps the stored row when a countryId already exists.
        return "INSERT OR IGNORE INTO `Country` (`countryId`,`country_name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryModel value) {
        // Positions 1 and 2 follow the column order of the INSERT. A null countryId binds NULL, so
        // SQLite assigns the next rowid to that row.
        if (value.getCountryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCountryId());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountryName());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<CountryModel> countryModelList) {
    // One transaction: if any insert throws, no row of the list is kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Example: if countryId 3 is already stored, a list containing it again leaves the stored
      // name unchanged. An empty list commits with nothing written.
      __insertionAdapterOfCountryModel.insert(countryModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CountryModel>> getAll() {
    // There is no WHERE and no ORDER BY, so every row comes back in whatever order SQLite returns
    // it.
    final String _sql = "SELECT * FROM Country";
    // This is a pooled statement with no arguments. It is kept until finalize because every
    // invalidation runs it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs again whenever a write invalidates the Country table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Country"}, false, new Callable<List<CountryModel>>() {
      @Override
      public List<CountryModel> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table gives an empty list rather than null.
          final List<CountryModel> _result = new ArrayList<CountryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CountryModel _item = entityFromCursor(_cursor);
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

  private CountryModel entityFromCursor(Cursor _cursor) {
    final CountryModel jpojo;
    // A column absent from the result (-1) leaves that field at its CountryModel default.
    int countryId = _cursor.getColumnIndex("countryId");
    int countryName = _cursor.getColumnIndex("country_name");
    jpojo = new CountryModel();
    if(countryId != -1) {
    // A SQL NULL in countryId becomes a null Integer instead of being read through getInt.
    if (_cursor.isNull(countryId)) {
      jpojo.setCountryId(null);
    } else {
      jpojo.setCountryId(_cursor.getInt(countryId));
    }
    }
    if(countryName != -1) {
    jpojo.setCountryName(_cursor.getString(countryName));
    }
    return jpojo;
  }
}
