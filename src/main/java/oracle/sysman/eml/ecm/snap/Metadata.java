package oracle.sysman.eml.ecm.snap;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;

/**
 * The Metadata class encapsulates metadata for a certain snapshot type. 
 * The metadata is composed of tree-structured tables and columns.
 * There is one metadata tree for a given snapshot type.
 * The metadata contains entries for target properties,
 * as well as for all configuration entries tracked by ECM for the
 * snapshot type. The metadata tree includes instructions on configuration 
 * comparison and history access.
 * <p>
 * @see Table for information on metadata tables.
 * @see Column for information on metadata columns of tables.
 */
public class Metadata
{
  private static final Category s_log = Category.getInstance ((Metadata.metadataClass == null ? (metadataClass = classForName("oracle.sysman.eml.ecm.snap.Metadata")) : Metadata.metadataClass).getName());
  
  static final String DEFAULT_DATE_FORMAT = "YYYY-MM-DD HH:MI:SS PM";

  /** XML tags and attributes */
  /** Tag associated with metadata */
  public static final String TAG = "METADATA";

  /** Element that holds the list of configuration metadata */
  static final String METADATA_LIST = "METADATAS";

  /** Used to capture the metadata version */
  static final String VERSION = "VER";

  /** Attribute that states what kind of metadata this is */
  static final String KIND = "KIND";

  /** Used to mark tables that are not visible in the UI */
  static final String UI_IGNORE = "UI_IGNORE";

  /** Used to mark tables that should be ignored for configuration comparison */
  static final String COMPARE_IGNORE = "COMPARE_IGNORE";

  /** Used to mark tables that should be ignored for history track */
  static final String HISTORY_IGNORE = "HISTORY_IGNORE";

  /** Name of column used to store the snapshot display name in the UI */
  static final String METADATA_UI_NAME = "METADATA_UI_NAME";

  /** The name of the table that stores target specific property
   * values (e.g. the database SID) that should not be viewed/compared
   * separately for the purpose of configuration comparison */
  static final String LINK_TABLE_NAME = "LINK_TABLE_N";
  
  /** The name of the table that stores target specific property
   * values (e.g. the database SID) - the case insensitive version is needed for registration-related bulk inserts */
  static final String LINK_TABLE_NAME_CASE_INSENSITIVE = "LINK_TABLE_NAME";

  /** Name of procedure that is invoked after snapshot load (for computing new columns, etc.) */
  static final String AFTER_LOAD_PROCEDURE = "AFTER_LOAD_PROCEDURE";
  
  /** Name of procedure that is invoked after snapshot import */
  static final String AFTER_IMPORT_PROCEDURE = "AFTER_IMPORT_PROCEDURE";

  /** Line-break separated list of URLs for JSF pages viewing configuration snapshots.
    * They are used in order */
  static final String VIEW_URL = "VIEW_URL";

  /** For field-based compare of configurations, what JSF pages to use (space-separated) */
  static final String COMPARE_URL = "COMPARE_URL";

  /** Line-break separated list of URLs for JSF pages viewing configuration changes.
    * They are used in order */
  static final String HISTORY_URL = "HISTORY_URL";

  /** For field-based compare of configurations, must use H for using the history flags of the tables */
  static final String SAME_TARGET_COMPARE = "SAME_TARGET_COMPARE";

  /** Constant declaring that metadata is used for loading snapshots */
  public static final short LOADER = 0;
  
  /** Constant declaring that metadata is used for displaying snapshots 
    * in the user interface */
  public static final short PRESENTATION = 1;
  
  /** In certain cases, we do not know what kind of metadata we are
    * dealing with (e.g. snapshots injected via XML) */
  public static final short UNKNOWN_KIND = -1;

  /** Internal strings for representing metadata kinds */
  static final String LOADER_STR = "L";
  static final String PRESENTATION_STR = "P";

  /** Flags for what flags to use for same-target compare */
  static final String USE_HISTORY_FLAGS = "H";
  static final String USE_COMPARE_FLAGS = "C";

  /** String that identifies the type of configuration data described by this metadata */
  private String m_snapshotType = null;

  /** String that identifies for what target types this metadata should be used */
  private String m_targetType = null;

  /** Can optionally hold the GUID of the metadata.
    * Used after the metadata has been registered in the repository */
  private String m_id = null;

  /** Whether this metadata is used for loading data or for UI presentation purposes */
  private short m_kind = LOADER;

  /** The string that should be displayed in the UI when viewing the snapshot type. Optional */
  private String m_displaySnapshotType = null;

  /** The Table object of the tracked link table. This is a single-row table
    * that stores link information for each target-specific configuration snapshot
    */
  private Table m_linkTable = null;

  /** The name of the tracked link table. This is a single-row table
    * that stores link information for each target-specific configuration snapshot.
    * Set to null after m_linkTable has been set.
    */
  private String m_linkTableName = null;

  /** Boolean flags that indicate whether this metadata is used for UI (hierarchy browing, Customize View page),
    * configuration compare feature, and history feature.
    * According to these flags, respective ignore markers should be set (UI_IGNORE, COMPARE_IGNORE, HISTORY_IGNORE),
    * all the way down to the tables, unless a table is not supposed to appear in the respective category
    */
  private boolean m_uiOn = false;
  private boolean m_compareOn = false;
  private boolean m_historyOn = false;
  
  /** The name of the procedure that should be called after snapshot load is done */
  private String m_afterLoadProcedure = null;

  /** The name of the procedure that should be called after snapshot import is done */
  private String m_afterImportProcedure = null;

  /** The metadata version that allows manipulation of data based on whether
    * metadata passed in is of the desired version or not. Version should follow
    * the <major#>.<minor#> notation;
    * e.g. 1.01, 1.02, .., 1.12, 2.00, 2.01, ..2.05, ..3.0, ...10.53
    */
  private String m_version = null;

  /** Line-break separated list of URLs for JSF pages viewing configuration FULL snapshots.
    * They are used in order */
  private String m_viewURL = null;

  /** For field-based compare of configurations, what JSF pages to use (space-separated) */
  private String m_compareURL = null;

  /** Line-break separated list of URLs for JSF pages viewing configuration CHANGE snapshots.
    * They are used in order */
  private String m_historyURL = null;

  /** HashMap holding all tables that comprise the snapshot type.
    * The key of each entry is the table name, and the value is 
    * the Table object itself. 
    */
  private HashMap m_allTables = null;

  /** Array of root tables. */
  private ArrayList m_rootTables = null;

  /** Flag to track whether for same-target compare, to use the history flags of columns */
  private boolean m_useHistoryFlagsForSameTargetCompare = true;

  /** Constant representing how many tables we expect on average for a single metadata - used to initialize the m_allTables hash table */
  private static final int EXPECTED_NUMBER_OF_TABLES = 4;

  /** Cached class object used to name the logger */
  static Class metadataClass;

  /** Constructor method.  Initializes all arrays. */
  public Metadata(String targetType, String snapshotType, short kind) 
  {
    this.m_snapshotType = snapshotType;
    this.m_targetType = targetType;
    this.m_kind = kind;
    
    if ((m_snapshotType == null) || (m_targetType == null))
    {
      throw new IllegalArgumentException("Internal Error: Tried to initialize metadata with unknown snapshot type or target type.");
    }

    m_allTables = new HashMap(EXPECTED_NUMBER_OF_TABLES);
    m_rootTables = new ArrayList(1);
  }

  /** Get target type of the snapshot. */
  public String getTargetType()
  {
    return m_targetType;
  }
  
  /** Get snapshot type. */
  public String getSnapshotType()
  {
    return m_snapshotType;
  }
  
  /** Get metadata kind, i.e. whether it stores loader or presentation metadata */
  public short getKind()
  {
    return m_kind;
  }
  
  /** Returns the repository representation of the metadata kind - "P" for
    * presentation and "L" for loader */
  public String getKindAsRepString()
  {
    if (m_kind == LOADER)
    {
      return LOADER_STR;
    }
    else if (m_kind == PRESENTATION)
    {
      return PRESENTATION_STR;
    }

    s_log.error("ECM: Internal Error: unknown metadata kind (" + m_kind + ") in metadata "
                + getDisplaySnapshotType() + " for target type " + getTargetType() +
                " and snapshot type " + getSnapshotType() + ": " + TrackUtilities.getMessageAndStackTrace(null));
    throw new IllegalStateException("Unknown metadata kind: " + m_kind);
  }
  
  /** Get the snapshot name that should be used for the UI */
  public String getDisplaySnapshotType()
  {
    return m_displaySnapshotType;
  }
  
  /** Set the snapshot name that should be used for the UI */
  void setDisplaySnapshotType(String displaySnapshotType)
  {
    m_displaySnapshotType = displaySnapshotType;
  }
  
  /** Gets the link table describing a property of a configuration snapshot */
  public Table getLinkTable()
  {
    return m_linkTable;
  }

  /** Sets the link table describing a property of a configuration snapshot */
  void setLinkTable(Table table)
  {
    m_linkTable = table;
  }

  /** Gets the link table name describing a property of a configuration snapshot */
  String getLinkTableName()
  {
    return m_linkTableName;
  }

  /** Sets the link table name describing a property of a configuration snapshot */
  void setLinkTableName(String tableName)
  {
    m_linkTableName = tableName;
  }

  /** Getter for the metadata GUID */
  public String getId()
  {
    return m_id;
  }

  /** Sets the metadata GUID that is known only if the metadata has been registered first */
  void setId(String id)
  {
    m_id = id;
  }
  
  /** Getter of whether the metadata is used for UI presentation */
  public boolean isUIOn()
  {
    return m_uiOn;
  }
  
  /** Set whether the metadata is to be used for UI presentation */
  void setUIOn(boolean uiOn)
  {
    m_uiOn = uiOn;
  }
  
  /** Getter of whether the metadata is used for compare */
  public boolean isCompareOn()
  {
    return m_compareOn;
  }
  
  /** Set whether the metadata is to be used for compare */
  void setCompareOn(boolean compareOn)
  {
    m_compareOn = compareOn;
  }
  
  /** Getter of whether the metadata is used for maintaining history */
  public boolean isHistoryOn()
  {
    return m_historyOn;
  }
  
  /** Set whether the metadata is to be used for maintaining history */
  void setHistoryOn(boolean historyOn)
  {
    m_historyOn = historyOn;
  }
  
  /** Getter of the name of the procedure that is called after snapshot load is done */
  public String getAfterLoadProc()
  {
    return m_afterLoadProcedure;
  }

   /** Set name of the procedure that is called after snapshot load is done */
  void setAfterLoadProc(String afterLoadProcedure)
  {
    m_afterLoadProcedure = afterLoadProcedure;
  }

  /** Getter of the name of the procedure that is called after snapshot import is done */
  public String getAfterImportProcedure()
  {
    return m_afterImportProcedure;
  }

   /** Set name of the procedure that is called after snapshot import is done */
  void setAfterImportProcedure(String afterImportProcedure)
  {
    m_afterImportProcedure = afterImportProcedure;
  }

  /** Getter of m_version */
  public String getVersion()
  {
    return m_version;
  }

  /** Set m_version */
  void setVersion(String version)
  {
    m_version = version;
  }
  
  /** Get m_viewURL */
  public String getViewURL()
  {
    return m_viewURL;
  }
  
  /** Set m_viewURL */
  void setViewURL(String viewURL)
  {
    m_viewURL = viewURL;
  }

  /** Get m_compareURL */
  public String getCompareURL()
  {
    return m_compareURL;
  }

  /** Set m_compareURL */
  void setCompareURL(String compareURL)
  {
    m_compareURL = compareURL;
  }

  /** Get m_historyURL */
  public String getHistoryURL()
  {
    return m_historyURL;
  }

  /** Set m_historyURL */
  void setHistoryURL(String historyURL)
  {
    m_historyURL = historyURL;
  }

  /** Get m_useHistoryFlagsForSameTargetCompare */
  public boolean useHistoryFlagsForSameTargetCompare()
  {
    return m_useHistoryFlagsForSameTargetCompare;
  }

  /** Set m_useHistoryFlagsForSameTargetCompare */
  public void setUseHistoryFlagsForSameTargetCompare(boolean useHistFlags)
  {
    m_useHistoryFlagsForSameTargetCompare = useHistFlags;
  }

  /** Used by the parser to initialize object state from the XML attributes */
  public void init(Attributes attribs, Locator locator) throws SAXParseException
  {
    // Every attribute is read with no default, so an attribute missing from the XML resets the
    // field to null instead of keeping an earlier value.
    m_version = attribs.getValue(VERSION);

    m_linkTableName = attribs.getValue(LINK_TABLE_NAME);
    // "LINK_TABLE_N" wins when both attributes are present; only the "LINK_TABLE_NAME" spelling is
    // upper-cased, so a value such as "cfg_main" becomes "CFG_MAIN" and then matches the map keys
    // used by getTable in afterLoad.
    if (m_linkTableName == null)
    {
      m_linkTableName = attribs.getValue(LINK_TABLE_NAME_CASE_INSENSITIVE);
      if (m_linkTableName != null)
      {
        m_linkTableName = m_linkTableName.toUpperCase();
      }
    }
    
    m_afterLoadProcedure = attribs.getValue(AFTER_LOAD_PROCEDURE);

    m_afterImportProcedure = attribs.getValue(AFTER_IMPORT_PROCEDURE);

    // Loader metadata is off unless explicitly marked "N";
    // presentation metadata is on unless explicitly marked "Y"
    if (m_kind == LOADER)
    {
      // For loader metadata a missing attribute means off: only the exact value "N" turns a flag
      // on, so "n", "" or no attribute all leave it false.
      m_uiOn = "N".equals(attribs.getValue(UI_IGNORE));
      m_compareOn = "N".equals(attribs.getValue(COMPARE_IGNORE));
      m_historyOn = "N".equals(attribs.getValue(HISTORY_IGNORE));
    }
    else
    {
      // For presentation metadata the default is the reverse: only the exact value "Y" turns a
      // flag off, and anything else, including a missing attribute, leaves it on.
      m_uiOn = !"Y".equals(attribs.getValue(UI_IGNORE));
      m_compareOn = !"Y".equals(attribs.getValue(COMPARE_IGNORE));
      m_historyOn = !"Y".equals(attribs.getValue(HISTORY_IGNORE));
    }

    // Only the exact value "C" selects compare flags; a missing or other value keeps the
    // history-flag behaviour, matching the field's default of true.
    m_useHistoryFlagsForSameTargetCompare = !USE_COMPARE_FLAGS.equals(attribs.getValue(SAME_TARGET_COMPARE));
  }

  /** Export metadata into a file */
  void exportTo(XmlPrintWriter pw, boolean full)
  {
    pw.printIndent();
    pw.print("<" + TAG);

    pw.printAttr(VERSION, m_version);

    if (full)
    {
      // KIND is written as the numeric short (0 or 1), not the "L"/"P" form that register writes
      // to the repository.
      pw.printAttr(KIND, m_kind);

      // The stored booleans are inverted back into the *_IGNORE form, so on means "N" and off
      // means "Y"; init reads this back to the same values for either kind.
      pw.printAttr(UI_IGNORE, (m_uiOn ? "N" : "Y"));
      pw.printAttr(COMPARE_IGNORE, (m_compareOn ? "N" : "Y"));
      pw.printAttr(HISTORY_IGNORE, (m_historyOn ? "N" : "Y"));

      if (m_afterLoadProcedure != null)
      {
        pw.printAttr(AFTER_LOAD_PROCEDURE, m_afterLoadProcedure);
      }

      if (m_afterImportProcedure != null)
      {
        pw.printAttr(AFTER_IMPORT_PROCEDURE, m_afterImportProcedure);
      }

      if (m_linkTable != null)
      {
        // The name comes from m_linkTable, which is set only by afterLoad; exporting before
        // afterLoad omits the attribute even when m_linkTableName is already set.
        pw.printAttr(LINK_TABLE_NAME, m_linkTable.getName());
      }

      pw.printAttr(SAME_TARGET_COMPARE, (m_useHistoryFlagsForSameTargetCompare ? USE_HISTORY_FLAGS : USE_COMPARE_FLAGS));
    }

    pw.println(">");
    // Everything until indentOut, including the nested table exports, is printed one level deeper;
    // indentIn and indentOut must stay paired.
    pw.indentIn();  // indent to print sub-tables and T_C pairs

    if (full)
    {
      if (m_displaySnapshotType != null)
      {
        pw.printIndent();
        pw.print("<" + METADATA_UI_NAME + ">");
        pw.printPCData(m_displaySnapshotType);
        pw.println("</" + METADATA_UI_NAME + ">");
      }
      
      if (m_viewURL != null)
      {
        pw.printIndent();
        pw.print("<" + VIEW_URL + ">");
        pw.printPCData(m_viewURL);
        pw.println("</" + VIEW_URL + ">");
      }

      if (m_compareURL != null)
      {
        pw.printIndent();
        pw.print("<" + COMPARE_URL + ">");
        pw.printPCData(m_compareURL);
        pw.println("</" + COMPARE_URL + ">");
      }

      if (m_historyURL != null)
      {
        pw.printIndent();
        pw.print("<" + HISTORY_URL + ">");
        pw.printPCData(m_historyURL);
        pw.println("</" + HISTORY_URL + ">");
      }
    }

    // getRootTables returns null, not an empty list, when there are no roots, so every caller has
    // to check for null.
    ArrayList rootTables = getRootTables();
    if (rootTables != null)
    {
      int numRootTables = rootTables.size();
      for (int i = 0; i < numRootTables; i++)
      {
        ((Table) rootTables.get(i)).exportTo(pw, full);
      }
    }

    pw.indentOut();
    pw.printIndent();
    pw.println("</" + TAG + ">");
  }

  /**
   * Get the table with the specified name.
   * @param tableName The name of the table we are looking for.
   * @return The table with the given name or null if no such table exists.
   */
  public Table getTable(String tableName)
  {
    return (Table) m_allTables.get(tableName);
  }

  /** The method is intended to be invoked after metadata tree
    * construction is done. It returns a compact representation
    * of the tree, which can be used for outside consumers
    * to do fast hierarchy browsing
    */
  public ArrayList getRootTables()
  {
    // An empty list is turned into null so callers can use one null check to mean "no tree"; the
    // internal list itself is never null after construction.
    if (m_rootTables.isEmpty())
    {
      return null;
    }

    return m_rootTables;
  }

  /** Adds a table to the hashtables. If parent table name is specified,
    * the table becomes a child of the parent table. If parent table 
    * name is null then the table becomes a root table
    */
  void addTable(Table table, String parentTableName)
  {
    // A second table with the same name replaces the earlier map entry, but the earlier object
    // stays in the root list or its parent's child list.
    m_allTables.put(table.getName(), table);

    if (parentTableName == null)
    {
      m_rootTables.add(table);
    }
    else
    {
      // Parents must be added before their children; a parent name that is not yet in the map
      // throws instead of quietly creating a detached table.
      Table parentTable = (Table) m_allTables.get(parentTableName);
      if (parentTable == null)
      {
        throw new IllegalStateException("Internal Error: parent table \"" + parentTableName
                                        + "\" was not populated into metadata object before the "
                                        + "child table \"" + table.getName() + "\".");
      }
      table.setParentTable(parentTable);
      parentTable.addChild(table);
    }

    // Store reference to the containing metadata object
    table.setMetadata(this);
  }

  /** This method is invoked after the metadata has been built */
  void computeAncestorKeyColumns()
  {
    ArrayList rootTables = getRootTables();
    if (rootTables != null)
    {
      int numRootTables = rootTables.size();
      for (int i = 0; i < numRootTables; i++)
      {
        ((Table) rootTables.get(i)).computeAncestorKeyColumns(null);
      }
    }
  }

  /** This method is used by loaders when they want
    * to recompute global ignores of this metadata
    * based on what is ignored where in the metadata.
    * Loaders do this before they actually do the load
    * into the repository, because it is important to know 
    * what is going to be ignored for history/compare for
    * internal tracking purposes
    */
  void recomputeIgnores()
  {
    // All three flags are cleared first, so a metadata whose root tables are all off, or that has
    // no root tables, ends up with every flag false.
    m_uiOn = false;
    m_compareOn = false;
    m_historyOn = false;

    ArrayList rootTables = getRootTables();
    if (rootTables != null)
    {
      int numRootTables = rootTables.size();
      Table rootTable = null;
      for (int i = 0; i < numRootTables; i++)
      {
        rootTable = (Table) rootTables.get(i);
        // Each root table recomputes its own flags before they are read here; reading first would
        // OR together stale table values.
        rootTable.recomputeIgnores();

        // The metadata-level ignores are automatically ON if there
        // is at least one root tables where ignore is OFF 
        if (rootTable.isUIOn())
        {
          m_uiOn = true;
        }

        if (rootTable.isCompareOn())
        {
          m_compareOn = true;
        }

        if (rootTable.isHistoryOn())
        {
          m_historyOn = true;
        }
      }
    }
  }

  /** This method intersects the current metadata with metadata
    * being built from input (re)load/import data files. 
    * The returned metada is what is left after all incompatible stuff
    * has been removed from the current metadata.
    */
  Metadata intersect(Metadata inputMetadata)
  {
    // Create a new Metadata object with the same target type and snapshot type
    Metadata intersectionMD = new Metadata(m_targetType, m_snapshotType, LOADER);

    // Recursively check tables and columns and populate the intersection metadata
    // Return null if no table intersects
    if (!intersectTableLists(null, this, inputMetadata, intersectionMD))
    {
      return null;
    }
    else
    {
      return intersectionMD;
    }
  }
  
  /** Populates intersectionMD with tables from curMetadata 
    * and inputMetadata that share the same names.
    * Returns whether any table was populated.
    */
  private static boolean intersectTableLists(String parentTableName, Metadata curMetadata,
                                             Metadata inputMetadata, Metadata intersectionMD)
  {
    // Take child tables of the parent table or root tables if parent table is null
    ArrayList curTables = null;
    if (parentTableName != null)
    {
      // getTable is called on the name of a table just taken from curMetadata's own tree, so it is
      // expected to be found there.
      curTables = curMetadata.getTable(parentTableName).getChildren();
    }
    else
    {
      curTables = curMetadata.getRootTables();
    }

    if (curTables == null)
    {
      return false;
    }

    boolean anyMatches = false;

    // Take each table from curMetadata and search for it in inputMetadata
    Table inputTable = null;
    Table curTable = null;
    int num = curTables.size();
    for (int i = 0; i < num; i++)
    {
      curTable = (Table) curTables.get(i);
      // Lookup is by name anywhere in inputMetadata, not by position, so a table may match even
      // under a different parent in the input tree.
      inputTable = inputMetadata.getTable(curTable.getName());
      
      if (inputTable == null)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("ECM: Metadata intersection: No table with name \"" + curTable.getName() +
                      "\" is found in the input metadata for target type \"" + curMetadata.getTargetType() +
                      "\" and snapshot type \"" + curMetadata.getSnapshotType() +
                      "\". The table will not be populated.");
        }
      }
      else
      {
        Table intersectionTable = intersectTables(curTable, inputTable);
        if (intersectionTable == null)
        {
          if (s_log.isDebugEnabled())
          {
            s_log.debug("ECM: Metadata intersection: Tables with name \"" + curTable.getName() +
                        "\" conflict for input and current metadata for target type \"" + curMetadata.getTargetType() +
                        "\" and snapshot type \"" + curMetadata.getSnapshotType() +
                        "\". Skipping the table.");
          }
        }
        else
        {
          // We have something worth populating into the intersection metadata
          intersectionMD.addTable(intersectionTable, null);

          // intersectionMD should be returned non-null so we have to mark we found an intersection
          anyMatches = true;
        }

        // Regardless of whether we found any intersection in the current table or not,
        // we need to process its child tables, because we  might find matching tables there
        anyMatches |= intersectTableLists(curTable.getName(), curMetadata, inputMetadata, intersectionMD);
      }
    }

    return anyMatches;
  }

  /** Given two metadata tables with the same name, intersect their
    * columns and return a table with intersected columns.
    * The intersection is computed as follows: 
    *   For each column A in curTable, if there is a column S in inputTable
    *   with the same name AND the columns A and S have compatible types,
    *   then we create a copy of S and put it into the intersection.
    *   Otherwise we skip the current column.
    *   If intersection table is empty, return null
    */
  private static Table intersectTables(Table curTable, Table inputTable)
  {
    // Create a new empty table with the same name as the original tables
    Table resultTable = new Table(curTable.getName());

    Column inputColumn = null;
    Column curColumn = null;
    Column column = null;
    boolean anyColumnMatches = false;

    ArrayList curColumns = curTable.getAllColumns();
    if (curColumns != null)
    {
      int num = curColumns.size();
      for (int i = 0; i < num; i++)
      {
        curColumn = (Column) curColumns.get(i);
        String curColumnName = curColumn.getName();
        // Plain columns are checked first, so a plain column shadows an ancestor key column with
        // the same name.
        inputColumn = inputTable.getColumn(curColumnName);

        // We have not found the column in the plain columns of inputTable - look for it its parent key columns
        if (inputColumn == null)
        {
          inputColumn = inputTable.getAncestorKeyColumn(curColumnName);
        }

        if (inputColumn != null)
        {
          // OK, we have a potential match. Are the types of the columns
          // compatible?
          if (matchColumnTypes(curColumn, inputColumn))
          {
            // The copy takes the input column's name, type and format, so a current column of type
            // 1 takes the input's type in the result.
            resultTable.addColumn(createColumnLike(inputColumn));
            anyColumnMatches = true;
          }
          else
          {
            // There is a mismatch in types of curColumn and inputColumn
            if (s_log.isDebugEnabled())
            {
              s_log.debug("ECM: Metadata intersection: columns \"" + curColumnName
                          + "\" in tables \"" + curTable.getName() + "\" have types that mismatch: "
                          + "input table's type: \"" + inputColumn.getTypeAsRepString()
                          + "\"; current table's type: \"" + curColumn.getTypeAsRepString() 
                          + "\". Skipping the column.");
            }
          }
        }
        else
        {
          // The column in the current metadata could not be found in the input metadata - not a big deal at all
          if (s_log.isDebugEnabled())
          {
            s_log.debug("ECM: Metadata intersection: did not find column \"" + curColumnName
                        + "\" in input table \"" + curTable.getName() + "\". "
                        + "Thus, it is not going to be set.");
          }
        }
      }
    }

    // A table with no matching columns, or with a null column list, yields null, and the caller
    // skips that table but still visits its children.
    if (!anyColumnMatches)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("ECM: Metadata intersection: none of the columns in current metadata table \"" + curTable.getName() +
                    "\" matched with the same-named table in the input metadata. " +
                    "Thus, the current table is not going to be populated.");
      }

      resultTable = null;
    }

    return resultTable;
  }

  /** Util method for table intersection:
    * Check whether the types of the columns match
    */
  private static boolean matchColumnTypes(Column curColumn, Column inputColumn)
  {
    // The check is asymmetric: current type 1 accepts any input type, but input type 1 matches
    // only when the current type is also 1.
    int curType = curColumn.getType();
    int inputType = inputColumn.getType();

    // A current column of type 1 accepts any input type
    if (curType == 1)
    {
      return true;
    }

    // Otherwise the types must match exactly
    return (curType == inputType);
  }

  /** Creates a new column that is similar to the passed in column, to store it in the result metadata object */
  private static Column createColumnLike(Column inputColumn)
  {
    // Only name, type and type format are copied; other settings of the input column keep the
    // Column constructor defaults in the copy.
    Column result = new Column(inputColumn.getName());
    result.setType(inputColumn.getType());
    result.setTypeFormat(inputColumn.getTypeFormat());

    return result;
  }

  /** Called after metadata has been loaded. Runs the post-load
    * step of every table, resolves and checks the link table,
    * and computes the ancestor key columns.
    */
  void afterLoad()
  {
    // Iterate over all tables and call their afterLoad methods
    Collection tables = m_allTables.values();
    // Each table's own post-load step runs before the link table check and before
    // computeAncestorKeyColumns, which is called last.
    Iterator tablesIter = tables.iterator();
    while (tablesIter.hasNext())
    {
      ((Table) tablesIter.next()).afterLoad(m_kind == PRESENTATION);
    }

    if (m_linkTableName != null)
    {
      // Find the main table for the snapshot type and store it in linkTable
      String linkTableName = m_linkTableName;
      // Lookup is case-sensitive; init upper-cases only the "LINK_TABLE_NAME" spelling, so a
      // "LINK_TABLE_N" value must match the table name exactly.
      Table linkTable = getTable(m_linkTableName);
      
      if (linkTable == null)
      {
        s_log.error("ECM: Metadata load failed: Could not find link table " + linkTableName
                    + " for target type " + m_targetType + " and snapshot type " + m_snapshotType + ".");
        throw new IllegalStateException("Metadata load failed: Could not find link table " + linkTableName
                                        + " for target type " + m_targetType + " and snapshot type " + m_snapshotType + ".");
      }

      // Need to set up the link table and check for errors.
      setLinkTable(linkTable);
      setLinkTableName(null);
      
      // Link table must be marked as a single-row table
      if (!linkTable.isSingleRow())
      {
        s_log.error("ECM: Metadata load failed: Link table " + linkTableName
                    + " for target type " + m_targetType + " and snapshot type " + m_snapshotType + " has to be marked as a single-row table.");
        throw new IllegalStateException("Metadata load failed: Link table " + linkTableName 
                                        + " for target type " + m_targetType + " and snapshot type " + m_snapshotType + " has to be marked as a single-row table.");
      }

      // Link table for a configuration snapshot type cannot have a parent
      if (linkTable.getParentTable() != null)
      {
        s_log.error("ECM: Metadata load failed: Link table " + linkTableName
                    + " for target type " + m_targetType + " and snapshot type " + m_snapshotType + " cannot be a child table. It must be a root table.");
        throw new IllegalStateException("Metadata load failed: Link table " + linkTableName 
                                        + " for target type " + m_targetType + " and snapshot type " + m_snapshotType + " cannot be a child table. It must be a root table.");
      }
    }

    // We need to resolve which tables have which ancestor key columns
    computeAncestorKeyColumns();
  }

  /** Check that things are consistent after metadata loader has
    * done initial post-load processing of the metadata.
    * This method must be called after afterLoad() completes.
    */
  void validate() throws IllegalStateException
  {
    // Iterate over all tables and call their validate methods, which are
    // supposed to evaluate table correctness
    Collection tables = m_allTables.values();
    Iterator tablesIter = tables.iterator();
    while (tablesIter.hasNext())
    {
      ((Table) tablesIter.next()).validate();
    }

    // Some other validations
    if (m_uiOn && ((m_displaySnapshotType == null) || (m_displaySnapshotType.length() == 0)))
    {
      throw new IllegalStateException("Unspecified display name for the snapshot type \""
                                      + getSnapshotType() + "\" that should appear in UI.");
    }
  }

  /** Prints drop and create statements for the tables to PrintWriter.
    * @param pw The PrintWriter to use for generating the script.
    * @see Table for more info.
    */
  void generateDropCreateStatements(PrintWriter pw)
  {
    ArrayList rootTables = getRootTables();
    if (rootTables != null)
    {
      // Invoke the drop statement generation methods of root tables
      pw.println("-- Drop tables");
      pw.println();
      int numRootTables = rootTables.size();
      for (int i = 0; i < numRootTables; i++)
      {
        ((Table) rootTables.get(i)).generateDropStatements(pw);
      }

      // Invoke the create statement generation methods of root tables
      pw.println();
      pw.println("-- Create tables");

      for (int i = 0; i < numRootTables; i++)
      {
        ((Table) rootTables.get(i)).generateCreateStatements(pw);
      }
    }
  }

  /** Generate the PL/SQL statements that create the metadata rows in
    * the repository. Drops old metadata with the same
    * name, if any
    *
    * @param pw The PrintWriter we write the PL/SQL statements to.
    * @param registerAllMDs Determines what should be registered
    */
  void register(PrintWriter pw, boolean registerAllMDs) throws IOException
  {
    // The null check comes before the try, so the finally block never sees a null writer.
    if (pw == null)
    {
      throw new IOException("Internal Error: tried to write out into unknown print writer.");
    }

    try
    {
      // Start out the PL/SQL script
      pw.println("DECLARE");
      pw.println("  metadata_id RAW(16) := SYS_GUID();");
      pw.println("BEGIN");

      // Both delete statements match on target type and snapshot type; the KIND filter is added
      // only when a single kind is registered.
      String metadataDeleteTables1Prefix =
        "  DELETE FROM MGMT_ECM_SNAPSHOT_MD_TABLES WHERE METADATA_ID IN (SELECT METADATA_ID FROM "
        + "MGMT_ECM_SNAPSHOT_METADATA WHERE TARGET_TYPE = '" + Utilities.stringToSQLliteral(m_targetType) + "' AND "
        + "SNAPSHOT_TYPE = '" + Utilities.stringToSQLliteral(m_snapshotType) + "'";

      // The suffix closes the IN subquery, so the KIND clause must go between prefix and suffix to
      // filter the subquery.
      String metadataDeleteTables1Suffix = ");";
      
      String metadataDeleteMD1Prefix =
        "  DELETE FROM MGMT_ECM_SNAPSHOT_METADATA WHERE TARGET_TYPE = '" + Utilities.stringToSQLliteral(m_targetType) + "' AND "
        + "SNAPSHOT_TYPE = '" + Utilities.stringToSQLliteral(m_snapshotType) + "'";

      String metadataDeleteMD1Suffix = ";";

      String metadataDeleteTables2Prefix = " AND KIND = '";
      String metadataDeleteTables2Suffix = "'";
      String metadataDeleteMD2Prefix = metadataDeleteTables2Prefix;
      String metadataDeleteMD2Suffix = metadataDeleteTables2Suffix;
      
      // With registerAllMDs, rows of both kinds are removed and both are inserted below, each with
      // the same metadata_id and values apart from KIND.
      if (registerAllMDs)
      {
        // Delete metadata rows for all kinds of metadata for the given target type, snapshot type

        pw.println("  -- Remove all related metadatas");
        pw.println(metadataDeleteTables1Prefix + metadataDeleteTables1Suffix);
        pw.println(metadataDeleteMD1Prefix + metadataDeleteMD1Suffix);
      }
      else
      if (m_kind == LOADER)
      {
        pw.println("  -- Remove loader metadata");
        pw.println(metadataDeleteTables1Prefix + metadataDeleteTables2Prefix + LOADER_STR + metadataDeleteTables2Suffix + metadataDeleteTables1Suffix);
        pw.println(metadataDeleteMD1Prefix + metadataDeleteMD2Prefix + LOADER_STR + metadataDeleteMD2Suffix + metadataDeleteMD1Suffix);
      }
      else
      {
        pw.println("  -- Remove presentation metadata");
        pw.println(metadataDeleteTables1Prefix + metadataDeleteTables2Prefix + PRESENTATION_STR + metadataDeleteTables2Suffix + metadataDeleteTables1Suffix);
        pw.println(metadataDeleteMD1Prefix + metadataDeleteMD2Prefix + PRESENTATION_STR + metadataDeleteMD2Suffix + metadataDeleteMD1Suffix);
      }

      String metadataInsertPrefix1 = "  INSERT INTO MGMT_ECM_SNAPSHOT_METADATA (SNAPSHOT_TYPE, TARGET_TYPE, KIND, METADATA_ID, UI_NAME, "
                                     + "UI_ON, COMPARE_ON, HISTORY_ON, LINK_TABLE_NAME, AFTER_LOAD_PROC_NAME, "
                                     + "AFTER_IMPORT_PROC_NAME, METADATA_VERSION, VIEW_URL, COMPARE_URL, HISTORY_URL, SAME_TARGET_COMPARE) ";

      String metadataInsertPrefix2 = "    VALUES ('" + Utilities.stringToSQLliteral(m_snapshotType) + "', '"
                                     + Utilities.stringToSQLliteral(m_targetType) + "', '";
        
      // The prefix ends with an open quote and this suffix begins by closing it, so the kind
      // string "L" or "P" goes between them unquoted.
      String metadataInsertSuffix =
        "', metadata_id, "
        + ((m_displaySnapshotType == null) ? "NULL" : ("'" + Utilities.stringToSQLliteral(m_displaySnapshotType) + "'")) + ", '"
        + (m_uiOn ? "Y" : "N") + "', '"
        + (m_compareOn ? "Y" : "N") + "', '"
        + (m_historyOn ? "Y" : "N") + "', "
        + (m_linkTable == null ? "NULL" : ("'" + Utilities.stringToSQLliteral(m_linkTable.getName()) + "'")) + ", "
        + ((m_afterLoadProcedure == null) ? "NULL" : ("'" + Utilities.stringToSQLliteral(m_afterLoadProcedure) + "'")) + ", "
        + ((m_afterImportProcedure == null) ? "NULL" : ("'" + Utilities.stringToSQLliteral(m_afterImportProcedure) + "'")) + ", "
        + ((m_version == null) ? "NULL" : ("'" + Utilities.stringToSQLliteral(m_version) + "'")) + ", "
        + ((m_viewURL == null) ? "NULL" : ("'" + Utilities.stringToSQLliteral(m_viewURL) + "'")) + ", "
        + ((m_compareURL == null) ? "NULL" : ("'" + Utilities.stringToSQLliteral(m_compareURL) + "'")) + ", "
        + ((m_historyURL == null) ? "NULL" : ("'" + Utilities.stringToSQLliteral(m_historyURL) + "'")) + ", '"
        + (m_useHistoryFlagsForSameTargetCompare ? USE_HISTORY_FLAGS : USE_COMPARE_FLAGS)
        + "');";

      // Compose pl/sql code for inserting metadata and tables into the tables.
      if (m_kind == LOADER || registerAllMDs)
      {
        pw.println();
        pw.println("  -- Register metadata as loader metadata");
        pw.println(metadataInsertPrefix1);
        pw.println(metadataInsertPrefix2 + LOADER_STR + metadataInsertSuffix);
      }
      
      if (m_kind == PRESENTATION || registerAllMDs)
      {
        pw.println();
        pw.println("  -- Register metadata as presentation metadata");
        pw.println(metadataInsertPrefix1);
        pw.println(metadataInsertPrefix2 + PRESENTATION_STR + metadataInsertSuffix);
      }
      
      // And register root tables
      int order = 0; // Will use for ORDER_NUM attr values
      ArrayList rootTables = getRootTables();
      if (rootTables != null)
      {
        int numRootTables = rootTables.size();
        for (int i = 0; i < numRootTables; i++)
        {
          order = ((Table) rootTables.get(i)).register(pw, order);
          order += 1;
        }
      }

      // Finish off the PL/SQL script
      pw.println("END;");
      pw.println("/");
    }
    finally
    {
      // Make sure that all data is written out nicely
      if ((pw != null) && pw.checkError())
      {
        throw new IOException("Some error occurred during write out of metadata registration script.");
      }
    }
  }

  /**
   * This method retrieves rows from the table named tableName and belonging to
   * the metadata object.
   * @param tableName The table we select data from. tableName must be the name
   * of a table within the metadata.
   * @param includeAncestorKeys whether or not ancestor key columns should
   * show up in the result
   * @param columnNames Names of columns we are interested in.
   * @param conditions WHERE conditions in SQL for fetching
   * rows. The WHERE conditions should refer only to:
   * <ul>
   * <li>Columns of the main table and
   * <li>Columns in the tableName.
   * </ul>
   * Conditions that make no sense (e.g. touching columns from other
   * tables that are not parents of tableName) are not checked for
   * and can lead to weird results.
   */
  public DataRows retrieveData(String tableName, boolean includeAncestorKeys, ArrayList columnNames, ArrayList conditions,
                               OracleConnection connection) throws SQLException
  {
    // Compose the query for the requested table, columns and conditions
    DataRows dataRows = new DataRows(this, tableName, includeAncestorKeys, columnNames);
    String query = dataRows.composeQuery(conditions);

    OraclePreparedStatement stmt = null;
    OracleResultSet rs = null;
    try
    {
      // The query text comes from the metadata plus the caller's conditions, and only the
      // condition parameters are bound.
      stmt = (OraclePreparedStatement) connection.prepareStatement(query);

      // Bind the parameters of the conditions to the statement
      dataRows.bindParamsAndReturnColumnTypes(conditions, stmt);

      rs = (OracleResultSet) stmt.executeQuery();

      if (rs != null)
      {
        // A limit of -1 is passed through to addDataRows; what it means is decided there.
        dataRows.addDataRows(rs, -1);
      }
    }
    finally
    {
      // Always release the statement and the result set
      JDBCUtil.close(stmt, rs);
    }

    return dataRows;
  }

  /** This method returns true if no metadata with this ID and kind
    * is found in the repository */
  boolean isStale(OracleConnection connection) throws RepositoryOperationException
  {
    // Try the straightforward thing -- execute a select with the metadata ID from the repository
    ArrayList parameters = new ArrayList(1);
    // One parameter row holding two values bound in order: the metadata ID for METADATA_ID and
    // "L"/"P" for KIND.
    parameters.add(new Object[]{getId(), getKindAsRepString()});
    ArrayList result = null;

    try
    {
      result = TrackUtilities.executePreparedStatement(connection,
                                                       " SELECT 1 FROM MGMT_ECM_SNAPSHOT_METADATA WHERE METADATA_ID = ? "
                                                       + "AND KIND = ? ",
                                                       new int[] {1, 1}, parameters, new int[] {2}, 
                                                       new int[] {0}, false);
    }
    catch (Exception e)
    {
      s_log.error("ECM: Staleness check failed for metadata of kind " + getKindAsRepString()
                  + " for target type " + getTargetType() + " and snapshot type " + getSnapshotType() 
                  + ": " + TrackUtilities.getMessageAndStackTrace(e));
      throw new RepositoryOperationException("Metadata staleness check failed: " + e.getMessage());
    }
    
    // A null result means no row matched, so the metadata counts as stale; getKindAsRepString
    // throws for an unknown kind before any query runs.
    return (result == null);
  }

  /**
   * Turns the checked ClassNotFoundException into an Error so it can be called from the static
   * logger initializer.
   */
  static Class classForName(String className)
  {
       try { return Class.forName(className); }
       catch (ClassNotFoundException e){ throw new NoClassDefFoundError( e.getMessage() ); }
  }
}
