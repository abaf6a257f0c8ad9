/*
 * Shows the list of available signatures with a switch that controls whether a signature is shown,
 * and applies the one the user picks. init builds the RecyclerView with an adapter that starts
 * with no data; refreshUi, run from loadData, reads the switch state, current signature and
 * signature list from GlobalConfigManager and fills the adapter. Tapping a row, or confirming the
 * edit dialog opened from a row's modify icon, both go through handleUse. handleUse saves the
 * choice, redraws the selection, posts a SignatureEvent and opens MainActivity.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.cybemex.android.adapter.ViewHolder;
import com.cybemex.android.adapter.recyclerview.CommonAdapter;
import com.cybemex.android.adapter.recyclerview.OnItemClickListener;
import com.cybemex.android.host.analytics.Statistics;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.event.SignatureEvent;
import com.calvofen.lockscreenclock.fragment.dialog.SignatureDialogFragment;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.model.SignatureModel;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.util.ToastUtils;
import com.obtara.android.framework.activity.CustomToolBarActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class SignatureActivity extends CustomToolBarActivity {
	@BindView(R.id.rv_content)
	RecyclerView mRecyclerView;

	@BindView(R.id.switch_signature)
	Switch switchSignature;

	private SignatureAdapter mAdapter;

	/**
	 * Does nothing for an invalid context; adds FLAG_ACTIVITY_NEW_TASK when the context is not an
	 * Activity, since Android requires that flag to start an activity from a non-activity context.
	 */
	public static void startActivity(Context context) {
		if (!ActivityStateHelper.isContextValid(context)) {
			return;
		}
		Intent intent = new Intent(context, SignatureActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected int getContentViewId() {
		return R.layout.activity_signature;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setTitle(getString(R.string.signature_setting));

		initView();
	}

	private void initView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		// Null data leaves the list empty until refreshUi supplies the signature list.
		mAdapter = new SignatureAdapter(this, R.layout.item_signature, null);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);

				// Every row gets an 11dp gap below it, converted to pixels for the current screen
				// density.
				outRect.bottom = DensityUtils.dp2px(mContext, 11.0F);
			}
		});
		mRecyclerView.setAdapter(mAdapter);

		mAdapter.setOnItemClickListener(new OnItemClickListener<SignatureModel>() {
			@Override
			public void onItemClick(ViewGroup viewGroup, View view, SignatureModel signatureModel, int position) {
				onSignatureClick(signatureModel);
			}
		});
	}

	private void onSignatureClick(SignatureModel signatureModel) {
		if (signatureModel == null) {
			return;
		}
		handleUse(signatureModel);
	}

	/**
	 * Package-visible and final so that SignatureAdapter's edit dialog callback applies an edited
	 * model through the same path as a row tap. The config is written before the event is posted,
	 * so anything reading GlobalConfigManager on receipt sees the new signature.
	 */
	final void handleUse(SignatureModel signatureModel) {
		if (signatureModel == null) {
			return;
		}
		// 设置为当前的
		GlobalConfigManager.getInstance().updateSignature(signatureModel);
		// 同时更新ui
		mAdapter.setSelectedItem(signatureModel);

		EventBusUtils.post(new SignatureEvent());

		MainActivity.startActivity(mContext);
	}

	@Override
	protected void loadData() {
		refreshUi();
	}

	private void refreshUi() {
		// setChecked here triggers onSwitchSignature, which ignores it because the switch is not
		// pressed.
		switchSignature.setChecked(GlobalConfigManager.getInstance().showSignature());
		if (mAdapter != null) {
			// Selection is stored with autoRefresh false, so no notifyDataSetChanged runs for it;
			// it is set before setData so rows bound from the new list compare against the current
			// signature.
			mAdapter.setSelectedItem(GlobalConfigManager.getInstance().getCurrentSignature(), false);
			mAdapter.setData(GlobalConfigManager.getInstance().getSignatureList());
		}
	}

	@Override
	protected boolean canBack() {
		return true;
	}

	@OnCheckedChanged(R.id.switch_signature)
	public void onSwitchSignature(CompoundButton buttonView, boolean isChecked) {
		// isPressed is true only for a user touch, so setChecked from refreshUi neither logs an
		// event nor writes the setting back.
		if (!buttonView.isPressed()) {
			return;
		}
		handleOpenStatistics(isChecked);
		GlobalConfigManager.getInstance().setShowSignature(isChecked);
	}

	private void handleOpenStatistics(boolean isChecked) {
		HashMap<String, String> map = new HashMap<>();
		// Records the new state as one of two text labels under the key switch.
		map.put("switch", isChecked ? "开启" : "关闭");
		Statistics.safeOnEventWithMap(mContext, "click_zmsz_qianming_kaiguan", map);
	}

	/**
	 * Holds the activity through a WeakReference so the adapter does not keep it reachable; the
	 * callbacks check the reference and do nothing once it has been cleared.
	 */
	static class SignatureAdapter extends CommonAdapter<SignatureModel> {
		private SignatureModel mSignatureModel;

		WeakReference<SignatureActivity> mReference;

		public SignatureAdapter(SignatureActivity context, int layoutId, List<SignatureModel> datas) {
			super(context, layoutId, datas);
			mReference = new WeakReference<>(context);
		}

		public void setSelectedItem(SignatureModel signatureModel) {
			setSelectedItem(signatureModel, true);
		}

		@Override
		protected void convert(ViewHolder holder, SignatureModel signatureModel) {
			if (signatureModel == null) {
				return;
			}
			holder.setText(R.id.tv_name, signatureModel.getName());

			// Selection compares by equals against the stored model; with no selection set,
			// mSignatureModel is null and no row is marked.
			boolean isSelected = signatureModel.equals(mSignatureModel);
			holder.getConvertView().setSelected(isSelected);

			// The modify icon opens SignatureDialogFragment for this row's model; on OK the
			// returned model goes through handleUse and a confirmation toast is shown.
			holder.setOnClickListener(R.id.iv_modify, view -> {
				if (mReference == null || mReference.get() == null) {
					return;
				}
				SignatureDialogFragment fragment = SignatureDialogFragment.newInstance(signatureModel);
				fragment.show(mReference.get().getSupportFragmentManager(), "SignatureDialogFragment");
				fragment.setListener(new SignatureDialogFragment.SignatureListener() {
					@Override
					public void onOk(SignatureModel model) {
						if (mReference == null || mReference.get() == null) {
							return;
						}
						mReference.get().handleUse(model);
						ToastUtils.showToast(mContext, "设置成功。");
					}

					@Override
					public void onDismiss() {

					}
				});
			});
		}

		/**
		 * With autoRefresh false the model is only stored; with true, notifyDataSetChanged also
		 * runs so every visible row rebinds and updates its selected state.
		 */
		public void setSelectedItem(SignatureModel signatureModel, boolean autoRefresh) {
			mSignatureModel = signatureModel;
			if (autoRefresh) {
				notifyDataSetChanged();
			}
		}
	}
}
