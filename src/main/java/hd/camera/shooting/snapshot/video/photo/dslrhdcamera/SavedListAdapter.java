/*
 * Shows an array of saved file paths as a RecyclerView of cards. Each row loads its file as a
 * thumbnail through Glide and shows the type marker only for paths ending in .mp4. Tapping a row
 * starts MyVideoView with the path under "Link" and "type" set to "video" or "image". The array is
 * kept as passed in, and its length fixes the item count.
 */
package hd.camera.shooting.snapshot.video.photo.dslrhdcamera;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import hd.camera.shooting.snapshot.video.photo.dslrhdcamera.activities.MyVideoView;

public class SavedListAdapter extends RecyclerView.Adapter<SavedListAdapter.ViewHolder>
{

    private Context ctx;
    private String[] savedPaths;

    public SavedListAdapter(Context ctx, String[] savedPaths) {
        this.savedPaths = savedPaths;
        this.ctx = ctx;

    }

    @NonNull
    @Override
    public SavedListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SavedListAdapter.ViewHolder( LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_latest, viewGroup, false));
    }

    class ViewHolder extends  RecyclerView.ViewHolder {


        ImageView image,type;
        CardView card_view;

        ViewHolder(View view)
        {
            super(view);

            image = view.findViewById(R.id.image);
            type = view.findViewById(R.id.type);

            card_view = view.findViewById(R.id.card_view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int i)
    {

        Glide.with(ctx)
                .load("file://" + savedPaths[i])
                .apply(new RequestOptions().placeholder(R.drawable.loading)
                        .error(R.drawable.loading))
                .into(holder.image);
        // The suffix check is case-sensitive, so "clip.mp4" shows the marker while "clip.MP4" is
        // treated as a picture.
        if(savedPaths[i].endsWith(".mp4"))
        {
            holder.type.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.type.setVisibility(View.GONE);
        }

        // A new listener replaces the old one on every bind, so a recycled row opens the path at
        // position i captured at this bind, not its earlier position.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ctx,MyVideoView.class);
                intent.putExtra("Link",savedPaths[i]);
                if(savedPaths[i].endsWith(".mp4"))
                {
                    intent.putExtra("type","video");
                }
                else
                {
                    intent.putExtra("type","image");
                }
                ctx.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return savedPaths.length;
    }
}
