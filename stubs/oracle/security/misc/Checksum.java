// Stand-in (data-net-security) for the security library: oracle.security.misc.Checksum, written from its callers here.
package oracle.security.misc;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Stand-in (data-net-security) for the security kit's oracle.security.misc.Checksum: message digests by the JDK's java.security. */
public class Checksum
{
    /** The MD5 digest of the data, followed by the key when there is one. */
    public static byte[] MD5(byte[] data, byte[] key) throws NoSuchAlgorithmException
    {
        return digest("MD5", data, key);
    }

    /** The SHA-1 digest of the data, followed by the key when there is one. */
    public static byte[] SHA(byte[] data, byte[] key) throws NoSuchAlgorithmException
    {
        return digest("SHA-1", data, key);
    }

    private static byte[] digest(String algorithm, byte[] data, byte[] key) throws NoSuchAlgorithmException
    {
        MessageDigest d = MessageDigest.getInstance(algorithm);
        d.update(data);
        if (key != null)
            d.update(key);
        return d.digest();
    }
}
