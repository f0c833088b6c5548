/*
 * Robolectric tests that pin the behaviour of small helpers the app relies on, from iteration and
 * executors to animation, auth value types, extras, proxies, paints, WebView capture and
 * callbacks. Each test builds its objects directly and checks returned values, thread names, log
 * lines or view state. Work posted to the main thread runs only when a test idles the Robolectric
 * main looper, so the executor and animation tests idle it before asserting.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Paint;
import android.os.*;
import android.view.*;
import androidx.appcompat.widget.*;
import androidx.core.view.*;
import androidx.lifecycle.Lifecycle;
import androidx.profileinstaller.ProfileInstallReceiver;
import app.anim.*;
import app.auth.*;
import app.exec.*;
import app.extras.*;
import app.jokes.util.*;
import app.proxy.ReflectiveInvocationHandler;
import app.shadow.ShadowPaints;
import app.ui.MultiCallback;
import app.webview.*;
import com.app.jokesphone.*;
import com.google.android.material.shape.*;
import java.io.*;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import lifecycle.StateFlags;
import notification.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import shift.*;
import signin.ClientBuilder;

@RunWith(RobolectricTestRunner.class)
public class LibraryCodeTest {
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void ringBufferIterator() {
        // With a four-slot array and the arguments 3 and 2, iteration yields "d" at index 3, then
        // wraps to "a" at index 0, and stops after those two items.
        RingBufferIterator it = new RingBufferIterator(new RingBuffer(new Object[]{"a", "b", "c", "d"}, 3, 2));
        assertEquals("d", it.next());
        assertTrue(it.hasNext() && it.hasNext() && it.next().equals("a") && !it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        assertThrows(UnsupportedOperationException.class, it::remove);
        assertFalse(new RingBufferIterator(new RingBuffer(new Object[2], 1, 0)).hasNext());
    }

    @Test
    public void executors() throws Exception {
        List<String> ran = new ArrayList<>();
        // A main-thread post does not run at once; it runs when the main looper is idled below.
        AppTaskExecutor.getInstance().postToMainThread(() -> ran.add("main"));
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        CompletableFuture<String> disk = new CompletableFuture<>();
        AppTaskExecutor.diskIoExecutor.execute(() -> disk.complete(Thread.currentThread().getName()));
        assertTrue(disk.get().startsWith("arch_disk_io_"));
        // ModeExecutor(1) runs the task on the calling thread before execute returns, so that
        // thread's name lands right after "main" in the list.
        new ModeExecutor(1).execute(() -> ran.add(Thread.currentThread().getName()));
        assertEquals(Arrays.asList("main", Thread.currentThread().getName()), ran);
        Handler handler = DefaultTaskExecutor.createHandler(Looper.getMainLooper());
        Message message = handler.obtainMessage();
        handler.sendMessage(message);
        assertTrue(message.isAsynchronous() && handler.getLooper() == Looper.getMainLooper());
    }

    @Test
    public void viewAnimatorSet() {
        int[] reports = new int[2];
        ViewAnimatorSet set = new ViewAnimatorSet();
        View first = new View(context), second = new View(context);
        // The second animator asks for 400 ms, yet the set's duration of 100 ms applies to both,
        // so idling 300 ms is enough to end each run.
        set.animators.addAll(Arrays.asList(ViewCompat.animate(first).alpha(0f), ViewCompat.animate(second).setDuration(400).alpha(0f)));
        set.duration = 100;
        set.listener = new ViewPropertyAnimatorListenerAdapter() {
            public void onAnimationStart(View v) { reports[0]++; }
            public void onAnimationEnd(View v) { reports[1]++; }
        };
        for (int run = 1; run <= 2; run++) {
            // A second start in a row is ignored while the set runs, and the listener hears the
            // set as a whole. Each run therefore reports one start and one end, and started is
            // false again after it.
            set.start();
            set.start();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            assertTrue(reports[0] == run && reports[1] == run && !set.started);
        }
        Toolbar toolbar = new Toolbar(context);
        ToolbarWidgetWrapper bar = new ToolbarWidgetWrapper(toolbar, false);
        AnimatorListenerProxy hide = new AnimatorListenerProxy(bar, View.GONE), cancelled = new AnimatorListenerProxy(bar, View.INVISIBLE);
        toolbar.setVisibility(View.INVISIBLE);
        hide.onAnimationStart(null);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        hide.onAnimationEnd(null);
        // After a cancel, the end callback leaves the visibility alone, so the GONE applied by
        // hide stays rather than becoming INVISIBLE.
        cancelled.onAnimationCancel(null);
        cancelled.onAnimationEnd(null);
        assertEquals(View.GONE, toolbar.getVisibility());
    }

    @Test
    public void authOptionsAndApis() {
        assertFalse(AuthOptions.DEFAULT.enabled);
        // AuthOptions compare by value: the same enabled flag and account give equal objects and
        // hash codes, and a different account does not. A null enabled flag throws.
        assertTrue(options(true, "me").equals(options(true, "me")) && options(true, "me").hashCode() == options(true, "me").hashCode());
        assertNotEquals(options(true, "me"), options(true, "you"));
        assertThrows(NullPointerException.class, () -> options(null, "me"));
        Bundle first = new Bundle(), second = new Bundle();
        first.putString("k", "v");
        second.putString("k", "v");
        AuthBundleOptions one = new AuthBundleOptions(first), other = new AuthBundleOptions(second);
        // Bundle options compare the bundles' contents. Changing the second bundle after
        // construction makes them unequal, so equality reads each bundle as it is at the time of
        // comparison.
        assertTrue(one.equals(other) && one.hashCode() == other.hashCode());
        second.putString("k", "w");
        assertNotEquals(one, other);
        // The sign-in API pairs its name with a ClientBuilder of kind 4, and the proxy API uses a
        // different client key.
        assertEquals("Auth.GOOGLE_SIGN_IN_API 4", AuthSignInApi.SIGN_IN_API.name + " " + ((ClientBuilder) AuthSignInApi.SIGN_IN_API.clientBuilder).kind);
        assertTrue(AuthProxyApi.PROXY_API.name.equals("Auth.PROXY_API") && AuthProxyApi.PROXY_API.clientKey != AuthSignInApi.SIGN_IN_API.clientKey);
    }

    static AuthOptions options(Boolean enabled, String account) {
        ValueHolder builder = new ValueHolder(19, false);
        builder.enabled = enabled;
        builder.accountName = account;
        return new AuthOptions(builder);
    }

    @Test
    public void extras() {
        assertTrue(EmptyExtras.EMPTY.map.isEmpty() && new MutableExtras().map.isEmpty());
        MutableExtras source = new MutableExtras();
        source.map.put("b", 1);
        source.map.put("a", 2);
        // The copy takes the source's entries in insertion order into a map of its own, so adding
        // c to the copy leaves the source with two entries.
        MutableExtras copy = new MutableExtras(source);
        copy.map.put("c", 3);
        assertEquals("{b=1, a=2, c=3} {b=1, a=2}", copy.map + " " + source.map);
        assertThrows(NullPointerException.class, () -> new MutableExtras(null));
    }

    @Test
    public void reflectiveInvocationHandler() throws Exception {
        assertEquals("hello", proxy(Callable.class, (Callable<String>) () -> "hello").call());
        IOException own = new IOException("own");
        // A checked exception thrown by the delegate reaches the caller as the same object, not
        // wrapped.
        assertSame(own, assertThrows(IOException.class, () -> proxy(Callable.class, (Callable<String>) () -> { throw own; }).call()));
        // A delegate that lacks the interface method, here a String for shift, makes the call fail
        // with a RuntimeException that names the method.
        assertTrue(assertThrows(RuntimeException.class, () -> proxy(ShiftSource.class, "not loaded there").shift()).getMessage().matches("Reflection failed for method .*shift.*"));
    }

    static <T> T proxy(Class<T> type, Object delegate) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new ReflectiveInvocationHandler(delegate)));
    }

    @Test
    public void shadowPaints() {
        ShadowPaints paints = new ShadowPaints();
        assertEquals(Arrays.asList(0x44000000, 0x14000000, 0, 0x44000000, 0), Arrays.asList(paints.startColor, paints.midColor, paints.endColor, paints.startPaint.getColor(), paints.clearPaint.getColor()));
        for (Paint paint : new Paint[]{paints.cornerPaint, paints.edgePaint}) {
            assertTrue((paint.getFlags() & Paint.DITHER_FLAG) != 0 && paint.getStyle() == Paint.Style.FILL);
        }
    }

    @Test
    public void webViewHtmlCollector() {
        WebViewHtmlCollector collector = new WebViewHtmlCollector();
        WebViewKey shown = new WebViewKey("shown"), blank = new WebViewKey("blank");
        collector.pendingKeys.addAll(Arrays.asList(blank, shown));
        // The callback for a known key stores its HTML; a null value for the other key throws.
        new HtmlCallback(collector, shown).onReceiveValue("<p>\nhi</p>");
        assertThrows(NullPointerException.class, () -> new HtmlCallback(collector, blank).onReceiveValue(null));
        StringWriter out = new StringWriter();
        collector.dump(new PrintWriter(out));
        // dump writes a header for each stored key and indents each HTML line by two spaces. The
        // blank key had nothing stored, so only shown appears, and afterwards both the pending
        // keys and the stored HTML are empty.
        assertEquals("WebView HTML for shown:\n  <p>\n  hi</p>\n", out.toString());
        assertTrue(collector.pendingKeys.isEmpty() && collector.htmlByKey.isEmpty());
        assertThrows(NullPointerException.class, () -> collector.dump(null));
        View view = new View(context);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // ViewWithParams rejects a null view or null params with a NullPointerException whose
        // message names the argument.
        assertTrue(assertThrows(NullPointerException.class, () -> new ViewWithParams(null, params)).getMessage().contains("view"));
        assertTrue(assertThrows(NullPointerException.class, () -> new ViewWithParams(view, null)).getMessage().contains("param"));
    }

    @Test
    public void multiCallback() {
        CornerSize fixed = new RelativeCornerSize(0.5f), loose = rect -> 3f;
        // With a ShiftSource of 5, applyOffset returns a RelativeCornerSize unchanged and wraps
        // any other CornerSize as an AdjustedCornerSize with offset -5.
        MultiCallback shifter = new MultiCallback((ShiftSource) () -> 5);
        Object shifted = shifter.applyOffset(loose);
        assertTrue(shifter.applyOffset(fixed) == fixed && shifted.equals(new AdjustedCornerSize(-5, loose)));
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        // The receiver needs a pending result for its result code to be set and read back.
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        MultiCallback installer = new MultiCallback(receiver);
        // Each result is logged under the ProfileInstaller tag, and the receiver ends with 9, the
        // last code reported. Code 1 logs its name, code 7 logs the IOException and code 9 logs an
        // empty message.
        installer.onResultReceived(1, null);
        IOException failure = new IOException("disk");
        installer.onResultReceived(7, failure);
        installer.onResultReceived(9, null);
        installer.onDiagnosticReceived(5, null);
        assertEquals(9, receiver.getResultCode());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertTrue(logs.get(0).msg.equals("RESULT_INSTALL_SUCCESS") && logs.get(1).throwable == failure && logs.get(2).msg.isEmpty());
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(3).msg);
    }

    @Test
    public void progressTagAndLifecycleAdapter() {
        assertEquals("upload", new ProgressTag("upload", null).key);
        int[] calls = new int[1];
        JokesPhoneApplication_LifecycleAdapter adapter = new JokesPhoneApplication_LifecycleAdapter(new JokesPhoneApplication() {
            public void onMoveToForeground() { calls[0]++; }
        });
        StateFlags flags = new StateFlags();
        // With the same StateFlags, a second ON_START does not call onMoveToForeground again.
        adapter.callMethods(Lifecycle.Event.ON_START, false, flags);
        adapter.callMethods(Lifecycle.Event.ON_START, false, flags);
        assertEquals(1, calls[0]);
        // Without flags, ON_START calls it each time. ON_STOP does not call it, and neither does
        // ON_START with the boolean true, which leaves the count at 2.
        adapter.callMethods(Lifecycle.Event.ON_START, false, null);
        adapter.callMethods(Lifecycle.Event.ON_STOP, false, null);
        adapter.callMethods(Lifecycle.Event.ON_START, true, null);
        assertEquals(2, calls[0]);
    }
}
