// Stand-in for WorkManager's WorkSpecDao: the spec state query and the shared cancel statement.
package dao;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase;

import room.SharedSQLiteStatement;

public class WorkSpecDao {
    public final WorkDatabase database;
    // 5 is the cancelled state.
    public final SharedSQLiteStatement cancelStatement;

    public WorkSpecDao(WorkDatabase database) {
        this.database = database;
        this.cancelStatement = new SharedSQLiteStatement(database, "UPDATE workspec SET state=5 WHERE id=?");
    }

    // The spec's state, or -1 when no spec has this id.
    public int getState(String id) {
        Cursor cursor = database.db.rawQuery("SELECT state FROM workspec WHERE id=?", new String[]{id});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }
}
