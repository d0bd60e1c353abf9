// Stand-in (data-net-security) for the crypto toolkit: com.phaos.utils.Utils, written from its callers here.
package com.phaos.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.utils.Utils: Base64 (java.util.Base64) and dates. */
public class Utils
{
    /** The Base64 text; with lines, in lines of 64 characters, each ended by a newline. */
    public static String toBase64(byte[] data, boolean lines)
    {
        if (!lines)
            return Base64.getEncoder().encodeToString(data);
        String s = Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(data);
        return s.isEmpty() ? s : s + "\n";
    }

    /** The bytes of Base64 text; line ends and other characters outside the alphabet are skipped. */
    public static byte[] fromBase64(String text)
    {
        return Base64.getMimeDecoder().decode(text);
    }

    /** The date that many days (of 24 hours) after the given one. */
    public static Date daysFrom(Date date, int days)
    {
        return new Date(date.getTime() + days * 24L * 3600 * 1000);
    }
}
