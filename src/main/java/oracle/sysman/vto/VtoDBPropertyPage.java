package oracle.sysman.vto;

import oracle.ewt.grid.Grid;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStringResultSet;

/**
 * Generic DB property page
 */
abstract public class VtoDBPropertyPage extends VtoPropertyPage
{

	/**
	 * Construct the page with the given name (no object to manage)
	 */
	public VtoDBPropertyPage(String a_name, VboObject a_obj)
	{
		// a_obj is ignored, so this acts the same as the name-only constructor.
		this(a_name);
	}

	/**
	 * Construct the page with the given name (no object to manage)
	 */
	public VtoDBPropertyPage(String a_name)
	{
		super(a_name);
	}
	
	/**
	 * Construct the page with the given condition (+name). This constructor
	 * takes the condition for it's object.
	 */
	public VtoDBPropertyPage(String a_name, VtoObject a_cond)
	{
		super(a_name, a_cond);
	}

	/**
	 * Get Database Products version
	 * checks vto object first, then vbo object
	 */
	protected String getDBVersion() throws VdbSQLException, VdbLostConnectionException
	{
		VtoDBObject l_to;
		
		// The cast assumes any vto object on a DB page is a VtoDBObject; the vbo object is used
		// only when no vto object is set.
		l_to = (VtoDBObject)getVtoObject();
		if (l_to != null)
		{
			return l_to.getDatabaseProductVersion();
		}
		else
		{
			return VboDBObjectHelper.narrow(getObject()).getDBVersion();
		}
	}
	
	/**
	 * Compare Database Products version
	 * compares string with vto object first, then vbo object
	 */
	public int compareDBVersionTo(String a_version)
		throws VdbSQLException, VdbLostConnectionException
	{
		VtoDBObject	l_to;
		
		l_to = (VtoDBObject)getVtoObject();
		if (l_to != null)
		{
			return l_to.compareDatabaseProductVersionTo(a_version);
		}
		else
		{
			return VboDBObjectHelper.narrow(getObject()).compareDBVersionTo(a_version);
		}
	}

	/**
	 * Get Database compatible version
	 * checks vto object first
	 */
	protected String getDBCompatibleVersion()
		throws VdbSQLException, VdbLostConnectionException
	{
		VtoDBObject l_to = (VtoDBObject)getVtoObject();
		if (l_to != null)
		{
			return l_to.getDatabaseCompatibleVersion();
		}
		else
		{
			// There is no vbo fallback here, so callers must handle null when no vto object is
			// set.
			return null;
		}
	}

	/**
	 * Compare Database compatible version
	 * compares string with vto object; returns -1 without one
	 */
	public int compareDBCompatibleVersionTo(String a_version)
		throws VdbSQLException, VdbLostConnectionException
	{
		VtoDBObject	l_to;
		
		l_to = (VtoDBObject)getVtoObject();
		if (l_to != null)
		{
			return l_to.compareDatabaseCompatibleVersionTo(a_version);
		}
		else
		{
			// Without a vto object this reports the database as older than any version asked for.
			return -1;
		}
	}

	/**
	 * Get Database Product option availability
	 * checks vto object first, then vbo object
	 */
	public boolean getDBProductOption(String a_option) throws VdbSQLException, VdbLostConnectionException
	{
		VtoDBObject l_to;
		
		l_to = (VtoDBObject)getVtoObject();
		if (l_to != null)
		{
			return l_to.getDatabaseProductOption(a_option);
		}
		else
		{
			return VboDBObjectHelper.narrow(getObject()).getDBProductOption(a_option);
		}
	}
	
	/**
	 * Get option support
	 * checks vto object first, then vbo object
	 */
	public boolean isOptionSupported(short a_val)
	    throws VdbSQLException, VdbLostConnectionException
	{
		VtoDBObject l_to;
		
		l_to = (VtoDBObject)getVtoObject();
		if (l_to != null)
		{
			return l_to.isOptionSupported(a_val);
		}
		else
		{
			return VboDBObjectHelper.narrow(getObject()).isOptionSupported(a_val);
		}
	}
	
	/**
	 * Do a database query driven by an SQL item
	 */
	protected VdbStringResultSet doSQLQuery(VdbSQLItem a_sql)
		throws VdbSQLException, VdbLostConnectionException
	{
		VdbStringResultSet l_rs = null;
		VtoDBObject l_to = (VtoDBObject)getVtoObject();
		
		if (l_to != null)
		{
			l_rs = new VdbStringResultSet(l_to.getVdbIDLSession().executeQuery(a_sql.getStatement()));
		}
		else
		{
			VboDBObject l_bo = VboDBObjectHelper.narrow(getObject());
			l_rs = new VdbStringResultSet(l_bo.executeQuery(a_sql.getStatement()));
		}
		return l_rs;
	}

	/**
	 * Do a database query driven by an SQL item
	 */
	protected VdbStringResultSet doSQLQuery(VdbSQLItem a_sql, VdbParamList a_subVals)
		throws VdbSQLException, VdbLostConnectionException
	{
		VdbStringResultSet l_rs = null;
		VtoDBObject l_to = (VtoDBObject)getVtoObject();
		
		if (l_to != null)
		{
			// Substitutions are applied to the statement text before it is sent; bind values are
			// not used in this overload.
			l_rs = new VdbStringResultSet(
						l_to.getVdbIDLSession().executeQuery((a_sql.doSubs(a_subVals))));
		}
		else
		{
			VboDBObject l_bo = VboDBObjectHelper.narrow(getObject());			
			l_rs = new VdbStringResultSet(l_bo.executeQuery((a_sql.doSubs(a_subVals))));
		}
		return l_rs;
	}
	/**
	 * Do a database query driven by an SQL item, with bind vars
	 */
	public VdbStringResultSet doSQLQuery(VdbSQLItem a_sql, VdbParamList a_subVals,
		VdbParamList a_bindVals)
		throws VdbSQLException, VdbLostConnectionException
	{
		VdbStringResultSet l_rs = null;
		VtoDBObject l_to = (VtoDBObject)getVtoObject();
		
		if (l_to != null)
		{
			// Substitutions go into the text and bind values are passed separately in their IDL
			// form; a_bindVals must not be null.
			l_rs = new VdbStringResultSet(
						l_to.getVdbIDLSession().executeQueryWithBinds(
							a_sql.doSubs(a_subVals), a_bindVals.getIDLRepresentation()));
		}
		else
		{
			VboDBObject l_bo = VboDBObjectHelper.narrow(getObject());	
			l_rs = new VdbStringResultSet(
						l_bo.executeQueryWithBinds(a_sql.doSubs(a_subVals), a_bindVals.getIDLRepresentation()));
		}
		return l_rs;
	}
	
	/**
	 * This method resizes a spread table to fill the entire available space.
	 */
	protected final void resizeSpreadTable(SpreadTable a_table, int a_minWidth)
	{
		Grid l_theGrid = a_table.getGrid();
		int l_lastVisibleColumn = 0;

		int l_maxColumns = l_theGrid.getColumnCount();
		
		// Scans from the right so the first visible column found is the rightmost one; if none is
		// visible the index stays 0 and the helper does nothing for a hidden column 0.
		for (int l_x = (l_maxColumns - 1); l_x >= 0; l_x--)
		{
			if (l_theGrid.isColumnVisible(l_x) == true)
			{
				l_lastVisibleColumn = l_x;
				break;
			}
		}

		// Now call helper to resize last column to fill space.
		resizeColumnToFitTable(a_table, l_lastVisibleColumn, a_minWidth);
	}

	/**
	 * This method resizes a column of a spread table to fill the entire available space.
	 *
	 * NB: This procedure does not make any effort to shrink the column back down if the
	 * width of the table was lessened--nor will it make the column shorter than the given
	 * a_minColumnWidth.
	 */
	protected final void resizeColumnToFitTable(SpreadTable a_table, int a_colToResize, int a_minColumnWidth)
	{
		Grid l_theGrid = a_table.getGrid();
		int l_maxColumns = l_theGrid.getColumnCount();
		
		// An out-of-range index is ignored rather than passed on to the grid.
		if ((a_colToResize < 0) || (a_colToResize >= l_maxColumns))
			return;
		
		if (l_theGrid.isColumnVisible(a_colToResize) == true)
		{
			int l_visibleColumns = l_theGrid.getVisibleColumnCount();
			
			// Temporary fudge.  Not sure where this adjustment is coming from...
			int l_adjustedWidth = l_theGrid.getInnerSize().width - (l_visibleColumns * 2) ; 
			int l_colWidthSum = 0;
			int l_startingWidth = 0;
			
			for (int l_x = 0; l_x < l_maxColumns; l_x++)
			{
				if (l_theGrid.isColumnVisible(l_x) == true)
				{
					// Only visible columns count toward the width in use; hidden columns take no
					// space.
					l_colWidthSum += l_theGrid.getColumnWidth(l_x);
					if (l_x == a_colToResize)
					{
						l_startingWidth = l_theGrid.getColumnWidth(l_x);
					}
				}
			}			
			
			// If things are already the same, no resizing needs to be done.
			if (l_adjustedWidth != l_colWidthSum)
			{
				// If we don't need to resize it to supersize...
				if (l_adjustedWidth > l_colWidthSum)
				{
					// Grows the column by the spare width, e.g. 492 available, 400 used and a
					// 100-wide column gives 192.
					a_table.setColumnWidth(a_colToResize, (l_adjustedWidth - l_colWidthSum) + l_startingWidth);			
				}
				// Otherwise, we just let it resize to our minimum
				else
				{
					// Determine how big the column would have to be (assuming math is right).
					int l_leftOverSpace = l_adjustedWidth - l_colWidthSum;
					// A negative leftover shrinks the column by the overflow, e.g. 492 available,
					// 520 used and a 100-wide column gives 72.
					int l_totalSpace = l_leftOverSpace + l_startingWidth;
					// The result never drops below a_minColumnWidth; a total equal to the minimum
					// takes the else branch and gives the same width.
					if (l_totalSpace > a_minColumnWidth)
					{
						a_table.setColumnWidth(a_colToResize, l_totalSpace);			
					}
					else
					{
						a_table.setColumnWidth(a_colToResize, a_minColumnWidth);
					}
				}
			}
		}
	}

	/**
	 * Is the val being created?
	 * checks vto object first
	 */
	public boolean isCreating()
	{
		// No cast here, unlike the other lookups, because isCreating is called on the base
		// VtoObject.
		VtoObject l_vto = getVtoObject();
		
		if (l_vto != null)
		{
			return l_vto.isCreating();
		}
		else
		{
			return VboDBObjectHelper.narrow(
					getObject()).isCreating();
		}
	}

	/**
	 * Is batch update mode set?
	 * checks vto object first
	 */
	public boolean isBatchUpdateMode()
	{
		VtoDBObject l_vto = (VtoDBObject)getVtoObject();
		
		if (l_vto != null)
		{
			return l_vto.isBatchUpdateMode();
		}
		else
		{
			return VboDBObjectHelper.narrow(
					getObject()).isBatchUpdateMode();
		}
	}
}
