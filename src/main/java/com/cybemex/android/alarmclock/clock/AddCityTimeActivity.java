/*
 * Shows a searchable list of cities and lets the user pick one, then records the choice and
 * closes. init binds the adapter to shownCities, fills that list from the manager's full list and
 * pushes it to the adapter; typing in the search box refilters shownCities in place. The come-from
 * extra decides whether a tap adds the city to the saved list or makes it the home city and
 * broadcasts it.
 */
package com.cybemex.android.alarmclock.clock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybemex.android.alarmclock.R;
import com.cybemex.android.alarmclock.R2;
import com.cybemex.android.alarmclock.util.CityTimeZoneManager;
import com.cybemex.android.alarmclock.adapter.CityTimeRvAdapter;
import com.cybemex.android.alarmclock.base.BaseAppCompatActivity;
import com.cybemex.android.alarmclock.bean.CityTimeZoneBean;
import com.cybemex.android.baseclocktool.event.EventBusUtils;
import com.cybemex.android.baseclocktool.base.BasePresenter;
import com.cybemex.android.baseclocktool.util.SpHelper;
import com.cybemex.android.baseclocktool.util.MapUtils;

import java.util.ArrayList;
import java.util.List;

public class AddCityTimeActivity extends BaseAppCompatActivity {

    @BindView(R2.id.rv_city_time)
    RecyclerView mRvCityTime;
    @BindView(R2.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R2.id.view_blank)
    View mViewBlank;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.et_search)
    EditText mEtSearch;
    @BindView(R2.id.iv_cancel)
    ImageView mIvCancel;
    /**
     * shownCities is the list the adapter displays and is rebuilt on each search; allCities is the
     * manager's full list and is only read.
     */
    private List<CityTimeZoneBean> shownCities = new ArrayList<>(), allCities;
    private CityTimeRvAdapter cityAdapter;

    /**
     * Read from the launch extra and compared case-insensitively with "come_from_clock_page" when
     * an item is clicked.
     */
    private String comeFrom;

    private void loadCityData() {
        Intent intent = getIntent();
        if (intent != null) {
            comeFrom = intent.getStringExtra("common_extra_key_add_city_time_come_from");
        }
        allCities = CityTimeZoneManager.getInstance().getCityTimeZones();
        shownCities.addAll(allCities);
    }

    private void setupViews() {
        // The adapter starts on shownCities while it is still empty; loadCityData fills it
        // afterwards and refreshAdapter pushes it.
        cityAdapter = new CityTimeRvAdapter(R.layout.layout_city_time_rv_item, shownCities);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvCityTime.setLayoutManager(layoutManager);
        mRvCityTime.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes shownCities, so it matches the filtered rows currently on
                // screen.
                CityTimeZoneBean curCity = shownCities.get(position);
                MapUtils.pairsToMap(
                        Pair.create("city_name", curCity.getCityName()),
                        Pair.create("timezone", getResources().getString(R.string.clock_time_zone_gmt, curCity.getGmtText())),
                        Pair.create("come_from", AddCityTimeActivity.this.comeFrom));
                // From the clock page the city is appended to the saved list; from any other
                // source, including a null extra, it becomes the home city and event code 7
                // carries the bean to subscribers.
                if ("come_from_clock_page".equalsIgnoreCase(comeFrom)) {
                    SpHelper.addCity(curCity.getCityName());
                } else {
                    SpHelper.setHomeCity(curCity.getCityName());
                    EventBusUtils.post(7, curCity);
                }
                AddCityTimeActivity.this.finish();
            }
        });

        // 设置返回键的点击事件
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddCityTimeActivity.this.finish();
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The trimmed keyword drives filtering, but the cancel button checks the untrimmed
                // text, so typing only spaces shows every city yet leaves the cancel button
                // visible.
                String schName = editable.toString().trim();
                filterCities(schName);
                // 更新清空按钮显示状态
                mIvCancel.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void filterCities(String keyword) {
        // Matching is a case-insensitive substring test, so "par" and "PAR" both keep "Paris"; an
        // empty keyword restores the full list in its original order.
        shownCities.clear();
        if (!TextUtils.isEmpty(keyword)) {
            for (CityTimeZoneBean city : allCities) {
                if (city.getCityName().toUpperCase().contains(keyword.toUpperCase()))
                    shownCities.add(city);
            }
        } else {
            shownCities.addAll(allCities);
        }
        cityAdapter.setNewData(shownCities);
    }

    private void refreshAdapter() {
        cityAdapter.setNewData(shownCities);
    }

    /**
     * A null activity makes this a no-op; the extra key must match the one loadCityData reads.
     */
    public static void launch(Activity context, String comeFrom) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AddCityTimeActivity.class);
        intent.putExtra("common_extra_key_add_city_time_come_from", comeFrom);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_city_time;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        init();
    }

    @OnClick(R2.id.iv_cancel)
    public void clickCancel(View view){
        // Clearing the text fires afterTextChanged, which restores the full list and hides this
        // button.
        mEtSearch.setText("");
    }

    private void init() {
        // setupViews must run first so cityAdapter exists before refreshAdapter uses it.
        setupViews();
        loadCityData();
        refreshAdapter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
