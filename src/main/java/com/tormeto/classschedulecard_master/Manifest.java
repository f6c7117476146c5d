/*
 * Holds the app's custom permission name as a string constant.
 */
package com.tormeto.classschedulecard_master;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN="com.tormeto.classschedulecard_master.openadsdk.permission.TT_PANGOLIN";
    }
}
