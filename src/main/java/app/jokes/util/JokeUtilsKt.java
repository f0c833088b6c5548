/*
 * Collects static helpers for the app: cancelling a work spec together with the works that depend
 * on it, moving the work database files into the no-backup directory, building maps from pairs
 * with presized capacity, parsing and caching model files, running a coroutine block directly, and
 * storing pranks, purchase lists and settings as Gson JSON in the SharedPreferences file
 * PREFERENCES_JOKES_PHONE. The map builders share hashCapacity for their initial sizing, readBytes
 * relies on copy, and runSuspend relies on sneakyThrow. The prank helpers share the count key
 * KEY_NUM_JOKES and the entry keys JOKES_BASE_ plus an index, so saveJoke, getAllJokes and
 * markJokeShown must agree on that numbering.
 */
package app.jokes.util;

import work.Processor;
import work.Scheduler;
import work.WorkDatabasePathHelper;
import work.WorkManagerImpl;
import work.WorkerWrapper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import com.app.jokesphone.model.IAPSave;
import com.app.jokesphone.model.MyPrank;
import com.google.gson.Gson;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;
import crash.CrashShieldHandler;
import dao.DependencyDao;
import dao.WorkSpecDao;
import download.FileDownloadTask;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import log.Logger;
import ml.ModelFileHandler;
import ml.ModelFiles;
import ml.ModelManager;
import ml.ModelTask;
import room.SharedSQLiteStatement;
import kotlinx.coroutines.internal.ScopeCoroutine;
import android.database.sqlite.SQLiteStatement;
import tree.ViewTreeOwner;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JokeUtilsKt {
    /* Cancels the work spec and, one after another, every work that depends on it. */
    public static final void cancelWork(WorkManagerImpl workManager, String workSpecId) {
        WorkDatabase workDatabase = workManager.workDatabase;
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        DependencyDao dependencyDao = workDatabase.dependencyDao();
        // The list works as a stack: the given id is popped first, and after each pop the ids that
        // depend on it are pushed, so dependents are walked depth-first, and an id reachable by
        // two paths is visited once per path.
        ArrayList ids = (ArrayList) CollectionsKt.mutableListOf(new String[]{workSpecId});
        while (!ids.isEmpty()) {
            String id = (String) CollectionsKt.removeLast(ids);
            int state = workSpecDao.getState(id);
            // Only specs whose state is neither 3 nor 4 get the cancel update, but their
            // dependents are pushed in either case, so the walk goes on past specs that are
            // skipped.
            if (state != 3 && state != 4) {
                WorkDatabase database = workSpecDao.database;
                database.assertNotSuspendingTransaction();
                SharedSQLiteStatement cancelStatement = workSpecDao.cancelStatement;
                // The acquired statement is bound to the id and handed back through release in the
                // outer finally, even when the update throws.
                SQLiteStatement statement = cancelStatement.acquire();
                statement.bindString(1, id);
                try {
                    // endTransaction runs in the inner finally; if setTransactionSuccessful is not
                    // reached, the update is rolled back.
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    cancelStatement.release(statement);
                }
            }
            ids.addAll(dependencyDao.getDependentWorkIds(id));
        }
        Processor processor = workManager.processor;
        WorkerWrapper wrapper;
        // Under the processor lock only the root id is marked cancelled, and the wrapper that
        // cleanUpWorker returns for it is then passed to interrupt outside the lock.
        synchronized (processor.lock) {
            Logger.get().debug(Processor.TAG, "Processor cancelling " + workSpecId);
            processor.cancelledIds.add(workSpecId);
            wrapper = processor.cleanUpWorker(workSpecId);
        }
        Processor.interrupt(workSpecId, wrapper, 1);
        // Each registered scheduler is told to cancel the root id only; dependent ids are
        // cancelled in the database alone.
        List list = workManager.schedulers;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((Scheduler) it.next()).cancel(workSpecId);
        }
    }

    /**
     * Reads 8192-byte chunks until read returns a negative count, writing the number of bytes
     * actually read each time; a zero-length read just loops again, and the input stream is not
     * closed.
     */
    public static void copy(InputStream in, ByteArrayOutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        while (true) {
            int count = in.read(buffer);
            if (count < 0) {
                return;
            }
            out.write(buffer, 0, count);
        }
    }

    /**
     * Zero pairs give the shared empty map and one pair an unmodifiable singleton; two or more are
     * copied in list order into a LinkedHashMap, where a later pair with the same first value
     * replaces the earlier value but keeps its first position.
     */
    public static Map listToMap(ArrayList pairs) {
        Map empty = MapsKt.emptyMap();
        int size = pairs.size();
        if (size == 0) {
            return empty;
        }
        if (size == 1) {
            return singletonMapOf((Pair) pairs.get(0));
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(hashCapacity(pairs.size()));
        for (Pair pair : (ArrayList<Pair>) pairs) {
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        return linkedHashMap;
    }

    /**
     * Unlike mapOf, this returns a mutable HashMap even for zero pairs, presized by hashCapacity;
     * for duplicate keys the last pair wins.
     */
    public static HashMap hashMapOf(Pair... pairs) {
        HashMap map = new HashMap<>(hashCapacity(pairs.length));
        putAllTo(map, pairs);
        return map;
    }

    /* Initial capacity that holds the given number of entries without rehashing. */
    public static int hashCapacity(int expectedSize) {
        // Negative input is returned unchanged. For example 2 becomes 3, 3 becomes (int)(3 / 0.75
        // + 1) = 5, and 12 becomes 17; sizes of 2^30 and above become Integer.MAX_VALUE.
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    public static Map singletonMapOf(Pair pair) {
        return Collections.singletonMap(pair.getFirst(), pair.getSecond());
    }

    /**
     * No pairs give the shared empty map; otherwise a LinkedHashMap keeps the argument order, and
     * putAllTo accepts it because LinkedHashMap extends HashMap.
     */
    public static Map mapOf(Pair... pairs) {
        Map map;
        if (pairs.length > 0) {
            LinkedHashMap linkedHashMap = new LinkedHashMap<>(hashCapacity(pairs.length));
            map = linkedHashMap;
            putAllTo(linkedHashMap, pairs);
        } else {
            map = MapsKt.emptyMap();
        }
        return map;
    }

    public static final void putAllTo(HashMap map, Pair[] pairs) {
        for (Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
    }

    /* Moves the work database and its extra files into the no-backup directory. */
    public static final void migrateDatabase(Context context) {
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        // Runs only while a database file still exists at the default database path, so once it
        // has been renamed away, later calls do nothing.
        if (databasePath.exists()) {
            Logger.get().debug(WorkDatabasePathHelper.TAG, "Migrating WorkDatabase to the no-backup directory");
            File currentPath = context.getDatabasePath("androidx.work.workdb");
            File noBackupFilesDir = context.getNoBackupFilesDir();
            File targetPath = new File(noBackupFilesDir, "androidx.work.workdb");
            String[] extraFiles = WorkDatabasePathHelper.DATABASE_EXTRA_FILES;
            int capacity = hashCapacity(extraFiles.length);
            // Each extra suffix maps the old path plus suffix to the target path plus suffix; the
            // map starts with a capacity of at least 16.
            Map extraPaths = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (String suffix : extraFiles) {
                extraPaths.put(new File(currentPath.getPath() + suffix), new File(targetPath.getPath() + suffix));
            }
            Pair databasePair = new Pair(currentPath, targetPath);
            Map migrations;
            // The main database pair is put after the extra files, so it comes last in the
            // LinkedHashMap and is renamed last.
            if (extraPaths.isEmpty()) {
                migrations = singletonMapOf(databasePair);
            } else {
                LinkedHashMap allPaths = new LinkedHashMap<>(extraPaths);
                migrations = allPaths;
                allPaths.put(currentPath, targetPath);
            }
            for (Map.Entry entry : (Set<Map.Entry>) migrations.entrySet()) {
                File source = (File) entry.getKey();
                File destination = (File) entry.getValue();
                // Absent sources are skipped without a log; an existing destination is logged as
                // overwritten and then passed to renameTo, whose boolean result only picks the log
                // message, so a failed rename is neither retried nor thrown.
                if (source.exists()) {
                    if (destination.exists()) {
                        Logger.get().warning(WorkDatabasePathHelper.TAG, "Over-writing contents of " + destination);
                    }
                    String message;
                    if (source.renameTo(destination)) {
                        message = "Migrated " + source + "to " + destination;
                    } else {
                        message = "Renaming " + source + " to " + destination + " failed";
                    }
                    Logger.get().debug(WorkDatabasePathHelper.TAG, message);
                }
            }
        }
    }

    public static boolean objectsEqual(Object first, Object second) {
        // True when both are the same reference, including both null; a null first with a non-null
        // second is false, and otherwise first.equals decides.
        return first == second || (first != null && first.equals(second));
    }

    /**
     * Returns null when json is null or when use_case, asset_uri, version_id or thresholds is
     * missing or of the wrong type, because those getters throw and the outer catch returns null;
     * rules_uri is optional and defaults to null.
     */
    public static ModelTask parseModelTask(JSONObject json) {
        ModelTask task = null;
        if (json != null) {
            try {
                String useCase = json.getString("use_case");
                String assetUri = json.getString("asset_uri");
                String rulesUri = json.optString("rules_uri", null);
                int versionId = json.getInt("version_id");
                ModelManager manager = ModelManager.INSTANCE;
                JSONArray jsonArray = json.getJSONArray("thresholds");
                float[] thresholds = null;
                // Threshold parsing is guarded for both the class and the instance; if either is
                // flagged as crashing or a throwable escapes, thresholds is null, but the task is
                // still built.
                if (!CrashShieldHandler.isObjectCrashing(ModelManager.class)) {
                    try {
                        if (!CrashShieldHandler.isObjectCrashing(manager) && jsonArray != null) {
                            try {
                                thresholds = new float[jsonArray.length()];
                                int length = jsonArray.length();
                                // An entry whose getString throws JSONException stays 0.0, while a
                                // non-numeric string makes parseFloat throw into the outer catch,
                                // so ["0.5","x"] yields null thresholds.
                                for (int i = 0; i < length; i++) {
                                    try {
                                        String value = jsonArray.getString(i);
                                        thresholds[i] = Float.parseFloat(value);
                                    } catch (JSONException e) {
                                    }
                                }
                            } catch (Throwable e) {
                                CrashShieldHandler.handleThrowable(manager, e);
                                thresholds = null;
                            }
                        }
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(ModelManager.class, e);
                        thresholds = null;
                    }
                }
                return new ModelTask(useCase, assetUri, rulesUri, versionId, thresholds);
            } catch (Exception e) {
                return task;
            }
        }
        return task;
    }

    /* Deletes older versions of the model file, then downloads the current one unless it is already stored. */
    public static void prepareCache(ModelTask task, ArrayList tasks) {
        // Old versions are files whose names start with the use case but not with
        // useCase_versionId; for use case app at version 3, a file app_2 is deleted and app_3 is
        // kept.
        File dir = ModelFiles.getModelDir();
        int versionId = task.versionId;
        String useCase = task.useCase;
        if (dir != null) {
            File[] files = dir.listFiles();
            if (files != null && files.length != 0) {
                String prefix = useCase + "_" + versionId;
                for (File file : files) {
                    String name = file.getName();
                    if (name.startsWith(useCase) && !name.startsWith(prefix)) {
                        file.delete();
                    }
                }
            }
        }
        // The cached file is named useCase_versionId in the model directory; a download starts
        // only when assetUri is non-null and that file is missing, and otherwise the handler is
        // called directly with the file.
        String fileName = useCase + "_" + versionId;
        ModelFileHandler handler = new ModelFileHandler(tasks);
        String assetUri = task.assetUri;
        File modelFile = new File(ModelFiles.getModelDir(), fileName);
        if (assetUri != null && !modelFile.exists()) {
            new FileDownloadTask(assetUri, modelFile, handler).execute(new String[0]);
        } else {
            handler.onFileReady(modelFile);
        }
    }

    public static final byte[] readBytes(InputStream inputStream) throws IOException {
        // The buffer starts at the larger of available() and 8192 bytes and grows as copy writes;
        // the stream is read to its end but not closed.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        copy(inputStream, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /* Runs the block directly in the coroutine and returns its result, or the suspended marker. */
    public static final Object runSuspend(ScopeCoroutine coroutine, ScopeCoroutine receiver, Function2 block) {
        try {
            Object result;
            // A throw from the block is wrapped in CompletedExceptionally so it takes the same
            // completion path as a normal result.
            try {
                result = block.invoke(receiver, coroutine);
            } catch (Throwable e) {
                result = new CompletedExceptionally(e, false);
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the block suspended, or completion must wait for children, the suspended marker
            // is returned and the coroutine finishes later; otherwise a failed final state
            // rethrows its cause and a normal one is unboxed and returned.
            if (result != suspended) {
                Object state = coroutine.makeCompletingOnce$kotlinx_coroutines_core(result);
                if (state != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                    if (state instanceof CompletedExceptionally) {
                        throw ((CompletedExceptionally) state).cause;
                    }
                    return JobSupportKt.unboxState(state);
                }
            }
            return suspended;
        } catch (Throwable e) {
            // sneakyThrow rethrows the original throwable unwrapped; its return type only lets
            // this be written as a throw statement.
            throw sneakyThrow(e);
        }
    }

    public static final void setViewTag(View view, ViewTreeOwner owner) {
        // Stores the owner as a keyed tag, so getTag with the same key on this view reads it back.
        view.setTag(2131362433, owner);
    }

    /**
     * Fewer than two entries give an unmodifiable map. Two or more give a new
     * LinkedHashMap in the source's iteration order.
     */
    public static Map toMap(AbstractMap abstractMap) {
        Map empty = MapsKt.emptyMap();
        int size = abstractMap.size();
        if (size == 0) {
            return empty;
        }
        if (size == 1) {
            // The single entry is copied out into a new singleton map, so later changes to the
            // source map do not show through.
            Map.Entry entry = (Map.Entry) abstractMap.entrySet().iterator().next();
            return Collections.singletonMap(entry.getKey(), entry.getValue());
        }
        return new LinkedHashMap(abstractMap);
    }

    /**
     * Reads JOKES_BASE_(count-1) down to JOKES_BASE_0, so pranks saved later come first, with the
     * count defaulting to 2 when unset. A missing entry yields an empty string, which Gson turns
     * into null and which is skipped, and an entry that fails to parse is logged and skipped.
     */
    public static ArrayList getAllJokes(Activity activity) {
        ArrayList arrayList = new ArrayList();
        int count = activity.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0).getInt("KEY_NUM_JOKES", 2);
        Gson gson = new Gson();
        for (int i = count - 1; i >= 0; i--) {
            try {
                MyPrank myPrank = gson.fromJson(activity.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0).getString("JOKES_BASE_" + i, ""), MyPrank.class);
                if (myPrank != null) {
                    arrayList.add(myPrank);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    /**
     * Returns null when CALL_NOW_DATA is absent, since the empty default parses to null, or when
     * its JSON fails to parse.
     */
    public static MyPrank getCallNowPrank(Activity activity) {
        Gson gson = new Gson();
        MyPrank myPrank = null;
        try {
            MyPrank prank = gson.fromJson(activity.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0).getString("CALL_NOW_DATA", ""), MyPrank.class);
            return prank;
        } catch (Exception e) {
            e.printStackTrace();
            return myPrank;
        }
    }

    /**
     * Loads the prank at the index, sets its status to 2 and writes it back under the same key;
     * nothing is written when the index is above the stored count (default 0 here) or the entry is
     * missing or unparsable.
     */
    public static void markJokeShown(Context context, int index) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0);
        String countKey = "KEY_NUM_JOKES";
        if (index > sharedPreferences.getInt(countKey, 0)) {
            return;
        }
        Gson gson = new Gson();
        MyPrank myPrank = null;
        try {
            String json = context.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0).getString("JOKES_BASE_" + index, "");
            myPrank = gson.fromJson(json, MyPrank.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (myPrank != null) {
            myPrank.status = 2;
            context.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0).edit().putString("JOKES_BASE_" + index, new Gson().toJson(myPrank)).commit();
        }
    }

    /**
     * The list is wrapped in an IAPSave and stored as JSON under IAP, replacing any earlier value;
     * if serializing fails, the error is logged and nothing is saved.
     */
    public static void saveIAP(Activity activity, List list) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0);
        try {
            Gson gson = new Gson();
            IAPSave iapSave = new IAPSave();
            iapSave.setListIAP(list);
            String gsonString = gson.toJson(iapSave);
            sharedPreferences.edit().putString("IAP", gsonString).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends at the next free index: with the count unset (default 2), the prank goes to
     * JOKES_BASE_2 and the count becomes 3. The two commits are separate, so the entry is written
     * before the count is raised.
     */
    public static void saveJoke(Activity activity, MyPrank myPrank) {
        int count = activity.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0).getInt("KEY_NUM_JOKES", 2);
        activity.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0).edit().putString("JOKES_BASE_" + count, new Gson().toJson(myPrank)).commit();
        activity.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0).edit().putInt("KEY_NUM_JOKES", count + 1).commit();
    }

    public static void saveLimit(Activity activity, int limit) {
        // commit writes the value before returning, as the other setters here do.
        activity.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0).edit().putInt("LIMIT_PHONE", limit).commit();
    }

    public static void savePref(Activity activity, String key, String value) {
        activity.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0).edit().putString(key, value).commit();
    }

    /* Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time, so any checked throwable passes
        // through without being declared.
        throw (T) thrown;
    }
}
