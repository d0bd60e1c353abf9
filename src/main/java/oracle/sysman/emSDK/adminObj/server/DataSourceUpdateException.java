package oracle.sysman.emSDK.adminObj.server;

import org.omg.CORBA.UserException;

/**
 * Java mapping of the IDL exception "DataSourceUpdateException": the data source could not be updated.
 * Package : oracle/sysman/emSDK/adminObj/server
 *
 */

public final class DataSourceUpdateException extends UserException
{
    /**
     * The fields match the members the helper writes: errorCode as a 32-bit long, reason, then
     * data.
     */
    public int errorCode = 0;
    public String reason = null;
    /**
     * May stay null; the helper sends null as an empty sequence.
     */
    public String[] data = null;

    // constructors
    public DataSourceUpdateException() { super(); }
    public DataSourceUpdateException(int errorCode, String reason, String[] data) {
        super();
        this.errorCode = errorCode;
        this.reason = reason;
        this.data = data;
    }
}
