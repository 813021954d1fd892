/*
 * Reads a whole asset into a UTF-8 string through a 4 KB buffer and returns null on any
 * IOException, including a missing file.
 */
package com.drarerix.cameraxg.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 中的文件。
 */
public class FileUtil {
    private final Context context;

    public FileUtil(Context context) {
        this.context = context;
    }

    /**
     * 读不到时返回 null。
     */
    public String readAsset(String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // read returns -1 at the end of the stream; a short read writes only the len bytes it
            // filled.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The bytes are decoded as UTF-8 only once all of them have been read, so a character
            // split across buffers stays intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
