package com.obtara.android.framework;

import com.obtara.android.framework.util.AppContextHolder;

/** The framework's Application for tests of the library screens, set up as the app's own is. */
public class TestApplication extends BaseApplication {
    @Override
    protected void onCreateAllProcess() {
        AppContextHolder.init(this, false);
    }
}
