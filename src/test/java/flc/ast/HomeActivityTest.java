/*
 * Robolectric test of HomeActivity's tabs. It builds the activity, then checks which fragment
 * fills homeContainer at start and after each tab button is clicked. It also checks that a view
 * from the shown fragment's layout can be found.
 */
package flc.ast;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.fragment.MovieFragment;
import flc.ast.fragment.PlayerFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static Fragment shown(HomeActivity activity) {
        // Fragment transactions are run by the main looper, so the looper is idled before the
        // shown fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
    }

    @Test
    public void startsOnPlayerTabAndEachButtonShowsItsTab() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(shown(activity) instanceof PlayerFragment);
        // The gallery view exists only in the Player tab's layout, so finding it shows that the
        // fragment's view was inflated.
        assertNotNull(activity.findViewById(R.id.gallery));

        activity.findViewById(R.id.tabMovie).performClick();
        // rvMovie1 comes from the Movie tab's layout, and the second click then confirms that the
        // Player tab can be shown again.
        assertTrue(shown(activity) instanceof MovieFragment);
        assertNotNull(activity.findViewById(R.id.rvMovie1));

        activity.findViewById(R.id.tabPlayer).performClick();
        assertTrue(shown(activity) instanceof PlayerFragment);
    }
}
