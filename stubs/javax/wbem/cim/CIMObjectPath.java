// Stand-in (data-net-security) for the WBEM client library: javax.wbem.cim.CIMObjectPath, written from its callers here.
package javax.wbem.cim;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in (data-net-security) for the WBEM client API's javax.wbem.cim.CIMObjectPath: a class, or an instance of it by its key values. */
public class CIMObjectPath
{
    private final String m_className;
    private final Map<String, String> m_keys = new LinkedHashMap<String, String>();

    public CIMObjectPath(String className)
    {
        m_className = className;
    }

    public String getObjectName()
    {
        return m_className;
    }

    public void addKey(String name, String value)
    {
        m_keys.put(name, value);
    }

    public Map<String, String> getKeys()
    {
        return new LinkedHashMap<String, String>(m_keys);
    }

    public String toString()
    {
        StringBuilder s = new StringBuilder(m_className);
        String sep = ".";
        for (Map.Entry<String, String> k : m_keys.entrySet())
        {
            s.append(sep).append(k.getKey()).append("=\"").append(k.getValue()).append('"');
            sep = ",";
        }
        return s.toString();
    }
}
