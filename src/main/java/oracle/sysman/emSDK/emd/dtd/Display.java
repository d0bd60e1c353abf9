/*
 * Gathers the display metadata for one element: an optional label, short name, icon, description
 * and unit, a list of ValidIf conditions, and a summary-UI flag read from attributes. A parser
 * fills it through the setters and addValidIf. The Contents and NLSID accessors return null when
 * the matching child is unset instead of failing. printXml writes the element back with the
 * ValidIf entries first.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;

public class Display implements XmlPrintable, XmlParseable
{
    static final String TAGNAME = "Display";
    private static final String ATTR_FOR_SUMMARY_UI = "FOR_SUMMARY_UI";
    
    private Label m_label = null;
    private ShortName m_shortName = null;
    private Icon m_icon = null;
    private Description m_description = null;
    private Unit m_unit = null;
    private boolean m_isSummaryUI = false;
	/**
	 * Created empty up front so addValidIf and hasValidIfs need no null check.
	 */
	private Vector m_validIfs = new Vector();
    
    /**
     * Only the text TRUE, in any letter case, sets the flag; a missing attribute or any other
     * value leaves it as it was, false for a new object.
     */
    public void init(Attributes atts)
    {
        String summaryUI = atts.getValue(ATTR_FOR_SUMMARY_UI);
        if ( summaryUI != null &&
             summaryUI.equalsIgnoreCase("TRUE"))
        {
            m_isSummaryUI = true;
        }
    }
    
    public void setLabel(Label label)
    {
        m_label = label;
    }
    
    public void setShortName(ShortName shortName)
    {
        m_shortName = shortName;
    }
    
    public void setIcon(Icon icon)
    {
        m_icon = icon;
    }
    
    public void setDescription(Description description)
    {
        m_description = description;
    }
    
    public void setUnit(Unit unit)
    {
        m_unit = unit;
    }
    
    public Label getLabel()
    {
        return m_label;
    }
    
    public ShortName getShortName()
    {
        return m_shortName;
    }
    
    public boolean isForSummaryUI()
    {
        return m_isSummaryUI;
    }
    
    public Icon getIcon()
    {
        return m_icon;
    }
    
    public Description getDescription()
    {
        return m_description;
    }
    
    public Unit getUnit()
    {
        return m_unit;
    }
    
    /**
     * Each of these child accessors returns null when that child was never set, so callers need
     * not fetch the child first; with no Label, for example, getLabelNLSID returns null.
     */
    public String getLabelContents()
    {
        String conts = null;
        if ( m_label != null)
        {
            conts = m_label.getContents();
        }
        return conts;
    }
    
    public String getLabelNLSID()
    {
        String nlsID = null;
        if ( m_label != null)
        {
            nlsID = m_label.getNlsId();
        }
        return nlsID;
    }
    
    public String getDescContents()
    {
        String conts = null;
        if ( m_description != null)
        {
            conts = m_description.getContents();
        }
        return conts;
    }
    
    public String getDescNLSID()
    {
        String nlsID = null;
        if ( m_description != null)
        {
            nlsID = m_description.getNlsId();
        }
        return nlsID;
    }
    
    public String getShortNameContents()
    {
        String conts = null;
        if ( m_shortName != null)
        {
            conts = m_shortName.getContents();
        }
        return conts;
    }
    
    public String getShortNameNLSID()
    {
        String nlsID = null;
        if ( m_shortName != null)
        {
            nlsID = m_shortName.getNlsId();
        }
        return nlsID;
    }
    
    public String getUnitContents()
    {
        String conts = null;
        if ( m_unit != null)
        {
            conts = m_unit.getContents();
        }
        return conts;
    }
    
    public String getUnitNLSID()
    {
        String nlsID = null;
        if ( m_unit != null)
        {
            nlsID = m_unit.getNlsId();
        }
        return nlsID;
    }
    
    /**
     * Returns the live list, so elements a caller adds here also appear in printXml output.
     */
    public Vector getValidIfs()
	{
		return m_validIfs;
	}

	public void addValidIf(ValidIf vf)
	{
		m_validIfs.addElement(vf);
	}

	public boolean hasValidIfs()
	{
		return (! m_validIfs.isEmpty());
	}

    /**
     * Children are written in a fixed order: ValidIf entries, then label, short name, icon,
     * description and unit, whatever order they were parsed in.
     */
    public void printXml(XmlPrintWriter pw)
    {
        pw.print('<');
        pw.print(TAGNAME);
        pw.printAttr(ATTR_FOR_SUMMARY_UI, m_isSummaryUI, false);
        pw.println('>');
        pw.printXml(m_validIfs);
        pw.printXml(m_label);
        pw.printXml(m_shortName);
        pw.printXml(m_icon);
        pw.printXml(m_description);
        pw.printXml(m_unit);
        pw.endTag(TAGNAME);
    }
}
