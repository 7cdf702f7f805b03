/*
 * Data access for the State table built on Room. insertAll writes a batch of StateModel rows
 * through one reusable INSERT OR IGNORE statement inside a single transaction. getStateById
 * returns LiveData whose query runs again each time the State table changes, and entityFromCursor
 * turns each result row back into a StateModel. The read and write paths share the RoomDatabase
 * given to the constructor.
 */
package com.mivora.msbtrack.network.database.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivora.msbtrack.network.database.entities.StateModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StateDao_Impl implements StateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StateModel> __insertionAdapterOfStateModel;

  public StateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its INSERT once and reuses it for every entity. OR IGNORE makes SQLite
    // skip any row that breaks a key or unique constraint instead of aborting the whole batch.
    this.__insertionAdapterOfStateModel = new EntityInsertionAdapter<StateModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `State` (`stateId`,`state_name`,`country_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StateModel value) {
        // A missing field is bound as SQL NULL, because passing a null Integer to bindLong would
        // throw when it unboxes. Parameter positions 1 to 3 follow the column order in
        // createQuery.
        if (value.getStateId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getStateId());
        }
        if (value.getStateName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStateName());
        }
        if (value.getCountryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCountryId());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<StateModel> stateModels) {
    __db.assertNotSuspendingTransaction();
    // The batch is all-or-nothing: endTransaction in the finally block rolls everything back
    // unless setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStateModel.insert(stateModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<StateModel>> getStateById(final Integer countryId) {
    final String _sql = "SELECT * FROM State WHERE country_id IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null countryId binds NULL. In SQL, IN (NULL) matches no row, so the list comes back empty.
    if (countryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, countryId);
    }
    // The callable runs when the LiveData is observed and again whenever the State table is
    // invalidated, reusing the same bound statement each time. The statement is released only when
    // the callable is finalized.
    return __db.getInvalidationTracker().createLiveData(new String[]{"State"}, false, new Callable<List<StateModel>>() {
      @Override
      public List<StateModel> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<StateModel> _result = new ArrayList<StateModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StateModel _item = entityFromCursor(_cursor);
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

  /**
   * Columns are found by name. getColumnIndex returns -1 for a column the cursor lacks, and that
   * field then keeps whatever new StateModel() gave it.
   */
  private StateModel entityFromCursor(Cursor _cursor) {
    final StateModel jpojo;
    int stateId = _cursor.getColumnIndex("stateId");
    int stateName = _cursor.getColumnIndex("state_name");
    int countryId = _cursor.getColumnIndex("country_id");
    jpojo = new StateModel();
    if(stateId != -1) {
    if (_cursor.isNull(stateId)) {
      jpojo.setStateId(null);
    } else {
      jpojo.setStateId(_cursor.getInt(stateId));
    }
    }
    if(stateName != -1) {
    jpojo.setStateName(_cursor.getString(stateName));
    }
    if(countryId != -1) {
    if (_cursor.isNull(countryId)) {
      jpojo.setCountryId(null);
    } else {
      jpojo.setCountryId(_cursor.getInt(countryId));
    }
    }
    return jpojo;
  }
}
