// Stand-in (data-net-security) for the WBEM client library: javax.wbem.cim.CIMInstance, written from its callers here.
package javax.wbem.cim;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (data-net-security) for the WBEM client API's javax.wbem.cim.CIMInstance: an instance of a class with its properties. */
public class CIMInstance
{
    private final String m_className;
    private final List<CIMProperty> m_props;

    public CIMInstance(String className, List<CIMProperty> props)
    {
        m_className = className;
        m_props = new ArrayList<CIMProperty>(props);
    }

    public String getClassName()
    {
        return m_className;
    }

    public List<CIMProperty> getProperties()
    {
        return new ArrayList<CIMProperty>(m_props);
    }

    /** The property of that name (in any case), or null. */
    public CIMProperty getProperty(String name)
    {
        for (CIMProperty p : m_props)
            if (p.getName().equalsIgnoreCase(name))
                return p;
        return null;
    }

    public String toString()
    {
        return m_className + m_props;
    }
}
