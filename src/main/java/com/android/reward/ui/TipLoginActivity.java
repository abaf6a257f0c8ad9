/*
 * Shows a dialog-style login prompt with an optional message. start either opens it with the given
 * text as a new task, or, when there is no text, opens it only if no local user row exists. Cancel
 * and a tap on the outer layout both just finish the screen, while the confirm button first
 * launches WxLoginActivity and then finishes.
 */
package com.android.reward.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.reward.R;
import com.android.reward.dao.AppUser;
import com.android.reward.dao.RewardDbHelperImpl;
import com.android.reward.util.SystemUtils;

public class TipLoginActivity extends Activity {

    @BindView(3978)
    TextView tvDesc;

    @BindView(2637)
    Button btnCancel;
    @BindView(2652)
    Button btnShare;
    @BindView(3508)
    RelativeLayout llLayout;
    @BindView(3504)
    LinearLayout llIntern;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logintip);
        SystemUtils.fixAndroid26OrientationBug(this);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // When there is no des extra, the text from the layout stays as it is.
        if (intent != null && intent.getStringExtra("des") != null) {
            tvDesc.setText(intent.getStringExtra("des"));
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxLoginActivity.launch(TipLoginActivity.this);
                finish();
            }
        });

        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Swallows clicks so that tapping the dialog body does not close it
        llIntern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. On that branch the prompt opens only
     * when queryAppUser returns null, and it starts without FLAG_ACTIVITY_NEW_TASK, so context
     * should be an Activity there.
     */
    public static void start(Context context, String des) {
        if (!TextUtils.isEmpty(des)) {
            Intent intent = new Intent(context, TipLoginActivity.class);
            // NEW_TASK lets this branch be started from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("des", des);
            context.startActivity(intent);
        } else {
            RewardDbHelperImpl rewardDbHelper = new RewardDbHelperImpl();
            AppUser appUser = rewardDbHelper.queryAppUser();
            if (appUser == null) {
                Intent intent = new Intent(context, TipLoginActivity.class);
                context.startActivity(intent);
            }
        }

    }
}
