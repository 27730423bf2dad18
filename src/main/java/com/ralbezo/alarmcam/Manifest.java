/*
 * Declares the custom C2D message permission name as a string constant.
 */
package com.ralbezo.alarmcam;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.tutk.NeoP2PCamGuard.permission.C2D_MESSAGE";
    }
}
