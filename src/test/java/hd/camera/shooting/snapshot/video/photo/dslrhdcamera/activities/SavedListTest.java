/*
 * Exercises SavedList and MyVideoView under Robolectric with empty files named DSLR_1.jpg and
 * DSLR_2.mp4, which the list orders video first. startList takes the RecyclerView as the first
 * child of the content frame. open follows a card's click to the intent it records and builds
 * MyVideoView from that intent.
 */
package hd.camera.shooting.snapshot.video.photo.dslrhdcamera.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import hd.camera.shooting.snapshot.video.photo.dslrhdcamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SavedListTest {
    private final File dslr = new File(Environment.getExternalStorageDirectory(), "DSLR");
    private final File photo = new File(dslr, "DSLR_1.jpg");
    private final File video = new File(dslr, "DSLR_2.mp4");
    private SavedList activity;

    private void saveFiles() throws Exception {
        // && stops at the first false. mkdirs also returns false when the folder already exists,
        // so the assert fails on any leftover folder.
        assertTrue(dslr.mkdirs() && photo.createNewFile() && video.createNewFile());
    }

    /** Starts the list and returns it; its cards stand newest first. */
    private RecyclerView startList() {
        activity = Robolectric.setupActivity(SavedList.class);
        // Runs work posted during setup, such as binding the cards, before getChildAt is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Saves a photo and a video, clicks the given card and starts the activity the click asks for. */
    private MyVideoView open(int card) throws Exception {
        saveFiles();
        // Under Robolectric the click only records the intent and starts nothing, so the viewer is
        // built from that intent below.
        startList().getChildAt(card).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyVideoView.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyVideoView.class, intent).setup().get();
    }

    @Test
    public void savedFilesShowAsCardsWithTheVideoBadgeOnlyOnMp4() throws Exception {
        saveFiles();
        RecyclerView list = startList();

        assertEquals(2, list.getChildCount());
        // Card 0 is the mp4, by SavedList's reverse order, so only that card shows the type badge.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.type).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.type).getVisibility());
        ImageView image = list.getChildAt(1).findViewById(R.id.image);
        // Glide decodes the photo off the main thread, then fills the card with it.
        for (int i = 0; i < 250 && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() != image.getWidth(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(image.getHeight(), ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void noDslrFolderMeansAnEmptyList() {
        // With no DSLR folder, listFiles gives null, SavedList turns that into an empty array, and
        // the adapter has no items.
        assertEquals(0, startList().getAdapter().getItemCount());
    }

    @Test
    public void videoCardPlaysTheVideo() throws Exception {
        // Card 0 is the mp4, so the "video" branch sets its path and starts playback.
        MyVideoView viewer = open(0);

        ShadowVideoView player = shadowOf((VideoView) viewer.findViewById(R.id.video));
        assertEquals(video.getPath(), player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals(View.GONE, viewer.findViewById(R.id.image).getVisibility());
    }

    @Test
    public void photoCardShowsThePhoto() throws Exception {
        // Card 1 is the jpg, so the type is not "video" and the image branch runs.
        MyVideoView viewer = open(1);

        ImageView image = viewer.findViewById(R.id.image);
        assertTrue(image.getDrawable() != null);
        assertEquals(View.GONE, viewer.findViewById(R.id.video).getVisibility());
    }
}
