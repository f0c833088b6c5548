// Stand-in for WorkManager's Room database: a real SQLite database holding the workspec and dependency tables its DAOs query.
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

import dao.DependencyDao;
import dao.WorkSpecDao;

public class WorkDatabase {
    public final SQLiteDatabase db;
    public final WorkSpecDao workSpecDao;
    public final DependencyDao dependencyDao;

    public WorkDatabase(SQLiteDatabase db) {
        this.db = db;
        db.execSQL("CREATE TABLE IF NOT EXISTS workspec (id TEXT NOT NULL PRIMARY KEY, state INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS dependency (work_spec_id TEXT NOT NULL, prerequisite_id TEXT NOT NULL, PRIMARY KEY (work_spec_id, prerequisite_id))");
        this.workSpecDao = new WorkSpecDao(this);
        this.dependencyDao = new DependencyDao(this);
    }

    public WorkSpecDao workSpecDao() {
        return workSpecDao;
    }

    public DependencyDao dependencyDao() {
        return dependencyDao;
    }

    // Room refuses blocking calls inside a suspending transaction; this database has no suspending ones.
    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
