package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The <code>ColumnDescriptor</code> class represents a column in a metric table collection.
 * <p>
 * Example : 
 * <pre>
 *  &lt;ColumnDescriptor 
 *     NAME="Job_Status"  -- Name of the column
 *     TYPE="String"  -- Type of the column
 *     IS_KEY="true"   -- Is the column a key column?
 *     IS_LONG_TEXT="false"   -- Does the column hold long text?
 *     STATELESS_ALERTS="false"   -- Will the alerts on this column be STATELESS ?
 *     IS_TIMESTAMP="false"   -- Is the column a timestamp?
 *   >
 *   (child elements)
 *  &lt;/ColumnDescriptor>
 * </pre>
 * <p>
 * Elements and Attributes Mandatory/Optional Description:
 * <ul>
 * <li>[NAME]        - MANDATORY : Name of the column
 * <li>[TYPE]        - MANDATORY : Type of the column
 * <li>[IS_KEY]      - optional : Is the column a key column? (default = 'false')
 * <li>[IS_LONG_TEXT]   - optional : Does the column hold long text? (default = 'false')
 * <li>[STATELESS_ALERTS] - optional : Will the alerts on this column be STATELESS ?
 * <li>[IS_TIMESTAMP]     - optional : Is the column a timestamp?
 * <li>[TRANSIENT]   - optional : transient column of EMD.
 * <li>[COMPUTE_EXPR]  - optional : compute expression for transient column
 * <li>[COLUMN_NAME] - optional : backend db column name
 * <li>[IS_DATE]  - optional : Is this a datetime column?
 * <li>Display-element   - optional : meta data for presenting the column
 * </ul>
 *
 * @see       TableDescriptor
 * @see       EMDMetric
 */
public class ColumnDescriptor implements XmlPrintable, XmlParseable {

  static final String TAGNAME = "ColumnDescriptor";

  private static final String ATTR_NAME = "NAME";
  private static final String ATTR_TYPE = "TYPE";
  private static final String ATTR_ISKEY = "IS_KEY";
  private static final String ATTR_STATELESS_ALERTS = "STATELESS_ALERTS";
  public static final String ATTR_TRANSIENT = "TRANSIENT";
  private static final String ATTR_COMPUTE_EXPR = "COMPUTE_EXPR";
  public static final String ATTR_COLUMN_NAME = "COLUMN_NAME"; 

  private static final String ATTR_LONG_TEXT = "IS_LONG_TEXT";
  private static final String ATTR_IS_DATE = "IS_DATE";
  private static final String ATTR_IS_TIMESTAMP = "IS_TIMESTAMP";

  private String  m_name = null;
  private int     m_typeId = 0;
  private boolean m_bKey = false;
  private boolean m_bTransient = false;// transient column of EMD
  private String m_computeExpr = null; // compute expression for transient column
  private Display m_display = null;

  private String m_dbColumnName = null;
  
  private boolean m_bLongText = false;

  private boolean m_bIsDate = false; 
  private boolean m_statelessAlerts = false; 
  private boolean m_bIsTimestamp = false; 
  
  private TableDescriptor m_nstTblDesc = null; // metadata for nested metric table 
  
  private String m_GUID = null;

  /**
   * Constructs a <code>ColumnDescriptor</code>.
   * <p>
   * Default constructor to be used in support of de-serialization.
   */
  public ColumnDescriptor() {
    // Default constructor to be used in support of de-serialization.
  }

  /**
   * Constructs a <code>ColumnDescriptor</code> object with column name and type.
   * @param name name of the column
   * @param typeId typeId of this column type
   * @param bKey if <b>true</b>, it represents key column of the metric
   */
  public ColumnDescriptor(String name, int typeId, boolean bKey) {
    m_name = name;
    m_typeId = typeId;
    m_bKey = bKey;
  } // ColumnDescriptor()

  // initializes the column from the parsed XML attributes
  public void init(Attributes atts) throws SAXException {
    m_name = atts.getValue(ATTR_NAME);
    // Metric.getTypeId is expected to return -1 for an unknown or missing TYPE, which the check
    // below turns into a SAXException.
    m_typeId = Metric.getTypeId(atts.getValue(ATTR_TYPE));
    // Boolean.valueOf accepts "true" in any case; a missing or unrecognised IS_KEY gives false
    // rather than an error.
    m_bKey = Boolean.valueOf(atts.getValue(ATTR_ISKEY)).booleanValue();
    // NAME is mandatory: both a missing and an empty attribute reject the element, so every parsed
    // column has a non-empty name.
    if (m_name == null || m_name.equals("")) 
      throw new SAXException("Invalid value for " + ATTR_NAME + " in " + TAGNAME);
    // Rejecting -1 here keeps m_typeId usable as an index into Metric.TYPES in getType and
    // printXml.
    if (m_typeId == Metric.TYPEID_INVALID)
      throw new SAXException("Invalid type value : " + atts.getValue(ATTR_TYPE) + " in " + TAGNAME);
    //load column name in back-end database (may be different from m_name)
    m_dbColumnName = atts.getValue(ATTR_COLUMN_NAME);
    // An empty COLUMN_NAME is stored as null, so callers only need a null check and printXml
    // writes no empty attribute.
    if (m_dbColumnName != null && m_dbColumnName.equals("")) { m_dbColumnName = null; }

    String strBool = atts.getValue(ATTR_LONG_TEXT);
    // Only the text "TRUE", in any case, sets the flag; absent or other values leave it false,
    // matching the documented default.
    m_bLongText = (strBool != null) && strBool.equalsIgnoreCase("TRUE"); 
    strBool = atts.getValue(ATTR_TRANSIENT);
    m_bTransient = (strBool != null) && strBool.equalsIgnoreCase("TRUE"); 
    m_computeExpr = atts.getValue(ATTR_COMPUTE_EXPR);
    // An empty COMPUTE_EXPR becomes null, so isComputed is true only when a real expression was
    // given.
    if (m_computeExpr != null && m_computeExpr.equals("")) { m_computeExpr = null; }
    strBool = atts.getValue(ATTR_IS_DATE);
    m_bIsDate = (strBool != null) && strBool.equalsIgnoreCase("TRUE"); 
    // These two flags use Boolean.valueOf, which gives the same result as the explicit checks
    // above: true only for "true" in any case.
    m_bIsTimestamp = Boolean.valueOf(atts.getValue(ATTR_IS_TIMESTAMP)).booleanValue();
    m_statelessAlerts = Boolean.valueOf(atts.getValue(ATTR_STATELESS_ALERTS)).booleanValue();
  } // init

    /**
     * Returns the display label of the column.
     * @return string display label
     */  
  public String getDisplayLabel()
  {
      String label = null;

      // Falls back to the column name when there is no Display or it has no label, so the result
      // is null only if the name is also null.
      if ( m_display != null )
          label = m_display.getLabelContents();
      if ( label == null )
          label = m_name;
      
      return label;
  }

    /**
     * Returns the Label NLSID of the column.
     * @return string label NLSID
     */  
  public String getLabelNLSID()
  {
      String label = null;

      if ( m_display != null )
          label = m_display.getLabelNLSID();

      return label;
  }   

    /**
     * Returns true if this column is a date type column.
     * @return true if this column is date
     */
  public boolean isDate()
  {
    return m_bIsDate;
  }

  public boolean isTimestamp() {
    return m_bIsTimestamp;
  }

  public boolean hasStatelessAlerts() {
    return m_statelessAlerts;
  }

  /**
   * Returns the column name.
   * @return name column name
   */
  public String getName() {
    return m_name;
  }

  /**
   * Returns backend db column name.
   * @return name column name
   */
  public String getDBColumnName() {
    return m_dbColumnName;
  } // getDBColumnName()

  /**
   * Returns column type ID defined in {@link Metric}.
   * @return typeId column type ID
   */
  public int getTypeId() {
    return m_typeId;
  }

    /**
     * Returns true if the column holds long text.
     * @return true if the column is long text
     */
  public boolean isLongText() {
      return m_bLongText;
  }

  public boolean isTransient() {
    return m_bTransient;
  } // isTransient();

  public String getComputeExpr() {
    return m_computeExpr;
  } // getComputeExpr()

  /**
   * @see #isTransient
   */
  public boolean isComputed() {
    // Depends only on COMPUTE_EXPR being present and non-empty, not on the TRANSIENT flag.
    return m_computeExpr != null;
  } // isComputed()

  /**
   * Returns display definition of the column.
   * @return <code>Display</code> display object of the column
   */
  public Display getDisplay() {
    return m_display;
  }

  /**
   * Sets the display property of the column.
   * @param display display definition of the column
   */
  public void setDisplay(Display display) {
    m_display = display;
  }

  /**
   * Returns the column type
   * @return type string column type.
   */
  public String getType() {
    // Throws ArrayIndexOutOfBoundsException if m_typeId is outside Metric.TYPES, for example when
    // a caller builds the column with a bad typeId.
    return Metric.TYPES[m_typeId];
  }

  /**
   * Returns <b>true</b> if this column is key column of metric.
   * @return true if the column is the key, otherwise false
   */
  public boolean isKey() {
    return m_bKey;
  }

  public void setNestedTblDesc(TableDescriptor tblDesc) {
    m_nstTblDesc = tblDesc;
  } //setNestedTblDesc()

  public TableDescriptor getNestedTblDesc() {
    return m_nstTblDesc;
  }

  /**
   * Called when generating XML output
   */
  public void printXml(XmlPrintWriter pw) {
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_NAME, m_name);
    pw.printAttr(ATTR_TYPE, Metric.TYPES[m_typeId]);
    // The boolean form takes false as its default value, presumably leaving the attribute out when
    // it matches, so unset flags do not clutter the output.
    pw.printAttr(ATTR_ISKEY, m_bKey, false);
    pw.printAttr(ATTR_TRANSIENT, m_bTransient, false);
    pw.printAttr(ATTR_LONG_TEXT, m_bLongText, false); //att not mandatory
    pw.printAttr(ATTR_IS_DATE, m_bIsDate, false);
    pw.printAttr(ATTR_STATELESS_ALERTS, m_statelessAlerts, false);
    pw.printAttr(ATTR_IS_TIMESTAMP, m_bIsTimestamp, false);
    pw.printAttr(ATTR_COMPUTE_EXPR, m_computeExpr);
    pw.printAttr(ATTR_COLUMN_NAME, m_dbColumnName);
    pw.println('>');
    // Children are written in the order Display, then nested table, after the start tag is closed;
    // either may be null.
    pw.printXml(m_display); 

    pw.printXml(m_nstTblDesc);
    pw.endTag(TAGNAME);
  } // printXml()

  public String getGUID() {
    return m_GUID;
  }

  public void setGUID(String GUID) {
    m_GUID = GUID;
  }



} // class ColumnDescriptor
