/*
 * Shows two four-column grids of help tips, one filled from the "phone.txt" asset and one from
 * "app.txt". On init, initViews loads both lists: each asset is read as a string, decrypted with
 * DesDecryptor, parsed as a JSON array, and every element is mapped to a TimeZoneEntry. Each list
 * then backs its own HelpTipAdapter and RecyclerView. If either list is still null after loading,
 * the activity finishes instead of showing a screen with one grid missing.
 */
package com.cybemex.android.alarmclock.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybemex.android.alarmclock.R;
import com.cybemex.android.alarmclock.adapter.HelpTipAdapter;
import com.cybemex.android.alarmclock.base.BaseAppCompatActivity;
import com.cybemex.android.alarmclock.bean.TimeZoneEntry;
import com.cybemex.android.alarmclock.util.DesDecryptor;
import com.cybemex.android.baseclocktool.base.BasePresenter;
import com.cybemex.android.baseclocktool.util.StreamUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HelpNoteActivity extends BaseAppCompatActivity {
    @BindView(R.id.help_back)
    TextView helpBack;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.line)
    FrameLayout line;
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.layout)
    LinearLayout layout;

    /**
     * Both lists stay null until their asset has been read successfully; initViews treats null as
     * "loading failed".
     */
    private List<TimeZoneEntry> phoneTips;
    private List<TimeZoneEntry> appTips;

    private HelpTipAdapter phoneTipAdapter;
    private HelpTipAdapter appTipAdapter;


    /**
     * The list is created only after readString returns, so if the asset cannot be opened or read,
     * the IOException is caught and logged and appTips stays null. Only IOException is caught
     * here.
     */
    private void loadAppTips() {
        try {
            String hw = StreamUtils.readString(getAssets().open("app.txt"));
            appTips = new ArrayList<>();
            Gson gson = new Gson();
            JsonArray array = new JsonParser().parse(DesDecryptor.decrypt(hw)).getAsJsonArray();
            // Each array element becomes one tip, kept in the order it appears in the file.
            for (JsonElement json : array) {
                appTips.add(gson.fromJson(json, TimeZoneEntry.class));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void initViews() {
        appBarLayout.setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.help_note));
        loadPhoneTips();
        loadAppTips();

        // A null list means its asset could not be read, so the screen is closed before any
        // adapter is built.
        if (phoneTips == null || appTips == null) {
            finish();
            return;
        }
        phoneTipAdapter = new HelpTipAdapter(phoneTips);
        appTipAdapter = new HelpTipAdapter(appTips);

        // Each RecyclerView gets its own GridLayoutManager, because a LayoutManager can be
        // attached to only one RecyclerView at a time.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(phoneTipAdapter);

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 4);
        recyclerView1.setLayoutManager(gridLayoutManager1);
        recyclerView1.setAdapter(appTipAdapter);


    }

    private void loadPhoneTips() {
        try {
            String phone = StreamUtils.readString(getAssets().open("phone.txt"));
            phoneTips = new ArrayList<>();
            Gson gson = new Gson();
            JsonArray array = new JsonParser().parse(DesDecryptor.decrypt(phone)).getAsJsonArray();
            for (JsonElement json : array) {
                phoneTips.add(gson.fromJson(json, TimeZoneEntry.class));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.help_layout;
    }

    @Override
    protected void onInit(Bundle bundle) {
        initViews();
    }

    /**
     * No presenter is used; this screen does its loading directly in initViews.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Uses no intent extras, so the screen always shows the same two assets.
     */
    public static void start(Activity activity) {
        Intent i = new Intent(activity, HelpNoteActivity.class);
        activity.startActivity(i);
    }
}
