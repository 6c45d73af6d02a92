/*
 * Checks under Robolectric that MessageView shows its title in the R.id.title text and its message
 * in a TextView inside the R.id.content group.
 */
package hd.camera.shooting.snapshot.video.photo.dslrhdcamera;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageViewTest {
    @Test
    public void showsTitleAndMessage() {
        MessageView view = new MessageView(RuntimeEnvironment.getApplication());

        view.setTitle("Storage");
        view.setMessage("Saved to DSLR");

        assertEquals("Storage", ((TextView) view.findViewById(R.id.title)).getText().toString());
        ViewGroup content = view.findViewById(R.id.content);
        // Reads child 0, so the message view must be the first child of that group.
        assertEquals("Saved to DSLR", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
