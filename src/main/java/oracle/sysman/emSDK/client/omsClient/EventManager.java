package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vde.VdeFixitJob;
import oracle.sysman.vdiBaseComps.VdiMasServer;
import oracle.sysman.vdiBaseComps.VdiObjectID;
import oracle.sysman.vxx.VxxOEMKey;

/**
 * Creates the events of the management server and finds them by name.
 */
public class EventManager
{
    private final Client m_client;
    private VdiMasServer m_server = null;

    EventManager(Client client)
    {
        m_client = client;
    }

    VxxOEMKey getSessionKey()
    {
        return m_client.getSessionKey();
    }

    synchronized VdiMasServer getMasServer()
    {
        if (m_server == null)
            m_server = Client.getBackendEventManager().getMasObjectServer("EVENT");
        return m_server;
    }

    public Event createNewEvent() throws InternalException, AuthorizationException
    {
        return new Event(this);
    }

    public Event getExistingEvent(ObjectID id) throws InternalException, AuthorizationException
    {
        return new Event(this, id);
    }

    /** The ids of the events of that name and owner. */
    public ObjectID[] getIDs(NameID name) throws InternalException, AuthorizationException
    {
        try
        {
            VdiObjectID[] ids = Client.getBackendEventManager().getIDs(getSessionKey(), name.getName(), name.getOwner());
            ObjectID[] res = new ObjectID[ids.length];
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

    /** The target types an event can watch. */
    public String[] getAvailableTargetTypes()
    {
        try
        {
            return Client.getBackendTargetService().getTargetTypes(getSessionKey());
        }
        catch (Exception e)
        {
            return new String[0];
        }
    }

    /** The fix-it jobs by name and owner. */
    NameID[] convertVdeFixitJobToNameID(VdeFixitJob[] jobs)
    {
        NameID[] res = new NameID[(jobs == null) ? 0 : jobs.length];
        for (int i = 0; i < res.length; i++)
            res[i] = (jobs[i] == null) ? null : new NameID(jobs[i].name, jobs[i].owner);
        return res;
    }
}
