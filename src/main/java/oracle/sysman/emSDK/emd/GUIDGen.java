package oracle.sysman.emSDK.emd;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The GUIDs of targets, metrics and texts: the MD5 digest of the text (its UTF-8 bytes), as 32
 * upper-case hex digits, so that the same text always gives the same GUID.
 */
public class GUIDGen
{
    public static String generateGUID(String text)
    {
        try
        {
            // A null text throws NullPointerException. MD5 gives 16 bytes, hence 32 hex digits.
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuffer sb = new StringBuffer(32);
            for (int i = 0; i < d.length; i++)
            {
                // High nibble, then low. Masking with 0xf undoes sign extension: (byte)0xF0 >> 4
                // is -1, which masks to 15, "F". Byte 0x0A gives "0A", keeping the leading zero.
                sb.append(Character.toUpperCase(Character.forDigit((d[i] >> 4) & 0xf, 16)));
                sb.append(Character.toUpperCase(Character.forDigit(d[i] & 0xf, 16)));
            }
            return sb.toString();
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException("MD5: " + e.getMessage());
        }
    }
}
