/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.lorvenia.guiatar;

@SuppressWarnings("ALL")
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.lorvenia.guiatar.permission.C2D_MESSAGE";
    }
}
