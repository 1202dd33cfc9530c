/*
 * Binds channel names and thumbnails into cards for a RecyclerView. Picasso loads each image
 * address off the main thread into the card's image view. These rows set no click handling of
 * their own.
 */
package com.telvodor.picturefunny.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.telvodor.picturefunny.R;
import com.telvodor.picturefunny.item.ItCh;

import java.util.ArrayList;

/**
 * Channel cards: the thumbnail and the title.
 */
public class ChAdapter extends RecyclerView.Adapter<ChAdapter.ItemRowHolder> {

    private final Context mContext;
    private final ArrayList<ItCh> dataList;

    public ChAdapter(Context context, ArrayList<ItCh> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemRowHolder(LayoutInflater.from(mContext).inflate(R.layout.row_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        ItCh item = dataList.get(position);
        holder.text.setText(item.getChannelName());
        // Picasso cancels an earlier pending load for the same image view when a new one targets
        // it, so a recycled card does not end up showing an older thumbnail.
        Picasso.with(mContext).load(item.getImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ItemRowHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView text;

        ItemRowHolder(View itemView) {
            super(itemView);
            // row_channel must contain an image id and a title id; FeedServer.titles also reads
            // the title view of each card.
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.title);
        }
    }
}
