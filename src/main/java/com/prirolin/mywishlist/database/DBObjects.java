package com.prirolin.mywishlist.database;

import com.prirolin.mywishlist.models.CollectionItemModel;

import java.util.ArrayList;

/**
 * Data container class.
 */
public class DBObjects
{
    /**
     * Shared list of collection items
     */
    public static ArrayList<CollectionItemModel> COLLECTIONS_ITEMS = null;
}
