/*
 * Describes a table for a metric: an optional table name, four boolean skip flags and an ordered
 * list of column descriptors. init reads the flags from attributes by walking ATTR_SKIPS in index
 * order. addColDesc enforces the column rules as each column arrives, so the order in which
 * columns are added matters. printXml writes the name, the flags and the columns back out.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TableDescriptor implements XmlPrintable, XmlParseable
{
  static final String TAGNAME = "TableDescriptor";

  public static final String ATTR_TABLE_NAME            = "TABLE_NAME";
  public static final String ATTR_SKIP_TARGET_COLUMN    = "SKIP_TARGET_COLUMN";
  public static final String ATTR_SKIP_METRIC_COLUMN    = "SKIP_METRIC_COLUMN";
  public static final String ATTR_SKIP_COLLTIME_PK      = "SKIP_COLLTIME_PK";
  public static final String ATTR_SKIP_COLLTIME_COLUMN  = "SKIP_COLLTIME_COLUMN";

  // data members
  private Vector m_colDescs = null;
  private boolean m_hasKeyColumn = false;
  private boolean m_hasComputedColumn = false;
  private String m_tableName = null;
  private String m_autocols = null;

  public static final int SKIP_TARGET_INDEX     = 0;
  public static final int SKIP_METRIC_INDEX     = 1;
  public static final int SKIP_COLLTIME_PK_INDEX        = 2;
  /**
   * The first three skip indices are the primary-key skips, so their count is 3; the
   * collection-time column skip at index 3 brings the total to 4.
   */
  public static final int NUM_SKIP_PKS          = SKIP_COLLTIME_PK_INDEX + 1; // make sure to update

  public static final int SKIP_COLLTIME_INDEX   = 3;
  public static final int NUM_SKIP_COLS         = SKIP_COLLTIME_INDEX + 1; // make sure to update

  /**
   * The position of each name must match the index constants above, because init and printXml pair
   * ATTR_SKIPS[i] with m_bColSkips[i].
   */
  private static final String[] ATTR_SKIPS =
    { ATTR_SKIP_TARGET_COLUMN
    , ATTR_SKIP_METRIC_COLUMN
    , ATTR_SKIP_COLLTIME_PK
    , ATTR_SKIP_COLLTIME_COLUMN
    };
  private boolean[] m_bColSkips = new boolean[NUM_SKIP_COLS];

  private Metric m_metricRef = null;

  public String getTableName ()
  {
    return m_tableName;
  }

  public void init (Attributes atts)
  {
    m_tableName = atts.getValue (ATTR_TABLE_NAME);
    // An empty TABLE_NAME is treated as absent.
    if ((m_tableName != null) && (m_tableName.equals ("")))
      m_tableName = null;

    for (int iter = 0; iter < NUM_SKIP_COLS; iter++)
      m_bColSkips[iter] = Boolean.valueOf (atts.getValue (ATTR_SKIPS[iter])).booleanValue();

    // Skipping the collection-time column forces the collection-time key skip on as well, even if
    // the attribute said false.
    if (m_bColSkips[SKIP_COLLTIME_INDEX])
      m_bColSkips[SKIP_COLLTIME_PK_INDEX] = true;
  }

  public void addColDesc (ColumnDescriptor colDesc) throws SAXException
  {
    if (m_colDescs == null)
      m_colDescs = new Vector ();
    // The column is stored before the checks below, so after an exception the vector already holds
    // the rejected column.
    m_colDescs.addElement (colDesc);

    if (colDesc.isKey ())
    {
      if ((colDesc.isTransient ()) || (colDesc.isComputed ()) )
        throw new SAXException ("Key columns cannot be transient or computed");

      m_hasKeyColumn = true;
    }

    // Computed columns must come last. For example, key, plain, computed is accepted, but computed
    // followed by plain throws on the plain column.
    if (colDesc.isComputed ())
      m_hasComputedColumn = true;
    else if (m_hasComputedColumn)
      throw new SAXException ("Computed columns can be specified only after other columns");
  }

  public Vector getColDescs ()
  {
    // Returns null when no column has been added.
    return m_colDescs;
  }

  public boolean hasKeyColumn ()
  {
     return m_hasKeyColumn;
  }

  public boolean hasComputedColumn ()
  {
     return m_hasComputedColumn;
  }

  public void setMetricRef (Metric metricRef)
  {
    m_metricRef = metricRef;
  }

  public boolean[] getColSkipInfo ()
  {
    // Returns the internal array itself, so any change a caller makes to it also changes this
    // descriptor.
    return m_bColSkips;
  }

  public void printXml (XmlPrintWriter pw)
  {
    pw.print ('<');
    pw.print (TAGNAME);
    pw.printAttr (ATTR_TABLE_NAME, m_tableName);
    for (int iter = 0; iter < NUM_SKIP_COLS; iter++)
      pw.printAttr (ATTR_SKIPS[iter], m_bColSkips[iter], false);
    pw.println ('>');

    pw.printXml (m_colDescs);

    pw.endTag (TAGNAME);
  }
}
