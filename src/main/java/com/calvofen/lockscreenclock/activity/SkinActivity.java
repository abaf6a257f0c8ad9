/*
 * Hosts the skin picker. init sets the toolbar title and puts a new SkinFragment into fl_content.
 * Back presses are ignored while the internal ad overlay reports that an ad is showing.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.ad.overlay.InternalAdOverlay;
import com.calvofen.lockscreenclock.fragment.SkinFragment;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.activity.CustomToolBarActivity;

public class SkinActivity extends CustomToolBarActivity {

	public static void startActivity(Context context) {
		if (!ActivityStateHelper.isContextValid(context)) {
			return;
		}
		Intent intent = new Intent(context, SkinActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected boolean canBack() {
		return true;
	}

	@Override
	protected int getContentViewId() {
		return R.layout.activity_skin;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setTitle(R.string.choose_skins);

		initView();
	}

	@Override
	public void onBackPressed() {
		// While the ad is up, back is swallowed so it cannot close this screen; otherwise the
		// normal back handling runs.
		if (InternalAdOverlay.getInstance().isAdShowing()) {
			return;
		}
		super.onBackPressed();
	}

	private void initView() {
		changeFragment();
	}

	private void changeFragment() {
		try {
			SkinFragment skinFragment = SkinFragment.newInstance();
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			// commitAllowingStateLoss lets the replace go through even after the activity state
			// has been saved, instead of throwing; any exception while building the transaction is
			// printed, and the container stays as it was.
			transaction.replace(R.id.fl_content, skinFragment).commitAllowingStateLoss();
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}
}
