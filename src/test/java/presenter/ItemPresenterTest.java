/*
 * Starts the home screen against the local server and waits until its result has come and a video
 * card is bound. It then clicks that card and checks the started intent: its target is
 * VideoActivity, and it carries the card's name, the home site's key and some id.
 */
package presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.activity.VideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.ApiServerRule;
import ui.binding.VodItemBinding;

/** The home site's videos (CallbackAdapter kind 12) show as cards that open the video. */
@RunWith(RobolectricTestRunner.class)
public class ItemPresenterTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * Depth-first search for the first view tagged with a VodItemBinding; gives null if no card is
     * bound yet.
     */
    private static View card(View view) {
        if (view.getTag() instanceof VodItemBinding) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View card = card(((ViewGroup) view).getChildAt(i));
                if (card != null) return card;
            }
        }
        return null;
    }

    @Test
    public void homeVideoCardOpensTheVideo() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Waits for a card as well as the result, since the next lines click that card.
        ApiServerRule.await(() -> home.result != null && card(home.binding.recycler) != null);
        View card = card(home.binding.recycler);
        String name = ((VodItemBinding) card.getTag()).nameText.getText().toString();
        card.performClick();
        // Robolectric records the started intent instead of opening the screen, so it can be read
        // back here.
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(name, video.getStringExtra("name"));
        assertEquals(home.getHome().getKey(), video.getStringExtra("key"));
        assertNotNull(video.getStringExtra("id"));
    }
}
