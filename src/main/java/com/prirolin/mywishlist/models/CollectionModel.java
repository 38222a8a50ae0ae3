/*
 * Holds a collection's id, name, description and creation time, and is Serializable so it can be
 * passed whole; an id of -1 marks one not yet stored.
 */
package com.prirolin.mywishlist.models;

import java.io.Serializable;

public class CollectionModel implements Serializable{
    /**
     * Defaults to -1, so the no-argument constructor yields a model that hasBeenSaved reports as
     * unsaved.
     */
    private int mId = -1;
    private String mName;
    private String mDescription;
    private long mCreatedAt;


    public CollectionModel() { }

    /**
     * createdAt is an int widened into the long field, and no argument is checked for null.
     */
    public CollectionModel(int id, String name, String description, int createdAt) {
        this.mId = id;
        this.mName = name;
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

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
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
