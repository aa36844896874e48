/*
 * Sets up an in-memory SQLite database at schema version 1, since a null name makes
 * SQLiteOpenHelper keep nothing on disk. It holds one notificationFlion table; creation and
 * upgrade both go through onCreate and print rather than rethrow SQL errors.
 */
package welratec.flion.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    protected DatabaseHelper() {
        super((Context) null, (String) null, 1, new SQLiteDatabase.OpenParams.Builder().build());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows.
            String sql1 = "CREATE TABLE notificationFlion(notification_id INTEGER PRIMARY KEY autoincrement, title TEXT, data TEXT)";
            db.execSQL(sql1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Dropping first lets onCreate run without a table-exists error, but every stored row
            // is lost.
            db.execSQL("drop table if exists notificationFlion");
            onCreate(db);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
