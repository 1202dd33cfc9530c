/*
 * Binds category names into text cards for a RecyclerView. A tap becomes a MintCatItem launch
 * carrying the category's id as a string and its name, so that screen can build the category's
 * feed address and title. The list is held by reference, so its owner must call the notify methods
 * after changing it.
 */
package com.telvodor.picturefunny.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvodor.picturefunny.MintCatItem;
import com.telvodor.picturefunny.R;
import com.telvodor.picturefunny.item.ItCat;

import java.util.ArrayList;

/**
 * Category cards: the name; a tap opens the category's channels, as HomeFrMint's headers do.
 */
public class CatAdapterFr extends RecyclerView.Adapter<CatAdapterFr.ItemRowHolder> {

    private final Context mContext;
    private final ArrayList<ItCat> dataList;

    public CatAdapterFr(Context context, ArrayList<ItCat> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemRowHolder(LayoutInflater.from(mContext).inflate(R.layout.row_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        // Final, so the click listener captures this row's category object rather than a position
        // that rebinding could shift.
        final ItCat item = dataList.get(position);
        holder.text.setText(item.getCategoryName());
        // A new listener is set on every bind, which replaces the old one when a holder is reused
        // for another category.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, MintCatItem.class);
                // Sent as a string because MintCatItem reads it with getStringExtra; an int extra
                // would read back as null there.
                mIntent.putExtra("Id", String.valueOf(item.getCategoryId()));
                mIntent.putExtra("name", item.getCategoryName());
                mContext.startActivity(mIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ItemRowHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ItemRowHolder(View itemView) {
            super(itemView);
            // The root of row_category must itself be a TextView, or this cast throws
            // ClassCastException.
            text = (TextView) itemView;
        }
    }
}
