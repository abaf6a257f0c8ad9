// Stand-in for OkGo 3.x (com.lzy.net:okgo) db.DownloadManager, which no served registry holds: the
// saved download records, one per tag, kept in the app's SharedPreferences.
package com.lzy.okgo.db;

import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return OkGo.getInstance().getContext().getSharedPreferences("okgo_download", 0);
    }

    public synchronized void replace(Progress progress) {
        prefs().edit().putString(progress.tag, progress.toJson().toString()).apply();
    }

    public synchronized void delete(String tag) {
        prefs().edit().remove(tag).apply();
    }

    public synchronized List<Progress> getAll() {
        List<Progress> all = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs().getAll().entrySet()) {
            try {
                all.add(Progress.fromJson(new JSONObject(String.valueOf(e.getValue()))));
            } catch (JSONException ignored) {
                // a broken record is no download
            }
        }
        return all;
    }
}
