/*
 * Wraps Glide image loading in static calls that load a resource id, URL, file or bitmap into an
 * ImageView or a bitmap Target. Each load first asks ActivityStateHelper.isContextValid and
 * returns silently when it refuses the context or when a required argument is null. createOptions
 * is the base that every other option helper builds on, so requests that take options share its
 * memory and disk cache settings; roundedOptions and optionsWithTransform add circle or corner
 * transforms on top. The placeholder variants pair the main request with separate Glide requests
 * for the placeholder and error images.
 */
package com.obtara.android.framework.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class GlideUtils {
  public static RequestOptions defaultOptions() {
    // Passing -1 for both ids means no placeholder and no error drawable, because createOptions
    // skips ids of zero or less.
    return options(-1, -1);
  }

  public static RequestOptions options(int placeholderResId, int errorResId) {
    return createOptions(false, placeholderResId, errorResId);
  }

  public static RequestOptions sizedOptions(int placeholderResId, int errorResId, int width, int height) {
    // Glide decodes to width by height, for example 200 by 100 pixels, instead of to the size of
    // the target view.
    return options(placeholderResId, errorResId).override(width, height);
  }

  /**
   * There are four outcomes: transform only, transform with RoundedCorners of the radius, RoundedCorners alone, or no
   * transform when transform is null and radius is zero or less.
   */
  private static RequestOptions optionsWithTransform(BitmapTransformation transform, int radius, int placeholderResId, int errorResId) {
    RequestOptions options = options(placeholderResId, errorResId);
    if (transform == null) {
      if (radius > 0) {
        options.transform(new RoundedCorners(radius));
      }
    } else {
      if (radius > 0) {
        // When both apply, they go into a single transform call, with the transform first.
        options.transform(transform, new RoundedCorners(radius));
      } else {
        options.transform(transform);
      }
    }
    return options;
  }

  /**
   * fromStaticFactory chooses RequestOptions.noTransformation() over a new instance. Ids of zero or less are skipped, so -1
   * serves as "none" throughout this class. skipMemoryCache(false) and diskCacheStrategy(DATA) are applied on every path.
   */
  public static RequestOptions createOptions(boolean fromStaticFactory, int placeholderResId, int errorResId) {
    RequestOptions options;
    if (fromStaticFactory) {
      options = RequestOptions.noTransformation();
    } else {
      options = new RequestOptions();
    }
    if (placeholderResId > 0) {
      options = options.placeholder(placeholderResId);
    }
    if (errorResId > 0) {
      options = options.error(errorResId);
    }
    // DATA caches the fetched source data on disk rather than the transformed result, so one
    // cached download can be decoded again for each size or transform that asks for it.
    options = options.skipMemoryCache(false);
    options = options.diskCacheStrategy(DiskCacheStrategy.DATA);
    return options;
  }

  /**
   * With isCircle the image is circle-cropped and, when radius is above zero, also rounded;
   * without it only RoundedCorners(radius) applies. So (false, 8) gives 8 px corners and (false,
   * 0) gives no transform at all.
   */
  public static RequestOptions roundedOptions(boolean isCircle, int radius, int placeholderResId, int errorResId) {
    return optionsWithTransform(isCircle ? new CircleCrop()
        : null, radius, placeholderResId, errorResId);
  }

  public static void loadResource(Context context, int resourceId, ImageView target) {
    // No options are applied here, so the cache settings from createOptions don't take part;
    // Glide's own defaults hold.
    if (!ActivityStateHelper.isContextValid(context) || target == null) {
      return;
    }
    Glide.with(context)
            .load(resourceId)
            .into(target);
  }

  public static void loadResourceWithOptions(Context context, int resourceId, ImageView target, RequestOptions options) {
    if (!ActivityStateHelper.isContextValid(context) || target == null || options == null) {
      return;
    }
    Glide.with(context)
            .load(resourceId)
            .apply(options)
            .into(target);
  }

  public static void loadResourceIntoTarget(Context context, int resourceId, RequestOptions options, Target<Bitmap> target) {
    // Only the context and options are checked; target is handed to into as given.
    if (!ActivityStateHelper.isContextValid(context) || options == null) {
      return;
    }
    Glide.with(context)
            .asBitmap()
            .load(resourceId)
            .apply(options)
            .into(target);
  }

  /**
   * url is an int and goes to load in the same way resourceId does above. No options are applied.
   */
  public static void loadBitmapIntoTarget(Context context, int url, Target<Bitmap> target) {
    if (!ActivityStateHelper.isContextValid(context) || target == null) {
      return;
    }
    Glide.with(context)
            .asBitmap()
            .load(url)
            .into(target);
  }

  public static void loadFile(Context context, File file, ImageView target, RequestOptions options) {
    // File, view and options must all be non-null; unlike loadUrl there is no fallback to
    // defaultOptions.
    if (!ActivityStateHelper.isContextValid(context) || file == null || target == null || options == null) {
      return;
    }
    Glide.with(context)
            .load(file)
            .apply(options)
            .into(target);
  }

  public static void loadUrl(Context context, String url, ImageView target) {
    if (!ActivityStateHelper.isContextValid(context) || target == null) {
      return;
    }
    // defaultOptions supplies the shared cache settings with no placeholder or error image; url
    // itself isn't checked, so null or an empty string still goes to Glide.
    Glide.with(context)
            .load(url)
            .apply(defaultOptions())
            .into(target);
  }

  public static void loadUrlWithOptions(Context context, String url, ImageView target, RequestOptions options) {
    if (!ActivityStateHelper.isContextValid(context) || target == null || options == null) {
      return;
    }
    Glide.with(context)
            .load(url)
            .apply(options)
            .into(target);
  }

  public static void loadUrlIntoTarget(Context context, String url, Target<Bitmap> target) {
    if (!ActivityStateHelper.isContextValid(context)) {
      return;
    }
    // asBitmap makes the target receive a decoded Bitmap; neither url nor target is checked before
    // the request starts.
    RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
    requestBuilder.load(url);
    requestBuilder.into(target);
  }

  public static void loadBitmap(Context context, Bitmap bitmap, ImageView target) {
    if (!ActivityStateHelper.isContextValid(context) || target == null) {
      return;
    }
    // The bitmap is loaded with no options, so no placeholder, transform or cache settings from
    // this class apply.
    Glide.with(context)
            .load(bitmap)
            .into(target);
  }

  public static void loadResourceWithPlaceholders(Context context, int resourceId, ImageView target, int placeholderResId, int errorResId) {
    if (!ActivityStateHelper.isContextValid(context) || target == null) {
      return;
    }
    // The ids are applied through createOptions and are also loaded as separate requests handed to
    // thumbnail and error.
    RequestOptions options = createOptions(true, placeholderResId, errorResId);
    RequestBuilder<Drawable> requestBuilder = Glide.with(context)
            .load(resourceId)
            .apply(options);
    // thumbnail shows the placeholder id as its own request while the main image loads, and error
    // switches to a full request for the error id if the main load fails. Both of these requests
    // use noTransformation with no ids of their own, so they carry no further placeholders.
    requestBuilder.thumbnail(resourcePlaceholder(context, placeholderResId, true));
    requestBuilder.error(resourcePlaceholder(context, errorResId, true));
    requestBuilder.into(target);
  }

  public static void loadUrlWithPlaceholders(Context context, String url, ImageView target, int placeholderResId, int errorResId) {
    if (!ActivityStateHelper.isContextValid(context) || target == null) {
      return;
    }
    // Same flow as loadResourceWithPlaceholders, with a URL as the main model.
    RequestOptions options = createOptions(true, placeholderResId, errorResId);
    RequestBuilder<Drawable> requestBuilder = Glide.with(context)
            .load(url)
            .apply(options);
    requestBuilder.thumbnail(resourcePlaceholder(context, placeholderResId, true));
    requestBuilder.error(resourcePlaceholder(context, errorResId, true));
    requestBuilder.into(target);
  }

  public static void loadResourceRounded(Context context, int resourceId, ImageView target, boolean isCircle, int radius, int placeholderResId, int errorResId) {
    if (!ActivityStateHelper.isContextValid(context) || target == null) {
      return;
    }
    RequestOptions options = roundedOptions(isCircle, radius, placeholderResId, errorResId);
    RequestBuilder<Drawable> requestBuilder = Glide.with(context)
            .load(resourceId)
            .apply(options);
    // roundedPlaceholder gives the placeholder and error images the same isCircle and radius as
    // the main image, so all three show the same shape.
    requestBuilder.thumbnail(roundedPlaceholder(context, placeholderResId, isCircle, radius));
    requestBuilder.error(roundedPlaceholder(context, errorResId, isCircle, radius));
    requestBuilder.into(target);
  }

  public static void loadUrlRounded(Context context, String url, ImageView target, boolean isCircle, int radius, int placeholderResId, int errorResId) {
    if (!ActivityStateHelper.isContextValid(context) || target == null) {
      return;
    }
    RequestOptions options = roundedOptions(isCircle, radius, placeholderResId, errorResId);
    RequestBuilder<Drawable> requestBuilder = Glide.with(context)
            .load(url)
            .apply(options);
    requestBuilder.thumbnail(roundedPlaceholder(context, placeholderResId, isCircle, radius));
    requestBuilder.error(roundedPlaceholder(context, errorResId, isCircle, radius));
    requestBuilder.into(target);
  }

  private static RequestBuilder<Drawable> resourcePlaceholder(Context context, @DrawableRes int placeholderResId, boolean fromStaticFactory) {
    // Builds a separate request for a drawable id with noTransformation and no placeholder or
    // error of its own, for use as a thumbnail or error request.
    return Glide.with(context).load(placeholderResId).apply(createOptions(true, -1, -1));
  }

  private static RequestBuilder<Drawable> roundedPlaceholder(Context context, @DrawableRes int placeholderResId, boolean isCircle, int radius) {
    // Like resourcePlaceholder but with the transform chosen by roundedOptions; for example (true,
    // 0) circle-crops the placeholder with no corner rounding.
    return Glide.with(context).load(placeholderResId).apply(roundedOptions(isCircle, radius, -1, -1));
  }

  /**
   * Starts a request with no view target through preload. Only the context is checked.
   */
  public static void preloadUrl(Context context, String url) {
    if (!ActivityStateHelper.isContextValid(context)) {
      return;
    }
    Glide.with(context).load(url).preload();
  }
}
