/*
 * Static helpers built on the external storage root: the works folder path, created on demand, a
 * day-level date string from a file's modification time, and deletion.
 */
package com.drarerix.cameraxg.util;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 存储卡路径、作品目录和文件操作。
 */
public class SDCardUtils {

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 作品目录，不存在时创建。
     */
    public static String getZwydBigHeadRootDirectoryPath() {
        File dir = new File(getSDCardPath(), "CameraXG");
        if (!dir.exists()) {
            // The result of mkdirs is ignored, so the path is returned even if the folder couldn't
            // be created.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 文件的修改日期，按字符串排序即按时间排序。
     */
    public static String getFileTime(File file) {
        // A missing file has lastModified 0, which formats as a date around 1970 in the device's
        // time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(file.lastModified()));
    }

    public static boolean delete(File file) {
        // Returns false instead of throwing when the file can't be deleted.
        return file.delete();
    }
}
