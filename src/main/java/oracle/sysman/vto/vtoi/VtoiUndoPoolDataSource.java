/*
 * Feeds a two-column grid with the consumer-group directives of a resource plan: the group or
 * subplan name and its maximum undo size. populate keeps only directives of type CONSUMER_GROUP in
 * a vector. getData and setData then read and write maxUndoSize directly on those directive
 * objects. The headers come from createHeaderArray and are also served through getItemCount and
 * getData(int).
 */
package oracle.sysman.vto.vtoi;

import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;

class VtoiUndoPoolDataSource extends VtxGridAndColHeadDataSource
{
	private static MessageBundle msgBundle = new MessageBundle("Vtoi");
	/**
	 * Shown in place of -1, and also accepted as input, case-insensitively after trimming.
	 */
	private static final String UNLIMITED_STR = msgBundle.getMessage("6706", false);
	private static final int UNLIMITED_VALUE = -1;   // represents undo pool size unlimited

	private String columnNames[];
	private Vector directives = null;

	VtoiUndoPoolDataSource(NullOneDDataSource headerDataSource)
	{
		super(headerDataSource);
	}

	protected void createHeaderArray()
	{
		columnNames = new String[2];
		columnNames[0] = msgBundle.getMessage("4052", false);
		columnNames[1] = msgBundle.getMessage("4112", false);
	}

	void populate(VboiResourcePlan plan)
	{
		// Clears the grid rows first, using the old count, before the vector is replaced.
		removeRows(0, getRowCount());

		// Created before the try, so if getDirectives throws, addRows adds zero rows.
		directives = new Vector();
		try
		{
			VboiResourcePlanDirective[] all_directives = plan.getDirectives();

			for (int i = 0; i < all_directives.length; i++)
			{
				if (all_directives[i].type.equals("CONSUMER_GROUP"))
				{
					directives.addElement(all_directives[i]);
				}
			}
		}
		catch (VboInsufficientInitException ex)
		{
			ex.printStackTrace();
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

	public Object getData(int column, int row)
	{
		VboiResourcePlanDirective directive = (VboiResourcePlanDirective)directives.elementAt(row);

		switch(column)
		{
		case 1:
			// For example, 500 shows as "500" and -1 shows as UNLIMITED_STR.
			return (directive.maxUndoSize == UNLIMITED_VALUE ? UNLIMITED_STR : "" + directive.maxUndoSize);
		case 0:
			return directive.groupOrSubplan;
		}
		return null;
	}

	public void setData(int column, int row, Object data)
	{
		String value = (String) data;
		int finalValue = 0;

		// Input text equal to the unlimited string stores -1. Anything else is parsed as an int.
		// Text that fails to parse leaves 0, and negative numbers become 0: "-5" stores 0, "abc"
		// stores 0.
		if (value.trim().equalsIgnoreCase(UNLIMITED_STR))
		{
			finalValue = UNLIMITED_VALUE;
		}
		else
		{
			try
			{
				finalValue = Integer.parseInt(value);
			}
			catch (NumberFormatException nfex)
			{
			}
			if (finalValue < 0)
			{
				finalValue = 0;
			}
		}
		VboiResourcePlanDirective directive = (VboiResourcePlanDirective)directives.elementAt(row);

		switch(column)
		{
		case 1:
			directive.maxUndoSize = finalValue;
			break;
		// The name column cannot be changed; its input is ignored.
		case 0:
			break;
		}
	}

	/**
	 * Gives callers the directive object itself, including any edits made through setData.
	 */
	public VboiResourcePlanDirective getDirectiveAt(int row)
	{
		return (VboiResourcePlanDirective)directives.elementAt(row);
	}

	public int getItemCount()
	{
		return columnNames.length;
	}

	public Object getData(int n)
	{
		return columnNames[n];
	}

	public void setData(int n, Object value)
	{
	}
}
