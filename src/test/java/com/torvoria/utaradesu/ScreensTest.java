/*
 * Drives each screen under Robolectric and checks where it leads: which activity a click on a
 * labelled view or a back press starts, the home screen's selected headings, and the leave
 * screen's countdown and buttons. The helpers click, assertOpens and back all read the started
 * activity from the shadow, and SplashTest reuses click and assertOpens. Each read of
 * getNextStartedActivity consumes that intent, so each check sees only the intent started by its
 * own click or back press.
 */
package com.torvoria.utaradesu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Clicks the view that shows text, as a user would, and returns the intent it started. */
    static Intent click(Activity activity, String text) {
        // Only the first matching view in tree order is clicked; if nothing matches, get(0) throws
        // and the test fails there.
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        // Null when the click started no activity, which the Qureka tests in SplashTest rely on.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        // A null intent makes getComponent throw, so "opened nothing" also fails here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static Intent back(Activity activity) {
        // Called directly rather than through a key event, so only the activity's own override
        // runs.
        activity.onBackPressed();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mainOpensHomeAndBackOpensLeave() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        assertOpens(ActivityHome.class, click(main, "Home"));
        assertOpens(ActivityLeave.class, back(main));
    }

    @Test
    public void homeSelectsHeadingsOpensPagesAndBackOpensMain() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // setup() runs the activity through resume, so these check the state the screen has once
        // it is shown.
        assertTrue(home.findViewById(R.id.heading_1).isSelected());
        assertTrue(home.findViewById(R.id.heading_2).isSelected());
        assertOpens(ActivityTips.class, click(home, "Tips"));
        assertOpens(ActivityRoll.class, click(home, "Roll"));
        assertOpens(ActivityTreasure.class, click(home, "Treasure"));
        assertOpens(ActivityPrivacy.class, click(home, "Privacy"));
        assertOpens(ActivityMain.class, back(home));
    }

    @Test
    public void pagesOpenEachOtherAndBackOpensHome() {
        List<Class<? extends Activity>> screens = Arrays.asList(ActivityHome.class, ActivityTips.class,
                ActivityRoll.class, ActivityTreasure.class, ActivityPrivacy.class);
        // subList(1, 5) gives the four pages Tips, Roll, Treasure and Privacy, each built fresh.
        for (Class<? extends Activity> page : screens.subList(1, 5)) {
            Activity activity = Robolectric.buildActivity(page).setup().get();
            // subList(0, 4) gives Home, Tips, Roll and Treasure as targets, so no page is checked
            // for a Privacy link.
            for (Class<? extends Activity> target : screens.subList(0, 4)) {
                if (target != page) {
                    // The label comes from the class name, for example ActivityTreasure minus the
                    // 8 letters of Activity gives Treasure.
                    assertOpens(target, click(activity, target.getSimpleName().substring("Activity".length())));
                }
            }
            assertOpens(ActivityHome.class, back(activity));
        }
    }

    @Test
    public void leaveCountsDownThenYesClosesAppAndNoClosesScreen() {
        ActivityLeave leave = Robolectric.buildActivity(ActivityLeave.class).setup().get();
        TextView wait = leave.findViewById(R.id.wait);
        View yes = leave.findViewById(R.id.yes);
        // After one second the label reads Wait 4 sec and yes is still hidden; after five seconds
        // in all the label is gone and yes is shown.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Wait 4 sec", wait.getText().toString());
        assertEquals(View.GONE, yes.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, wait.getVisibility());
        assertEquals(View.VISIBLE, yes.getVisibility());
        yes.performClick();
        assertTrue(leave.isFinishing());

        // A second activity is built because the first is already finishing after yes.
        ActivityLeave other = Robolectric.buildActivity(ActivityLeave.class).setup().get();
        click(other, "No");
        assertTrue(other.isFinishing());
    }
}
