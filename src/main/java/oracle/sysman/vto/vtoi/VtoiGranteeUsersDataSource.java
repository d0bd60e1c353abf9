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
 * VToi implementation for the data source of the Grantee Users Page.
 *
 */
class VtoiGranteeUsersDataSource extends VtxGridAndColHeadDataSource
{
  /** reference to the message bundle object */
  private static MessageBundle msgBundle = new MessageBundle( "Vtoi" );

  /** column labels array */
  private String[] columnNames;

  /** collection of ConsumerGroupMember objects populating the data source */
  private Vector userList = null;

  /** the resource SQL list */
  private VtoiResourceSQLList sqlList = new VtoiResourceSQLList();

  // constructor
  VtoiGranteeUsersDataSource( NullOneDDataSource headerDataSource )
  {
    super( headerDataSource );
  }

  /**
   * populate header array.
   */
  protected void createHeaderArray()
  {
    columnNames = new String[3];
    columnNames[0] = msgBundle.getMessage( "4057", false );
    columnNames[1] = msgBundle.getMessage( "4066", false );
    columnNames[2] = msgBundle.getMessage( "4058", false );
  }

  /**
   * search a list of users for one matching the given string.
   *
   * @param list the LWList of users.
   * @param uname the user name to look for.
   *
   * @return the index of the user in the list, or -1 if the user is not found.
   */
  protected int findUser( LWList list, String uname )
  {
    // Matches ignore case, and the first match is returned.
    int count = list.getItemCount();
    for ( int i = 0; i < count; i++ )
      if ( list.getItem(i).equalsIgnoreCase(uname) )
        return i;
    // not found
    return -1;
  }

  /**
   * populate the data source from the member list given it's consumer group.
   *
   * @param consumerGroup the consumer group whose members are listed.
   * @param userList list of possible users.
   */
  void populate( VboiResourceConsumerGroup consumerGroup, LWList userList )
  {
    // remove the rows from the datasource
    removeRows( 0, getRowCount() );
    // The userList parameter hides this field; "this." refers to the table's rows, not the list of
    // possible users.
    this.userList = new Vector();

    try
    {
      VboiResourceConsumerGroupMember[] members = consumerGroup.getMembers();

      for ( int i = 0; i < members.length; i++ )
      {
        // find a user member in our possible users list
        int index = findUser( userList, members[i].userId );
        // Members not in the list of possible users are skipped. Matches are removed from that
        // list so a user cannot be granted twice.
        if ( index != -1 )
        {
          // remove the member from the possible user list.
          userList.delItem( index );

          // add a member to the data
          this.userList.addElement( new VboiResourceConsumerGroupMember( members[i].userId,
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
    addRows( 0, this.userList.size() );
  }

  /**
   * add a consumer group member to the datasource.
   *
   * @param member the consumer group member to add.
   */
  void addRow( VboiResourceConsumerGroupMember member )
  {
    // The old size is taken before adding so it is the index the view is told about.
    int size = userList.size();
    userList.addElement( member );
    addRows( size, 1 );
  }

  /**
   * remove a row from the datasource.
   *
   * @param index index of the row to remove.
   */
  void removeRow( int index )
  {
    userList.removeElementAt( index );
    removeRows( index, 1 );
  }

  /**
   * get a consumer group member for the row at the given index.
   *
   * @param index the index of the row.
   *
   * @return consumer group member at the given index.
   */
  public VboiResourceConsumerGroupMember getUserAt( int index )
  {
    return (VboiResourceConsumerGroupMember)userList.elementAt( index );
  }

  /**
   * get column count .
   *
   * @return number of columns in the table
   */
  public int getColumnCount()
  {
    // Fixed at 3 to match the three labels built in createHeaderArray.
    return 3;
  }

  /**
   * get row count.
   *
   * @return number of rows in the table
   */
  public int getRowCount()
  {
    return( userList==null? 0:userList.size() );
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
    VboiResourceConsumerGroupMember m = (VboiResourceConsumerGroupMember)userList.elementAt( row );
    switch ( col )
    {
      // the name
      case 0:  return m.userId;
      // the option columns
      case 1:  return new Boolean( m.adminOption );
      case 2:  return new Boolean( m.isInitialGroupOfUser );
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
    VboiResourceConsumerGroupMember m = (VboiResourceConsumerGroupMember)userList.elementAt( row );
    switch ( col )
    {
      // Columns 1 and 2 expect Boolean values, matching what getData returns for them.
      case 1:  m.adminOption = ((Boolean)value).booleanValue(); break;
      case 2:  m.isInitialGroupOfUser = ((Boolean)value).booleanValue(); break;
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
