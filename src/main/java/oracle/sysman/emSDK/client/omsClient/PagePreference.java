/*
 * Holds the three paging settings and converts them field for field to and from the management
 * server's VdvPagingPreference form.
 */
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vdv.VdvPagingPreference;

/**
 * A user's paging preference: the paging server, the carrier and the pager's PIN.
 */
public class PagePreference
{
    private String m_serverName;
    private String m_carrierName;
    private String m_pin;

    public PagePreference(String serverName, String carrierName, String pin)
    {
        m_serverName = serverName;
        m_carrierName = carrierName;
        m_pin = pin;
    }

    PagePreference(VdvPagingPreference pref)
    {
        // Passes the server form's fields in the order the public constructor takes them: server,
        // carrier, PIN.
        this(pref.pagingServerName, pref.carrierName, pref.pin);
    }

    VdvPagingPreference toVdv()
    {
        return new VdvPagingPreference(m_serverName, m_carrierName, m_pin);
    }
}
