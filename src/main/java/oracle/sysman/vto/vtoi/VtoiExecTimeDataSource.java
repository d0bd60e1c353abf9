package oracle.sysman.vto.vtoi;

import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;

/**
 * VToi implementation for the data source of the Exec Time page.
 *
 */
class VtoiExecTimeDataSource extends VtxGridAndColHeadDataSource
{
  /** reference to the message bundle object */
  private static MessageBundle msgBundle = new MessageBundle( "Vtoi" );

  /**
   * Shown when the time is UNLIMITED_VALUE and also read back from edited cells, so one localized
   * string covers both directions.
   */
  private static final String UNLIMITED_STR = msgBundle.getMessage("6706", false);

  /** the unlimited time value */
  private static final int UNLIMITED_VALUE = -1;

  /** column labels array */
  private String[] columnNames;

  /** collection of directive objects which populate the data source */
  private Vector directives = null;

  // constructor
  VtoiExecTimeDataSource( NullOneDDataSource headerDataSource )
  {
    super( headerDataSource );
  }

  /**
   * populate header array.
   */
  protected void createHeaderArray()
  {
    columnNames = new String[2];
    columnNames[0] = msgBundle.getMessage( "4052", false );
    columnNames[1] = msgBundle.getMessage( "4115", false );
  }

  /**
   * populate the data source with a Vector of directive objects from the resource plan object
   * omitting the Subplans and all but the Max Execution time values.
   *
   * @param plan the resource plan object.
   */
  void populate( VboiResourcePlan plan )
  {
    // remove the rows from the datasource
    removeRows( 0, getRowCount() );
    directives = new Vector();

    try
    {
      VboiResourcePlanDirective[] planDirectives = plan.getDirectives();

      for ( int i = 0; i < planDirectives.length; i++ )
      {
        // Subplans are left out, so row indexes here do not match indexes in the full directive
        // list.
        if (planDirectives[i].type.equals("CONSUMER_GROUP"))  // only show consumer groups
          directives.addElement( planDirectives[i] );
      }
    }
    catch ( VboInsufficientInitException e )
    {
      e.printStackTrace();
    }

    // add rows to the datasource
    addRows( 0, directives.size() );
  }

  /**
   * get column count .
   *
   * @return number of columns in the table
   */
  public int getColumnCount()
  {
    return columnNames.length;
  }

  /**
   * get row count.
   *
   * @return number of rows in the table
   */
  public int getRowCount()
  {
    return( directives==null? 0:directives.size() );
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
    VboiResourcePlanDirective d = (VboiResourcePlanDirective)directives.elementAt( row );
    switch ( col )
    {
      // the name
      case 0:  return d.groupOrSubplan;
      // the max exec time as a string
      case 1:  return d.maxExecTime==UNLIMITED_VALUE? UNLIMITED_STR : (""+d.maxExecTime);
      // other
      default:  return null;
    }
  }

  /**
   * set the data value at the current location.
   *
   * @param col column index
   * @param row row index
   * @param value the object value to be set.
   */
  public void setData( int col, int row, Object value )
  {
    // get the new time in the colum
    String str = (String)value;
    // Text matching the unlimited string, ignoring case and spaces around it, stores -1. Anything
    // that is not a number stores 0, and negative numbers become 0.
    int time = 0;
    if ( str.trim().equalsIgnoreCase(UNLIMITED_STR))
      time = UNLIMITED_VALUE;
    else
    {
      try
      {
        time = Integer.parseInt( str );
      }
      catch ( NumberFormatException exception ) {}
      if ( time < 0 )
        time = 0;
    } // end if

    // set the data
    VboiResourcePlanDirective d = (VboiResourcePlanDirective)directives.elementAt( row );
    // Only column 1 is editable; the name column is never changed.
    switch ( col )
    {
      case 1:  d.maxExecTime = time; break;
      default:   break;
    }
  }

  public VboiResourcePlanDirective getDirectiveAt( int index )
  {
    return (VboiResourcePlanDirective)directives.elementAt( index );
  }

  /**
   * get colLabel count
   *
   * @return number of column labels
   */
  public int getItemCount()
  {
    return columnNames.length;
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
    return columnNames[index];
  }

  /**
   * set data
   *
   * @param index column index
   * @param value the data object
   */
  public void setData( int index, Object value )
  {}


}
