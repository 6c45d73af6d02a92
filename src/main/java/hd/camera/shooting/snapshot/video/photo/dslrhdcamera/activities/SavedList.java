/*
 * Collects the paths of every entry in the DSLR folder on external storage, orders them, and shows
 * them through SavedListAdapter in a two-column grid. The grid is built in code and set as the
 * whole content view, with no layout file.
 */
package hd.camera.shooting.snapshot.video.photo.dslrhdcamera.activities;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import hd.camera.shooting.snapshot.video.photo.dslrhdcamera.SavedListAdapter;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/**
 * Lists the photos and videos that MyCamera saves in the DSLR folder, newest first.
 */
public class SavedList extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        File[] files = new File(Environment.getExternalStorageDirectory()+File.separator+"DSLR").listFiles();
        // No folder yet means nothing saved yet.
        String[] paths = new String[files == null ? 0 : files.length];
        for (int i = 0; i < paths.length; i++)
            paths[i] = files[i].getPath();
        // Only characters are compared, in reverse. So DSLR_2.mp4 comes before DSLR_1.jpg, and
        // DSLR_2 also comes before DSLR_10, because '2' is greater than '1'.
        Arrays.sort(paths, Collections.reverseOrder());

        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(new SavedListAdapter(this, paths));
        setContentView(list);
    }
}
