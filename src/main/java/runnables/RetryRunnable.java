package runnables;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import app.async.AppAsyncTask;
import app.media.TrackingMediaPlayer;
import app.phone.LoginTask;
import app.prank.PrankAdapter;
import app.ui.JokesListFragment;
import app.ui.PranksFragment;

import com.app.jokesphone.R;
import com.app.jokesphone.activities.JokesStoryActivity;

import search.QueryListener;

/**
 * Kinds 7, 13 and 14 are the UI step after an AppAsyncTask load (owner: the task) for the stories,
 * the jokes list and the catalogue. Kinds 8, 9 and 10 are LoginTask's failed login (owner: the task):
 * they show the message on the activity's UI thread through kind 0 (owner: the activity).
 */
public final class RetryRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public RetryRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7: {
                JokesStoryActivity activity = (JokesStoryActivity) ((AppAsyncTask) this.owner).target;
                activity.adapter.stories = activity.stories;
                activity.adapter.notifyDataSetChanged();
                return;
            }
            case 13: {
                // A new adapter, as it prepares the players of the pranks it is given. The old
                // adapter's players are released first, which stops one that plays.
                JokesListFragment fragment = (JokesListFragment) ((AppAsyncTask) this.owner).target;
                for (int index = 0; index < fragment.adapter.players.size(); index++) {
                    ((TrackingMediaPlayer) fragment.adapter.players.get(index)).release();
                }
                fragment.adapter = new PrankAdapter(fragment.hostActivity, fragment.items);
                fragment.recyclerView.setAdapter(fragment.adapter);
                fragment.emptyView.setVisibility(fragment.items.isEmpty() ? View.VISIBLE : View.GONE);
                fragment.loaded = true;
                return;
            }
            case 14: {
                // The rows are those the search box's query matches, filtered as the box filters.
                PranksFragment fragment = (PranksFragment) ((AppAsyncTask) this.owner).target;
                SearchView searchView = fragment.rootView.findViewById(R.id.searchView);
                new QueryListener(fragment, 27).onQueryTextChange(searchView.getQuery().toString());
                return;
            }
            case 8:
            case 9:
            case 10: {
                Activity activity = ((LoginTask) this.owner).activity;
                activity.runOnUiThread(new RetryRunnable(activity, 0));
                return;
            }
            default: {
                Activity activity = (Activity) this.owner;
                Toast.makeText(activity, activity.getString(R.string.error_something_wrong), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
