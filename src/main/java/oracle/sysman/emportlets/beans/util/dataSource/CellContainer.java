package oracle.sysman.emportlets.beans.util.dataSource;

import java.util.ArrayList;

import oracle.sysman.emportlets.beans.util.html.HTMLPropertySheet;
import oracle.sysman.emportlets.beans.util.html.HTMLRender;

/**
 * This class is mainly a container for cell data.  However, the notion of Text is
 * present in this class.  All CellData should have Text, not all CellData should
 * have Links and images (really extra features).
 *
 */
public class CellContainer extends HTMLPropertySheet implements HTMLRender {
    protected ArrayList m_cellData;
    protected boolean m_isHeader = false;
    protected int m_size;

    public CellContainer() {
        m_cellData = new ArrayList();
        // Every container starts with a base size estimate of 50, and each added CellData adds its
        // own size to it.
        m_size = 50;
    }

    public CellContainer(boolean h) {
        this();
        m_isHeader = h;
    }

    public CellContainer(CellData cd) {
        this();
        addData(cd);
    }

    /**
     * A null string is stored as an empty TextCellData, so the container always holds exactly one
     * entry.
     */
    public CellContainer(String t) {
        this();
        if (t != null)
            addData(new TextCellData(t));
        else
            addData(new TextCellData(""));
            
    }

    public boolean isHeader() {
        return m_isHeader;
    }

    public void setIsHeader(boolean h) {
        m_isHeader = h;
    }

    public void addData(CellData cd) {
        m_cellData.add(cd);
        // The size is captured when data is added. Later changes to a CellData's text or link are
        // not reflected in m_size.
        m_size += cd.getSize();
    }

    /**
     * Returns the entire cell data.  Most cells will only have one data.
     *
     * @return the entire cell data
     */
    public ArrayList getCellContents() {
        // This returns the live list, so changes made through it bypass the size tracking done in
        // addData.
        return m_cellData;
    }
    
    /**
     * Returns the text of the first text data, else of the first image data,
     * else a single space.
     */
    public String getText() {
        // Text data takes priority over image data. An empty container returns a single space, not
        // null.
        ArrayList t = getCellContents();
        for (int i = 0; i < t.size(); i++) {
            if (t.get(i) instanceof TextCellData)
                return ((TextCellData)t.get(i)).getText();
        }
        for (int i = 0; i < t.size(); i++) {
            if (t.get(i) instanceof ImageCellData)
               return ((ImageCellData)t.get(i)).getText();
        }
        return " ";
    }

    public String getHTML() {
        StringBuffer html = new StringBuffer();
        for (int i = 0; i < m_cellData.size(); i++) {
            html.append(((CellData)m_cellData.get(i)).getHTML());
            // Each piece is followed by a space, so the result always ends with a trailing space
            // when the container is not empty.
            html.append(" ");
        }
        return html.toString();
    }
    
    public int getSize() {
        return m_size;
    }

    
    protected void finalize() throws Throwable {
        m_cellData = null;
        super.finalize();
    }
}
