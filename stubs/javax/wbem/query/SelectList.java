// Stand-in (data-net-security) for the WBEM client library: javax.wbem.query.SelectList, written from its callers here.
package javax.wbem.query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMProperty;

/** Stand-in (data-net-security) for the WBEM client API's javax.wbem.query.SelectList: the properties a WQL query selects (AttributeExps; "*" for all). */
public class SelectList
{
    private final List<AttributeExp> m_attrs;

    SelectList(List<AttributeExp> attrs)
    {
        m_attrs = attrs;
    }

    public Enumeration<AttributeExp> elements()
    {
        return Collections.enumeration(m_attrs);
    }

    /** The instance with only the selected properties. */
    public CIMInstance apply(CIMInstance ci)
    {
        List<CIMProperty> props = new ArrayList<CIMProperty>();
        for (CIMProperty p : ci.getProperties())
        {
            for (AttributeExp a : m_attrs)
            {
                if (a.getAttributeName().equals("*") || a.getAttributeName().equalsIgnoreCase(p.getName()))
                {
                    props.add(p);
                    break;
                }
            }
        }
        return new CIMInstance(ci.getClassName(), props);
    }
}
