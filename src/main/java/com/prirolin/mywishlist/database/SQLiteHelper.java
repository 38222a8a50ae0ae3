/*
 * Defines the wish-list database schema: a table of collections and a table of items that point
 * back to a collection through collection_id. It creates both tables on first open and seeds one
 * default collection. The table and column names are public constants that DataSource uses for its
 * inserts, queries, updates and deletes.
 */
package com.prirolin.mywishlist.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLiteOpenHelper child class.
 */
public class SQLiteHelper extends SQLiteOpenHelper
{
    /**
     * Database name
     */
    private static final String DB_NAME = "mywishlist.db";

    /**
     * Database version
     */
    private static final int DB_VERSION = 1;

    /**
     * Collection database object
     */
    public static final String TABLE_COLLECTION = "collection";

    /**
     * Collection item database object
     */
    public static final String TABLE_COLLECTION_ITEM = "collection_item";

    /**
     * Foreign Key
     */
    public static final String FOREIGN_KEY_COLLECTION_ID = "collection_id";

    /**
     * Database key : "name" (text)
     */
    public static final String COLUMN_NAME = "name";

    /**
     * Database key : "description" (text)
     */
    public static final String COLUMN_DESCRIPTION = "description";

    /**
     * Database key : "file" (text)
     */
    public static final String COLUMN_FILE = "file";

    /**
     * Database key : "price" (text)
     */
    public static final String COLUMN_PRICE = "price";

    /**
     * Database key : "url" (text)
     */
    public static final String COLUMN_URL = "url";

    /**
     * Database key : "createdAt" (integer)
     */
    public static final String COLUMN_CREATED_AT = "createdAt";

    /**
     * Database table requests.
     */
    private static final String CREATE_TABLE_COLLECTION = "CREATE TABLE " +
            TABLE_COLLECTION +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COLUMN_NAME + " TEXT, " +
            COLUMN_DESCRIPTION + " TEXT, " +
            COLUMN_CREATED_AT + " INTEGER)";

    /**
     * SQLite checks this reference only when foreign key enforcement is turned on for the
     * connection.
     */
    private static final String CREATE_TABLE_COLLECTION_ITEM = "CREATE TABLE " +
            TABLE_COLLECTION_ITEM +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COLUMN_FILE + " TEXT, " +
            COLUMN_DESCRIPTION + " TEXT, " +
            COLUMN_PRICE + " TEXT, " +
            COLUMN_URL + " TEXT, " +
            COLUMN_CREATED_AT + " INTEGER, " +
            FOREIGN_KEY_COLLECTION_ID + " INTEGER, " +
            "FOREIGN KEY(" + FOREIGN_KEY_COLLECTION_ID + ") REFERENCES " + TABLE_COLLECTION + "(_id)" +
            ")";

    /**
     * Database default data request.
     */
    private static final String CREATE_FIRST_COLLECTION = "INSERT INTO " + TABLE_COLLECTION + " (" +
            COLUMN_NAME + ", " +
            COLUMN_DESCRIPTION + ") " +
            "VALUES ('Misc.', 'Description')";

    /**
     * Class constructor.
     * @param context Application context
     */
    public SQLiteHelper(Context context)
    {
        // The database file is created, and onCreate runs, on the first getReadableDatabase or
        // getWritableDatabase call, not in this constructor.
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database)
    {
        // The collection table is created before the item table that references it. The seed row
        // goes in last, so on the new, empty table it gets _id 1 and a NULL createdAt.
        database.execSQL(CREATE_TABLE_COLLECTION);
        database.execSQL(CREATE_TABLE_COLLECTION_ITEM);
        database.execSQL(CREATE_FIRST_COLLECTION);
    }

    /**
     * DB_VERSION is 1, so this runs only if that number is raised, and even then existing
     * databases keep their old tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        // Nothing to do
    }
}
