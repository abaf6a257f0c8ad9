/*
 * Groups two lists, banners and calabash entries. Each list is null until its setter runs, and the
 * getters return the stored list itself, not a copy.
 */
package com.calvofen.lockscreenclock.model;

import java.util.List;

public class NavigationModel {

    private List<BannerModel> appBanners;
    private List<CalabashModel> calabashs;

    public List<BannerModel> getAppBanners() {
        return appBanners;
    }

    public List<CalabashModel> getCalabashs() {
        return calabashs;
    }

    public void setAppBanners(List<BannerModel> appBanners) {
        this.appBanners = appBanners;
    }

    public void setCalabashs(List<CalabashModel> calabashs) {
        this.calabashs = calabashs;
    }
}
