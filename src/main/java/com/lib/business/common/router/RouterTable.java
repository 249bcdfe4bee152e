/*
 * Holds every route path as a compile-time String constant, one block per module, with each value
 * shaped as /module/page and the module segment shared by the whole block. Static final fields
 * initialised with literals are inlined into the classes that read them, so a changed value only
 * reaches other classes once they are recompiled. The string value, not the constant name, is what
 * identifies a route, so two constants with equal values would name the same route.
 */
package com.lib.business.common.router;

/**
 * 路由表，各个模块路由路径定义
 */

public class RouterTable {

    //公共模块
    public static final String COMMON_REGIST = "/common/regist";
    /**
     * The value of COMMON_PULIC_WEB is /common/pulicWeb, spelled the same way as the constant
     * name; string lookups compare the exact characters, so any code matching this route must use
     * this spelling.
     */
    public static final String COMMON_PULIC_WEB = "/common/pulicWeb";
    public static final String COMMON_FORGET_PWD = "/common/forgetPwd";
    public static final String COMMON_RESET_PWD = "/common/resetPwd";
    public static final String COMMON_CASH = "/common/cash";
    public static final String COMMON_MANA_CHARGE = "/common/manaCharge";

    public static final String COMMON_BUSINESS_PWD = "/common/businessPwd";
    public static final String COMMON_WITHDRAW = "/common/withdraw";
    public static final String COMMON_PAYMENT_METHOD = "/common/paymentMethod";
    public static final String COMMON_CHARGE_SUCCESSE = "/common/chargeSuccess";

    /**
     * This value starts with an upper-case W, unlike its lower-camel neighbours; String comparison
     * is case-sensitive, so a lower-case form would be a different route.
     */
    public static final String COMMON_WITHDRAW_SUCC = "/common/WithDrawSucc";
    public static final String COMMON_ACCOUNT_SAFTY = "/common/accountSafty";
    public static final String COMMON_AUTH_STATUS = "/common/authStatus";
    public static final String COMMON_WXSTATUS = "/common/wxStatus";
    public static final String COMMON_WX_BIND_SUCC = "/common/wxBindSucc";
    public static final String COMMON_WX_BIND_FAIL = "/common/wxBindFail";
    public static final String COMMON_ABOUT = "/common/about";
    public static final String COMMON_GESTURE = "/common/gesture";
    public static final String COMMON_GESTURE_EDIT = "/common/gestureEdit";
    public static final String COMMON_GESTURE_VERIFY = "/common/gestureVerify";
    public static final String COMMON_SETTING = "/common/setting";
    public static final String COMMON_PHOTO_VIEW = "/common/photoView";

    //面对面模块
    public static final String LOVE_MAIN = "/love/main";
    /**
     * Every value in this block uses the /love/ prefix, including the web, login and chat screens
     * that other blocks declare under their own prefixes.
     */
    public static final String LOVE_WEB = "/love/web";
    public static final String LOVE_LOGIN = "/love/login";
    public static final String LOVE_CHAT = "/love/chat";
    public static final String LOVE_MESSAGE = "/love/message";
    public static final String LOVE_DATA = "/love/data";
    /**
     * Here the constant name does not follow its value: LOVE_PERSON_INFO resolves to
     * /love/profilepage, all lower case, so search by the value when tracing where this route is
     * used.
     */
    public static final String LOVE_PERSON_INFO = "/love/profilepage";
    public static final String LOVE_MANIFESTO = "/love/manifesto";
    public static final String LOVE_SAY_HELLO = "/love/sayHello";
    public static final String LOVE_CLOUD = "/love/cloud";
    public static final String LOVE_RECORD_LAIWANG = "/love/recordLaiwang";
    public static final String LOVE_RECORD_BEMOVED = "/love/recordBemoved";
    public static final String LOVE_DATA_BASE = "/love/dataBase";
    public static final String LOVE_DATA_STUDY_LIST = "/love/dataStudyList";
    public static final String LOVE_DATA_STUDY = "/love/dataStudy";
    public static final String LOVE_DATA_WORK_LIST = "/love/dataWorkList";
    public static final String LOVE_DATA_WORK = "/love/dataWork";
    public static final String LOVE_DATA_PLAN = "/love/dataPlan";
    public static final String LOVE_DATA_RECORD = "/love/dataRecord";
    public static final String LOVE_MATERIAL_MODIFY = "/love/materialModify";
    public static final String LOVE_PERS_LABEL = "/love/persLabel";
    public static final String LOVE_REPORT = "/love/report";
    public static final String LOVE_TRADE = "/love/trade";
    public static final String LOVE_CRITERIA = "/love/criteria";
    /**
     * This value is all lower case and differs from /love/manifesto, so the two constants name
     * separate routes.
     */
    public static final String LOVE_NEWMANIFESTO = "/love/newmanifesto";

    //人才模块
    public static final String TALENT_MAIN = "/talent/main";
    /**
     * Talent block: every value starts with /talent/, and several entries come in pairs such as
     * workExp and workExpList, each pair being two distinct route strings.
     */
    public static final String TALENT_WEB = "/talent/web";
    public static final String TALENT_LOGIN = "/talent/login";
    public static final String TALENT_PERSON_INFO = "/talent/personInfo";
    public static final String TALENT_BUY_ME = "/talent/buyMe";
    public static final String TALENT_NEW_RESUME = "/talent/newResume";
    public static final String TALENT_JOB_INTENTION = "/talent/jobIntention";
    public static final String TALENT_WORK_EXP = "/talent/workExp";
    public static final String TALENT_WORK_EXP_LIST = "/talent/workExpList";
    public static final String TALENT_PROJECT_EXP_LIST = "/talent/projectExpList";
    public static final String TALENT_PROJECT_EXP = "/talent/projectExp";
    public static final String TALENT_POSITION_SELECT = "/talent/positionSelect";
    public static final String TALENT_EDUCATION_LIST = "/talent/educationList";
    public static final String TALENT_EDUCATION = "/talent/education";
    public static final String TALENT_SKILL = "/talent/skill";
    public static final String TALENT_SKILL_LIST = "/talent/skillList";
    public static final String TALENT_HONOR = "/talent/honor";
    public static final String TALENT_HONOR_LIST = "/talent/honorList";
    public static final String TALENT_BASE_DATA = "/talent/baseData";
    public static final String TALENT_SELF_DETAIL = "/talent/selfDetail";
    public static final String TALENT_ACCREDIT = "/talent/accredit";
    public static final String TALENT_FOCUS = "/talent/focus";
    public static final String TALENT_POST_RELEASE = "/talent/postRelease";
    public static final String TALENT_POST_JOB = "/talent/postJob";
    public static final String TALENT_DELIVER = "/talent/deliver";
    public static final String TALENT_ADVANCED_FILTER = "/talent/advancedFilter";
    public static final String TALENT_COLLECT = "/talent/collect";
    public static final String TALENT_COMPANY = "/talent/company";
    public static final String TALENT_SYSTEM_MESSAGES = "/talent/systemMessages";
    public static final String TALENT_COMPANY_SHIELD = "/talent/companyShield";
    public static final String TALENT_RANK = "/talent/rank";

    //颜值模块
    public static final String FACE_OCR = "/face/ocr";
    /**
     * Face block values share the /face/ prefix; liveStart and liveResult are keys separate from
     * /face/live, not sub-paths resolved through it.
     */
    public static final String FACE_LIVE = "/face/live";
    public static final String FACE_LIVE_START = "/face/liveStart";
    public static final String FACE_LIVE_RESULT = "/face/liveResult";

    //任务模块
    public static final String APP_MAIN = "/app/main";
    /**
     * This block's values use /app/ as their prefix although its heading comment names a task
     * module; the prefix, not the heading, is what the strings carry.
     */
    public static final String APP_INVITE = "/app/invite";
    public static final String APP_MORE = "/app/more";
    public static final String APP_MESSAGE = "/app/message";
    public static final String APP_PERSON_INFO = "/app/personInfo";
    public static final String APP_PERSON_MODIFY = "/app/personModify";
    public static final String APP_MYTASK = "/app/myTask";
    public static final String APP_MYCONCERN = "/app/myConcern";
    public static final String APP_WEB = "/app/web";
    public static final String APP_DATA_TOP = "/app/dataTop";
}
