// Stand-in for OkServer 2.x (com.lzy.net:okserver) DownloadListener, which no served registry holds:
// a task's listener, registered and removed by its tag.
package com.lzy.okserver.download;

import com.lzy.okserver.ProgressListener;

import java.io.File;

public abstract class DownloadListener implements ProgressListener<File> {

    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }
}
