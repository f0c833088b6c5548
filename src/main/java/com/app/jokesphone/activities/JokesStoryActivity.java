/*
 * Lists stories from AppData.storiesList in a vertical RecyclerView, with the back, VIP and policy
 * buttons handled by NavClickListener under codes 0, 1 and 2. onCreate binds the list to a
 * StoryAdapter and only then runs AppAsyncTask with this activity.
 */
package com.app.jokesphone.activities;

import app.async.AppAsyncTask;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.phone.NavClickListener;
import app.phone.StatusBarActivity;

import app.prank.StoryAdapter;

import app.media.AppData;

public class JokesStoryActivity extends StatusBarActivity {

    public RecyclerView recyclerView;
    public StoryAdapter adapter;
    /**
     * Starts as an empty list, but onCreate replaces it with AppData.storiesList, so this field
     * and AppData refer to one list object.
     */
    public List stories = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558434);

        TextView titleView = findViewById(2131362200);
        titleView.setText(getString(2131886451)+ " " + AppData.appCode + " " + getString(2131886247));

        ImageView backImg = findViewById(2131361890);
        backImg.setOnClickListener(new NavClickListener(this, 0));

        View vipBtn = findViewById(2131361915);
        vipBtn.setOnClickListener(new NavClickListener(this, 1));

        View policyBtn = findViewById(2131362246);
        policyBtn.setOnClickListener(new NavClickListener(this, 2));

        recyclerView = findViewById(2131362260);
        recyclerView.setVisibility(View.VISIBLE);
        stories = AppData.storiesList;
        StoryAdapter storyAdapter = new StoryAdapter();
        // The adapter holds that same list reference, not a copy, so it reads whatever
        // AppData.storiesList contains.
        storyAdapter.stories = stories;
        storyAdapter.inflater = LayoutInflater.from(this);
        adapter = storyAdapter;
        recyclerView.setAdapter(storyAdapter);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Runs after the adapter and layout manager are attached, so the list view is complete
        // before the task starts.
        new AppAsyncTask(this, 1).execute();

    }

}
