package com.cybemex.android.host.util;

import android.app.Application;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.obtara.android.framework.util.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

public class SdkInitializer {
    public static void initSdk(Application application) {
        // ARouter logging and debug mode must be switched on before ARouter.init for them to take
        // effect.
        if (AppContextHolder.isDebugMode()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);
        addRouteGroups();
    }

    /**
     * ARouter.init finds the route tables that arouter-compiler writes (module "app") only by
     * scanning the APK's dex files; where the classes are not in dex form it finds none, so the
     * groups are added here as well (adding a group that is already known changes nothing).
     * addRouteGroup wants each route's group as its path spells it ("thirdPay"), while the
     * compiler writes it in lower case, so the group is set from the root table's name.
     */
    private static void addRouteGroups() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        for (final Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
            try {
                final IRouteGroup routes = group.getValue().getConstructor().newInstance();
                ARouter.getInstance().addRouteGroup(new IRouteGroup() {
                    @Override
                    public void loadInto(Map<String, RouteMeta> atlas) {
                        Map<String, RouteMeta> metas = new HashMap<>();
                        routes.loadInto(metas);
                        for (RouteMeta meta : metas.values()) {
                            meta.setGroup(group.getKey());
                        }
                        atlas.putAll(metas);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
