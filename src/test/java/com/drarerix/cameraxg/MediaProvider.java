/*
 * Acts as a fake provider registered under MediaStore's authority. It answers every query with the
 * static rows as DATA and DATE_ADDED columns and records the sort order it was asked for. Rows are
 * sorted newest first only when that order ends with DESC; otherwise they keep insertion order.
 * The gate and reached latches let a test pause a scan partway through. Insert, update and delete
 * change nothing. The fields are static and shared across tests, so install() clears rows and
 * tests reset gate themselves.
 */
package com.drarerix.cameraxg;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** The host's MediaStore in tests: rows of (path, date added), sorted as the query asks. */
public class MediaProvider extends ContentProvider {
    /**
     * Each row is {path, date}, and the date must be a Long such as 1L, because the sort casts it
     * to Long.
     */
    public static final List<Object[]> rows = new ArrayList<>();
    public static String lastSortOrder;
    /** When set, a scan stops after its first row, counting down reached, until the gate opens. */
    public static CountDownLatch gate;
    public static CountDownLatch reached;

    public static void install(Object[]... pictures) {
        rows.clear();
        for (Object[] picture : pictures) {
            rows.add(picture);
        }
        // This registers the provider so queries to MediaStore URIs reach it.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        lastSortOrder = sortOrder;
        List<Object[]> sorted = new ArrayList<>(rows);
        if (sortOrder != null && sortOrder.endsWith("DESC")) {
            // Comparing b before a gives newest first, so dates 1, 2, 3 come out as 3, 2, 1.
            sorted.sort((a, b) -> Long.compare((Long) b[1], (Long) a[1]));
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED});
        for (Object[] row : sorted) {
            cursor.addRow(row);
        }
        return new CursorWrapper(cursor) {
            @Override
            public boolean moveToNext() {
                // At position 0 the first row has been read. The scan signals reached, then blocks
                // its thread until the test opens gate, and it passes freely once it moves past
                // row 0.
                if (gate != null && getPosition() == 0) {
                    reached.countDown();
                    try {
                        gate.await();
                    } catch (InterruptedException e) {
                        // An interrupt while waiting becomes an unchecked failure of the scan.
                        throw new IllegalStateException(e);
                    }
                }
                return super.moveToNext();
            }
        };
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
