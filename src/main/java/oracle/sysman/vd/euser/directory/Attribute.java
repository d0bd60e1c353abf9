package oracle.sysman.vd.euser.directory;

import java.io.ByteArrayOutputStream;

import oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage.AttrCorbaRec;

/**
 * A wrapper for a {@link String} list of attribute values.  This
 * is only a utility class.  This class does not check for either
 * correctness of values, nor a server existence.
 *
 * @see Client
 */
public class Attribute extends CorbaConverter
{
    /**
     * Defaults to AND so that several filter attributes must all match.
     */
    private boolean m_bAndFilter = true;
    String m_attrName;
    /**
     * Must not be null when toString is called, as its length is read there.
     */
    String[] m_attrVals;

    public Attribute(String name, String values[])
    {
        m_attrName = name;
	    m_attrVals = values;
    }

    public Attribute(AttrCorbaRec corbaRec)
    {
        this(corbaRec.attrName, corbaRec.attrVals);
        // Keeps the original record so getCorbaRec returns it instead of building a new one.
        m_corbaRec = corbaRec;
    }

    public String getType()
    {
	    return m_attrName;
    }

    public String[] getValues()
    {
	    return m_attrVals;
    }

    public void resetValues(String[] attrVals)
    {
	    // Does not clear a cached CORBA record, so getCorbaRec may still hold the old values
	    // afterwards.
	    m_attrVals = attrVals;
    }

    public ByteArrayOutputStream[] getNoUTF8Values()
    {
	    // Always null in this class.
	    return null;
    }

    /**
     * Builds one LDAP filter term per value; for example name "cn" with values "a" and "b" gives
     * "(cn=a)(cn=b)".
     */
    public String toString()
    {
        String s = "";
        int size = m_attrVals.length;

        for (int i = 0; i < size; i++)
        {
            // Append filter item
            String filterItem = "(" + m_attrName + "=" + m_attrVals[i] + ")";
            s += filterItem;
        }

        return s;
    }

    /***** CorbaConverter Methods *****/

    public Object getCorbaRec()
    {
        // Built once and reused; later changes to name or values are not reflected.
        if (m_corbaRec == null)
        {
            m_corbaRec = new AttrCorbaRec(m_attrName, m_attrVals);
        }

        return m_corbaRec;
    }

    public boolean isAndFilter() {
        return m_bAndFilter;
    }

    public void setAndFilter(boolean m_bAndFilter) {
        this.m_bAndFilter = m_bAndFilter;
    }

}
