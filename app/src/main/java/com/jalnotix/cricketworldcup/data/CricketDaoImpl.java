/*
 * Stores and reads the app's matches, teams and venues in three SQLite tables through a Room
 * database, as the LocalDataSource implementation. The constructor builds one insertion adapter
 * and one table-wide delete statement per table. The save and clear methods each run inside a
 * database transaction. The read methods run a SELECT on a pooled RoomSQLiteQuery, copy each
 * cursor row into a new model object through its setters, and close the cursor and release the
 * query in a finally block. Lookups by team id, stadium or venue name bind the caller's string as
 * the single LIKE argument.
 */
package com.jalnotix.cricketworldcup.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.jalnotix.cricketworldcup.presentation.models.Matches;
import com.jalnotix.cricketworldcup.presentation.models.Teams;
import com.jalnotix.cricketworldcup.presentation.models.Venues;

import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the database it holds only the statement helpers built once in the constructor. Each
 * public method opens, uses and releases its own cursor or statement, so no method depends on
 * another being called first.
 */
public class CricketDaoImpl implements LocalDataSource {
  /**
   * The database that every adapter, delete statement and query in this class is bound to.
   */
  private final RoomDatabase __db;

  /**
   * Each adapter supplies the INSERT text and copies one model's getters into its placeholders;
   * insert(list) reuses the same statement for every element.
   */
  private final EntityInsertionAdapter<Matches> __insertionAdapterOfMatches;

  private final EntityInsertionAdapter<Teams> __insertionAdapterOfTeams;

  private final EntityInsertionAdapter<Venues> __insertionAdapterOfVenues;

  /**
   * These delete statements are reused through acquire and release, so repeated clears do not
   * rebuild the SQL each time.
   */
  private final SharedSQLiteStatement __deleteMatchesStatement;

  private final SharedSQLiteStatement __deleteTeamsStatement;

  private final SharedSQLiteStatement __deleteVenuesStatement;

  public CricketDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatches = new EntityInsertionAdapter<Matches>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR ABORT, a row that breaks a constraint, such as a duplicate id, throws
        // instead of replacing the stored row. nullif(?, 0) writes an id of 0 as NULL. If id is an
        // INTEGER PRIMARY KEY, SQLite then assigns the next rowid: with ids 1 and 2 already
        // stored, the new row gets 3.
        return "INSERT OR ABORT INTO `matches`(`id`,`time`,`stadium`,`date`,`team1`,`team2`,`city`,`team1Image`,`team2Image`,`team1Name`,`team2Name`,`result`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Matches value) {
        // Positions 1 to 12 follow the column list in createQuery. Every position is bound on each
        // call, and a null field is bound as NULL, because the statement is reused for each item
        // and an unbound slot would keep the previous item's value.
        stmt.bindLong(1, value.getId());
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime());
        }
        if (value.getStadium() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStadium());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getTeam1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTeam1());
        }
        if (value.getTeam2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTeam2());
        }
        if (value.getCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity());
        }
        if (value.getTeam1Image() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTeam1Image());
        }
        if (value.getTeam2Image() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTeam2Image());
        }
        if (value.getTeam1Name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTeam1Name());
        }
        if (value.getTeam2Name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTeam2Name());
        }
        if (value.getResult() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getResult());
        }
      }
    };
    this.__insertionAdapterOfTeams = new EntityInsertionAdapter<Teams>(__db) {
      @Override
      public String createQuery() {
        // Unlike matches and venues, there is no nullif here. A team with id 0 is stored under id
        // 0, and a second team with an id already in the table aborts the insert.
        return "INSERT OR ABORT INTO `teams`(`id`,`teamimage`,`teamname`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Teams value) {
        stmt.bindLong(1, value.getId());
        if (value.getTeamimage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTeamimage());
        }
        if (value.getTeamname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTeamname());
        }
      }
    };
    this.__insertionAdapterOfVenues = new EntityInsertionAdapter<Venues>(__db) {
      @Override
      public String createQuery() {
        // Uses the same conflict and zero-id rules as the matches insert: a venue with id 0 is
        // written with a NULL id.
        return "INSERT OR ABORT INTO `venues`(`id`,`location`,`name`,`image`,`capacity`,`info`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Venues value) {
        stmt.bindLong(1, value.getId());
        if (value.getLocation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocation());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        // Capacity is a String in the model, so it is bound and stored as text like the other
        // columns.
        if (value.getCapacity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCapacity());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInfo());
        }
      }
    };
    this.__deleteMatchesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every stored match row is removed.
        final String _query = "DELETE FROM matches";
        return _query;
      }
    };
    this.__deleteTeamsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM teams";
        return _query;
      }
    };
    this.__deleteVenuesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM venues";
        return _query;
      }
    };
  }

  @Override
  public void saveMatches(List<Matches> matches) {
    // The whole list is inserted in one transaction. If any row aborts, for example on a duplicate
    // id, setTransactionSuccessful is skipped and endTransaction rolls back the rows already
    // inserted, so nothing from the list is kept and the exception reaches the caller. An empty
    // list commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatches.insert(matches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveTeams(List<Teams> teams) {
    __db.beginTransaction();
    try {
      // Runs as one transaction, so a failure on any team rolls back the whole list, as in
      // saveMatches.
      __insertionAdapterOfTeams.insert(teams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveVenues(List<Venues> venues) {
    __db.beginTransaction();
    try {
      // Runs as one transaction, so a failure on any venue rolls back the whole list, as in
      // saveMatches.
      __insertionAdapterOfVenues.insert(venues);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearMatches() {
    // The statement is acquired before the transaction and released only after endTransaction
    // inside finally, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __deleteMatchesStatement.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count this returns is ignored. On an already empty table nothing is
      // deleted and the transaction still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteMatchesStatement.release(_stmt);
    }
  }

  @Override
  public void clearTeams() {
    // Follows the same acquire, transaction, release order as clearMatches.
    final SupportSQLiteStatement _stmt = __deleteTeamsStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteTeamsStatement.release(_stmt);
    }
  }

  @Override
  public void clearVenues() {
    // Follows the same acquire, transaction, release order as clearMatches.
    final SupportSQLiteStatement _stmt = __deleteVenuesStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteVenuesStatement.release(_stmt);
    }
  }

  @Override
  public List<Matches> getMatches() {
    // The query has no ORDER BY, so rows come back in SQLite's own order. An empty table gives an
    // empty list, not null.
    final String _sql = "SELECT * FROM matches";
    // The pooled query is sized for zero bound arguments and must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks any of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfStadium = _cursor.getColumnIndexOrThrow("stadium");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfTeam1 = _cursor.getColumnIndexOrThrow("team1");
      final int _cursorIndexOfTeam2 = _cursor.getColumnIndexOrThrow("team2");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfTeam1Image = _cursor.getColumnIndexOrThrow("team1Image");
      final int _cursorIndexOfTeam2Image = _cursor.getColumnIndexOrThrow("team2Image");
      final int _cursorIndexOfTeam1Name = _cursor.getColumnIndexOrThrow("team1Name");
      final int _cursorIndexOfTeam2Name = _cursor.getColumnIndexOrThrow("team2Name");
      final int _cursorIndexOfResult = _cursor.getColumnIndexOrThrow("result");
      // The list is presized to the cursor's row count, so it does not grow while rows are added.
      final List<Matches> _result = new ArrayList<Matches>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Matches _item;
        _item = new Matches();
        final int _tmpId;
        // getInt reads a NULL id as 0. getString returns null for NULL text, so a field saved as
        // null comes back as null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpStadium;
        _tmpStadium = _cursor.getString(_cursorIndexOfStadium);
        _item.setStadium(_tmpStadium);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTeam1;
        _tmpTeam1 = _cursor.getString(_cursorIndexOfTeam1);
        _item.setTeam1(_tmpTeam1);
        final String _tmpTeam2;
        _tmpTeam2 = _cursor.getString(_cursorIndexOfTeam2);
        _item.setTeam2(_tmpTeam2);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpTeam1Image;
        _tmpTeam1Image = _cursor.getString(_cursorIndexOfTeam1Image);
        _item.setTeam1Image(_tmpTeam1Image);
        final String _tmpTeam2Image;
        _tmpTeam2Image = _cursor.getString(_cursorIndexOfTeam2Image);
        _item.setTeam2Image(_tmpTeam2Image);
        final String _tmpTeam1Name;
        _tmpTeam1Name = _cursor.getString(_cursorIndexOfTeam1Name);
        _item.setTeam1Name(_tmpTeam1Name);
        final String _tmpTeam2Name;
        _tmpTeam2Name = _cursor.getString(_cursorIndexOfTeam2Name);
        _item.setTeam2Name(_tmpTeam2Name);
        final String _tmpResult;
        _tmpResult = _cursor.getString(_cursorIndexOfResult);
        _item.setResult(_tmpResult);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool. Both happen even if a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Teams> getTeams() {
    // Reads all team rows with the same pooled-query and cursor pattern as getMatches.
    final String _sql = "SELECT * FROM teams";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTeamimage = _cursor.getColumnIndexOrThrow("teamimage");
      final int _cursorIndexOfTeamname = _cursor.getColumnIndexOrThrow("teamname");
      final List<Teams> _result = new ArrayList<Teams>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Teams _item;
        _item = new Teams();
        final int _tmpId;
        // Teams are inserted without nullif, so a team saved with id 0 is read back with id 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTeamimage;
        _tmpTeamimage = _cursor.getString(_cursorIndexOfTeamimage);
        _item.setTeamimage(_tmpTeamimage);
        final String _tmpTeamname;
        _tmpTeamname = _cursor.getString(_cursorIndexOfTeamname);
        _item.setTeamname(_tmpTeamname);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Venues> getVenues() {
    // Reads all venue rows with the same pattern as getMatches. The result is empty, not null,
    // when the table has no rows.
    final String _sql = "SELECT * FROM venues";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCapacity = _cursor.getColumnIndexOrThrow("capacity");
      final int _cursorIndexOfInfo = _cursor.getColumnIndexOrThrow("info");
      final List<Venues> _result = new ArrayList<Venues>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Venues _item;
        _item = new Venues();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCapacity;
        // Capacity is read back as text, matching how it was bound on insert.
        _tmpCapacity = _cursor.getString(_cursorIndexOfCapacity);
        _item.setCapacity(_tmpCapacity);
        final String _tmpInfo;
        _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        _item.setInfo(_tmpInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getTeamImage(String id) {
    // LIKE compares the text form of id with the argument, ignoring case for ASCII letters. "7"
    // matches only id 7, while "1%" matches 1, 10, 11 and so on. Only the first matching row is
    // used, and without ORDER BY which row comes first is not defined.
    final String _sql = "SELECT teamimage from teams WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. LIKE NULL is never true, so no row matches and the method returns
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      String _result = null;
      // It returns null both when no team matches and when the matching row's teamimage is NULL,
      // so callers cannot tell the two cases apart.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getTeamName(String id) {
    // Uses the same LIKE matching on id as getTeamImage, but reads the teamname column.
    final String _sql = "SELECT teamname from teams WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      String _result = null;
      // It returns null when no row matches or when the matching teamname is NULL.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Matches> getMatchesByVenue(String venue) {
    // The bound argument is matched with LIKE against the stadium column. The caller supplies any
    // wildcards, so a plain value matches only the whole text.
    final String _sql = "SELECT * FROM matches WHERE stadium LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null venue binds NULL, which LIKE never matches, so the result is an empty list.
    if (venue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, venue);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The row mapping repeats getMatches field by field, so a change to the matches columns has
      // to be made in both methods.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfStadium = _cursor.getColumnIndexOrThrow("stadium");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfTeam1 = _cursor.getColumnIndexOrThrow("team1");
      final int _cursorIndexOfTeam2 = _cursor.getColumnIndexOrThrow("team2");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfTeam1Image = _cursor.getColumnIndexOrThrow("team1Image");
      final int _cursorIndexOfTeam2Image = _cursor.getColumnIndexOrThrow("team2Image");
      final int _cursorIndexOfTeam1Name = _cursor.getColumnIndexOrThrow("team1Name");
      final int _cursorIndexOfTeam2Name = _cursor.getColumnIndexOrThrow("team2Name");
      final int _cursorIndexOfResult = _cursor.getColumnIndexOrThrow("result");
      // The list is presized to the number of rows that matched the stadium pattern, which can be
      // zero.
      final List<Matches> _result = new ArrayList<Matches>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Matches _item;
        _item = new Matches();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpStadium;
        _tmpStadium = _cursor.getString(_cursorIndexOfStadium);
        _item.setStadium(_tmpStadium);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTeam1;
        _tmpTeam1 = _cursor.getString(_cursorIndexOfTeam1);
        _item.setTeam1(_tmpTeam1);
        final String _tmpTeam2;
        _tmpTeam2 = _cursor.getString(_cursorIndexOfTeam2);
        _item.setTeam2(_tmpTeam2);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpTeam1Image;
        _tmpTeam1Image = _cursor.getString(_cursorIndexOfTeam1Image);
        _item.setTeam1Image(_tmpTeam1Image);
        final String _tmpTeam2Image;
        _tmpTeam2Image = _cursor.getString(_cursorIndexOfTeam2Image);
        _item.setTeam2Image(_tmpTeam2Image);
        final String _tmpTeam1Name;
        _tmpTeam1Name = _cursor.getString(_cursorIndexOfTeam1Name);
        _item.setTeam1Name(_tmpTeam1Name);
        final String _tmpTeam2Name;
        _tmpTeam2Name = _cursor.getString(_cursorIndexOfTeam2Name);
        _item.setTeam2Name(_tmpTeam2Name);
        final String _tmpResult;
        _tmpResult = _cursor.getString(_cursorIndexOfResult);
        _item.setResult(_tmpResult);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Venues> getVenuesByName(String venue) {
    // Names match ignoring ASCII case. A value ending in % matches every name starting with that
    // text, and a value without wildcards matches only names equal to it.
    final String _sql = "SELECT * FROM venues WHERE name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, so no venue matches and an empty list is returned.
    if (venue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, venue);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The row mapping repeats getVenues field by field, so a change to the venues columns has to
      // be made in both methods.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCapacity = _cursor.getColumnIndexOrThrow("capacity");
      final int _cursorIndexOfInfo = _cursor.getColumnIndexOrThrow("info");
      final List<Venues> _result = new ArrayList<Venues>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Venues _item;
        _item = new Venues();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCapacity;
        _tmpCapacity = _cursor.getString(_cursorIndexOfCapacity);
        _item.setCapacity(_tmpCapacity);
        final String _tmpInfo;
        _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        _item.setInfo(_tmpInfo);
        _result.add(_item);
      }
      // Every venue whose name matched is returned, and an empty list when none did. The cursor
      // and pooled query are released afterwards in finally.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
