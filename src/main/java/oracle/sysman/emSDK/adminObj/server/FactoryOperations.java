package oracle.sysman.emSDK.adminObj.server;

import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;

/**
 * Operations of the IDL interface Factory: it makes the server objects of a type, new or read
 * from their data source, and releases them.
 */

public interface FactoryOperations
{
    public ServerObject getServerObjectForCreate(String objectName)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
               InitFailureException;
    public ServerObject getServerObjectForCreateLike(String objectName, String dataObjectName)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
               InitFailureException;
    /**
     * Which bits the mask holds is left to the implementing factory; the value is passed on
     * unchanged.
     */
    public ServerObject getExistingServerObject(String objectType, String objectName, int mask)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
               InitFailureException;
    /**
     * Gives the object back to the factory once the caller has finished with it.
     */
    public void releaseObject(ServerObject ref);
}
