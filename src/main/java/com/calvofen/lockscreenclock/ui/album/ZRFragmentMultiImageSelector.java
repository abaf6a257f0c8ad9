/*
 * Shows device images in a three-column grid, lets the user pick one or several, and reports each
 * pick, unpick and camera shot to a host activity that implements OnImageSelectListener. Setup
 * reads the arguments and builds the image and folder adapters, then loadImages scans MediaStore
 * on a worker thread and posts images grouped by directory back to the main thread. resultList is
 * the record of chosen paths: selectImage edits it, and the grid is re-synced from it whenever the
 * shown list changes. The camera cell writes into a temp file shared through FileProvider and
 * hands it over in onActivityResult.
 */
package com.calvofen.lockscreenclock.ui.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.util.FileUtils;
import com.obtara.android.framework.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册图片网格：按文件夹浏览 MediaStore 里的图片，单选/多选，可选拍照入口（网格第一格）。
 * 参数：max_select_count、select_count_mode（0 单选，1 多选）、show_camera、default_result。
 */
public class ZRFragmentMultiImageSelector extends Fragment {

    /**
     * Implemented by the host activity. Single mode calls only onSingleImageSelected, multi mode
     * calls onImageSelected and onImageUnselected, and onCameraPhotoTaken fires in either mode.
     */
    public interface OnImageSelectListener {
        void onSingleImageSelected(String path);

        void onImageSelected(String path);

        void onImageUnselected(String path);

        void onCameraPhotoTaken(File cameraPhotoFile);
    }

    private static final int MODE_SINGLE = 0;
    /**
     * Matched in onActivityResult; results with any other request code are ignored.
     */
    private static final int REQUEST_CAMERA = 100;

    /**
     * Caps resultList in multi mode only.
     */
    private int maxSelectCount;
    private int selectCountMode;
    private boolean showCamera;
    /**
     * Paths chosen so far, in pick order; seeded from default_result in multi mode only and never
     * changed in single mode.
     */
    private ArrayList<String> resultList = new ArrayList<>();

    private AlbumAdapter imageAdapter;
    private ZRFolderAdapter folderAdapter;
    private List<AlbumFolder> folders = new ArrayList<>();
    /**
     * Full scan result, kept so the all-images choice can restore the grid after a folder was
     * shown.
     */
    private List<AlbumImage> allImages = new ArrayList<>();
    private ListPopupWindow folderPopup;
    private TextView categoryText;
    /**
     * Temp file of the pending capture; set by openCamera and cleared once the result arrives.
     */
    private File cameraFile;
    /**
     * Stays null when the host does not implement the interface, and selectImage then ignores
     * taps.
     */
    private OnImageSelectListener listener;

    public static ZRFragmentMultiImageSelector newInstance(Bundle bundle) {
        ZRFragmentMultiImageSelector fragment = new ZRFragmentMultiImageSelector();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnImageSelectListener) {
            listener = (OnImageSelectListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lock_fragment_multi_image, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments fall back to an empty Bundle, so every default below applies: up to 9
        // images, multi mode, camera shown.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        maxSelectCount = args.getInt("max_select_count", 9);
        selectCountMode = args.getInt("select_count_mode", 1);
        showCamera = args.getBoolean("show_camera", true);
        ArrayList<String> defaults = args.getStringArrayList("default_result");
        // In single mode the defaults are dropped, since each tap reports at once and nothing
        // stays selected.
        if (selectCountMode != MODE_SINGLE && defaults != null) {
            resultList = new ArrayList<>(defaults);
        }

        // With showCamera the adapter adds a header cell at position 0.
        imageAdapter = new AlbumAdapter(getContext(), showCamera, 3);
        imageAdapter.setCheckboxEnabled(selectCountMode != MODE_SINGLE);
        GridView grid = view.findViewById(R.id.grid);
        grid.setAdapter(imageAdapter);
        grid.setOnItemClickListener((parent, v, position, id) -> {
            // Position 0 is the camera cell only while the adapter shows its header; otherwise it
            // is the first image.
            if (imageAdapter.isHeaderShown() && position == 0) {
                openCamera();
            } else {
                selectImage(imageAdapter.getItem(position));
            }
        });

        folderAdapter = new ZRFolderAdapter(getContext());
        categoryText = view.findViewById(R.id.category_btn);
        categoryText.setText(R.string.lock_album_all);
        categoryText.setOnClickListener(v -> showFolders(v));

        // Started after both adapters exist, because the posted result writes into them.
        loadImages();
    }

    private void showFolders(View anchor) {
        // The popup is built on first use and reused; its click handler reads the fields at click
        // time, so it sees the latest scan.
        if (folderPopup == null) {
            folderPopup = new ListPopupWindow(getContext());
            folderPopup.setAdapter(folderAdapter);
            folderPopup.setAnchorView(anchor);
            folderPopup.setModal(true);
            folderPopup.setOnItemClickListener((parent, view, position, id) -> {
                folderAdapter.setSelectedPosition(position);
                AlbumFolder folder = folderAdapter.getItem(position);
                // A null item is handled as the all-images choice; only that view gets the camera
                // header back, and only if show_camera allowed it.
                if (folder == null) {
                    imageAdapter.setImages(new ArrayList<>(allImages));
                    imageAdapter.setHeaderEnabled(showCamera);
                    categoryText.setText(R.string.lock_album_all);
                } else {
                    // The copy keeps the adapter's list separate from the folder's own list.
                    imageAdapter.setImages(new ArrayList<>(folder.images));
                    imageAdapter.setHeaderEnabled(false);
                    categoryText.setText(folder.folderName);
                }
                // Reapplied after each switch so the checks in the new list match resultList.
                imageAdapter.setSelectedPaths(resultList);
                folderPopup.dismiss();
            });
        }
        folderPopup.show();
    }

    private void selectImage(AlbumImage image) {
        if (image == null || listener == null) {
            return;
        }
        // Single mode reports and returns without touching resultList or the checkboxes.
        if (selectCountMode == MODE_SINGLE) {
            listener.onSingleImageSelected(image.path);
            return;
        }
        if (resultList.contains(image.path)) {
            resultList.remove(image.path);
            listener.onImageUnselected(image.path);
        } else {
            // Adding past the cap is refused: with a maximum of 9 and 9 chosen, a tenth tap shows
            // the toast and leaves list and grid unchanged; unselecting is always allowed.
            if (resultList.size() >= maxSelectCount) {
                ToastUtils.showToast(getContext(), "最多选择" + maxSelectCount + "张图片");
                return;
            }
            resultList.add(image.path);
            listener.onImageSelected(image.path);
        }
        // Runs only after the list changed, so the grid check follows resultList.
        imageAdapter.toggleSelection(image);
    }

    private void openCamera() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        try {
            // A unique IMG_*.jpg in the app cache directory, which the camera app writes the photo
            // into.
            cameraFile = File.createTempFile("IMG_", ".jpg", FileUtils.getCacheDirectory(context));
        } catch (Exception e) {
            ToastUtils.showToast(context, "图片错误");
            return;
        }
        // The content URI lets the camera app write a file it could not reach by path; the
        // authority is the package name plus .fileprovider.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Checked first because starting an intent that no app handles throws
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            ToastUtils.showToast(context, "没有可用的相机");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // Only a successful capture is handed over, and the listener then has the file; on cancel,
        // failure or no listener the temp file is deleted.
        if (resultCode == Activity.RESULT_OK && cameraFile != null && listener != null) {
            listener.onCameraPhotoTaken(cameraFile);
        } else if (cameraFile != null) {
            cameraFile.delete();
        }
        // Cleared so a later result cannot reuse a file already handed over or deleted.
        cameraFile = null;
    }

    /**
     * 在后台线程查询 MediaStore，按所在目录分组，新的在前。
     */
    private void loadImages() {
        // The application context keeps the worker thread from holding the activity; getContext()
        // is non-null here because this runs from onViewCreated.
        final Context context = getContext().getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final List<AlbumImage> images = new ArrayList<>();
            final List<AlbumFolder> found = new ArrayList<>();
            // Column 0 is the file path and column 1 the time added.
            String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
            // Rows of size 0 are left out, and rows come newest first; try-with-resources closes
            // the cursor.
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, MediaStore.Images.Media.SIZE + ">0", null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows with no path, or whose file no longer exists, are skipped.
                    if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                        continue;
                    }
                    File folderFile = new File(path).getParentFile();
                    // Every image joins the flat list, even one without a parent directory, whose
                    // folder name is then empty.
                    AlbumImage image = new AlbumImage(path, folderFile != null ? folderFile.getName() : "", cursor.getLong(1));
                    images.add(image);
                    if (folderFile == null) {
                        continue;
                    }
                    // A probe holding only the path is passed to indexOf; if it matches an earlier
                    // group the image joins that group, otherwise the probe is filled in and
                    // becomes a new group.
                    AlbumFolder folder = new AlbumFolder();
                    folder.folderPath = folderFile.getAbsolutePath();
                    int index = found.indexOf(folder);
                    if (index >= 0) {
                        found.get(index).images.add(image);
                    } else {
                        folder.folderName = folderFile.getName();
                        // Rows arrive newest first, so the first image met in a directory is its
                        // newest and becomes the cover.
                        folder.cover = image;
                        folder.images = new ArrayList<>();
                        folder.images.add(image);
                        found.add(folder);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // After a failure the images found so far are still posted below.
                handler.post(() -> ToastUtils.showToast(context, "读取相册失败"));
            }
            handler.post(() -> {
                // The fragment may have been detached during the scan; the results are then
                // dropped instead of reaching its views.
                if (!isAdded()) {
                    return;
                }
                allImages = images;
                folders = found;
                imageAdapter.setImages(new ArrayList<>(images));
                // Restores the checks of already chosen paths, such as those from default_result.
                imageAdapter.setSelectedPaths(resultList);
                folderAdapter.setFolders(folders);
            });
        }).start();
    }
}
