/*
 * Lets the user pick a ringtone from a list and returns the choice to the caller. The current
 * selection arrives as an extra and the list comes from RingtoneUtils. Tapping an item records it,
 * flags the selection as changed and plays a preview. Leaving through the title bar back or the
 * back key calls finishWithResult, which returns the chosen bean only when the selection changed.
 * The preview player is released on pause and on destroy, and the selection plus the changed flag
 * survive recreation through saved state.
 */
package com.cybemex.android.alarmclock.alarm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybemex.android.alarmclock.R;
import com.cybemex.android.alarmclock.R2;
import com.cybemex.android.alarmclock.adapter.RingtoneListRvAdapter;
import com.cybemex.android.alarmclock.base.BaseAppCompatActivity;
import com.cybemex.android.baseclocktool.base.BasePresenter;
import com.cybemex.android.baseclocktool.ringtone.player.RingtonePlayer;
import com.cybemex.android.baseclocktool.bean.RingtoneBean;
import com.cybemex.android.baseclocktool.util.RingtoneUtils;
import com.cybemex.android.baseclocktool.widget.RecyclerViewDivider;

import java.util.List;

/**
 * 铃声列表界面
 */
public class CustomRingtoneListActivity extends BaseAppCompatActivity {

    @BindView(R2.id.rv_custom_ringtone_list)
    RecyclerView mRvCustomRingtoneList;

    private List<RingtoneBean> ringtoneList;
    private RingtoneBean selectedRingtone;
    /**
     * At most one preview plays, because any old player is stopped before a new one starts.
     */
    private RingtonePlayer player;
    /**
     * Decides between RESULT_OK with the bean and RESULT_CANCELED; it stays false until the user
     * taps an item.
     */
    private boolean selectionChanged = false;

    /**
     * Does nothing when no player exists, so it can run from both onPause and onDestroy.
     */
    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player = null;
        }
    }

    private void readArguments(Bundle savedInstanceState) {
        // Saved state also keeps the changed flag, so a selection made before recreation is still
        // returned.
        if (null != savedInstanceState) {
            selectedRingtone = savedInstanceState.getParcelable("common_extra_key_ringtone_bean");
            selectionChanged = savedInstanceState.getBoolean("selection_changed", false);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                selectedRingtone = intent.getParcelableExtra("common_extra_key_ringtone_bean");
            }
        }

        // The list is reloaded every time, even after recreation.
        ringtoneList = RingtoneUtils.getRingtoneList(this, 1);
    }

    private void finishWithResult() {
        if (selectionChanged) {
            Intent intent = new Intent();
            intent.putExtra("common_extra_key_ringtone_bean", selectedRingtone);
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    private void initRecyclerView() {
        titleView.setText(R.string.ringtone_list_title);
        appBarLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerViewDivider rvDivider = new RecyclerViewDivider(this,
                LinearLayoutManager.VERTICAL,
                R.drawable.shape_divider_vertical_default,
                true,
                40);
        mRvCustomRingtoneList.addItemDecoration(rvDivider);
        mRvCustomRingtoneList.setLayoutManager(layoutManager);
        RingtoneListRvAdapter adapter = new RingtoneListRvAdapter(R.layout.layout_ringtone_list_rv_item,
                ringtoneList, selectedRingtone);
        mRvCustomRingtoneList.setAdapter(adapter);
        adapter.setSelectListener(new RingtoneListRvAdapter.RingtoneSelectListener() {
            @Override
            public void onRingtoneSelected(RingtoneBean ringtoneBean) {
                // The flag is set before playback, so even a ringtone without a URI counts as a
                // changed selection.
                selectionChanged = true;
                selectedRingtone = ringtoneBean;
                if (player != null) {
                    CustomRingtoneListActivity.this.releasePlayer();
                }
                // Items without a URI are selected but not previewed.
                if (ringtoneBean.getUri() != null) {
                    player = new RingtonePlayer(CustomRingtoneListActivity.this, Uri.parse(ringtoneBean.getUri()));
                    player.play();
                }
            }
        });
    }

    /**
     * Started for a result; the caller's onActivityResult receives requestCode with the bean under
     * the same key.
     */
    public static void start(Activity activity, RingtoneBean ringtoneBean, int requestCode) {
        Intent i = new Intent(activity, CustomRingtoneListActivity.class);
        i.putExtra("common_extra_key_ringtone_bean", ringtoneBean);
        activity.startActivityForResult(i, requestCode);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_custom_ringtone_list;
    }

    @Override protected void initData(Bundle savedInstanceState) {
        init(savedInstanceState);
    }

    @Override protected void onBackClick() {
        finishWithResult();
    }

    private void init(Bundle savedInstanceState) {
        readArguments(savedInstanceState);
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releasePlayer();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("common_extra_key_ringtone_bean", selectedRingtone);
        outState.putBoolean("selection_changed", selectionChanged);
    }

    @Override protected BasePresenter createPresenter() {
        return null;
    }
}
