/*
 * Account balances kept as strings, so "20.00" keeps its two decimals as sent.
 */
package com.lib.business.data.entity;

public class FundBean {

    /**
     * cash : 20.00
     * mana : 0
     */

    private String cash;
    private String mana;
    /**
     * Not in the sample above, so it stays null when the response omits it.
     */
    private String frozen_money;

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getMana() {
        return mana;
    }

    public void setMana(String mana) {
        this.mana = mana;
    }

    public String getFrozenMoney() {
        return frozen_money;
    }

    public void setFrozenMoney(String frozen_money) {
        this.frozen_money = frozen_money;
    }
}
