/*
 * Shows the consumer-group directives of a resource plan as a four-column grid: group, switch
 * time, group to switch to, and an estimate flag. populate() must run before rows are read,
 * because it builds the directive list that the other row methods use. setData writes edits
 * straight into the listed directive objects, which getDirectiveAt also returns to callers. A
 * switch time of -1 appears as localized "unlimited" text, and typing that text back stores -1.
 */
package oracle.sysman.vto.vtoi;

import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;

class VtoiGroupSwitchingDataSource extends VtxGridAndColHeadDataSource
{
  //--------------------------------------------------------
  // Data Members
  //--------------------------------------------------------

  private static MessageBundle msgBundle     = new MessageBundle("Vtoi");

  /**
   * Localized text that appears in column 1 in place of UNLIMITED_VALUE, and that setData accepts
   * as input meaning the same value.
   */
  private static final String UNLIMITED_STR = VtoiGroupSwitchingDataSource.msgBundle.getMessage("6706", false);
  /**
   * Sentinel switch time meaning no limit; no other negative number is ever stored by setData.
   */
  private static final int UNLIMITED_VALUE  = -1;

  /**
   * Table column header names
   */
  private String[] columnNames;

  /**
   * A list of instances of type VboiResourcePlanPackage.VboiResourcePlanDirective
   */
  private Vector directives = null;


//--------------------------------------------------------
// Constructors
//--------------------------------------------------------

  VtoiGroupSwitchingDataSource(NullOneDDataSource headings)
  {
    super(headings);
  }

  /**
   * Create the table's column headers
   */
  protected void createHeaderArray()
  {
    // One header per column index used by getData and setData: 0 group, 1 switch time, 2 group to
    // switch to, 3 estimate flag.
    this.columnNames = new String[4];
    this.columnNames[0] = this.msgBundle.getMessage("4052", false);
    this.columnNames[1] = this.msgBundle.getMessage("4120", false);
    this.columnNames[2] = this.msgBundle.getMessage("4118", false);
    this.columnNames[3] = this.msgBundle.getMessage("4119", false);
  }


  /**
   * Populate the table with rows for each group switching.
   */
  void populate(VboiResourcePlan resource_plan)
  {
    // Remove any existing rows
    removeRows(0, getRowCount());

    // The old rows were removed using the previous list's count before this replaces it; if
    // getDirectives throws, the list stays empty and zero rows are added.
    this.directives = new Vector();

    // Keep only the consumer group directives
    try
    {
      VboiResourcePlanDirective[] directive_array =
        resource_plan.getDirectives();
      for (int i = 0; i < directive_array.length; i++)
      {
        // Only directives of type CONSUMER_GROUP become rows; the rest of the plan's directives
        // are skipped.
        if (directive_array[i].type.equals("CONSUMER_GROUP"))
        {
          this.directives.addElement(directive_array[i]);
        }
      }
    }
    catch (VboInsufficientInitException e)
    {
      e.printStackTrace();
    }

    // Rows are announced only after the list is filled, so getRowCount already matches the added
    // range.
    addRows(0, this.directives.size());
  }


  /**
   * Get column count
   */
  public int getColumnCount()
  {
    return this.columnNames.length;
  }


  /**
   * Get row count
   */
  public int getRowCount()
  {
    return (this.directives == null ? 0 : this.directives.size());
  }


  /**
   * Retrieve data from model
   */
  public Object getData(int c, int r)
  {
    VboiResourcePlanDirective directive =
      (VboiResourcePlanDirective) this.directives.elementAt(r);

    switch (c)
    {
    case 0:
      return directive.groupOrSubplan;
    case 1:
      // Example: switchTime -1 shows UNLIMITED_STR, while 30 shows "30".
      return ((directive.switchTime == VtoiGroupSwitchingDataSource.UNLIMITED_VALUE)
             ? VtoiGroupSwitchingDataSource.UNLIMITED_STR
             : ("" + directive.switchTime));
    case 2:
      return (directive.groupToSwitchTo);
    case 3:
      // The flag is boxed as a Boolean, and setData column 3 casts its value back to Boolean.
      return (new Boolean(directive.useEstimateForSwitch));
    default:
      return null;
    }
  }


  /**
   * Set data in model
   */
  public void setData(int col, int r, Object value)
  {
    VboiResourcePlanDirective directive =
      (VboiResourcePlanDirective) this.directives.elementAt(r);

    // Column 0 has no case, so the group name cannot be edited through this method.
    switch (col)
    {
    case 1:
      String piece_str = (String) value;
      int piece = 0;
      // The unlimited text matches regardless of case and surrounding spaces, giving -1.
      if (piece_str.trim().equalsIgnoreCase(VtoiGroupSwitchingDataSource.UNLIMITED_STR)) {
        piece = VtoiGroupSwitchingDataSource.UNLIMITED_VALUE;
      } else {
        try {
          // Example: "45" stores 45; "abc" or " 45" fails to parse and leaves 0, because parseInt
          // does not trim; "-5" parses but is clamped to 0.
          piece = Integer.parseInt(piece_str);
        } catch (NumberFormatException exc) {}
        if (piece < 0) {
          piece = 0;
        }
      }
      directive.switchTime = piece;
      break;
    case 2:
      directive.groupToSwitchTo = (String) value;
      System.out.println("## VtoiGroupSwitchingDataSource:105 grp=" + directive.groupToSwitchTo);
      break;
    case 3:
      directive.useEstimateForSwitch = ((Boolean) value).booleanValue();
      break;
    }
  }


  /**
   * Get a VboiResourcePlanDirective object at a given row index
   */
  public VboiResourcePlanDirective getDirectiveAt(int rowIndex) {
    // Returns the same object that setData edits, so changes made in the grid are visible through
    // it.
    return ((VboiResourcePlanDirective) this.directives.elementAt(rowIndex));
  }


  /**
   * Get item count - one per column header.
   */
  public int getItemCount()
  {
    return (this.columnNames.length);
  }


  /**
   * Get the header name of a column
   */
  public Object getData(int col) {return (this.columnNames[col]);}


  /**
   * Setting data - do nothing
   */
  public void setData(int col, Object value) {}

}
