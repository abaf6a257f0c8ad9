/*
 * Backs an image grid with an optional leading header cell. When the header is on, positions map
 * to the images list shifted by one, and each image cell is bound through a ViewHolder kept in its
 * view's tag. The selection is a separate list of the same AlbumImage objects, matched by
 * AlbumImage's case-insensitive path equality. Changes to the images, the selection or the header
 * call notifyDataSetChanged so that visible cells rebind their checkbox and mask.
 */
package com.calvofen.lockscreenclock.ui.album;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.util.GlideUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地图库图片列表Adapter
 */
public class AlbumAdapter extends BaseAdapter {

    private boolean             headerEnabled    = true;
    private boolean             checkboxEnabled  = true;
    private List<AlbumImage>    images           = new ArrayList<>();
    private List<AlbumImage>    selectedImages   = new ArrayList<>();
    private LayoutInflater      inflater;
    private Context                 context;
    /**
     * Side of each square thumbnail in pixels, fixed once from the screen width.
     */
    final int itemWidth;

    public AlbumAdapter(Context context, boolean headerEnabled, int tableRow) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.headerEnabled = headerEnabled;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point displaySize = new Point();
            windowManager.getDefaultDisplay().getSize(displaySize);
            width = displaySize.x;
        } else {
            width = windowManager.getDefaultDisplay().getWidth();
        }
        // Integer division splits the display width among the columns, e.g. 1080 px over tableRow
        // 4 gives 270; tableRow must be non-zero or this throws ArithmeticException.
        itemWidth = width / tableRow;
    }


    /**
     * Linear, case-insensitive scan that returns the first matching image, or null when nothing
     * matches or the list is empty.
     */
    private AlbumImage findImageByPath(String path) {
        if (images != null && images.size() > 0) {
            for (AlbumImage image : images) {
                if (image.path.equalsIgnoreCase(path)) {
                    return image;
                }
            }
        }
        return null;
    }

    @Override
    public AlbumImage getItem(int position) {
        // With the header on, position 0 yields null and image n sits at position n+1; e.g. with
        // three images the count is 4 and position 2 returns images.get(1).
        if(headerEnabled) {
            if(position == 0) {
                return null;
            } else {
                return images.get(position - 1);
            }
        } else {
            return images.get(position);
        }
    }

    public boolean isHeaderShown() {
        return headerEnabled;
    }

    public void toggleSelection(AlbumImage image) {
        // contains and remove use AlbumImage.equals, so a path differing only in case counts as
        // already selected.
        if (selectedImages.contains(image)) {
            selectedImages.remove(image);
        } else {
            selectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep header and image cells in separate recycle pools, so an image cell's
        // convertView is an image layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if(headerEnabled && position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getCount() {
        return headerEnabled ? images.size() + 1 : images.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        ImageView imageView;
        ImageView checkBox;
        View maskView;

        ViewHolder(View root) {
            imageView = root.findViewById(R.id.image);
            checkBox = root.findViewById(R.id.album_item_checked);
            maskView = root.findViewById(R.id.mask);
            root.setTag(this);
        }

        void bind(AlbumImage image) {
            if (image == null) {
                return;
            }
            // While selection is shown, the mask follows the checkbox: visible for selected
            // images, gone otherwise.
            if (checkboxEnabled) {
                checkBox.setVisibility(View.VISIBLE);
                if (selectedImages.contains(image)) {
                    checkBox.setSelected(true);
                    maskView.setVisibility(View.VISIBLE);
                } else {
                    checkBox.setSelected(false);
                    maskView.setVisibility(View.GONE);
                }
            } else {
                checkBox.setVisibility(View.GONE);
            }

            File imgFile = new File(image.path);
            // A file missing from disk gets the default image directly; existing files load
            // through GlideUtils at itemWidth by itemWidth.
            if (imgFile.exists()) {
                GlideUtils.loadFile(context, imgFile, imageView,
                    GlideUtils.sizedOptions(R.mipmap.ic_album_default_image,
                        R.mipmap.ic_album_default_image, itemWidth, itemWidth));
            } else {
                imageView.setImageResource(R.mipmap.ic_album_default_image);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(isHeaderShown() && position == 0) {
            return inflater.inflate(R.layout.lock_list_item_camera, parent, false);
        } else {
            ViewHolder vh;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.lock_list_item_image, parent, false);
                vh = new ViewHolder(convertView);
            } else {
                // Recycled cells carry their holder in the tag, which the ViewHolder constructor
                // sets.
                vh = (ViewHolder) convertView.getTag();
            }
            if (vh != null) vh.bind(getItem(position));
            return convertView;
        }
    }

    public void setImages(List<AlbumImage> album) {
        // Replacing the images always drops the selection. A non-empty album is held by reference,
        // so the caller's later edits show here; null or empty clears whatever list is currently
        // held.
        selectedImages.clear();
        if (album != null && album.size() > 0) {
            this.images = album;
        } else {
            images.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Call after setImages, which clears the selection. This adds to the current selection, skips
     * paths with no matching image, and refreshes only if something ends up selected.
     */
    public void setSelectedPaths(ArrayList<String> paths) {
        for (String path : paths) {
            AlbumImage image = findImageByPath(path);
            if (image != null) {
                selectedImages.add(image);
            }
        }
        if (selectedImages.size() > 0) {
            notifyDataSetChanged();
        }
    }

    public void setHeaderEnabled(boolean headerEnabled) {
        // A real change shifts every image position by one, hence the refresh.
        if(this.headerEnabled == headerEnabled){
            return;
        }
        this.headerEnabled = headerEnabled;
        notifyDataSetChanged();
    }

    /**
     * No refresh here; the change shows on the next bind.
     */
    public void setCheckboxEnabled(boolean checkboxEnabled) {
        this.checkboxEnabled = checkboxEnabled;
    }
}
