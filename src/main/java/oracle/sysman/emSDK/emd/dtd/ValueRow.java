/*
 * Represents one row of metric values as a Vector of MetricValue cells. Cells are addressed either
 * by position or by column name, which is resolved through the TypeHeader of the MetricResult
 * given to setResult. An optional row timestamp is read from the ROW_TIMESTAMP attribute in init
 * and written back in printXml. Both steps go through one shared formatter. Positional setters
 * grow the vector to fit, while name-based setters only replace existing cells. equals compares
 * the cells position by position.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;

public class ValueRow implements XmlPrintable, XmlParseable {
    //
    // Static constants
    //
    static final String TAGNAME = "ValueRow";

    //
    // Private Static constants
    //
    private static final String ATTR_ROW_TIMESTAMP = "ROW_TIMESTAMP";
    /**
     * Second precision, so any milliseconds in a timestamp are dropped when it is printed.
     */
    private static final String DATE_FORMAT        = "yyyy-MM-dd HH:mm:ss";	
    /**
     * One formatter is shared by every instance. SimpleDateFormat keeps mutable state, so parse
     * and format calls synchronize on it.
     */
    private static final SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
    
    //
    // Private Nstance variables
    //
    private Date m_rowTimestamp;
    /**
     * Cells in column order; after setSize, slots not yet set hold null.
     */
    private Vector m_values;
    /**
     * Owner used only to look up column positions by name; it stays null until setResult, and
     * until then every name lookup fails.
     */
    private MetricResult m_result;
	
    //
    // Private Static instance variables
    //
    private static final Category m_log = Category.getInstance("emSDK.metric");

    //
    // Methods
    //
        
    /**
     * Creates a new <code>ValueRow</code> instance.
     * 
     */
    public ValueRow() 
    {
        m_rowTimestamp = null;
        m_values = null;
        m_result = null;
        // This constructor starts with no cells, so values are added with addValue or a positional
        // setValue.
        m_values = new Vector();
    }

    /**
     * Reads the optional row timestamp from the element attributes.
     * 
     * @param atts an <code>Attributes</code> value
     */
    public void init(Attributes atts) {
        String dateStr = atts.getValue(ATTR_ROW_TIMESTAMP);
        // A missing or empty attribute leaves the timestamp as it was, and so does an unparseable
        // one, apart from a logged warning.
        if (dateStr != null && dateStr.length() > 0) {
            try {
                synchronized (formatter) {
                    m_rowTimestamp = formatter.parse(dateStr);
                }
            } catch (ParseException pe) {
                m_log.warn("Unable to parse date string : " + dateStr);
            }
            
        }
    }

    public ValueRow(int size) {
        m_rowTimestamp = null;
        m_values = null;
        m_result = null;
        m_values = new Vector(size);
        // Pre-sizing fills the vector with nulls so that setElementAt works at any index below
        // size; for example, ValueRow(3) gives three null cells.
        m_values.setSize(size);
    }

    public Date getRowTimestamp() {
        return m_rowTimestamp;
    }

    public void setRowTimestamp(Date date) {
        m_rowTimestamp = date;
    }
		
    public void setResult(MetricResult result) {
        m_result = result;
    }
		
    public void addValue(MetricValue val) {
        m_values.addElement(val);
			
    }

    public void setValue(int pos) {
        // Grows the vector to pos+1 so setElementAt does not throw. For example, with size 2 and
        // pos 4 the size becomes 5 and slots 2 and 3 stay null.
        if (pos >= m_values.size()) {
            m_values.setSize(pos+1);
        }
        m_values.setElementAt( new MetricValue(), pos);
    }
    public void setValue(int pos, String strVal) {
        if (pos >= m_values.size()) {
            m_values.setSize(pos+1);
        }
        m_values.setElementAt( new MetricValue(strVal), pos);
    }
    public void setValue(int pos, float numVal) {
        if (pos >= m_values.size()) {
            m_values.setSize(pos+1);
        }
        m_values.setElementAt( new MetricValue(numVal), pos);
    }
    public void setValue(int pos, Vector valueRows) {
        if (pos >= m_values.size()) {
            m_values.setSize(pos+1);
        }
        m_values.setElementAt( new MetricValue(valueRows), pos);
    }

    public void setValue(String colName) {
        int pos = findColPos(colName);
        // No growth here: an unknown name is silently skipped, and a known position must already
        // be inside the vector.
        if (pos != -1) {
            m_values.setElementAt( new MetricValue(), pos);
        }
    }
    public void setValue(String colName, String strVal) {
        int pos = findColPos(colName);
        if (pos != -1) {
            m_values.setElementAt( new MetricValue(strVal), pos);
        }
    }
    public void setValue(String colName, float numVal) {
        int pos = findColPos(colName);
        if (pos != -1) {
            m_values.setElementAt( new MetricValue(numVal), pos);
        }
    }
    public void setValue(String colName, Vector valueRows) {
        int pos = findColPos(colName);
        if (pos != -1) {
            m_values.setElementAt( new MetricValue(valueRows), pos);
        }
    }
    public Vector getValues() {
        return m_values;

    }
    public MetricValue getMValue(int pos) {
        MetricValue mv = null;
        int numEls = m_values.size();
        // An out-of-range position yields null instead of an exception, and the callers below rely
        // on that.
        if (pos >=0 && pos <numEls) {
            mv = (MetricValue)m_values.elementAt(pos);
        }
        return mv;
    }
		

    public String getValue(int pos) {
        String value = null;
        MetricValue mv = getMValue(pos);
        if (mv != null) {
            value = mv.getContents();
        }
        return value;
			
    }
    public float getNumValue(int pos) throws NumberFormatException {
        MetricValue mv = getMValue(pos);
        // The cell is dereferenced directly, so the caller must pass a position that holds a
        // value.
        return mv.getFloatContent();

    }
    public Vector getNestedValues(int pos) {
        Vector valueRows = null;
        MetricValue mv = getMValue(pos);
        if (mv != null) {
            valueRows = mv.getNestedRows();
        }
        return valueRows;

    }

    public String getValue(String colName) {
        // An unknown column gives -1, which getMValue turns into null, so the result is null.
        return getValue(findColPos(colName));
			
    }
    public float getNumValue(String colName)  throws NumberFormatException {
        // The same -1 reaches getNumValue(int), so the column must exist and hold a value.
        return getNumValue(findColPos(colName));

    }
    public Vector getNestedValues(String colName) {
        return getNestedValues(findColPos(colName));

    }

    // Returns -1 if column is not found
    private int findColPos(String colName) {
        int colPos = -1;
        TypeHeader header = null;

        // The header is assigned inside the condition so it is fetched only once.
        if (m_result != null && (header = m_result.getTypeHdr()) != null) {
            colPos =  header.getColTypePos(colName);
        }
        return colPos;
    }
    
    public void printXml(XmlPrintWriter pw)
    {
        // The start tag is written by hand so the optional attribute can be placed before the
        // closing '>'.
        pw.print('<');
        pw.print(TAGNAME);
        if (m_rowTimestamp != null) {
            String dateStr;
            // The lock is needed because the formatter is shared by every row and SimpleDateFormat
            // is not thread-safe.
            synchronized (formatter) {
                dateStr = formatter.format(m_rowTimestamp);
            }
            pw.printAttr(ATTR_ROW_TIMESTAMP, dateStr);
        }
        pw.println('>');
        if (m_values == null) {
            pw.printXml(new MetricValue());
        }
        else {
            pw.printXml(m_values);
        }
        pw.endTag(TAGNAME);
    }

    public boolean equals(Object o)
    {
    	if (!(o instanceof ValueRow))
    		return false;
    	
    	ValueRow row = (ValueRow) o;
    	
    	// Only the cells are compared; the timestamp and owning result are ignored. A null cell
    	// equals only another null cell.
    	int nvals = this.m_values.size();
        if (nvals != row.m_values.size() )
        	return false;
        for (int i = 0; i < nvals; i++) {
            Object v = this.m_values.elementAt(i);
            if (v == null) {
            	if (row.m_values.elementAt(i) != null)
            		return false;
            }
            else if (!v.equals(row.m_values.elementAt(i)))
            	return false;
        }
        return true;
    }

}
