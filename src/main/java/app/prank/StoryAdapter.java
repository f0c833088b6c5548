/*
 * Shows a list of Story items, copying cover, title, description and country into a
 * StoryViewHolder for each row. inflater and stories start null and no constructor sets them, so
 * the caller must assign both before the RecyclerView asks for rows.
 */
package app.prank;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.AppUtils;

import com.app.jokesphone.model.Story;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public final class StoryAdapter extends RecyclerView.Adapter {
    /**
     * Must be assigned before the first onCreateViewHolder, or that call throws
     * NullPointerException.
     */
    public LayoutInflater inflater;
    /**
     * Elements must be Story objects. getItemCount throws NullPointerException while this is null.
     */
    public List stories;

    @Override
    public final int getItemCount() {
        return this.stories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int i) {
        StoryViewHolder storyViewHolder = (StoryViewHolder) viewHolderBase;
        Story story = (Story) this.stories.get(i);
        // Every empty field is reset here: Glide clears the cover and each text becomes "". A
        // recycled holder therefore never keeps the previous story's data.
        if (!AppUtils.isEmpty(story.cover)) {
            RequestManager requestManager = Glide.with(storyViewHolder.coverImage);
            String cover = story.cover;
            requestManager.load(cover).into(storyViewHolder.coverImage);
        } else {
            Glide.with(storyViewHolder.coverImage).clear(storyViewHolder.coverImage);
        }
        if (!AppUtils.isEmpty(story.title)) {
            storyViewHolder.titleText.setText(story.title);
        } else {
            storyViewHolder.titleText.setText("");
        }
        if (!AppUtils.isEmpty(story.des)) {
            storyViewHolder.descText.setText(story.des);
        } else {
            storyViewHolder.descText.setText("");
        }
        if (!AppUtils.isEmpty(story.country)) {
            storyViewHolder.countryText.setText(story.country);
        } else {
            storyViewHolder.countryText.setText("");
        }
        // The click target is the container view, not the whole item view, and a new
        // ItemClickListener of kind 2 is made on each bind.
        storyViewHolder.container.setOnClickListener(new ItemClickListener(2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = this.inflater.inflate(2131558480, viewGroup, false);
        StoryViewHolder storyViewHolder = new StoryViewHolder(inflate);
        storyViewHolder.coverImage = (ImageView) inflate.findViewById(2131362072);
        storyViewHolder.titleText = (TextView) inflate.findViewById(2131362387);
        storyViewHolder.descText = (TextView) inflate.findViewById(2131361987);
        storyViewHolder.countryText = (TextView) inflate.findViewById(2131361970);
        storyViewHolder.container = (LinearLayout) inflate.findViewById(2131362269);
        return storyViewHolder;
    }
}
