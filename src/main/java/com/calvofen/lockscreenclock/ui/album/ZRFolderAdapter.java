/*
 * Feeds a list of album folders to an AdapterView, with an extra "all images" row at position 0 in
 * front of the real folders. Every real folder is shifted down by one, so `getCount` adds one and
 * `getItem(0)` returns null. Row 0 totals the image counts of all folders and shows the first
 * folder's cover. `selectedPosition` controls which row shows the check icon, and `setFolders` or
 * `setSelectedPosition` redraw the list.
 */
package com.calvofen.lockscreenclock.ui.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvofen.lockscreenclock.R;

import com.obtara.android.framework.util.GlideUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ZRFolderAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<AlbumFolder> folders = new ArrayList<>();

    /**
     * Indexes adapter rows, where 0 is the "all images" row, not an index into `folders`.
     */
    int selectedPosition = 0;

    public ZRFolderAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int size = context.getResources().getDimensionPixelOffset(R.dimen.mis_folder_cover_size);
    }

    /**
     * Sums image counts across folders, so folders of 3 and 5 images give 8 for row 0; an empty
     * list gives 0.
     */
    private int countAllImages() {
        int size = 0;
        if (folders != null && folders.size() > 0) {
            for (AlbumFolder folder : folders) {
                size += folder.images.size();
            }
        }

        return size;
    }

    @Override
    public int getCount() {
        return folders.size() + 1;
    }

    @Override
    public AlbumFolder getItem(int position) {
        // Position 0 has no folder behind it, and folder n sits at position n+1.
        if (position == 0) {
            return null;
        }
        return folders.get(position - 1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row inflates its layout and creates a holder, which stores itself as the view's
        // tag; a recycled row gets its holder back from that tag.
        if (view == null) {
            view = inflater.inflate(R.layout.lock_adapter_folder_item, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (null != holder) {

            if (i == 0) {
                holder.title.setText(context.getString(R.string.lock_album_all));
                holder.path.setText("/sdcard");
                holder.count.setText(String.format("%d%s", countAllImages(), context.getString(R.string.lock_album_images)));
                // With no folders, row 0 falls back to the placeholder drawable instead of loading
                // a cover.
                if (folders.size() > 0) {
                    AlbumFolder f = folders.get(0);

                    GlideUtils.loadFile(context, new File(f.cover.path), holder.thumbnail,
                            GlideUtils.options(R.drawable.lock_ic_def_photo, R.drawable.lock_ic_def_photo));
                } else {
                    holder.thumbnail.setImageResource(R.drawable.lock_ic_def_photo);
                }
            } else {
                holder.bind(getItem(i));
            }

            // The check icon is set on every bind because recycled rows keep the visibility from
            // their previous position.
            if (selectedPosition == i) {
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.INVISIBLE);
            }

        }
        return view;
    }

    /**
     * A non-empty list replaces the current one by reference, so later changes to the caller's
     * list show up here. A null or empty list clears the current list instead.
     */
    public void setFolders(List<AlbumFolder> folders) {
        if (folders != null && folders.size() > 0) {
            this.folders = folders;
        } else {
            this.folders.clear();
        }
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // Skips redrawing when the position is unchanged.
        if (this.selectedPosition == position) {
            return;
        }
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    class ViewHolder {
        ImageView thumbnail;
        TextView title;
        TextView path;
        TextView count;
        ImageView checkIcon;

        ViewHolder(View view) {
            thumbnail = view.findViewById(R.id.item_image_thumbnail);
            title = view.findViewById(R.id.item_title);
            path = view.findViewById(R.id.path);
            count = view.findViewById(R.id.item_count);
            checkIcon = view.findViewById(R.id.iv_selected);
            view.setTag(this);
        }

        void bind(AlbumFolder folder) {
            if (folder == null) {
                return;
            }

            title.setText(folder.folderName);
            path.setText(folder.folderPath);
            // A folder without an image list shows "*" in place of a number.
            List<AlbumImage> mImages = folder.images;
            if (mImages != null) {
                count.setText(String.format("%d%s", mImages.size(), context.getString(R.string.lock_album_images)));
            } else {
                count.setText("*" + context.getString(R.string.lock_album_images));
            }

            if (folder.cover != null) {

                GlideUtils.loadFile(context, new File(folder.cover.path), thumbnail,
                        GlideUtils.options(R.drawable.lock_ic_def_photo, R.drawable.lock_ic_def_photo));

            } else {
                thumbnail.setImageResource(R.drawable.lock_ic_def_photo);
            }
        }
    }
}
