/*
 * Butter Knife binding for DownloadAdapter.ViewHolder: the constructor looks up six views in the
 * item view and assigns them to the holder, and unbind nulls them again.
 */
package com.android.reward.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.reward.R;
import com.android.reward.view.FlikerProgressBar;

public class DownloadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadAdapter.ViewHolder target;

  @UiThread
  public DownloadAdapter$ViewHolder_ViewBinding(DownloadAdapter.ViewHolder target, View source) {
    this.target = target;

    // Field names differ from ids: iv_icon is iv_ic, tv_name is tv_title, tv_des is tv_desc,
    // tv_size is tv_apkSize and flikerProgressBar is text_progress. Each lookup throws if the view
    // is missing or has another type.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_ic, "field 'iv_icon'", AppCompatImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_name'", AppCompatTextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_des'", AppCompatTextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_apkSize, "field 'tv_size'", AppCompatTextView.class);
    target.flikerProgressBar = Utils.findRequiredViewAsType(source, R.id.text_progress, "field 'flikerProgressBar'", FlikerProgressBar.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_name = null;
    target.tv_des = null;
    target.tv_size = null;
    target.flikerProgressBar = null;
    target.btnDownload = null;
  }
}
