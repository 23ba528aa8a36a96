/*
 * Declares the app's custom JPush message permission name as a string constant.
 */
package com.calnovio.android;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.calnovio.android.permission.JPUSH_MESSAGE";
    }
}
