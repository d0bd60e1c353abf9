/*
 * Shows the consumer-group directives of a resource plan as a two-column grid: the group or
 * subplan name, and its parallel degree limit. populate clears the grid, keeps only directives
 * whose type is "CONSUMER_GROUP", and then adds one row for each. getData shows the -1 sentinel as
 * localized "unlimited" text. setData parses edited text and writes it straight into the directive
 * object. The header strings built by createHeaderArray serve as both the column count and the
 * header items.
 */
package oracle.sysman.vto.vtoi;

import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;

class VtoiParallelismDataSource extends VtxGridAndColHeadDataSource
{
  private static MessageBundle msgBundle                   = new MessageBundle("Vtoi");
  private static final String  UNLIMITED_STR               = msgBundle.getMessage("6706",false);
  private static final int     UNLIMITED_VALUE             = -1;
  private String[]            columnNames;
  /**
   * Stays null until populate runs, so getRowCount reports 0 before the first populate.
   */
  private Vector directives = null;
    VtoiParallelismDataSource(NullOneDDataSource hd)
    {
      super(hd);
    }

  
  protected void createHeaderArray()
  {
    columnNames             = new String[2];
    columnNames[0]          = msgBundle.getMessage("4052",false);
    columnNames[1] = msgBundle.getMessage("4053",false);
    
  }

  void populate(VboiResourcePlan plan)
  {
    // Rows are removed before the vector is replaced, because getRowCount still reads the old
    // vector and so gives the right count to remove.
    removeRows(0, getRowCount());

    directives = new Vector();
    try
    {
      VboiResourcePlanDirective[] dirs = plan.getDirectives();
      for (int i=0; i<dirs.length; i++)
      {
        if (dirs[i].type.equals("CONSUMER_GROUP"))     // Only care about CONSUMER_GROUP directives
          directives.addElement(dirs[i]);
      }
    }
    catch (VboInsufficientInitException e)
    {
      // If the directives cannot be read, the new vector stays empty and the grid ends up with
      // zero rows.
      e.printStackTrace();
    }
    addRows(0, directives.size());
  }

  public int getColumnCount()
  {
    return columnNames.length;
  }

  public int getRowCount()
  {
    return directives == null ? 0 : directives.size();
  }

  public Object getData(int col, int row)
  {
    VboiResourcePlanDirective dir = (VboiResourcePlanDirective) directives.elementAt(row);

    switch (col)
    {
    // Group or subplan
    case 0:
      return dir.groupOrSubplan;
    // Parallel degree limit
    case 1:
      // The value -1 is shown as the unlimited text, and any other value as its decimal string,
      // for example 8 becomes "8".
      return (dir.parallelDegreeLimit_p1 == UNLIMITED_VALUE ? UNLIMITED_STR : (""+ dir.parallelDegreeLimit_p1));
    default:
      return null;
    }
  }

	public void setData(int col, int row, Object value)
	{
		// Unparsable text leaves the degree at 0, and negatives are clamped to 0, so "abc" and
		// "-3" both store 0 and an edit never stores the -1 unlimited value.
		int degree = 0;
		String degreeStr = (String) value;
		try {
			degree = Integer.parseInt(degreeStr);
        } catch (NumberFormatException e) {
			//Nothing to handle here
        }

		if (degree < 0 )
			degree = 0;
		
		VboiResourcePlanDirective dir = (VboiResourcePlanDirective) directives.elementAt(row);
		switch (col) {
		
		// only the parallel degree column is editable, don't addRow.
		case 1: dir.parallelDegreeLimit_p1 = degree; break;
		default: break;
		}
	}
	
  public VboiResourcePlanDirective getDirectiveAt(int row)
  {
    return (VboiResourcePlanDirective)directives.elementAt(row);
  }

  /**
   * The header items mirror the grid columns one for one.
   */
  public int getItemCount()
  {
    return columnNames.length;
  }

  public Object getData(int index)
  {
    return columnNames[index];
  }

  public void setData(int index, Object value)
  {
  }

}
