// Stand-in (data-net-security) for the HTTP client library: HTTPClient.NVPair, written from its callers here.
package HTTPClient;

/** A name and its value: a request header or a form field. */
public final class NVPair
{
    private final String m_name;
    private final String m_value;

    public NVPair(String name, String value)
    {
        m_name = name;
        m_value = value;
    }

    public final String getName()
    {
        return m_name;
    }

    public final String getValue()
    {
        return m_value;
    }

    public String toString()
    {
        return m_name + ": " + m_value;
    }
}
