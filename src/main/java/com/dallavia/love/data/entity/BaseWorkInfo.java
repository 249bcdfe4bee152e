package com.dallavia.love.data.entity;

/**
 * 工作信息类
 */
public class BaseWorkInfo {

    /**
     * base_work_status : 1
     * base_company_type : 1 e.g. 001002003
     * base_industry : 1 e.g. 001002003
     * base_duty : 1 e.g. 001002003
     */


    public String base_company_type; //公司性质id拼接cookie
    /**
     * The sample's base_work_status has no field here; BaseArchivesInfo holds it.
     */
    public String base_industry;   //从事的行业id拼接cookie
    public String base_duty;      //担任的职务id拼接cookie

}
