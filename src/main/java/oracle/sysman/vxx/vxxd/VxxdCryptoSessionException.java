/*
 * Checked exception that carries one of four integer reason codes, set in the constructor;
 * toString maps the code to a fixed label and getMessage reuses that text, so both return the same
 * string.
 */
package oracle.sysman.vxx.vxxd;

public class VxxdCryptoSessionException extends Exception
{

    public static final int POLICY_VIOLATION = 0;
    public static final int SESSION_UNAVAILABLE = 1;
    public static final int SESSION_INVALID = 2;
    public static final int KEY_EXPIRED = 3;


    public int type;

    /**
     * Constructor
     */
    public VxxdCryptoSessionException( int type )
    {
        this.type = type;
    }

    /**
     * String representation
     */
    public String toString()
    {
        String value = "";

        switch( type )
        {
            case POLICY_VIOLATION:
                value = "VxxdCryptoSessionException: POLICY_VIOLATION";
                break;

            case SESSION_UNAVAILABLE:
                value = "VxxdCryptoSessionException: SESSION_UNAVAILABLE";
                break;

            case SESSION_INVALID:
                value = "VxxdCryptoSessionException: SESSION_INVALID";
                break;

            case KEY_EXPIRED:
                value = "VxxdCryptoSessionException: KEY_EXPIRED";
                break;

            // A code outside 0 to 3 matches no case, so toString and getMessage return an empty
            // string rather than a label.
            default:
                break;
        }

        return value;
    }

    /**
     * Retrieve the message
     */
    public String getMessage()
    {
        return toString();
    }
}
