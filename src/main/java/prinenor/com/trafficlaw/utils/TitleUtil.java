package prinenor.com.trafficlaw.utils;

/**
 * 标题栏工具；页面只持有它的引用，标题栏由各页面自己设置
 */
public class TitleUtil {
}
