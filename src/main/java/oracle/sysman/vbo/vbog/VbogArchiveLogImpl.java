package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDiffNotAppliedException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Represents an Oracle Archival Log
 */

public class VbogArchiveLogImpl extends VboDBObjectImpl
	implements VbogArchiveLogOperations
{
	/**
	 * The current attributes for this Archival Log
	 */
	private VbogArchiveLogAttributes _current = new VbogArchiveLogAttributes();

	/**
	 * Returns the CORBA tie object for this implementation
	 */
	public VboObject getTieObject()
	{
		return 	new _tie_VbogArchiveLog(this);
	}

	protected VboAttributesObject getCurrent()
	{
		return _current;
	}

	protected VboAttributesObject getOriginal()
	{
		return null;
	}

	protected void setCurrent(VboAttributesObject obj)
	{
	}

	protected void setOriginal(VboAttributesObject obj)
	{
	}

	protected void validate()
		throws VboValidateException
	{
	}

	protected void doSQL(short whichSQL)
		throws VdbSQLException,
		VdbLostConnectionException,
		VboInsufficientInitException
	{
	}

	/**
	 * Initializes the Archival Log data members
	 * @param init_level Level to which to initialize
	 */
	protected void initFromDataSource(int init_level)
		throws VboInitFailureException
	{
		// Any init_level that has the GENERAL_INIT bit set loads general data; other bits are
		// ignored here.
		if ( (init_level & VbogArchiveLog.GENERAL_INIT) > 0)
			initGeneral();
	}

	/**
	 * Initialize the general information for this Archival Log
	 */
	protected final void initGeneral()
		throws VboInitFailureException
	{
		try
		{
			VdbResultSet rs = null;
			VdbStatement stmt = null;
			VdbParamList params = new VdbParamList();

			String threadNum = "";
			String seqNum = "";
			int blocks = 0;
			int blockSize = 0;

			//
			// parse this._current.name, which may be given as
			// "<sequence>:::<thread>:::<name>"
			//
			String rawName = _current.name;
			String newName = rawName;
			String separator = ":::";
			// Example: "12:::1:::/arch/a.arc" gives seqNum "12", threadNum "1" and name
			// "/arch/a.arc". When only the first separator is present, seqNum is still set but the
			// name is kept unchanged.
			int pos = rawName.indexOf(separator);
			if (pos != -1)
			{
				seqNum = rawName.substring(0,pos).trim();
				String rest = rawName.substring(pos+separator.length()).trim();

				pos = rest.indexOf(separator);
				if (pos != -1)
				{
					threadNum = rest.substring(0,pos).trim();
					newName = rest.substring(pos+separator.length()).trim();
				}
			}

			// The stripped name is written back, so calling this a second time does not parse the
			// sequence and thread again.
			_current.name = newName;

			// Single quotes are doubled so each value stays inside its SQL literal; the result
			// fills the %s in the WHERE clause.
			String sql_predicate="'"+newName.replace("'", "''")+"'";

			if ((seqNum != null) && !seqNum.equals(""))
			{
				sql_predicate += " AND sequence#='" + seqNum.replace("'", "''") + "'";
			}

			if ((threadNum != null) && !threadNum.equals(""))
			{
				sql_predicate += " AND thread#='" + threadNum.replace("'", "''") + "'";
			}

			params.addItem(sql_predicate);

			//
			// run the right SQL depending on the DB version
			//
			boolean is8i = false;
			// Any version of 8.0 or later uses v$archived_log, and older versions use
			// v$log_history.
			if (compareDBVersionTo("8.0") >= 0)
			{
				is8i = true;
			}

			if (is8i == true)
			{
				stmt = createStatement(VbogArchiveLogSQLList.sqlList.getSQLItem("ArchiveLogInfo80"), params);

				if (((rs = executeQuery(stmt)) != null) && rs.next())
				{
					_current.threadNum = rs.getInt(1);
					_current.seqNum = rs.getString(2);

					blocks = rs.getInt(3);
					blockSize = rs.getInt(4);
					// Example: 2048 blocks times 512 bytes divided by 1024 gives 1024 KB. The
					// product is computed as a long before dividing down to KB.
					_current.sizeInKbytes = (int)((long)blocks*blockSize/1024);

					_current.archivalTime = rs.getString(5);
					_current.firstChangeNum = rs.getString(6);
					_current.firstChangeTime = rs.getString(7);
					_current.lastChangeNum = rs.getString(8);
					_current.lastChangeTime = rs.getString(9);
				}
				stmt.close();
			}
			else
			{
				stmt = createStatement(VbogArchiveLogSQLList.sqlList.getSQLItem("ArchiveLogInfo70"), params);

				// When no row matches, the fields keep their defaults and the object is still
				// marked initialized. The pre-8.0 query has no size, archival time or last change
				// time.
				if (((rs = executeQuery(stmt)) != null) && rs.next())
				{
					_current.threadNum = rs.getInt(1);
					_current.seqNum = rs.getString(2);

					_current.firstChangeNum = rs.getString(3);
					_current.firstChangeTime = rs.getString(4);
					_current.lastChangeNum = rs.getString(5);
				}
				stmt.close();
			}

			// This is reached only when every query succeeded; the getters rely on this flag
			// through checkInit.
			setInit(VbogArchiveLog.GENERAL_INIT);
		}
		catch (VdbLostConnectionException dce)
		{
			VxxtTRACE.out("Failed to initialize general information. Caught VdbLostConnectionException. " + dce.reason);
			VxxtTRACE.stackTrace();
			// Both database failures are reported as the same init failure, with the driver's
			// reason appended to message 1508.
			throw new VboInitFailureException(0, vboMsgBundle.getMessage("1508", true) + dce.reason, new String[0]);
		}
		catch (VdbSQLException sqle)
		{
			VxxtTRACE.out("Failed to initialize general information. Caught VdbSQLException. " + sqle.reason);
			VxxtTRACE.stackTrace();
			throw new VboInitFailureException(0, vboMsgBundle.getMessage("1508", true) + sqle.reason, new String[0]);
		}
	}

	/**
	 * Saves the current & original state
	 * @param init_level Level to which to save
	 */
	protected void saveSelectiveState(int init_level)
	{
		super.saveSelectiveState(init_level);
	}

	/**
	 * Compares two Archival Logs; no attributes are compared
	 * @param rhs Right hand side Attributes Object
	 * @param lhs Left hand side Attributes Object
	 * @param diffEntries the collection of difference entries
	 */
	protected void internalCompare(VboAttributesObject rhs,
		VboAttributesObject lhs,
		VbzuDiffCollection diffEntries)
	{
	}

	/**
	 * Applies Differences; there is nothing to apply, so it always succeeds
	 */
	public boolean applyDiff(VbzuDiffEntry entry)
		throws VboDiffNotAppliedException,
		VboInsufficientInitException
	{
		return true;
	}


	/**
	 * Removes the Archival Log from the Data Source
	 *
 	 * @exception VboDataSourceUpdateException 
	 *            Thrown from the update to the data source.
	 *
	 */
 	public void removeFromDataSource() 
		throws VboDataSourceUpdateException
 	{
 	}

	// getter functions
	public int getThreadNum()
		throws VboInsufficientInitException
	{
		// Throws VboInsufficientInitException unless initGeneral has completed, and the same holds
		// for every getter below.
		checkInit(VbogArchiveLog.GENERAL_INIT);
		return _current.threadNum;
	}
	public String getSeqNum()
		throws VboInsufficientInitException
	{
		checkInit(VbogArchiveLog.GENERAL_INIT);
		return _current.seqNum;
	}
	public int getSizeInKbytes()
		throws VboInsufficientInitException
	{
		checkInit(VbogArchiveLog.GENERAL_INIT);
		return _current.sizeInKbytes;
	}
	public String getArchivalTime()
		throws VboInsufficientInitException
	{
		checkInit(VbogArchiveLog.GENERAL_INIT);
		return _current.archivalTime;
	}
	public String getFirstChangeNum()
		throws VboInsufficientInitException
	{
		checkInit(VbogArchiveLog.GENERAL_INIT);
		return _current.firstChangeNum;
	}
	public String getFirstChangeTime()
		throws VboInsufficientInitException
	{
		checkInit(VbogArchiveLog.GENERAL_INIT);
		return _current.firstChangeTime;
	}
	public String getLastChangeNum()
		throws VboInsufficientInitException
	{
		checkInit(VbogArchiveLog.GENERAL_INIT);
		return _current.lastChangeNum;
	}
	public String getLastChangeTime()
		throws VboInsufficientInitException
	{
		checkInit(VbogArchiveLog.GENERAL_INIT);
		return _current.lastChangeTime;
	}

	public boolean isParallelSvrSupported()
	{
		boolean isSupported = false;
		try
		{
			// Option code 2 is passed through as given. Database errors are traced and reported as
			// not supported.
			isSupported = getSession().isOptionSupported((short) 2);
		}
		catch (VdbLostConnectionException dce)
		{
			VxxtTRACE.stackTrace();
		}
		catch (VdbSQLException sqle)
		{
			VxxtTRACE.stackTrace();
		}
		return isSupported;
	}
}
