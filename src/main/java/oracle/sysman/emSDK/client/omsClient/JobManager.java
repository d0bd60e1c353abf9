/*
 * Counterpart of the event manager for jobs. It takes the session key from the Client, asks the
 * backend job manager for ids, and caches the "JOB" object server for the Job objects it creates.
 * Security failures from the backend become AuthorizationException and other failures
 * InternalException. The target type list falls back to an empty array instead. Task definitions
 * are read from the client configuration registry, not from the server.
 */
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.registry.ClientConfigPropertiesRegistry;
import oracle.sysman.emSDK.common.registry.ObjectRegistry;
import oracle.sysman.emSDK.common.registry.TaskDefinition;
import oracle.sysman.vdiBaseComps.VdiMasServer;
import oracle.sysman.vdiBaseComps.VdiObjectID;
import oracle.sysman.vxx.VxxOEMKey;

/**
 * Creates the jobs of the management server and finds them by name.
 */
public class JobManager
{
    private final Client m_client;
    private VdiMasServer m_server = null;

    JobManager(Client client)
    {
        m_client = client;
    }

    VxxOEMKey getSessionKey()
    {
        return m_client.getSessionKey();
    }

    synchronized VdiMasServer getMasServer()
    {
        // Looked up once under the lock, then shared by every Job this manager makes.
        if (m_server == null)
            m_server = Client.getBackendJobManager().getMasObjectServer("JOB");
        return m_server;
    }

    public Job createNewJob() throws InternalException, AuthorizationException
    {
        return new Job(this);
    }

    public Job getExistingJob(ObjectID id) throws InternalException, AuthorizationException
    {
        return new Job(this, id);
    }

    /** The ids of the jobs of that name and owner. */
    public ObjectID[] getIDs(NameID name) throws InternalException, AuthorizationException
    {
        try
        {
            VdiObjectID[] ids = Client.getBackendJobManager().getIDs(getSessionKey(), name.getName(), name.getOwner());
            ObjectID[] res = new ObjectID[ids.length];
            // Each backend id keeps its name and owner as the ObjectID's id and owner.
            for (int i = 0; i < ids.length; i++)
                res[i] = new ObjectID(ids[i].name, ids[i].owner);
            return res;
        }
        catch (oracle.sysman.vxx.VxxSecurityException e)
        {
            throw new AuthorizationException(e.reason);
        }
        catch (Exception e)
        {
            throw new InternalException(e.toString());
        }
    }

    /** The target types a job can run on. */
    public String[] getAvailableTargetTypes()
    {
        try
        {
            return Client.getBackendTargetService().getTargetTypes(getSessionKey());
        }
        catch (Exception e)
        {
            // Any failure yields an empty array instead of an exception.
            return new String[0];
        }
    }

    /** The definition of a task type ("company/organization/product/fileName") in the client registry. */
    TaskDefinition getAgentTaskDefn(String taskTypeID) throws Exception
    {
        TaskDefinition[] defs = TaskDefinition.getTaskDefinitions(new ObjectRegistry(ClientConfigPropertiesRegistry.getInstance()));
        for (int i = 0; i < defs.length; i++)
        {
            // The comparison is exact and case-sensitive, and the first definition with that name
            // wins.
            if (taskTypeID.equals(defs[i].getName()))
                return defs[i];
        }
        // Reached only when no definition matches; failures reading the registry propagate as
        // thrown.
        throw new NotFoundException(taskTypeID);
    }
}
