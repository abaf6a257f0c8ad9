/*
 * Lists downloadable apps and drives one OkDownload task per row, keyed by the app's download
 * link. bind fills a row and makes its progress bar act as the button. A tap creates or looks up
 * the task, and handleAction then starts, pauses, opens or installs according to the task's
 * status. A TaskListener per link pushes progress back through updateButtonText, and convert
 * re-attaches listeners to known tasks when rows are rebound. reloadTasks restores saved tasks
 * into taskList, and cancelAllTasks detaches every task's listener.
 */
package com.android.reward.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.reward.R;
import com.android.reward.R2;
import com.android.reward.bean.DownloadBean;
import com.android.reward.util.ConfigInit;
import com.android.reward.util.EnvironmentUtil;
import com.android.reward.util.FileUtil;
import com.android.reward.util.ToastUtil;
import com.android.reward.view.FlikerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DownloadAdapter extends BaseQuickAdapter<DownloadBean, DownloadAdapter.ViewHolder> {

    /**
     * Filled by reloadTasks; convert scans it by tag when OkDownload reports no task for a link,
     * so reloadTasks must run before rows are bound.
     */
    private List<DownloadTask> taskList;

    class ViewHolder extends BaseViewHolder {
        /**
         * task and downloadLink describe what this holder currently shows; handleAction reads
         * task, and TaskListener compares its tag with downloadLink.
         */
        private DownloadTask task;
        @BindView(R2.id.iv_ic)
        AppCompatImageView iv_icon;
        @BindView(R2.id.tv_title)
        AppCompatTextView tv_name;
        @BindView(R2.id.tv_desc)
        AppCompatTextView tv_des;
        @BindView(R2.id.tv_apkSize)
        AppCompatTextView tv_size;
        @BindView(R2.id.text_progress)
        FlikerProgressBar flikerProgressBar;
        @BindView(R2.id.btn_download)
        AppCompatTextView btnDownload;
        private String downloadLink;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called from convert with holder equal to this; sets the texts and icon and installs the
         * tap handler on the progress bar.
         */
        public void bind(ViewHolder holder, final DownloadBean downLoadBean) {
            holder.tv_name.setText(downLoadBean.getAppName());
            ((RequestBuilder) Glide.with(ConfigInit.getApplication()).load(downLoadBean.getAppIcon()).placeholder(R.mipmap.icon_about)).into(holder.iv_icon);
            holder.tv_des.setText(downLoadBean.getAppState());
            // getAppSize must be a decimal number string, as Long.parseLong throws on anything
            // else.
            holder.tv_size.setText(FileUtil.formetFileSize(Long.parseLong(downLoadBean.getAppSize())));
            holder.flikerProgressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no link the tap only shows a toast ('下载链接不存在', download link missing)
                    // and no task is made.
                    if (TextUtils.isEmpty(downLoadBean.getAppDownLink())) {
                        Toast.makeText(v.getContext(), "下载链接不存在", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    DownloadTask task;
                    // The first tap for a link creates a task, persists it with save() and
                    // registers a listener; later taps reuse OkDownload's task for that link.
                    if (!OkDownload.getInstance().hasTask(downLoadBean.getAppDownLink())) {
                        GetRequest<File> request = OkGo.get(downLoadBean.getAppDownLink());
                        task = OkDownload.request(downLoadBean.getAppDownLink(), request)
                                .save()
                                .register(new TaskListener(downLoadBean.getAppDownLink(), holder));
                    } else {
                        task = OkDownload.getInstance().getTask(downLoadBean.getAppDownLink());
                    }
                    // Task and link must be set before handleAction, which dereferences task, and
                    // before progress arrives, since TaskListener only updates a holder whose
                    // downloadLink matches.
                    holder.setTask(task);
                    holder.setDownloadLink(downLoadBean.getAppDownLink());
                    holder.handleAction(downLoadBean.getPackageName());
                }
            });
        }

        public String getDownloadLink() {
            return downloadLink;
        }

        public void updateButtonText(Progress progress, String packageName) {
            // The fill uses the truncated percentage and the text the rounded one: fraction 0.456
            // gives progress 45 and label '46%' while loading.
            flikerProgressBar.setProgress((int) (progress.fraction * 100));
            // NONE shows open or download depending on whether packageName is installed. FINISH
            // checks the package read from the downloaded file as well.
            switch (progress.status) {
                case Progress.NONE:
                    if (EnvironmentUtil.checkAPP(ConfigInit.getApplication(), packageName)) {
                        flikerProgressBar.setText("打开");
                    } else {
                        flikerProgressBar.setText("下载");
                    }
                    break;
                case Progress.PAUSE:
                    flikerProgressBar.setText("继续");
                    break;
                case Progress.ERROR:
                    flikerProgressBar.setText("出错");
                    break;
                case Progress.WAITING:
                    flikerProgressBar.setText("等待");
                    break;
                case Progress.FINISH:
                    if (EnvironmentUtil.checkAPP(ConfigInit.getApplication(), EnvironmentUtil.getApkPkgNameByFile(ConfigInit.getApplication(), progress.filePath))
                            || EnvironmentUtil.checkAPP(ConfigInit.getApplication(), packageName)) {
                        flikerProgressBar.setText("打开");
                    } else {
                        flikerProgressBar.setText("安装");
                    }
                    break;
                case Progress.LOADING:
                    flikerProgressBar.setText((int) (progress.fraction * 100 + 0.5f) + "%");
                    break;
            }
        }

        public void setDownloadLink(String downloadLink) {
            this.downloadLink = downloadLink;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        /**
         * Requires task to be set first. LOADING and PAUSE also toggle the bar's stop state before
         * acting.
         */
        public void handleAction(String packageName) {
            Progress progress = task.progress;
            if (progress.status == Progress.LOADING || progress.status == Progress.PAUSE) {
                flikerProgressBar.toggleStop();
            }
            // PAUSE, NONE and ERROR start the task, LOADING pauses it, FINISH opens or installs,
            // and WAITING only refreshes the label.
            switch (progress.status) {
                case Progress.PAUSE:
                case Progress.NONE:
                case Progress.ERROR:
                    task.start();
                    break;
                case Progress.LOADING:
                    task.pause();
                    break;
                case Progress.FINISH:
                    if (EnvironmentUtil.checkAPP(ConfigInit.getApplication(), EnvironmentUtil.getApkPkgNameByFile(ConfigInit.getApplication(), progress.filePath))
                            || EnvironmentUtil.checkAPP(ConfigInit.getApplication(), packageName)) {
                        // Prefers the package name read from the downloaded APK, falling back to
                        // the row's packageName when that lookup is empty.
                        String pkg = TextUtils.isEmpty(EnvironmentUtil.getApkPkgNameByFile(ConfigInit.getApplication(), progress.filePath)) ? packageName : EnvironmentUtil.getApkPkgNameByFile(ConfigInit.getApplication(), progress.filePath);
                        EnvironmentUtil.openApp(ConfigInit.getApplication(), pkg);
                    } else {
                        EnvironmentUtil.Package.installApp(ConfigInit.getApplication(), new File(progress.filePath));
                    }
                    break;
            }
            // Refreshes the label at once from the task's progress; later changes arrive through
            // TaskListener.
            updateButtonText(progress, packageName);
            String message = "star " + (progress.fraction * 100 + 0.5f) + " " + progress.status;
        }
    }

    public DownloadAdapter(List<DownloadBean> list) {
        super(R.layout.item_download, list);
    }

    @Override
    protected void convert(@NonNull final ViewHolder helper, final DownloadBean downLoadBean) {
        if (downLoadBean == null) {
            return;
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // bind runs first so texts and the tap handler are in place whatever task state follows.
        helper.bind(helper, downLoadBean);
        helper.flikerProgressBar.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(downLoadBean.getAppDownLink())) {
            // A link OkDownload already knows gets a new TaskListener for this holder, and its
            // label is set from the task's current progress.
            if (OkDownload.getInstance().hasTask(downLoadBean.getAppDownLink())) {
                DownloadTask task = OkDownload.getInstance().getTask(downLoadBean.getAppDownLink())
                        .register(new TaskListener(downLoadBean.getAppDownLink(), helper));
                helper.setTask(task);
                helper.setDownloadLink(downLoadBean.getAppDownLink());
                helper.flikerProgressBar.setVisibility(View.VISIBLE);
                helper.updateButtonText(task.progress, downLoadBean.getPackageName());
            } else {
                // Otherwise a restored task whose tag equals the link is attached the same way,
                // stopping at the first match.
                for (int i = 0; i < taskList.size(); ++i) {
                    if (taskList.get(i).progress.tag.equals(downLoadBean.getAppDownLink())) {
                        DownloadTask task = OkDownload.getInstance().getTask(downLoadBean.getAppDownLink())
                                .register(new TaskListener(downLoadBean.getAppDownLink(), helper));
                        helper.setTask(task);
                        helper.setDownloadLink(downLoadBean.getAppDownLink());
                        helper.flikerProgressBar.setVisibility(View.VISIBLE);
                        helper.updateButtonText(task.progress, downLoadBean.getPackageName());
                        return;
                    }
                }
                helper.flikerProgressBar.setVisibility(View.VISIBLE);
                // With no task, clearing task and link keeps any older listener holding this
                // recycled holder from updating it.
                helper.setTask(null);
                helper.setDownloadLink(null);

                // If the app is already installed the label reads '打开' (open).
                if (EnvironmentUtil.checkAPP(ConfigInit.getApplication(), downLoadBean.getPackageName())) {
                    helper.flikerProgressBar.setText("打开");
                }
            }
        }

    }

    /**
     * Per-row download listener whose tag is the download link it was registered for.
     */
    private class TaskListener extends DownloadListener {
        private ViewHolder holder;

        TaskListener(Object tag, ViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Compares references, so it updates only while the holder holds that same link
            // string; a holder rebound or cleared to null is skipped. packageName is passed empty
            // here.
            if (tag == holder.getDownloadLink()) {
                if (progress.status == Progress.LOADING) {
                    progress.status = Progress.LOADING;
                }
                holder.updateButtonText(progress, ""); //更新按钮下载进度
                String message = "onProgress " + (progress.fraction * 100 + 0.5f) + " " + progress.status;
            }
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Installs from progress.filePath on every finish, then shows '下载完成' (download
            // finished).
            EnvironmentUtil.Package.installApp(ConfigInit.getApplication(), new File(progress.filePath));
            // the reward comes when the app is installed (OptionReceiver)
            ToastUtil.showToast("下载完成");
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * Only detaches listeners, matched by each task's tag; no task is paused or removed here.
     */
    public void cancelAllTasks() {
        Map<String, DownloadTask> tasks = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : tasks.values()) {
            task.unRegister(task.progress.tag);
        }
    }


    /**
     * Rebuilds task objects from every record in OkDownload's database, then rebinds all rows so
     * convert can match them.
     */
    public void reloadTasks() {
        taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        notifyDataSetChanged();
    }
}
