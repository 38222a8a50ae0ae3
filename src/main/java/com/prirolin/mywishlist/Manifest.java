/*
 * Holds the app's permission name as a compile-time string constant.
 */
package com.prirolin.mywishlist;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.prirolin.mywishlist.permission.C2D_MESSAGE";
    }
}
