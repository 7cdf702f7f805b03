/*
 * Room opens the SQLite file through the helper built in createOpenHelper. Its delegate creates,
 * drops and checks the four tables listed in CREATE_QUERIES and records IDENTITY_HASH in
 * room_master_table. The same CREATE_QUERIES names drive dropAllTables and clearAllTables, so a
 * table added there is created, dropped and cleared together. The invalidation tracker watches
 * those four tables, which is what re-runs the DAOs' LiveData queries after writes. Each DAO
 * getter builds its implementation once per database instance, on first call.
 */
package com.mivora.msbtrack.network.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mivora.msbtrack.network.database.daos.CityDao;
import com.mivora.msbtrack.network.database.daos.CityDao_Impl;
import com.mivora.msbtrack.network.database.daos.CountryDao;
import com.mivora.msbtrack.network.database.daos.CountryDao_Impl;
import com.mivora.msbtrack.network.database.daos.DistanceChartDao;
import com.mivora.msbtrack.network.database.daos.DistanceChartDao_Impl;
import com.mivora.msbtrack.network.database.daos.StateDao;
import com.mivora.msbtrack.network.database.daos.StateDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of VtsDatabase, found by Room.databaseBuilder through the "_Impl" name.
 * One table per entity of @Database: Country, State, City and DistanceChartModel (LineChartModel).
 */
public final class VtsDatabase_Impl extends VtsDatabase {
  // MD5 of the four CREATE TABLE statements below, stored in room_master_table. Opening a file whose
  // stored hash differs fails, so it changes with the schema.
  private static final String IDENTITY_HASH = "1604eb42a91fe639cf4aa9f76b62754f";

  /**
   * Each row is {table name, CREATE statement}. Index 0 feeds the DROP and DELETE loops, and index
   * 1 feeds createAllTables.
   */
  private static final String[][] CREATE_QUERIES = {
    {"Country", "CREATE TABLE IF NOT EXISTS `Country` (`countryId` INTEGER, `country_name` TEXT, PRIMARY KEY(`countryId`))"},
    {"State", "CREATE TABLE IF NOT EXISTS `State` (`stateId` INTEGER, `state_name` TEXT, `country_id` INTEGER, PRIMARY KEY(`stateId`))"},
    {"City", "CREATE TABLE IF NOT EXISTS `City` (`cityId` INTEGER, `city_name` TEXT, `state_id` INTEGER, PRIMARY KEY(`cityId`))"},
    {"DistanceChartModel", "CREATE TABLE IF NOT EXISTS `DistanceChartModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Date` TEXT, `Distance` TEXT)"}
  };

  /**
   * volatile lets the unlocked read in each DAO getter see a fully built DAO once another thread
   * has set the field.
   */
  private volatile CountryDao _countryDao;

  private volatile StateDao _stateDao;

  private volatile CityDao _cityDao;

  private volatile DistanceChartDao _distanceChartDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 4 is the schema version given to Room. Room compares it with the file's version to decide
    // whether to create the file, migrate it or open it as is.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        for (String[] _table : CREATE_QUERIES) {
          db.execSQL(_table[1]);
        }
        // room_master_table holds the hash so that a later open can compare it with IDENTITY_HASH.
        // INSERT OR REPLACE keeps a single row under its fixed id however often this runs.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs on a destructive migration (fallbackToDestructiveMigration); stored rows are lost.
        for (String[] _table : CREATE_QUERIES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table[0] + "`");
        }
        // Registered callbacks are told of the drop only after all four tables are gone.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Room calls this after createAllTables, on a newly created file only.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // db is stored before the tracker and callbacks run, so that anything they query goes
        // through this open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's FTS sync triggers are removed before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // After a migration each table must match its entity, or Room refuses to open the file.
        RoomOpenHelper.ValidationResult _result;
        // Country expects countryId INTEGER as the only primary-key column (position 1) and
        // country_name TEXT, both nullable. A different type, nullability or key position fails
        // the check.
        _result = validate(db, "Country", "com.mivora.msbtrack.network.database.entities.CountryModel",
            column("countryId", "INTEGER", false, 1), column("country_name", "TEXT", false, 0));
        if (!_result.isValid) {
          return _result;
        }
        _result = validate(db, "State", "com.mivora.msbtrack.network.database.entities.StateModel",
            column("stateId", "INTEGER", false, 1), column("state_name", "TEXT", false, 0),
            column("country_id", "INTEGER", false, 0));
        if (!_result.isValid) {
          return _result;
        }
        _result = validate(db, "City", "com.mivora.msbtrack.network.database.entities.CityModel",
            column("cityId", "INTEGER", false, 1), column("city_name", "TEXT", false, 0),
            column("state_id", "INTEGER", false, 0));
        if (!_result.isValid) {
          return _result;
        }
        // Only id is not-null, matching INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL in the CREATE
        // statement. The other checks return at their first failure, so only one table is reported
        // at a time.
        return validate(db, "DistanceChartModel", "com.mivora.msbtrack.network.model.LineChartModel",
            column("id", "INTEGER", true, 1), column("Date", "TEXT", false, 0),
            column("Distance", "TEXT", false, 0));
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the builder's configuration. The factory then opens the file and
    // routes create, upgrade and open events to _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * primaryKeyPosition 0 means the column is not in the key, and 1 means it is the first key
   * column. No default value is given for comparison.
   */
  private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition) {
    return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
  }

  private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String tableName,
      String entityName, TableInfo.Column... columns) {
    // Columns are keyed by name, so the order in which they are passed does not matter to the
    // comparison.
    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(columns.length);
    for (TableInfo.Column _column : columns) {
      _columns.put(_column.name, _column);
    }
    // The expected table is described with no foreign keys, and TableInfo.read supplies the
    // description of the table as it is stored.
    final TableInfo _info = new TableInfo(tableName, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    final TableInfo _existing = TableInfo.read(db, tableName);
    // On a mismatch, the message shows the table and entity with both descriptions. Example:
    // Country(...CountryModel) followed by Expected and Found.
    if (!_info.equals(_existing)) {
      return new RoomOpenHelper.ValidationResult(false, tableName + "(" + entityName + ").\n"
              + " Expected:\n" + _info + "\n"
              + " Found:\n" + _existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no FTS shadow tables and no views. These four names are the tables that DAO
    // LiveData queries can observe.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Country", "State", "City", "DistanceChartModel");
  }

  @Override
  public void clearAllTables() {
    // A call on the main thread is rejected before anything is deleted.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String[] _table : CREATE_QUERIES) {
        // Rows are deleted but tables are not dropped, so the schema and room_master_table stay in
        // place.
        _db.execSQL("DELETE FROM `" + _table[0] + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run whether or not the deletes committed. VACUUM cannot run
      // inside a transaction, so it is skipped while one is still open on this connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // No column is a Date, so no DAO needs DateTypeConverter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CountryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StateDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CityDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DistanceChartDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // The set is empty because no AutoMigrationSpec is needed.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // The list is empty: Room adds no automatic migrations for this database.
    return _autoMigrations;
  }

  @Override
  public CountryDao countryDao() {
    // Double-checked locking: the unlocked read serves later calls without taking the lock. The
    // second check under the lock stops two threads from each building a CountryDao_Impl.
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  @Override
  public StateDao stateDao() {
    // Uses the same double-checked locking as countryDao, on _stateDao.
    if (_stateDao != null) {
      return _stateDao;
    } else {
      synchronized(this) {
        if(_stateDao == null) {
          _stateDao = new StateDao_Impl(this);
        }
        return _stateDao;
      }
    }
  }

  @Override
  public CityDao cityDao() {
    // Uses the same double-checked locking as countryDao, on _cityDao.
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  @Override
  public DistanceChartDao distanceChartDao() {
    // Uses the same double-checked locking as countryDao, on _distanceChartDao.
    if (_distanceChartDao != null) {
      return _distanceChartDao;
    } else {
      synchronized(this) {
        if(_distanceChartDao == null) {
          _distanceChartDao = new DistanceChartDao_Impl(this);
        }
        return _distanceChartDao;
      }
    }
  }
}
