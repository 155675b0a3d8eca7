/*
 * Builds the entry lists for the statistical report menus and supplies the icon sets they use.
 * Each getDataN clears a caller-supplied list of ReportSection, adds header entries (built with
 * true and a title) and one icon entry per report whose code string appears in urlList, then
 * returns that same list. getData1 to getData6 each cover one category, in the same order as the
 * icon arrays, while getData0 gathers a mix of codes from those categories. getTheFirstThreeIcon
 * picks the rank badges for the top three rows of a ranking.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.util;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.ui.statisticalReport.Icon;
import prinenor.com.trafficlaw.ui.statisticalReport.ReportSection;

import java.util.List;

public class ReportDataUtil {


    /**
     * Icons for the six categories in the order used by getData1 to getData6; each category takes
     * two slots, selected first and normal second, so category k (counting from 0) sits at indexes
     * 2k and 2k+1.
     */
    public static int[] imgResIds = {R.mipmap.rangestatistics_icon_sel, R.mipmap.rangestatistics_icon_nor,
            R.mipmap.enterprisestatistics_icon_sel, R.mipmap.enterprisestatistics_icon_nor,
            R.mipmap.sitestatistics_icon_sel, R.mipmap.sitestatistics_icon_nor,
            R.mipmap.givenstatistics_icon_sel, R.mipmap.givenstatistical_icon_nor,
            R.mipmap.carstatistics_icon_sel, R.mipmap.carstatistics_icon_nor,
            R.mipmap.specialstatistics_icon_sel, R.mipmap.specialstatistics_icon_nor
    };
    /**
     * imgResIdsN holds all six category icons with only position N-1 in its selected form, e.g.
     * imgResIds3 selects the third icon and shows the rest as normal.
     */
    public static int[] imgResIds1 = {
            R.mipmap.rangestatistics_icon_sel,
            R.mipmap.enterprisestatistics_icon_nor,
            R.mipmap.sitestatistics_icon_nor,
            R.mipmap.givenstatistical_icon_nor,
            R.mipmap.carstatistics_icon_nor,
            R.mipmap.specialstatistics_icon_nor
    };
    public static int[] imgResIds2 = {
            R.mipmap.rangestatistics_icon_nor,
            R.mipmap.enterprisestatistics_icon_sel,
            R.mipmap.sitestatistics_icon_nor,
            R.mipmap.givenstatistical_icon_nor,
            R.mipmap.carstatistics_icon_nor,
            R.mipmap.specialstatistics_icon_nor
    };
    public static int[] imgResIds3 = {
            R.mipmap.rangestatistics_icon_nor,
            R.mipmap.enterprisestatistics_icon_nor,
            R.mipmap.sitestatistics_icon_sel,
            R.mipmap.givenstatistical_icon_nor,
            R.mipmap.carstatistics_icon_nor,
            R.mipmap.specialstatistics_icon_nor
    };
    public static int[] imgResIds4 = {
            R.mipmap.rangestatistics_icon_nor,
            R.mipmap.enterprisestatistics_icon_nor,
            R.mipmap.sitestatistics_icon_nor,
            R.mipmap.givenstatistics_icon_sel,
            R.mipmap.carstatistics_icon_nor,
            R.mipmap.specialstatistics_icon_nor
    };
    public static int[] imgResIds5 = {
            R.mipmap.rangestatistics_icon_nor,
            R.mipmap.enterprisestatistics_icon_nor,
            R.mipmap.sitestatistics_icon_nor,
            R.mipmap.givenstatistical_icon_nor,
            R.mipmap.carstatistics_icon_sel,
            R.mipmap.specialstatistics_icon_nor

    };
    public static int[] imgResIds6 = {
            R.mipmap.rangestatistics_icon_nor,
            R.mipmap.enterprisestatistics_icon_nor,
            R.mipmap.sitestatistics_icon_nor,
            R.mipmap.givenstatistical_icon_nor,
            R.mipmap.carstatistics_icon_nor,
            R.mipmap.specialstatistics_icon_sel

    };

//    代表：用户可见哪些功能

    public static List<ReportSection> getData0(List<ReportSection> sections, List urlList) {
        // The list is changed in place and the same object is returned, so the caller must pass a
        // modifiable list and any other holder of that reference sees the new entries; clearing
        // first keeps a previous menu's entries from remaining.
        sections.clear();
//         设置常用统计报表的二级菜单
        sections.add(new ReportSection(true, "常用统计报表"));
        // urlList is a raw List and contains compares with equals, so the codes must be stored as
        // String; an Integer 11111 would not match and the item would be left out.
        if (urlList.contains("11111")) {
            sections.add(new ReportSection(new Icon(R.mipmap.rangestatistics_volumeofexcavated_icon, "区域出土量")));
        }
        if (urlList.contains("11123")) {
            sections.add(new ReportSection(new Icon(R.mipmap.enterprisestatistics_notclosed_thehighest_icon, "未密闭率最高企业")));
        }
        if (urlList.contains("11161"))
            sections.add(new ReportSection(new Icon(R.mipmap.specialstatistics_baishazhoutraffick_icon, "重点监控区域")));

        if (urlList.contains("11133"))
            sections.add(new ReportSection(new Icon(R.mipmap.sitestatistics_unearthedinadvance_icon, "提前出土工地")));

        if (urlList.contains("11134"))
            sections.add(new ReportSection(new Icon(R.mipmap.sitestatistics_siteconditions_icon, "工地出土情况")));

        if (urlList.contains("11113"))
            sections.add(new ReportSection(new Icon(R.mipmap.rangestatistics_suspicioussite_icon, "区域可疑工地")));

        if (urlList.contains("11141"))
            sections.add(new ReportSection(new Icon(R.mipmap.givenstatistical_giventheamount_maximum_icon, "消纳量最多消纳点")));

        if (urlList.contains("11153"))
            sections.add(new ReportSection(new Icon(R.mipmap.carstatistics_notclosed_thehighest_icon, "未密闭时长最高车辆")));

        return sections;
    }

    public static List<ReportSection> getData1(List<ReportSection> sections, List urlList) {
        // Each header is added only when at least one code of its group is present, so an empty
        // urlList returns an empty list rather than bare headers.
        sections.clear();
//         区域的二级菜单
        if (urlList.contains("11111") || urlList.contains("11112") || urlList.contains("11113") || urlList.contains("11114"))
            sections.add(new ReportSection(true, "区域基础数据统计"));
        if (urlList.contains("11111")) sections.add(new ReportSection(new Icon(R.mipmap.rangestatistics_volumeofexcavated_icon, "区域出土量")));
        if (urlList.contains("11112")) sections.add(new ReportSection(new Icon(R.mipmap.rangestatistics_giventheamount_icon, "区域消纳量")));
        if (urlList.contains("11113")) sections.add(new ReportSection(new Icon(R.mipmap.rangestatistics_suspicioussite_icon, "区域可疑工地")));
        if (urlList.contains("11114")) sections.add(new ReportSection(new Icon(R.mipmap.rangestatistics_suspiciousgiven_icon, "区域可疑消纳点")));
        // Example: urlList ["11112", "11116"] yields the first header, 区域消纳量, the second header,
        // then 区域超速率; codes 11111, 11113, 11114 and 11115 are absent, so they add nothing.
        if (urlList.contains("11115") || urlList.contains("11116"))
            sections.add(new ReportSection(true, "区域违规比统计排名"));
        if (urlList.contains("11115")) sections.add(new ReportSection(new Icon(R.mipmap.rangestatistics_notclosed_icon, "区域未密闭率")));
        if (urlList.contains("11116"))
            sections.add(new ReportSection(new Icon(R.mipmap.rangestatistics_excessivespeed_icon, "区域超速率")));
        return sections;
    }

    public static List<ReportSection> getData2(List<ReportSection> sections, List urlList) {
        // Same pattern as getData1: the first header depends on 11121 or 11122 and the second on
        // any of 11123 to 11126.
        sections.clear();
//         企业的二级菜单
        if (urlList.contains("11121") || urlList.contains("11122"))
            sections.add(new ReportSection(true, "企业基础数据统计排名"));
        if (urlList.contains("11121"))
            sections.add(new ReportSection(new Icon(R.mipmap.enterprisestatistics_volumeofexcavated_maximum_icon, "出土量最多企业")));
        if (urlList.contains("11122"))
            sections.add(new ReportSection(new Icon(R.mipmap.enterprisestatistics_volumeofexcavated_minimum_icon, "出土量最少企业")));
        if (urlList.contains("11123") || urlList.contains("11124") || urlList.contains("11125") || urlList.contains("11126"))
            sections.add(new ReportSection(true, "企业违规比统计排名"));
        if (urlList.contains("11123"))
            sections.add(new ReportSection(new Icon(R.mipmap.enterprisestatistics_notclosed_thehighest_icon, "未密闭率最高企业")));
        if (urlList.contains("11124"))
            sections.add(new ReportSection(new Icon(R.mipmap.enterprisestatistics_notclosed_thelowest_icon, "未密闭率最低企业")));
        if (urlList.contains("11125"))
            sections.add(new ReportSection(new Icon(R.mipmap.enterprisestatistics_excessivespeed_thehighest_icon, "超速率最高企业")));
        if (urlList.contains("11126"))
            sections.add(new ReportSection(new Icon(R.mipmap.enterprisestatistics_excessivespeed_thelowest_icon, "超速率最低企业")));
        return sections;
    }

    public static List<ReportSection> getData3(List<ReportSection> sections, List urlList) {
        // Unlike getData1 and getData2, the header here is always added, so a urlList with none of
        // 11131 to 11135 still returns the header alone.
        sections.clear();
//         工地的二级菜单
        sections.add(new ReportSection(true, "工地基础数据统计排名"));
        if (urlList.contains("11131"))
            sections.add(new ReportSection(new Icon(R.mipmap.sitestatistics_volumeofexcavated_maximum_icon, "出土量最多工地")));
        if (urlList.contains("11132"))
            sections.add(new ReportSection(new Icon(R.mipmap.sitestatistics_volumeofexcavated_minimum_icon, "出土量最少工地")));
        if (urlList.contains("11133"))
            sections.add(new ReportSection(new Icon(R.mipmap.sitestatistics_unearthedinadvance_icon, "提前出土工地")));
        if (urlList.contains("11134"))
            sections.add(new ReportSection(new Icon(R.mipmap.sitestatistics_siteconditions_icon, "工地出土情况")));
        if (urlList.contains("11135"))
            sections.add(new ReportSection(new Icon(R.mipmap.sitestatistics_blacksite_icon, "黑工地数")));
        return sections;
    }

    public static List<ReportSection> getData4(List<ReportSection> sections, List urlList) {
        // The header is always added; only 11141 and 11142 add items.
        sections.clear();
//         消纳点的二级菜单
        sections.add(new ReportSection(true, "消纳点基础数据统计排名"));
        if (urlList.contains("11141"))
            sections.add(new ReportSection(new Icon(R.mipmap.givenstatistical_giventheamount_maximum_icon, "消纳量最多消纳点")));
        if (urlList.contains("11142"))
            sections.add(new ReportSection(new Icon(R.mipmap.givenstatistical_giventheamount_minimum_icon, "消纳量最少消纳点")));
        return sections;
    }

    public static List<ReportSection> getData5(List<ReportSection> sections, List urlList) {
        // Three groups, each header guarded by its own codes: 11151 to 11152, 11153 to 11158, and
        // 11159 alone.
        sections.clear();
//         车辆的二级菜单
        if (urlList.contains("11151") || urlList.contains("11152"))
            sections.add(new ReportSection(true, "车辆基础数据统计排名"));
        if (urlList.contains("11151"))
            sections.add(new ReportSection(new Icon(R.mipmap.carstatistics_onlinetime_thehighest_icon, "上线时长最高车辆")));
        if (urlList.contains("11152"))
            sections.add(new ReportSection(new Icon(R.mipmap.carstatistics_onlinetime_thelowest_icon, "上线时长最低车辆")));
        if (urlList.contains("11153") || urlList.contains("11154") || urlList.contains("11155") || urlList.contains("11156") || urlList.contains("11157") || urlList.contains("11158"))
            sections.add(new ReportSection(true, "车辆违规时长统计排名"));
        if (urlList.contains("11153"))
            sections.add(new ReportSection(new Icon(R.mipmap.carstatistics_notclosed_thehighest_icon, "未密闭时长最高车辆")));
        if (urlList.contains("11154"))
            sections.add(new ReportSection(new Icon(R.mipmap.carstatistics_notclosed_thelowest_icon, "未密闭时长最低车辆")));
        if (urlList.contains("11155"))
            sections.add(new ReportSection(new Icon(R.mipmap.carstatistics_excessivespeed_thehighest_icon, "超速时长最高车辆")));
        if (urlList.contains("11156"))
            sections.add(new ReportSection(new Icon(R.mipmap.carstatistics_excessivespeed_thelowest_icon, "超速时长最低车辆")));
        if (urlList.contains("11157"))
            sections.add(new ReportSection(new Icon(R.mipmap.carstatistics_overload_thehighest_icon, "超载时长最高车辆")));
        if (urlList.contains("11158"))
            sections.add(new ReportSection(new Icon(R.mipmap.carstatistics_overload_thelowest_icon, "超载时长最低车辆")));
        // 11159 is tested twice, once for the header and once for its single item, so this header
        // never appears without that item.
        if (urlList.contains("11159"))
            sections.add(new ReportSection(true, "车辆设备安装统计报表"));
        if (urlList.contains("11159"))
            sections.add(new ReportSection(new Icon(R.mipmap.carstatistics_vehicle_reporting_icon, "已装设备车辆统计")));

        return sections;
    }

    public static List<ReportSection> getData6(List<ReportSection> sections, List urlList) {
        // The header is always added and 11161 adds the only item, the same entry getData0 can
        // show.
        sections.clear();
//         专题的二级菜单
        sections.add(new ReportSection(true, "专题数据统计排名"));
        if (urlList.contains("11161"))
            sections.add(new ReportSection(new Icon(R.mipmap.specialstatistics_baishazhoutraffick_icon, "重点监控区域")));

        return sections;
    }

    /**
     * 前三名图标：这些类型按最低排名显示，其余按最高排名显示
     */
    public static int[] getTheFirstThreeIcon(int topType) {
        int[] constans;
        // topType values 6, 7, 8, 17, 23, 27, 29 and 31 get the badge set for lowest rankings;
        // every other value, including ones not listed anywhere, falls to default and gets the
        // highest set.
        switch (topType) {
            case 6:
            case 7:
            case 27:
            case 29:
            case 31:
            case 17:
            case 8:
            case 23:
                // A new three-element array is built on each call, with indexes 0, 1 and 2 holding
                // the badges for first, second and third place, so a caller may change it without
                // affecting later calls.
                constans = new int[]{R.mipmap.commonreport_thelowest_first_icon,
                        R.mipmap.commonreport_thelowest_second_icon,
                        R.mipmap.commonreport_thelowest_third_icon};
                break;
            default:
                constans = new int[]{R.mipmap.commonreport_thehighest_first_icon,
                        R.mipmap.commonreport_thehighest_second_icon,
                        R.mipmap.commonreport_thehighest_third_icon};
        }
        return constans;
    }

}
