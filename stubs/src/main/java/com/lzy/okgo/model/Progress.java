// Stand-in for OkGo 3.x (com.lzy.net:okgo) Progress, which no served registry holds: the state of
// one download (kept by db.DownloadManager so it outlives the process).
package com.lzy.okgo.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * This stub has fewer fields than OkGo's Progress, which also keeps speed, priority and date;
 * toJson and fromJson here take the place of its database columns.
 */
public class Progress implements Serializable {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    public int status = NONE;
    public transient Throwable exception;

    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("tag", tag).put("url", url).put("folder", folder).put("filePath", filePath)
                    .put("fileName", fileName).put("fraction", (double) fraction).put("totalSize", totalSize)
                    .put("currentSize", currentSize).put("status", status);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public static Progress fromJson(JSONObject o) {
        Progress p = new Progress();
        p.tag = o.optString("tag", null);
        p.url = o.optString("url", null);
        p.folder = o.optString("folder", null);
        p.filePath = o.optString("filePath", null);
        p.fileName = o.optString("fileName", null);
        p.fraction = (float) o.optDouble("fraction", 0);
        p.totalSize = o.optLong("totalSize", -1);
        p.currentSize = o.optLong("currentSize", 0);
        p.status = o.optInt("status", NONE);
        // a download cut off with the process is a paused one
        if (p.status == LOADING || p.status == WAITING) {
            p.status = PAUSE;
        }
        return p;
    }
}
