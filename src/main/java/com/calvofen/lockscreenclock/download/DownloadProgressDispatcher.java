/*
 * Relays the download callbacks of one task to every listener registered with DownloadTaskManager,
 * and adds a caller-chosen value of type T to progress updates so listeners can tell which item is
 * moving. The listener list is the manager's own instance, so listeners added or removed there
 * take effect for later events of tasks already running.
 */
package com.calvofen.lockscreenclock.download;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadProgressDispatcher<T> extends DownloadListener {
    /**
     * Passed only with onProgress; the other callbacks carry just the Progress.
     */
    private T t;
    private CopyOnWriteArrayList<DownloadProgressListener> listeners;
    /**
     * tag is the key the download library uses for this listener. Building the first dispatcher
     * also creates the manager, which restores saved tasks.
     */
    public DownloadProgressDispatcher(Object tag, T object) {
        super(tag);
        t = object;
        listeners = DownloadTaskManager.getInstance().getListeners();
    }

    @Override public void onStart(Progress progress) {
        if (listeners == null){
            return;
        }
        // A CopyOnWriteArrayList iterator walks a snapshot, so a listener that adds or removes
        // itself inside a callback does not disturb this loop, and a newly added one waits for the
        // next event.
        Iterator<DownloadProgressListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            DownloadProgressListener listener = iterator.next();
            if (listener != null) {
                listener.onStart(progress);
            } else {
                iterator.remove();
            }
        }

    }

    /**
     * Delivers the downloaded file together with its final progress.
     */
    @Override public void onFinish(File file, Progress progress) {
        if (listeners == null){
            return;
        }
        Iterator<DownloadProgressListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            DownloadProgressListener listener = iterator.next();
            if (listener != null) {
                listener.onFinish(file, progress);
            } else {
                iterator.remove();
            }
        }
    }

    @Override public void onRemove(Progress progress) {
        if (listeners == null){
            return;
        }
        Iterator<DownloadProgressListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            DownloadProgressListener listener = iterator.next();
            if (listener != null) {
                listener.onRemove(progress);
            } else {
                iterator.remove();
            }
        }
    }

    @Override public void onProgress(Progress progress) {
        if (listeners == null){
            return;
        }
        Iterator<DownloadProgressListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            DownloadProgressListener progressListener = iterator.next();
            if (progressListener != null) {
                progressListener.onProgress(progress, t);
            } else {
                iterator.remove();
            }
        }
    }

    @Override public void onError(Progress progress) {
        if (listeners == null){
            return;
        }
        Iterator<DownloadProgressListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            DownloadProgressListener listener = iterator.next();
            if (listener != null) {
                listener.onError(progress);
            } else {
                iterator.remove();
            }
        }
    }
}
