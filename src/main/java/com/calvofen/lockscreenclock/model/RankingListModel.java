/*
 * Represents one row of a white-noise ranking: the noise id, name and small icon URL, a play count
 * and a rank value. No ordering is computed here; ranking holds whatever was set, and nothing ties
 * it to count.
 */
package com.calvofen.lockscreenclock.model;

public class RankingListModel {

    /** 白噪音id */
    private String noisesId;
    /** 白噪音名称 */
    private String name;
    /** 白噪音小图标url */
    private String smallLogo;
    /** 白噪音次数 */
    private int count;
    /** 排名 值 */
    private int ranking;

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getNoisesId() {
        return noisesId;
    }

    public int getRanking() {
        return ranking;
    }

    public String getSmallLogo() {
        return smallLogo;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoisesId(String noisesId) {
        this.noisesId = noisesId;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setSmallLogo(String smallLogo) {
        this.smallLogo = smallLogo;
    }
}
