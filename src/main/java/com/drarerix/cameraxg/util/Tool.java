/*
 * Builds the version text shown in the app by putting a V before the installed package's
 * versionName.
 */
package com.drarerix.cameraxg.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 杂项工具。
 */
public class Tool {

    /**
     * 应用的版本号文字，供 TextView.setText 显示。
     */
    public static String getVersionCode(Context context) {
        try {
            return "V" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package manager cannot find this package, no version text is shown.
            return "";
        }
    }
}
