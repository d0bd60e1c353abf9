/*
 * Base for one piece of cell content: a type code, the text, an optional link and a running size
 * estimate that callers use to presize buffers. The constructors chain so that the estimate
 * gathers STYLE_SKEW, the text length and, in the linked form, the link length plus LINK_SKEW.
 * setText and setLink rebuild the estimate from scratch.
 */
package oracle.sysman.emportlets.beans.util.dataSource;

import oracle.sysman.emportlets.beans.util.html.HTMLPropertySheet;
import oracle.sysman.emportlets.beans.util.html.HTMLRender;

/**
 * Holds cell data.  This class is abstract to allow a very general cell data format.
 *
 */
public abstract class CellData extends HTMLPropertySheet implements HTMLRender {
    public static final int             TEXT = 0, IMAGE = 1;
    public static final int             LINK_SKEW = 15, STYLE_SKEW = 25;
    protected int                       m_dataType;
    protected boolean                   m_linkSet = false;
    protected String                    m_link;
    protected String                    m_text = "";
    protected int                       m_size = 0;

    /**
     * Leaves the type at 0, which equals TEXT, the size at 0 and the link null.
     */
    public CellData() {
    }

    public CellData(int dt) {
        m_dataType = dt;
        m_size += STYLE_SKEW;
    }
    
    /**
     * LINK_SKEW is added even for a null link: text "Up" with no link gives 25 + 2 + 0 + 15 = 42,
     * and with link "a.html" it gives 48.
     */
    public CellData(String t, String l, int dt) {
        this(t, dt);
        m_link = "";
        if (l != null) {
            m_link = l;
            m_linkSet = true;
        }
        m_size += m_link.length() + LINK_SKEW;
    }

    public CellData(String t, int dt) {
        this(dt);
        if (t != null) {
            m_text = t;
        }
        m_size += m_text.length();
    }
    
    public int getType() {
        return m_dataType;
    }

    public void setType(int t) {
        m_dataType = t;
    }

    public String getText() {
        return m_text;
    }

    public void setText(String t) {
        m_text = "";
        if (t != null) {
            m_text = t;
        }
        m_size = m_text.length() + STYLE_SKEW;
        if (isLinkSet())
            m_size += getLink().length() + LINK_SKEW;
    }
    
    public boolean isLinkSet() {
        return m_linkSet;
    }

    public void setIsLinkSet(boolean h) {
        m_linkSet = h;
    }

    public String getLink() {
        return m_link;
    }

    public void setLink(String l) {
        m_link = "";
        m_linkSet = false;
        if (l != null) {
            m_link = l;
            // A blank link is stored but leaves isLinkSet false.
            if (!l.trim().equals(""))
                m_linkSet = true;
        }
        // Unlike setText, this adds LINK_SKEW whether or not a link is set.
        m_size = getText().length() + m_link.length() + LINK_SKEW + STYLE_SKEW;
    }
    
    public int getSize() {
        return m_size;
    }
    
    protected void finalize() throws Throwable {
        m_text = null;
        m_link = null;
        super.finalize();
    }
}
