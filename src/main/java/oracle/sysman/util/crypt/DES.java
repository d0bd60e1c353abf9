package oracle.sysman.util.crypt;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The DES block engine of Crypt: blocks of 8 bytes are enciphered and deciphered in place with
 * the 8-byte key set last (DES in ECB mode, by the platform's cipher).
 */
public class DES
{
    private static final int BLOCK = 8;

    private byte[] m_key;

    /**
     * Sets the 8-byte key (the low bit of each byte, the parity bit, is not used).
     */
    public void setKeys(byte[] key)
    {
        // The key is copied, so later changes to the caller's array do not reach it. A key shorter
        // than 8 bytes makes arraycopy throw.
        m_key = new byte[BLOCK];
        System.arraycopy(key, 0, m_key, 0, BLOCK);
    }

    /**
     * Forgets the key.
     */
    public void nullKeys()
    {
        // Zeroes the copy before dropping it. Later calls fail with CryptException until setKeys
        // runs again.
        if (m_key != null)
            java.util.Arrays.fill(m_key, (byte)0);
        m_key = null;
    }

    /**
     * Enciphers the first count blocks of data in place.
     */
    public void desEncryption(byte[] data, int count) throws CryptException
    {
        run(Cipher.ENCRYPT_MODE, data, count);
    }

    /**
     * Deciphers the first count blocks of data in place.
     */
    public void desDecryption(byte[] data, int count) throws CryptException
    {
        run(Cipher.DECRYPT_MODE, data, count);
    }

    private void run(int mode, byte[] data, int count) throws CryptException
    {
        if (m_key == null)
            throw new CryptException("No DES key set");
        // Bytes past the first count blocks are left as they are.
        if (data.length < count * BLOCK)
            throw new CryptException("Data shorter than " + count + " DES blocks");
        try
        {
            // ECB with no padding processes each 8-byte block alone, and needs a whole number of
            // blocks.
            Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(m_key, "DES"));
            // Input and output are the same array at the same offset, which Cipher allows.
            cipher.doFinal(data, 0, count * BLOCK, data, 0);
        }
        catch (GeneralSecurityException e)
        {
            throw new CryptException(e.getMessage());
        }
    }
}
