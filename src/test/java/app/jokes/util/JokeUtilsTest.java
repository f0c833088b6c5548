/*
 * Robolectric tests for the JokeUtilsKt helpers: building and copying maps, sizing capacities,
 * reading streams, comparing objects with null-safety, cancelling work with its dependents, moving
 * the work database, parsing and caching model files, running a suspend block and tagging a view.
 * The work and model tests use an in-memory SQLite database and real files. The caching test
 * waits, idling the main looper, until the copy's callbacks have run.
 */
package app.jokes.util;

import static app.jokes.util.JokeUtilsKt.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import androidx.work.impl.WorkDatabase;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import ml.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlin.coroutines.*;
import tree.ViewTreeOwner;
import work.*;

@RunWith(RobolectricTestRunner.class)
public class JokeUtilsTest {

    @Test
    public void mapsAndStreams() throws Exception {
        Pair a = new Pair("a", 1), b = new Pair("b", 2), a3 = new Pair("a", 3);
        assertTrue(listToMap(new ArrayList()) == MapsKt.emptyMap() && mapOf() == MapsKt.emptyMap());
        // A later pair with an existing key replaces its value but keeps the key's first position,
        // which gives {a=3, b=2}.
        assertEquals("{a=3, b=2} {a=3, b=2}", listToMap(new ArrayList(Arrays.asList(a, b, a3))) + " " + mapOf(a, b, a3));
        assertEquals(mapOf(a, b), hashMapOf(b, a));
        assertThrows(UnsupportedOperationException.class, () -> listToMap(new ArrayList(Arrays.asList(a))).put("c", 4));
        LinkedHashMap source = new LinkedHashMap(singletonMapOf(b));
        source.put("a", 1);
        assertEquals("{b=2, a=1}", toMap(source).toString());
        // The capacity for an expected size: -1 stays -1, 2 gives 3, 12 gives 17 (12 / 0.75 + 1),
        // and 1 << 30 gives Integer.MAX_VALUE.
        assertEquals(Arrays.asList(-1, 3, 17, Integer.MAX_VALUE), Arrays.asList(hashCapacity(-1), hashCapacity(2), hashCapacity(12), hashCapacity(1 << 30)));
        byte[] bytes = new byte[20000];
        Arrays.fill(bytes, 5000, 20000, (byte) 7);
        // 20000 bytes, most of them 7, come back whole, so readBytes keeps reading until the
        // stream ends.
        assertArrayEquals(bytes, readBytes(new ByteArrayInputStream(bytes)));
        assertTrue(objectsEqual(null, null) && objectsEqual("a", new String("a")) && !objectsEqual(null, "a") && !objectsEqual("a", null));
    }

    @Test
    public void cancelWorkAndMigrateDatabase() throws Exception {
        WorkDatabase db = new WorkDatabase(SQLiteDatabase.create(null));
        db.db.execSQL("INSERT INTO workspec VALUES ('root', 0), ('done', 3), ('after', 1), ('other', 0), ('failed', 4)");
        db.db.execSQL("INSERT INTO dependency VALUES ('done', 'root'), ('after', 'done'), ('other', 'root'), ('failed', 'other')");
        Processor processor = new Processor();
        WorkerWrapper worker = new WorkerWrapper();
        processor.workers.put("root", worker);
        List<Scheduler> schedulers = Arrays.asList(new Scheduler(), new Scheduler());
        // Cancelling root spreads through the dependency rows: root, after and other become 5,
        // while done and failed keep 3 and 4. after is cancelled even though its prerequisite done
        // kept 3.
        cancelWork(new WorkManagerImpl(db, processor, schedulers), "root");
        String states = "";
        for (String id : new String[]{"root", "done", "after", "other", "failed"}) {
            states += db.workSpecDao.getState(id);
        }
        // The processor and the second scheduler each record root, and root's running worker is
        // interrupted and dropped from the processor.
        assertEquals("53554 [root] [root]", states + " " + processor.cancelledIds + " " + schedulers.get(1).cancelledIds);
        assertTrue(worker.interrupted && processor.workers.isEmpty());

        Context context = RuntimeEnvironment.getApplication();
        File old = context.getDatabasePath("androidx.work.workdb"), journal = new File(old + "-journal");
        old.getParentFile().mkdirs();
        Files.write(old.toPath(), new byte[]{1});
        Files.write(journal.toPath(), new byte[]{2});
        // migrateDatabase moves the database and its journal to the no-backup directory with their
        // bytes unchanged. It deletes the old files and creates no -wal file where none existed.
        migrateDatabase(context);
        File moved = new File(context.getNoBackupFilesDir(), "androidx.work.workdb");
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(moved.toPath()));
        assertArrayEquals(new byte[]{2}, Files.readAllBytes(new File(moved + "-journal").toPath()));
        assertFalse(old.exists() || journal.exists() || new File(moved + "-wal").exists());
    }

    @Test
    public void parseModelTaskAndPrepareCache() throws Exception {
        String json = "{'use_case':'a','asset_uri':'%s','version_id':%d,'thresholds':['0.5',0.25]}";
        // Single-quoted JSON is accepted. Thresholds may be strings or numbers and become floats,
        // and the missing rules_uri reads as null.
        ModelTask task = parseModelTask(new JSONObject(String.format(json, "u", 3)));
        assertEquals("a u null 3", task.useCase + " " + task.assetUri + " " + task.rulesUri + " " + task.versionId);
        assertArrayEquals(new float[]{0.5f, 0.25f}, task.thresholds, 0f);
        assertNull(parseModelTask(new JSONObject("{'use_case':'a','asset_uri':'u','thresholds':[]}")));
        assertNull(parseModelTask(null));

        ModelFiles.filesDir = Files.createTempDirectory("models").toFile();
        File dir = ModelFiles.getModelDir();
        for (String name : new String[]{"a_2", "a_3", "b_1"}) {
            new File(dir, name).createNewFile();
        }
        int[] ready = new int[1];
        ArrayList<Runnable> tasks = new ArrayList<>(Arrays.asList(() -> ready[0]++));
        // Version 3 is already cached as a_3, so the older a_2 is deleted and b_1, from another
        // use case, stays. The tasks run before prepareCache returns.
        prepareCache(task, tasks);
        assertEquals("1 [a_3, b_1]", ready[0] + " " + new TreeSet<>(Arrays.asList(dir.list())));

        File asset = new File(ModelFiles.filesDir, "asset");
        Files.write(asset.toPath(), "model".getBytes());
        ModelTask v4 = parseModelTask(new JSONObject(String.format(json, asset.toURI(), 4)));
        // Version 4 is not cached, so the asset is copied to a_4 and a_3 is removed. The tasks run
        // only later, so the loop sleeps and idles the main looper, up to 100 times, until the
        // counter reaches 2.
        prepareCache(v4, tasks);
        for (int i = 0; i < 100 && ready[0] < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("2 [a_4, b_1] model", ready[0] + " " + new TreeSet<>(Arrays.asList(dir.list())) + " " + new String(Files.readAllBytes(new File(dir, "a_4").toPath())));
        asset.delete();
        // With a_4 present the asset is no longer read; even with it deleted, the tasks run at
        // once.
        prepareCache(v4, tasks);
        assertEquals(3, ready[0]);
    }

    @Test
    public void runSuspendAndSetViewTag() {
        ScopeCoroutine coroutine = scope();
        // runSuspend returns the block's value, passes COROUTINE_SUSPENDED through unchanged, and
        // rethrows the block's exception as the same object.
        assertEquals("done", runSuspend(coroutine, coroutine, (receiver, c) -> "done"));
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        assertSame(suspended, runSuspend(scope(), null, (receiver, c) -> suspended));
        IllegalStateException failure = new IllegalStateException("boom");
        assertSame(failure, assertThrows(IllegalStateException.class,
                () -> runSuspend(scope(), null, (receiver, c) -> { throw failure; })));

        View view = new View(RuntimeEnvironment.getApplication());
        ViewTreeOwner owner = new ViewTreeOwner() { };
        setViewTag(view, owner);
        assertSame(owner, view.getTag(2131362433));
    }

    /**
     * Builds a coroutine with an empty context whose continuation fails the test if it is ever
     * resumed, so none of the runSuspend calls may resume it.
     */
    static ScopeCoroutine scope() {
        return new ScopeCoroutine(EmptyCoroutineContext.INSTANCE, new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { throw new AssertionError("resumed"); }
        });
    }
}
