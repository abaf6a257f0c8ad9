/*
 * Lets the user pick an image from the device, crop it to the screen's shape and apply it as the
 * app background. `start` packs the picker options into an Intent, and `init` reads them back and
 * hosts `ZRFragmentMultiImageSelector` with the same options. The fragment's select and unselect
 * callbacks edit `selectedImages` and enable or disable the title-bar button. That button asks for
 * storage permission, then crops the first selected image with UCrop. `onActivityResult` receives
 * the cropped file, saves it through `BackgroundManager` and opens `MainActivity`. The camera and
 * single-image callbacks instead return the list as "select_result" and finish.
 */
package com.calvofen.lockscreenclock.ui.album;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.cybemex.android.host.analytics.Statistics;
import com.cybemex.android.host.model.BackgroundModel;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.MainActivity;
import com.calvofen.lockscreenclock.event.BackgroundUpdateEvent;
import com.calvofen.lockscreenclock.manager.BackgroundManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.util.FileUtils;
import com.obtara.android.framework.util.ToastUtils;
import com.obtara.android.framework.activity.CustomToolBarActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ZRActivityMultiImageSelector extends CustomToolBarActivity implements ZRFragmentMultiImageSelector.OnImageSelectListener {

    private int maxSelectCount;
    private int selectCountMode;
    private boolean showCamera;

    /**
     * Starts empty rather than null so the callbacks can add to it before or without any default
     * list; `parseBundle` may replace it with the caller's list.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.lock_activity_base;
    }

    /**
     * Locks the crop frame to the screen's width-to-height ratio, so a 1080×1920 screen gives a
     * 9:16 frame; zero grid rows and columns draw no grid lines over the image.
     */
    private UCrop applyCropOptions(UCrop uCrop) {
        final UCrop.Options options = new UCrop.Options();

        options.setHideBottomControls(true);

        options.withAspectRatio(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight());
        options.setCropGridColumnCount(0);
        options.setCropGridRowCount(0);
        options.setStatusBarColor(getResources().getColor(R.color.lock_black));

        return uCrop.withOptions(options);
    }

    /**
     * Shows UCrop's error message, or a fixed error text when UCrop gives no Throwable.
     */
    private void handleCropError(Intent result) {
        final Throwable cropError = UCrop.getError(result);
        ToastUtils.showToast(mContext, cropError != null ? cropError.getMessage() : "图片错误");
    }

    /**
     * Only a "file" scheme URI is accepted, because its path is stored directly as a disk-file
     * background; any other output, or none, just shows an error toast.
     */
    private void handleCropResult(Intent result) {

        final Uri resultUri = UCrop.getOutput(result);

        if (resultUri != null && resultUri.getScheme().equals("file")) {

            String path = resultUri.getPath();
            BackgroundModel backgroundModel = new BackgroundModel();
            backgroundModel.setDiskFile(true);
            backgroundModel.setBackgroundUrl(path);

            applyBackground(backgroundModel);
        } else {
            ToastUtils.showToast(mContext, "图片错误");
        }
    }

    /*
    设置背景
     */
    private void applyBackground(BackgroundModel backgroundModel) {
        BackgroundManager.getInstance().updateBackground(backgroundModel);
        EventBusUtils.postSticky(new BackgroundUpdateEvent());

        ToastUtils.showToast(mContext, "更换成功");
        MainActivity.startActivity(this);
    }

    private boolean hasSelectedImages() {
        return null != selectedImages && selectedImages.size() > 0;
    }

    /**
     * Does nothing when the activity is no longer valid. The default list goes into the Intent
     * only when it has entries, so `parseBundle` keeps its empty list otherwise. The caller
     * receives the result under request code 111.
     */
    public static void start(FragmentActivity activity, boolean showCamera,
                              int selectCountMode, int maxSelectCount, ArrayList<String> defaultList) {
        if (!ActivityStateHelper.isContextValid(activity)) {
            return;
        }
        Intent intent = new Intent(activity, ZRActivityMultiImageSelector.class);
        intent.putExtra("show_camera", showCamera);
        intent.putExtra("max_select_count", maxSelectCount);
        intent.putExtra("select_count_mode", selectCountMode);
        if (defaultList != null && defaultList.size() > 0) {
            intent.putExtra("default_list", defaultList);
        }
        activity.startActivityForResult(intent, 111);
    }

    /**
     * The crop is written to a new temporary JPEG in the app cache directory. If the temp file
     * cannot be created, `toUri` stays null and the user sees an error toast instead of the crop
     * screen.
     */
    private void cropImage(@NonNull String path) {

        Uri sourceUri = null;
        Uri toUri = null;

        try {
            File file = new File(path);
            sourceUri = Uri.fromFile(file);

            File tF = File.createTempFile("IMG_", ".jpg", FileUtils.getCacheDirectory(mContext));

            if (null != tF && tF.exists()) {
                toUri = Uri.fromFile(tF);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        if (null != sourceUri && null != toUri) {
            UCrop uCrop = UCrop.of(sourceUri, toUri);
            uCrop = applyCropOptions(uCrop);
            uCrop.start(this);

        } else {
            Toast.makeText(mContext, "图片错误", Toast.LENGTH_SHORT).show();
        }

    }

    private void updateRightButton() {
        setTitleBarRightEnable(hasSelectedImages());
    }

    /**
     * Hands the parsed options and current selection to the fragment, so `parseBundle` must
     * already have run.
     */
    private void initView() {
        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count", maxSelectCount);
        bundle.putInt("select_count_mode", selectCountMode);
        bundle.putBoolean("show_camera", showCamera);
        bundle.putStringArrayList("default_result",
                selectedImages);
        ZRFragmentMultiImageSelector fragmentMultiImageSelector = ZRFragmentMultiImageSelector.newInstance(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, fragmentMultiImageSelector)
                .commitAllowingStateLoss();
    }

    /**
     * Missing extras fall back to 9 images, mode 1 and camera shown. The default list is adopted
     * only in mode 1.
     */
    private void parseBundle() {
        Intent intent = getIntent();
        if (null != intent) {
            maxSelectCount = intent.getIntExtra("max_select_count", 9);
            selectCountMode = intent.getIntExtra("select_count_mode",
                    1);
            showCamera = intent.getBooleanExtra("show_camera", true);
            if (selectCountMode == 1 && intent.hasExtra("default_list")) {
                selectedImages = intent.getStringArrayListExtra("default_list");
            }
        }
    }

    @Override
    public void onCameraPhotoTaken(File cameraPhotoFile) {
        if (cameraPhotoFile == null) {
            return;
        }

        //发广播更新相册
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cameraPhotoFile)));

        Intent data = new Intent();
        selectedImages.add(cameraPhotoFile.getAbsolutePath());
        data.putStringArrayListExtra("select_result", selectedImages);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("请选择1张图片");

        // The button is created while the list is still empty, so it starts disabled;
        // `updateRightButton` after `parseBundle` enables it if a default list was supplied.
        setTitleBarRightImageAndListener(0, "下一步", hasSelectedImages(), v -> {
            Statistics.safeOnEvent(mContext, "click_bjzdy_xiayibu");


            if (selectedImages != null && selectedImages.size() > 0) {
                new RxPermissions(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                // Only the first selected path is cropped, whatever the list size.
                                cropImage(selectedImages.get(0));
                            } else {
                                ToastUtils.showToast(mContext, "需要相应的权限");
                            }
                        }, Throwable::printStackTrace);
            }
        });

        parseBundle();
        updateRightButton();

        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only `UCrop.REQUEST_CROP` is handled on success. Any other request code falls through to
        // the superclass call below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP:
                    Statistics.safeOnEvent(mContext, "click_bjzdy_wancheng");
                    handleCropResult(data);
                    break;
                default:

                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            this.handleCropError(data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onHomePressed() {
        // Sets the canceled result so the caller's result handler does not see a leftover result.
        setResult(Activity.RESULT_CANCELED);
        super.onHomePressed();
    }

    @Override
    public void onImageSelected(String path) {
        // The contains check keeps a path from being listed twice if the fragment reports it
        // again.
        if (!selectedImages.contains(path)) {
            selectedImages.add(path);
        }

        if (selectedImages.size() > 0) {
            updateRightButton();
        }
    }

    @Override
    public void onSingleImageSelected(String path) {
        Intent data = new Intent();
        // Unlike `onImageSelected`, this adds the path without checking for duplicates before
        // returning the list.
        selectedImages.add(path);
        data.putStringArrayListExtra("select_result", selectedImages);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onImageUnselected(String path) {
        if (selectedImages.contains(path)) {
            selectedImages.remove(path);
        }

        updateRightButton();
    }

    /*
    返回键 是否可以返回
     */
    @Override
    protected boolean canBack() {
        return true;
    }
}
