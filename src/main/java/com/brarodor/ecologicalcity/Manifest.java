/*
 * Exposes the app's custom message permission name as a string constant.
 */
package com.brarodor.ecologicalcity;

public final class Manifest
{
    public static final class permission {
        public static final String
                JPUSH_MESSAGE = "com.brarodor.ecologicalcity.permission.JPUSH_MESSAGE";
    }
}
