/*
 * Answers media queries in tests from the static IMAGES list: each query gives one row per path,
 * with the current time in seconds as its second value, and the other operations change nothing.
 */
package com.calvofen.lockscreenclock.themes;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** The phone's media store in the album tests: the images it lists (path, date added). */
public class AlbumProvider extends ContentProvider {
    /**
     * Shared by all tests and never cleared here; callers clear and fill it before registering the
     * provider.
     */
    static final List<String> IMAGES = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The caller's projection becomes the cursor's columns, so it must name exactly two or
        // addRow throws; uri, selection, args and sort order are ignored.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String path : IMAGES) {
            cursor.addRow(new Object[]{path, System.currentTimeMillis() / 1000});
        }
        return cursor;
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
