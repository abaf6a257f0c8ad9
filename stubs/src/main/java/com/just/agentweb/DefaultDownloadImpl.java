// Stand-in for AgentWeb 4.0.x (com.just.agentweb:agentweb), which no served registry holds: its
// download handler, here over android.app.DownloadManager.
package com.just.agentweb;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * Hands a page's download to the system download manager, into the app's own Downloads folder, with
 * a notification; the interceptor (if any) may stop it first.
 */
public class DefaultDownloadImpl implements DownloadListener {

    private final WeakReference<Activity> mActivityRef;
    private final PermissionInterceptor mPermissionInterceptor;

    private DefaultDownloadImpl(Activity activity, PermissionInterceptor permissionInterceptor) {
        mActivityRef = new WeakReference<>(activity);
        mPermissionInterceptor = permissionInterceptor;
    }

    public static DefaultDownloadImpl create(Activity activity, WebView webView, PermissionInterceptor permissionInterceptor) {
        // The webView argument is dropped in this stub, unlike AgentWeb's factory, which keeps the
        // WebView for its download handling.
        return new DefaultDownloadImpl(activity, permissionInterceptor);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Activity activity = mActivityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mPermissionInterceptor != null && mPermissionInterceptor.intercept(url,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, "download")) {
            return;
        }
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        // This stub hands the file straight to Android's DownloadManager, unlike AgentWeb, which
        // downloads through its own downloader and notification.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);
        request.addRequestHeader("User-Agent", userAgent);
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
    }
}
