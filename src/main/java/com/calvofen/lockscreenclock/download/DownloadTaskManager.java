/*
 * Process-wide holder for the download library's tasks and for the listener list that each
 * DownloadProgressDispatcher reads. Its first use restores saved tasks from the download database
 * into OkDownload. After that it answers whether a URL's file is on disk and lets screens add and
 * remove progress listeners.
 */
package com.calvofen.lockscreenclock.download;

import android.text.TextUtils;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 下载任务管理类
 */
public class DownloadTaskManager {
    private CopyOnWriteArrayList<DownloadProgressListener> listeners;

    /**
     * Restoring runs once, when the holder class below is first loaded, so tasks from earlier
     * sessions are known before any lookup.
     */
    private DownloadTaskManager() {
        //从数据库中恢复下载任务
        List<Progress> progressList = DownloadManager.getInstance().getAll();
        OkDownload.restore(progressList);

        listeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialisation
     * makes that happen once, even across threads.
     */
    private static class SingletonHolder {
        private final static DownloadTaskManager instance = new DownloadTaskManager();
    }

    public static DownloadTaskManager getInstance() {
        return SingletonHolder.instance;
    }

    public CopyOnWriteArrayList<DownloadProgressListener> getListeners() {
        return listeners;
    }

    /**
     * Returns the task's file path whenever that file exists, whatever the task status, so a path
     * can come back before the download finishes. It returns null for an empty URL, an unknown
     * task or a missing file.
     */
    public String getDownloadedFilePath(String url){
        if (TextUtils.isEmpty(url)){
            return null;
        }
        DownloadTask task = OkDownload.getInstance().getTask(url);
        if (task != null && task.progress != null){
            String path = task.progress.filePath;
            if (!TextUtils.isEmpty(path) && new File(path).exists()){
                return path;
            }
        }
        return null;
    }

    /**
     * Stricter than getDownloadedFilePath: the task must have FINISH status and its file must
     * still exist.
     */
    public boolean isDownloaded(String url){
        if (TextUtils.isEmpty(url)){
            return false;
        }
        DownloadTask task = OkDownload.getInstance().getTask(url);
        if (task != null && task.progress != null && task.progress.status == Progress.FINISH){
            String path = task.progress.filePath;
            if (!TextUtils.isEmpty(path) && new File(path).exists()){
                return true;
            }
        }
        return false;
    }

    /**
     * Null and duplicate listeners, judged by equals, are ignored, so each listener gets one call
     * per event.
     */
    public void addListener(DownloadProgressListener listener){
        if (listener != null && !listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    public void removeListener(DownloadProgressListener listener){
        if (listener != null && listeners.contains(listener)){
            listeners.remove(listener);
        }
    }
}
