/*
 * Checks the main screen's two list tabs and the stories screen against the local test server,
 * covering what the rows show and where taps lead. Each test builds an activity and then calls
 * until, which pumps the main looper in 50 ms steps so the app's network loads can finish and post
 * their results. pranksTab and jokesTab find the tab pages by fragment tag, pull fires a swipe
 * refresh the way a drag would, and text reads one cell of a laid-out row.
 */
package com.app.jokesphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.jokesphone.activities.JokesStoryActivity;
import com.app.jokesphone.activities.MainActivity;
import com.app.jokesphone.activities.PolicyActivity;
import com.app.jokesphone.activities.PrankActivity;
import com.app.jokesphone.iap.VipActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import app.media.AppData;
import app.media.TrackingMediaPlayer;
import app.prank.PrankAdapter;
import app.ui.JokesListFragment;
import app.ui.PranksFragment;
import com.google.android.gms.ads.rewarded.RewardedAd;
import server.JokesServer;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** The lists from the server: the prank catalogue, the jokes list and the stories. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Started on port 8089 before each test and stopped after it. The test that stops it early
     * starts it again before returning.
     */
    HttpServer server;

    @Before
    public void start() throws Exception {
        server = JokesServer.start(8089);
        // Gives each test an empty stories list, so stories left in this static field by an
        // earlier test cannot fill the screen before its own load runs.
        AppData.storiesList = new ArrayList();
        // Robolectric's shadow player needs media info for each data source it is given. Each of
        // the four prank audio sources gets a 30000 ms duration and a preparation delay of 0.
        for (String name : new String[]{"police", "pizza", "lottery", "grandma"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:8089/media/" + name + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(30000, 0));
        }
    }

    @After
    public void stop() {
        server.stop(0);
    }

    // Lets the loads run until done holds, for at most about 3 s.
    static void until(BooleanSupplier done) throws InterruptedException {
        // Gives up silently after 60 rounds. A timeout therefore shows up as a failed assertion in
        // the caller.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            StartApp.run(50);
        }
        // This extra round runs whatever was posted right after the awaited state changed, before
        // the caller asserts.
        StartApp.run(50);
    }

    static PranksFragment pranksTab(MainActivity main) {
        // The first tab's page stays null until it is attached, which is why the callers test for
        // null first.
        return (PranksFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    static MainActivity main() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup takes the activity through create, start and resume. The wait ends once the
        // catalogue has at least one row.
        until(() -> pranksTab(main) != null && pranksTab(main).adapter.getItemCount() > 0);
        return main;
    }

    static String text(RecyclerView list, int row, int id) {
        // The row must be laid out, because findViewHolderForAdapterPosition returns null for a
        // row that is not.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    static void pull(SwipeRefreshLayout refreshLayout) {
        // setRefreshing alone shows the spinner but does not call the refresh listener. The
        // listener is therefore read from the private mListener field and called directly.
        refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refreshLayout, "mListener")).onRefresh();
    }

    static JokesListFragment jokesTab(MainActivity main) throws InterruptedException {
        main.tabLayout.getTabAt(1).view.performClick();
        // The page is ready only when it is attached, reports loaded, and holds one player per
        // item, so any row's play button can be tapped at once.
        until(() -> {
            JokesListFragment jokes = (JokesListFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
            return jokes != null && jokes.loaded && jokes.adapter.players.size() == jokes.items.size();
        });
        return (JokesListFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
    }

    @Test
    public void catalogueListsThePranksAndARowOpensThePrank() throws Exception {
        MainActivity main = main();
        PranksFragment pranks = pranksTab(main);
        // The catalogue holds four pranks. tv_used shows the use count as text.
        assertEquals(4, pranks.recyclerView.getAdapter().getItemCount());
        assertEquals("Police Call", text(pranks.recyclerView, 0, R.id.tv_title));
        assertEquals("An officer calls about a car parked in the wrong place.", text(pranks.recyclerView, 0, R.id.tv_des));
        assertEquals("1250", text(pranks.recyclerView, 0, R.id.tv_used));

        // The tap uses up the loaded interstitial, so the field is null afterwards. The started
        // intent carries the row's fields, with the id as a string.
        assertNotNull(pranks.interstitialAd);
        pranks.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(pranks.interstitialAd);
        Intent prank = shadowOf(main).getNextStartedActivity();
        assertEquals(PrankActivity.class.getName(), prank.getComponent().getClassName());
        assertEquals("Police Call", prank.getStringExtra("title"));
        assertEquals("An officer calls about a car parked in the wrong place.", prank.getStringExtra("des"));
        assertEquals("http://127.0.0.1:8089/media/police.jpg", prank.getStringExtra("cover"));
        assertEquals("http://127.0.0.1:8089/media/police.mp3", prank.getStringExtra("audio"));
        assertEquals("1", prank.getStringExtra("id"));
    }

    @Test
    public void catalogueSearchFiltersByTitleAndPullReloads() throws Exception {
        PranksFragment pranks = pranksTab(main());
        SearchView search = pranks.rootView.findViewById(R.id.searchView);
        // Submit is false, so filtering follows text changes alone. An upper-case query still
        // finds one title, so the match ignores case.
        search.setQuery("PIZZA", false);
        StartApp.run(50);
        assertEquals(1, pranks.adapter.getItemCount());
        assertEquals("Pizza Delivery", text(pranks.recyclerView, 0, R.id.tv_title));
        // A pull with a query typed keeps only the rows it matches.
        pull(pranks.refreshLayout);
        until(() -> !pranks.refreshLayout.isRefreshing());
        assertFalse(pranks.refreshLayout.isRefreshing());
        assertEquals(1, pranks.adapter.getItemCount());
        search.setQuery("", false);
        // All four rows return with no looper run in between, so the filter works on rows the
        // adapter already holds.
        assertEquals(4, pranks.adapter.getItemCount());
    }

    @Test
    @Config(qualifiers = "de")
    public void emptyOrFailedLoadsLeaveEmptyListsAndStopTheSpinner() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits a fixed time because main waits for a non-empty catalogue.
        StartApp.run(600);
        PranksFragment pranks = pranksTab(main);
        assertEquals(0, pranks.adapter.getItemCount());
        JokesListFragment jokes = jokesTab(main);
        assertEquals(0, jokes.adapter.getItemCount());
        assertEquals(View.VISIBLE, jokes.emptyView.getVisibility());

        // Once the server is stopped, both pulls fail, yet each spinner must stop and each list
        // must stay empty.
        server.stop(0);
        pull(pranks.refreshLayout);
        pull(jokes.refreshLayout);
        until(() -> !pranks.refreshLayout.isRefreshing());
        assertFalse(pranks.refreshLayout.isRefreshing());
        assertFalse(jokes.refreshLayout.isRefreshing());
        assertEquals(0, pranks.adapter.getItemCount());
        assertEquals(0, jokes.adapter.getItemCount());
        // Restarted so that stop in the teardown has a running server to close.
        server = JokesServer.start(8089);
    }

    @Test
    public void jokesListPreparesTheAudioAndConfirmingPlaysIt() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        jokesTab(controller.get());
        // The main screen recreated (the phone turned): the restored pages show their lists.
        MainActivity main = controller.recreate().get();
        JokesListFragment jokes = jokesTab(main);
        assertEquals(4, pranksTab(main).adapter.getItemCount());
        assertEquals(4, jokes.adapter.getItemCount());
        View row = jokes.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Police Call", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_ready).getVisibility());

        row.findViewById(R.id.iv_playing).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Play this joke?", shadowOf(confirm).getTitle().toString());
        // Confirming uses the loaded rewarded ad. The adapter then holds a different RewardedAd
        // object, and player 0 plays.
        RewardedAd rewarded = jokes.adapter.rewardedAd;
        assertNotNull(rewarded);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.run(50);
        assertNotSame(rewarded, jokes.adapter.rewardedAd);
        assertTrue(((TrackingMediaPlayer) jokes.adapter.players.get(0)).isPlaying());
    }

    @Test
    public void playingOneJokePausesTheOthersAndTappingItAgainPausesIt() throws Exception {
        JokesListFragment jokes = jokesTab(main());
        PrankAdapter adapter = jokes.adapter;
        // Starting row 1 after row 0 pauses row 0, and playingIndex follows the playing row.
        for (int position : new int[]{0, 1}) {
            jokes.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_playing).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            StartApp.run(100);
        }
        TrackingMediaPlayer first = (TrackingMediaPlayer) adapter.players.get(0);
        TrackingMediaPlayer second = (TrackingMediaPlayer) adapter.players.get(1);
        assertFalse(first.isPlaying());
        assertTrue(second.isPlaying());
        assertEquals(1, adapter.playingIndex);

        // A tap on the playing row pauses it before any looper run.
        jokes.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_playing).performClick();
        assertFalse(second.isPlaying());
        StartApp.run(50);

        jokes.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_prank).performClick();
        Intent prank = shadowOf(jokes.hostActivity).getNextStartedActivity();
        assertEquals(PrankActivity.class.getName(), prank.getComponent().getClassName());
        assertEquals("Police Call", prank.getStringExtra("title"));

        // A pull while a joke plays releases the old players.
        jokes.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_playing).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.run(100);
        assertTrue(second.isPlaying());
        // The spinner must be off right after the pull. The new adapter arrives later, and the old
        // player ends in END, the state a released MediaPlayer enters.
        pull(jokes.refreshLayout);
        assertFalse(jokes.refreshLayout.isRefreshing());
        until(() -> jokes.adapter != adapter);
        assertNotSame(adapter, jokes.adapter);
        assertEquals(4, jokes.adapter.getItemCount());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }

    @Test
    public void storiesListTheServersStoriesAndTheirControlsWork() throws Exception {
        // Three stories come from the server, each with a title, a description and a country.
        JokesStoryActivity stories = Robolectric.buildActivity(JokesStoryActivity.class).setup().get();
        until(() -> stories.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(3, stories.recyclerView.getAdapter().getItemCount());
        assertEquals("The Talking Parrot", text(stories.recyclerView, 0, R.id.tv_title));
        assertEquals("A parrot that answers the phone better than its owner.", text(stories.recyclerView, 0, R.id.tv_des));
        assertEquals("US", text(stories.recyclerView, 0, R.id.tv_country));

        stories.findViewById(R.id.btn_vip).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(stories).getNextStartedActivity().getComponent().getClassName());
        stories.findViewById(R.id.btn_policy).performClick();
        assertEquals(PolicyActivity.class.getName(), shadowOf(stories).getNextStartedActivity().getComponent().getClassName());
        stories.findViewById(R.id.iv_back).performClick();
        assertTrue(stories.isFinishing());
    }
}
