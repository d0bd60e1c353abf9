package oracle.sysman.vxx.vxxd;

/**
 * Encryption with keys derived from secrets (passwords, user names): the data is encrypted with a
 * DES key derived from the given key bytes, so the same key bytes decrypt it again.
 */
public class VxxdCrypt
{
    public VxxdCrypt()
    {
    }

    /** A hash of a password, to be used as key bytes. */
    public byte[] getKeyHash(String password)
    {
        // UTF-8, so a password hashes the same on every platform.
        return VxxdCryptoUtils.getMessageDigest(password.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public byte[] encryptAsByteArray(byte[] data, byte[] key)
    {
        return VxxdCryptoUtils.encrypt(derive(key), data);
    }

    public byte[] decryptAsByteArray(byte[] data, byte[] key)
    {
        return VxxdCryptoUtils.decrypt(derive(key), data);
    }

    /** Nothing is held between calls; kept so callers can release the object. */
    public void close()
    {
    }

    private static byte[] derive(byte[] key)
    {
        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < key.length; i++)
            hex.append(Character.forDigit((key[i] >> 4) & 0xf, 16)).append(Character.forDigit(key[i] & 0xf, 16));
        // The key depends only on the hex text, so the same key bytes always give the same key.
        return VxxdCryptoUtils.generatePBKey(hex.toString());
    }
}
