package oracle.sysman.vxx.vxxd;

import oracle.security.ssl.CryptoUtils;

/**
 * Thin wrapper over CryptoUtils. encrypt and decrypt never return null: a null result from the
 * library becomes an empty array, so callers cannot tell a failure from empty output.
 */
class VxxdCryptoUtils
{
    /**
     * Encrypt
     */
    public static byte[] encrypt( byte[] key, byte[] buffer )
    {
        byte[] encryptedBuffer = null;

        encryptedBuffer = CryptoUtils.encryptStatic( key, buffer );

        // To make things uniform, return an empty byte array if the
        // buffer returned is null

        if( encryptedBuffer == null )
        {
            encryptedBuffer = new byte[ 0 ];
        }

        return encryptedBuffer;
    }

    /**
     * Decrypt
     */
    public static byte[] decrypt( byte[] key, byte[] buffer )
    {
        byte[] decryptedBuffer = null;

        decryptedBuffer = CryptoUtils.decryptStatic( key, buffer );

        // To make things uniform, return an empty byte array if the
        // buffer returned is null

        if( decryptedBuffer == null )
        {
            decryptedBuffer = new byte[ 0 ];
        }

        return decryptedBuffer;
    }

    /**
     * Key generation
     */
    public static byte[] generateDESKey()
    {
        return CryptoUtils.generateDESKeyStatic( CryptoUtils.generateCommonKey(),
            "KEY_PASSWORD_PLACEHOLDER" );
    }

    /**
     * Same as generateDESKey, but the key is derived with the caller's password instead of a fixed
     * one.
     */
    public static byte[] generatePBKey( String password )
    {
        return CryptoUtils.generateDESKeyStatic( CryptoUtils.generateCommonKey(),
            password );
    }

    /**
     * Message digest generation
     */
    public static byte[] getMessageDigest( byte[] seed )
    {
        // VxxdCryptoHeader stores this digest so a buffer can be matched to the key it was
        // encrypted with.
        return CryptoUtils.getMessageDigest( seed );
    }

    /**
     * Digest comparator
     */
    public static boolean compareDigests( byte[] d1, byte[] d2 )
    {
        return CryptoUtils.compareDigests( d1, d2 );
    }
}
