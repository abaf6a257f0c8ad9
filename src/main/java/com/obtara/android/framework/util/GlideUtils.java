package com.obtara.android.framework.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.b;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.load.resource.bitmap.f_2;
import com.bumptech.glide.load.resource.bitmap.i;
import com.bumptech.glide.load.resource.bitmap.x;
import com.bumptech.glide.request.e_2;

import java.io.File;

/**
 * Static helpers that build request options and start image loads. Every load method returns
 * without loading when ActivityStateHelper.isContextValid rejects the context.
 */
public class GlideUtils {
  /**
   * Passing -1 for both ids sets no placeholder or error drawable, because createOptions applies
   * only ids above zero.
   */
  public static e_2 defaultOptions() {
    return options(-1, -1);
  }

  public static e_2 options(int placeholderResId, int errorResId) {
    return createOptions(false, placeholderResId, errorResId);
  }

  public static e_2 sizedOptions(int placeholderResId, int errorResId, int width, int height) {
    return options(placeholderResId, errorResId).R(width, height);
  }

  /**
   * There are four outcomes: transform only, transform with an x of the radius, x alone, or no
   * transform when transform is null and radius is zero or less.
   */
  private static e_2 optionsWithTransform(f_2 transform, int radius, int placeholderResId, int errorResId) {
    e_2 options = options(placeholderResId, errorResId);
    if (transform == null) {
      if (radius > 0) {
        options.c0(new x(radius));
      }
    } else {
      if (radius > 0) {
        // When both apply, they go into a single g0 call, with the transform first.
        options.g0(transform, new x(radius));
      } else {
        options.c0(transform);
      }
    }
    return options;
  }

  /**
   * fromStaticFactory chooses e_2.j0() over a new instance. Ids of zero or less are skipped, so -1
   * serves as "none" throughout this class. b0(false) and g(h.c) are applied on every path.
   */
  public static e_2 createOptions(boolean fromStaticFactory, int placeholderResId, int errorResId) {
    e_2 options;
    if (fromStaticFactory) {
      options = e_2.j0();
    } else {
      options = new e_2();
    }
    if (placeholderResId > 0) {
      options.S(placeholderResId);
    }
    if (errorResId > 0) {
      options.i(errorResId);
    }
    options.b0(false);
    options.g(h.c);
    return options;
  }

  public static e_2 roundedOptions(boolean isCircle, int radius, int placeholderResId, int errorResId) {
    // When isCircle is true, a new i becomes the transform. Otherwise only a positive radius
    // shapes the image.
    return optionsWithTransform(isCircle ? new i()
        : null, radius, placeholderResId, errorResId);
  }

  public static void loadResource(Context context, int resourceId, ImageView target) {
    if (!ActivityStateHelper.isContextValid(context) || target == null) {
      return;
    }
    b.u(context)
            .n(resourceId)
            .t0(target);
  }

  public static void loadResourceWithOptions(Context context, int resourceId, ImageView target, e_2 options) {
    if (!ActivityStateHelper.isContextValid(context) || target == null || options == null) {
      return;
    }
    b.u(context)
            .n(resourceId)
            .a(options)
            .t0(target);
  }

  /**
   * Unlike most loaders here, this one does not null-check target, but it does check options.
   */
  public static void loadResourceIntoTarget(Context context, int resourceId, e_2 options, com.bumptech.glide.request.h.a target) {
    if (!ActivityStateHelper.isContextValid(context) || options == null) {
      return;
    }
    b.u(context)
            .f()
            .x0(resourceId)
            .a(options)
            .q0(target);
  }

  /**
   * url is an int and goes to x0 in the same way resourceId does above. No options are applied.
   */
  public static void loadBitmapIntoTarget(Context context, int url, com.bumptech.glide.request.h.a target) {
    if (!ActivityStateHelper.isContextValid(context) || target == null) {
      return;
    }
    b.u(context)
            .f()
            .x0(url)
            .q0(target);
  }

  public static void loadFile(Context context, File file, ImageView target, e_2 options) {
    if (!ActivityStateHelper.isContextValid(context) || file == null || target == null || options == null) {
      return;
    }
    b.u(context)
            .m(file)
            .a(options)
            .t0(target);
  }

  public static void loadUrl(Context context, String url, ImageView target) {
    if (!ActivityStateHelper.isContextValid(context) || target == null) {
      return;
    }
    // Always uses defaultOptions, so no placeholder or error drawable is set on this request.
    b.u(context)
            .o(url)
            .a(defaultOptions())
            .t0(target);
  }

  public static void loadUrlWithOptions(Context context, String url, ImageView target, e_2 options) {
    if (!ActivityStateHelper.isContextValid(context) || target == null || options == null) {
      return;
    }
    b.u(context)
            .o(url)
            .a(options)
            .t0(target);
  }

  /**
   * Only the context is checked; url and target are passed on as given.
   */
  public static void loadUrlIntoTarget(Context context, String url, com.bumptech.glide.request.h.a target) {
    if (!ActivityStateHelper.isContextValid(context)) {
      return;
    }
    com.bumptech.glide.e_2<Bitmap> requestBuilder = b.u(context).f();
    requestBuilder.z0(url);
    requestBuilder.q0(target);
  }

  public static void loadBitmap(Context context, Bitmap bitmap, ImageView target) {
    if (!ActivityStateHelper.isContextValid(context) || target == null) {
      return;
    }
    // bitmap is not null-checked here.
    b.u(context)
            .l(bitmap)
            .t0(target);
  }

  public static void loadResourceWithPlaceholders(Context context, int resourceId, ImageView target, int placeholderResId, int errorResId) {
    if (!ActivityStateHelper.isContextValid(context) || target == null) {
      return;
    }
    // The ids are applied through createOptions and are also loaded as separate requests handed to
    // E0.
    e_2 options = createOptions(true, placeholderResId, errorResId);
    com.bumptech.glide.e_2<Drawable> requestBuilder = b.u(context)
            .n(resourceId)
            .a(options);
    requestBuilder.E0(resourcePlaceholder(context, placeholderResId, true));
    requestBuilder.E0(resourcePlaceholder(context, errorResId, true));
    requestBuilder.t0(target);
  }

  public static void loadUrlWithPlaceholders(Context context, String url, ImageView target, int placeholderResId, int errorResId) {
    if (!ActivityStateHelper.isContextValid(context) || target == null) {
      return;
    }
    e_2 options = createOptions(true, placeholderResId, errorResId);
    com.bumptech.glide.e_2<Drawable> requestBuilder = b.u(context)
            .o(url)
            .a(options);
    requestBuilder.E0(resourcePlaceholder(context, placeholderResId, true));
    requestBuilder.E0(resourcePlaceholder(context, errorResId, true));
    requestBuilder.t0(target);
  }

  public static void loadResourceRounded(Context context, int resourceId, ImageView target, boolean isCircle, int radius, int placeholderResId, int errorResId) {
    if (!ActivityStateHelper.isContextValid(context) || target == null) {
      return;
    }
    e_2 options = roundedOptions(isCircle, radius, placeholderResId, errorResId);
    com.bumptech.glide.e_2<Drawable> requestBuilder = b.u(context)
            .n(resourceId)
            .a(options);
    // The placeholder and error requests use the same isCircle and radius as the main image, so
    // all three come out the same shape.
    requestBuilder.E0(roundedPlaceholder(context, placeholderResId, isCircle, radius));
    requestBuilder.E0(roundedPlaceholder(context, errorResId, isCircle, radius));
    requestBuilder.t0(target);
  }

  public static void loadUrlRounded(Context context, String url, ImageView target, boolean isCircle, int radius, int placeholderResId, int errorResId) {
    if (!ActivityStateHelper.isContextValid(context) || target == null) {
      return;
    }
    e_2 options = roundedOptions(isCircle, radius, placeholderResId, errorResId);
    com.bumptech.glide.e_2<Drawable> requestBuilder = b.u(context)
            .o(url)
            .a(options);
    requestBuilder.E0(roundedPlaceholder(context, placeholderResId, isCircle, radius));
    requestBuilder.E0(roundedPlaceholder(context, errorResId, isCircle, radius));
    requestBuilder.t0(target);
  }

  private static com.bumptech.glide.e_2<Drawable> resourcePlaceholder(Context context, @DrawableRes int placeholderResId, boolean fromStaticFactory) {
    // The nested request uses -1 ids, so it has no placeholder or error drawable of its own.
    return b.u(context).n(placeholderResId).a(createOptions(true, -1, -1));
  }

  private static com.bumptech.glide.e_2<Drawable> roundedPlaceholder(Context context, @DrawableRes int placeholderResId, boolean isCircle, int radius) {
    // Uses -1 ids for the same reason as resourcePlaceholder, while keeping the caller's shape.
    return b.u(context).n(placeholderResId).a(roundedOptions(isCircle, radius, -1, -1));
  }

  /**
   * Starts a request with no view target through C0. Only the context is checked.
   */
  public static void preloadUrl(Context context, String url) {
    if (!ActivityStateHelper.isContextValid(context)) {
      return;
    }
    b.u(context).o(url).C0();
  }
}
