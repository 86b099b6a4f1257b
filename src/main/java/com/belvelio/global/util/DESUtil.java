/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, and passes the ciphertext
 * around as Base64 text. The one-argument methods supply a built-in key string and delegate to the
 * two-argument ones, which build a new cipher on each call. Every failure is logged and turned
 * into an empty string, so callers cannot tell an error apart from empty output.
 */
package com.belvelio.global.util;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.yanxing.networklibrary.util.LogUtil;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * {字符串加解密} 使用DES加密算法，对称算法
 * DES算法把64位的明文输入块变为64位的密文输出块，它所使用的密钥也是64位，
 */
public class DESUtil {

    /**
     * 加密
     *
     * @param message 明文
     * @return 密文
     */
    public static String encrypt(String message)  {

        try {
            return encrypt(message, "KEY_HERE");
        } catch (Exception e) {
            LogUtil.e("DESUtil", Log.getStackTraceString(e));
        }
        return "";
    }

    /**
     * 解密
     *
     * @param message 密文
     * @return 明文
     */
    public static String decrypt(String message) {
        return decrypt(message, "KEY_HERE");
    }

    /**
     * 加密
     *
     * @param message 明文
     * @return 密文
     */
    public static String encrypt(String message, String mKey) {
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // The key string must encode to exactly 8 UTF-8 bytes. DESKeySpec needs at least 8
            // bytes and uses the first 8, and the IV made from the same bytes must be 8 bytes long
            // for DES in CBC mode. Otherwise init throws and "" is returned.
            DESKeySpec desKeySpec = new DESKeySpec(mKey.getBytes("UTF-8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
            // The IV comes from the key bytes, so the same message and key always give the same
            // ciphertext, and decrypt must rebuild the IV the same way.
            IvParameterSpec iv = new IvParameterSpec(mKey.getBytes("UTF-8"));
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);

            // getBytes() uses the platform default charset here, and decrypt's new String(out)
            // uses the same default, so the pair round-trips on the same platform.
            byte[] out = cipher.doFinal(message.getBytes());
            // Base64.DEFAULT inserts line breaks and a trailing newline; decrypt decodes with the
            // same flag, which accepts them.
            return new String(Base64.encode(out, Base64.DEFAULT));
        } catch (Exception e) {
            LogUtil.e("DESUtil", Log.getStackTraceString(e));
        }
        return "";

    }

    /**
     * 解密
     *
     * @param message 密文
     * @return 明文
     */
    public static String decrypt(String message, String mKey) {
        try {
            // Null or empty input returns "" before any Base64 or cipher work.
            if (TextUtils.isEmpty(message)) {
                return "";
            }
            byte[] bytesrc = Base64.decode(message.getBytes(), Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            DESKeySpec desKeySpec = new DESKeySpec(mKey.getBytes("UTF-8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
            IvParameterSpec iv = new IvParameterSpec(mKey.getBytes("UTF-8"));
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);

            // A wrong key or altered ciphertext usually fails the padding check here, which lands
            // in the catch and returns "".
            byte[] out = cipher.doFinal(bytesrc);
            return new String(out);

        } catch (Exception e) {
            LogUtil.e("DESUtil", Log.getStackTraceString(e));
        }
        return "";
    }


}
