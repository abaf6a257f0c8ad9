/*
 * Grants a reward when a newly installed package matches an APK held by the download manager. On a
 * package-added broadcast it restores every stored download record and reads the package name from
 * each record's APK file. On the first match it looks up reward task 8 in the local database,
 * grants that task's reward number through RewardGrant and shows a toast.
 */
package com.android.reward.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.reward.dao.RewardDbHelperImpl;
import com.android.reward.dao.RewardTask;
import com.android.reward.grant.RewardGrant;
import com.android.reward.util.ConfigInit;
import com.android.reward.util.EnvironmentUtil;
import com.android.reward.util.ToastUtil;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.util.List;

public class OptionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

       if (context==null||intent==null){
           return;
       }
        String action=intent.getAction();
      if (Intent.ACTION_PACKAGE_ADDED.equals(action)){
          Uri data=intent.getData();
          // For a package: URI the scheme-specific part is the bare package name, e.g.
          // package:com.example.app gives com.example.app.
          String packageName=data.getSchemeSpecificPart();
          // Rebuilds download tasks from every record the download manager has saved, so APKs
          // fetched in earlier sessions are checked as well.
          List<DownloadTask> downloadTasks=OkDownload.restore(DownloadManager.getInstance().getAll());
          if (downloadTasks.size()>0){
              for (DownloadTask downloadTask:downloadTasks){
                  // Compares against the package declared inside the downloaded APK file on disk,
                  // not against any stored name.
                  String pkgName=EnvironmentUtil.getApkPkgNameByFile(context,downloadTask.progress.filePath);
                  if (packageName.equals(pkgName)){
                      // 根据app包名匹配，安装成功
                      RewardDbHelperImpl dbHelper = new RewardDbHelperImpl();
                      RewardTask rewardTask = dbHelper.queryRewardTaskById(8);
                      // With no row for task 8, nothing is granted and the scan stops at this
                      // first match.
                      if (rewardTask ==null){
                          return;
                      }
                      // One reward per install, even when several records hold this package.
                      RewardGrant.rewardTask(ConfigInit.getApplication(),8,rewardTask.getRewardNum(),"");
                      ToastUtil.showToast("安装成功"+packageName);
                      return;
                  }
              }
          }
      }
    }
}
