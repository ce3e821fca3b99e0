/*
 * Feeds fixed samples to CheckUtils.isString and CheckUtils.passwordFormat, and uses each sample
 * as its assert message so a failure names it.
 */
package com.brarodor.ecologicalcity.utils;

import com.brarodor.ecologicalcity.AppTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login and password rules that LoginActivity, ChangePwdActivity and the map search rest on. */
public class CheckUtilsJobTest extends AppTestSupport {

    @Test
    public void userNamesAreChineseLettersDigitsAndUnderscoreDashHash() {
        for (String good : new String[]{"admin", "user2", "管理员_1", "a-b#c"}) {
            assertTrue(good, CheckUtils.isString(good));
        }
        for (String bad : new String[]{"", "ad min", "admin!", "a.b", "a@b"}) {
            assertFalse(bad, CheckUtils.isString(bad));
        }
    }

    @Test
    public void passwordsAreSixToFifteenOfTheirCharacters() {
        for (String good : new String[]{"123456", "abcdefghij12345", "Aa@#$&*._"}) {
            assertTrue(good, CheckUtils.passwordFormat(good));
        }
        // 12345 has 5 characters and abcdefghij123456 has 16, one either side of the 6-15 range.
        // The dash, accepted in user names, fails here. Six Chinese characters have the right
        // length but fail on their characters.
        for (String bad : new String[]{"12345", "abcdefghij123456", "123 456", "123-456", "密码密码密码"}) {
            assertFalse(bad, CheckUtils.passwordFormat(bad));
        }
    }
}
