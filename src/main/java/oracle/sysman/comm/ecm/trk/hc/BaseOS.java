/*
 * Wraps one parsed OS software XML document and indexes its SUBCOMPONENT elements once, when
 * constructed; the getters hand out both.
 */
package oracle.sysman.comm.ecm.trk.hc;

import java.util.Hashtable;

import oracle.xml.parser.v2.XMLDocument;

public class BaseOS
{
    private XMLDocument m_doc;
    
    private Hashtable m_subComponents;

	public BaseOS(XMLDocument p_xmlDoc) throws IllegalArgumentException
	{
		if(p_xmlDoc==null)
            throw new IllegalArgumentException("Unable to create BaseOSSubComponent");
        
        m_doc = p_xmlDoc;
        // Keys are each SUBCOMPONENT's first child node name, so a repeated name keeps only the
        // last element.
        m_subComponents = BaseCommonUtility.getSubComponents(m_doc);
	}

    public XMLDocument getDocument()
    {
        return m_doc;
    }

    public Hashtable getSubComponents()
    {
        return m_subComponents;
    }

    public BaseOS()
    {
    }
}
