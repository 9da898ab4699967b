/*
 * Keeps favorite content entries in one SQLite table whose rows hold an auto-numbered id plus the
 * entry's name, path and category. Entries are added, looked up and removed by name with no
 * uniqueness on names, so the same entry can be stored twice and a lookup or removal touches every
 * copy. Raising the version drops and recreates the table, losing saved favorites. The nested enum
 * holds one shared writable connection and a flag recording whether it is open.
 */
package com.dramevik.tsunamiguide.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dramevik.tsunamiguide.entity.ContentEntity;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
    
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
    
    // Database Name
    private static final String DATABASE_NAME = "AddtoFav";
    
    // Favorites table name
    private static final String TABLE_NAME = "Favorite";
    
    // Favorites table column names
    private static final String KEY_ID = "id";
    private static final String KEY_CONTENT_NAME = "contentname";
    private static final String KEY_CONTENT_PATH = "contentpath";
    private static final String KEY_CONTENT_CATEGORY = "contentcategory";
 
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters: the readers fetch id, name, path and category by position 0 to 3
        // from SELECT *, so a reordered or inserted column would shift every field.
        String CREATE_FAVORITE_TABLE = "CREATE TABLE " + TABLE_NAME + "(" + KEY_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_CONTENT_NAME + " TEXT,"
                + KEY_CONTENT_PATH + " TEXT," + KEY_CONTENT_CATEGORY + " TEXT)";
        db.execSQL(CREATE_FAVORITE_TABLE);
    }
 
    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        
        // Create tables again
        onCreate(db);
    }
 
    /**
     * Favorite operations
     */
    
    // Adding new favorite
    public void AddtoFavorite(ContentEntity contentSave) {
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_CONTENT_NAME, contentSave.getName()); // Content Name
        values.put(KEY_CONTENT_PATH, contentSave.getPath()); // Content Path
        values.put(KEY_CONTENT_CATEGORY, contentSave.getCategory()); // Content Category
 
        // Inserting Row
        db.insert(TABLE_NAME, null, values);
        db.close(); // Closing database connection
    }
    
    // Getting all favorites
    public ArrayList<ContentEntity> getAllData() {
    	ArrayList<ContentEntity> dataList = new ArrayList<ContentEntity>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;
        
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ContentEntity contentTable = new ContentEntity();
                // The id is read as text and parsed back to an int; it is never null because the
                // column is the autoincrement primary key.
                contentTable.setId(Integer.parseInt(cursor.getString(0)));
                contentTable.setName(cursor.getString(1));
                contentTable.setPath(cursor.getString(2));
                contentTable.setCategory(cursor.getString(3));
                // Adding entry to list
                dataList.add(contentTable);
            } while (cursor.moveToNext());
        }
        cursor.close();
 
        // return favorite list
        return dataList;
    }
    
    // Getting the rows whose content name matches
    public List<ContentEntity> getFavRow(String contentName) {
    	ArrayList<ContentEntity> dataList = new ArrayList<ContentEntity>();
        // Select rows by content name
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE " + KEY_CONTENT_NAME + "=?";
        
        SQLiteDatabase db = this.getWritableDatabase();
        // The name is bound as a query argument rather than concatenated, so quotes in a title
        // cannot break the SQL; String.valueOf turns a null name into the text "null", which
        // matches only a row stored with that literal name.
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(contentName) });
 
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ContentEntity contentTable = new ContentEntity();
                contentTable.setId(Integer.parseInt(cursor.getString(0)));
                contentTable.setName(cursor.getString(1));
                contentTable.setPath(cursor.getString(2));
                contentTable.setCategory(cursor.getString(3));
                // Adding entry to list
                dataList.add(contentTable);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dataList;
    }
    
    // delete rows by content name
    public void RemoveFav(String contentName) {
    	SQLiteDatabase db = this.getWritableDatabase();
    	// Removes every row with this name, so favoriting the same title twice and removing it
    	// once leaves none.
    	db.delete(TABLE_NAME, KEY_CONTENT_NAME + " = ?",
                new String[] { contentName });
        db.close();
    }
    
	/**
	 * Single enum instance holding a shared connection; isDbClosed starts true so the first init
	 * opens it.
	 */
	public enum DatabaseManager {
		INSTANCE;
		DatabaseHandler dbHelper;
		private SQLiteDatabase db;
		private boolean isDbClosed = true;

		/**
		 * Each call builds a new helper, but the database is opened only while the flag says
		 * closed, so a second init without closeDatabase keeps the earlier connection.
		 */
		public void init(Context context){
			dbHelper = new DatabaseHandler(context);
			if (isDbClosed){
				isDbClosed = false;
				db = dbHelper.getWritableDatabase();
			}
		}

		public boolean isDatabaseClosed(){
		    return isDbClosed;
        }

		public void closeDatabase(){
			// The guard makes extra close calls do nothing, and setting the flag back to closed
			// lets a later init open a new connection.
			if(!isDbClosed && db != null){
				isDbClosed = true;
				db.close();
				dbHelper.close();
			}
		}
	}
}
