/*
 * Hashes a string's UTF-8 bytes with MD5 and returns lowercase hex.
 */
package com.prinenor.commonlibrary.utils.data.safe;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

//MD5摘要
public class MD5 {

    //字符串(UTF-8)的MD5, 32位小写十六进制
    public static String md5String(String str) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must supply MD5, so this branch is treated as unreachable.
            throw new IllegalStateException(e);
        }
        byte[] bytes = digest.digest(str.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b & 0xff avoids negative bytes and %02x pads to two digits, so byte 0x0a gives "0a"
            // and the result is always 32 characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
