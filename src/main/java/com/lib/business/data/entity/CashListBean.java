/*
 * Holds one page of cash records with the account's fund balances and paging state for loading
 * more pages.
 */
package com.lib.business.data.entity;

import com.lib.core.data.entity.PageBean;

import java.util.List;

public class CashListBean {
    /**
     * fund : {"cash":"20.00","mana":"0"}
     * data : [{"ide":"1553932894","title":"矿机抵扣","type":"3","cash":"25.00","amount":"5.00","status":"1","created_at":"2019-03-30 11:01:34"},{"ide":"1553932898","title":"充值","type":"1","cash":"25.00","amount":"5.00","status":"1","created_at":"2019-03-30 11:01:38"},{"ide":"1553932902","title":"充值","type":"1","cash":"20.00","amount":"5.00","status":"1","created_at":"2019-03-30 11:01:42"},{"ide":"1553933173","title":"新矿机\u2014中端设备入账","type":"3","cash":"30.00","amount":"5.00","status":"1","created_at":"2019-03-30 11:06:13"},{"ide":"1553933242","title":"矿机抵扣","type":"3","cash":"30.00","amount":"5.00","status":"1","created_at":"2019-03-30 11:07:22"},{"ide":"1553933406","title":"矿机抵扣","type":"3","cash":"25.00","amount":"5.00","status":"1","created_at":"2019-03-30 11:10:06"},{"ide":"1553934236","title":"充值","type":"1","cash":"20.00","amount":"5.00","status":"1","created_at":"2019-03-30 11:23:56"},{"ide":"1553934360","title":"矿机抵扣","type":"3","cash":"25.00","amount":"5.00","status":"1","created_at":"2019-03-30 11:26:00"}]
     * page : {"last_page":4,"more":false}
     */

    private FundBean fund;
    /**
     * Named page to match the sample's page key, while its accessors are getmPage and setmPage;
     * the sample shows last_page 4 with more false.
     */
    private PageBean page;
    /**
     * One element per record in the sample's data array; amounts such as cash 25.00 and amount
     * 5.00 arrive as strings.
     */
    private List<CashBean> data;

    public PageBean getmPage() {
        return page;
    }

    public void setmPage(PageBean mPage) {
        this.page = mPage;
    }

    public List<CashBean> getData() {
        return data;
    }

    public void setData(List<CashBean> data) {
        this.data = data;
    }

    /**
     * Balance summary for the account.
     */
    public FundBean getFund() {
        return fund;
    }

    public void setFund(FundBean fund) {
        this.fund = fund;
    }
}
