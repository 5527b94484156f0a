package com.valratix.androidb.mvvm;

import androidx.room.Dao;
import androidx.room.Database;
import androidx.room.Entity;
import androidx.room.Insert;
import androidx.room.PrimaryKey;
import androidx.room.Query;
import androidx.room.RoomDatabase;

/**
 * The caller's side of the database path: a RoomDatabase with one table of notes.
 */
@Database(entities = {TestDatabase.Note.class}, version = 1, exportSchema = false)
public abstract class TestDatabase extends RoomDatabase {

    public abstract NoteDao noteDao();

    @Entity(tableName = "note")
    public static class Note {
        /**
         * With autoGenerate, Room treats an id of 0 as unset, so notes built by the constructor
         * get the next row id.
         */
        @PrimaryKey(autoGenerate = true)
        public long id;
        public String text;

        public Note(String text) {
            this.text = text;
        }
    }

    @Dao
    public interface NoteDao {
        @Insert
        long insert(Note note);

        /**
         * SQLite's = compares text case-sensitively by default, so "Hello" is not counted as
         * "hello".
         */
        @Query("SELECT COUNT(*) FROM note WHERE text = :text")
        int count(String text);
    }
}
