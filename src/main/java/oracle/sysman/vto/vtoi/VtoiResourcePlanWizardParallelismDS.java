/*
 * Adapts the shared directives Vector into a two-column table: column 0 shows each directive's
 * groupOrSubplan read-only, and column 1 shows and edits parallelDegreeLimit_p1 as text. Header
 * labels live in columnNames, which stays null until createHeaderArray runs, so the column and
 * header counts depend on that call. The parallelism page calls populate each time it becomes
 * active, so the row count follows the Vector.
 */
package oracle.sysman.vto.vtoi;

import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;

class VtoiResourcePlanWizardParallelismDS extends VtoiResourcePlanWizardDirectivesDS
{
	private String[] columnNames;
	private Vector directives;
	private static MessageBundle msgBundle = new MessageBundle("Vtoi");
	
	VtoiResourcePlanWizardParallelismDS(NullOneDDataSource dimDS, Vector directives)
	{
		super(dimDS,directives);
		this.directives = directives;
	}
	
	protected void createHeaderArray()
	{
		columnNames = new String[2];
		
		columnNames[0] = msgBundle.getMessage("5024", false);
		columnNames[1] = msgBundle.getMessage("5025", false);
	}
	
	// column labels are supplied through createHeaderArray() instead
	protected void setColumnLabelAt(int i)
	{
		;// do nothing
	}
	
	// column labels are supplied through createHeaderArray() instead
	protected void setColumnLabels()
	{
		;// do nothing
	}

	public int getColumnCount()
	{
		return columnNames.length;
	}
	
	public void populate()
	{
		removeAllRows();
		
		// one row per directive
		rowCount = directives.size();
		// Any earlier rows were cleared just above, so the grid ends with exactly one row per
		// directive; an empty Vector gives zero rows.
		addRows(0,rowCount);
	}

	public Object getData(int column, int row)
	{
		VboiResourcePlanDirective directive = (VboiResourcePlanDirective) directives.elementAt(row);
		Object ret = null;
	  
        switch (column)
        {
        case 0:
        	ret = directive.groupOrSubplan; 
			break;
        case 1:
        	// Concatenating with an empty string turns the int into decimal text, so a limit of 4
        	// shows as "4".
        	ret = ""+directive.parallelDegreeLimit_p1;
        	break;
        default:
			break;
        }
        
        return ret;
	}

	public void setData(int column, int row, Object data)
	{
		// data is a String
		String parallelValue = (String) data;
		int value=0;
		
		try
		{
			// Text that fails to parse, including empty or null input, leaves value at 0; for
			// example "abc" stores 0.
			value = Integer.parseInt(parallelValue);
		}
		catch (java.lang.NumberFormatException e){}
		
		// Negative input is clamped, so "-3" is stored as 0.
		if(value<0) value=0;
		
		VboiResourcePlanDirective directive = (VboiResourcePlanDirective) directives.elementAt(row);
		
		switch (column)
	    {
	    // Only column 1 is written; edits to column 0 are parsed but then dropped.
	    case 1:
	    	directive.parallelDegreeLimit_p1 = value;
	    	break;
	    default:
			break;
	    }
	}
	
	public int getItemCount()
	{
		return columnNames.length;
	}

	/**
	 * Header lookup by column index, so index 0 returns the name label.
	 */
	public Object getData(int index)
	{
		Object ret = null;
		
		ret = columnNames[index];
		
		return ret;
	}

	public void setData(int index, Object data)
	{
		/*do nothing*/
	}

}
