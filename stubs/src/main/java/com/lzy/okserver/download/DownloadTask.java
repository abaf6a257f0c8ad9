// Stand-in for OkServer 2.x (com.lzy.net:okserver) DownloadTask, which no served registry holds: one
// file download with okhttp into OkDownload's folder, that can be paused and resumed (from the bytes
// already there when the server answers a Range), its record saved in db.DownloadManager and its
// listeners told on the main thread.
package com.lzy.okserver.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * This stub has no remove or restart, so listeners' onRemove is never called; OkServer's task has
 * both, and its remove deletes the record and calls onRemove.
 */
public class DownloadTask implements Runnable {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Progress progress;
    private final GetRequest<File> request;
    private final Map<String, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile boolean pauseRequested;

    public DownloadTask(String tag, GetRequest<File> request) {
        this.request = request;
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
        // The file is named here from the URL's last path segment, or the tag's hash; OkServer,
        // when no file name is set, takes it from the response headers or URL once the download
        // begins.
        String name = Uri.parse(request.getUrl()).getLastPathSegment();
        progress.fileName = TextUtils.isEmpty(name) ? String.valueOf(tag.hashCode()) : name;
        progress.filePath = new File(progress.folder, progress.fileName).getPath();
    }

    /** A task made again from a saved record. */
    public DownloadTask(Progress progress) {
        this.progress = progress;
        this.request = new GetRequest<>(progress.url);
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(String.valueOf(listener.tag), listener);
            }
        }
        return this;
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        pauseRequested = false;
        progress.status = Progress.WAITING;
        progress.exception = null;
        // This stub saves the record itself; OkServer's start throws unless save was called first,
        // and for a finished task whose file is complete it reports the finish again instead of
        // downloading.
        save();
        notify(l -> l.onStart(progress));
        OkDownload.getInstance().getExecutor().execute(this);
    }

    public void pause() {
        pauseRequested = true;
        if (progress.status == Progress.WAITING) {
            progress.status = Progress.PAUSE;
            save();
            notify(l -> l.onProgress(progress));
        }
    }

    @Override
    public void run() {
        if (pauseRequested) {
            return;
        }
        File file = new File(progress.filePath);
        progress.status = Progress.LOADING;
        try {
            File folder = file.getParentFile();
            if (folder != null && !folder.exists() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            long from = file.exists() ? Math.min(file.length(), progress.currentSize) : 0;
            try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request.buildRequest(from)).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                if (response.code() != 206) {
                    from = 0; // the server sends the whole file again
                }
                long length = body.contentLength();
                progress.totalSize = length < 0 ? -1 : from + length;
                progress.currentSize = from;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, from > 0)) {
                    byte[] buffer = new byte[8192];
                    long lastReport = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        progress.currentSize += n;
                        progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                        if (pauseRequested) {
                            progress.status = Progress.PAUSE;
                            save();
                            notify(l -> l.onProgress(progress));
                            return;
                        }
                        if (System.currentTimeMillis() - lastReport > 200) {
                            lastReport = System.currentTimeMillis();
                            notify(l -> l.onProgress(progress));
                        }
                    }
                }
            }
            progress.fraction = 1f;
            progress.totalSize = progress.currentSize;
            progress.status = Progress.FINISH;
            save();
            notify(l -> l.onProgress(progress));
            notify(l -> l.onFinish(file, progress));
        } catch (IOException e) {
            progress.status = Progress.ERROR;
            progress.exception = e;
            save();
            notify(l -> l.onProgress(progress));
            notify(l -> l.onError(progress));
        }
    }

    private interface Call {
        void on(DownloadListener listener);
    }

    private void notify(Call call) {
        MAIN.post(() -> {
            DownloadListener[] now;
            synchronized (listeners) {
                now = listeners.values().toArray(new DownloadListener[0]);
            }
            for (DownloadListener listener : now) {
                call.on(listener);
            }
        });
    }
}
