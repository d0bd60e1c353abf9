/*
 * Supplies the cells and column labels of the advanced CPU table from a shared Vector of resource
 * plan directives. Column 0 shows the group or subplan name and columns 1 to 3 the first three CPU
 * percentages; edits are parsed, clamped and written straight into the directive objects. Each
 * header of columns 1 to 3 shows its level name followed by that level's sum over all rows,
 * rebuilt whenever one of its cells changes or setColumnLabels is called.
 */
package oracle.sysman.vto.vtoi;

import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;

class VtoiResourcePlanWizardAdvancedCPUds extends VtoiResourcePlanWizardDirectivesDS
{

	private static MessageBundle msgBundle = new MessageBundle("Vtoi");

	private String[] columnNames;
	private Vector directives;

	VtoiResourcePlanWizardAdvancedCPUds(NullOneDDataSource oneDDS, Vector directives)
	{
	  super(oneDDS, directives);
	  this.directives = directives;
	}

	protected void createHeaderArray()
	{
		// The column 0 label is fixed here; columns 1 to 3 start empty until setColumnLabels fills
		// them.
		columnNames = new String[4];
		columnNames[0] = msgBundle.getMessage("5024", false);
		columnNames[1] = "";
		columnNames[2] = "";
		columnNames[3] = "";
	}

	/**
	 * Example: rows holding 30, 40 and 0 at this level give the level name followed by " - 70%".
	 */
	protected void setColumnLabelAt(int index)
	{
	  int totalPercent = 0;
	  int size = directives.size();
	  for (int i=0;i<size;i++)
	  {
		  totalPercent += getCpuAt(index, i);
	  }
		String section = "";
		switch (index)
		{
			case 1 : section = msgBundle.getMessage("5044", false); break;
			case 2 : section = msgBundle.getMessage("5045", false); break;
			case 3 : section = msgBundle.getMessage("5046", false); break;
		}
		columnNames[index] = new StringBuffer(section)
			.append(" - ")
			.append(totalPercent)
			.append("%")
			.toString();
	  invalidateItem(index);
	}

	public void setColumnLabels()
	{
		for (int i=1; i<columnNames.length;i++)
		{
			setColumnLabelAt(i);
		}
	}

	public int getColumnCount()
	{
      return (columnNames.length);
	}

	/**
	 * Clearing first keeps rows from doubling when populate runs again on a later activation.
	 */
	public void populate()
	{
		removeAllRows();
		rowCount = directives.size();
		addRows(0, rowCount);
	}

	  public Object getData(int col, int row)
	  {
		VboiResourcePlanDirective directive = (VboiResourcePlanDirective) directives.elementAt(row);
		switch (col)
		{
		case 0 : return directive.groupOrSubplan;
		case 1 : return ""+directive.cpu_p1;
		case 2 : return ""+directive.cpu_p2;
		case 3 : return ""+directive.cpu_p3;
		case 4 : return ""+directive.cpu_p4;
		case 5 : return ""+directive.cpu_p5;
		case 6 : return ""+directive.cpu_p6;
		case 7 : return ""+directive.cpu_p7;
		case 8 : return ""+directive.cpu_p8;
		default: return null;
		}
	  }

	  /**
	   * Example: "40" stores 40; "abc" or an empty field throws NumberFormatException and stores
	   * 0; "150" or "-5" fall outside 0 to 100 and also store 0.
	   */
	  public void setData(int col, int row, Object obj)
	  {
		String tmp = (String) obj;
		int pct = 0;
		try { pct = Integer.parseInt(tmp); }
		catch(NumberFormatException e) {}
		if ((pct < 0) || (pct > 100))
			pct = 0;
		VboiResourcePlanDirective directive = (VboiResourcePlanDirective) directives.elementAt(row);
		switch (col)
		{
		case 1 : directive.cpu_p1 = pct; break;
		case 2 : directive.cpu_p2 = pct; break;
		case 3 : directive.cpu_p3 = pct; break;
		case 4 : directive.cpu_p4 = pct; break;
		case 5 : directive.cpu_p5 = pct; break;
		case 6 : directive.cpu_p6 = pct; break;
		case 7 : directive.cpu_p7 = pct; break;
		case 8 : directive.cpu_p8 = pct; break;
		}
        setColumnLabelAt(col);
	  }

	  public int getItemCount()
	  {
		return (columnNames.length);
	  }

	  public Object getData(int index)
	  {
		return (columnNames[index]);
	  }

	  /**
	   * Header labels change only through setColumnLabelAt; writes through this method are
	   * ignored.
	   */
	  public void setData(int index, Object obj)
	  {
	  }

}
