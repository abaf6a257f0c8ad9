/*
 * Presents a picker for an alarm's ringtone and hands the choice back to the caller through
 * setResult. start launches it with the current ringtone uri. initData reads that uri, or the
 * saved state, and builds a list of built-in entries plus the RingtoneUtils list. It then wires a
 * RecyclerView adapter whose select callback updates selectedRingtone and previews the sound
 * through a single RingtonePlayer. A separate custom row appears only when the current ringtone is
 * in another RingtoneUtils list, and a further screen started with request code 2 can return a
 * custom ringtone. The back key, onConfirm and a successful result from that screen each end in
 * returnResult.
 */
package com.cybemex.android.alarmclock.alarm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.android.alarmclock.R;
import com.cybemex.android.alarmclock.R2;
import com.cybemex.android.alarmclock.adapter.RingtoneListRvAdapter;
import com.cybemex.android.alarmclock.base.BaseAppCompatActivity;
import com.cybemex.android.baseclocktool.base.BasePresenter;
import com.cybemex.android.baseclocktool.bean.RingtoneBean;
import com.cybemex.android.baseclocktool.ringtone.player.RingtonePlayer;
import com.cybemex.android.baseclocktool.util.RingtoneUtils;
import com.cybemex.android.baseclocktool.widget.RecyclerViewDivider;

import java.util.List;

/**
 * 闹铃页面的： 铃声库界面
 */
public class RingtoneListActivity extends BaseAppCompatActivity {

    @BindView(R2.id.rv_system_ringtone_list)
    RecyclerView mRvRingtoneList;

    @BindView(R2.id.rl_item_root)
    RelativeLayout mRlCustomItemRoot;
    @BindView(R2.id.iv_ringtone)
    ImageView mIvCustomRingtone;
    @BindView(R2.id.tv_ringtone_name)
    TextView mTvRingtoneName;
    @BindView(R2.id.iv_checked)
    ImageView mIvChecked;

    //铃声列表
    private List<RingtoneBean> ringtoneList;

    /**
     * Uri passed in by start or restored from saved state; kept so onSaveInstanceState can write
     * it back.
     */
    private String ringtoneUri;
    /**
     * The entry that returnResult hands back; it is replaced by list picks, by the custom row, or
     * by a result from the custom screen.
     */
    private RingtoneBean selectedRingtone;
    private RingtoneListRvAdapter ringtoneAdapter;

    /**
     * At most one preview player exists at a time; releasePlayer stops it and clears this field.
     */
    private RingtonePlayer ringtonePlayer;

    /**
     * Copy of the selection taken when the custom row is shown; a click on that row makes it the
     * selection again.
     */
    private RingtoneBean customRingtone;

    /**
     * 启动本页面
     */
    public static void start(Activity activity, String ringtoneUri, int requestCode) {
        Intent intent = new Intent(activity, RingtoneListActivity.class);
        // The same key is read in readArguments and written in onSaveInstanceState, so all three
        // must match.
        intent.putExtra("common_extra_key_ringtone_uri", ringtoneUri);
        // The caller's onActivityResult later receives this requestCode with the chosen
        // RingtoneBean under common_extra_key_ringtone_bean.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ringtone_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Data must be read before initViews, which hands ringtoneList and selectedRingtone to the
        // adapter.
        readArguments(savedInstanceState);
        initViews();
    }

    /**
     * 解析 传过来的数据
     */
    private void readArguments(Bundle savedInstanceState) {

        // Saved state takes priority, so a recreated screen does not fall back to the launch
        // extras.
        if (savedInstanceState != null) {   //从savedInstanceState中读取数据
            ringtoneUri = savedInstanceState.getString("common_extra_key_ringtone_uri");
        } else { //从 intent 中读取数据
            Intent intent = getIntent();
            if (intent != null) {
                ringtoneUri = intent.getStringExtra("common_extra_key_ringtone_uri");
            }
        }

        selectedRingtone = new RingtoneBean();
        // An absent or empty uri becomes "", so the starting selection never carries a null uri;
        // the title lookup still gets the raw value.
        selectedRingtone.setUri(TextUtils.isEmpty(ringtoneUri) ? "" : ringtoneUri);
        selectedRingtone.setTitle(RingtoneUtils.getRingtoneTitle(activity, ringtoneUri));
        // A pick made on this screen before it was recreated stays picked.
        if (savedInstanceState != null && savedInstanceState.getParcelable("common_extra_key_ringtone_bean") != null) {
            selectedRingtone = savedInstanceState.getParcelable("common_extra_key_ringtone_bean");
        }

        // Insert order sets the final layout: with N fetched entries the list ends as voice
        // announcement, silent, cuckoo one, two, three, then the N entries, for N + 5 items in
        // all.
        ringtoneList = RingtoneUtils.getRingtoneList(this, 4);
        addCuckooRingtones();
        addVoiceAnnouncementRingtone();
        addSilentRingtone();
    }

    /**
     * 给 闹钟铃声 列表中加入 语音播报选项
     */
    private void addVoiceAnnouncementRingtone() {
        RingtoneBean ringtoneBean = new RingtoneBean();
        ringtoneBean.setTitle(getResources().getString(R.string.alarm_ringtone_voice_ann));
        // The uri is not empty, so picking this entry in the list also starts a RingtonePlayer
        // with it.
        ringtoneBean.setUri("123456");
        ringtoneList.add(0, ringtoneBean);
    }

    /**
     * 给 闹钟铃声 列表中加入 布谷鸟 铃声选项
     */
    private void addCuckooRingtones() {
        RingtoneBean cuckoo1 = new RingtoneBean();
        cuckoo1.setTitle(getResources().getString(R.string.ringtone_list_cuckoo_one));
        // The uri is the raw resource id written as a decimal string, which is later given to
        // Uri.parse when previewed.
        cuckoo1.setUri(String.valueOf(R.raw.cuckoo_one));

        RingtoneBean cuckoo2 = new RingtoneBean();
        cuckoo2.setTitle(getResources().getString(R.string.ringtone_list_cuckoo_two));
        cuckoo2.setUri(String.valueOf(R.raw.cuckoo_two));

        RingtoneBean cuckoo3 = new RingtoneBean();
        cuckoo3.setTitle(getResources().getString(R.string.ringtone_list_cuckoo_three));
        cuckoo3.setUri(String.valueOf(R.raw.cuckoo_three));

        // Added at indices 0 to 2 ahead of the fetched entries; the voice and silent inserts that
        // follow shift them to 2 to 4.
        ringtoneList.add(0, cuckoo1);
        ringtoneList.add(1, cuckoo2);
        ringtoneList.add(2, cuckoo3);
    }

    /**
     * 给 闹钟铃声 列表中加入 静音选项（没有 uri）
     */
    private void addSilentRingtone() {
        RingtoneBean ringtoneBean = new RingtoneBean();
        ringtoneBean.setTitle(getResources().getString(R.string.alarm_ringtone_silent));
        // Index 1 puts it right after the voice entry, and the earlier inserts make the list long
        // enough. With no uri, picking it stops any preview and starts none.
        ringtoneList.add(1, ringtoneBean);
    }

    /**
     * 当前铃声在类型 1 的铃声列表中时，显示并选中自定义铃声项，否则隐藏
     */
    private void updateCustomItemState() {
        List<RingtoneBean> customRingtoneList = RingtoneUtils.getRingtoneList(this, 1);
        // indexOf relies on RingtoneBean.equals and gives -1 when the current selection is not in
        // that list.
        if (customRingtoneList.indexOf(selectedRingtone) != -1) {
            mRlCustomItemRoot.setVisibility(View.VISIBLE);
            mIvChecked.setVisibility(View.VISIBLE);
            mIvCustomRingtone.setImageResource(R.mipmap.icon_open_ringtone_small_light);
            mTvRingtoneName.setText(selectedRingtone.getTitle());
            mRlCustomItemRoot.setSelected(true);

            // Stored as a clone; clickCustomSoundItem makes it the selection again.
            customRingtone = selectedRingtone.clone();
        } else {
            mRlCustomItemRoot.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化 一些 UI
     */
    private void initViews() {
        titleView.setText(R.string.ringtone_list_title);
        appBarLayout.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRingtoneList.setLayoutManager(layoutManager);

        RecyclerViewDivider divider = new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL,
                R.drawable.shape_divider_vertical_default, true, 40);
        mRvRingtoneList.addItemDecoration(divider);

        // The adapter starts from selectedRingtone to mark the current entry.
        ringtoneAdapter = new RingtoneListRvAdapter(R.layout.layout_ringtone_list_rv_item,
                ringtoneList, selectedRingtone);
        mRvRingtoneList.setAdapter(ringtoneAdapter);
        ringtoneAdapter.setSelectListener(new RingtoneListRvAdapter.RingtoneSelectListener() {
            @Override
            public void onRingtoneSelected(RingtoneBean ringtoneBean) {
                selectedRingtone = ringtoneBean;
                // A list pick deselects the custom row, so only one place shows as checked.
                mRlCustomItemRoot.setSelected(false);
                mIvChecked.setVisibility(View.GONE);

                // The old preview is stopped first so two sounds never overlap.
                if (null != ringtonePlayer) {
                    releasePlayer();
                }
                // Entries with no uri, such as the silent one, leave nothing playing.
                if (!TextUtils.isEmpty(ringtoneBean.getUri())) {
                    ringtonePlayer = new RingtonePlayer(RingtoneListActivity.this, Uri.parse(ringtoneBean.getUri()));
                    ringtonePlayer.play();
                }

            }
        });

        // Runs after the adapter is set and reads selectedRingtone as restored by readArguments.
        updateCustomItemState();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R2.id.ll_add_custom_ringtone)
    public void clickCustomRingtone(View view) {
        // Request code 2 must match the check in onActivityResult.
        CustomRingtoneListActivity.start(this, selectedRingtone, 2);
    }

    /**
     * 选择自定义铃声
     */
    @OnClick(R2.id.rl_item_root)
    public void clickCustomSoundItem(View view) {
        // Restores the copy saved when the row was made visible.
        selectedRingtone = customRingtone;
        mRlCustomItemRoot.setSelected(true);
        mIvChecked.setVisibility(View.VISIBLE);

        if (null != ringtonePlayer) {
            releasePlayer();
        }
        if (!TextUtils.isEmpty(selectedRingtone.getUri())) {
            ringtonePlayer = new RingtonePlayer(RingtoneListActivity.this, Uri.parse(selectedRingtone.getUri()));
            ringtonePlayer.play();
        }

        // Tells the adapter, so its list entries reflect the new selection.
        ringtoneAdapter.setSelectedRingtone(selectedRingtone);
    }

    /**
     * 返回 选择的内容
     */
    private void returnResult() {
        Intent intent = new Intent();
        // The whole bean goes back, so the caller gets title and uri together.
        intent.putExtra("common_extra_key_ringtone_bean", selectedRingtone);
        // Every exit through this method sets RESULT_OK, including the back key.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 接收 选择的 自定义铃声，并直接返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave this screen open with its current selection.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            selectedRingtone = data.getParcelableExtra("common_extra_key_ringtone_bean");

            // A custom pick finishes this screen at once and passes the bean on to this screen's
            // own caller.
            returnResult();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and treated as a confirm, so the caller receives the current selection,
        // not a cancelled result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnResult();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onConfirm() {
        returnResult();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the preview whenever the screen leaves the foreground, including when the custom
        // screen opens.
        releasePlayer();
    }

    /**
     * Does nothing when no player exists, so onPause and onDestroy can both call it in turn.
     */
    private void releasePlayer() {
        if (null != ringtonePlayer) {
            ringtonePlayer.stop();
            ringtonePlayer = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The incoming uri is saved, and so is a selection made on this screen.
        outState.putString("common_extra_key_ringtone_uri", ringtoneUri);
        outState.putParcelable("common_extra_key_ringtone_bean", selectedRingtone);
    }
}
