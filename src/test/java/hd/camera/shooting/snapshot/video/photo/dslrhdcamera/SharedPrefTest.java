/*
 * Checks that SharedPref, after init gets the application context, returns the string, boolean and
 * integer written under each key.
 */
package hd.camera.shooting.snapshot.video.photo.dslrhdcamera;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefTest {
    @Test
    public void valuesReadBackUnderTheirKeysAndMissingKeysGiveTheDefault() {
        SharedPref.init(RuntimeEnvironment.getApplication());

        SharedPref.write(SharedPref.PHONE, "0123456789");
        SharedPref.write("grid", true);
        SharedPref.write("shots", 7);

        assertEquals("0123456789", SharedPref.read(SharedPref.PHONE, ""));
        assertEquals(true, SharedPref.read("grid", false));
        assertEquals(Integer.valueOf(7), SharedPref.read("shots", 0));
        // PASSWORD, "flash" and "videos" are never written in this test, so each of these reads
        // returns the default passed to it.
        assertEquals("none", SharedPref.read(SharedPref.PASSWORD, "none"));
        assertEquals(false, SharedPref.read("flash", false));
        assertEquals(Integer.valueOf(-1), SharedPref.read("videos", -1));
    }
}
