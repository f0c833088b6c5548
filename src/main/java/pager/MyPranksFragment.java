/*
 * Lists the user's saved pranks in a RecyclerView built in code, and rebuilds the adapter from
 * storage every time the page resumes.
 */
package pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jokes.util.JokeUtilsKt;
import app.prank.PrankListAdapter;

/** The user's pranks, newest first. */
public final class MyPranksFragment extends Fragment {
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // No layout file is inflated; the list itself is the page's whole view.
        this.recyclerView = new RecyclerView(layoutInflater.getContext());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(layoutInflater.getContext()));
        return this.recyclerView;
    }

    // Read again each time the page shows, so a prank just made is listed.
    @Override
    public final void onResume() {
        super.onResume();
        // getAllJokes reads the stored pranks through the activity, and a new adapter replaces the
        // old one rather than updating it.
        this.recyclerView.setAdapter(new PrankListAdapter(requireActivity(), JokeUtilsKt.getAllJokes(requireActivity())));
    }
}
