/*
 * Decrypts hex-encoded AES ciphertext with a key taken from the first 16 characters of the string
 * the native bakeAtoken returns. init must run once before decrypt, because the constructor is
 * what sets secretKey.
 */
package com.raltevo.alllanguages.Utilities;

import com.raltevo.alllanguages.AppUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Security {
    private static Security instance;
    private static String secretKey;

    private Security() {
        secretKey = AppUtils.shortenKey(bakeAtoken());
    }

    public static void init() {
        if (instance == null)
            instance = new Security();
    }

    public static Security getInstance() {
        return instance;
    }

    public static String decrypt(String text) {
        try {
            byte[] sks = secretKey.getBytes();
            // Two hex characters make one byte, so "0aff" becomes {10, -1}; an odd final character
            // is dropped.
            byte[] to_decrypt = new byte[text.length() / 2];
            int i = 0;
            // hex string to bytes
            for (int i2 = 0; i2 < to_decrypt.length; i2++) {
                to_decrypt[i2] = Integer.valueOf(text.substring(i, i + 2), 16).byteValue();
                i += 2;
            }
            SecretKeySpec secKeySpec = new SecretKeySpec(sks, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secKeySpec);
            return new String(cipher.doFinal(to_decrypt));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static native String bakeAtoken();

    static {
        // Loads the native library that supplies bakeAtoken when the class is first initialized.
        System.loadLibrary("native-lib");
    }
}
