/*
 * Plain record of a Long id, two String values, an int status and a date string, each with a
 * getter and setter. Values are stored exactly as passed with no parsing, so the Strings are not
 * checked to hold numbers and the date has no enforced format.
 */
package com.android.reward.dao;

public class GetCashRecord {
    private Long id;
    private String wantcoin;
    private String checkcash;
    private int status;
    private String date;

    /**
     * Assigns all five fields; the two String amounts share a type, so swapping them still
     * compiles.
     */
    public GetCashRecord(Long id, String wantcoin, String checkcash, int status,
                         String date) {
        this.id = id;
        this.wantcoin = wantcoin;
        this.checkcash = checkcash;
        this.status = status;
        this.date = date;
    }

    /**
     * Leaves id null, status 0 and every String null.
     */
    public GetCashRecord() {
    }

    public String getCheckcash() {
        return this.checkcash;
    }

    public String getDate() {
        return this.date;
    }

    public Long getId() {
        return this.id;
    }

    public int getStatus() {
        return this.status;
    }

    public String getWantcoin() {
        return this.wantcoin;
    }

    public void setCheckcash(String checkcash) {
        this.checkcash = checkcash;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWantcoin(String wantcoin) {
        this.wantcoin = wantcoin;
    }
}
