/*
 * Moves text between streams, files and strings, and also does hex encoding, file-size formatting
 * and HTML-to-text extraction from JSON values. Reads go through readStreamToBytes, which copies a
 * stream into memory in 4096-byte chunks. Writes encode as UTF-8 after creating the target's
 * parent directories. I/O failures are logged and turned into an empty string or false instead of
 * being thrown.
 */
package com.cynovia.reader.util;

import android.text.Html;
import android.text.format.Formatter;
import android.util.Log;

import com.cynovia.reader.ApplicationContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONObject;

public class StringIoUtil {
    private static int bufferSize = 4096;
    /**
     * Shared result for a null stream, so callers get a zero-length array instead of null.
     */
    private static final byte[] EMPTY_BYTES = new byte[0];

    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    public static String readStreamToString(InputStream inputStream) {
        byte[] bytes = readStreamToBytes(inputStream);
        // Decodes with the platform default charset, which on Android is UTF-8, matching the
        // encoding used by writeStringToFile.
        return new String(bytes);
    }

    /**
     * Leaves the stream open; the caller owns it, as readFileToString shows by closing it itself.
     */
    private static byte[] readStreamToBytes(InputStream inputStream) {
        if (inputStream == null) {
            return EMPTY_BYTES;
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[bufferSize];
        try {
            int byteCount;
            while ((byteCount = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, byteCount);
            }
        } catch (IOException e) {
            // After a read error, the bytes read so far are still returned, so the result may be
            // truncated.
            Log.e("StringUtil", e.getMessage());
        }
        return outputStream.toByteArray();
    }

    public static boolean writeStringToFile(String content, File file) {
        OutputStream outputStream = null;
        try {
            ensureParentDirectory(file);
            outputStream = new FileOutputStream(file);
            outputStream.write(content.getBytes("utf-8"));
            // The finally block still closes the stream after this return.
            return true;
        } catch (FileNotFoundException e) {
            Log.e("StringUtil", e.getMessage());
        } catch (IOException e) {
            Log.e("StringUtil", e.getMessage());
        } finally {
            FileUtils.closeQuietly(outputStream);
        }
        return false;
    }

    /**
     * Expects a file with a parent directory. mkdirs creates the whole chain, and a single mkdir
     * is tried if it reports failure. Neither result is checked; a directory that still does not
     * exist shows up later as FileNotFoundException in writeStringToFile.
     */
    private static void ensureParentDirectory(File file) {
        File parent = file.getParentFile();
        if (!parent.exists()) {
            if (!parent.mkdirs()) {
                parent.mkdir();
            }
        }
    }

    public static String readFileToString(File file) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            return readStreamToString(inputStream);
        } catch (FileNotFoundException e) {
            Log.e("StringUtil", e.getMessage());
        } finally {
            FileUtils.closeQuietly(inputStream);
        }
        // Reached only when the file cannot be opened.
        return "";
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        int bytesLength = bytes.length;
        final char[] hexChars = new char[bytesLength * 2];
        for (int j = 0; j < bytesLength; j++) {
            // Masking with 0xFF turns the signed byte into 0 to 255; for example, byte -1 becomes
            // 255, which gives "ff".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Negative sizes give "" instead of a formatted value.
     */
    public static String formatFileSize(long size) {
        if (size >= 0)
            return Formatter.formatFileSize(ApplicationContextHolder.getContext(), size);
        else
            return "";
    }

    public static String optHtmlText(JSONObject jsonObject, String key) {
        // optString yields "" for a missing key, so a missing key gives empty text instead of an
        // exception.
        return Html.fromHtml(jsonObject.optString(key)).toString();
    }
}
