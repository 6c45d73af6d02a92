/*
 * Shows one saved file full screen, chosen by the intent's "type" extra. "video" hides the
 * ImageView and plays the "Link" path at once in the VideoView. Any other value, including a
 * missing one, hides the VideoView and decodes the path as an image.
 */
package hd.camera.shooting.snapshot.video.photo.dslrhdcamera.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import hd.camera.shooting.snapshot.video.photo.dslrhdcamera.R;

public class MyVideoView extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);

        // SavedListAdapter hands over the file path as "Link" and "video" or "image" as "type".
        String link = getIntent().getStringExtra("Link");
        VideoView video = findViewById(R.id.video);
        ImageView image = findViewById(R.id.image);

        // The literal comes first, so a null "type" takes the image branch instead of throwing.
        if ("video".equals(getIntent().getStringExtra("type")))
        {
            image.setVisibility(View.GONE);
            video.setVideoPath(link);
            video.start();
        }
        else
        {
            video.setVisibility(View.GONE);
            image.setImageDrawable(Drawable.createFromPath(link));
        }
    }
}
