/*
 * Drives several RecyclerView lists from one class, switching every adapter callback on kind.
 * onCreateViewHolder inflates a layout for the kind and fills its holder, and onBindViewHolder
 * copies one item into the holder and attaches the click handling for that row type. For store
 * rows, the static helpers send billing queries through billingClient, and the answers come back
 * through TypedCallback or BillingResponseListener. The constructor used decides which fields are
 * ready: the two-argument one builds kind 1, the three-argument one builds kind 2, and the int one
 * leaves everything else to the caller.
 */
package app.prank;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.media.AppData;
import app.phone.ActionClickListener;
import com.android.billingclient.api.BillingClient;
import listener.BillingResponseListener;
import com.android.billingclient.api.SkuDetailsParams;
import notification.TypedCallback;
import notification.TypedWrapper;
import com.android.billingclient.api.QueryProductDetailsParams;
import util.AppUtils;
import vip.VipViewHolder;

import com.app.jokesphone.iap.VipActivity;
import com.app.jokesphone.model.IAPPrank;
import com.app.jokesphone.model.MyPrank;
import com.app.jokesphone.model.Prank;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * One adapter for four row types chosen by kind. Kind 0 shows in-app products from
 * items, 1 the user's MyPrank entries, 2 the Prank catalogue, and any other kind the
 * VIP products. context and inflater are untyped because what they hold depends on kind.
 */
public final class PrankListAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction; it picks the layout, the holder class and the item type in every
     * callback.
     */
    public final int kind;
    /**
     * Kind 1 stores the Activity here and casts it back while binding to read status strings. Kind
     * 2 stores a TypedWrapper, which onBindViewHolder does not read.
     */
    public Object context;
    /**
     * Cast to LayoutInflater by kinds 0 to 2. The VIP kind builds its own inflater from activity
     * instead.
     */
    public Object inflater;
    /**
     * The element type depends on kind: IAPPrank for kind 0 and the VIP kind, MyPrank for 1 and
     * Prank for 2. A mismatch fails with ClassCastException at bind time.
     */
    public List items;
    // The screen and billing client of the store kinds (0 and the VIP kind).
    public Activity activity;
    /**
     * Only the static query helpers use this. It must be set before any of them runs, or they
     * throw NullPointerException.
     */
    public BillingClient billingClient;

    /**
     * Only kind is set here. context, inflater and items stay null, so the caller must assign them
     * before the list is shown. The VIP kind expects activity to hold the VipActivity.
     */
    public PrankListAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Every kind throws
     * NullPointerException while items is null.
     */
    @Override
    public final int getItemCount() {
        // All four branches return items.size(), so the count does not depend on kind.
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int i) {
        switch (this.kind) {
            case 0:
                IapViewHolder iapViewHolder = (IapViewHolder) viewHolderBase;
                IAPPrank iapPrank = (IAPPrank) this.items.get(i);
                // Concatenation shows a null title or description as the text "null". The price
                // gets a trailing space.
                iapViewHolder.titleText.setText(iapPrank.getTitle() + "");
                iapViewHolder.descText.setText(iapPrank.getDes() + "");
                iapViewHolder.priceText.setText("" + iapPrank.getPrice() + " ");
                // A tap on the buy area goes to ActionClickListener kind 2 with this adapter and
                // the product.
                iapViewHolder.buyContainer.setOnClickListener(new ActionClickListener(2, this, iapPrank));
                return;
            case 1:
                MyPrankViewHolder myPrankViewHolder = (MyPrankViewHolder) viewHolderBase;
                MyPrank myPrank = (MyPrank) this.items.get(i);
                // Each field is set only when it is non-empty; otherwise the view keeps what a
                // recycled holder last showed.
                if (!AppUtils.isEmpty(myPrank.cover)) {
                    RequestManager requestManager = Glide.with(myPrankViewHolder.coverImage);
                    String cover = myPrank.cover;
                    requestManager.load(cover).into(myPrankViewHolder.coverImage);
                }
                if (!AppUtils.isEmpty(myPrank.title)) {
                    myPrankViewHolder.titleText.setText(myPrank.title);
                }
                if (!AppUtils.isEmpty(myPrank.phone)) {
                    myPrankViewHolder.phoneText.setText(myPrank.phone);
                }
                if (!AppUtils.isEmpty(myPrank.time)) {
                    myPrankViewHolder.timeText.setText(myPrank.time);
                }
                // Status 1 and status 2 each get a fixed style and label. Any other status is
                // judged against the prank's time.
                int status = myPrank.status;
                // Requires context to hold an Activity, which the two-argument constructor sets;
                // with a TypedWrapper there this cast throws ClassCastException.
                Activity activity = (Activity) this.context;
                if (status == 1) {
                    myPrankViewHolder.leftBackground.setBackgroundResource(2131230868);
                    myPrankViewHolder.statusLayout.setBackgroundResource(2131230868);
                    myPrankViewHolder.statusText.setText(activity.getString(2131886132));
                    myPrankViewHolder.statusText.setTextColor(Color.parseColor("#F11606"));
                } else if (status == 2) {
                    myPrankViewHolder.leftBackground.setBackgroundResource(2131230870);
                    myPrankViewHolder.statusLayout.setBackgroundResource(2131230870);
                    myPrankViewHolder.statusText.setText(activity.getString(2131886141));
                    myPrankViewHolder.statusText.setTextColor(Color.parseColor("#0E6512"));
                } else {
                    try {
                        // time is parsed as yyyy-MM-dd HH:mm:ss. A null or differently formatted
                        // value throws inside the try, and the exception is ignored.
                        if (new Date().after(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(myPrank.time))) {
                            myPrankViewHolder.leftBackground.setBackgroundResource(2131230868);
                            myPrankViewHolder.statusLayout.setBackgroundResource(2131230868);
                            myPrankViewHolder.statusText.setText(activity.getString(2131886132));
                            myPrankViewHolder.statusText.setTextColor(Color.parseColor("#F11606"));
                        }
                    } catch (Exception ignored) {
                    }
                    // The scheduled-state style is always applied here and only replaced once time_ has passed.
                    myPrankViewHolder.leftBackground.setBackgroundResource(2131230869);
                    myPrankViewHolder.statusLayout.setBackgroundResource(2131230869);
                    myPrankViewHolder.statusText.setText(activity.getString(2131886133));
                    myPrankViewHolder.statusText.setTextColor(Color.parseColor("#055595"));
                    try {
                        // time_ is compared with the current time in epoch milliseconds. For
                        // example, a time_ one minute in the past gives the same style and label
                        // as status 1, and a time_ in the future keeps the style just applied.
                        if (Calendar.getInstance().getTimeInMillis() > myPrank.time_) {
                            myPrankViewHolder.leftBackground.setBackgroundResource(2131230868);
                            myPrankViewHolder.statusLayout.setBackgroundResource(2131230868);
                            myPrankViewHolder.statusText.setText(activity.getString(2131886132));
                            myPrankViewHolder.statusText.setTextColor(Color.parseColor("#F11606"));
                        }
                    } catch (Exception ignored) {
                    }
                }
                // The click handler goes on the action area, not on the whole item view.
                myPrankViewHolder.actionContainer.setOnClickListener(new ItemClickListener(1));
                return;
            case 2:
                PrankListViewHolder prankListViewHolder = (PrankListViewHolder) viewHolderBase;
                Prank prank = (Prank) this.items.get(i);
                if (!AppUtils.isEmpty(prank.cover)) {
                    RequestManager prankRequestManager = Glide.with(prankListViewHolder.coverImage);
                    String prankCover = prank.cover;
                    prankRequestManager.load(prankCover).into(prankListViewHolder.coverImage);
                }
                if (!AppUtils.isEmpty(prank.title)) {
                    prankListViewHolder.titleText.setText(prank.title);
                }
                if (!AppUtils.isEmpty(prank.des)) {
                    prankListViewHolder.descText.setText(prank.des);
                }
                if (!AppUtils.isEmpty(prank.used)) {
                    prankListViewHolder.usedText.setText(prank.used);
                }
                // A tap anywhere in the row container goes to ActionClickListener kind 3 with this
                // adapter and the prank.
                prankListViewHolder.container.setOnClickListener(new ActionClickListener(3, this, prank));
                return;
            default:
                VipViewHolder vipViewHolder = (VipViewHolder) viewHolderBase;
                IAPPrank vipPrank = (IAPPrank) this.items.get(i);
                vipViewHolder.titleText.setText(vipPrank.getTitle() + "");
                vipViewHolder.descText.setText(vipPrank.getDes() + "");
                vipViewHolder.priceText.setText("" + vipPrank.getPrice() + " ");
                // This kind sets no view listener while binding. The holder was made the row's
                // click listener at create time, and here it receives a TypedCallback of kind 17
                // holding this adapter and the product.
                vipViewHolder.clickCallback = new TypedCallback(this, vipPrank, 17, false);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                // Throws NullPointerException if inflater was never assigned, as happens after the
                // int constructor unless the caller sets it.
                View inflate = ((LayoutInflater) this.inflater).inflate(2131558476, viewGroup, false);
                IapViewHolder iapViewHolder = new IapViewHolder(inflate);
                ImageView imageView = (ImageView) inflate.findViewById(2131361971);
                iapViewHolder.titleText = (TextView) inflate.findViewById(2131362387);
                iapViewHolder.descText = (TextView) inflate.findViewById(2131361987);
                iapViewHolder.priceText = (TextView) inflate.findViewById(2131362250);
                iapViewHolder.buyContainer = (LinearLayout) inflate.findViewById(2131362269);
                return iapViewHolder;
            case 1:
                View inflate2 = ((LayoutInflater) this.inflater).inflate(2131558477, viewGroup, false);
                MyPrankViewHolder myPrankViewHolder = new MyPrankViewHolder(inflate2);
                myPrankViewHolder.coverImage = (ImageView) inflate2.findViewById(2131361971);
                myPrankViewHolder.titleText = (TextView) inflate2.findViewById(2131362387);
                myPrankViewHolder.phoneText = (TextView) inflate2.findViewById(2131362240);
                myPrankViewHolder.timeText = (TextView) inflate2.findViewById(2131362385);
                myPrankViewHolder.statusLayout = (RelativeLayout) inflate2.findViewById(2131362339);
                myPrankViewHolder.statusText = (TextView) inflate2.findViewById(2131362337);
                myPrankViewHolder.leftBackground = (LinearLayout) inflate2.findViewById(2131361973);
                myPrankViewHolder.actionContainer = (LinearLayout) inflate2.findViewById(2131362269);
                return myPrankViewHolder;
            case 2:
                View inflate3 = ((LayoutInflater) this.inflater).inflate(2131558479, viewGroup, false);
                PrankListViewHolder prankListViewHolder = new PrankListViewHolder(inflate3);
                prankListViewHolder.coverImage = (ImageView) inflate3.findViewById(2131361971);
                prankListViewHolder.titleText = (TextView) inflate3.findViewById(2131362387);
                prankListViewHolder.descText = (TextView) inflate3.findViewById(2131361987);
                prankListViewHolder.usedText = (TextView) inflate3.findViewById(2131362425);
                prankListViewHolder.container = (LinearLayout) inflate3.findViewById(2131362269);
                return prankListViewHolder;
            default:
                // For the VIP kind, activity holds the VipActivity, and a LayoutInflater is made
                // from it on every create.
                View inflate4 = LayoutInflater.from((VipActivity) this.activity).inflate(2131558481, viewGroup, false);
                VipViewHolder vipViewHolder = new VipViewHolder(inflate4);
                vipViewHolder.titleText = (TextView) inflate4.findViewById(2131362387);
                vipViewHolder.descText = (TextView) inflate4.findViewById(2131361987);
                vipViewHolder.priceText = (TextView) inflate4.findViewById(2131362250);
                ImageView imageView2 = (ImageView) inflate4.findViewById(2131362072);
                // The holder itself handles clicks on the whole row view.
                inflate4.setOnClickListener(vipViewHolder);
                return vipViewHolder;
        }
    }

    /**
     * Builds a one-product "inapp" details query for productId and sends it through billingClient,
     * which must be connected. The result goes to a TypedCallback of kind 16 carrying the product
     * id.
     */
    public static void queryProductDetails(PrankListAdapter prankListAdapter, String productId) {
        QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
        Object[] products = new Object[1];
        QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
        productBuilder.setProductId(productId);
        productBuilder.setProductType("inapp");
        products[0] = productBuilder.build();
        ArrayList productList = new ArrayList<>(1);
        Object product = products[0];
        // productList holds exactly one built product, so requireNonNull passes and the empty-list
        // check below does not throw.
        Objects.requireNonNull(product);
        productList.add(product);
        queryBuilder.setProductList(Collections.unmodifiableList(productList));
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        QueryProductDetailsParams params = queryBuilder.build();
        prankListAdapter.billingClient.queryProductDetailsAsync(params, new TypedCallback(prankListAdapter, productId, 16, false));
    }

    /**
     * Looks up a single "inapp" product through billingClient's querySkuDetailsAsync,
     * and results go to a BillingResponseListener for this adapter.
     */
    public static void queryPurchases(PrankListAdapter prankListAdapter, String productId) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(productId);
        ArrayList arrayList2 = new ArrayList(arrayList);
        SkuDetailsParams.Builder queryParams = SkuDetailsParams.newBuilder();
        queryParams.setType("inapp");
        queryParams.setSkusList(arrayList2);
        // BillingResponseListener receives only the adapter, not the product id that was queried.
        prankListAdapter.billingClient.querySkuDetailsAsync(queryParams.build(), new BillingResponseListener(prankListAdapter));
    }

    /**
     * Starts the purchase of productId: its details are queried, and their answer (TypedCallback
     * kind 16) launches the billing flow.
     */
    public static void purchasePrank(PrankListAdapter prankListAdapter, String productId) {
        queryProductDetails(prankListAdapter, productId);
    }

    /**
     * Builds kind 1. context keeps the Activity that binding casts back to read status strings.
     */
    public PrankListAdapter(Activity activity, List list) {
        this.kind = 1;
        this.context = activity;
        this.items = list;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Builds kind 2. The Activity is used only to make the inflater, and context holds the
     * TypedWrapper.
     */
    public PrankListAdapter(Activity activity, List list, TypedWrapper typedWrapper) {
        this.kind = 2;
        this.items = list;
        this.inflater = LayoutInflater.from(activity);
        this.context = typedWrapper;
    }
}
