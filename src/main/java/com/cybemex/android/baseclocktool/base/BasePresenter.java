/*
 * Base presenter whose attachView and detachView register and unregister it on the event bus only
 * when needsEventBus returns true (false by default). onNotify is an empty main-thread subscriber
 * left for subclasses to fill.
 */
package com.cybemex.android.baseclocktool.base;

import com.cybemex.android.baseclocktool.event.EventBusUtils;
import com.cybemex.android.baseclocktool.event.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasePresenter<V extends BaseView> {

    public void attachView(V view) {

        if (needsEventBus()) {
            EventBusUtils.register(this);
        }
    }

    public void detachView() {

        if (needsEventBus()) {
            EventBusUtils.unregister(this);
        }
    }

    protected boolean needsEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotify(EventMessage msg) {
    }
}
