/*
 * Checks the separate roles of TypedWrapper, whose constructor overloads each wrap a different
 * kind of object and expose matching methods. The roles covered include notification extras,
 * bounded big-endian short reads from bytes, Gson-style object construction, ContentInfo access,
 * integer selectors that produce a pool or a main-looper Handler, child bounds, fragment result
 * routing and launching, dialog completion, consent codes, measurement checks, upload callbacks,
 * WebView factory proxies, pager back-navigation and ad callbacks. Each block builds its input,
 * wraps it and asserts on what the wrapper returns; blocks share only the application context and
 * one host activity. proxy() turns a lambda into an instance of a boundary interface.
 */
package notification;

import static notification.TypedWrapper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.activity.result.ActivityResult;
import adview.AdOverlay;
import android.app.Activity;
import android.content.*;
import android.os.*;
import android.view.*;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.proxy.ReflectiveInvocationHandler;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import errors.ServiceException;
import fragment.*;
import java.lang.reflect.*;
import java.util.*;
import measurement.*;
import org.chromium.support_lib_boundary.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import recycler.*;
import social.WebDialogFragment;
import store.FragmentStore;

@RunWith(RobolectricTestRunner.class)
public class TypedWrapperTest {

    @Test
    public void libraryRoles() {
        Context context = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        // Names a format string resource with one argument: with args ["pin"] it localizes to
        // "Remove pin".
        String remove = "mtrl_chip_close_icon_content_description";
        String[] pairs = {"gcm.notification.title", "Hi", "gcm.n.sticky", "TRUE", "gcm.n.local", "1", "gcm.n.count", "7", "gcm.n.bad", "x",
                "gcm.n.body_loc_key", remove, "gcm.n.body_loc_args", "[\"pin\"]", "gcm.n.none_loc_key", "no_such_string",
                "gcm.n.few_loc_key", remove, "gcm.n.few_loc_args", "[]", "google.c.a.e", "1", "from", "sender"};
        for (int i = 0; i < pairs.length; i += 2) {
            extras.putString(pairs[i], pairs[i + 1]);
        }
        // The key added after construction is not seen, so the wrapper works on the extras as they
        // were when it was built. "gcm.notification.title" is read back under "gcm.n.title".
        TypedWrapper params = new TypedWrapper(extras);
        extras.putString("gcm.n.late", "1");
        assertTrue(params.getStringParam("gcm.n.title").equals("Hi") && params.getStringParam("gcm.n.late") == null);
        // "TRUE" and "1" read as true and "x" as false. For integers, "7" parses to 7, while "x"
        // and a missing key give null.
        assertTrue(params.getBooleanParam("gcm.n.sticky") && params.getBooleanParam("gcm.n.local") && !params.getBooleanParam("gcm.n.bad"));
        assertTrue(params.getIntegerParam("gcm.n.count") == 7 && params.getIntegerParam("gcm.n.bad") == null && params.getIntegerParam("gcm.n.late") == null);
        assertTrue(params.getJsonArrayParam("gcm.n.body_loc_args").length() == 1 && params.getJsonArrayParam("gcm.n.bad") == null);
        List<String> localized = new ArrayList<>();
        // The title falls back to its plain value "Hi", body formats its args, and none (no such
        // resource), few (empty args) and late (absent) all give null.
        for (String name : new String[]{"title", "body", "none", "few", "late"}) {
            localized.add(params.getLocalizedParam(context.getResources(), context.getPackageName(), "gcm.n." + name));
        }
        assertEquals(Arrays.asList("Hi", "Remove pin", null, null, null), localized);
        // Only the keys outside the notification namespace, "google.c.a.e" and "from", survive
        // filtering.
        assertEquals(new HashSet<>(Arrays.asList("google.c.a.e", "from")), params.filterExtras().keySet());
        extras.putString("gcm.notification.e", "1");
        assertTrue(hasNotificationFlag(extras) && !hasNotificationFlag(new Bundle()));
        // The short prefix is stripped, while "gcm.notification.e" comes back unchanged.
        assertEquals("title gcm.notification.e", stripGcmPrefix("gcm.n.title") + " " + stripGcmPrefix("gcm.notification.e"));

        // Reads use a limit of 10: bytes 0 and 1 give 1, bytes 8 and 9 give 0x0809, and position 9
        // would need byte 10, past the limit, so it yields -1. A limit longer than the array is
        // rejected.
        TypedWrapper bytes = new TypedWrapper(new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, 10);
        assertEquals(Arrays.asList((short) 1, (short) 0x0809, (short) -1), Arrays.asList(bytes.getShortAt(0), bytes.getShortAt(8), bytes.getShortAt(9)));
        assertThrows(IllegalArgumentException.class, () -> new TypedWrapper(new byte[2], 3));

        // A parameterized EnumSet type yields an empty set that accepts elements, while the raw
        // EnumSet class has no element type and construction fails with JsonParseException.
        EnumSet made = (EnumSet) new TypedWrapper(new TypeToken<EnumSet<Thread.State>>() { }.getType(), 0).construct();
        assertTrue(made.isEmpty() && made.add(Thread.State.NEW));
        assertThrows(JsonParseException.class, () -> new TypedWrapper(EnumSet.class, 0).construct());

        ContentInfo info = new ContentInfo.Builder(ClipData.newPlainText("label", "text"), 1).setFlags(1).build();
        // The getters return the wrapped ContentInfo's values, toString wraps its text, and a null
        // ContentInfo is refused with NullPointerException.
        TypedWrapper content = new TypedWrapper(info);
        assertTrue(content.getClip() == info.getClip() && content.getSource() == 1 && content.getFlags() == 1);
        assertEquals("ContentInfoCompat{" + info + "}", content.toString());
        assertThrows(NullPointerException.class, () -> new TypedWrapper((ContentInfo) null));

        // Selector 2 gives an ArrayDeque pool. Recycling a parser clears its data, so parseHeader
        // then throws, and pushes it onto the pool. Selector 13 gives a Handler on the main
        // looper.
        TypedWrapper pool = new TypedWrapper(2);
        GifHeaderParser parser = new GifHeaderParser().setData(new byte[]{1});
        pool.recycle(parser);
        assertThrows(IllegalStateException.class, parser::parseHeader);
        assertSame(parser, ((ArrayDeque) pool.value).peek());
        assertSame(Looper.getMainLooper(), ((Handler) new TypedWrapper(13).value).getLooper());

        FrameLayout parent = new FrameLayout(context);
        parent.setPadding(10, 0, 16, 0);
        View child = new View(context);
        parent.addView(child);
        ItemLayoutParams layout = new ItemLayoutParams(80, 10);
        layout.setMargins(5, 0, 2, 0);
        layout.insets.set(3, 0, 4, 0);
        child.setLayoutParams(layout);
        parent.setRight(1080);
        child.layout(20, 0, 100, 10);
        // Parent start is padding 10. Parent end is 1080 - 16 = 1064. Child start is 20 - margin 5
        // - inset 3 = 12, and child end is 100 + margin 2 + inset 4 = 106.
        TypedWrapper bounds = new TypedWrapper(new LayoutController(parent), 0);
        assertEquals(Arrays.asList(child, 10, 1064, 12, 106), Arrays.asList(bounds.getChildAt(0), bounds.getParentStart(), bounds.getParentEnd(), bounds.getChildStart(child), bounds.getChildEnd(child)));

        int[] got = new int[2];
        BaseFragment target = new BaseFragment() {
            public void onActivityResult(int request, int result, Intent data) { got[0] = request; got[1] = result; }
        };
        FragmentController fragments = new FragmentController(new FragmentStore());
        fragments.fragmentStore.active.add(target);
        fragments.pendingLaunches.add(new LaunchRecord("gone", 3));
        fragments.pendingLaunches.add(new LaunchRecord(target.who, 7));
        // Three results (-1, -2, -3) are sent against two pending records. The target receives
        // only request 7 with the first result, -1; nothing reaches the record whose id matches no
        // active fragment; and no record is left pending.
        for (int i = 0; i < 3; i++) {
            new TypedWrapper(fragments, 0).onActivityResult(new ActivityResult(-1 - i, null));
        }
        assertTrue(got[0] == 7 && got[1] == -1 && fragments.pendingLaunches.isEmpty());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> launched = new ArrayList<>();
        BaseFragment launcher = new BaseFragment() {
            public void startActivityForResult(Intent intent, int request) { launched.add(request); }
            public Activity getHostActivity() { return host; }
        };
        // A holder with a fragment forwards the launch to startActivityForResult, while a null
        // fragment launches nothing and does not throw. getActivity returns the host or null.
        for (BaseFragment fragment : new BaseFragment[]{launcher, null}) {
            new TypedWrapper(new FragmentHolder(fragment)).launchForResult(5, new Intent());
        }
        assertTrue(launched.equals(Arrays.asList(5)) && new TypedWrapper(new FragmentHolder(launcher)).getActivity() == host);
        assertNull(new TypedWrapper(new FragmentHolder((BaseFragment) null)).getActivity());

        // An error finishes the host with result code 0 and puts the error message in the "error"
        // extra. Success on a fragment with no host must complete without throwing.
        new TypedWrapper(new WebDialogFragment() {
            public Activity getHostActivity() { return host; }
        }, 0).onComplete(null, new ServiceException("closed"));
        assertTrue(shadowOf(host).getResultCode() == 0 && host.isFinishing() && "closed".equals(shadowOf(host).getResultIntent().getStringExtra("error")));
        new TypedWrapper(new WebDialogFragment(), 0).onComplete(new Bundle(), null);

        // "1" maps to GRANTED and "0" to DENIED; any other code, or null, gives UNINITIALIZED.
        assertEquals(Arrays.asList(ConsentValue.GRANTED, ConsentValue.DENIED, ConsentValue.UNINITIALIZED, ConsentValue.UNINITIALIZED),
                Arrays.asList(fromConsentCode("1").value, fromConsentCode("0").value, fromConsentCode("10").value, fromConsentCode(null).value));
        MeasurementState state = new MeasurementState();
        state.logger = new MeasurementLogger("FA");
        // Logging under "FA" is enabled at level 3. The check reports true while appId is unset
        // and false once it is set.
        ShadowLog.setLoggable("FA", 3);
        assertTrue(new TypedWrapper(state, 0).isPermissionDenied());
        state.appId = "app";
        assertFalse(new TypedWrapper(state, 0).isPermissionDenied());

        String[] answer = new String[1];
        // onResponse forwards the app id and status to the handler, giving "app" + 204.
        new TypedWrapper((UploadHandler) (appId, status, error, body, headers) -> answer[0] = appId + status, 0).onResponse("app", 204, null, null, null);
        assertEquals("app204", answer[0]);

        // The factory proxy answers createWebView with a handler around the provider proxy and
        // answers getSupportedFeatures with {"F"}. The wrapper must expose both and reach the
        // provider's WebViewClient.
        WebViewClient client = new WebViewClient();
        Object provider = proxy(WebViewProviderBoundaryInterface.class, (p, m, a) -> m.getName().equals("getWebViewClient") ? client : null);
        TypedWrapper factory = new TypedWrapper(proxy(WebViewProviderFactoryBoundaryInterface.class, (p, m, a) ->
                m.getName().equals("createWebView") ? new ReflectiveInvocationHandler(provider) : m.getName().equals("getSupportedFeatures") ? new String[]{"F"} : null), 0);
        assertTrue(factory.getWebViewFeatures()[0].equals("F") && factory.createWebView(null).getWebViewClient() == client);

        ViewPager2 pager = new ViewPager2(context);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int type) { return null; }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 3; }
        });
        // From page 2 of 3, the action moves back to page 1 and returns true. With user input
        // disabled it still returns true but the page stays at 1.
        pager.setCurrentItem(2, false);
        TypedWrapper back = new TypedWrapper(new PagerAccessibilityHelper(pager), 0);
        assertTrue(back.perform(pager, null) && pager.getCurrentItem() == 1);
        pager.setUserInputEnabled(false);
        assertTrue(back.perform(pager, null) && pager.getCurrentItem() == 1);

        int[] pageDone = new int[1];
        // Only the call with true and a callback present runs the callback, so the counter ends at
        // 1; a null callback with false does not throw.
        new TypedWrapper(new AdOverlay(() -> pageDone[0]++), 0).zza(true, 0, null, null);
        new TypedWrapper(new AdOverlay(null), 0).zza(false, 1, "", "");
        assertEquals(1, pageDone[0]);
    }

    /**
     * Builds a dynamic proxy for a single interface that sends every method call to handler; the
     * cast checks the type.
     */
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }
}
