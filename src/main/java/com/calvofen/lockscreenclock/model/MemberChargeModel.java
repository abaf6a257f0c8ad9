/*
 * Describes one purchasable membership option: its name and id, a displayed price, the amount
 * actually charged, a discount amount and a code marking promotional goods.
 */
package com.calvofen.lockscreenclock.model;

public class MemberChargeModel {

    /** 支付的项目名称 */
    private String name;
    /** 支付的项目编号 */
    private String id;
    /** 支付展示的价格 */
    private double showMoney;
    /** 支付的金额 */
    private double chargeMoney;
    /** 折扣的钱 */
    private double discountMoney;
    /** 是否是优惠 0：正常 1：优惠 */
    private int preferentialGoodsType;

    public double getChargeMoney() {
        return chargeMoney;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPreferentialGoodsType() {
        return preferentialGoodsType;
    }

    /**
     * No relation between showMoney, chargeMoney and discountMoney is enforced here; each holds
     * whatever value was set.
     */
    public double getShowMoney() {
        return showMoney;
    }

    /**
     * True only when preferentialGoodsType is exactly 1; 0, the default, and any other value count
     * as normal goods.
     */
    public boolean isPreferentialGoods() {
        return preferentialGoodsType == 1;
    }

    public void setChargeMoney(double chargeMoney) {
        this.chargeMoney = chargeMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreferentialGoodsType(int preferentialGoodsType) {
        this.preferentialGoodsType = preferentialGoodsType;
    }

    public void setShowMoney(double showMoney) {
        this.showMoney = showMoney;
    }
}
