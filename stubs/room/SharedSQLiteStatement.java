// Stand-in for Room's SharedSQLiteStatement: one compiled statement reused while no one else holds it.
package room;

import android.database.sqlite.SQLiteStatement;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public class SharedSQLiteStatement {
    public final WorkDatabase database;
    public final String sql;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public SQLiteStatement statement;

    public SharedSQLiteStatement(WorkDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    // A caller that finds the shared statement taken gets a statement of its own.
    public SQLiteStatement acquire() {
        if (!inUse.compareAndSet(false, true)) {
            return database.db.compileStatement(sql);
        }
        if (statement == null) {
            statement = database.db.compileStatement(sql);
        }
        return statement;
    }

    public void release(SQLiteStatement released) {
        if (released == statement) {
            inUse.set(false);
        }
    }
}
