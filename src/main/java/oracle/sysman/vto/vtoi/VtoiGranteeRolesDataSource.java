package oracle.sysman.vto.vtoi;

import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.lwAWT.LWList;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroup;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMember;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;

/**
 * VToi implementation for the data source of the Grantee Roles Page.
 *
 */
class VtoiGranteeRolesDataSource extends VtxGridAndColHeadDataSource
{
  /** reference to the message bundle object */
  private static MessageBundle msgBundle = new MessageBundle( "Vtoi" );

  /** column labels array */
  private String[] columnNames;

  /** collection of ConsumerGroupMember objects populating the data source */
  private Vector roleList = null;

  /** the resource SQL list */
  private VtoiResourceSQLList sqlList = new VtoiResourceSQLList();

  // constructor
  VtoiGranteeRolesDataSource( NullOneDDataSource headerDataSource )
  {
    super( headerDataSource );
  }

  /**
   * populate header array.
   */
  protected void createHeaderArray()
  {
    columnNames = new String[1];
    columnNames[0] = msgBundle.getMessage( "4061", false );
  }

  /**
   * search a list of roles for one matching the given string.
   *
   * @param list the LWList of roles.
   * @param rname the role name to look for.
   *
   * @return the index of the role in the list, or -1 if the role is not found.
   */
  protected int findRole( LWList list, String rname )
  {
    // Matches ignore case, and the first match is returned.
    int count = list.getItemCount();
    for ( int i = 0; i < count; i++ )
      if ( list.getItem(i).equalsIgnoreCase(rname) )
        return i;
    // not found
    return -1;
  }

  /**
   * populate the data source from the member list given it's consumer group.
   *
   * @param consumerGroup the consumer group whose members are listed.
   * @param roleList list of possible roles.
   */
  void populate( VboiResourceConsumerGroup consumerGroup, LWList roleList )
  {
    // remove the rows from the datasource
    removeRows( 0, getRowCount() );
    // The field is replaced before the fetch; the roleList parameter hides this field, so "this."
    // is what tells the two apart.
    this.roleList = new Vector();

    try
    {
      VboiResourceConsumerGroupMember[] members = consumerGroup.getMembers();

      for ( int i = 0; i < members.length; i++ )
      {
        // find a role member in our possible roles list
        int index = findRole( roleList, members[i].userId );
        // Members not in the list of possible roles are skipped. Matches are removed from that
        // list so the same role cannot be offered again.
        if ( index != -1 )
        {
          // remove the member from the possible role list.
          roleList.delItem( index );

          // add a member to the data
          this.roleList.addElement(new VboiResourceConsumerGroupMember( members[i].userId,
                                                               members[i].isInitialGroupOfUser,
                                                               members[i].adminOption) );
        } // end if
      } // end for
    }
    catch ( VboInsufficientInitException e )
    {
      e.printStackTrace();
    }

    // add rows to the datasource
    addRows( 0, this.roleList.size() );
  }

  /**
   * add a consumer group member to the datasource.
   *
   * @param member the consumer group member to add.
   */
  void addRow( VboiResourceConsumerGroupMember member )
  {
    int size = roleList.size();
    roleList.addElement( member );
    addRows( size, 1 );
  }

  /**
   * remove a row from the datasource.
   *
   * @param index index of the row to remove.
   */
  void removeRow( int index )
  {
    roleList.removeElementAt( index );
    removeRows( index, 1 );
  }

  /**
   * get a consumer group member for the row at the given index.
   *
   * @param index the index of the row.
   *
   * @return consumer group member at the given index.
   */
  public VboiResourceConsumerGroupMember getRoleAt( int index )
  {
    return (VboiResourceConsumerGroupMember)roleList.elementAt( index );
  }

  /**
   * get column count .
   *
   * @return number of columns in the table
   */
  public int getColumnCount()
  {
    // Only the name column is shown here, so the option edits in setData for columns 1 and 2 have
    // no visible column.
    return 1;
  }

  /**
   * get row count.
   *
   * @return number of rows in the table
   */
  public int getRowCount()
  {
    return( roleList==null? 0:roleList.size() );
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
    VboiResourceConsumerGroupMember r = (VboiResourceConsumerGroupMember)roleList.elementAt( row );
    switch ( col )
    {
      // the name
      case 0:  return r.userId;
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
    VboiResourceConsumerGroupMember r = (VboiResourceConsumerGroupMember)roleList.elementAt( row );
    switch ( col )
    {
      // Values in columns 1 and 2 must be Boolean or the cast fails.
      case 1:  r.adminOption = ((Boolean)value).booleanValue(); break;
      case 2:  r.isInitialGroupOfUser = ((Boolean)value).booleanValue(); break;
      default:   break;
    }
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
