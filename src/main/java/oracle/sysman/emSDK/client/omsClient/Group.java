/*
 * Holds one backend group object, either newly made for creation or fetched by its id and owner,
 * from the object server of the TargetManager passed in. Failures in either constructor split into
 * AuthorizationException for security and InternalException otherwise. For the exception types
 * listed in _internal, the message is the backend exception's reason. The object stays held until
 * release() hands it back to the server; delete() removes the group's data but does not release
 * it.
 */
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdiBaseComps.VdiMasObject;
import oracle.sysman.vdiBaseComps.VdiMasServer;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxSecurityException;

/**
 * A group of targets on the management server, held until release().
 */
public class Group
{
    /**
     * Backend class name under which the server creates and looks up groups.
     */
    private static final String TYPE = "oracle.sysman.vdn.VdnGroup";

    private final VdiMasServer m_server;
    /**
     * Set by both constructors and null after release().
     */
    private VdiMasObject m_obj;

    /** A new group. */
    Group(TargetManager mngr) throws InternalException, AuthorizationException
    {
        m_server = mngr.getMasServer();
        try
        {
            m_obj = m_server.getObjectForCreate(TYPE, mngr.getSessionKey());
        }
        catch (VxxSecurityException e)
        {
            throw new AuthorizationException(e.reason);
        }
        catch (Exception e)
        {
            throw _internal(e);
        }
    }

    /** The group of that id. */
    Group(TargetManager mngr, ObjectID id) throws InternalException, AuthorizationException
    {
        m_server = mngr.getMasServer();
        try
        {
            // The id is passed as a string, together with the owner.
            m_obj = m_server.getExistingObject(TYPE, mngr.getSessionKey(), String.valueOf(id.getID()), 3, id.getOwner());
        }
        catch (VxxSecurityException e)
        {
            throw new AuthorizationException(e.reason);
        }
        catch (Exception e)
        {
            throw _internal(e);
        }
    }

    private static InternalException _internal(Exception e)
    {
        // Falls back to the exception's own text when it is none of the five types whose reason is
        // read.
        String reason = e.toString();
        if (e instanceof VxxClassNotFoundException)
            reason = ((VxxClassNotFoundException)e).reason;
        else if (e instanceof VxxInstantiationException)
            reason = ((VxxInstantiationException)e).reason;
        else if (e instanceof VxxIllegalAccessException)
            reason = ((VxxIllegalAccessException)e).reason;
        else if (e instanceof VdbSQLException)
            reason = ((VdbSQLException)e).reason;
        else if (e instanceof VboInitFailureException)
            reason = ((VboInitFailureException)e).reason;
        return new InternalException(reason);
    }

    /** Removes the group from the management server; false when that fails. */
    boolean delete()
    {
        try
        {
            m_obj.removeFromDataSource();
            return true;
        }
        catch (VboDataSourceUpdateException e)
        {
            // Only VboDataSourceUpdateException is turned into false; m_obj is still held, so
            // release() is still needed.
            return false;
        }
    }

    /** Hands the group back to the server once. */
    public void release()
    {
        if (m_obj != null)
        {
            if (m_server != null)
                m_server.release(m_obj);
            // Clearing the field makes later calls do nothing, so release() can be called more
            // than once.
            m_obj = null;
        }
    }
}
