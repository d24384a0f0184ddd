// Stand-in for Android's media provider (MediaStore), which Robolectric lacks: rows in SQLite and
// files on disk, with insert, query (the app's selection and sort), open for write and read, and
// delete, for content://media/external/images/media and content://media/external/video/media.
// The thumbnail collections (.../images/thumbnails, .../video/thumbnails) hold no rows: a reader
// such as Glide then decodes the item itself.
// Hosts register it under MediaStore's authority: Robolectric.setupContentProvider(
// MediaStoreStandIn.class, MediaStore.AUTHORITY).
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class MediaStoreStandIn extends ContentProvider {

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "media-stand-in.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT NOT NULL,"
                        + " _display_name TEXT, title TEXT, mime_type TEXT, _data TEXT, _size INTEGER DEFAULT 0,"
                        + " date_added INTEGER, date_modified INTEGER, duration INTEGER DEFAULT 0, owner_package_name TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /**
     * "images" or "video": the collection a uri names.
     */
    private static String kind(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    private static boolean isItem(Uri uri) {
        return uri.getPathSegments().size() == 4;
    }

    /**
     * Unlike MediaStore, which files new items under shared storage, this stub writes each file
     * into the app's files dir as media/<kind>/<row id>.<extension of the display name>, for
     * example media/images/7.jpg.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        long now = System.currentTimeMillis() / 1000;
        if (!row.containsKey(MediaStore.MediaColumns.DATE_ADDED)) {
            row.put(MediaStore.MediaColumns.DATE_ADDED, now);
        }
        if (!row.containsKey(MediaStore.MediaColumns.DATE_MODIFIED)) {
            row.put(MediaStore.MediaColumns.DATE_MODIFIED, now);
        }
        row.put("kind", kind(uri));
        row.put("owner_package_name", getContext().getPackageName());
        SQLiteDatabase db = helper.getWritableDatabase();
        long id = db.insert("files", null, row);
        if (!row.containsKey(MediaStore.MediaColumns.DATA)) {
            String name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            String ext = MimeTypeMap.getFileExtensionFromUrl(name == null ? "" : name);
            File dir = new File(getContext().getFilesDir(), "media/" + kind(uri));
            dir.mkdirs();
            ContentValues data = new ContentValues();
            data.put(MediaStore.MediaColumns.DATA, new File(dir, id + (ext.isEmpty() ? "" : "." + ext)).getAbsolutePath());
            db.update("files", data, "_id=?", new String[]{String.valueOf(id)});
        }
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if ("thumbnails".equals(uri.getPathSegments().get(2))) {
            return new MatrixCursor(projection == null ? new String[]{"_id"} : projection);
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        try (Cursor files = db.query("files", new String[]{"_id", "_data"}, null, null, null, null, null)) {
            while (files.moveToNext()) {
                ContentValues size = new ContentValues();
                size.put(MediaStore.MediaColumns.SIZE, new File(files.getString(1)).length());
                db.update("files", size, "_id=?", new String[]{files.getString(0)});
            }
        }
        StringBuilder where = new StringBuilder("kind=?");
        String[] args = isItem(uri) ? new String[]{kind(uri), uri.getLastPathSegment()} : new String[]{kind(uri)};
        if (isItem(uri)) {
            where.append(" AND _id=?");
        }
        if (selection != null) {
            where.append(" AND (").append(selection).append(")");
            String[] all = new String[args.length + (selectionArgs == null ? 0 : selectionArgs.length)];
            System.arraycopy(args, 0, all, 0, args.length);
            if (selectionArgs != null) {
                System.arraycopy(selectionArgs, 0, all, args.length, selectionArgs.length);
            }
            args = all;
        }
        return db.query("files", projection, where.toString(), args, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        try (Cursor rows = query(uri, new String[]{"_id", "_data"}, selection, selectionArgs, null)) {
            while (rows.moveToNext()) {
                new File(rows.getString(1)).delete();
                count += helper.getWritableDatabase().delete("files", "_id=?", new String[]{rows.getString(0)});
            }
        }
        return count;
    }

    /**
     * Every update throws here. Android's MediaStore instead applies updates, such as clearing
     * IS_PENDING, to the matching rows.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update");
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor row = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!isItem(uri) || !row.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            File file = new File(row.getString(0));
            try {
                file.createNewFile();
            } catch (IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }
}
