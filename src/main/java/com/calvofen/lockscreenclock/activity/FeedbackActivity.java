/*
 * Lets the user copy either of two contact texts to the clipboard. Each copy sends one analytics
 * event and shows a confirmation toast.
 */
package com.calvofen.lockscreenclock.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.android.host.analytics.Statistics;
import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.util.ToastUtils;
import com.obtara.android.framework.activity.CustomToolBarActivity;

public class FeedbackActivity extends CustomToolBarActivity {
    @BindView(R.id.tv_qq)
    TextView tvQQ;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.feedback));
    }

    @OnClick({R.id.iv_qq_copy, R.id.iv_wechat_copy})
    public void onCopyClick(View view) {
        Statistics.safeOnEvent(mContext, "click_zmsz_shezhi_fankui_fz");
        int id = view.getId();
        // Picks the text shown next to the copy icon that was tapped. Any other id copies an empty
        // string.
        CharSequence text = id == R.id.iv_qq_copy ? tvQQ.getText() : id == R.id.iv_wechat_copy ? tvWechat.getText() : "";
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the primary clip with a plain-text clip that carries the fixed label "Label".
        cmb.setPrimaryClip(ClipData.newPlainText("Label", text));
        ToastUtils.showToast(mContext, getString(R.string.copy_hint));
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }
}
