/*
 * Filters the catalogue as the search text changes. Each prank whose title contains the text, with
 * both lower-cased, goes into a new list that replaces the adapter's rows. The fragment's full
 * items list stays as it was, so a later text filters from every prank again.
 */
package search;

import androidx.appcompat.widget.SearchView;

import app.ui.PranksFragment;

import com.app.jokesphone.model.Prank;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the catalogue by title as the search text changes; an empty text shows every prank.
 */
public final class QueryListener implements SearchView.OnQueryTextListener {
    public final PranksFragment fragment;
    public final int kind;

    public QueryListener(PranksFragment pranksFragment, int kind) {
        this.fragment = pranksFragment;
        this.kind = kind;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Lower-casing both sides makes the match ignore case, so "cat" finds a title "Black Cat".
        // An empty text is contained in every title.
        String text = newText.toLowerCase();
        List shown = new ArrayList();
        for (Object item : this.fragment.items) {
            if (((Prank) item).title.toLowerCase().contains(text)) {
                shown.add(item);
            }
        }
        this.fragment.adapter.items = shown;
        this.fragment.adapter.notifyDataSetChanged();
        return true;
    }
}
