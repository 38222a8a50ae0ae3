package com.prirolin.mywishlist.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prirolin.mywishlist.models.CollectionItemModel;
import com.prirolin.mywishlist.models.CollectionModel;

import java.util.ArrayList;

/**
 * Data source class.
 */
public class DataSource
{
    /**
     * Activity context
     */
    private Context mContext;

    /**
     * SQLite Helper instance
     */
    private SQLiteHelper mSQLiteHelper;

    /**
     * Class constructor.
     * @param context Activity context
     */
    public DataSource(Context context)
    {
        // Opening and closing once makes the helper run onCreate on first launch, so the tables
        // and the default collection exist before any query.
        this.mContext = context;
        this.mSQLiteHelper = new SQLiteHelper(context);

        SQLiteDatabase database = this.mSQLiteHelper.getReadableDatabase();

        database.close();
    }

    /**
     * Get a reference to the writable database.
     * @return Writable database
     */
    private SQLiteDatabase open()
    {
        // Each public method opens the writable database and closes it before returning. No
        // connection is held between calls.
        return this.mSQLiteHelper.getWritableDatabase();
    }

    /**
     * Close the database.
     * @param db Database to close
     */
    private void close(SQLiteDatabase db)
    {
        db.close();
    }

    /**
     * Save collection in database.
     * @param collection Collection to save
     */
    public void addCollection(CollectionModel collection)
    {
        SQLiteDatabase database = this.open();
        // insert reports failure by returning -1 rather than throwing, so this transaction commits
        // even when no row was written.
        database.beginTransaction();

        // Create new holder for fields/values pairs
        ContentValues values = new ContentValues();

        values.put(SQLiteHelper.COLUMN_NAME, collection.getName());
        values.put(SQLiteHelper.COLUMN_DESCRIPTION, collection.getDescription());
        values.put(SQLiteHelper.COLUMN_CREATED_AT, collection.getCreatedAt());

        database.insert(SQLiteHelper.TABLE_COLLECTION, null, values);
        database.setTransactionSuccessful();
        database.endTransaction();

        this.close(database);
    }

    /**
     * Save collection item in database.
     * @param collectionItem Collection item to save
     */
    public void addCollectionItem(CollectionItemModel collectionItem)
    {
        SQLiteDatabase database = this.open();
        database.beginTransaction();

        // Create new holder for fields/values pairs
        ContentValues values = new ContentValues();

        values.put(SQLiteHelper.FOREIGN_KEY_COLLECTION_ID, collectionItem.getCollectionId());
        values.put(SQLiteHelper.COLUMN_FILE, collectionItem.getFilePath());
        values.put(SQLiteHelper.COLUMN_DESCRIPTION, collectionItem.getDescription());
        values.put(SQLiteHelper.COLUMN_CREATED_AT, collectionItem.getCreatedAt());

        database.insert(SQLiteHelper.TABLE_COLLECTION_ITEM, null, values);
        database.setTransactionSuccessful();
        database.endTransaction();

        this.close(database);
    }

    /**
     * Get collections from database.
     * @param collectionId Collection ID (below 1 for all collections)
     * @return List of collections
     */
    public ArrayList<CollectionModel> getCollections(int collectionId)
    {
        SQLiteDatabase database = this.open();

        String where = null;

        // Any ID below 1, for example 0 or -1, leaves the query without a WHERE clause and returns
        // every collection.
        if(collectionId >= 1)
            where = "_id=" + collectionId;

        Cursor cursor = database.query(
                SQLiteHelper.TABLE_COLLECTION,
                new String[]{"_id", "name", "description", "createdAt"},
                where,
                null, null, null, null);

        ArrayList<CollectionModel> collections = new ArrayList<CollectionModel>();

        // An empty result skips the loop and returns an empty list, never null.
        if(cursor.moveToFirst()){
            do{
                CollectionModel collection = new CollectionModel(this.getIntFromColumnName(cursor, "_id"),
                    this.getStringFromColumnName(cursor, "name"),
                    this.getStringFromColumnName(cursor, "description"),
                    this.getIntFromColumnName(cursor, "createdAt")
                );

                collections.add(collection);
            }while(cursor.moveToNext());
        }

        cursor.close();

        this.close(database);

        return collections;
    }

    /**
     * Get all items of a collection from database.
     * @param collectionId Collection ID
     * @return List of collection items
     */
    public ArrayList<CollectionItemModel> getCollectionItems(int collectionId)
    {
        SQLiteDatabase database = this.open();

        // The int is concatenated straight into the clause. For example, ID 3 gives
        // "collection_id=3".
        Cursor cursor = database.query(
                SQLiteHelper.TABLE_COLLECTION_ITEM,
                new String[]{"_id", "collection_id", "file", "description", "createdAt"},
                SQLiteHelper.FOREIGN_KEY_COLLECTION_ID + "=" + collectionId,
                null, null, null, null);

        ArrayList<CollectionItemModel> collectionItems = new ArrayList<CollectionItemModel>();

        if(cursor.moveToFirst()){
            do{
                CollectionItemModel collectionItem = new CollectionItemModel(this.getIntFromColumnName(cursor, "_id"),
                        this.getIntFromColumnName(cursor, "collection_id"),
                        this.getStringFromColumnName(cursor, "file"),
                        this.getStringFromColumnName(cursor, "description"),
                        this.getIntFromColumnName(cursor, "createdAt")
                );

                collectionItems.add(collectionItem);
            }while(cursor.moveToNext());
        }

        cursor.close();

        this.close(database);

        return collectionItems;
    }

    /**
     * Get a single collection item from database.
     * @param collectionItemID Collection item ID
     * @return Single collection item
     */
    public ArrayList<CollectionItemModel> getSingleCollectionItem(int collectionItemID)
    {
        // _id is the primary key, so the list holds zero or one item.
        SQLiteDatabase database = this.open();

        Cursor cursor = database.query(SQLiteHelper.TABLE_COLLECTION_ITEM,
                new String[]{"_id", "collection_id", "file", "description", "createdAt"},
                "_id=" + collectionItemID,
                null, null, null, null
        );

        ArrayList<CollectionItemModel> collectionItems = new ArrayList<CollectionItemModel>();

        if(cursor.moveToFirst()){
            do{
                CollectionItemModel collectionItem = new CollectionItemModel(this.getIntFromColumnName(cursor, "_id"),
                        this.getIntFromColumnName(cursor, "collection_id"),
                        this.getStringFromColumnName(cursor, "file"),
                        this.getStringFromColumnName(cursor, "description"),
                        this.getIntFromColumnName(cursor, "createdAt")
                );

                collectionItems.add(collectionItem);
            }while(cursor.moveToNext());
        }

        cursor.close();

        this.close(database);

        return collectionItems;
    }

    /**
     * Update collection.
     * @param collection Collection to update
     */
    public void updateCollection(CollectionModel collection)
    {
        SQLiteDatabase database = this.open();
        database.beginTransaction();

        // Create new holder for fields/values pairs
        ContentValues values = new ContentValues();

        values.put(SQLiteHelper.COLUMN_NAME, collection.getName());
        values.put(SQLiteHelper.COLUMN_DESCRIPTION, collection.getDescription());

        // For example, ID 7 gives "_id=7".
        String where = String.format("%s=%d", "_id", collection.getId());

        database.update(SQLiteHelper.TABLE_COLLECTION, values, where, null);
        database.setTransactionSuccessful();
        database.endTransaction();

        this.close(database);
    }

    /**
     * Update collection item.
     * @param collectionItem Collection item to update
     */
    public void updateCollectionItem(CollectionItemModel collectionItem)
    {
        SQLiteDatabase database = this.open();
        database.beginTransaction();

        // Create new holder for fields/values pairs
        ContentValues values = new ContentValues();

        // Only the description and the owning collection change. File path and createdAt keep
        // their stored values.
        values.put(SQLiteHelper.COLUMN_DESCRIPTION, collectionItem.getDescription());
        values.put(SQLiteHelper.FOREIGN_KEY_COLLECTION_ID, collectionItem.getCollectionId());

        String where = String.format("%s=%d", "_id", collectionItem.getId());

        database.update(SQLiteHelper.TABLE_COLLECTION_ITEM, values, where, null);
        database.setTransactionSuccessful();
        database.endTransaction();

        this.close(database);
    }

    /**
     * Delete collection from database.
     * @param collectionId Collection ID
     */
    public void deleteCollection(int collectionId)
    {
        SQLiteDatabase database = this.open();
        database.beginTransaction();

        String where = String.format("%s=%s", "_id", String.valueOf(collectionId));

        // Only the collection row is removed. Rows in collection_item that point at it are not
        // touched by this method.
        database.delete(SQLiteHelper.TABLE_COLLECTION, where, null);
        database.setTransactionSuccessful();
        database.endTransaction();

        this.close(database);
    }

    /**
     * Delete list of collection items from database.
     * @param itemsToDelete Collection items to delete
     */
    public void deleteCollectionItems(ArrayList<CollectionItemModel> itemsToDelete)
    {
        SQLiteDatabase database = this.open();
        // All deletes share one transaction and commit together. An empty list commits nothing.
        database.beginTransaction();

        for(CollectionItemModel collectionItem : itemsToDelete){
            String where = String.format("%s=%s", "_id", String.valueOf(collectionItem.getId()));

            database.delete(SQLiteHelper.TABLE_COLLECTION_ITEM, where, null);
        }

        database.setTransactionSuccessful();
        database.endTransaction();

        this.close(database);
    }

    /**
     * Retrieve integer column data from cursor object.
     * @param cursor Cursor object
     * @param columnName Database column name
     * @return Integer value
     */
    private int getIntFromColumnName(Cursor cursor, String columnName)
    {
        // getColumnIndex returns -1 for a name missing from the query projection, so the names
        // must match the columns selected above.
        int resultColumnIndex = cursor.getColumnIndex(columnName);
        // A NULL column reads as 0.
        int result = cursor.getInt(resultColumnIndex);

        return result;
    }

    /**
     * Retrieve string column data from cursor object.
     * @param cursor Cursor object
     * @param columnName Database column name
     * @return String value
     */
    private String getStringFromColumnName(Cursor cursor, String columnName)
    {
        int resultColumnIndex = cursor.getColumnIndex(columnName);
        // A NULL column reads as null.
        String result = cursor.getString(resultColumnIndex);

        return result;
    }
}
