/*
 * Gives a RecyclerView one shared click listener and reports each tap with the row's adapter
 * position. The constructor hooks child attachment, so each row view gets the listener whenever it
 * is attached, including after recycling. A tap then resolves the position at that moment and
 * forwards it to the listener set through setOnItemClickListener.
 */
package com.selrozo.wappchatstyler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps on the rows of a RecyclerView with the row's adapter position.
 */
public class RecyclerClickSupport {

    private final RecyclerView recyclerView;
    private OnItemClickListener listener;

    private final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position is looked up at tap time, so a row that has moved still reports its
            // current adapter index.
            int position = recyclerView.getChildAdapterPosition(v);
            // NO_POSITION happens while a row is being removed or before layout settles. Those
            // taps are dropped, as are all taps while no listener is set.
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClicked(recyclerView, position, v);
            }
        }
    };

    private RecyclerClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Installing the listener on attach covers rows created later and rows rebound after
        // recycling. It also replaces any click listener the adapter set on a row view.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(onClick);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Each call adds another attach listener, so this should be called once per RecyclerView.
     */
    public static RecyclerClickSupport attachTo(RecyclerView recyclerView) {
        return new RecyclerClickSupport(recyclerView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
