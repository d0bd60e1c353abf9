// Stand-in (data-net-security) for the security library: oracle.security.ssl.CryptoUtils, written from its callers here.
package oracle.security.ssl;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in (data-net-security) for the security kit's oracle.security.ssl.CryptoUtils: DES
 * encryption, key derivation from a password and message digests, by the JDK's javax.crypto and
 * java.security.
 */
public class CryptoUtils
{
    private static final String CIPHER = "DES/ECB/PKCS5Padding";

    /** The data encrypted with the 8-byte DES key, or null when it cannot be. */
    public static byte[] encryptStatic(byte[] key, byte[] data)
    {
        return crypt(Cipher.ENCRYPT_MODE, key, data);
    }

    /** The data decrypted with the 8-byte DES key, or null when it cannot be (a wrong key among them). */
    public static byte[] decryptStatic(byte[] key, byte[] data)
    {
        return crypt(Cipher.DECRYPT_MODE, key, data);
    }

    private static byte[] crypt(int mode, byte[] key, byte[] data)
    {
        try
        {
            Cipher c = Cipher.getInstance(CIPHER);
            c.init(mode, new SecretKeySpec(key, "DES"));
            return c.doFinal(data);
        }
        catch (GeneralSecurityException | IllegalArgumentException e)
        {
            return null;
        }
    }

    /** The salt that both ends of a connection derive their keys with. */
    public static byte[] generateCommonKey()
    {
        return getMessageDigest(CryptoUtils.class.getName().getBytes(StandardCharsets.UTF_8));
    }

    /** An 8-byte DES key from the password (PBKDF2 with HMAC-SHA1 over the common key as salt). */
    public static byte[] generateDESKeyStatic(byte[] commonKey, String password)
    {
        try
        {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), commonKey, 1000, 64);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** The SHA-1 digest of the data. */
    public static byte[] getMessageDigest(byte[] data)
    {
        try
        {
            return MessageDigest.getInstance("SHA-1").digest(data);
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public static boolean compareDigests(byte[] d1, byte[] d2)
    {
        return MessageDigest.isEqual(d1, d2);
    }
}
