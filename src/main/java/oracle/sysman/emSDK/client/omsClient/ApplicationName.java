package oracle.sysman.emSDK.client.omsClient;

/**
 * The name of an application that logs on to the management server: its vendor and its name.
 * The name is what the session service records; vendor and name are the path under which the
 * application's preferences are kept.
 */
public class ApplicationName
{
    private final String m_vendor;
    private final String m_name;

    public ApplicationName(String vendor, String name)
    {
        m_vendor = vendor;
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    /** The preference path: vendor, then name. */
    public String[] getStringArray()
    {
        // A new array on each call, vendor first.
        return new String[] { m_vendor, m_name };
    }

    public String toString()
    {
        // Vendor "v" and name "n" give "v/n".
        return m_vendor + "/" + m_name;
    }
}
