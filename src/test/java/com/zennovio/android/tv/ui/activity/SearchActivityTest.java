/*
 * Checks the search screen on the sites of the VOD data. Typing fetches suggestions, and clicking
 * one fills the input and searches the searchable sites. Each result row records its site key, and
 * the keyword is saved to history and to PlayerSettings. Clicking a result opens the video by its
 * id, while an empty keyword only shows a toast.
 */
package com.zennovio.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import settings.PlayerSettings;
import testsupport.ApiServerRule;

/**
 * The search screen over the sites of the VOD config.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule(VideoActivityTest.DATA);

    @Test
    public void suggestionSearchesSearchableSitesAndOpensTheVideo() {
        VideoActivityTest.loadSites();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.binding.searchInput.setText("电影");
        ApiServerRule.await(() -> search.adapter.getItemCount() == 1);
        RecyclerView suggestions = (RecyclerView) search.binding.suggestList;
        // Suggestions are held in a map keyed by text, so the row of "演示电影" is its position in the
        // key order.
        int row = new ArrayList<>(search.adapter.items.keySet()).indexOf("演示电影");
        // The holder only exists once the row has been scrolled into view and laid out.
        suggestions.scrollToPosition(row);
        ApiServerRule.await(() -> suggestions.findViewHolderForAdapterPosition(row) != null);
        suggestions.findViewHolderForAdapterPosition(row).itemView.performClick();
        assertEquals("演示电影", search.binding.searchInput.getText().toString());
        ApiServerRule.await(() -> search.resultAdapter.getItemCount() == 1);
        // Element 4 of a result row is the key of the site it came from.
        assertEquals("demo", search.resultAdapter.getItem(0)[4]);
        assertEquals("演示电影", search.keywordAdapter.items.get(0));
        assertTrue(PlayerSettings.getString("keyword").contains("演示电影"));
        RecyclerView results = (RecyclerView) search.binding.resultList;
        ApiServerRule.await(() -> results.getChildCount() == 1);
        results.getChildAt(0).performClick();
        Intent video = shadowOf(search).getNextStartedActivity();
        // The started video intent carries the result's vod id, "1".
        assertEquals("1", video.getStringExtra("id"));
    }

    @Test
    public void emptyKeywordSearchesNothing() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Pressing done with empty input shows a toast and adds nothing to the keyword history.
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, search.keywordAdapter.getItemCount());
    }
}
