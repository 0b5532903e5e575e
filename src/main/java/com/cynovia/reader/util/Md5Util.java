/*
 * Computes lowercase hexadecimal MD5 digests. Strings are encoded as UTF-8 before hashing, and
 * StringIoUtil.bytesToHex formats the digest. Errors are printed and yield "".
 */
package com.cynovia.reader.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5OfString(String str) {
        String md5 = "";
        try {
            md5 = md5OfBytes(str.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return md5;
    }

    public static String md5OfBytes(byte[] bytes) {
        String md5 = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            byte[] digest = md.digest();
            // The 16-byte digest becomes 32 hex characters.
            md5 = StringIoUtil.bytesToHex(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5;
    }
}
