/*
 * Defines an in-memory SQLite database at version 1 with a tblPort table mapping a port name to an
 * integer value; upgrading drops and rebuilds it.
 */
package welratec.flion.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDatabase extends SQLiteOpenHelper {

    protected MyDatabase() {
        super((Context) null, (String) null, 1, new SQLiteDatabase.OpenParams.Builder().build());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table tblPort(id integer primary key,portName text,portValue integer)";
        // No try/catch here, so an execSQL failure reaches the caller.
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS tblPort");
        onCreate(db);
    }
}
