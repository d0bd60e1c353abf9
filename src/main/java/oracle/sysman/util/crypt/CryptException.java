package oracle.sysman.util.crypt;

/**
 * The DES engine could not process a block.
 */
public class CryptException extends Exception
{
    /**
     * Checked, so callers of the DES methods must handle it. Platform cipher errors arrive here
     * with their message only, not their cause.
     */
    public CryptException(String message)
    {
        super(message);
    }
}
