package com.raltevo.alllanguages.Utilities;

import static org.junit.Assert.assertEquals;

import com.raltevo.alllanguages.AppUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app has started, so Security.init() has read the native token. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    private static String encryptToHex(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(text.getBytes())) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    @Test
    public void decryptsHexWithTheTokenKeyAndGivesEmptyOtherwise() throws Exception {
        String key = AppUtils.shortenKey(Security.bakeAtoken());
        assertEquals("hello, world", Security.decrypt(encryptToHex("hello, world", key)));
        assertEquals("hello, world", Security.decrypt(encryptToHex("hello, world", key).toLowerCase()));
        assertEquals("", Security.decrypt(encryptToHex("hello, world", "another-16-chars")));
        assertEquals("", Security.decrypt("not hex at all!!"));
    }
}
