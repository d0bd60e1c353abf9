package oracle.sysman.emSDK.adminObj.server;

import org.omg.CORBA.UserException;

/**
 * Java mapping of the IDL exception "ValidateException"
 * Package : oracle/sysman/emSDK/adminObj/server 
 *
 */

public final class ValidateException extends UserException
{
    /**
     * Carried on the wire as a wide string through ValidateExceptionHelper.
     */
    public String reason = null; // In IDL, attribute of type unbounded string

    // constructors
    public ValidateException() { super(); }
    public ValidateException(String reason) {
        super();
        this.reason = reason;
    }
    /**
     * The first argument is ignored; only the second is stored as reason.
     */
    public ValidateException(String $reason, String reason) {
        super();
        this.reason = reason;
    }
}
