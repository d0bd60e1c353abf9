package oracle.sysman.emSDK.adminObj.server;

import org.omg.CORBA.UserException;

/**
 * Java mapping of the IDL exception "InsufficientInitException": the object was not initialised with the attribute groups the operation needs.
 * Package : oracle/sysman/emSDK/adminObj/server
 *
 */

public final class InsufficientInitException extends UserException
{
    /**
     * Sent as an IDL long. It stays 0 when the no-argument constructor is used; read creates the
     * exception that way and then fills it.
     */
    public int necessaryInit = 0;

    // constructors
    public InsufficientInitException() { super(); }
    public InsufficientInitException(int necessaryInit) {
        super();
        this.necessaryInit = necessaryInit;
    }
}
