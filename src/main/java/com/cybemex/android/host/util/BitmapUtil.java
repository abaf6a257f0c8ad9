/*
 * Produces bitmaps fitted to the screen's orientation: video thumbnails through
 * MediaMetadataRetriever, and view backgrounds from a mipmap name, a disk file or a URL loaded by
 * Glide. Decoding and rotation run on the RxJava io scheduler, and results are applied on the main
 * thread. The orientation rule turns a bitmap 90° whenever its shape disagrees with the screen: a
 * wide image on a portrait screen, or a tall one on a landscape screen. loadBackground recycles
 * the view's previous bitmap background first, so any bitmap set as a background becomes this
 * class's to recycle.
 */
package com.cybemex.android.host.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cybemex.android.host.model.BackgroundModel;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.util.StatusBarUtils;

import common.logging.core.AppLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * @ClassName: BitmapUtil
 */

public class BitmapUtil {
    /**
     * 获取缩略图
     * @param filePath 使用文件绝对路径
     * @return #Bitmap
     */
    public static Bitmap getVideoThumbnail(String filePath) {
        // timeUs 1000000 asks for a frame near the one-second mark. The -1 sizes are ignored for
        // MINI_KIND.
        return createVideoThumbnail(filePath, 1000000, MediaStore.Images.Thumbnails.MINI_KIND, -1, -1);
    }

    /**
     * 获取缩略图
     * @param filePath 文件路径(不做判断，需要自行判断是否是"绝对路径")
     * @param timeUs 微秒单位，1000000 * 需要的秒数
     * @param kind 获取方式，MINI_KIND，MICRO_KIND
     * @param width 缩略图宽度
     * @param height 缩略图高度
     * @return #Bitmap
     */
    @TargetApi(14)
    public static Bitmap createVideoThumbnail(String filePath, long timeUs, int kind, int width, int height) {

        // Released in the finally block on every path, including a failed setDataSource.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            // Remote URLs go through the overload that takes request headers, given an empty map.
            // Anything else is treated as a local path.
            if (Build.VERSION.SDK_INT >= 14 && isRemoteUrl(filePath)) {
                retriever.setDataSource(filePath, new HashMap<String, String>());
            } else {
                retriever.setDataSource(filePath);
            }

            // A non-positive time lets the retriever choose its default frame.
            if (timeUs <= 0) {
                bitmap = retriever.getFrameAtTime();
            } else {
                bitmap = retriever.getFrameAtTime(timeUs);
            }

        } catch (RuntimeException ex) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
            }
        }

        // A null here covers an unreadable source, any RuntimeException swallowed above, and a
        // source with no frame.
        if (bitmap == null) return null;

        // MINI_KIND shrinks the longer side to 512 and keeps the aspect. For example, 1920x1080
        // gives scale 512/1920 ≈ 0.2667 and a 512x288 result. Frames of 512 or smaller stay as
        // they are, and any other kind is returned unscaled.
        if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {
            // Scale down the bitmap if it's too large.
            int limit = 512;
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            int max = Math.max(bitmapWidth, bitmapHeight);
            if (max > limit) {
                float scale = limit / (float) max;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmapWidth * scale), Math.round(bitmapHeight * scale), true);
            }
        } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            // MICRO_KIND defaults to 96x96. extractThumbnail scales and centre-crops to the size
            // and recycles the full frame.
            if (width <= 0) {
                width = 96;
            }
            if (height <= 0) {
                height = 96;
            }
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }

        return bitmap;
    }

    private static boolean isRemoteUrl(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        return filePath.startsWith("http://") || filePath.startsWith("https://");
    }

    /**
     * 加载bg
     */
    public static void loadBackground(final Context context, final View view, final BackgroundModel model) {
        // A one-element array, because lambdas cannot assign a captured local.
        final Bitmap[] bitmap = {null};
        // With an invalid context or a null view, nothing happens and the old background stays.
        if (ActivityStateHelper.isContextValid(context) && view != null) {
            // Recycling happens before the model is checked, so a null model or empty URL leaves
            // the view with no background.
            recycleBackground(view);
            if (model == null || TextUtils.isEmpty(model.getBackgroundUrl())) {
                return;
            }
            // isLocal is tested first, so it wins over isDiskFile when both are set. The URL is
            // then a mipmap resource name.
            if (model.isLocal()) {
                Observable.<Bitmap>create(emitter -> {
                    try {
                        // An unknown name yields resource id 0. Any exception while decoding
                        // reaches the error consumer, which only prints it.
                        int resourceId = ResourceUtil.getMipmapResourceId(context, model.getBackgroundUrl());
                        emitter.onNext(loadResourceBitmap(context, resourceId));
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    (Consumer<Bitmap>) bitmap1 -> {
                        bitmap[0] = bitmap1;
                        if (bitmap[0] != null) {
                            // This bitmap becomes the background that the next loadBackground on
                            // this view will recycle.
                            view.setBackground(new BitmapDrawable(context.getResources(), bitmap[0]));
                        } else {
                            view.setBackground(null);
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                    });
            } else if (model.isDiskFile()) {
                Observable.<Bitmap>create(emitter -> {
                    try {
                        // Here the URL is a file path, decoded and rotated by loadFileBitmap.
                        emitter.onNext(loadFileBitmap(model.getBackgroundUrl()));
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    (Consumer<Bitmap>) bitmap1 -> {
                        bitmap[0] = bitmap1;
                        if (bitmap[0] != null) {
                            view.setBackground(new BitmapDrawable(context.getResources(), bitmap[0]));
                        } else {
                            view.setBackground(null);
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                    });
            } else {
                // Glide delivers the bitmap on its own schedule. Only the orientation fix is moved
                // to the io scheduler.
                GlideUtils.loadUrlIntoTarget(context, model.getBackgroundUrl(), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Observable.<Bitmap>create(emitter -> {
                            try {
                                Bitmap fixed = fixOrientation(resource);
                                // A background may be recycled later, so it must not be the loader's own bitmap.
                                if (fixed == resource && !(view instanceof ImageView)) {
                                    // A null config falls back to ARGB_8888. The copy is
                                    // immutable, which is enough for a drawable.
                                    fixed = resource.copy(resource.getConfig() != null ? resource.getConfig() : Bitmap.Config.ARGB_8888, false);
                                }
                                emitter.onNext(fixed);
                            } catch (Exception e) {
                                emitter.onError(e);
                            }
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            (Consumer<Bitmap>) bitmap1 -> {
                                bitmap[0] = bitmap1;
                                BitmapDrawable drawable = bitmap[0] != null ? new BitmapDrawable(context.getResources(), bitmap[0]) : null;
                                // ImageViews get the bitmap as their image, not their background,
                                // so recycleBackground never touches it.
                                if (view instanceof ImageView) {
                                    ((ImageView) view).setImageDrawable(drawable);
                                } else {
                                    view.setBackground(drawable);
                                }
                            }, throwable -> {
                                throwable.printStackTrace();
                            });
                    }
                });
            }
        }
    }

    /**
     * 加载bitmap 到 imageview, 可以使用weak减少泄漏
     */
    public static void loadImageInto(Context context, String mPath, ImageView imageView) {
        // Weak references keep the pending task from holding the activity or view. By the time the
        // result arrives either may be gone, and get() then hands null to GlideUtils.loadBitmap.
        final WeakReference<Context> contextWeakReference = new WeakReference<>(context);
        final WeakReference<ImageView> weakReference = new WeakReference<>(imageView);
        if (ActivityStateHelper.isContextValid(contextWeakReference.get()) && weakReference.get() != null) {
            Observable.<Bitmap>create(emitter -> {
                try {
                    // The thumbnail is taken one second in and capped at 512 pixels on its longer
                    // side.
                    emitter.onNext(getVideoThumbnail(mPath));
                } catch (Exception e) {
                    emitter.onError(e);
                }
                emitter.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                (Consumer<Bitmap>) bitmap -> {
                    GlideUtils.loadBitmap(contextWeakReference.get(), bitmap, weakReference.get());
                }, throwable -> {
                    throwable.printStackTrace();
                });
        }
    }

    /**
     * Decodes the resource, rotates it when its shape disagrees with the screen, and recycles the
     * decoded original once a rotated copy exists. For example, on a portrait screen a 1920x1080
     * image becomes 1080x1920.
     */
    public static Bitmap loadResourceBitmap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        boolean portrait = StatusBarUtils.isPortrait();
        Bitmap newBitmap = null;
        if (!portrait && bitmap.getWidth() < bitmap.getHeight()) {
            newBitmap = rotateBitmap(bitmap, 90);
        } else if (portrait && bitmap.getWidth() > bitmap.getHeight()) {
            newBitmap = rotateBitmap(bitmap, 90);
        } else {
            newBitmap = bitmap;
        }
        // Bitmap equality is identity, so the original is recycled only when rotation produced a
        // new bitmap.
        if (!newBitmap.equals(bitmap) && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * Unlike the loaders, this never recycles its input, which stays owned by the caller. It may
     * return the very same bitmap when no rotation is needed.
     */
    public static Bitmap fixOrientation(Bitmap bitmap) {
        boolean portrait = StatusBarUtils.isPortrait();
        Bitmap newBitmap = null;
        if (!portrait && bitmap.getWidth() < bitmap.getHeight()) {
            newBitmap = rotateBitmap(bitmap, 90);
        } else if (portrait && bitmap.getWidth() > bitmap.getHeight()) {
            newBitmap = rotateBitmap(bitmap, 90);
        } else {
            newBitmap = bitmap;
        }
        return newBitmap;
    }

    /**
     * decodeFile returns null for a missing or undecodable file, and that null is passed straight
     * back.
     */
    public static Bitmap loadFileBitmap(String filePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return null;
        }
        boolean portrait = StatusBarUtils.isPortrait();
        Bitmap newBitmap = null;
        if (!portrait && bitmap.getWidth() < bitmap.getHeight()) {
            newBitmap = rotateBitmap(bitmap, 90);
        } else if (portrait && bitmap.getWidth() > bitmap.getHeight()) {
            newBitmap = rotateBitmap(bitmap, 90);
        } else {
            newBitmap = bitmap;
        }
        if (!newBitmap.equals(bitmap) && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * 回收View Background的bitmap
     */
    public static void recycleBackground(View view) {
        // Only BitmapDrawable backgrounds are recycled and cleared. Other drawables stay in place.
        // Recycling means no other view or cache may still draw this bitmap.
        if (view != null && view.getBackground() instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) view.getBackground();
            if (bitmapDrawable != null) {
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    AppLogger.tag("BitmapUtil").info("recycleBitmap:recycle success");
                } else {
                    AppLogger.tag("BitmapUtil").info("recycleBitmap:recycle failed! bitmap == null || bitmap.isRecycled()");
                }
            } else {
                AppLogger.tag("BitmapUtil").info("recycleBitmap:recycle failed! bitmapDrawable == null");
            }
            // Cleared even after a failed recycle, so the view never draws a recycled bitmap.
            view.setBackground(null);
        }
    }

    /**
     * Rotates clockwise by alpha degrees. createBitmap shifts the result into its new bounds, so a
     * 90° turn of a WxH bitmap gives HxW. Filtering smooths angles that are not multiples of 90.
     */
    public static Bitmap rotateBitmap(Bitmap origin, float alpha) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(alpha);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }
}
