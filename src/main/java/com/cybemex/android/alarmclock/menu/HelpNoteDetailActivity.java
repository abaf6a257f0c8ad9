/*
 * Shows one vertical list of help entries loaded from a text asset whose base name arrives in the
 * "json" intent extra, with the "title" extra used as the screen title. initViews checks the
 * extra, then initPresenter reads "<name>.txt", parses it as a JSON array of TimeZoneEntry
 * objects, and the result backs a HelpDetailAdapter. A missing or empty name, or an asset that
 * cannot be read, closes the activity.
 */
package com.cybemex.android.alarmclock.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybemex.android.alarmclock.R;
import com.cybemex.android.alarmclock.adapter.HelpDetailAdapter;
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

public class HelpNoteDetailActivity extends BaseAppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private HelpDetailAdapter adapter;
    private List<TimeZoneEntry> items;
    /**
     * Asset base name without the ".txt" suffix; it is set only from the "json" intent extra.
     */
    private String fileName;

    private void initViews() {
        appBarLayout.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        // TextUtils.isEmpty treats null and "" the same, so a missing extra and an empty one both
        // finish the screen.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("json"))) {
            fileName = intent.getStringExtra("json");
        } else {
            finish();
            return;
        }

        titleView.setText(intent.getStringExtra("title"));

        // Must run after fileName is set, because the asset name is built from it.
        initPresenter();
        if (items == null) {
            finish();
            return;
        }
        adapter = new HelpDetailAdapter(items);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Loads items from the asset named by fileName. For example, an extra of "hw" opens "hw.txt"
     * and parses it as-is, while any other name such as "faq" opens "faq.txt" and decrypts it
     * before parsing.
     */
    private void initPresenter() {
        try {
            JsonArray array;
            String hw = StreamUtils.readString(getAssets().open(fileName + ".txt"));
            // The list is created only after the asset is read, so an open or read failure leaves
            // items null and initViews finishes.
            items = new ArrayList<>();
            Gson gson = new Gson();
            // "hw" is stored as plain JSON, the other files are encrypted
            if (fileName.equals("hw")) {
                array = new JsonParser().parse(hw).getAsJsonArray();
            } else {
                array = new JsonParser().parse(DesDecryptor.decrypt(hw)).getAsJsonArray();
            }

            for (JsonElement json : array) {
                items.add(gson.fromJson(json, TimeZoneEntry.class));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.help_detail_layout;
    }

    @Override
    protected void onInit(Bundle bundle) {
        initViews();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public static void start(Context context, String json, String title) {
        Intent i = new Intent(context, HelpNoteDetailActivity.class);
        i.putExtra("json", json);
        i.putExtra("title", title);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity Context, which cannot start an
        // activity without it.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
