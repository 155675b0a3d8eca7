/*
 * UriMatcher routes each URI: app_state, operation_log and settings are plain tables of the SQLite
 * store, while the root, link and location URIs are built from the settings table as MatrixCursor
 * rows. A settings insert replaces the row with the same name, so set overwrites an earlier value
 * and get then reads the latest one. The root row reports the login setting as "true" or "false",
 * and an unset value parses as false. A link or location selection other than the ones checked
 * gives a null cursor, and an unmatched URI throws IllegalArgumentException. Update and delete
 * always throw, and each successful insert notifies observers of its URI.
 */
package cn.com.obmenix.pstore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import cn.com.obmenix.pdk.BuildConfig;
import cn.com.obmenix.provider.PstoreContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform app's content provider (authority BuildConfig.AUTHORITY, the URIs of
 * PstoreContract). The platform app can't be had: this one keeps what the library writes (app
 * states, operation logs) in an in-memory SQLite store and answers what it reads (login state,
 * link, location, Gaode service URLs) from settings that tests and the example set through
 * {@link #set}, as the platform's own screens would.
 */
public class PstoreProvider extends ContentProvider {

    /** 桩专用：平台设置（name、value） */
    public static final Uri SETTINGS_URI = Uri.withAppendedPath(PstoreContract.CONTENT_URI, "settings");

    // 设置名
    public static final String LOGGED = "isPstoreLogged";
    public static final String LINK_RAW = "link_raw";
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    public static final String LAST_LONGITUDE = "last_longitude";
    public static final String LAST_LATITUDE = "last_latitude";
    public static final String COORDINATE_CONVERSION_URL = "coordinate_conversion_url";
    public static final String ADDRESS_QUERY_URL = "address_query_url";
    public static final String CELL_LOCATION_URL = "cell_location_url";

    private static final int ROOT = 0, APP_STATE = 1, OPERATION_LOG = 2, LINK = 3, LOCATION = 4, SETTINGS = 5;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(BuildConfig.AUTHORITY, null, ROOT);
        MATCHER.addURI(BuildConfig.AUTHORITY, "app_state", APP_STATE);
        MATCHER.addURI(BuildConfig.AUTHORITY, "operation_log", OPERATION_LOG);
        MATCHER.addURI(BuildConfig.AUTHORITY, "link", LINK);
        MATCHER.addURI(BuildConfig.AUTHORITY, "location", LOCATION);
        MATCHER.addURI(BuildConfig.AUTHORITY, "settings", SETTINGS);
    }

    private SQLiteOpenHelper mHelper;

    /** 设置一项平台状态 */
    public static void set(Context context, String name, String value) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("value", value);
        context.getContentResolver().insert(SETTINGS_URI, values);
    }

    /** 读一项平台状态，未设置时为null */
    public static String get(Context context, String name) {
        Cursor cursor = context.getContentResolver().query(SETTINGS_URI, new String[]{"value"},
                "name = ?", new String[]{name}, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public boolean onCreate() {
        // name 为 null：内存数据库，随本实例存亡
        mHelper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE app_state (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " package TEXT NOT NULL, state INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE operation_log (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " app_key TEXT NOT NULL, package_name TEXT NOT NULL, module TEXT,"
                        + " operate_type_code INTEGER, operate_result_code INTEGER,"
                        + " operate_condition TEXT, log_type_code INTEGER, details TEXT)");
                db.execSQL("CREATE TABLE settings (name TEXT PRIMARY KEY, value TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        switch (MATCHER.match(uri)) {
            case ROOT:
                return row(new String[]{LOGGED}, new String[]{String.valueOf(Boolean.parseBoolean(setting(LOGGED)))});
            case APP_STATE:
                return db.query("app_state", projection, selection, selectionArgs, null, null, sortOrder);
            case OPERATION_LOG:
                return db.query("operation_log", projection, selection, selectionArgs, null, null, sortOrder);
            case LINK:
                // selection 为所要的项，平台只有 raw
                return "raw".equals(selection) ? row(new String[]{"raw"}, new String[]{setting(LINK_RAW)}) : null;
            case LOCATION:
                if ("gaode_service_urls".equals(selection)) {
                    return settingsRow(new String[]{COORDINATE_CONVERSION_URL, ADDRESS_QUERY_URL, CELL_LOCATION_URL},
                            new String[]{COORDINATE_CONVERSION_URL, ADDRESS_QUERY_URL, CELL_LOCATION_URL});
                } else if ("location".equals(selection)) {
                    return settingsRow(new String[]{LONGITUDE, LATITUDE}, new String[]{LONGITUDE, LATITUDE});
                } else if ("last_location".equals(selection)) {
                    return settingsRow(new String[]{LONGITUDE, LATITUDE}, new String[]{LAST_LONGITUDE, LAST_LATITUDE});
                }
                return null;
            case SETTINGS:
                return db.query("settings", projection, selection, selectionArgs, null, null, sortOrder);
            default:
                throw new IllegalArgumentException("Unknown uri: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        long id;
        switch (MATCHER.match(uri)) {
            case APP_STATE:
                id = db.insertOrThrow("app_state", null, values);
                break;
            case OPERATION_LOG:
                id = db.insertOrThrow("operation_log", null, values);
                break;
            case SETTINGS:
                id = db.insertWithOnConflict("settings", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                break;
            default:
                throw new IllegalArgumentException("Unsupported uri for insert: " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The platform takes no updates: " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The platform takes no deletes: " + uri);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** 读一项设置，未设置时为null */
    private String setting(String name) {
        Cursor cursor = mHelper.getReadableDatabase().query("settings", new String[]{"value"},
                "name = ?", new String[]{name}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    // 一行：只含已设置的项；一项都没有时无数据行
    private Cursor settingsRow(String[] columns, String[] names) {
        List<String> presentColumns = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            String value = setting(names[i]);
            if (value != null) {
                presentColumns.add(columns[i]);
                values.add(value);
            }
        }
        MatrixCursor cursor = new MatrixCursor(presentColumns.toArray(new String[0]));
        if (!values.isEmpty()) {
            cursor.addRow(values.toArray());
        }
        return cursor;
    }

    private static Cursor row(String[] columns, String[] values) {
        MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(values);
        return cursor;
    }
}
