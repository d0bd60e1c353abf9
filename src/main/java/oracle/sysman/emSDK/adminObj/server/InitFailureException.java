package oracle.sysman.emSDK.adminObj.server;

import org.omg.CORBA.UserException;

/**
 * Java mapping of the IDL exception "InitFailureException": the object could not be initialised from its data source.
 * Package : oracle/sysman/emSDK/adminObj/server
 *
 */

public final class InitFailureException extends UserException
{
    /**
     * Sent as an IDL long, which is 32 bits. It is 0 when the no-argument constructor is used.
     */
    public int errorCode = 0;
    public String reason = null;
    /**
     * This may stay null. The helper writes a null array as an empty sequence, so a received
     * exception holds an empty array, not null.
     */
    public String[] data = null;

    // constructors
    public InitFailureException() { super(); }
    public InitFailureException(int errorCode, String reason, String[] data) {
        super();
        this.errorCode = errorCode;
        this.reason = reason;
        this.data = data;
    }
}
