/*
 * A screen for setting up a countdown day: an event name of at most 20 characters, a target date
 * and a display color. When the screen loads, the stored event from GlobalConfigManager fills the
 * fields through refreshUi. DatePickerFragment reads the date text and writes the chosen date back
 * into mTargetCalendar and tvTargetDate through a weak reference to the activity. The open button
 * acts only when both a name and a date are present. It either switches the countdown off or saves
 * the event, switches it on, posts a sticky CountdownDayEvent and opens MainActivity.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.android.adapter.recyclerview.OnItemClickListener;
import com.cybemex.android.host.analytics.Statistics;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.adapter.ColorAdapter;
import com.calvofen.lockscreenclock.event.CountdownDayEvent;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.model.EventModel;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.TimeUtils;
import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.util.SpUtils;
import com.obtara.android.framework.util.ToastUtils;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.activity.CustomToolBarActivity;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CountdownDayActivity extends CustomToolBarActivity {
    @BindView(R.id.root_container)
    View rootContainer;
    @BindView(R.id.edt_event_name)
    EditText edtEventName;
    @BindView(R.id.tv_target_date)
    TextView tvTargetDate;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    private EventModel mEventModel;

    /**
     * Holds the chosen target day. refreshUi fills it from the stored event and onDateSet fills it
     * from the picker, and onOpenClick saves its millisecond value.
     */
    private Calendar mTargetCalendar = Calendar.getInstance();

    private ColorAdapter mAdapter;

    /**
     * Checks the context with ActivityStateHelper first. A context that is not an Activity has no
     * task of its own, so Android needs FLAG_ACTIVITY_NEW_TASK to start the screen from it.
     */
    public static void startActivity(Context context) {
        if (ActivityStateHelper.isContextValid(context)) {
            Intent intent = new Intent(context, CountdownDayActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * The default color choice is the first entry, which refreshUi selects when no stored event
     * has a color of the list. Five entries fit in one row of the 6-column grid.
     */
    private List<String> getColorList() {
        List<String> list = new ArrayList<>();
        list.add("#FFFFFF");
        list.add("#000000");
        list.add("#FFD922");
        list.add("#00FFD3");
        list.add("#0FA9F3");
        return list;
    }

    /**
     * Sends one analytics event whose "switch" parameter records whether the countdown is being
     * turned on (true) or off (false).
     */
    private void handleOpenStatistics(boolean isOpen) {
        HashMap<String, String> params = new HashMap<>();
        params.put("switch", isOpen ? "开启" : "关闭");
        Statistics.safeOnEventWithMap(mContext, "click_zmsz_daoshuri_kaiguan", params);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.countdown_day));
        initView();
    }

    private void initView() {
        // The grid has six columns and the adapter starts with no data. refreshUi supplies the
        // colors, so the grid stays empty until it runs.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 6);
        mAdapter = new ColorAdapter(mContext, R.layout.item_color, null);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each color cell gets 8dp of space on its left and right and no vertical spacing.
                outRect.left = DensityUtils.dp2px(mContext, 8.0F);
                outRect.right = DensityUtils.dp2px(mContext, 8.0F);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String item, int position) {
                onColorClick(item, position);
            }
        });

        edtEventName.addTextChangedListener(new TextWatcher() {
            // Copy of the text taken just before each edit, so an edit that goes over the limit
            // can be undone.
            private String inputAfterText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                inputAfterText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Undoes an edit that pushes the text past 20 characters. For example, typing a
                // 21st character puts the 20-character snapshot back. The setText call runs this
                // watcher again, but the length is then 20 or less, so it does not repeat.
                if (edtEventName.length() > 20) {
                    edtEventName.setText(inputAfterText);
                    Toast.makeText(mContext, "最大只能" + 20 + "个字符", Toast.LENGTH_SHORT).show();
                }
                // The cursor moves to the end after every change, including a restore. The button
                // state is then checked again because the name may have become empty or non-empty.
                edtEventName.setSelection(edtEventName.length());
                updateButtonEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rootContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Making the container focusable and giving it focus takes focus away from the
                // name field. The keyboard is then hidden. Returning false leaves the touch
                // unconsumed.
                rootContainer.setFocusable(true);
                rootContainer.setFocusableInTouchMode(true);
                rootContainer.requestFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(rootContainer.getWindowToken(), 0);
                return false;
            }
        });
    }

    @Override
    protected void loadData() {
        mEventModel = GlobalConfigManager.getInstance().getCurrentEvent();
        refreshUi();
        // The hint toast shows at most once. It appears only while the countdown is on, and the
        // stored flag (default true) is set to false after the first showing.
        if (GlobalConfigManager.getInstance().showCountdownDay() && SpUtils.getBoolean("show_countdown_day_toast", true)) {
            ToastUtils.showToast(mContext, "关闭倒数日后即可编辑");
            SpUtils.putBoolean("show_countdown_day_toast", false);
        }
    }

    /**
     * The date text stays empty until refreshUi or onDateSet fills it, so the button stays
     * disabled until a date exists.
     */
    private boolean isValid() {
        return !TextUtils.isEmpty(edtEventName.getText().toString())
                && !TextUtils.isEmpty(tvTargetDate.getText());
    }

    /**
     * The selection always follows the tap, because onOpenClick reads the color from it. The color
     * is also written straight into the model when one is already loaded.
     */
    private void onColorClick(String color, int position) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        mAdapter.setSelectedItem(position);
        if (mEventModel == null) {
            return;
        }
        mEventModel.setColor(color);
    }

    private void refreshUi() {
        if (mEventModel != null) {
            String eventTitle = mEventModel.getEventTitle();
            // A null title leaves the name field as it is. A stored target time is always copied
            // into the calendar and shown in yyyy-MM-dd form.
            if (eventTitle != null) {
                edtEventName.setText(eventTitle);
                edtEventName.setSelection(eventTitle.length());
            }
            mTargetCalendar.setTimeInMillis(mEventModel.getTargetTime());
            tvTargetDate.setText(TimeUtils.formatCalendar(mTargetCalendar, "yyyy-MM-dd"));
        }
        updateButton();
        if (mAdapter != null) {
            // The stored event's color is selected (the first color when there is none), since
            // onOpenClick takes the color from the selection.
            mAdapter.setSelectedItem(mEventModel != null ? Math.max(0, getColorList().indexOf(mEventModel.getColor())) : 0, false);
            mAdapter.setData(getColorList());
        }
    }

    private void updateButton() {
        updateButtonText();
        updateButtonEnabled();
    }

    private void updateButtonText() {
        // The label and tip follow the stored show flag. Each one offers the opposite of the
        // current state.
        if (GlobalConfigManager.getInstance().showCountdownDay()) {
            btnOpen.setText("关闭倒数日");
            tvTips.setText("关闭后，倒数日将不会在时钟横屏时展示");
        } else {
            btnOpen.setText("开启倒数日");
            tvTips.setText("开启后，倒数日会在时钟横屏时展示");
        }
    }

    private void updateButtonEnabled() {
        btnOpen.setEnabled(isValid());
    }

    @OnClick(R.id.tv_target_date)
    public void onTargetDateClick() {
        // Passes this activity so the picker can read the current date text and write the chosen
        // date back.
        DialogFragment newFragment = new DatePickerFragment(this);
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_countdown_day;
    }

    @OnClick(R.id.btn_open)
    public void onOpenClick() {
        // Reads the color from the adapter's selected position, which refreshUi or onColorClick
        // set earlier.
        String color = mAdapter.getItem(mAdapter.getSelectedPosition());
        // Without a stored event a new model is created from the fields. Otherwise the existing
        // one is overwritten, and this happens before the on/off branch in both cases.
        if (mEventModel == null) {
            mEventModel = new EventModel(edtEventName.getText().toString(), mTargetCalendar.getTimeInMillis(), color);
        } else {
            mEventModel.setEventTitle(edtEventName.getText().toString());
            mEventModel.setTargetTime(mTargetCalendar.getTimeInMillis());
            mEventModel.setColor(color);
        }
        // Switching off changes only the show flag and the button text. The updated model is not
        // saved through updateEvent on this path.
        if (GlobalConfigManager.getInstance().showCountdownDay()) {
            handleOpenStatistics(false);
            GlobalConfigManager.getInstance().setShowCountdownDay(false);
            ToastUtils.showToast(mContext, "关闭成功");
            updateButtonText();
        } else {
            // getDayRange counts days from today: offset 0 is today's range.
            long[] todayTimes = TimeUtils.getDayRange(0);
            // A date the picker set is parsed at midnight, so a target of today passes as long as
            // it is not before the first value of today's range. Any earlier day is rejected with
            // a toast and nothing is saved.
            if (mEventModel.getTargetTime() >= todayTimes[0]) {
                handleOpenStatistics(true);
                GlobalConfigManager.getInstance().setShowCountdownDay(true);
                GlobalConfigManager.getInstance().updateEvent(mEventModel);
                // A sticky post keeps the event, so subscribers that register later still receive
                // it.
                EventBusUtils.postSticky(new CountdownDayEvent());
                ToastUtils.showToast(mContext, "开启成功");
                MainActivity.startActivity(mContext);
            } else {
                ToastUtils.showToast(mContext, "请选择今天之后的日期");
            }
        }
    }

    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        /**
         * A weak reference, so a dialog that outlives the activity does not keep it in memory.
         * Both callbacks check it for null before use.
         */
        private WeakReference<CountdownDayActivity> reference;

        /**
         * Used by the FragmentManager when it recreates the dialog; the picker then starts on
         * today and the chosen date is dropped.
         */
        public DatePickerFragment() {
        }

        public DatePickerFragment(CountdownDayActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Starts the picker on the shown date when its text splits into three parts, and
            // otherwise on today. Calendar months start at 0, so "2024-03-05" gives year 2024,
            // month 2 and day 5.
            if (reference != null && reference.get() != null) {
                String targetDate = reference.get().tvTargetDate.getText().toString();
                String[] times = targetDate.split("-");
                if (times != null && times.length == 3) {
                    year = Integer.parseInt(times[0]);
                    month = Integer.parseInt(times[1]) - 1;
                    day = Integer.parseInt(times[2]);
                }
            }

            return new DatePickerDialog(getActivity(), R.style.Dialog_Theme_Fullscreen, this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            if (reference != null && reference.get() != null) {
                // The picker's month starts at 0, hence month + 1. The string is not zero-padded,
                // so March 5 gives "2024-3-5". SimpleDateFormat's default lenient parsing still
                // reads it as midnight of that day in the default time zone.
                String date = year + "-" + (month + 1) + "-" + day;
                try {
                    Date currentDate = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                    // The field text, the calendar and the button state change only after parsing
                    // succeeds. On a ParseException all three keep their old values.
                    reference.get().tvTargetDate.setText(date);
                    reference.get().mTargetCalendar.setTime(currentDate);
                    reference.get().updateButtonEnabled();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
