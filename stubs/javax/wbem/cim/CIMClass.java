// Stand-in (data-net-security) for the WBEM client library: javax.wbem.cim.CIMClass, written from its callers here.
package javax.wbem.cim;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (data-net-security) for the WBEM client API's javax.wbem.cim.CIMClass: a class with its properties. */
public class CIMClass
{
    private final String m_name;
    private final List<CIMProperty> m_props;

    public CIMClass(String name, List<CIMProperty> props)
    {
        m_name = name;
        m_props = new ArrayList<CIMProperty>(props);
    }

    /** The property of that name (in any case), or null. */
    public CIMProperty getProperty(String name)
    {
        for (CIMProperty p : m_props)
            if (p.getName().equalsIgnoreCase(name))
                return p;
        return null;
    }
}
