// Stand-in for WorkManager's DependencyDao: the works that wait on a spec.
package dao;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike WorkManager's Room interface, this stub class runs its query directly.
 */
public class DependencyDao {
    public final WorkDatabase database;

    public DependencyDao(WorkDatabase database) {
        this.database = database;
    }

    public List<String> getDependentWorkIds(String id) {
        ArrayList<String> ids = new ArrayList<>();
        Cursor cursor = database.db.rawQuery("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", new String[]{id});
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return ids;
    }
}
