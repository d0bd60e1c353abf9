/*
 * Table data for the consumer-group directives of a resource plan, in three columns: group or
 * subplan name, maximum active sessions and queue timeout. populate clears the old rows, keeps
 * only CONSUMER_GROUP directives and then adds one row per kept directive. getData and setData
 * translate between the -1 sentinel and a localized unlimited string, and edits are written into
 * the directive objects held in the list. The same object also serves the column headers through
 * getItemCount and getData(int).
 */
package oracle.sysman.vto.vtoi;

import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;

// This class provides the data for Resource Plan Directives

class VtoiSessionPoolDataSource extends VtxGridAndColHeadDataSource {
	private static MessageBundle msgBundle = new MessageBundle("Vtoi");
	/**
	 * Displayed for, and accepted as, the -1 sentinel.
	 */
	private static final String UNLIMITED_STR = msgBundle.getMessage("6706",
			false);
	private static final int UNLIMITED_VALUE = -1;
	private String[] columnNames;
	/**
	 * Null until populate runs, so getRowCount reports 0 before then.
	 */
	private Vector directives = null;

	VtoiSessionPoolDataSource(NullOneDDataSource source) {
		super(source);
	}

	protected void createHeaderArray() {
		// getColumnCount and getItemCount read this array, so it must be built before they are
		// called.
		columnNames = new String[3];
		columnNames[0] = msgBundle.getMessage("4052", false);
		columnNames[1] = msgBundle.getMessage("4108", false);
		columnNames[2] = msgBundle.getMessage("4109", false);
	}

	void populate(VboiResourcePlan plan) {
		// Runs before the list is replaced, while getRowCount still counts the previous rows.
		removeRows(0, getRowCount());

		directives = new Vector();
		try {
			VboiResourcePlanDirective[] dirs = plan.getDirectives();
			for (int i = 0; i < dirs.length; i++) {
				if (dirs[i].type.equals("CONSUMER_GROUP"))
					directives.addElement(dirs[i]);
			}
		} catch (VboInsufficientInitException e) {
			e.printStackTrace();
		}
		// If getDirectives throws, the list stays empty and zero rows are added.
		addRows(0, directives.size());
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public int getRowCount() {
		return directives == null ? 0 : directives.size();
	}

	public Object getData(int column, int row) {
		VboiResourcePlanDirective dir = (VboiResourcePlanDirective) directives
				.elementAt(row);
		switch (column) {
		case 0:
			return dir.groupOrSubplan;
		case 1:
			// Example: a value of -1 shows the unlimited string, and 25 shows "25".
			return dir.maxActiveSessions_p1 == UNLIMITED_VALUE ? UNLIMITED_STR
					: new StringBuffer()
							.append("" + dir.maxActiveSessions_p1).toString();
		case 2:
			return dir.sessionQueueTimeout_p1 == UNLIMITED_VALUE ? UNLIMITED_STR
					: new StringBuffer().append("" + dir.sessionQueueTimeout_p1)
							.toString();
		default:
			return null;

		}
	}

	public void setData(int column, int row, Object str) {
		String valStr = (String) str;
		int value = 0;
		// The unlimited text matches with surrounding spaces and in any case. Otherwise "abc" or "
		// 12" fail parseInt and become 0, and "-7" is clamped to 0, so only the unlimited text can
		// produce -1.
		if (valStr.trim().equalsIgnoreCase(UNLIMITED_STR)) {
			value = UNLIMITED_VALUE;
		} else {
			try {
				value = Integer.parseInt(valStr);
			} catch (NumberFormatException e) {
			} // default to 0

			if (value < 0)
				value = 0;
		}

		VboiResourcePlanDirective dir = (VboiResourcePlanDirective) directives
				.elementAt(row);

		// Edits to column 0 are parsed but not stored.
		switch (column) {
		case 1:
			dir.maxActiveSessions_p1 = value;
			break;
		case 2:
			dir.sessionQueueTimeout_p1 = value;
			break;
		}
	}

	public VboiResourcePlanDirective getDirectiveAt(int index) {
		return (VboiResourcePlanDirective) directives.elementAt(index);
	}

	/**
	 * added the following methods to implement the wrapper class abstract
	 * methods
	 */

	public int getItemCount() {
		return columnNames.length;
	}

	/**
	 * Get the item in the array that is at position <code>column</code>
	 */
	public Object getData(int column) {
		return columnNames[column];
	}

	/**
	 * Column headers are read-only; this does nothing.
	 */
	public void setData(int column, Object obj) {
	}

}
