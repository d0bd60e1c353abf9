package oracle.sysman.vxx.vxxd;

/**
 * An encryption or decryption could not be carried out for a reason that is a fault of the
 * program, not of the session: 4 when the header cannot be attached to the ciphertext, 5 when it
 * cannot be read from it.
 */
public class VxxdCryptoOperationException extends RuntimeException
{
    public int type;

    /**
     * Unchecked, so callers need not declare it. The type is 4 or 5, as the class comment says.
     */
    public VxxdCryptoOperationException(int type)
    {
        super("crypto operation failed (" + type + ")");
        this.type = type;
    }
}
