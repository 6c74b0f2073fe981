package com.selrozo.wappchatstyler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One cell of a local-ads grid: the app's icon and name.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {

    public ImageView appicon;
    public TextView appname;

    public AdViewHolder(View view) {
        super(view);
        // Each lookup returns null if the cell's layout lacks that id. The casts assume these view
        // types.
        this.appicon = (ImageView) view.findViewById(R.id.appicon);
        this.appname = (TextView) view.findViewById(R.id.appname);
    }
}
