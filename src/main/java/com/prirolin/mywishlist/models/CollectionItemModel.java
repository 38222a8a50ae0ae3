/*
 * Holds one item that belongs to a collection: its own id, its parent collection's id, a file
 * path, a description and a creation time. Instances are Serializable, so they can be passed whole
 * between components. An id of -1 marks an item not yet stored, and hasBeenSaved reports this.
 */
package com.prirolin.mywishlist.models;

import java.io.Serializable;

public class CollectionItemModel implements Serializable {
    /**
     * -1 is the unsaved sentinel that hasBeenSaved compares against, so a real stored id must
     * never be -1.
     */
    private int mId = -1;
    private int mCollectionId = -1;
    private String mFilePath;
    private String mDescription;
    private long mCreatedAt;


    public CollectionItemModel() { }

    /**
     * createdAt is taken as an int here and widened into the long field.
     */
    public CollectionItemModel(int id, int collection_id, String filePath, String description, int createdAt) {
        this.mId = id;
        this.mCollectionId = collection_id;
        this.mFilePath = filePath;
        this.mDescription = description;
        this.mCreatedAt = createdAt;
    }


    /*************************************
     *				GETTERS && SETTERS
     ************************************/

    public int getId() {
        return mId;
    }

    public boolean hasBeenSaved() {
        return getId() != -1;
    }

    public int getCollectionId() {
        return mCollectionId;
    }

    public void setCollectionId(int collectionId) {
        mCollectionId = collectionId;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        this.mFilePath = filePath;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public long getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(long createdAt) {
        this.mCreatedAt = createdAt;
    }
}
