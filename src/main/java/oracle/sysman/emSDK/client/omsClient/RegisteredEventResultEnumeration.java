/*
 * Walks a cached result set row by row, making one RegisteredEventInfo per row. The server-side
 * result set is freed once, either by an explicit release or through VxxAuxFinalizer.
 */
package oracle.sysman.emSDK.client.omsClient;

import java.util.NoSuchElementException;

import oracle.sysman.vtx.VtxCachedResultSet;
import oracle.sysman.vxx.VxxAuxFinalizeable;
import oracle.sysman.vxx.VxxAuxFinalizer;

/**
 * RegisteredEventResultEnumeration generates RegisteredEventInfo objects sequentially from the
 * cached result set of the registered events (id, name, target name, target type, agent status,
 * owner); release() frees the result set on the management server.
 */
public class RegisteredEventResultEnumeration implements VxxAuxFinalizeable
{
    private final VtxCachedResultSet m_rs;
    private final Client m_client;
    /**
     * Index of the last row handed out; it starts at -1, so row 0 comes next.
     */
    private int m_row = -1;
    private boolean m_released = false;
    private VxxAuxFinalizeable m_f = null;

    RegisteredEventResultEnumeration(VtxCachedResultSet rs, Client client)
    {
        m_rs = rs;
        m_client = client;
    }

    public boolean hasMoreElements()
    {
        return m_rs.getNumRows() > m_row + 1;
    }

    public RegisteredEventInfo nextElement() throws NoSuchElementException
    {
        if (!hasMoreElements())
            throw new NoSuchElementException();
        m_row++;
        // Columns are read as 0 id (parsed as an int), 1 name, 5 owner, 2 target name and 3 target
        // type; column 4 is not read.
        return new RegisteredEventInfo(Integer.parseInt(m_rs.getItem(m_row, 0)), m_rs.getItem(m_row, 1),
                                       m_rs.getItem(m_row, 5), m_rs.getItem(m_row, 2), m_rs.getItem(m_row, 3));
    }

    public void release()
    {
        if (!m_released)
            Client.getBackendEventManager().releaseRegisteredEventSummary(m_client.getSessionKey(), m_rs.getCachedResultSet());
        // After the first call, later release calls make no server call.
        m_released = true;
    }

    protected void finalize()
    {
        // Only an unreleased enumeration is added to VxxAuxFinalizer, and its doFinalization calls
        // release.
        if (!m_released)
            VxxAuxFinalizer.addFinalizeable(this);
    }

    public void doFinalization()
    {
        release();
    }

    public void setNextFinalizeable(VxxAuxFinalizeable f)
    {
        m_f = f;
    }

    public VxxAuxFinalizeable getNextFinalizeable()
    {
        return m_f;
    }
}
