/*
 * Metric holds one metric definition read from and written back to XML. During parsing, init fills
 * the scalar fields from the element's attributes and rejects bad ones, and the add/set methods
 * attach child objects. printXml writes the same attributes and children back out. The column
 * methods work on m_colDescs, which setTblDesc fills from the table descriptor. Metrics of type
 * NUMBER, STRING or EXTERNAL count as "simple": they expose one column and answer from the
 * metric's own type and display rather than from column descriptors.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class Metric implements XmlPrintable, XmlParseable {
   final static String TAGNAME = "Metric";
   /**
    * Shared logger; in the shown code only getUsageTypeId writes to it, when it rewrites an
    * obsolete usage type.
    */
   private static final Category m_log = Category.getInstance("emd.targets");

   private static final String ATTR_ID = "NAME";
   private static final String ATTR_TYPE = "TYPE";
   private static final String ATTR_USAGETYPE = "USAGE_TYPE";
   private static final String ATTR_REPOS_PLSQL = "REPOS_PLSQL";
   private static final String ATTR_KEYMULTCOLL = "KEYS_FROM_MULT_COLLS";
   private static final String ATTR_ISTESTMETRIC = "IS_TEST_METRIC";
   private static final String ATTR_KEYSONLY = "KEYS_ONLY";
   private static final String ATTR_ISLONGRUNNING = "IS_METRIC_LONG_RUNNING";
   private static final String ATTR_CONFIG = "CONFIG";

   /**
    * Each TYPEID value equals the position of its name in TYPES, so the two lists must keep the
    * same order; getTypeId returns that position and printXml indexes TYPES with it.
    */
   public static final int TYPEID_INVALID = -1;
   public static final int TYPEID_NUMBER = 0;
   public static final int TYPEID_STRING = 1;
   public static final int TYPEID_TABLE = 2;
   public static final int TYPEID_RAW = 3;
   public static final int TYPEID_EXTERNAL = 4;
   public static final int TYPEID_REPOSITORY_TABLE = 5;
   public static final int TYPEID_REPOSITORY_NUMBER = 6;
   public static final int TYPEID_REPOSITORY_STRING = 7;

   private static final String TYPE_NUMBER = "NUMBER";
   private static final String TYPE_STRING = "STRING";
   private static final String TYPE_TABLE = "TABLE";
   private static final String TYPE_RAW = "RAW";
   private static final String TYPE_EXTERNAL = "EXTERNAL";
   private static final String TYPE_REPOSITORY_TABLE = "REPOSITORY_TABLE";
   private static final String TYPE_REPOSITORY_NUMBER = "REPOSITORY_NUMBER";
   private static final String TYPE_REPOSITORY_STRING = "REPOSITORY_STRING";

   /**
    * Each USAGETYPEID value equals the position of its name in USAGE_TYPES, with the same ordering
    * rule as the type ids.
    */
   public static final int USAGETYPEID_INVALID = -1;
   public static final int USAGETYPEID_VIEW_COLLECT = 0;
   public static final int USAGETYPEID_REALTIME_ONLY = 1;
   // Obsolete; mapped to USAGETYPEID_REALTIME_ONLY when parsed
   public static final int USAGETYPEID_DISPLAY_ONLY = 2; 
   /**
    * MULTI_KEY and COLLECT_ONLY are also rewritten by getUsageTypeId, both to VIEW_COLLECT, so a
    * parsed metric never holds usage ids 2, 3 or 4.
    */
   public static final int USAGETYPEID_MULTI_KEY = 3;
   public static final int USAGETYPEID_COLLECT_ONLY = 4;
   public static final int USAGETYPEID_HIDDEN = 5;
   
   public static final String USAGETYPE_VIEW_COLLECT = "VIEW_COLLECT";
   public static final String USAGETYPE_REALTIME_ONLY = "REALTIME_ONLY";
   public static final String USAGETYPE_DISPLAY_ONLY = "DISPLAY_ONLY";
   public static final String USAGETYPE_MULTI_KEY = "MULTI_KEY";
   public static final String USAGETYPE_COLLECT_ONLY = "COLLECT_ONLY";
   public static final String USAGETYPE_HIDDEN = "HIDDEN";

   /**
    * Same value that findColumnId and getKeyColumnId return, as a literal, when no column matches.
    */
   public static final int COLUMN_NOT_EXIST = -1;

   /**
    * Position gives the id, for example "RAW" sits at index 3, which is TYPEID_RAW.
    */
   public static final String[] TYPES = new String[] { TYPE_NUMBER, TYPE_STRING, TYPE_TABLE, TYPE_RAW, TYPE_EXTERNAL, TYPE_REPOSITORY_TABLE, TYPE_REPOSITORY_NUMBER, TYPE_REPOSITORY_STRING };
   public static final String[] USAGE_TYPES = new String[] { USAGETYPE_VIEW_COLLECT, USAGETYPE_REALTIME_ONLY, USAGETYPE_DISPLAY_ONLY, USAGETYPE_MULTI_KEY, USAGETYPE_COLLECT_ONLY, USAGETYPE_HIDDEN };

   private String m_metricId = null;
   /**
    * These defaults apply to the no-argument constructor until init overwrites them.
    */
   private int m_typeId = TYPEID_NUMBER;
   private int m_usageTypeId = USAGETYPEID_VIEW_COLLECT;
   private String m_reposPlSql = null;
   private boolean m_keyMultColl = false;

   private boolean m_testMetric = false;
   private boolean m_longRunning = false;
   private boolean m_config = false;

   private boolean m_keysOnly = false;

   private Display m_display = null;
   private TableDescriptor m_tblDesc = null;
   /**
    * Starts as an empty Vector so the column methods can run before any table descriptor is set;
    * setTblDesc replaces it with the Vector returned by the descriptor's getColDescs.
    */
   private Vector m_colDescs = new Vector();
   /**
    * These four lists stay null until their first add call, so their getters return null, not an
    * empty Vector, for a metric without such children.
    */
   private Vector m_validIfs = null;
   private Vector m_queryDescriptors = null;
   private Vector m_pushDescriptors = null;
   private Vector m_execDescriptors = null;

   /**
    * Set and read only through the accessors; neither init nor printXml touches it.
    */
   private String m_GUID = null;

   public Metric() {
   }

   /**
    * Usage type stays at VIEW_COLLECT; the caller is responsible for passing a type id that
    * indexes TYPES, because printXml relies on it.
    */
   public Metric(String metricId, int typeId) {
      m_metricId = metricId;
      m_typeId = typeId;
   }

   /* (non-Javadoc)
    * @see oracle.sysman.emSDK.xml.XmlParseable#init(org.xml.sax.Attributes)
    */
   public void init(Attributes atts) throws SAXException {
      m_metricId = atts.getValue(ATTR_ID);
      m_typeId = getTypeId(atts.getValue(ATTR_TYPE));
      m_usageTypeId = getUsageTypeId(atts.getValue(ATTR_USAGETYPE));

      m_reposPlSql = atts.getValue(ATTR_REPOS_PLSQL);
      // Boolean.valueOf yields true only for "true" in any letter case, so an absent or misspelled
      // flag attribute becomes false.
      m_keyMultColl = Boolean.valueOf(atts.getValue(ATTR_KEYMULTCOLL)).booleanValue();

      m_testMetric = Boolean.valueOf(atts.getValue(ATTR_ISTESTMETRIC)).booleanValue();
      m_longRunning = Boolean.valueOf(atts.getValue(ATTR_ISLONGRUNNING)).booleanValue();
      m_config = Boolean.valueOf(atts.getValue(ATTR_CONFIG)).booleanValue();
		
      m_keysOnly = Boolean.valueOf(atts.getValue(ATTR_KEYSONLY)).booleanValue();
      // All fields are assigned before any check, so when a SAXException is thrown the object is
      // left holding the partly read values. The checks run in order: name, then repository
      // PL/SQL, type and usage type.
      if (m_metricId == null || m_metricId.equals(""))
         throw new SAXException("Invalid value for " + ATTR_ID + " in " + TAGNAME);
      // The three REPOSITORY_* types need a non-empty REPOS_PLSQL attribute; for example
      // TYPE="REPOSITORY_NUMBER" with no REPOS_PLSQL is rejected here.
      if (((m_typeId == TYPEID_REPOSITORY_TABLE) || (m_typeId == TYPEID_REPOSITORY_NUMBER) || (m_typeId == TYPEID_REPOSITORY_STRING)) && (m_reposPlSql == null || m_reposPlSql.equals("")))
         throw new SAXException("Invalid value for " + ATTR_REPOS_PLSQL + " in " + TAGNAME + ":" + m_metricId);

      // An absent TYPE also ends up here, because getTypeId maps null to TYPEID_INVALID.
      if (m_typeId == TYPEID_INVALID)
         throw new SAXException("Invalid value for type " + " : " + atts.getValue(ATTR_TYPE) + " in " + TAGNAME + ":" + m_metricId);
      if (m_usageTypeId == USAGETYPEID_INVALID) {
         throw new SAXException("Invalid value for usage type " + " : " + atts.getValue(ATTR_USAGETYPE) + " in " + TAGNAME + ":" + m_metricId);
      }
   }

   /**
    * Obsolete; always returns a fixed marker string.
    */
   public String getCustomString() {
      return "obsolete";
   }

   /**
    * Linear, case-sensitive scan of TYPES. For example "TABLE" returns 2, while "table", null or
    * an unknown name returns TYPEID_INVALID.
    */
   public static int getTypeId(String type) {
      int typeId = TYPEID_INVALID;
      int iter = 0;
      for (iter = 0; iter < TYPES.length; iter++) {
         if (TYPES[iter].equals(type)) {
            typeId = iter;
            break;
         }
      }

      return typeId;
   }

   /**
    * Absent or empty input defaults to VIEW_COLLECT; an unmatched name returns
    * USAGETYPEID_INVALID.
    */
   public static int getUsageTypeId(String usageType) {
      int usageTypeId = USAGETYPEID_INVALID;
      if (usageType == null || usageType.length() == 0)
         return USAGETYPEID_VIEW_COLLECT;
      for (int iter = 0; iter < USAGE_TYPES.length; iter++) {
         if (USAGE_TYPES[iter].equals(usageType)) {
            usageTypeId = iter;
            break;
         }
      }
   	
      // Traces: "DISPLAY_ONLY" matches index 2 and becomes 1 (REALTIME_ONLY); "COLLECT_ONLY"
      // matches 4 and becomes 0; "HIDDEN" matches 5 and is kept as is.
      if (usageTypeId == USAGETYPEID_DISPLAY_ONLY)
      {
         m_log.info("Replacing obsoleted DISPLAY_ONLY usage type with REALTIME_ONLY");
         usageTypeId = USAGETYPEID_REALTIME_ONLY;
      }
      else if (usageTypeId == USAGETYPEID_MULTI_KEY)
      {
         m_log.info("Replacing obsoleted MULTI_KEY usage type with VIEW_COLLECT");
         usageTypeId = USAGETYPEID_VIEW_COLLECT;	
      }
      else if (usageTypeId == USAGETYPEID_COLLECT_ONLY)
      {
         m_log.info("Replacing obsoleted COLLECT_ONLY usage type with VIEW_COLLECT");
         usageTypeId = USAGETYPEID_VIEW_COLLECT;	
      }
 
      return usageTypeId;
   }

   public String getMetricId() {
      return m_metricId;
   }

   /**
    * Falls back to the metric id when there is no Display or it has no label contents.
    */
   public String getDisplayLabel() {
      String label = null;
      if (m_display != null) {
         label = m_display.getLabelContents();
      }
      if (label == null)
         label = m_metricId;

      return label;
   }
	/**
	 * Unlike getDisplayLabel there is no fallback: the result is null when no Display is set.
	 */
	public String getLabelNLSID() {
	   String label = null;
	   if (m_display != null) {
		  label = m_display.getLabelNLSID();
	   }
	   
	   return label;
	}

   public int getTypeId() {
      return m_typeId;
   }
   
   public int getUsageTypeId(){
   	return m_usageTypeId;
   }

   public String getReposPlSql() {
      return m_reposPlSql;
   }

   public Vector getValidIfs() {
      return m_validIfs;
   }

   public void addValidIf(ValidIf vf) {
      if (m_validIfs == null)
         m_validIfs = new Vector();
      m_validIfs.addElement(vf);
   }
   
   public Vector getQueryDescriptors() {
      return m_queryDescriptors;
   }
   
   public Vector getPushDescriptors() {
      return m_pushDescriptors;
   }

   public void addQueryDescriptor(QueryDescriptor qd) {
      if (m_queryDescriptors == null)
         m_queryDescriptors = new Vector();
      m_queryDescriptors.addElement(qd);
   }

   public void addPushDescriptor(PushDescriptor pd) {
      if (m_pushDescriptors == null)
         m_pushDescriptors = new Vector();
      m_pushDescriptors.addElement(pd);
   }

   public Vector getExecDescriptors() {
      return m_execDescriptors;
   }

   public void addExecDescriptor(ExecutionDescriptor ed) {
      if (m_execDescriptors == null)
         m_execDescriptors = new Vector();
      m_execDescriptors.addElement(ed);
   }


   public void setDisplay(Display display) {
      m_display = display;
   }

   /**
    * A null argument clears m_tblDesc but leaves m_colDescs unchanged; only a non-null descriptor
    * replaces the column list.
    */
   public void setTblDesc(TableDescriptor tblDesc) {
      m_tblDesc = tblDesc;
      if (tblDesc == null)
         return;

      m_colDescs = tblDesc.getColDescs();
   }

   public Display getDisplay() {
      return m_display;
   }

   public TableDescriptor getTblDesc() {
      return m_tblDesc;
   }

   public void printXml(XmlPrintWriter pw) {
      pw.print('<');
      pw.print(TAGNAME);
      pw.printAttr(ATTR_ID, m_metricId);
      // TYPES[m_typeId] throws if m_typeId is outside 0..7, for example TYPEID_INVALID from a bad
      // constructor argument.
      pw.printAttr(ATTR_TYPE, TYPES[m_typeId]);
      // USAGE_TYPE is left out for VIEW_COLLECT, which is the value getUsageTypeId returns for an
      // absent attribute, so re-parsing the output gives back the same usage id.
      if (m_usageTypeId != USAGETYPEID_VIEW_COLLECT)
         pw.printAttr(ATTR_USAGETYPE, USAGE_TYPES[m_usageTypeId]);
      pw.printAttr(ATTR_KEYMULTCOLL, m_keyMultColl, false);
      pw.printAttr(ATTR_ISTESTMETRIC, m_testMetric, false);
      pw.printAttr(ATTR_ISLONGRUNNING, m_longRunning, false);
      pw.printAttr(ATTR_CONFIG, m_config, false);
      pw.printAttr(ATTR_KEYSONLY, m_keysOnly, false);
      pw.printAttr(ATTR_REPOS_PLSQL, m_reposPlSql);
      pw.println('>');

      // Children are written in a fixed order: valid-ifs, display, table descriptor, then query,
      // execution and push descriptors.
      pw.printXml(m_validIfs);
      pw.printXml(m_display);
      pw.printXml(m_tblDesc);
	  pw.printXml(m_queryDescriptors);
	  pw.printXml(m_execDescriptors);
	  pw.printXml(m_pushDescriptors);
	
      pw.endTag(TAGNAME);
   }

   /**
    * Only NUMBER, STRING and EXTERNAL count; TABLE, RAW and the REPOSITORY_* types are handled
    * through column descriptors.
    */
   public boolean isSimpleMetric() {
      return ((getTypeId() == TYPEID_NUMBER) || (getTypeId() == TYPEID_STRING) || (getTypeId() == TYPEID_EXTERNAL));
   }

   public boolean isRawMetric() {
      return (getTypeId() == TYPEID_RAW);
   }

   public String getTableName() {
      if (m_tblDesc == null)
         return null;

      return m_tblDesc.getTableName();
   }

   /**
    * Returns null when there is no table descriptor, even if rawColDesc is given. Otherwise it
    * collects the database column names of the top-level key columns, then those of rawColDesc's
    * nested table, and returns null if no key column is found.
    */
   public Vector getPrimaryKey(ColumnDescriptor rawColDesc) {
      if (m_tblDesc == null)
         return null;

      Vector k = null;
      for (int i = 0; i < m_colDescs.size(); i++) {
         ColumnDescriptor colDesc = (ColumnDescriptor) m_colDescs.elementAt(i);
         if (colDesc.isKey()) {
            if (k == null) {
               k = new Vector();
            }
            k.addElement(colDesc.getDBColumnName());
         }
      }

      if (rawColDesc != null) {
         // rawColDesc must carry a nested table descriptor, since its result is dereferenced
         // without a check.
         Vector colDescs = rawColDesc.getNestedTblDesc().getColDescs();
         for (int i = 0; i < colDescs.size(); i++) {
            ColumnDescriptor colDesc = (ColumnDescriptor) colDescs.elementAt(i);
            if (colDesc.isKey()) {
               if (k == null) {
                  k = new Vector();
               }
               k.addElement(colDesc.getDBColumnName());
            }
         }
      } 
      return k;
   }

   /**
    * Returns the index of the first column whose logical name matches. name must be non-null
    * because equals is called on it.
    */
   public int findColumnId(String name) {
      if (m_colDescs == null)
         return -1;

      for (int i = 0; i < m_colDescs.size(); i++) {
         ColumnDescriptor colDesc = (ColumnDescriptor) m_colDescs.elementAt(i);
         if (name.equals(colDesc.getName()))
            return i;
      }
      return -1;
   }

   public ColumnDescriptor findColumnDesc(String name) {
      if (m_colDescs == null)
         return null;

      for (int i = 0; i < m_colDescs.size(); i++) {
         ColumnDescriptor colDesc = (ColumnDescriptor) m_colDescs.elementAt(i);
         if (name.equals(colDesc.getName()))
            return colDesc;
      }
      return null;
   }

   /**
    * Reports only the first key column, even when several columns are keys.
    */
   public String getKeyName() {
      String primaryKey = null;
      if (m_colDescs == null)
         return null;

      for (int i = 0; i < m_colDescs.size(); i++) {
         ColumnDescriptor col = (ColumnDescriptor) m_colDescs.elementAt(i);
         if (col.isKey()) {
            primaryKey = col.getName();
            break;
         }
      }

      return primaryKey;
   }

   public int getKeyColumnId() {
      if (m_colDescs == null)
         return -1;

      for (int i = 0; i < m_colDescs.size(); i++) {
         ColumnDescriptor colDesc = (ColumnDescriptor) m_colDescs.elementAt(i);
         if (colDesc.isKey())
            return i;
      }
      return -1;
   }

   /**
    * Collects every key column index in column order, for example keys at columns 0 and 2 give {0,
    * 2}. With no key columns the result is an empty array, not null.
    */
   public int[] getKeyColumnIds() {
      Vector keyCols = new Vector();
      for (int i = 0; i < m_colDescs.size(); i++) {
         ColumnDescriptor colDesc = (ColumnDescriptor) m_colDescs.elementAt(i);
         if (colDesc.isKey()) {
            keyCols.addElement(new Integer(i));
         }
      }

      int[] keyColIds = new int[keyCols.size()];
      for (int i = 0; i < keyColIds.length; i++) {
         keyColIds[i] = ((Integer) keyCols.elementAt(i)).intValue();
      }

      return keyColIds;
   }

   /**
    * Reads only the first key column from the row; null when no column is a key.
    */
   public String getKeyValue(ValueRow row) {
      String value = null;
      if (m_colDescs == null)
         return null;

      for (int i = 0; i < m_colDescs.size(); i++) {
         ColumnDescriptor col = (ColumnDescriptor) m_colDescs.elementAt(i);
         if (col.isKey()) {
            value = row.getValue(i);
            break;
         }
      }

      return value;
   }

   /**
    * Joins the row values at the given column ids, skipping nulls; for example values "host1" and
    * "db" give "host1,db", and null followed by "db" gives "db".
    */
   public String getKeyValue(ValueRow row, int[] keyColIds) {
      String value = null;
      StringBuffer buf = new StringBuffer();
      for (int i = 0; i < keyColIds.length; i++) {
         value = row.getValue(keyColIds[i]);
         if (value == null)
            continue;
         buf.append(value);
         if (i < keyColIds.length - 1)
            buf.append(",");
      }

      return buf.toString();
   }

   /**
    * A simple metric reports one column whatever its descriptors hold.
    */
   public int getColumnNumber() {
      if (isSimpleMetric()) {
         return 1;
      }
      return m_colDescs.size();
   }

   /**
    * Out-of-range indexes return false instead of throwing; getColumnDesc and the name getters
    * below do no such check, so elementAt throws for them.
    */
   public boolean isKeyColumn(int col) {
      if (isSimpleMetric())
         return false;
      if (col < 0 || col >= m_colDescs.size())
         return false;

      ColumnDescriptor colDesc = (ColumnDescriptor) m_colDescs.elementAt(col);
      return (colDesc.isKey());
   }

   public boolean hasComputedColumn() {
      return m_tblDesc != null && m_tblDesc.hasComputedColumn();
   }

   public boolean isTransientColumn(int col) {
      if (isSimpleMetric())
         return false;

      if (col < 0 || col >= m_colDescs.size())
         return false;

      ColumnDescriptor colDesc = (ColumnDescriptor) m_colDescs.elementAt(col);
      return (colDesc.isTransient());
   }

   public boolean isLongText(int col) {
      if (isSimpleMetric())
         return false;

      if (col < 0 || col >= m_colDescs.size())
         return false;

      ColumnDescriptor colDesc = (ColumnDescriptor) m_colDescs.elementAt(col);
      return (colDesc.isLongText());
   }

   /**
    * For a table metric, col must be in range; for a simple metric the result is always null.
    */
   public ColumnDescriptor getColumnDesc(int col) {
      if (isSimpleMetric())
         return null;

      return (ColumnDescriptor) m_colDescs.elementAt(col);
   }

   public String getColumnName(int col) {

      if (isSimpleMetric())
         return null;

      ColumnDescriptor colDesc = (ColumnDescriptor) m_colDescs.elementAt(col);
      return colDesc.getName();
   }

   public String getDBColumnName(int col) {
      if (isSimpleMetric())
         return null;

      ColumnDescriptor colDesc = (ColumnDescriptor) m_colDescs.elementAt(col);
      return colDesc.getDBColumnName();
   }

   /**
    * A simple metric answers with its own TYPEID for any col, while a table column answers with
    * the column descriptor's type id.
    */
   public int getColumnType(int col) {
      if (isSimpleMetric())
         return getTypeId();

      ColumnDescriptor colDesc = (ColumnDescriptor) m_colDescs.elementAt(col);
      return colDesc.getTypeId();
   }

   /**
    * For a simple metric the col argument is ignored and the metric's own Display is returned.
    */
   private Display getColumnDisplay(int col) {
      if (isSimpleMetric()) {
         return m_display;
      }

      if (m_colDescs == null)
         return null;

      if (col < 0 || col >= m_colDescs.size())
         return null;

      ColumnDescriptor colDesc = (ColumnDescriptor) m_colDescs.elementAt(col);
      return colDesc.getDisplay();
   }

   public boolean isForSummaryUI(int col) {
      Display display = getColumnDisplay(col);
      if (display == null)
         return false;

      return display.isForSummaryUI();
   }

   /**
    * A short name is returned only when the display is marked for the summary UI; otherwise the
    * result is null.
    */
   public String getColumnShortName(int col) {
      Display display = getColumnDisplay(col);
      if (display == null)
         return null;

      if (!display.isForSummaryUI())
         return null;

      ShortName shortName = display.getShortName();
      if (shortName == null)
         return null;

      return shortName.getContents();
   }

   /**
    * Never returns null: a missing display, unit or unit contents all give "".
    */
   public String getColumnDisplayUnitName(int col) {
      Display d = null;
      if (!isSimpleMetric()) {
         ColumnDescriptor colDesc = (ColumnDescriptor) m_colDescs.elementAt(col);
         d = colDesc.getDisplay();
      } else {
         d = m_display;
      }

      if (d == null)
         return "";

      Unit u = d.getUnit();
      if (u == null)
         return "";

      String unitName = u.getContents();

      return unitName == null ? "" : unitName;
   }

   public String getColumnDisplayName(int col) {
      if (!isSimpleMetric()) {
         ColumnDescriptor colDesc = (ColumnDescriptor) m_colDescs.elementAt(col);
         return colDesc.getDisplayLabel();
      }

      // simple metrics
      if (col != 0)
         return null;

      return getDisplayLabel();
   }

   public TableDescriptor getColumnNestedTblDesc(int col) {
      if (isSimpleMetric())
         return null;

      ColumnDescriptor colDesc = (ColumnDescriptor) m_colDescs.elementAt(col);
      return colDesc.getNestedTblDesc();
   }

   /**
    * Only raw metrics qualify. When rawColDesc is given, its nested table is scanned instead of
    * the top-level columns, and the result holds database column names of date columns, or null if
    * there are none.
    */
   public Vector getDateColumns(ColumnDescriptor rawColDesc) {
      if (!isRawMetric() || m_colDescs == null)
         return null;
      Vector colDescs = m_colDescs;
      if (rawColDesc != null) {
         colDescs = rawColDesc.getNestedTblDesc().getColDescs();
      }
      if (colDescs == null)
         return null;

      Vector ret = null;
      for (int i = 0; i < colDescs.size(); i++) {
         ColumnDescriptor colDesc = (ColumnDescriptor) colDescs.elementAt(i);
         if (colDesc == null)
            continue;
         if (colDesc.isDate()) {
            if (ret == null) {
               ret = new Vector();
            }
            ret.addElement(colDesc.getDBColumnName());
         }
      }
      return ret;
   }
   
   /**
    * Taken from the CONFIG attribute in init, false when that attribute is absent.
    */
   public boolean isConfig(){
   	return	m_config;
   }
   public String getGUID(){
   	return m_GUID;
   }
   public void setGUID(String GUID){
   	m_GUID = GUID;
   }
}
