package oracle.sysman.eml.ecm.snap;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;

/**
 * Represents a snapshot/table in the configuration metadata XML file.
 */
public class Table
{
  /**
   * Logger for this class.
   */
  private static final Category s_log = Category.getInstance(Table.class.getName());

  static final String TAG               = "TABLE";
  static final String NAME              = "N";
  static final String NAME_CASE_INSENSITIVE  = "NAME";
  static final String UI_NAME           = "UI_NAME";
  static final String IS_SINGLE_ROW     = "SINGLE_ROW";

  private String m_name                = null;
  private String m_displayName         = null;

  private Table  m_parentTable         = null;

  private boolean m_uiOn             = false;
  private boolean m_compareOn        = false;
  private boolean m_historyOn        = false;
  private boolean m_isSingleRow      = false;

  private ArrayList m_childTables     = null;
  private HashMap   m_columnsByName   = null;
  private ArrayList m_columns         = null;
  private ArrayList m_ancestorKeyColumns  = null;
  private ArrayList m_uiColumns       = null;
  private ArrayList m_keyColumns      = null;

  private static final short EXPECTED_NUMBER_OF_COLUMNS = 10;
  private static final short EXPECTED_NUMBER_OF_UI_COLUMNS = 5;
  private static final short EXPECTED_NUMBER_OF_KEY_COLUMNS = 3;

  private Metadata m_metadata = null;

  /**
  -------------------------------------------------------------------
  ------------------------- C O N S T R U C T O R S -----------------
  -------------------------------------------------------------------
  **/

  /**
   * Constructor.
   */
  Table(String name)
  {
    m_name = name;
    if (m_name == null)
    {
      // Every table must be named, because lookups, generated DDL and errors all rely on the name.
      throw new IllegalArgumentException("Internal Error: Tried to initialize a table with no name.");
    }

    m_childTables = new ArrayList(0);
    m_columnsByName  = new HashMap(EXPECTED_NUMBER_OF_COLUMNS);
    m_columns        = new ArrayList(EXPECTED_NUMBER_OF_COLUMNS);
    m_uiColumns      = new ArrayList(EXPECTED_NUMBER_OF_UI_COLUMNS);
    m_keyColumns     = new ArrayList(EXPECTED_NUMBER_OF_KEY_COLUMNS);


  }

  /**
   * Constructor which also sets the UI, compare and history states.
   */
  Table(String name, boolean uiOn, boolean compareOn, boolean historyOn)
  {
    this(name);
    m_uiOn = uiOn;
    m_compareOn = compareOn;
    m_historyOn = historyOn;
  }

  /**
  -------------------------------------------------------------------
  ------------------------- P U B L I C -----------------------------
  -------------------------------------------------------------------
  **/

  /**
   * @return Returns the name.
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * @return  the displayName.
   */
  public String getDisplayName()
  {
    return m_displayName;
  }

  /**
   * Sets the table display name.
   * 
   * @param   displayName  the new display name to set.
   */
  void setDisplayName(String displayName)
  {
    m_displayName = displayName;
  }

  /**
   * @return  the parentTable.
   */
  public Table getParentTable()
  {
    return m_parentTable;
  }

  /**
   * Sets the parent table.
   * 
   * @param   parentTable  the new parentTable to set.
   */
  void
  setParentTable(Table parentTable)
  {
    m_parentTable = parentTable;
  }

  /**
   * @return  the uiOn.
   */
  public boolean isUIOn()
  {
    return m_uiOn;
  }

  /**
   * Sets the "on UI" state.
   * 
   * @param   uiOn  the new uiOn to set.
   */
  void
  setUIOn(boolean uiOn)
  {
    m_uiOn = uiOn;
  }

  /**
   * @return  the compareOn.
   */
  public boolean isCompareOn()
  {
    return m_compareOn;
  }

  /**
   * Sets the "on compare" state.
   * 
   * @param   compareOn  the new compareOn to set.
   */
  void
  setCompareOn(boolean compareOn)
  {
    m_compareOn = compareOn;
  }

  /**
   * @return  the historyOn.
   */
  public boolean isHistoryOn()
  {
    return m_historyOn;
  }

  /**
   * Sets the "on history" state.
   * 
   * @param   historyOn  the new historyOn to set.
   */
  void
  setHistoryOn(boolean historyOn)
  {
    m_historyOn = historyOn;
  }

  /**
   * @return  the singleRow.
   */
  public boolean isSingleRow()
  {
    return m_isSingleRow;
  }

  /**
   * Sets the single row state.
   * 
   * @param   isSingleRow  the new singleRow to set.
   */
  void
  setSingleRow(boolean isSingleRow)
  {
    m_isSingleRow = isSingleRow;
  }

  /**
   * Initializes the table.
   * @param attribs  list of attribute names and values
   * @throws SAXParseException
   */
  public void
  init(Attributes attribs, Locator locator )
    throws SAXParseException
  {
    // Only an exact "Y" marks the table single-row; a missing attribute or any other value leaves
    // it multi-row.
    m_isSingleRow = "Y".equals(attribs.getValue(IS_SINGLE_ROW));
  }

  /**
   * @return Returns the metadata.
   */
  private Metadata getMetadata()
  {
    return m_metadata;
  }

  /**
   * Set the metadata to which this table belongs.
   */
  void setMetadata(Metadata metadata)
  {
    m_metadata = metadata;
  }

  /**
   * @return    All child tables. Will be null, if none.
   */
  public ArrayList getChildren()
  {
    // Empty collections are reported as null, so callers test for null rather than emptiness; the
    // same holds for the other column getters.
    return m_childTables.isEmpty() ? null : m_childTables;
  }

  /**
   * @param     child       New child table to add.
   */
  void addChild( Table child )
  {
    m_childTables.add(child);
  }

  /**
   * @param     name of a column.
   */
  public Column getColumn(String columnName)
  {
    return (Column) m_columnsByName.get(columnName);
  }

  /**
   * @param     name of an ancestor key to a column.
   */
  public Column getAncestorKeyColumn(String columnName)
  {
    ArrayList ancestorKeyColumns = getAncestorKeyColumns();
    if (ancestorKeyColumns == null)
    {
      return null;
    }
    else
    {
      Column column = null;
      int num = ancestorKeyColumns.size();
      for( int i=0; i<num; ++i)
      {
        column = (Column) ancestorKeyColumns.get(i);
        if (column.getName().equals(columnName))
        {
          return column;
        }
      }
      return null;
    }
  }

  /**
   * @param     name of a column.
   */
  public Column getColumnFromAllColumns(String columnName)
  {
    Column column = getColumn(columnName);
    if (column != null)
    {
      return column;
    }
    else
    {
      return getAncestorKeyColumn(columnName);
    }
  }

  /**
   * @return    All normal details.
   */
  public ArrayList getColumns()
  {
    return m_columns.isEmpty() ? null : m_columns;
  }


  /**
   * @return    All key details from parents.
   */
  public ArrayList getAncestorKeyColumns()
  {
    // Null until computeAncestorKeyColumns has run, and null again when the inherited list is
    // empty.
    return m_ancestorKeyColumns == null 
          ? null : m_ancestorKeyColumns.isEmpty() ? null : m_ancestorKeyColumns;
  }


  /**
   * @return    All details which show up in UI.
   */
  public ArrayList getUIColumns()
  {
    return m_uiColumns.isEmpty() ? null : m_uiColumns;
  }

  /**
   * @return    All key details from this table.
   */
  public ArrayList getKeyColumns()
  {
    return m_keyColumns.isEmpty() ? null : m_keyColumns;
  }


  /**
   * @return    All context columns of this table.
   */
  public ArrayList getContextColumns()
  { 
    ArrayList contextColumns = new ArrayList(0);
    int numCol = m_columns.size();
    for (int i=0; i<numCol; ++i)
    {
      Column column = (Column) m_columns.get(i);
      if (column.isContext())
        contextColumns.add(column);
    }
    // A new list is built on each call, so changing it does not affect the table.
    return contextColumns.isEmpty() ? null : contextColumns;
  }

  
  /**
   * @return    All details from this table, but also from ancestors. Will be null, if none.
   */
  public ArrayList getAllColumns()
  {
    return addArrayLists( getAncestorKeyColumns(), getColumns() );
  }

  /**
   * @return    All key columns from this table, but also from ancestors. Will be null, if none.
   */
  public ArrayList getAllKeyColumns()
  {
    return addArrayLists( getAncestorKeyColumns(), getKeyColumns() );
  }

  /**
   * Adds two array lists. If any of them is null, just returns the other one.
   */
  private ArrayList
  addArrayLists(ArrayList list1, ArrayList list2)
  {
    if( list1 != null )
    {
      if( list2 != null )
      {
        // The clone keeps the first list unchanged; when only one list is non-null that list
        // itself is returned, not a copy.
        ArrayList result = (ArrayList) list1.clone();
        result.addAll(list2);
        return result;
      }
      else
      {
        return list1;
      }
    }
    else if( list2 != null )
    {
      return list2;
    }
    else
    {
      return null;
    }
  }

  /**
   * Adds a column to this table.
   */
  void addColumn( Column column )
  {
    // A second column with the same name replaces the first in the lookup map but is still
    // appended to the ordered list.
    m_columnsByName.put( column.getName(), column );
    m_columns.add( column );
    if (column.isKey()) 
    {
      m_keyColumns.add(column);
    }

    if (column.isUIOn())
      m_uiColumns.add( column );

    // Inform column of its new owner
    column.setTable(this);
  }

  /**
   * Resolves the LinkColumnName for all Columns of this table by searching for
   * the corresponding columns and storing a direct pointer to them.
   * 
   * @throws IllegalStateException  if a link column cannot be found
   */
  private void
  resolveLinkColumns()
  {
    Column column;
    Column linkColumn;
    String linkColumnName;
    int numCol = m_columns.size();
    for (int i=0; i<numCol; ++i)
    {
      column = (Column) m_columns.get(i);

      linkColumnName = column.getLinkColumnName();

      if (linkColumnName != null)
      {
        // Only this table's own columns are searched, so a link column must live in the same
        // table.
        linkColumn = (Column) m_columnsByName.get(linkColumnName);
        if(linkColumn == null)
        {
          Metadata metadata = getMetadata();
          String snapshotType = (metadata != null) ? metadata.getSnapshotType() : "(unknown snapshot type)";
          String targetType   = (metadata != null) ? metadata.getTargetType()   : "(unknown target type)";
          s_log.error("ECM: Could not find link column \""+linkColumnName+"\" for column \""+column.getName()+"\" in table \""+this.getName()+"\" for target type "+targetType+" and snapshot type "+snapshotType);
          throw new IllegalStateException("Could not find link column \""+linkColumnName+"\" for column \""+column.getName()+"\" in table \""+this.getName()+"\" for target type "+targetType+" and snapshot type "+snapshotType);
        }
        column.setLinkColumn(linkColumn);
        // Clearing the name after resolving means a second call finds nothing left to resolve
        // instead of failing.
        column.setLinkColumnName(null);
      }
    }
  }

  /**
   * This method must be called to initialize the ANCESTOR_KEY-table.
   * 
   */
  void
  computeAncestorKeyColumns(ArrayList ancestorKeyColumns)
  {
    // The list passed in is kept by reference; callers hand each child its own clone.
    m_ancestorKeyColumns = ancestorKeyColumns;

    if (m_ancestorKeyColumns != null &&
        !m_ancestorKeyColumns.isEmpty()  )
    {
      int num = m_ancestorKeyColumns.size();
      Column column;
      String columnName;
      for( int i = 0; i < num; i++)
      {
        column = (Column) m_ancestorKeyColumns.get(i);
        columnName = column.getName();
  
        // An own column with the same name as an inherited key would collide in the generated
        // table, where ancestor keys become real columns.
        if (getColumn(columnName) != null)
        {
          throw new IllegalStateException("Table \""+getName()+"\" with column \""+columnName+"\" has an ancestor table \""+column.getTable().getName()+"\" with a key column with the same name. This is not allowed.");
        }
      }
    }

    // Update children
    int childNum = m_childTables.size();
    if (childNum > 0)
    {
      // Children receive a copy extended with this table's key columns, so ancestor keys
      // accumulate parent-first down the tree; e.g. keys A1 from the root and B1 from this table
      // give a grandchild [A1, B1]. Cloning keeps siblings and this table's own list from sharing
      // additions.
      ArrayList childAncestorKeyColumns = ancestorKeyColumns == null ? null : (ArrayList) ancestorKeyColumns.clone();
      if (childAncestorKeyColumns == null)
      {
        // At the root there are no inherited keys; if this table also has no keys, children get
        // null rather than an empty list.
        childAncestorKeyColumns = m_keyColumns.isEmpty() ? null : (ArrayList) m_keyColumns.clone();
      }
      else
      {
        childAncestorKeyColumns.addAll(m_keyColumns);
      }

      for (int i = 0; i < childNum; ++i)
      {
        ((Table) m_childTables.get(i)).computeAncestorKeyColumns( childAncestorKeyColumns );
      }
    }
  }


  /**
   * This method is called to re-interpret the UI/Compare/History-flags following the inheritances defined by
   * them (i.e. comparison implies UI, UI implies uniqueness of key etc.).
   */
  void
  recomputeIgnores()
  {
    // Holds the new value of the flag for this table.
    m_uiOn         = false;
    m_compareOn    = false;
    m_historyOn    = false;

    // Child table UI-flag...
    ArrayList children = this.getChildren();
    if( children != null )
    {
      int numChildren = children.size();
      Table child = null;
      for( int i = 0; i < numChildren; ++i )
      {
        child = (Table) children.get(i);
        // Recompute all sub-tables.
        child.recomputeIgnores();

        // Is this sub-tree enabled for any comparison features?
        if( child.isUIOn() )      m_uiOn      = true;
        if( child.isCompareOn() ) m_compareOn = true;
        if( child.isHistoryOn() ) m_historyOn = true;
      }
    }

    // Column UI-flag...
    Column column = null;
    int numCol = m_columns.size();
    for( int i=0; i<numCol; ++i )
    {
      column = (Column) m_columns.get(i);

      // Is this sub-tree enabled for any comparison features?
      if( column.isUIOn() )      m_uiOn      = true;
      if( column.isCompareOn() ) m_compareOn = true;
      if( column.isHistoryOn() ) m_historyOn = true;
    }

    // If none of the columns are on the UI (i.e. maybe should be), but
    // the desired ignore states say that we need the UI...
    if(  getUIColumns() == null && m_uiOn )
    {
      ArrayList contextColumns = getContextColumns();
      if (contextColumns != null)
      {
        // then let's put the context on the UI.
        int contextNum = contextColumns.size();
        for( int i=0; i < contextNum; i++)
        {
          ((Column)contextColumns.get(i)).setUIOn(true);
        }
      }
      else
      {
        // Just put all key columns on the UI
        int keyNum = m_keyColumns.size();
        for( int i = 0; i < keyNum; i++ )
        {
          ((Column)m_keyColumns.get(i)).setUIOn(true);
        }
      }
    }
  }

  /**
   * Called when the table has been loaded.   
   * @throws IllegalStateException   is thrown when constraints are broken.
   */
  void
  afterLoad( boolean canBePresentation )
      throws IllegalStateException
  {
    // Link columns are resolved before the key checks so a missing link column is reported first.
    resolveLinkColumns();

    // Check for specific errors
    ArrayList keyColumns = getKeyColumns();
    // A table that can be presented needs a way to tell rows apart: either key columns or the
    // single-row mark, but never both.
    if( canBePresentation &&
        keyColumns == null &&
        !isSingleRow()
      )
    {
      throw new IllegalStateException("Table \""+getName()+"\" is neither a single-row table, nor contains any key columns.");
    }
    else if ( keyColumns != null &&
              isSingleRow())
    {
      throw new IllegalStateException("Table \""+getName()+"\" is both marked as a single-row table and contains key columns.");
    }
  }

  /**
   * Validate all columns.
   * @throws IllegalStateException   is thrown for unusable configuration.
   */
  void
  validate()
      throws IllegalStateException
  {
    int numCol = m_columns.size();

    // There has to be at least one column in the table.
    if( numCol == 0 )
    {
      throw new IllegalStateException("Table \""+getName()+"\" does not have any columns of its own.");
    }

    // Check columns
    for( int i=0; i<numCol; ++i )
    {
      ((Column) m_columns.get(i)).validate();
    }

    // Name
    if( (m_displayName == null || m_displayName.length() == 0 ) && m_uiOn )
    {
      throw new IllegalStateException("Table \""+getName()+"\" does not have display name specified even though it is supposed to show up in UI.");
    }
  }

  /**
   * Exports table to XML print writer.
   * @param   pw    Section address writer to use for XML export.
   */
  void
  exportTo(XmlPrintWriter pw, boolean full)
  {
    pw.printIndent();
    pw.print("<" + TAG);
    pw.printAttr(NAME, m_name);
    if (full) 
    {
      if (m_isSingleRow)
      {
        pw.printAttr(IS_SINGLE_ROW, "Y");
      }

      pw.printAttr("UI_IGNORE", !m_uiOn ? "Y" : "N");
      pw.printAttr("COMPARE_IGNORE", !m_compareOn ? "Y" : "N");
      pw.printAttr("HISTORY_IGNORE", !m_historyOn ? "Y" : "N");
    }


    pw.println(">");
    pw.indentIn();

    if( full && (m_displayName != null) )
    {
      pw.printIndent();
      pw.print("<" + UI_NAME + ">");
      pw.printPCData(m_displayName);
      pw.println("</" + UI_NAME + ">");
    }


    // Details
    int numCol = m_columns.size();
    for( int i=0; i<numCol; ++i )
    {
      ((Column) m_columns.get(i)).exportTo(pw, full);
    }

    // Children
    ArrayList children = getChildren();
    if( children != null )
    {
      int numChildren = children.size();
      for( int i=0; i<numChildren; ++i )
      {
        ((Table) children.get(i)).exportTo(pw, full);
      }
    }

    pw.indentOut();
    pw.printIndent();
    pw.println("</" + TAG + ">");
  }

  /**
   * Generates the table drop statement and stores it to a file after
   * all child tables have generate their drop scripts.
   * 
   * @param       pw  The PrintWriter through which to write.
   */
  void
  generateDropStatements(PrintWriter pw)
  {
    // First drop all child tables
    ArrayList children = this.getChildren();
    if( children != null )
    {
      int num = children.size();
      for( int i = 0; i < num; ++i )
      {
        ((Table) children.get(i)).generateDropStatements(pw);
      }
    }

    pw.println("DROP TABLE \""+m_name+"\";");
  }

  /**
   * Generates the table create statement and stores it to a file after
   * all child tables have generate their create scripts.
   * 
   * @param       pw  The PrintWriter through which to write.
   */
  void
  generateCreateStatements(PrintWriter pw)
  {
    final String COLUMN_INDENT = "  ";

    String constraintNamePrefix = m_name;
    // Oracle identifiers are limited to 30 characters, so the prefix is capped at 27 to leave room
    // for the counter or the "_PK" suffix appended below; a 40-character table name yields a
    // 27-character prefix plus e.g. "0" or "_PK".
    if (m_name.length() > 27) // Leave room for appending the constraint counter to the name
    {
      constraintNamePrefix = m_name.substring(0,27);
    }
    // Unique numbers for constraint names
    int constraintCounter = 0;

    // Generate the snapshot id column first
    pw.println();
    pw.println("CREATE TABLE \""+m_name+"\" (");
    // Constraint 0 is always the snapshot foreign key; every later constraint takes the next
    // counter value so all generated constraint names within one table stay distinct.
    pw.print(COLUMN_INDENT+"\""+"ECM_SNAPSHOT_ID"+"\" RAW(16) NOT NULL CONSTRAINT \""+constraintNamePrefix+(constraintCounter++)+"\" REFERENCES \""+"MGMT_ECM_GEN_SNAPSHOT"+"\" (\""+"SNAPSHOT_GUID"+"\")"+" ON DELETE CASCADE"); //unique constraint numbers required

    ArrayList columns = this.getColumns();
    ArrayList ancestorKeys = getAncestorKeyColumns();
    Column column = null;

    // Foreign key constraints, output after all columns.
    ArrayList constraints = new ArrayList();

    // The primary key always starts with the snapshot id; ancestor keys and this table's own key
    // columns are appended in that order, and it is closed with ")" only when printed.
    StringBuffer pkConstraint = new StringBuffer(COLUMN_INDENT+"CONSTRAINT \""+constraintNamePrefix+"_PK\" PRIMARY KEY (\""+"ECM_SNAPSHOT_ID"+"\"");

    // Ancestor columns
    String prevAncestorTableName = null;
    String ancestorTableName = null;
    StringBuffer ancestorKeyColumnList = new StringBuffer();
    if( ancestorKeys != null )
    {
      int keyNum = ancestorKeys.size();
      for( int i = 0; i < keyNum; ++i )
      {
        pw.println(",");
        column = (Column) ancestorKeys.get(i);
        pw.print(COLUMN_INDENT+"\""+column.getName()+"\" "+column.getDatabaseType());
        pkConstraint.append(", \""+column.getName()+"\"");
        ancestorTableName = column.getTable().getName();
        // Ancestor key columns arrive grouped by owning table, parent chain first, so a change of
        // table name marks the end of one ancestor's key list.
        if( ancestorTableName.equals(prevAncestorTableName) )
        {
          ancestorKeyColumnList.append(", \""+column.getName()+"\"");
        }
        else
        {
          // We've hit the end of current ancestor table. Berfore we start
          // a new one, finish this one.
          if( prevAncestorTableName != null )
          {
            // The list being closed holds the snapshot id plus every ancestor key seen so far, so
            // the foreign key references the previous ancestor by its full primary key, which also
            // begins with the snapshot id.
            constraints.add(COLUMN_INDENT+"CONSTRAINT \""+constraintNamePrefix+(constraintCounter++)+"\" FOREIGN KEY ("+ancestorKeyColumnList+") REFERENCES \""+prevAncestorTableName+"\" ("+ancestorKeyColumnList+")");
          }

          // Continue the list with the first key of the new ancestor...
          ancestorKeyColumnList.append((prevAncestorTableName == null ? "\""+"ECM_SNAPSHOT_ID"+"\"" : "")+", \""+column.getName()+"\"");
          prevAncestorTableName = ancestorTableName;
        }
      }
      // Finish the last (direct parent) ancestor table.
      constraints.add(COLUMN_INDENT+"CONSTRAINT \""+constraintNamePrefix+(constraintCounter++)+"\" FOREIGN KEY ("+ancestorKeyColumnList+") REFERENCES \""+prevAncestorTableName+"\" ("+ancestorKeyColumnList+")");
    }
    // Data columns
    if (columns != null)
    {
      int colNum = columns.size();
      for( int i = 0; i < colNum; ++i )
      {
        pw.println(",");
        column = (Column) columns.get(i);
        pw.print(COLUMN_INDENT+"\""+column.getName()+"\" "+column.getDatabaseType());
        if (column.isKey())
        {
          pkConstraint.append(", \""+column.getName()+"\"");
        }
      }
    }

    // Key constraint
    if(     getKeyColumns() != null
         || isSingleRow() )
    {
      pw.println(",");
      pw.print(pkConstraint+")");
    }

    // Output constraints.
    int num = constraints.size();
    for( int i = 0; i < num; ++i )
    {
      pw.println(",");
      pw.print(((String)constraints.get(i)));
    }

    pw.println();
    pw.println(") MONITORING;");

    // Child tables AFTER this one. Parent-first order!
    ArrayList children = this.getChildren();
    if( children != null )
    {
      int num1 = children.size();
      for( int i = 0; i < num1; ++i )
        ((Table) children.get(i)).generateCreateStatements(pw);
    }
  }
  /**
   * Add this table into metadata tables.
   * @param pw     stream for generated code
   * @param order  order of the table
   * @return order of this table
   */
  int register (PrintWriter pw, int order)
  {
    pw.println();
    pw.println("  -- Register metadata for table " + m_name);
    pw.println(
        "  INSERT INTO MGMT_ECM_SNAPSHOT_MD_TABLES (METADATA_ID, " +
        "NAME, UI_NAME, UI_ON, COMPARE_ON, HISTORY_ON, " +
        "PARENT_TABLE_NAME, IS_SINGLE_ROW, TBL_ORDER)");
    pw.println("    VALUES (metadata_id, '" + m_name + "', " +
        (m_displayName==null? "NULL" : "'"+Utilities.
         	stringToSQLliteral(m_displayName)+"'") +
        ", '" + (m_uiOn?"Y":"N") + "', '" +
        (m_compareOn?"Y":"N") + "', '" +
        (m_historyOn?"Y":"N") + "', " +
        (m_parentTable==null? "NULL" : "'"+m_parentTable.getName()+"'")
        + ", '" + (m_isSingleRow?"Y":"N") + "', "+
        order+");");
    // Columns
    ArrayList columns = this.getColumns();
    if (columns != null)
    {
      int num = columns.size();
      for( int i = 0; i < num; ++i )
      {
        Column column = (Column) columns.get(i);
        pw.println(
        "  INSERT INTO MGMT_ECM_SNAPSHOT_MD_COLUMNS (METADATA_ID, " +
        "TABLE_NAME, NAME, UI_NAME, TYPE, TYPE_FORMAT, UI_ON, COMPARE_ON, HISTORY_ON, " +
        "IS_KEY, IS_CONTEXT, IS_SUMMARY, IS_CHILD_LINK, LINK_COLUMN_NAME, COL_ORDER)");
        pw.println("    VALUES (metadata_id, '" + m_name + "', "+
            "'"+column.getName()+"', "+
            (column.getDisplayName()==null? "NULL" : "'"+
            	Utilities.stringToSQLliteral(column.getDisplayName())+"'")+", "+
            "'"+Utilities.stringToSQLliteral(column.getTypeAsRepString())+"', "+
            (column.getTypeFormat()==null? "NULL" : "'"+
            Utilities.stringToSQLliteral(column.getTypeFormat())+"'")+", "+
            "'"+(column.isUIOn()?"Y":"N")+"', "+
            "'"+(column.isCompareOn()?"Y":"N")+"', "+
            "'"+(column.isHistoryOn()?"Y":"N")+"', "+
            "'"+(column.isKey()?"Y":"N")+"', "+
            "'"+(column.isContext()?"Y":"N")+"', "+
            "'"+(column.isSummary()?"Y":"N")+"', "+
            "'"+(column.isChildLink()?"Y":"N")+"', "+
            (column.getLinkColumn()==null?
                "NULL" : "'"+column.getLinkColumn().getName()+"'")+", "+i+");"
        );
      }
    }
    // Child tables AFTER this one. Parent-first order preserved.
    ArrayList children = this.getChildren();
    if( children != null )
    {
      int num = children.size();
      for( int i = 0; i < num; ++i )
      {
    	// Each child gets the next order after the highest order used by the previous subtree,
    	// giving a parent-first depth-first numbering; e.g. root 0, first child 1, its child 2,
    	// second child 3.
    	++order;
        order = ((Table) children.get(i)).
            	register(pw, order);
      }
    }
    return order;
  }

  /**
   * Exports table ddta to XML print writer.
   * @param   pw          Section address writer to use for XML export.
   * @param   metadata    Metadata which specifies the overall snapshot type format.
   * @param   snapshotId  ID of snapshot the data of which needs to be exported.
   * @param   connection  Database access.
   * @return  Number of rows read.
   * @throws SQLException If an error occurs while reading the table data.
   */
  int exportDataTo(XmlPrintWriter pw, Metadata metadata,
      								String snapshotId, OracleConnection connection)
                         throws SQLException
  {
    // Open an XML tag which marks this table.
    pw.printIndent();
    pw.print("<T");
    pw.printAttr(NAME, getName());
    pw.println(">");
    pw.indentIn();

    // Query all rows of this table which belong to the given snapshot.
    DataRows dataRows = new DataRows(metadata, getName(), true);
    ArrayList conditions = new ArrayList(1);
    conditions.add(new String[]{"ECM_SNAPSHOT_ID", snapshotId});
    String query = dataRows.composeQuery(conditions);

    OraclePreparedStatement stmt = null;
    OracleResultSet rs = null;
    int result = 0;
    int numberOfReadRows = 0;
    try
    {
      stmt = (OraclePreparedStatement)connection.prepareStatement(query);
      dataRows.bindParamsAndReturnColumnTypes(conditions,stmt);
      rs = (OracleResultSet)stmt.executeQuery();
      if (rs != null)
      {
        // We cannot know beforehand what will be the size of the array.
        // Use dynamic incrementation to solve the problem.
        do
        {
          // Rows are fetched in batches and exported and cleared each round, so memory holds only
          // one batch; the loop stops when a fetch adds no rows.
          result = dataRows.addDataRows(rs, -2);
          // The row count includes rows from every batch of this table plus, below, all descendant
          // tables.
          numberOfReadRows += dataRows.exportTo(pw);
          dataRows.removeData();
        } while ( result > 0 );
      }
    }
    finally
    {
      // Statement and result set are closed even when reading or export fails.
      JDBCUtil.close(stmt, rs);
    }

    // The closing tag is written before the children, so child table data follows as sibling
    // elements rather than nested ones.
    pw.indentOut();
    pw.printIndent();
    pw.println("</T>");

    ArrayList children = this.getChildren();
    if( children != null )
    {
      // There some child tables are present. Go the data tree
      // down...
      int numChildren = children.size();
      for( int i=0; i<numChildren; ++i )
      {
        numberOfReadRows +=((Table) children.get(i)).exportDataTo(pw, metadata, snapshotId, connection);
      }
    }
    return numberOfReadRows;
  }

}
