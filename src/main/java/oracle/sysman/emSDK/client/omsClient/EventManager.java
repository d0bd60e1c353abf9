/*
 * Wraps the backend event manager and target service for one client session. Each call takes the
 * session key from the Client, calls a static backend accessor on Client, and turns the backend's
 * ids and results into this package's ObjectID, NameID and enumeration types. A backend security
 * failure becomes AuthorizationException with the backend's reason. Any other failure becomes
 * InternalException carrying the exception's text, except in the target type list, which yields an
 * empty array instead. The object server is looked up once and cached for the Event objects this
 * manager creates.
 */
package oracle.sysman.emSDK.client.omsClient;

import java.util.Vector;

import oracle.sysman.emSDK.common.registry.ClientConfigPropertiesRegistry;
import oracle.sysman.emSDK.common.registry.ObjectRegistry;
import oracle.sysman.emSDK.common.registry.TestDefinition;
import oracle.sysman.vde.VdeFixitJob;
import oracle.sysman.vdiBaseComps.VdiMasServer;
import oracle.sysman.vdiBaseComps.VdiObjectID;
import oracle.sysman.vdiBaseComps.VdiObjectInstID;
import oracle.sysman.vtx.VtxCachedResultSet;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;

/**
 * Creates the events of the management server and finds them by name.
 */
public class EventManager
{
    private final Client m_client;
    /**
     * Null until the first call to getMasServer, then reused.
     */
    private VdiMasServer m_server = null;

    EventManager(Client client)
    {
        m_client = client;
    }

    VxxOEMKey getSessionKey()
    {
        return m_client.getSessionKey();
    }

    /**
     * Synchronized so that concurrent first calls make a single lookup and all callers share the
     * same cached server.
     */
    synchronized VdiMasServer getMasServer()
    {
        if (m_server == null)
            m_server = Client.getBackendEventManager().getMasObjectServer("EVENT");
        return m_server;
    }

    public Event createNewEvent() throws InternalException, AuthorizationException
    {
        // The Event takes this manager so that it can reach the session key and the cached object
        // server.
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
            // A null name argument throws NullPointerException here, which the generic catch below
            // turns into InternalException.
            VdiObjectID[] ids = Client.getBackendEventManager().getIDs(getSessionKey(), name.getName(), name.getOwner());
            ObjectID[] res = new ObjectID[ids.length];
            for (int i = 0; i < ids.length; i++)
                res[i] = new ObjectID(ids[i].name, ids[i].owner);
            return res;
        }
        catch (oracle.sysman.vxx.VxxSecurityException e)
        {
            // Security failures are kept apart from the rest so that callers can tell a permission
            // problem from a server fault.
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
            // Any failure, a security one included, yields an empty array, so callers cannot tell
            // an error from a server that lists no types.
            return new String[0];
        }
    }

    /** The events registered on targets, one per event and target; release() the enumeration. */
    public RegisteredEventResultEnumeration getRegisteredEvents() throws InternalException, AuthorizationException
    {
        try
        {
            VxxOEMKey key = getSessionKey();
            // The summary is wrapped in a cached result set, and the enumeration keeps the client;
            // the caller frees it with release().
            return new RegisteredEventResultEnumeration(
                new VtxCachedResultSet(Client.getBackendEventManager().getRegisteredEventSummary(key), true), m_client);
        }
        catch (VxxSecurityException e)
        {
            throw new AuthorizationException(e.reason);
        }
        catch (Exception e)
        {
            throw new InternalException(e.toString());
        }
    }

    /** Deregisters the events from their targets. */
    public void cancelActiveEvents(InstanceID[] ids) throws InternalException, AuthorizationException
    {
        // The ids are converted before the try block, so an exception during conversion reaches
        // the caller untranslated; only failures of the backend call are mapped. Each InstanceID
        // supplies its id, owner and target in backend form.
        VdiObjectInstID[] insts = new VdiObjectInstID[ids.length];
        for (int i = 0; i < ids.length; i++)
            insts[i] = new VdiObjectInstID(ids[i].getID().getID(), ids[i].getID().getOwner(), ids[i].getTarget().toVdn());
        try
        {
            Client.getBackendEventManager().removeActiveEvents(getSessionKey(), insts);
        }
        catch (VxxSecurityException e)
        {
            throw new AuthorizationException(e.reason);
        }
        catch (Exception e)
        {
            throw new InternalException(e.toString());
        }
    }

    /** The tests of the client registry that run on targets of the type. */
    TestDefinition[] getAvailableTests(String targetType) throws InternalException
    {
        TestDefinition[] defs;
        try
        {
            // The definitions come from the client configuration registry, not the management
            // server; a registry failure becomes InternalException.
            defs = TestDefinition.getTestDefinitions(new ObjectRegistry(ClientConfigPropertiesRegistry.getInstance()));
        }
        catch (Exception e)
        {
            throw new InternalException(e.toString());
        }
        Vector res = new Vector();
        for (int i = 0; i < defs.length; i++)
        {
            String[] targets = defs[i].getTargets();
            // A definition with a null target list never matches.
            for (int j = 0; targets != null && j < targets.length; j++)
            {
                // Case is ignored, so a targetType of "database" picks a definition that lists
                // "Database".
                if (targets[j].equalsIgnoreCase(targetType))
                {
                    res.addElement(defs[i]);
                    // The break adds each definition at most once even if it names the type twice,
                    // and the result keeps the registry's order.
                    break;
                }
            }
        }
        TestDefinition[] out = new TestDefinition[res.size()];
        res.copyInto(out);
        return out;
    }

    /** The fix-it jobs by name and owner. */
    NameID[] convertVdeFixitJobToNameID(VdeFixitJob[] jobs)
    {
        // A null input gives an empty array, and null entries stay null at the same index, so
        // result positions line up with the input.
        NameID[] res = new NameID[(jobs == null) ? 0 : jobs.length];
        for (int i = 0; i < res.length; i++)
            res[i] = (jobs[i] == null) ? null : new NameID(jobs[i].name, jobs[i].owner);
        return res;
    }
}
