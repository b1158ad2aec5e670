/*
 * Holds one lazily built Room database named cricket.db, bound to the application context, from
 * which callers reach the LocalDataSource DAO; the build permits queries on the main thread.
 */
package com.jalnotix.cricketworldcup.data;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

public abstract class AppDatabase extends RoomDatabase{

    public abstract LocalDataSource getDao();

    private static AppDatabase instance;

    public static AppDatabase getInstance(Context context){
        if(instance==null){
            instance = Room.databaseBuilder(context.getApplicationContext(),AppDatabase.class,"cricket.db")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }

}
