/*
 * Grid data source listing database users with their initial resource consumer group, held as a
 * Vector of VtoiConsumerGroupMember. populate reloads that list from sys.dba_users and adds the
 * grid rows for it; addRow and removeRow change the Vector and the grid rows together, so row
 * indexes always match Vector positions. The same class also serves the two column headings
 * through the one-argument getData and setData pair.
 */
package oracle.sysman.vto.vtoi;

import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroup;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

class VtoiAvailableUsersDataSource extends VtxGridAndColHeadDataSource
{
  /**
   * Message bundle
   **/
  private static MessageBundle msgBundle = new MessageBundle("Vtoi");

  /**
   * Column headers.
   **/
  private String[]               columnNames = null;

  /**
   * Null until the first populate, which is why getRowCount checks for null.
   */
  private Vector                userList = null;
  private VtoiResourceSQLList   sqlList = new VtoiResourceSQLList();
  VtoiAvailableUsersDataSource(NullOneDDataSource rowHeadingDataSource)
  {
    super(rowHeadingDataSource);
  }

  protected void createHeaderArray()
  {
    // Headings 0 and 1 match data columns 0 (user name) and 1 (initial consumer group).
    columnNames = new String[2];
    columnNames[0] = msgBundle.getMessage("4057", false);
    columnNames[1] = msgBundle.getMessage("4059", false);
  }
  void populate(VboiResourceConsumerGroup consGroup)
  {
  int j;
  // Runs before the list is replaced, so getRowCount still reports the old number of rows being
  // removed.
  removeRows(0, getRowCount());
  userList=new Vector();
  VdbStringResultSet rs = null;

  try
  {
    // Rows come back ordered by user name, the first column of the select list.
    rs = new VdbStringResultSet(consGroup.executeQuery("SELECT username, initial_rsrc_consumer_group FROM sys.dba_users ORDER BY 1"));
    int rows = rs.getNumRows();

    for(j = 0; j < rows; j++)
    {
          String user = rs.getItem(j, 0);              //username
          String currInitCons = rs.getItem(j, 1);      //initial_rsrc_consumer_group
          userList.addElement(new VtoiConsumerGroupMember(user, currInitCons));
    }
  }
  catch(VdbLostConnectionException e)
  {
    VxxtTRACE.out("Exception: VtoiGroupSubplanDataSource.populate: " + e.reason);
    e.printStackTrace();
  }
  catch(VdbSQLException e)
  {
    VxxtTRACE.out("Exception: VtoiGroupSubplanDataSource.populate: " + e.reason);
    e.printStackTrace();
  }
    // Also reached after a lost connection or SQL error, so rows are added for whatever users were
    // read before the failure.
    addRows(0, userList.size());
   }
    void addRow(VtoiConsumerGroupMember newUser)
    {
        // The size taken before the append is the new row's index, e.g. five users put the new one
        // at row 5.
        int rows = userList.size();

        // Add the new user to the vector of all users. 
        userList.addElement(newUser);

        // Add the table row for it
        addRows(rows, 1);
    }

    void removeRow(int index)
    {
        // Removing from the Vector shifts later users down by one, in step with the grid's own row
        // removal.
        userList.removeElementAt(index);
        removeRows(index, 1);
    }

    /**
     * Linear search by exact, case-sensitive user name; returns the first match's index, or -1
     * when none matches.
     */
    int findUser(String user)
    {
        int rows = userList.size();

        for(int j=0; j<rows; j++)
        {
           if(((VtoiConsumerGroupMember)userList.elementAt(j)).user.equals(user))
              return j;
        }

        return -1;
    }

    public VtoiConsumerGroupMember getUserAt(int index)
    {
        return (VtoiConsumerGroupMember)userList.elementAt(index);
    }

    public int getColumnCount()
    {
        return 2;
    }

    public int getRowCount()
    {
        if(userList == null) return 0;
        return userList.size();
    }

    /**
     * Takes the column before the row; any column other than 0 or 1 yields null.
     */
    public Object getData(int col, int row)
    {
     VtoiConsumerGroupMember consGroupMember = (VtoiConsumerGroupMember)userList.elementAt(row);
     switch (col)
     {
       case 0:
             return consGroupMember.user;
       case 1:
             return consGroupMember.currentInitialConsumerGroup;
     }
      return null;
    }

    /**
     * Grid edits are ignored; the list changes only through populate, addRow and removeRow.
     */
    public void setData(int row, int col, Object value)
    {
    }

    /**
     * @return The count of headings.
     **/
    public int getItemCount()
    { return 2;
    }

    /**
     * @param index The heading index
     * @return The text of the heading at the given index.
     **/
    public Object getData(int index)
    { return columnNames[index];
    }

    /**
     * NOP.
     * @param index The heading index
     * @param item The label of the heading.
     **/
    public void setData(int index, Object item)
    {
    }
}
