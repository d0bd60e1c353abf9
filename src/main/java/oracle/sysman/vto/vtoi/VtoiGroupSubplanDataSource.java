package oracle.sysman.vto.vtoi;

import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Grid model listing every consumer group and every plan, one row each, with a type marker in
 * column 0 and the name in column 1.
 */
class VtoiGroupSubplanDataSource extends VtxGridAndColHeadDataSource
{
  //--------------------------------------------------------
  // Instance Data Members
  //--------------------------------------------------------

  /**
   * A list of instances of type VtoiGroupOrSubplan
   */
  private Vector groupOrSubplanList = null;


  /**
   * VtoiResourceSQLList object which contains various Resource related SQL statements
   */
  private VtoiResourceSQLList sqlList = new VtoiResourceSQLList();


//--------------------------------------------------------
// Constructors
//--------------------------------------------------------

  VtoiGroupSubplanDataSource(NullOneDDataSource headings)
  {
    // The superclass constructor may call createHeaderArray, so this class keeps no header state
    // to initialise.
    super(headings);
  }

  /**
   * No column headers are built here; getData(int) answers every header request with an empty
   * string.
   */
  protected void createHeaderArray()
  {
  }

  /**
   * Populate the table with rows for each group and sub-plan.
   */
  void populate(VboiResourcePlan resource_plan)
  {
    // Remove any existing rows
    removeRows(0, getRowCount());

    // A fresh list replaces the old one only after the old rows are removed, so the removal counts
    // the previous size.
    groupOrSubplanList = new Vector();

    // Populate consumer group objects
    try
    {
      // Query the database for a list of all consumer group names
      VdbStringResultSet rs =
        new VdbStringResultSet(
          resource_plan.executeQuery(
            "SELECT UNIQUE consumer_group FROM sys.dba_rsrc_consumer_groups ORDER BY 1")
          );
      // Groups are loaded first, so all group rows sit above all plan rows, each set in the
      // ordering its query returns.
      int numrows = rs.getNumRows();

      for (int i = 0; i < numrows; i++)
      {
        String name = rs.getItem(i, 0);
        // The true flag marks the entry as a consumer group, which getData shows as "GR".
        groupOrSubplanList.addElement(new VtoiGroupOrSubplan(name, true));
      }

      // Query the database for a list of all plan names
      rs =
        new VdbStringResultSet(
          resource_plan.executeQuery(
            "SELECT UNIQUE plan FROM sys.dba_rsrc_plans ORDER BY 1")
          );
      numrows = rs.getNumRows();

      for (int i = 0; i < numrows; i++)
      {
        String name = rs.getItem(i, 0);
        // The false flag marks the entry as a plan, which getData shows as "SP".
        groupOrSubplanList.addElement(new VtoiGroupOrSubplan(name, false));
      }
    }
    catch (VdbLostConnectionException e)
    {
      // On a lost connection the error is only traced; rows loaded before the failure are kept and
      // still shown.
      VxxtTRACE.out("Exception: VtoiGroupSubplanDataSource.populate: " + e.reason);
      e.printStackTrace();
    }
    catch (VdbSQLException e)
    {
      VxxtTRACE.out("Exception: VtoiGroupSubplanDataSource.populate: " + e.reason);
      e.printStackTrace();
    }

    // Runs even after a failed query, so the table shows whatever part of the list was built,
    // possibly nothing.
    addRows(0, groupOrSubplanList.size());
  }


  /**
   * Add a row to any vector or other datastructure associated with the table. Add a row to the
   * visual representation.  The number of rows added must be one, and will be appended to the end.
   */
  void addRow(VtoiGroupOrSubplan groupOrSubplan)
  {
    // The new row's index is the size before appending, so it is the last row.
    int rowNum = groupOrSubplanList.size();
    groupOrSubplanList.addElement(groupOrSubplan);
    addRows(rowNum, 1);
  }


  /**
   * Remove a row from any vector or other datastructure associated with the table. Remove a row
   * from the visual representation.  The number of rows removed must be one.
   */
  void removeRow(int rowNum)
  {
    // Removes from the list before notifying the view, so the view sees the new row count when it
    // refreshes.
    groupOrSubplanList.removeElementAt(rowNum);
    removeRows(rowNum, 1);
  }


  /**
   * Get column count
   */
  public int getColumnCount()
  {
    return 2;
  }


  /**
   * Get row count
   */
  public int getRowCount()
  {
    // Before the first populate the list is null and the table reports no rows.
    return (this.groupOrSubplanList == null ? 0 : this.groupOrSubplanList.size());
  }


  /**
   * Retrieve data from model
   */
  public Object getData(int c, int r)
  {
    // Assumes populate has run; with a null list this throws instead of returning null.
    VtoiGroupOrSubplan groupOrSubplan = (VtoiGroupOrSubplan) this.groupOrSubplanList.elementAt(r);

    switch (c)
    {
    case 0:
      // Column 0 shows "GR" for a consumer group and "SP" for a sub-plan.
      return (groupOrSubplan.isGroup() ? "GR" : "SP");
    case 1:
      return groupOrSubplan.getName();
    default:
      return null;
    }
  }


  /**
   * Do nothing
   */
  public void setData(int c, int r, Object data) {}


  /**
   * Get a VtoiGroupOrSubplan object at a given row index
   */
  public VtoiGroupOrSubplan getGroupOrSubplanAt(int rowIndex) {
    return ((VtoiGroupOrSubplan) this.groupOrSubplanList.elementAt(rowIndex));
  }


  /**
   * Get item count - 2 only, the 1st for "GR"/"SP" item, and the 2nd for
   * group or sub-plan name.
   */
  public int getItemCount()
  {
    return 2;
  }


  /**
   * Getting data - always an empty string
   */
  public Object getData(int col) {return "";}


  /**
   * Setting data - do nothing
   */
  public void setData(int col, Object value) {}

}
