/*
 * Supplies BlockCanary's configuration. It sets a 1000 ms main-thread block threshold, which the
 * dump interval also uses, shows notifications, and sets the log path and a one-entry whitelist.
 * Tags for each report come from the app version code and channel, the user id, and the current
 * network type. Upload throws, zip reports failure, and onBlock does nothing.
 */
package com.calvofen.lockscreenclock.utils;

import android.content.Context;
import android.text.TextUtils;

import com.calvofen.lockscreenclock.manager.UserManager;
import com.github.moduth.blockcanary.BlockCanaryContext;
import com.github.moduth.blockcanary.internal.BlockInfo;
import com.obtara.android.framework.util.AppInfoUtils;
import com.obtara.android.framework.util.NetworkUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * BlockCanary配置
 */
public class AppBlockCanaryContext extends BlockCanaryContext {
    /**
     * Read by provideQualifier and provideNetworkType; when it is null they fall back to the
     * version code alone and to "UNKNOWN".
     */
    private Context context;

    public AppBlockCanaryContext(Context context) {
        this.context = context;
    }

    /**
     * 卡顿检测频率
     */
    @Override
    public int provideDumpInterval() {
        // Sampling runs at the block threshold, so both are 1000 ms, and changing
        // provideBlockThreshold changes both.
        return provideBlockThreshold();
    }
    /**
     * 只显示应用包名相关的信息
     */
    @Override
    public boolean filterNonConcernStack() {
        return false;
    }
    /**
     * 关注特定的包名
     */
    @Override
    public List<String> concernPackages() {
        return null;
    }
    /**
     * 白名单的信息
     */
    @Override
    public List<String> provideWhiteList() {
        // Holds a single package prefix; deleteFilesInWhiteList returning true is paired with it.
        LinkedList<String> whiteList = new LinkedList<>();
        whiteList.add("org.chromium");
        return whiteList;
    }
    /**
     * 是否删除存储白名單过滤出来的 Block log文件
     */
    @Override
    public boolean deleteFilesInWhiteList() {
        return true;
    }

    /**
     * 上传日志文件，不支持
     */
    @Override
    public void upload(File zippedFile) {
        // Throws on every call, so anything that reaches upload gets
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    /**
     * block拦截器
     */
    @Override
    public void onBlock(Context context, BlockInfo blockInfo) {

    }

    /**
     * 当前版本的标识，用来过滤
     */
    @Override
    public String provideQualifier() {
        // The version code and the channel string are joined with no separator, so code 12 and
        // channel "abc" give "12abc"; without a context the result is just "12".
        int versionCode = AppInfoUtils.getVersionCode();
        if (context != null) {
            return versionCode + AppInfoUtils.getChannel(context);
        }
        return String.valueOf(versionCode);
    }

    /**
     * 用户id，用来过滤
     */
    @Override
    public String provideUid() {
        String userid = UserManager.getInstance().getUserId();
        // Turns a null or empty user id into an empty string, so this never returns null.
        if (TextUtils.isEmpty(userid)) {
            userid = "";
        }
        return userid;
    }

    /**
     * 当前的网络连接类型
     */
    @Override
    public String provideNetworkType() {
        String networkType = "UNKNOWN";
        if (context != null) {
            // Maps the helper's network-type constants to labels; any value not listed keeps
            // "UNKNOWN".
            switch (NetworkUtils.getNetworkType(context)) {
                case NetworkUtils.TYPE_NONE:
                    networkType = "UNAVAILABLE";
                    break;
                case NetworkUtils.TYPE_WIFI:
                    networkType = "WIFI";
                    break;
                case NetworkUtils.TYPE_2G:
                    networkType = "2G";
                    break;
                case NetworkUtils.TYPE_3G:
                    networkType = "3G";
                    break;
                case NetworkUtils.TYPE_4G:
                    networkType = "4G";
                    break;
                default:
                    break;
            }
        }
        return networkType;
    }
    /**
     * 阻塞时长规定，为卡顿建立的阈值（超过这个时长就是卡顿）
     */
    @Override
    public int provideBlockThreshold() {
        return 1000;
    }
    /**
     * 是否需要在通知栏显示通知
     */
    @Override
    public boolean displayNotification() {
        return true;
    }


    /**
     * 监控时长
     */
    @Override
    public int provideMonitorDuration() {
        // A negative duration, here -1, is the library's value for no time limit on monitoring.
        return -1;
    }
    /**
     * 存储日志路徑
     */
    @Override
    public String providePath() {
        return "/lockscreenclock/blockcanary/";
    }

    /**
     * 日志压缩
     */
    @Override
    public boolean zip(File[] src, File dest) {
        // Returning false reports that no archive was produced.
        return false;
    }
}
