package oracle.sysman.vxa;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduUnAuthorizedAccessException;
import oracle.sysman.vdv.VdvNameNotFoundException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;

import org.omg.CORBA.IntHolder;

/**
 * Use these methods to communicate with the oms.
 */

public interface VxaOperations
{
    /**
     * Fetch the service IORs.
     */
    VxaServiceIOR[] getServiceIORs() throws VxaIncompleteInitException;

    /**
     * Tells Oms that initialization was Successful.
     */
    void extServiceInitSuccess(String serverName, org.omg.CORBA.Object ior);

    /**
     * Tells Oms that initialization has failed for the service
     */
    void extServiceInitFailure(String serverName);

    /**
     * Get status of all services.
     */
    boolean status(VxxOEMKey key, VxaServiceStatusSeqHolder serviceStatuses)
        throws VxxInvalidOEMKeyException;

    /**
     * Exit OMS
     */
    void exit(VxxOEMKey key)
        throws VxxInvalidOEMKeyException, VdbLostConnectionException,
               VduUnAuthorizedAccessException;

    /**
     * Is OMS alive?
     */
    int ping();
    
/*
     * To ping Service is up or down.
     */
    int pingWithId(IntHolder pid);
    
    /**
     * Takes a service by name, unlike ping(), which reports on the OMS as a whole.
     */
    boolean isAlive(String serviceName);
    /**
     * Dump the state of OMS.
     */
    void dumpState() throws VxaInvalidStateException;

    /**
     * Get OMS Version
     */
    String getOMSVersion();

    /**
     * Get OMS Preferences
     */
    String getOmsSystemProperty(VxxOEMKey key, String name)
        throws VdvNameNotFoundException, VxxInvalidOEMKeyException, 
               VdbSQLException, VdbLostConnectionException;

    /**
     * Set OMS Preferences
     */
    void setOmsSystemProperty(VxxOEMKey key, String name, String value)
        throws VxxInvalidOEMKeyException, VdbSQLException, 
               VdbLostConnectionException, VduUnAuthorizedAccessException,
               VduException;

    /**
     * Remove OMS Preferences
     */
    void removeOmsSystemProperty(VxxOEMKey key, String name)
        throws VxxInvalidOEMKeyException, VdbSQLException, 
               VdbLostConnectionException, VduUnAuthorizedAccessException,
               VdvNameNotFoundException, VduException;
}
