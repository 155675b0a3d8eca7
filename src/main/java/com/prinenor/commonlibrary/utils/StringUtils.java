/*
 * String checks: emptiness, and a numeric password of six to sixteen digits.
 */
package com.prinenor.commonlibrary.utils;

//字符串工具
public class StringUtils {

    //null或""
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    //密码: 6~16位数字
    public static boolean checkPassWord(String password) {
        // matches requires the whole string to fit, so "12345a" fails.
        return password != null && password.matches("[0-9]{6,16}");
    }
}
