package oracle.sysman.emSDK.emd.dtd;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import oracle.bali.share.util.IntegerUtils;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;

/**
 * Interface for a <code>TypeHeader</code> element as defined in the
 * emagent DTD.  This provides a way to represent the metric list header, which
 * defines the display names and type for each column in a set.
 * This is an interface to prevent having to deal with
 * the XML at all (at any level).  All xml-reading/writing is
 * encapsulated in the DTD classes.
 *
 * @see MetricSet
 * @see MetricRow
 */
public class TypeHeader
       implements XmlPrintable, XmlParseable {
    /**
     * TAGNAME is the name of this DTD element.  It is used by the helper
     * classes XmlUtil, XmlParser, and XmlPrintWriter in order to know
     * what class instance to create when parsing, or how to print out
     * instances of this class.
     */
    static final String TAGNAME = "TypeHeader";

    private Vector m_colTypes = null;
    /**
     * A lookup cache built from m_colTypes; printXml does not write it.
     */
    private HashMap m_colIndexMap; // should never be written!

    // No attributes to be parsed
    /**
     * Default constructor.
     */
    public TypeHeader() {
       super();
    }

    /**
     * Constructor.
     *
     * @param  tblDesc  <code>TableDescriptor</code> to get the column types
     *                              from.
     */
    public TypeHeader(TableDescriptor tblDesc) {
        this();
        Vector cols = tblDesc.getColDescs();
        int numCols = (cols != null ? cols.size() : 0);
        for (int iter = 0; iter < numCols; iter++) {
          ColumnDescriptor colDesc =
             (ColumnDescriptor) cols.elementAt(iter);
          // Metric.TYPES is indexed by the descriptor's type id, so the id must be a valid index.
          addColType(new ColType(colDesc.getName(),
                                 Metric.TYPES[colDesc.getTypeId()]));
        }
    }

    /**
     * @see XmlParseable#init(org.xml.sax.Attributes)
     */
    public void init(Attributes atts) {
        // no attributes to parse!
    }

    /**
     * Add a column type to this element in the EMD DTD.
     *
     * @param  colType  Column type.
     */
    public void addColType(ColType colType){
        if (m_colTypes == null){
           m_colTypes = new Vector();
        }
        m_colTypes.addElement(colType);
    }

    /**
     * Get all of the column types - these are returned as a list of
     * <code>ColType</code> objects in a <code>Vector</code>.
     *
     * @return  <code>Vector</code> of <code>ColType</code> objects.
     */
    public Vector getColTypes() {
        return m_colTypes;
    }

    /**
     * Get the position of the particular column type in <code>Row</code>
     * objects that are members of a <code>MetricSet</code> of this
     * <code>TypeHeader</code> instance.
     *
     * @param  colTypeName  Name of the column type in question.
     * @return  Position of the column type indicated by <code>colTypeName</code>,
     *          or otherwise a -1 if the column type does not exist in this
     *          <code>TypeHeader</code>.
     */
     public int getColTypePos(String colTypeName) {
        int retPos = -1;

        Map colMap = _getColMap();
        // The map is keyed by exact column name. A miss falls back to a scan that uses
        // nameMatches.
        Integer posInt = (colMap == null ? null : (Integer) colMap.get(colTypeName));
        if (posInt == null) {
          int numColTypes = (m_colTypes == null ? 0 : m_colTypes.size());
          for (int iter = 0; iter < numColTypes; iter++) {
             ColType colType =
                 (ColType) m_colTypes.elementAt(iter);
             if (colType.nameMatches(colTypeName)) {
               retPos = iter;
               // Add it to the map
               colMap.put(colTypeName, new Integer(retPos));
               break;
             }
          }
        } else {
          retPos = posInt.intValue();
        }
        return retPos;
    }

    /**
     * Write the <code>TypeHeader</code> element as XML.
     *
     * @param  pw  Print writer.
     */
    public void printXml(XmlPrintWriter pw){
       pw.beginTag(TAGNAME);
       pw.printXml(m_colTypes);
       pw.endTag(TAGNAME);
    }


    /**
     * Method to grab the column map of the column types and generate it if necessary.
     *
     * @return  Column map.
     */
    private Map _getColMap() {
       // Empty or absent column lists get no map. getColTypePos then returns -1.
       if (m_colTypes == null || m_colTypes.size() == 0) {
          return null;
       }
       if (m_colIndexMap == null) {
          // Built once on first use. Columns added later are still found by the scan in
          // getColTypePos. For duplicate names the map keeps the last index.
          int colcnt = m_colTypes.size();
          HashMap colMap = new HashMap(colcnt);
          for(int iter = 0; iter < colcnt; iter++) {
             ColType colType =
                  (ColType) m_colTypes.elementAt(iter);
             colMap.put(colType.getName(), IntegerUtils.getInteger(iter));
          }
          m_colIndexMap = colMap;
       }
       return m_colIndexMap;
    } // getColMap
}
