/*
 * Checks that the default configuration masks an email address, an IPv4 address and the user name
 * in /home, /Users and C:\Users paths, while leaving other text such as v1.2 unchanged.
 */
package com.ui.privacy;

import com.ui.common.ConfigDefaults;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class SanitizerTest {

    @Test
    void masksEachDefaultPatternAndKeepsTheRest() {
        Sanitizer sanitizer = new Sanitizer(ConfigDefaults.DEFAULT);

        assertEquals("Mail [REDACTED] from [REDACTED] in /home/[REDACTED]/a, /Users/[REDACTED]/b, C:\\Users\\[REDACTED]\\c v1.2",
                sanitizer.sanitize("Mail jane.doe@example.org from 203.0.113.7 in /home/jane/a, /Users/jane/b, C:\\Users\\jane\\c v1.2"));
    }
}
