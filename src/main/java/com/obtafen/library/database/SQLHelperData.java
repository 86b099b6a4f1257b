/*
 * Opens the app's SQLite database through SQLiteOpenHelper and keeps the schema of its five
 * tables: four message tables that share the ChatMessageAttr layout and one contacts table built
 * from ContactsAttr. A new database file gets every table from onCreate through
 * DBUtils.createTable. An existing file is brought forward by onUpgrade, which applies each
 * numbered step whose version lies above the stored one and at or below the one requested. The
 * constructor records itself in a static field, so other code reaches the most recently built
 * helper through getInstance. All table names come from DBConfig, so a changed constant affects
 * both creation and every upgrade statement.
 */
package com.obtafen.library.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obtafen.library.attr.friend.ContactsAttr;
import com.obtafen.library.attr.message.ChatMessageAttr;
import com.obtafen.library.tools.LogFactory;

public class SQLHelperData extends SQLiteOpenHelper {

    /**
     * Log tag, the simple class name, used by the create and upgrade log lines.
     */
    private static String TAG = SQLHelperData.class.getSimpleName();

    private Context mContext;

    /**
     * Holds the helper built last. It is null until the constructor has run once and is replaced
     * by each later construction.
     */
    public static SQLHelperData sqlHelperData = null;

    /**
     * Passes name, factory and version straight to SQLiteOpenHelper, which opens nothing yet.
     * onCreate or onUpgrade run on the first getWritableDatabase or getReadableDatabase call, and
     * version decides which upgrade steps apply; SQLiteOpenHelper rejects a version below 1.
     */
    public SQLHelperData(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        mContext = context;
        sqlHelperData = this;
    }

    /**
     * Returns the static field as it is, so a caller gets null before any helper has been
     * constructed and the newest one after several.
     */
    public static SQLHelperData getInstance() {
        return sqlHelperData;
    }


    /**
     * Runs only when the database file does not exist yet, and onUpgrade is then not called, so a
     * new install takes every column from the two attribute classes rather than from the upgrade
     * steps below. The framework wraps this call in a transaction, so a failing createTable leaves
     * no partial schema behind.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        LogFactory.d(TAG, "oncreate database.........");

        // The list, single, crowd and system message tables all get the same column layout from
        // ChatMessageAttr; only their names differ.
        DBUtils.instance().createTable(sqLiteDatabase, DBConfig.DB_TABLE_NAME_MESSAGELISTATTR, ChatMessageAttr.class);

        DBUtils.instance().createTable(sqLiteDatabase, DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR, ChatMessageAttr.class);

        DBUtils.instance().createTable(sqLiteDatabase, DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR, ChatMessageAttr.class);

        DBUtils.instance().createTable(sqLiteDatabase, DBConfig.DB_TABLE_NAME_MESSAGESYSTEMATTR, ChatMessageAttr.class);

        DBUtils.instance().createTable(sqLiteDatabase, DBConfig.DB_TABLE_NAME_CONTACTSATTR, ContactsAttr.class);

    }

    /**
     * The framework calls this inside one transaction when the stored version is below the
     * constructor's version. An exception from any execSQL rolls back every step, the stored
     * version stays at oldVersion, and the next open retries the whole chain.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        // Every step for a version above oldVersion and up to newVersion runs. Going from 2 to 4,
        // for example, runs the version-3 block and then the version-4 one.
        if (newVersion > oldVersion) {

            // The version-3 step sits before the version-2 step, but they alter different tables
            // (message list and contacts), so their order has no effect. Going from 1 to 5, for
            // example, runs the steps for 3, 2, 4 and 5 in that order and skips the version-8
            // repair because oldVersion 1 is below 6.
            if (oldVersion < 3 && newVersion >= 3) {

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGELISTATTR + " ADD title varchar(20);");

            }

            if (oldVersion < 2 && newVersion >= 2) {

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_CONTACTSATTR + " ADD mobile varchar(20);");

            }

            if (oldVersion < 4 && newVersion >= 4) {

                // A LIMIT 0 query returns no rows but still carries the table's column names, so
                // getColumnIndex can tell whether title exists. The column is added only when it
                // returns -1, which keeps a second ALTER from failing with a duplicate-column
                // error.
                Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR + " LIMIT 0", null);

                if (null == cursor || cursor.getColumnIndex("title") == -1) {
                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR + " ADD title varchar(20);");
                }

                // Closed here because the cursor variable is reused for the crowd table's probe
                // just below.
                if (cursor != null)
                    cursor.close();

                cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR + " LIMIT 0", null);

                if (null == cursor || cursor.getColumnIndex("title") == -1) {
                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR + " ADD  title varchar(20);");
                }

                if (cursor != null)
                    cursor.close();

            }

            if (oldVersion < 5 && newVersion >= 5) {

                // Adds four columns to each of the list, single and crowd tables without a probe
                // first, so none of them may already have a column of these names or execSQL
                // throws. SQLite does not enforce declared varchar lengths, so the (20) limits
                // nothing that is stored.
                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGELISTATTR
                        + " ADD ownerUserId varchar(20);");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGELISTATTR
                        + " ADD thumbUrl varchar(20);");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGELISTATTR
                        + " ADD midUrl varchar(20);");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGELISTATTR
                        + " ADD url varchar(20);");


                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR
                        + " ADD ownerUserId varchar(20);");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR
                        + " ADD thumbUrl varchar(20);");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR
                        + " ADD midUrl varchar(20);");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR
                        + " ADD url varchar(20);");


                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR
                        + " ADD ownerUserId varchar(20);");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR
                        + " ADD thumbUrl varchar(20);");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR
                        + " ADD midUrl varchar(20);");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR
                        + " ADD url varchar(20);");

                // The system message table is dropped and rebuilt from ChatMessageAttr instead of
                // being altered. Every row it held is discarded, and it ends up with whatever
                // columns that class describes.
                sqLiteDatabase.execSQL("DROP TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESYSTEMATTR + ";");

                DBUtils.instance().createTable(sqLiteDatabase, DBConfig.DB_TABLE_NAME_MESSAGESYSTEMATTR, ChatMessageAttr.class);

            }

            if (oldVersion < 6 && newVersion >= 6) {

                // The same four columns are added to all four message tables. The system table
                // already has them if the version-5 step recreated it in this upgrade.
                Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + DBConfig.DB_TABLE_NAME_MESSAGESYSTEMATTR + " LIMIT 0", null);

                if (null == cursor || cursor.getColumnIndex("voiceData") == -1) {
                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESYSTEMATTR
                            + " ADD voiceData text;");

                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESYSTEMATTR
                            + " ADD uploaded INTEGER;");

                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESYSTEMATTR
                            + " ADD messageUnitID varchar(20);");

                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESYSTEMATTR
                            + " ADD localUrl varchar(20);");
                }

                if (cursor != null)
                    cursor.close();


                // The crowd, single and list tables are not probed, so they must lack all four
                // columns here. A duplicate name makes execSQL throw, and the whole upgrade rolls
                // back.
                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR
                        + " ADD voiceData text;");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR
                        + " ADD uploaded INTEGER;");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR
                        + " ADD messageUnitID varchar(20);");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR
                        + " ADD localUrl varchar(20);");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR
                        + " ADD voiceData text;");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR
                        + " ADD uploaded INTEGER;");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR
                        + " ADD messageUnitID varchar(20);");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR
                        + " ADD localUrl varchar(20);");


                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGELISTATTR
                        + " ADD voiceData text;");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGELISTATTR
                        + " ADD uploaded INTEGER;");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGELISTATTR
                        + " ADD messageUnitID varchar(20);");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGELISTATTR
                        + " ADD localUrl varchar(20);");

            }

            if (oldVersion < 7 && newVersion >= 7) {

                // Only voicePath is probed. If it exists, the system table is left alone and
                // voiceTime is not checked on its own.
                Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + DBConfig.DB_TABLE_NAME_MESSAGESYSTEMATTR + " LIMIT 0", null);

                if (null == cursor || cursor.getColumnIndex("voicePath") == -1) {
                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESYSTEMATTR
                            + " ADD voicePath varchar(40);");

                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESYSTEMATTR
                            + " ADD voiceTime varchar(20);");
                }

                if (cursor != null)
                    cursor.close();

                // The other three tables get voicePath and voiceTime without a probe, under the
                // same no-duplicate rule as the version-6 step.
                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR
                        + " ADD voicePath varchar(40);");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR
                        + " ADD voiceTime varchar(20);");


                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR
                        + " ADD voicePath varchar(40);");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR
                        + " ADD voiceTime varchar(20);");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGELISTATTR
                        + " ADD voicePath varchar(40);");

                sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGELISTATTR
                        + " ADD voiceTime varchar(20);");

            }

            // With oldVersion 6 and newVersion 8, the version-6 step above is skipped because 6 is
            // not below 6. Only the version-7 step and this one run.
            if (oldVersion >= 6 && oldVersion < 8 && newVersion >= 8) {

                // Older databases got these columns from the version-6 step above; this repairs a
                // version-7 one that skipped it.
                // Only the single-message table is probed. If it lacks voiceData, the version-6
                // columns are added to all four tables, on the assumption that the other three
                // lack them as well.
                Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR + " LIMIT 0", null);

                if (null == cursor || cursor.getColumnIndex("voiceData") == -1) {

                    // Once the probe fires, the system table is altered without its own probe as
                    // well, so it too must lack all four columns.
                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESYSTEMATTR
                            + " ADD voiceData text;");

                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESYSTEMATTR
                            + " ADD uploaded INTEGER;");

                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESYSTEMATTR
                            + " ADD messageUnitID varchar(20);");

                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESYSTEMATTR
                            + " ADD localUrl varchar(20);");


                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR
                            + " ADD voiceData text;");

                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR
                            + " ADD uploaded INTEGER;");

                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR
                            + " ADD messageUnitID varchar(20);");

                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGECROWDATTR
                            + " ADD localUrl varchar(20);");

                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR
                            + " ADD voiceData text;");

                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR
                            + " ADD uploaded INTEGER;");

                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR
                            + " ADD messageUnitID varchar(20);");

                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGESINGLEATTR
                            + " ADD localUrl varchar(20);");


                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGELISTATTR
                            + " ADD voiceData text;");

                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGELISTATTR
                            + " ADD uploaded INTEGER;");

                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGELISTATTR
                            + " ADD messageUnitID varchar(20);");

                    sqLiteDatabase.execSQL("ALTER TABLE " + DBConfig.DB_TABLE_NAME_MESSAGELISTATTR
                            + " ADD localUrl varchar(20);");
                }

                if (cursor != null)
                    cursor.close();

            }
        }

        // Logged after any steps have run, and also when newVersion is not above oldVersion and
        // nothing changed.
        LogFactory.d(TAG, "oldVersion=" + oldVersion + "]、[newVersion=" + newVersion);
    }
}
