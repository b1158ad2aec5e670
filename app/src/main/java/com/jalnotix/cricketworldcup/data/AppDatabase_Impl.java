/*
 * Builds the SQLite helper behind AppDatabase for schema version 1, with three tables: matches,
 * teams and venues. On a new file the delegate creates the tables and stores an identity hash in
 * room_master_table, which RoomOpenHelper checks on later opens. After a migration it compares
 * each table's actual schema with the expected columns. Opening stores the handle and starts the
 * invalidation tracker on the same three tables, and the DAO is built once per database instance.
 */
package com.jalnotix.cricketworldcup.data;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.arch.persistence.room.util.TableInfo.Column;
import android.arch.persistence.room.util.TableInfo.ForeignKey;
import android.arch.persistence.room.util.TableInfo.Index;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO; being volatile, a thread that reads it as non-null outside the lock also sees the
   * fully constructed object.
   */
  private volatile LocalDataSource dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version, and the hash strings passed after the delegate are what
    // RoomOpenHelper compares with the hash stored in room_master_table when the file is opened.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // id is AUTOINCREMENT, so SQLite assigns it on insert; team1Image, team2Image, team1Name,
        // team2Name and result may be NULL, and every other column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `matches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT NOT NULL, `stadium` TEXT NOT NULL, `date` TEXT NOT NULL, `team1` TEXT NOT NULL, `team2` TEXT NOT NULL, `city` TEXT NOT NULL, `team1Image` TEXT, `team2Image` TEXT, `team1Name` TEXT, `team2Name` TEXT, `result` TEXT)");
        // Unlike matches and venues, id has no AUTOINCREMENT and the primary key is declared
        // separately; validateMigration still expects id as key position 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `teams` (`id` INTEGER NOT NULL, `teamimage` TEXT NOT NULL, `teamname` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `venues` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location` TEXT NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `capacity` TEXT NOT NULL, `info` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the same hash that is passed to RoomOpenHelper below, under a fixed row id;
        // INSERT OR REPLACE keeps a single row if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1379cea0e52c1650a8f8ddfdd7ae8a25\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only the three entity tables and leaves room_master_table in place.
        db.execSQL("DROP TABLE IF EXISTS `matches`");
        db.execSQL("DROP TABLE IF EXISTS `teams`");
        db.execSQL("DROP TABLE IF EXISTS `venues`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        // Forwards creation to callbacks registered on the builder; the null check covers a
        // builder that registered none.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored first so that the tracker setup and the callbacks below work
        // against the open database.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase db) {
        // Expected schema of matches: Column takes name, type, not-null flag and primary-key
        // position, so id is INTEGER, not null, position 1 (the only key column), while 0 marks
        // every other column as outside the key.
        final HashMap<String, Column> _columnsMatches = new HashMap<String, Column>(12);
        _columnsMatches.put("id", new Column("id", "INTEGER", true, 1));
        _columnsMatches.put("time", new Column("time", "TEXT", true, 0));
        _columnsMatches.put("stadium", new Column("stadium", "TEXT", true, 0));
        _columnsMatches.put("date", new Column("date", "TEXT", true, 0));
        _columnsMatches.put("team1", new Column("team1", "TEXT", true, 0));
        _columnsMatches.put("team2", new Column("team2", "TEXT", true, 0));
        _columnsMatches.put("city", new Column("city", "TEXT", true, 0));
        _columnsMatches.put("team1Image", new Column("team1Image", "TEXT", false, 0));
        _columnsMatches.put("team2Image", new Column("team2Image", "TEXT", false, 0));
        _columnsMatches.put("team1Name", new Column("team1Name", "TEXT", false, 0));
        _columnsMatches.put("team2Name", new Column("team2Name", "TEXT", false, 0));
        _columnsMatches.put("result", new Column("result", "TEXT", false, 0));
        final HashSet<ForeignKey> _foreignKeysMatches = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesMatches = new HashSet<Index>(0);
        final TableInfo _infoMatches = new TableInfo("matches", _columnsMatches, _foreignKeysMatches, _indicesMatches);
        // Reads the table as it exists in the file; equals compares columns, foreign keys and
        // indices, so an added, dropped, retyped or nullability-changed column makes the check
        // throw with both layouts in the message.
        final TableInfo _existingMatches = TableInfo.read(db, "matches");
        if (! _infoMatches.equals(_existingMatches)) {
          throw new IllegalStateException("Migration didn't properly handle matches(com.jalnotix.cricketworldcup.presentation.models.Matches).\n"
                  + " Expected:\n" + _infoMatches + "\n"
                  + " Found:\n" + _existingMatches);
        }
        // Same check for teams, whose three columns are all NOT NULL.
        final HashMap<String, Column> _columnsTeams = new HashMap<String, Column>(3);
        _columnsTeams.put("id", new Column("id", "INTEGER", true, 1));
        _columnsTeams.put("teamimage", new Column("teamimage", "TEXT", true, 0));
        _columnsTeams.put("teamname", new Column("teamname", "TEXT", true, 0));
        final HashSet<ForeignKey> _foreignKeysTeams = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesTeams = new HashSet<Index>(0);
        final TableInfo _infoTeams = new TableInfo("teams", _columnsTeams, _foreignKeysTeams, _indicesTeams);
        final TableInfo _existingTeams = TableInfo.read(db, "teams");
        if (! _infoTeams.equals(_existingTeams)) {
          throw new IllegalStateException("Migration didn't properly handle teams(com.jalnotix.cricketworldcup.presentation.models.Teams).\n"
                  + " Expected:\n" + _infoTeams + "\n"
                  + " Found:\n" + _existingTeams);
        }
        // Same check for venues, where all six columns are NOT NULL.
        final HashMap<String, Column> _columnsVenues = new HashMap<String, Column>(6);
        _columnsVenues.put("id", new Column("id", "INTEGER", true, 1));
        _columnsVenues.put("location", new Column("location", "TEXT", true, 0));
        _columnsVenues.put("name", new Column("name", "TEXT", true, 0));
        _columnsVenues.put("image", new Column("image", "TEXT", true, 0));
        _columnsVenues.put("capacity", new Column("capacity", "TEXT", true, 0));
        _columnsVenues.put("info", new Column("info", "TEXT", true, 0));
        final HashSet<ForeignKey> _foreignKeysVenues = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesVenues = new HashSet<Index>(0);
        final TableInfo _infoVenues = new TableInfo("venues", _columnsVenues, _foreignKeysVenues, _indicesVenues);
        final TableInfo _existingVenues = TableInfo.read(db, "venues");
        if (! _infoVenues.equals(_existingVenues)) {
          throw new IllegalStateException("Migration didn't properly handle venues(com.jalnotix.cricketworldcup.presentation.models.Venues).\n"
                  + " Expected:\n" + _infoVenues + "\n"
                  + " Found:\n" + _existingVenues);
        }
      }
    }, "1379cea0e52c1650a8f8ddfdd7ae8a25", "0f60ad9c1fd7eb1ec52916f076311063");
    // Registers the open helper as the SQLite callback, so the factory's helper calls the delegate
    // above when the file is created, upgraded or opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Names the tables whose changes the tracker reports to observers; it must list the same
    // tables that createAllTables makes.
    return new InvalidationTracker(this, "matches","teams","venues");
  }

  @Override
  public LocalDataSource getDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two first callers from each building a CricketDaoImpl.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new CricketDaoImpl(this);
        }
        return dao;
      }
    }
  }
}
