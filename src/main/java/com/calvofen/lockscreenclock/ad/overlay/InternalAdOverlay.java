/*
 * Shows a full-screen ad on top of an activity by inflating a container layout into the window's
 * decor view and placing the given ad view inside it, then tears it all down again. One shared
 * instance holds the current decor view, container, ad view and listener, so only one overlay
 * exists at a time, and showWithCallback resets any earlier overlay first. The ad view gets this
 * object as its controller, so a close call from the ad removes it, detaches the container and
 * notifies the listener through dismiss. resetState clears the views without calling the listener.
 */
package com.calvofen.lockscreenclock.ad.overlay;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.ad.AbstractAdView;
import com.calvofen.lockscreenclock.ad.AdEventListener;
import com.calvofen.lockscreenclock.ad.AdViewController;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.obtara.android.framework.util.ActivityStateHelper;

import java.lang.ref.WeakReference;

public class InternalAdOverlay implements AdViewController {
	private AbstractAdView adView;
	private Context context;
	private ViewGroup parentView;
	private RelativeLayout overlayLayout;
	/**
	 * ARGB color for the container: alpha 0xCC (204 of 255) over black, so the activity stays
	 * faintly visible behind the ad.
	 */
	private int backgroundColor = 0xCC000000;
	private AdEventListener callback;

	public static InternalAdOverlay getInstance() {
		return InstanceHolder.instance;
	}

	private InternalAdOverlay() {
	}

	/**
	 * Holder idiom: the instance is created on the first call to getInstance, when this nested
	 * class is initialized.
	 */
	private static final class InstanceHolder {

		private static final InternalAdOverlay instance = new InternalAdOverlay();
	}

	/**
	 * Releases the ad view before taking it out of the container; overlayLayout is non-null
	 * whenever adView is set, because showWithCallback creates the container before assigning the
	 * ad.
	 */
	private void removeAdView() {
		if (this.adView != null) {
			this.adView.release();
			this.overlayLayout.removeView(this.adView);
			this.adView = null;
		}
	}

	@Override
	public void close() {
		removeAdView();
		this.dismiss();
	}

	/**
	 * Returns the ad view's onBackPressed result, so a caller can offer it a back press; false
	 * when no ad is attached.
	 */
	public boolean isAdShowing() {
		if (this.adView != null) {
			return this.adView.onBackPressed();
		}
		return false;
	}


	public void dismiss() {
		resetState();
		if (callback != null){
			callback.onAdClosed();
		}
	}

	/**
	 * Leaves the listener in place; dismiss is the path that also reports closing.
	 */
	public void resetState() {
		removeAdView();
		if (this.parentView != null) {
			this.parentView.removeView(this.overlayLayout);
		}
		this.adView = null;
		this.overlayLayout = null;
		this.parentView = null;
		this.context = null;
	}

	public void show(Activity activity, AbstractAdView adView) {
		showWithCallback(activity, adView, null);
	}

	public void showWithCallback(Activity activity, AbstractAdView adView, AdEventListener callback) {
		if (!GlobalConfigManager.getInstance().showInternalAd()) {
			return;
		}

		if (!ActivityStateHelper.isContextValid(activity)) {
			return;
		}

		View decorView = activity.getWindow().getDecorView();
		// A previous overlay is reset only once the decor view is known to be a ViewGroup;
		// otherwise nothing changes and no listener is called.
		if (decorView != null && decorView instanceof ViewGroup) {
			resetState();
			parentView = (ViewGroup) decorView;
			context = parentView.getContext();
			WeakReference<Activity> activityRef = new WeakReference<>(activity);
			this.callback = callback;

			// Inflated without a parent and then added with match-parent sizes; clickable so
			// touches do not reach the activity underneath.
			overlayLayout = (RelativeLayout) View.inflate(context, R.layout.fullscreen_ad_container, null);
			overlayLayout.setBackgroundColor(this.backgroundColor);
			overlayLayout.setClickable(true);
			parentView.addView(overlayLayout, new ViewGroup.LayoutParams(-1, -1));

			removeAdView();
			this.adView = adView;
			if (adView != null) {
				adView.setClickable(true);
				adView.setAdViewController(this);
				overlayLayout.addView(adView, new ViewGroup.LayoutParams(-1, -1));
			}

			// onAdLoaded is reported even when adView was null and only the empty container is
			// shown.
			if (this.callback != null) {
				this.callback.onAdLoaded();
			}

		}
	}
}
