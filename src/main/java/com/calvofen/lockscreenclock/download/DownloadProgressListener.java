/*
 * Download listener for File results whose progress callback also receives a caller-supplied value
 * of type T.
 */
package com.calvofen.lockscreenclock.download;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.ProgressListener;

import java.io.File;

public interface DownloadProgressListener<T> extends ProgressListener<File> {
    void onProgress(Progress progress, T t);
}
