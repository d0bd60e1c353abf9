package oracle.sysman.eml.ecm.snap;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;

/**
 * This class holds the data for a group of rows of a table or view of a metadata.
 * The rows may store only a subset of the table columns.
 */
public class DataRows
{
  private final static Category s_log = Category.getInstance(DataRows.class.getName());

  // XML configuration
  // ------------------
  final static String TABLE_VALUE_TAG = "T";
  final static String TABLE_NAME_ATTR = "N";
  final static String DATA_VALUE_TAG = "V";
  final static String ROW_VALUE_TAG = "R";

  // The metadata for the table
  // ---------------------------
  private Metadata m_metadata = null;

  // The table we store information for
  // ------------------------------------
  private Table m_table = null;
  
  // The data: list of rows, each an array of values (strings or timestamps)
  // -------------------------------------------------------------------------
  private ArrayList m_data = null;

  // If true, the columns in m_columns include "hidden" keys from the ancestor tables
  // -------------------------------
  private boolean m_includeAncestorKeys = false;

  // The columns that are related to the data we store
  // ------------------
  private ArrayList m_columns = null;

  // The maximum total size of the values that we read from the result set in one shot
  static final int MAX_SIZE_TO_READ = 500000;
  
  //
  // Constructor
  // -----------
  
  /**
   * Instantiates a new data rows object for the given table in the given metadata.
   * @param iMetadata: the metadata
   * @param iTable: the table
   */
  DataRows(Metadata iMetadata, String iTable)
  {
    this(iMetadata, iTable, false, null);
  }

  /**
   * Instantiates a new data rows object for the given table in the given metadata.
   * @param iMetadata: the metadata
   * @param iTable: the table
   * @param iIncludeHiddenKeys: if true the ancestors keys are added to the columns; if false,
   *    only the table columns are used
   */
  DataRows(Metadata iMetadata, String iTable, boolean iIncludeHiddenKeys)
  {
    this(iMetadata, iTable, iIncludeHiddenKeys, null);
  }
  
  /**
   * Instantiates a new data rows object for the given table in the given metadata.
   * @param iMetadata: the metadata
   * @param iTable: the table
   * @param iIncludeHiddenKeys: if true the ancestors keys are added to the columns; if false,
   *    only the table columns are used
   * @param iColumnNames: the names of the columns to be included in the data rows - if null,
   *    the default columns will be used
   */
  DataRows(Metadata iMetadata, String iTable, boolean iIncludeHiddenKeys, ArrayList iColumnNames)
  {
    if (iMetadata == null || iTable == null)
      throw new IllegalStateException("Internal error: tried to create a data rows object with unknown table / view (\"" + iTable + "\") " + 
          "or unknown metadata.");

    m_metadata = iMetadata;
    // The table must exist in the metadata, otherwise construction fails.
    m_table = iMetadata.getTable(iTable);
    if (m_table == null)
      throw new IllegalStateException("Internal error: tried to create data rows object for table / view \"" + iTable + "\" and " + (iMetadata.getKind() == 0 ? "loader metadata " : "presentation metadata ") + 
          "for target type \"" + iMetadata.getTargetType() + "\" and snapshot type \"" + iMetadata.getSnapshotType() + "\". Could " + 
          "not find the table / view.");
    m_data = new ArrayList();
    m_includeAncestorKeys = iIncludeHiddenKeys;
    
    Column col = null;
    if (iColumnNames == null) {
      // With no names given, hidden keys decide between all columns and the table's own columns.
      if (iIncludeHiddenKeys)
        m_columns = m_table.getAllColumns();
      else
        m_columns = m_table.getColumns();
    } else {
      int num = iColumnNames.size();
      for (int i = 0; i < num; i++) {
        col = m_table.getColumnFromAllColumns((String)iColumnNames.get(i));
        if (col == null)
          throw new IllegalStateException("Internal error: tried to create data rows object for table / view \"" + iTable + "\" and " + (iMetadata.getKind() == 0 ? "loader metadata " : "presentation metadata ") + 
              "for target type \"" + iMetadata.getTargetType() + "\" and snapshot type \"" + iMetadata.getSnapshotType() + "\". However, requested column \"" + 
              (String) iColumnNames.get(i)  + "\" is not found in the table.");
        // The list is created lazily; an empty name list therefore leaves m_columns null and
        // getRowSize() returns 0.
        if (m_columns == null)
          m_columns = new ArrayList(num);
        m_columns.add(col);
      }
    }
  }

  //
  // Public methods
  // --------------

  /**
   * Obtain the table object from the metadata that corresponds to this row set.
   * @return the Table object
   */
  public Table getTable()
  {
    return m_table;
  }

  /**
   * Obtain the metadata object to which the corresponding table belongs.
   * @return the metadata
   */
  public Metadata getMetadata()
  {
    return m_metadata;
  }

  /**
   * Returns true if the data rows include also the keys of the parents; 
   * false otherwise.
   * 
   * @return flag indicating whether the data have parent keys or not
   */
  public boolean includesAncestorKeys()
  {
    return m_includeAncestorKeys;
  }

  /** Get the columns for this table related to the data in this object 
   * @return the list (array) of columns
   */
  public ArrayList getColumns()
  {
    return m_columns;
  }
 
  /**
   * Sets the columns for the data rows to be the list (in this order) identified by their names.
   * If the list is null or empty, the columns are left unchanged.
   * If a column name is invalid, it throws IllegalStateException.
   * @param iColumnNames: the list of column names
   */
  public void setColumnsByNames(ArrayList iColumnNames)
  {
    if(iColumnNames == null || iColumnNames.isEmpty())
      return;

    ArrayList columns = new ArrayList(iColumnNames.size());
    Column col = null;
    int num = iColumnNames.size();
    for(int i = 0; i < num; i++)
    {
      // All names are resolved before m_columns changes, so a bad name throws and leaves the
      // current columns unchanged.
      col = m_table.getColumnFromAllColumns((String)iColumnNames.get(i));
      if(col == null)
        throw new IllegalStateException("Internal error: Could not find all columns for a data rows object. Column name \"" +
            iColumnNames.get(i) + "\" is not found in table / view \"" + m_table.getName() + "\".");
      columns.add(col);
    }
    // Ok, we're good. Let's put the columns to the object
    // ----------------------------------------------------
    m_columns = columns;
  }

  /**
   * Sets the columns for the data rows to be the given list
   * 
   * @param iColumns the list of columns
   */
  public void setColumns(ArrayList iColumns)
  {
    // The list is stored as given, without lookup in the table.
    m_columns = iColumns;
  }

  /**
   * Obtains the list of data rows (arrays of values)
   * @return the rows data; null if there are no rows
   */
  public ArrayList getDataRows()
  {
    // Returns null rather than an empty list when there are no rows, so callers must check for
    // null.
    return m_data.isEmpty() ? null : m_data;
  }

  /**
   * Adds a data row
   * @param iRow the row as array
   */
  void addDataRow(Object[] iRow)
  {
    m_data.add(iRow);
  }

  /**
   * Adds a list (collection) of data rows
   * @param iRows the rows as arrays of values
   */
  void addDataRows(Collection iRows)
  {
    m_data.addAll(iRows);
  }

  /**
   * Returns the size that the rows should have, i.e., the number of columns in this 
   * table that should be read from a data rows objects (does not include ECM_SNAPSHOT_ID)
   * @return the row size
   */
  public int getRowSize()
  {
    // The row size excludes ECM_SNAPSHOT_ID, which composeInsertQuery adds separately.
    return m_columns != null ? m_columns.size() : 0;
  }


  // Following methods are called during exporting the data for entities in the Snapshot
  //
  
  /**
   * Exports the data in this object to XML using an XML formatter.
   * 
   * @param pw: the formatter
   * @return int: the number of rows output
   */
  int exportTo(XmlPrintWriter pw)
  {
    Object[] row = null;
    int num = m_data.size();
    for (int i = 0; i < num; i++) {
      row = (Object[])m_data.get(i);
      pw.printIndent();pw.print("<" + DataRows.ROW_VALUE_TAG + ">");
      // Each row writes getRowSize() values, so every row array must have at least as many entries
      // as there are columns.
      for (int j = 0, rowSize = getRowSize() ; j < rowSize; j++)
      {
        pw.print("<" + DataRows.DATA_VALUE_TAG + ">");
        // A null value is written as an empty value element.
        if (row[j] != null) {
          if (row[j] instanceof String) {
            pw.printPCData((String)row[j]);
          }
          else {
            // Any value that is not a String is cast to Timestamp; another type here throws
            // ClassCastException.
            pw.printPCData(BaseTrackUtilities.convertTSToString((Timestamp) row[j]));
          }
        }
        pw.print("</" + DataRows.DATA_VALUE_TAG + ">");
      }
      pw.print("</" + DataRows.ROW_VALUE_TAG + ">");
      pw.println();
    }
    return num;
  }
  
  /**
   * Compose the SQL statement for retrieving the data of this table.
   * 
   * PRELIMINARY: getTable() should return a non-null table object
   * 
   * @param iConditions: the conditions on the parent fields (ids and potential context data)
   *   Each item is a string array (column name, value)
   *   
   * @throws IllegalStateException; if a condition column does not exist in the table
   * 
   * @return the SQL statement.
   */
  String composeQuery(ArrayList iConditions)
  {    
    // Build the SELECT for the main query
    // ------------------------------------
    Column col = null;
    StringBuffer sqlSB = new StringBuffer("SELECT ");
    for (int j = 0, numberOfReturnColumns = getRowSize(); j < numberOfReturnColumns; j++)
    {
      col = (Column)m_columns.get(j);
      switch (col.getType())
      {
      // Type 5 columns are selected as RAWTOHEX so that the row holds a hex string, matching the
      // HEXTORAW used in conditions and inserts.
      case 5 :
        sqlSB.append("RAWTOHEX(\"" + col.getName() + "\")");
        break;
      default:
        sqlSB.append("\"" + col.getName() + "\"");
      }
      sqlSB.append(", ");
    }
    // The loop appends ", " after every column, so the last two characters are trimmed; with no
    // columns this leaves "SELECT" cut to "SELE", so callers need at least one column.
    sqlSB.setLength(sqlSB.length() - 2); 
    
    // Add the from part
    // ------------------
    sqlSB.append(" FROM \"" + m_table.getName() + "\"");
    
    // Add the where part
    // -------------------
    if (iConditions != null && !iConditions.isEmpty())
    {
      sqlSB.append(" WHERE ");
      String[] curCond = null;
      for (int j = 0, num = iConditions.size(); j < num; j++)
      {
        curCond = (String[])iConditions.get(j);
        // The snapshot id condition is always sent as a hex string and converted with HEXTORAW,
        // without a lookup in the table's columns.
        if(GenSnapshotSql.INTEGRATOR_TABLE_SNAPSHOT_ID_COLUMN.equals(curCond[0])) 
          // This is a condition on the ECM_SNAPSHOT_ID, which is ID from the snapshot table (Snapshot object)
          // -> send this value using a parameter and make it a hex string
          sqlSB.append("\"" + curCond[0] + "\" = HEXTORAW(?) ");
        else
        {
          // Other condition columns are looked up among all columns, hidden ancestor keys
          // included, so conditions on parent keys are accepted.
          col = m_table.getColumnFromAllColumns(curCond[0]);
          if(col == null)
            throw new IllegalStateException("Could not retrieve data: found a condition on column \"" + curCond[0] + "\" but the column does not exist in table / view \"" + m_table.getName() + "\".");
          switch (col.getType())
          {
            // Type 5 values are exchanged as hex strings: read with RAWTOHEX and written or
            // compared with HEXTORAW, so the bound value must be hex text.
            case 5 :
              sqlSB.append("\"" + curCond[0] + "\"" + " = HEXTORAW(?) ");
              break;
            default :
              sqlSB.append("\"" + curCond[0] + "\"" + " = ? ");
           }
        }
        sqlSB.append("AND ");
      }
      // Every condition ends with "AND ", so four characters are trimmed to drop the last one; the
      // space before it stays.
      sqlSB.setLength(sqlSB.length() - 4);
    }
    
    return sqlSB.toString();
  }
  
  /**
   * Binds the condition values as parameters and defines the return type of each column.
   * 
   * PRELIMINARY: getTable() should return a non-null table object
   * 
   * @param iConditions: the conditions, bound in their order
   * @param iStmt: the statement to bind the parameters to
   * @throws java.sql.SQLException
   */
  void bindParamsAndReturnColumnTypes(ArrayList iConditions, OraclePreparedStatement iStmt) throws SQLException
  {    
    // Bind the conditions to the query (The order of conditions MUST be the same as the one in the query!!)
    // ------------------------------------------------------------------------------------------------------
    if (iConditions != null)
    {
      int numberOfConditions = iConditions.size();
      for (int i = 0; i < numberOfConditions; i++)
        iStmt.setString(i + 1, ((String[])iConditions.get(i))[1]);
    }

    // Define the column types
    // ------------------------
    ArrayList returnColumns = getColumns();
    int numberOfReturnColumns = returnColumns != null ? returnColumns.size() : 0;

    int size = -1;
    Column col = null;
    for (int j = 0; j < numberOfReturnColumns; j ++)
    {
      col = (Column)returnColumns.get(j);
      // The size is reset for each column so that a length from an earlier column is never used
      // for this one.
      size = -1;
      switch (col.getType()) {
      case 5 :
      case 1 :
        try
        {
          size = col.getLength();
        }
        catch(InvalidStateException isE)
        {
          throw new IllegalStateException("Could not retrieve data due to invalid type format for column \"" +
              col.getName() + "\" of table \"" + m_table.getName() + "\": " + isE.getMessage());
        }
        // A length of -1 means no known length, so the column is defined without a size.
        if (size != -1)
          iStmt.defineColumnType(j + 1, Types.VARCHAR, size);
        else
          iStmt.defineColumnType(j + 1, Types.VARCHAR);
        break;
      // Type 3 values are fetched as VARCHAR, so they reach the row as strings.
      case 3:
        iStmt.defineColumnType(j + 1, Types.VARCHAR);
        break;
      case 4:
        iStmt.defineColumnType(j + 1, Types.TIMESTAMP);
        break;
      }
    }
  }

  /*
   * Reads rows from the result set and adds them to the data of this object.
   * 
   * @param rs: The result set
   * @param iNumberOfRowsToReadTotal: the maximum number of rows to read from the result set; if not positive, read all rows;
   *    if set to -2, then adds rows until the total size of the values reaches MAX_SIZE_TO_READ
   * 
   * @return the number of rows read if there may be more rows to read; -1 if the result set is exhausted
   * 
   * @throws SQLException
   */
  int addDataRows(OracleResultSet rs,  int iNumberOfRowsToReadTotal) throws SQLException
  {
    // Get number of columns in the row set
    // -------------------------------------
    ArrayList columns = getColumns();
    int numberOfReturnColumns = columns != null ? columns.size() : 0;
    

    // Get the rows now
    // ------------------
    Object[] row = null;
    boolean rsNotExhausted = true;
    int numberOfReadRows = 0,
        readSize = 0;
    // The assignment records whether next() returned false, which tells the caller whether the
    // result set was exhausted or the loop stopped on a limit.
    while (rsNotExhausted = rs.next())
    {
      row = new Object[numberOfReturnColumns];
      for (int i = 0; i < numberOfReturnColumns; i++)
      {
        // Type 4 columns are read as timestamps and every other type as a string; exportTo relies
        // on this to treat non-strings as Timestamp.
        if(((Column)columns.get(i)).getType() == 4)
        {
          // Retrieve the timestamp and add the object to the data row
          // -----------------------------------------------------------
          row[i] = rs.getTimestamp(i + 1);
          // Size is counted only in mode -2; a timestamp counts as 32 and a string as its
          // character count, e.g. 10,000 rows of 50 characters reach 500000.
          if(iNumberOfRowsToReadTotal == -2 && row[i] != null)
            // A timestamp is counted as 32
            readSize += 32;
        }
        else
        {
          // Read the string (RAW / STRING) from the rs and add to the data row
          // -------------------------------------------------------------------
          row[i] = rs.getString(i + 1);
          if(iNumberOfRowsToReadTotal == -2 && row[i] != null)
            readSize += ((String)row[i]).length();
        }
      }
      addDataRow(row);
      numberOfReadRows++;
      // The limit is checked after a row is added, so a batch may go past MAX_SIZE_TO_READ by up
      // to one row's size.
      if((iNumberOfRowsToReadTotal > 0 && numberOfReadRows >= iNumberOfRowsToReadTotal) || 
          (iNumberOfRowsToReadTotal == -2 && readSize >= MAX_SIZE_TO_READ))
        break;
    }
    // A break leaves rsNotExhausted true and returns the count read; running out of rows returns
    // -1, even when the last batch held rows.
    return rsNotExhausted ? numberOfReadRows : -1;
  }
  
  /**
   * Clears the data
   */
  public void removeData()
  {
    // A new list is created, so a list returned earlier by getDataRows keeps the old rows.
    m_data = new ArrayList();
  }
  
  /**
   * Composes the SQL query to insert a row for this object.
   * @return the query string
   */
  String composeInsertQuery()
  {
    // Start
    Column col = null;
    StringBuffer sb = new StringBuffer("INSERT INTO \"" + m_table.getName() + "\" (" + 
        "\"" + GenSnapshotSql.INTEGRATOR_TABLE_SNAPSHOT_ID_COLUMN + "\"");
    int numberOfColumns = getRowSize();
    // The first placeholder is for ECM_SNAPSHOT_ID, so bind parameter 1 is the snapshot id and the
    // row values start at position 2.
    StringBuffer sbTmp = new StringBuffer(" VALUES (HEXTORAW(?)");
    for (int i = 0 ; i < numberOfColumns; i++)
    {
      sb.append(", ");
      sbTmp.append(", ");
      col = (Column)m_columns.get(i);
      sb.append("\"" + col.getName() + "\"");
      switch (col.getType())
      {
      // Type 5 values are bound as hex strings and converted in the database.
      case 5 :
        sbTmp.append("HEXTORAW(?)");
        break;
      default :
        sbTmp.append("?");
      }
    }
    sb.append(")");
    sbTmp.append(")");
    sb.append(sbTmp.toString());
    return sb.toString();
  }

}
