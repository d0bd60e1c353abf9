/*
 * Backs the basic CPU table with two columns: the group or subplan name, read-only, and the
 * level-2 CPU share as text. The column-1 header shows a running total of the shares, recomputed
 * after each edit so the user sees the sum before validation.
 */
package oracle.sysman.vto.vtoi;

import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;

class VtoiResourcePlanWizardBasicCPUds extends VtoiResourcePlanWizardDirectivesDS
{
	private static MessageBundle  msgBundle = new MessageBundle("Vtoi");

    /**
     * Column 0 holds a fixed message and column 1 starts empty until setColumnLabelAt fills in the
     * total.
     */
    private String[] colNames;

    private Vector	 directives;

    VtoiResourcePlanWizardBasicCPUds(NullOneDDataSource s, Vector directives)
    {
      super(s, directives);
      this.directives = directives;
    }
	
    protected void createHeaderArray()
    {
      colNames = new String[2];

      colNames[0] = msgBundle.getMessage("5024", false);
      colNames[1] = "";
    }
	
    protected void setColumnLabelAt(int column)
    {
      //
      // manage column header
      //

      int total_cpu  = 0;
      int count = directives.size();
      // Adds up getCpuAt(2, i) over every directive row; the header becomes the message text
      // followed by " - 99%" when the shares are 33, 33 and 33.
      for (int i = 0; i < count; i++)
        total_cpu += getCpuAt(2, i);

      String per = msgBundle.getMessage("5030", false);
      colNames[column] = per + " - " + total_cpu + "%";

      invalidateItem(column);
    }

    protected void setColumnLabels()
    {
      // Starts at 1 because only the CPU column carries a total.
      for (int i = 1; i < colNames.length; i++)
	setColumnLabelAt(i);
    }

    public int getColumnCount()
    {
      return colNames.length;	
    }

    public Object getData(int column, int row)
    {
      //
      // Manage rows
      //

      VboiResourcePlanDirective d = (VboiResourcePlanDirective)directives.elementAt(row);
      
      switch(column)
      {
        case 0	: return d.groupOrSubplan;								
        case 1	: return "" + d.cpu_p2;					 
      }

      // Any column other than 0 or 1 has no data.
      return null;
    }

    public void setData(int column, int row, Object data)
    {
      String sData = ((String)data);
      int value = 0;
      try
      {
        // Text that is not a number leaves value at 0, and so does an out-of-range number: "abc"
        // and "150" both store 0.
        value = Integer.parseInt(sData);
      }
      catch (NumberFormatException ne)
      {
      }

      if (value < 0  || value > 100)
        value = 0;

      //
      // Manage rows
      //

      VboiResourcePlanDirective d = (VboiResourcePlanDirective)directives.elementAt(row);
      
      switch(column)
      {
        // Only column 1 can be changed; for other columns only the header is refreshed.
        case 1 	: d.cpu_p2 = value; break;							
      }
      setColumnLabelAt(column);
    }

    public int getItemCount()
    {
      return colNames.length;
    }

    public Object getData(int index)
    {		
      //
      // Manage column header
      //
      
      return colNames[index];	
    }

    /**
     * Header edits are ignored.
     */
    public void setData(int index, Object data) {}
}
