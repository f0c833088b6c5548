/*
 * Wraps one value under an integer kind and implements several callback and adapter interfaces
 * over it; methods cast value to the type their constructor stored, so using one on the wrong kind
 * throws ClassCastException. Notification helpers read a copied Bundle: getStringParam resolves a
 * "gcm.n." key with a "gcm.notification." fallback, and the integer, boolean, JSON and localized
 * getters build on it. Billing callbacks start a product query or purchase after set-up and credit
 * plays after acknowledgement. The rest forward to a layout controller, fragment holder, WebView
 * provider factory, content info or upload handler, or hold a handler or parser pool.
 */
package notification;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import adview.AdOverlay;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import com.bumptech.glide.gifdecoder.GifHeaderParser;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.app.jokesphone.R;
import com.app.jokesphone.activities.BuyPrankActivity;
import com.app.jokesphone.iap.VipActivity;
import com.app.jokesphone.model.IAPPrank;
import com.google.android.gms.internal.ads.zzcfk;
import com.google.android.gms.internal.ads.zzcha;

import androidx.core.os.HandlerCompat;

import content.ContentInfoDelegate;

import dialog.DismissClickListener;

import errors.ServiceException;

import events.EventListener;

import fragment.BaseFragment;
import fragment.FragmentController;
import fragment.LaunchRecord;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Objects;

import app.jokes.util.JokeUtilsKt;

import com.google.gson.internal.ObjectConstructor;

import login.ActivityLauncher;

import measurement.ConsentCodes;
import measurement.ConsentValue;
import measurement.MeasurementLogger;
import measurement.MeasurementState;
import measurement.NetworkCallback;
import measurement.UploadHandler;

import app.media.AppData;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;

import com.google.gson.JsonParseException;

import app.phone.AdFullScreenCallback;

import app.prank.PlayConfirmListener;
import app.prank.PrankListAdapter;

import provider.InstanceProvider;


import recycler.BoundsCallback;
import recycler.ItemLayoutParams;
import recycler.LayoutController;

import com.google.android.gms.ads.rewarded.RewardItem;

import social.CompletionListener;
import social.ProtocolIntents;
import social.WebDialogFragment;

import store.FragmentStore;

import webview.ProviderFactoryAdapter;

import widget.ViewAction;
import widget.ViewCallback;

public final class TypedWrapper implements BoundsCallback, InstanceProvider, ActivityLauncher, NetworkCallback,
        ContentInfoDelegate, AccessibilityViewCommand, ObjectConstructor, zzcha, CompletionListener, EventListener, ViewAction,
        ActivityResultCallback, AcknowledgePurchaseResponseListener, OnUserEarnedRewardListener, ViewCallback, BillingClientStateListener, ProviderFactoryAdapter {
    /**
     * Chooses what value holds and which branch toString and onBillingSetupFinished take; for
     * example 23 makes onBillingSetupFinished query products, while any other kind makes it start
     * a purchase.
     */
    public final int kind;
    /**
     * The wrapped object; its runtime type depends on kind, such as a Handler for 13, a ByteBuffer
     * for 4 or a copied Bundle for 15.
     */
    public final Object value;
    // Kind 28: the calls the acknowledged purchase grants.
    public int calls;

    /**
     * Kind 13 stores a main-looper Handler; any other kind stores an empty ArrayDeque that recycle
     * uses as the parser pool.
     */
    public TypedWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 HandlerCompat creates the asynchronous handler directly; older
                // releases need the reflective path below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = HandlerCompat.createAsync(mainLooper);
                } else {
                    // Async handler via the hidden (Looper, Callback, boolean) constructor
                    try {
                        Class<?>[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                        handler = Handler.class.getDeclaredConstructor(parameterTypes)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the hidden constructor can't be found or called, a plain Handler is
                        // used instead, whose messages are not asynchronous and so can be held
                        // back by sync barriers.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // An exception thrown inside the constructor itself is unwrapped and
                        // rethrown as it is, so callers see the real failure; a checked cause is
                        // wrapped in RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.value = handler;
                return;
            }
            default: {
                // The zero capacity is only a sizing hint; the deque grows as recycle adds
                // parsers.
                this.value = new ArrayDeque<>(0);
                return;
            }
        }
    }

    /**
     * A null contentInfo throws NullPointerException here, so construction fails rather than
     * leaving a kind-10 wrapper around null.
     */
    public TypedWrapper(ContentInfo contentInfo) {
        this.kind = 10;
        this.value = contentInfo;
        Objects.requireNonNull(contentInfo);
    }

    public TypedWrapper(WorkDatabase workDatabase) {
        this.kind = 0;
        this.value = workDatabase;
        new TypedAction(workDatabase, 3);
    }

    /**
     * Kind 21 keeps only the list; the BillingResult argument is not stored.
     */
    public TypedWrapper(BillingResult result, ArrayList arrayList) {
        this.kind = 21;
        this.value = arrayList;
    }

    /**
     * Kind 15 copies the entries, so later edits to the caller's Bundle don't change what the
     * param getters and filterExtras read.
     */
    public TypedWrapper(Bundle bundle) {
        this.kind = 15;
        this.value = new Bundle(bundle);
    }

    /**
     * For kinds whose value needs no preparation, such as kind 7 built by fromConsentCode.
     */
    public TypedWrapper(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 4 views bArr without copying, reading big-endian and limited to the first i bytes; an i
     * above bArr.length throws IllegalArgumentException.
     */
    public TypedWrapper(byte[] bArr, int i) {
        this.kind = 4;
        ByteBuffer wrap = ByteBuffer.wrap(bArr);
        ByteBuffer order = wrap.order(ByteOrder.BIG_ENDIAN);
        this.value = ((Buffer) order).limit(i);
    }

    /**
     * The plays to grant come from the purchase's first product only, so a purchase with no
     * products throws IndexOutOfBoundsException here.
     */
    public TypedWrapper(VipActivity vipActivity, Purchase purchase) {
        this.kind = 28;
        this.value = vipActivity;
        this.calls = VipActivity.callsOf(purchase.getProducts().get(0));
    }

    /**
     * Kind 29 holds a FragmentHolder for launchForResult and getActivity.
     */
    public TypedWrapper(FragmentHolder holder) {
        this.kind = 29;
        this.value = holder;
    }

    /**
     * Moves one page back: the index comes from the view passed in, but the pager that moves is
     * the one held by the PagerAccessibilityHelper value; a current item of 3 requests item 2 with
     * smooth scrolling.
     */
    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        int i = ((ViewPager2) view).getCurrentItem() - 1;
        ViewPager2 viewPager2 = ((PagerAccessibilityHelper) this.value).pager;
        // The pager only moves when user input is enabled, but true is returned either way.
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(i, true);
        }
        return true;
    }

    /**
     * Accepts "1" or any case of "true"; a missing key gives null, which parseBoolean turns into
     * false, as it does "0" or "yes".
     */
    public boolean getBooleanParam(String str) {
        String param = getStringParam(str);
        return "1".equals(param) || Boolean.parseBoolean(param);
    }

    /**
     * Absolute reads never move the position, so remaining() stays equal to the limit and the
     * check counts bytes from i to it: with a limit of 10, i = 8 reads bytes 8 and 9, while i = 9
     * returns -1. Bytes 0x01 0x02 read as 258.
     */
    public short getShortAt(int i) {
        ByteBuffer byteBuffer = (ByteBuffer) this.value;
        if (byteBuffer.remaining() - i >= 2) {
            return byteBuffer.getShort(i);
        }
        return (short) -1;
    }

    /**
     * Once the reward is earned, the adapter's rewarded ad gets a kind-3 AdFullScreenCallback
     * built around this wrapper; the RewardItem is not read.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        ((PlayConfirmListener) this.value).adapter.rewardedAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 3));
    }

    /**
     * Only kinds 6 and 10 add the value to the text; every other kind uses the plain Object form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 6:
                return super.toString() + "{fragment=" + this.value + "}";
            case 10:
                return "ContentInfoCompat{" + this.value + "}";
            default:
                return super.toString();
        }
    }

    /**
     * True only when the state has no app id and its logger, after ensureInitialized, reports
     * level 3 as loggable; a non-empty app id always gives false.
     */
    public boolean isPermissionDenied() {
        MeasurementState state = (MeasurementState) this.value;
        if (TextUtils.isEmpty(state.appId)) {
            MeasurementLogger logger = state.logger;
            MeasurementState.ensureInitialized(logger);
            if (logger.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds an empty EnumSet for Gson from the stored Type: EnumSet<TimeUnit> yields
     * EnumSet.noneOf(TimeUnit.class), while a raw EnumSet or a type-variable argument such as
     * EnumSet<T> is rejected with JsonParseException.
     */
    @Override
    public Object construct() {
        Type type = (Type) this.value;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonParseException("Invalid EnumSet type: " + type.toString());
        }
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (type2 instanceof Class) {
            return EnumSet.noneOf((Class) type2);
        }
        throw new JsonParseException("Invalid EnumSet type: " + type.toString());
    }

    /**
     * Ends the host activity with -1 (RESULT_OK) when there is no error and 0 (RESULT_CANCELED)
     * otherwise, passing a result intent built from its launching intent, the bundle and the
     * error; without a host activity nothing happens.
     */
    @Override
    public void onComplete(Bundle bundle, ServiceException error) {
        Activity activity = ((WebDialogFragment) this.value).getHostActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            activity.setResult(error == null ? -1 : 0, ProtocolIntents.createResultIntent(intent, bundle, error));
            activity.finish();
        }
    }

    /**
     * Forwards to the LayoutController held as value; getParentStart and getParentEnd read the
     * same controller.
     */
    @Override
    public View getChildAt(int i) {
        return ((LayoutController) this.value).getChildAt(i);
    }

    /**
     * Prefers the support fragment and falls back to the platform one; the two take requestCode
     * and intent in opposite orders. With neither attached the launch is dropped without notice.
     */
    @Override
    public final void launchForResult(int requestCode, Intent intent) {
        FragmentHolder holder = (FragmentHolder) this.value;
        BaseFragment supportFragment = (BaseFragment) holder.supportFragment;
        if (supportFragment != null) {
            supportFragment.startActivityForResult(requestCode, intent);
            return;
        }
        Fragment fragment = (Fragment) holder.platformFragment;
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Kind 23 holds a BuyPrankActivity and queries product details; any other kind holds a
     * PrankPurchaseRequest and buys its prank.
     */
    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        switch (this.kind) {
            case 23:
                int i = result.getResponseCode();
                BuyPrankActivity buyPrankActivity = (BuyPrankActivity) this.value;
                // Response code 0 is BillingResponseCode.OK; any other code skips the query and
                // only gets the status toast.
                if (i == 0) {
                    if (buyPrankActivity.billingClient.isReady()) {
                        ArrayList arrayList = new ArrayList();
                        // Each SKU becomes an in-app product entry; the query's answer goes to a
                        // kind-22 TypedCallback.
                        Iterator it = ((Iterable) BuyPrankActivity.PRANK_SKUS).iterator();
                        while (it.hasNext()) {
                            String str = (String) it.next();
                            arrayList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(str).setProductType("inapp").build());
                        }
                        QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
                        queryBuilder.setProductList(arrayList);
                        // An empty SKU list throws IllegalArgumentException before any query is
                        // sent.
                        if (!arrayList.isEmpty()) {
                            buyPrankActivity.billingClient.queryProductDetailsAsync(queryBuilder.build(), new TypedCallback(this, null, 22, false));
                        } else {
                            throw new IllegalArgumentException("Product list must be set to a non empty list.");
                        }
                    } else {
                        // Set-up reported success but the client is not ready, so the user is
                        // asked to connect.
                        Toast.makeText(buyPrankActivity, buyPrankActivity.getString(R.string.title_need_connect), 1).show();
                    }
                }
                // Reached on every response code, including after a query has been started.
                Toast.makeText(buyPrankActivity, "Status connect " + result.getResponseCode(), 1).show();
                return;
            default:
                // Only a successful set-up starts the purchase; failures are ignored.
                if (result.getResponseCode() == 0) {
                    PrankPurchaseRequest request = (PrankPurchaseRequest) this.value;
                    PrankListAdapter.purchasePrank((PrankListAdapter) request.adapter, ((IAPPrank) request.prank).getId());
                }
                return;
        }
    }

    // Only the set-up answer matters here; a lost connection is not taken up again.
    @Override
    public final void onBillingServiceDisconnected() {
    }

    /**
     * Only response code 0 grants plays and shows the dialog; any other code does nothing. The
     * number of plays was fixed when this wrapper was built.
     */
    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        VipActivity vipActivity = (VipActivity) this.value;
        // The play limit grows by calls in memory before it is saved. If saving throws, the
        // error is swallowed, the stored limit can lag the in-memory one, and the dialog still
        // shows.
        if (result.getResponseCode() == 0) {
            try {
                int i = AppData.limit + this.calls;
                AppData.limit = i;
                JokeUtilsKt.saveLimit(vipActivity, i);
            } catch (Exception ignored) {
            }
            String string = vipActivity.getString(R.string.title_purchase_success);
            Dialog dialog = new Dialog(vipActivity);
            dialog.requestWindowFeature(1);
            // Back presses and outside touches can't close the dialog; only the close button,
            // through DismissClickListener, dismisses it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_success_purchase);
            Button button = (Button) dialog.findViewById(R.id.close);
            ImageView imageView = (ImageView) dialog.findViewById(R.id.ico__succes);
            ((TextView) dialog.findViewById(R.id.holo_blue_light)).setText(string);
            imageView.setBackgroundResource(R.drawable.ic_thank);
            button.setOnClickListener(new DismissClickListener(dialog, 0));
            dialog.show();
        }
    }

    /**
     * Left edge widened by the decoration inset and margin: left 100, inset 8, margin 4 gives 88.
     */
    @Override
    public int getChildStart(View view) {
        return view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).insets.left
                - ((ItemLayoutParams) view.getLayoutParams()).leftMargin;
    }

    /**
     * Right edge with the same additions: right 300, inset 8, margin 4 gives 312.
     */
    @Override
    public int getChildEnd(View view) {
        return view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).insets.right
                + ((ItemLayoutParams) view.getLayoutParams()).rightMargin;
    }

    /**
     * All four arguments are ignored; the overlay's ad web view, when present, gets zzaa.
     */
    @Override
    public final void zza(boolean z, int i, String str, String str2) {
        zzcfk adWebView = ((AdOverlay) this.value).adWebView;
        if (adWebView != null) {
            adWebView.zzaa();
        }
    }

    @Override
    public int getParentStart() {
        return ((LayoutController) this.value).getPaddingLeft();
    }

    /**
     * Drops the six-character "gcm.n." prefix for log messages: "gcm.n.title" becomes "title", and
     * other keys pass through unchanged.
     */
    public static String stripGcmPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    /**
     * Only a one-character string is mapped through ConsentCodes; null, empty or longer strings
     * give UNINITIALIZED. The result is wrapped as kind 7.
     */
    public static TypedWrapper fromConsentCode(String str) {
        ConsentValue consent = ConsentValue.UNINITIALIZED;
        if (!TextUtils.isEmpty(str) && str.length() <= 1) {
            consent = ConsentCodes.fromCode(str.charAt(0));
        }
        return new TypedWrapper(consent, 7);
    }

    /**
     * Keeps only "from" and keys starting with "google.c.a." in a copy; the loop walks the
     * original key set while removing from the copy, so the set being iterated never changes and
     * the wrapped bundle stays whole.
     */
    public android.os.Bundle filterExtras() {
        android.os.Bundle bundle = new android.os.Bundle((android.os.Bundle) this.value);
        for (String str : ((android.os.Bundle) this.value).keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    /**
     * Returns null for a missing, empty or non-integer value: "12" gives 12, while "12.5" logs a
     * warning and gives null.
     */
    public Integer getIntegerParam(String str) {
        String stringParam = getStringParam(str);
        if (!TextUtils.isEmpty(stringParam)) {
            try {
                return Integer.parseInt(stringParam);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(str) + "(" + stringParam + ") into an int");
            }
        }
        return null;
    }

    /**
     * Same null rules as getIntegerParam: "[1,2]" parses, while a malformed string logs a warning
     * and gives null.
     */
    public JSONArray getJsonArrayParam(String str) {
        String stringParam = getStringParam(str);
        if (!TextUtils.isEmpty(stringParam)) {
            try {
                return new JSONArray(stringParam);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(str) + ": " + stringParam + ", falling back to default");
            }
        }
        return null;
    }

    /**
     * Forwards to the provider factory held as value.
     */
    @Override
    public String[] getWebViewFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.value).getSupportedFeatures();
    }

    /**
     * Pairs the result with the most recently added launch record, taken from the end of
     * pendingLaunches; the request code comes from that record, not from the result.
     */
    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        FragmentController controller = (FragmentController) this.value;
        LaunchRecord record = controller.pendingLaunches.pollLast();
        if (record == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        FragmentStore store = controller.fragmentStore;
        String who = record.who;
        BaseFragment fragment = store.findByWho(who);
        // A record whose fragment is no longer in the store is still consumed, and its result is
        // dropped.
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        int resultCode = result.getResultCode();
        fragment.onActivityResult(record.requestCode, resultCode, result.getData());
    }

    /**
     * str is the package searched for resources and str2 the parameter key. A literal value wins;
     * otherwise str2 + "_loc_key" names a string resource, formatted with str2 + "_loc_args". For
     * example "body_loc_key" = "greeting" with "body_loc_args" = ["5"] and a resource "%1$s new
     * jokes" gives "5 new jokes".
     */
    public String getLocalizedParam(Resources resources, String str, String str2) {
        String[] strArr;
        String string = getStringParam(str2);
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        String stringParam = getStringParam(str2 + "_loc_key");
        if (TextUtils.isEmpty(stringParam)) {
            return null;
        }
        // getIdentifier returns 0 when no such resource exists, which is treated as absent.
        int identifier = resources.getIdentifier(stringParam, "string", str);
        if (identifier == 0) {
            Log.w("NotificationParams", stripGcmPrefix(str2 + "_loc_key") + " resource not found: " + str2 + " Default value will be used.");
            return null;
        }
        // Malformed args JSON also gives null here, so the resource is then returned unformatted.
        JSONArray jsonArrayParam = getJsonArrayParam(str2 + "_loc_args");
        if (jsonArrayParam == null) {
            strArr = null;
        } else {
            int length = jsonArrayParam.length();
            strArr = new String[length];
            for (int i = 0; i < length; i++) {
                // optString turns each element into text, so the number 5 becomes "5".
                strArr[i] = jsonArrayParam.optString(i);
            }
        }
        if (strArr == null) {
            return resources.getString(identifier);
        }
        // Too few args for the format's placeholders throws MissingFormatArgumentException, which
        // is logged and turned into null; extra args are ignored by the formatter.
        try {
            return resources.getString(identifier, strArr);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(str2) + ": " + Arrays.toString(strArr) + " Default value will be used.", e);
            return null;
        }
    }

    /**
     * getClip, getFlags, getSource and getWrapped read straight from the kind-10 ContentInfo.
     */
    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    /**
     * Clearing the parser stops pooled parsers from holding on to old data. The deque is not
     * thread-safe, hence synchronized.
     */
    public synchronized void recycle(GifHeaderParser parser) {
        // offer appends to the tail of the pool, which has no size cap.
        parser.clear();
        ((ArrayDeque) this.value).offer(parser);
    }

    /**
     * A key present under both spellings reads the short one, since the fallback is tried only
     * when str is absent; missing "gcm.n.title" with "gcm.notification.title" present reads the
     * latter, and with neither present the result is null.
     */
    public String getStringParam(String str) {
        // Falls back to the "gcm.notification." spelling of a "gcm.n." key
        if (!((android.os.Bundle) this.value).containsKey(str) && str.startsWith("gcm.n.")) {
            String fallbackKey;
            if (!str.startsWith("gcm.n.")) {
                fallbackKey = str;
            } else {
                fallbackKey = str.replace("gcm.n.", "gcm.notification.");
            }
            if (((android.os.Bundle) this.value).containsKey(fallbackKey)) {
                str = fallbackKey;
            }
        }
        return ((android.os.Bundle) this.value).getString(str);
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.value;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    /**
     * Checks "gcm.n.e" and its "gcm.notification.e" spelling for exactly "1"; unlike
     * getBooleanParam, "true" does not count.
     */
    public static boolean hasNotificationFlag(android.os.Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Forwards every argument unchanged to the UploadHandler held as value.
     */
    @Override
    public void onResponse(String str, int i, IOException iOException, byte[] bArr, Map map) {
        ((UploadHandler) this.value).handleResponse(str, i, iOException, bArr, map);
    }

    /**
     * Usable end is the width less right padding: width 1080 with padding 16 gives 1064.
     */
    @Override
    public int getParentEnd() {
        LayoutController controller = (LayoutController) this.value;
        return controller.width - controller.getPaddingRight();
    }

    /**
     * Returns the wrapped value itself as the provided instance.
     */
    @Override
    public Object get() {
        return this.value;
    }

    /**
     * The factory's raw result is adapted to the boundary interface type through
     * BoundaryInterfaceReflectionUtil; getStatics does the same for the statics object.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.value).createWebView(webView));
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.value).getStatics());
    }

    /**
     * Same order as launchForResult: the support fragment's host, then the platform fragment's
     * activity, else null.
     */
    @Override
    public final Activity getActivity() {
        FragmentHolder holder = (FragmentHolder) this.value;
        BaseFragment supportFragment = (BaseFragment) holder.supportFragment;
        if (supportFragment != null) {
            return supportFragment.getHostActivity();
        }
        Fragment fragment = (Fragment) holder.platformFragment;
        if (fragment != null) {
            return fragment.getActivity();
        }
        return null;
    }
}
