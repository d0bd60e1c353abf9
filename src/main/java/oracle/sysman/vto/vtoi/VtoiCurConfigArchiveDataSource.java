package oracle.sysman.vto.vtoi;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.VboiLogArchiveDestStruct;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;

/**
 * VToi implementation for the archival page for current configuration
 *
 */
class VtoiCurConfigArchiveDataSource extends VtxGridAndColHeadDataSource
{
  /** reference to the message bundle object */
  private static MessageBundle m_msgBundle = new MessageBundle( "Vtoi" );

  /** reference to the current configuration object */
  private VboiInitParamCurConfig m_obj = null;

  /** column labels array */
  private String []names;

  /** Data access index for names description */
  public static final int VALUE = 0;

  /** number of columns in the table */
  private int numColumns = 2;

  /** archive log destinations fetched from the database are stored in this array */
  private VboiLogArchiveDestStruct[] archiveLogDestInfo = null;

  /** boolean indicating if the database is greater than or equal to 8i */
  private boolean  m_boracle8iOrMore = false;

  /** number of rows in the table */
  private int m_numRows = 0;

  /** the archival log page to which this data source also contributes */
  private VtoiInitParamCurConfigArchivePage m_page = null;

  /** Data access index for names Status */
  private static final int STATUS = 1;

  /**
   * constructor to instantiate the object.
   *
   * @param parent reference to the VtoiInitParamCurConfigArchivePage object
   * @param  obj  reference to the current configuration object
   */
  public VtoiCurConfigArchiveDataSource( VtoiInitParamCurConfigArchivePage parent,
                                         VboiInitParamCurConfig obj )
  {
    // No header data source is passed; column labels come from this class's own getItemCount and
    // getData(int).
    super( null );
    // keep the current configuration object
    m_obj = obj;
    // set the parent page.
    m_page = parent;
  }

  /**
   * populate header array.
   */
  protected void createHeaderArray()
  {
    // Two labels to match numColumns; index 0 is the VALUE column and index 1 the STATUS column.
    names = new String[2];
    names[0] = m_msgBundle.getMessage( "3042", false );
    names[1] = m_msgBundle.getMessage( "3227" ,false );
  }

  /**
   * get column count .
   *
   * @return number of columns in the table
   */
  public int getColumnCount()
  {
    return numColumns;
  }

  /**
   * get row count.
   *
   * @return number of rows in the table
   */
  public int getRowCount()
  {
    // Guards against a null array before populate has run or after a failed populate, so the table
    // shows no rows instead of reading stale m_numRows.
    if ( archiveLogDestInfo == null )
      return 0;
    // return number of rows
    return m_numRows;
  }

  /**
   * get data at the correct index
   *
   * @param col column index
   * @param row row index
   *
   * @return the appropriate value
   */
  public Object getData( int col, int row )
  {
    // Any column other than VALUE or STATUS returns null; row must be below m_numRows or the array
    // index will fail.
    String value = null;
    if ( col == VALUE )
      value = archiveLogDestInfo[row].destination;
    else if ( col == STATUS )
      value = archiveLogDestInfo[row].status;
    return value;
  }

  /**
   * set the data value at the current location.
   *
   * @param col column index
   * @param row row index
   * @param value the object value to be set.
   */
  public void setData(int col,int row,Object value)
  {
    // Only the destination column can be edited; edits to the status column are ignored.
    switch ( col )
    {
      case VALUE :
      {
        // No change
        if ( archiveLogDestInfo[row].destination.equalsIgnoreCase( (String)value ) )
          return;
        // The configuration object is updated first; the cached row and the page's modified flag
        // change only if that call does not throw.
        try
        {
          String newVal = (String)value;
          m_obj.setArchiveLogDestParameter( newVal, row );
          archiveLogDestInfo[row].destination = newVal;
          m_page.setModified();
        }
        catch ( VboInsufficientInitException e )
        {
          // On failure the edit is dropped without notice and the cell keeps its old destination.
          e.printStackTrace();
        }
        break;
      }
      default:
      {
        break;
      }
    }
  }

  /**
   * get colLabel count
   *
   * @return number of column labels
   */
  public int getItemCount()
  {
    return numColumns;
  }

  /**
   * get data object for the column label at the specified index
   *
   * @param index the column label index
   *
   * @return the data
   */
  public Object getData( int index )
  {
    return names[index];
  }

  /**
   * set data
   *
   * @param index column index
   * @param value the data object
   */
  public void setData( int index,Object value )
  {}

  /**
   * populate the data source.
   *
   * @return true on success and false otherwise.
   */
  public boolean populate( VboiInitParamCurConfig obj )
  {
    // remove the rows from the datasource
    removeRows( 0, getRowCount() );
    // initialized status is unknown
    this.archiveLogDestInfo = null;

    // If fetching fails the array stays null, so getRowCount reports zero and the table is left
    // empty.
    try
    {
      // The array may hold more entries than are shown; m_numRows sets how many rows are
      // displayed.
      this.archiveLogDestInfo = obj.getArchiveLogDestParams();
      // get the number of  elements to be displayed
      m_numRows = obj.getNumArchiveElements();
    }
    catch ( VboInitFailureException e )
    {
      return false;
    }

    // add rows to the datasource
    addRows( 0, getRowCount() );
    return true;
  }
}
