// Stand-in for the app's backend server (an in-memory replacement; see BackendServer).
package server;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend server (part of package server): the baseline category
 * dictionary (version 0) with the keys the app's pickers and screens read. Written as
 * "id:name" lists; "parent>id:name,..." rows hang children under a parent id.
 */
final class Categories {

    private static final String PROVINCES = "110000:北京,310000:上海,330000:浙江省,360000:江西省,440000:广东省,320000:江苏省,420000:湖北省,510000:四川省";
    private static final String[] CITIES = {
            "110000>110100:北京市", "310000>310100:上海市", "330000>330100:杭州市,330200:宁波市,330300:温州市",
            "360000>360100:南昌市,360400:九江市", "440000>440100:广州市,440300:深圳市", "320000>320100:南京市,320500:苏州市",
            "420000>420100:武汉市,420800:荆门市", "510000>510100:成都市"};
    private static final String[] SCHOOLS = {
            "110100>10001:北京大学,10003:清华大学", "310100>10246:复旦大学,10248:上海交通大学",
            "330100>10335:浙江大学,10336:杭州电子科技大学", "330200>11646:宁波大学", "360100>10403:南昌大学,10421:江西财经大学",
            "440100>10558:中山大学,10561:华南理工大学", "440300>10590:深圳大学", "320100>10284:南京大学,10286:东南大学",
            "320500>10285:苏州大学", "420100>10486:武汉大学,10487:华中科技大学", "510100>10610:四川大学"};

    private Categories() {
    }

    static void baseline(Store s) {
        flat(s, "base_gender", "1:男,2:女");
        flat(s, "base_marriage", "1:未婚,3:离异,4:丧偶");
        flat(s, "base_h_education", "1:小学,2:初中,3:中专,4:高中,5:大专,6:本科,7:硕士,8:博士");
        flat(s, "base_education", "1:小学,2:初中,3:中专,4:高中,5:大专,6:本科,7:硕士,8:博士");
        flat(s, "base_salary_range", "1:2000以下,2:2000~3000,3:3000~5000,4:5000~8000,5:8000~10000,6:10000~15000,7:15000~20000,8:20000以上");
        StringBuilder heights = new StringBuilder();
        for (int cm = 140; cm <= 210; cm++) {
            heights.append(heights.length() == 0 ? "" : ",").append(cm).append(':').append(cm).append("cm");
        }
        flat(s, "base_health_height", heights.toString());
        flat(s, "base_house_status", "1:已购房,2:父母或家里的住房,3:租房,4:单位宿舍");
        flat(s, "base_car_status", "1:无车,2:已购车");
        flat(s, "base_profession_type", "1:工程师,2:教师,3:医生,4:公务员,5:设计师,6:销售,7:自由职业");
        flat(s, "base_love_purpose", "1:异性交友,2:恋爱,3:结婚");
        flat(s, "base_company_type", "1:国有企业,2:外资企业,3:民营企业,4:事业单位,5:政府机关");
        flat(s, "base_nation", "1:汉族,2:满族,3:回族,4:壮族,5:蒙古族,6:藏族,7:维吾尔族,8:苗族");
        flat(s, "base_zodiac", "1:鼠,2:牛,3:虎,4:兔,5:龙,6:蛇,7:马,8:羊,9:猴,10:鸡,11:狗,12:猪");
        flat(s, "base_constellation", "1:白羊座,2:金牛座,3:双子座,4:巨蟹座,5:狮子座,6:处女座,7:天秤座,8:天蝎座,9:射手座,10:摩羯座,11:水瓶座,12:双鱼座");
        flat(s, "base_blood_type", "1:A型,2:B型,3:AB型,4:O型");
        flat(s, "base_health_weight", "1:偏瘦,2:标准,3:偏胖");
        flat(s, "base_belief", "1:无宗教信仰,2:佛教,3:道教,4:基督教,5:伊斯兰教");
        flat(s, "base_if_drink", "1:从不喝酒,2:偶尔喝酒,3:经常喝酒");
        flat(s, "base_if_smoke", "1:不吸烟,2:偶尔吸烟,3:经常吸烟");
        flat(s, "base_life_cycle", "1:单身和异地,2:单身同城,3:刚结束恋情");
        flat(s, "base_work_status", "1:创业,2:在职,3:自由职业,4:学生");
        flat(s, "base_marriage_plan", "1:一年内,2:两年内,3:三年内,4:时机成熟就结婚");
        flat(s, "base_want_kid", "1:想要孩子,2:不想要孩子,3:视情况而定");
        flat(s, "base_with_parents", "1:愿意,2:不愿意,3:视情况而定");
        flat(s, "base_cook_level", "1:不会做饭,2:会做家常菜,3:厨艺精湛");
        flat(s, "base_house_work", "1:我来承担,2:一起分担,3:希望对方承担");
        for (String key : new String[]{"base_live_place", "base_place", "base_residence", "base_edu_city"}) {
            tree(s, key, PROVINCES, CITIES);
        }
        for (String key : new String[]{"base_love_school", "base_edu_school"}) {
            tree(s, key, PROVINCES, CITIES, SCHOOLS);
        }
        tree(s, "base_major", "1:工学,2:理学,3:经济学,4:文学,5:医学",
                new String[]{"1>101:计算机科学与技术,102:软件工程,103:机械工程", "2>201:数学,202:物理学", "3>301:金融学,302:经济学",
                        "4>401:汉语言文学,402:英语", "5>501:临床医学,502:护理学"});
        tree(s, "base_industry", "1:IT互联网,2:金融,3:教育,4:医疗",
                new String[]{"1>101:软件开发,102:互联网运营", "2>201:银行,202:证券", "3>301:学校,302:培训机构", "4>401:医院,402:医药"});
        tree(s, "base_duty", "1:技术,2:管理,3:销售",
                new String[]{"1>101:工程师,102:架构师", "2>201:经理,202:总监", "3>301:销售代表,302:销售经理"});
        tree(s, "base_label", "1:性格,2:爱好,3:生活",
                new String[]{"1>101:开朗,102:温柔,103:幽默,104:稳重", "2>201:旅行,202:电影,203:音乐,204:运动", "3>301:美食,302:宅,303:养宠物"});
        tree(s, "consume_cate_type", "1:支出,2:收入",
                new String[]{"1>11:餐饮,12:交通", "2>21:工资,22:理财"},
                new String[]{"11>111:早餐,112:午餐,113:晚餐", "12>121:公交,122:打车", "21>211:月薪", "22>221:利息"});
        // the baseline is version 0; later groups bump the version
        s.categoryVersions.clear();
        s.categoryVersion = 0;
    }

    private static void flat(Store s, String key, String items) {
        tree(s, key, items);
    }

    private static void tree(Store s, String key, String roots, String[]... levels) {
        List<Store.Cat> list = new ArrayList<>();
        add(list, null, roots, 1);
        int level = 2;
        for (String[] rows : levels) {
            for (String row : rows) {
                int gt = row.indexOf('>');
                add(list, row.substring(0, gt), row.substring(gt + 1), level);
            }
            level++;
        }
        s.categories.put(key, list);
    }

    private static void add(List<Store.Cat> list, String parent, String items, int level) {
        for (String item : items.split(",")) {
            int colon = item.indexOf(':');
            list.add(new Store.Cat(item.substring(0, colon), item.substring(colon + 1), parent, level));
        }
    }
}
