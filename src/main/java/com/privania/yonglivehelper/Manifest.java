/*
 * Holds one custom permission name as a string constant for code to reference.
 */
package com.privania.yonglivehelper;

public final class Manifest {

    public static final class permission {
        public static final String TT_PANGOLIN = "com.privania.yonglivehelper.openadsdk.permission.TT_PANGOLIN";
    }
}
