/*
 * Keeps string keys and a type value in one place, so code that writes and reads them by name uses
 * the same spellings.
 */
package com.prirolin.mywishlist.utils;

public class Constants {
    public static final String KEY_COLLECTION_DESC = "collection_desc";
    public static final String KEY_COLLECTION_NAME = "collection_name";
    public static final String KEY_COLLECTION_ID = "collection_id";
    public static final String KEY_OBJECT_ID = "objectId";
    public static final String KEY_POSITION = "position";
    public static final String KEY_USER_ID = "user_id";

    public static final String TYPE_IMAGE = "image";
}
