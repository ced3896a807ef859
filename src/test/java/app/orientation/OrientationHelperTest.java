/*
 * Rotates a Robolectric activity through landscape at 90°, landscape at 270° and portrait. It
 * checks that OrientationHelper reports each new state through its delegate's callback, and only
 * after the main looper runs. rotate sets the resource qualifiers, then the display rotation, then
 * hands the helper a copy of the resulting configuration. After onDestroy, neither a pass already
 * posted nor a later change reaches the callback, and the delegate is gone.
 */
package app.orientation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrientationHelperTest {

    private final List<String> seen = new ArrayList<>();

    /**
     * Packs a state into one string so a single assertEquals compares orientation, both rotation
     * flags and shape. For example, landscape at ROTATION_90 gives "landscape r90=true r270=false
     * wide=true".
     */
    private static String describe(OrientationState s) {
        return (s.isPortrait() ? "portrait" : "landscape")
                + " r90=" + s.isRotation90() + " r270=" + s.isRotation270()
                + " wide=" + (s.getWidth() > s.getHeight());
    }

    private void rotate(OrientationHelper helper, Activity activity, String qualifier, int rotation) {
        // Qualifiers are set first so the configuration copied below already carries the new
        // orientation and screen size.
        RuntimeEnvironment.setQualifiers(qualifier);
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setRotation(rotation);
        // A copy is passed, so the helper never holds the activity's live Configuration object.
        helper.onConfigChanged(new Configuration(activity.getResources().getConfiguration()));
    }

    @Test
    public void reportsEachRotationAfterLayoutAndStopsAfterDestroy() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrientationHelper helper = new OrientationHelper(activity);
        assertTrue(helper.getDelegate().isEnabled());
        // Set after construction: the helper reads the callback on each change.
        helper.getDelegate().getConfig().orientationCallback = state -> seen.add(describe(state));

        rotate(helper, activity, "+land", Surface.ROTATION_90);
        // Reported in a later UI pass, not inside the configuration callback.
        assertEquals(0, seen.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("landscape r90=true r270=false wide=true", seen.get(0));

        rotate(helper, activity, "+land", Surface.ROTATION_270);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("landscape r90=false r270=true wide=true", seen.get(1));

        rotate(helper, activity, "+port", Surface.ROTATION_0);
        shadowOf(Looper.getMainLooper()).idle();
        // In portrait neither rotation flag is set, and the width is not greater than the height.
        assertEquals("portrait r90=false r270=false wide=false", seen.get(2));

        // A pass already posted when the page is destroyed reports nothing, nor do later changes.
        rotate(helper, activity, "+land", Surface.ROTATION_90);
        helper.onDestroy();
        rotate(helper, activity, "+land", Surface.ROTATION_270);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the three states from before destroy were reported. The fourth rotation, posted
        // before onDestroy, produced nothing.
        assertEquals(3, seen.size());
        // onDestroy leaves the helper without a delegate.
        assertFalse(helper.getDelegate() != null);
    }
}
