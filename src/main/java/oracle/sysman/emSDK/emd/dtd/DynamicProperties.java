/*
 * Describes a named set of dynamic properties: required and optional property names parsed from
 * semicolon-separated attributes, an output format of TABLE or ROW, and optional lists of ValidIf,
 * query and execution descriptors. init reads the attributes and each add method creates its list
 * on first use. printXml writes the attributes back, joined again with semicolons, followed by the
 * nested descriptors.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DynamicProperties implements XmlPrintable, XmlParseable
{
    
	private static final Category m_log = Category.getInstance("emd.targets");

    static final String TAGNAME = "DynamicProperties";
    private static final String ATTR_NAME = "NAME";
    private static final String ATTR_PROP_LIST = "PROP_LIST";
    private static final String ATTR_OPT_PROP_LIST = "OPT_PROP_LIST";
    private static final String ATTR_FORMAT = "FORMAT";
    
    private static final String FORMAT_TABLE = "TABLE";
    private static final String FORMAT_ROW = "ROW";
    
    /**
     * The position in this array is the format id, so FORMATID_TABLE and FORMATID_ROW must keep
     * matching the positions of TABLE and ROW.
     */
    private static final String[] FORMATS = {FORMAT_TABLE, FORMAT_ROW};    
    
    public static final int FORMATID_INVALID = -1;
    public static final int FORMATID_TABLE = 0;
    public static final int FORMATID_ROW = 1;

    private String m_name = null;

    private Vector m_propList = new Vector();
    private Vector m_optPropList = new Vector();
    /**
     * Stays TABLE when no FORMAT attribute is given.
     */
    private int m_formatId = FORMATID_TABLE;

    /**
     * These three lists stay null until their first add, so their getters can return null.
     */
    private Vector m_validIfs = null;
    private Vector m_queryDescriptors = null;

	// supports multiple execution blocks
	private Vector m_execDescriptors = null;
		
    private static final String DELIM = ";";
    
    public DynamicProperties()
    {
    }
    
    public DynamicProperties (String name)
    {
        m_name = name;
    }
    
    /**
     * A missing or empty NAME throws. Missing or empty list and format attributes keep their
     * defaults of empty lists and TABLE.
     */
    public void init(Attributes atts) throws SAXException
    {
        m_name = atts.getValue(ATTR_NAME);
        if(m_name == null || m_name.equals(""))
            throw new SAXException("Invalid value for NAME in DynamicProperties");

        String propList = atts.getValue(ATTR_PROP_LIST);
        if ((propList != null) && (propList.length() > 0))
        {
            m_propList = parseList(propList);
        }

        String optPropList = atts.getValue(ATTR_OPT_PROP_LIST);
        if ((optPropList != null) && (optPropList.length() > 0))
        {
            m_optPropList = parseList(optPropList);
        }
        
        // NAME is read before the format so that getFormatId's warning can name this entry.
        String formatStr = atts.getValue(ATTR_FORMAT);
        if ((formatStr != null) && (formatStr.length() > 0))
        {
            m_formatId = getFormatId(formatStr);
        }
    }

    /**
     * Matches ignoring case, so "row" gives 1. An unknown value such as "GRID" is logged as a
     * warning and mapped to TABLE (0), so the result is never FORMATID_INVALID.
     */
    public int getFormatId(String format)
    {
        int formatId = FORMATID_INVALID;
        for(int iter=0;iter < FORMATS.length;iter++)
        {
            if(FORMATS[iter].equalsIgnoreCase(format))
            {
                formatId = iter;
                break;
            }
        }
        if(formatId == FORMATID_INVALID)
        {
            m_log.warn("Invalid format "+format+" specified for "+m_name+"::Defaulting to "+FORMAT_TABLE);
            formatId = FORMATID_TABLE;
        }
        
        return formatId;
    }
    
    public String getName()
    {
        return m_name;
    }

    public Vector getValidIfs()
    {
        return m_validIfs;
    }

    public void addValidIf(ValidIf vf)
    {
        if( m_validIfs == null)
            m_validIfs = new Vector();

        m_validIfs.addElement(vf);
    }

    public Vector getQueryDescriptors()
    {
        return m_queryDescriptors;
    }

    public void addQueryDescriptor(QueryDescriptor qd)
    {
        if(m_queryDescriptors == null)
            m_queryDescriptors = new Vector();

        m_queryDescriptors.addElement(qd);
    }

	public Vector getExecDescriptors()
    {
        return m_execDescriptors;
    }

    public void addExecDescriptor(ExecutionDescriptor ed)
    {
        if(m_execDescriptors == null)
            m_execDescriptors = new Vector();

        m_execDescriptors.addElement(ed);
    }
	
    public Enumeration getReqPropsEn()
    {
        return m_propList.elements();
    }

    public Enumeration getOptPropsEn()
    {
        return m_optPropList.elements();
    }
    
    /**
     * Uses an exact, case-sensitive match against the trimmed names taken from PROP_LIST.
     */
    public boolean containsReqProp(String propName)
    {
        boolean retVal = m_propList.contains(propName);
        return retVal;
    }

    public boolean containsOptProp(String propName)
    {
        boolean retVal = m_optPropList.contains(propName);
        return retVal;
    }

    public int getFormatId()
    {
        return m_formatId;
    }

    public void printXml(XmlPrintWriter pw)
    {
        pw.print('<');
        pw.print(TAGNAME);
        pw.printAttr(ATTR_NAME, m_name);
        // Empty lists are left out, so printing and then parsing again gives empty lists.
        if(!m_propList.isEmpty())
            pw.printAttr(ATTR_PROP_LIST, vectToStr(m_propList));

        if(!m_optPropList.isEmpty())
            pw.printAttr(ATTR_OPT_PROP_LIST, vectToStr(m_optPropList));

        // m_formatId is only set through getFormatId, which never returns -1, so this index stays
        // within FORMATS.
        pw.printAttr(ATTR_FORMAT, FORMATS[m_formatId]);        
        pw.println('>');
        pw.printXml(m_validIfs);
        pw.printXml(m_queryDescriptors);
        pw.printXml(m_execDescriptors);
        pw.endTag(TAGNAME);
    }
    
    /**
     * Splits on ';' and trims each token, so "a; b;;c" gives [a, b, c]. StringTokenizer skips the
     * empty token between adjacent delimiters, but a token of only spaces becomes an empty string.
     */
    private Vector parseList(String list)
    {
        Vector retList = new Vector();
        StringTokenizer stok = new StringTokenizer(list, DELIM);
        while(stok.hasMoreTokens())
        {
            retList.add(stok.nextToken().trim());
        }
        
        return retList;
    }
    
    /**
     * Reverses parseList by joining elements with ';', so [a, b] gives "a;b"; every element must
     * be a String or the cast throws.
     */
    private String vectToStr(Vector list)
    {
        StringBuffer strBuf = new StringBuffer();
        Enumeration els = list.elements();
        while(els.hasMoreElements())
        {
            if(strBuf.length() > 0)
                strBuf.append(DELIM);
            
            strBuf.append((String)els.nextElement());
        }
        
        return strBuf.toString();
    }
}
