/*
 * Holds one exchange row: an id, a product id and two int amounts, each with a getter and setter.
 * RewardDbHelperImpl.insertExchangeRate deletes every stored row before inserting a new list, so
 * stored rows reflect only the latest list.
 */
package com.android.reward.dao;

public class ExchangeRate {
    private Long id;
    private int productId;
    private int goldNum;
    private int cashNum;

    /**
     * Arguments follow field order.
     */
    public ExchangeRate(Long id, int productId, int goldNum, int cashNum) {
        this.id = id;
        this.productId = productId;
        this.goldNum = goldNum;
        this.cashNum = cashNum;
    }

    public ExchangeRate() {
    }

    public int getCashNum() {
        return this.cashNum;
    }

    public int getGoldNum() {
        return this.goldNum;
    }

    public Long getId() {
        return this.id;
    }

    public int getProductId() {
        return this.productId;
    }

    public void setCashNum(int cashNum) {
        this.cashNum = cashNum;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

}
