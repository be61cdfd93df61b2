/*
 * Backs a RecyclerView with a list of drawable resource ids. It inflates item_image for each row
 * and sets the row's image to the id at that position.
 */
package com.dallera.step_by_step_makeup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/** Shows one drawable a row, in the order of the list. */
public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<Integer> imgList = new ArrayList<>();

    public ImageListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself and does not notify the RecyclerView of the change.
     */
    public void setImgList(List<Integer> imgList) {
        this.imgList = imgList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass. The item layout's root must
        // be an ImageView, because onBindViewHolder casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_image, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(imgList.get(position));
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }
}
