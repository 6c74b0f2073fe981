/*
 * Shows StyleItem rows in a RecyclerView as a tap-only list and reports row taps through
 * ItemClickListener.onItemClick. Each content row gets a number and its text, and its copy, share
 * and whats buttons are hidden. Rows with isAds set get view type 3 and an empty placeholder view.
 * The constructor's type picks one of three layouts for all content rows. setItems swaps the list
 * without notifying the RecyclerView.
 */
package com.selrozo.wappchatstyler.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrozo.wappchatstyler.R;
import com.selrozo.wappchatstyler.model.StyleItem;

import java.util.ArrayList;
import java.util.List;

public class StyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * May become null through setItems; getItemCount then reports zero rows.
     */
    List<StyleItem> items;
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is unset.
     */
    ItemClickListener itemClickListener;
    /**
     * Layout choice for every non-ad row.
     */
    private int type = 0;

    /**
     * The type must be 0, 1 or 2 for onCreateViewHolder to build a row with content. Items start
     * as an empty list, so the count is 0 until setItems is called.
     */
    public StyleAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    // View type 3 marks ad rows; every other row uses the adapter's type
    @Override
    public int getItemViewType(int position) {
        // Assumes items is non-null and position is in range; RecyclerView asks only for positions
        // below getItemCount.
        if (items.get(position).isAds)
            return 3;
        return type;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final StyleItem item = items.get(position);

        // Ad rows bind nothing and are never cast to ViewHolder. onCreateViewHolder gives type 3
        // an empty view.
        if (getItemViewType(position) == 3) {
            Log.e("abc", position + ".....");
        } else {

            final ViewHolder holder = ((ViewHolder) viewHolder);
            // Numbers rows from 1, and ad rows take a number too: position 4 shows "5" whatever
            // precedes it.
            holder.txt_number.setText((position + 1) + "");
            holder.txt_content.setText(item.style_content);
            Log.e("a", item.style_content);
            // The row layouts include copy, share and whats buttons; this adapter hides all three
            // so only the row tap remains.
            holder.btn_copy.setVisibility(View.GONE);
            holder.btn_share.setVisibility(View.GONE);
            holder.btn_whats.setVisibility(View.GONE);

            // The listener captures the position at bind time, which is the value reported on tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = null;
        if (type == 1) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cs_item_decoration, viewGroup, false);
        } else if (type == 0) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cs_item_styler, viewGroup, false);
        } else if (type == 2) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cs_item_artpics, viewGroup, false);
        } else {
            // Empty placeholder for ad rows, and for any type outside 0 to 2.
            view = new View(viewGroup.getContext());
        }
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Looks up each child by id. For the placeholder view these fields stay null, and
     * onBindViewHolder never reads them for ad rows.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_number;
        public TextView txt_content;
        public ImageView btn_copy;
        public ImageView btn_whats;
        public ImageButton btn_share;
        View itemView;

        public ViewHolder(View view) {
            super(view);
            this.txt_number = (TextView) view.findViewById(R.id.txt_number);
            this.txt_content = (TextView) view.findViewById(R.id.txt_content);
            this.btn_copy = (ImageView) view.findViewById(R.id.btn_copy);
            this.btn_whats = (ImageView) view.findViewById(R.id.btn_whats);
            this.btn_share = (ImageButton) view.findViewById(R.id.btn_share);
            this.itemView = view;
        }

    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Keeps the given reference and does not notify the RecyclerView, so the caller must trigger a
     * refresh.
     */
    public void setItems(final ArrayList<StyleItem> items) {
        this.items = items;
    }

}
