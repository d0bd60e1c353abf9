package oracle.sysman.vto.vtoi;

import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;

/**
 * VToi implementation for the main data source of the Directives Page.
 *
 */
class VtoiDirectivesDataSource extends VtxGridAndColHeadDataSource
{
  /** reference to the message bundle object */
  private static MessageBundle msgBundle = new MessageBundle( "Vtoi" );

  /** column labels array */
  private String[] columnNames;

  /** collection of directive objects which populate the data source */
  private Vector directives = null;

  // constructor
  VtoiDirectivesDataSource( NullOneDDataSource headerDataSource )
  {
    super( headerDataSource );
  }

  /**
   * populate header array.
   */
  protected void createHeaderArray()
  {
    // Column 0 is the group or subplan name; columns 1 to 8 hold cpu levels p1 to p8. Their labels
    // start empty and setColumnLabels fills them in.
    columnNames = new String[9];
    columnNames[0] = msgBundle.getMessage( "4050", false );
    columnNames[1] = "";
    columnNames[2] = "";
    columnNames[3] = "";
    columnNames[4] = "";
    columnNames[5] = "";
    columnNames[6] = "";
    columnNames[7] = "";
    columnNames[8] = "";
  }

  /**
   * set the column label at the specified index.
   *
   * @param index index of the column
   */
  private void setColumnLabelAt( int index )
  {
    // Adds column index across every row. For example, rows with 60 and 30 in column 1 give a
    // label of "<text> 1 - 90%". The total is not capped at 100.
    int sum = 0;
    int num = directives.size();

    // add up all the numbers for the column
    for ( int i = 0; i < num; i++ )
      sum += getCpuAt( index, i );

    // set the column label to (plan N - NN%)
    String text = msgBundle.getMessage( "4051", false );
    columnNames[index] = text +" "+ index +" - "+ sum +"%";
    // update the view
    invalidateItem( index );
  }

  /**
   * updated the totals on the column labels.
   */
  void setColumnLabels()
  {
    // Starts at 1 so the name column keeps its fixed label.
    for ( int i = 1; i < columnNames.length; i ++ )
      setColumnLabelAt( i );
  }

  /**
   * populate the data source with a Vector of directive objects form the resource plan object.
   *
   * @param plan the resource plan object.
   */
  void populate( VboiResourcePlan plan )
  {
    // remove the rows from the datasource
    removeRows( 0, getRowCount() );
    // A fresh Vector is made before the fetch, so if the fetch fails the table is simply empty and
    // later calls never see null.
    directives = new Vector();

    try
    {
      VboiResourcePlanDirective[] planDirectives = plan.getDirectives();

      for ( int i = 0; i < planDirectives.length; i++ )
      {
        directives.addElement( planDirectives[i] );
      }
    }
    catch ( VboInsufficientInitException e )
    {
      e.printStackTrace();
    }

    // add rows to the datasource
    addRows( 0, directives.size() );
    // Labels are worked out again after loading so the totals match the new rows.
    setColumnLabels();
  }

  /**
   * add a row to the datasource.
   *
   * @param directive VboiResourcePlanDirective object that is the data for the row.
   */
  void addRow( VboiResourcePlanDirective directive )
  {
    // The old size is the index of the new row, taken before adding so the view is told the right
    // position.
    int size = directives.size();
    directives.addElement( directive );
    addRows( size, 1 );
  }

  /**
   * remove a row from the datasource.
   *
   * @param index the row index.
   */
  void removeRow( int index )
  {
    // The element is removed before the view is told, keeping the row count in step with the view.
    directives.removeElementAt( index );
    removeRows( index, 1 );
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
    // Reports zero before the first populate, while directives is still null.
    return( directives==null? 0:directives.size() );
  }

  /**
   * get the value of the cpu for the specified column.
   *
   * @return the cpu shares for the given column.
   */
  private int getCpuAt( int col, int row )
  {
    VboiResourcePlanDirective d = (VboiResourcePlanDirective)directives.elementAt( row );
    switch ( col )
    {
      case 1:  return d.cpu_p1;
      case 2:  return d.cpu_p2;
      case 3:  return d.cpu_p3;
      case 4:  return d.cpu_p4;
      case 5:  return d.cpu_p5;
      case 6:  return d.cpu_p6;
      case 7:  return d.cpu_p7;
      case 8:  return d.cpu_p8;
      // Column 0 and any unknown column add nothing to a total.
      default:  return 0;
    }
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
      // the cpu columns
      case 1:  return "" + d.cpu_p1;
      case 2:  return "" + d.cpu_p2;
      case 3:  return "" + d.cpu_p3;
      case 4:  return "" + d.cpu_p4;
      case 5:  return "" + d.cpu_p5;
      case 6:  return "" + d.cpu_p6;
      case 7:  return "" + d.cpu_p7;
      case 8:  return "" + d.cpu_p8;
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
    // get the new cpu number for that column.
    String str = (String)value;
    // Text that is not a number becomes 0, and so does any value outside 0..100; for example "150"
    // is stored as 0.
    int cpu = 0;
    try
    {
      cpu = Integer.parseInt( str );
    }
    catch ( NumberFormatException exception )
    {
      cpu = 0;
    } // end try

    // check the range
    if ( cpu < 0 || cpu > 100 )
      cpu = 0;

    // set the data
    VboiResourcePlanDirective d = (VboiResourcePlanDirective)directives.elementAt( row );
    switch ( col )
    {
      case 1:  d.cpu_p1 = cpu; break;
      case 2:  d.cpu_p2 = cpu; break;
      case 3:  d.cpu_p3 = cpu; break;
      case 4:  d.cpu_p4 = cpu; break;
      case 5:  d.cpu_p5 = cpu; break;
      case 6:  d.cpu_p6 = cpu; break;
      case 7:  d.cpu_p7 = cpu; break;
      case 8:  d.cpu_p8 = cpu; break;
      // Column 0 and other columns are not changed here, but setColumnLabelAt below still runs for
      // them; for column 0 that replaces the name header with a total.
      default:   break;
    }

    // update the column totals
    setColumnLabelAt( col );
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
