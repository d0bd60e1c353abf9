/*
 * Holds one database session's attributes with non-null defaults, and deep-copies its three
 * vectors on clone so a copy's lists and elements change independently.
 */
package oracle.sysman.vbo.vboi;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumn;
import oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionResumableStmt;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VboiSessionAttributes extends VboAttributesObject implements Cloneable
{
	long sessionID;
	long serialNumber;
	String status;
	String userName;
	String schemaName;
	String osUser;
	String terminal;
	String machine;
	String program;
	String loggedOnSince;
	String type;
	String lastActivity;
	String saddr;
	String sql;
	int sqlCommandType;
	String consumerGroup;
	String hash_value;

  String address;

  /**
   * Elements must be VboiSessionLongOpColumn, since clone casts each one; any other type makes
   * clone throw ClassCastException.
   */
  Vector longopColumnList;
	Vector longopHistoryColumnList;
  /**
   * Elements must be VboiSessionResumableStmt, since clone casts each one to that type.
   */
  Vector resumableStmtsList;
  boolean hasResumableStmts;
  /**
   * The constructor sets this to -1, unlike the other numeric fields, which start at 0.
   */
  int resumableTimeOut;

	/**
	 * Every field gets a value here, so no string or vector starts null; clone relies on the three
	 * vectors being non-null when it reads their sizes.
	 */
	public VboiSessionAttributes()
	{
		// Field initialization
		sessionID = 0;
		serialNumber = 0;
		status = "";
		userName = "";
		sql = "";
		sqlCommandType = 0;
		schemaName = "";
		osUser = "";
		terminal = "";
		machine = "";
		program = "";
		loggedOnSince = "";
		type = "";
		lastActivity = "";
		saddr = "";
		consumerGroup = "";
		longopColumnList = new Vector();
		longopHistoryColumnList = new Vector();
		address = "";
		hash_value = "";
    hasResumableStmts = false;
    resumableTimeOut = -1;
    resumableStmtsList = new Vector();
  }

	public Object clone()
	{
		try
		{
			// super.clone copies fields shallowly; strings and numbers can be shared as they are,
			// so only the vectors are replaced below.
			VboiSessionAttributes sessionAtts = (VboiSessionAttributes) super.clone();

			// A new vector with new element objects means adding, removing or editing statements
			// in the copy leaves this object's list unchanged.
			sessionAtts.resumableStmtsList = new Vector();
			for (int i = 0; i < resumableStmtsList.size(); i++)
			{
				VboiSessionResumableStmt rStmt = (VboiSessionResumableStmt) resumableStmtsList.elementAt(i);
				VboiSessionResumableStmt newRStmt = new VboiSessionResumableStmt();

				newRStmt.resumeStatus = rStmt.resumeStatus;
				newRStmt.resumeStartTime = rStmt.resumeStartTime;
				newRStmt.resumeSuspTime = rStmt.resumeSuspTime;
				newRStmt.resumeTime = rStmt.resumeTime;
				newRStmt.resumeErrMsg = rStmt.resumeErrMsg;
				newRStmt.resumeSqlText = rStmt.resumeSqlText;

				sessionAtts.resumableStmtsList.addElement(newRStmt);
			}

			sessionAtts.longopColumnList = new Vector();
			for (int i = 0; i < longopColumnList.size(); i++)
			{
				VboiSessionLongOpColumn longop = (VboiSessionLongOpColumn) longopColumnList.elementAt(i);
				VboiSessionLongOpColumn newLongop = new VboiSessionLongOpColumn();
				
				// Copied field by field; a field added to VboiSessionLongOpColumn must also be
				// copied here, or the copy keeps that field's default.
				newLongop.opName = longop.opName;
				newLongop.targetDesc = longop.targetDesc;
				newLongop.soFar = longop.soFar;
				newLongop.totalWork = longop.totalWork;
				newLongop.startTime = longop.startTime;
				newLongop.elapsedSeconds = longop.elapsedSeconds;
				newLongop.units = longop.units;
				newLongop.estimatedOrCompletionTime = longop.estimatedOrCompletionTime;

				sessionAtts.longopColumnList.addElement(newLongop);
			}

			// The history list gets its own copies too, so neither longop list shares elements
			// with the source.
			sessionAtts.longopHistoryColumnList = new Vector();
			for (int i = 0; i < longopHistoryColumnList.size(); i++)
			{
				VboiSessionLongOpColumn longop = (VboiSessionLongOpColumn) longopHistoryColumnList.elementAt(i);
				VboiSessionLongOpColumn newLongop = new VboiSessionLongOpColumn();
				
				newLongop.opName = longop.opName;
				newLongop.targetDesc = longop.targetDesc;
				newLongop.soFar = longop.soFar;
				newLongop.totalWork = longop.totalWork;
				newLongop.startTime = longop.startTime;
				newLongop.elapsedSeconds = longop.elapsedSeconds;
				newLongop.units = longop.units;
				newLongop.estimatedOrCompletionTime = longop.estimatedOrCompletionTime;

				sessionAtts.longopHistoryColumnList.addElement(newLongop);
			}

			return sessionAtts;
		}
		catch (CloneNotSupportedException e)
		{
			// this should never happen since we are cloneable
			VxxtTRACE.out("VboiSessionAttributes.java: clone(): CloneNotSupportedException " + e.getMessage() );
			// Callers get null rather than a copy when cloning is refused.
			return null;
		}
	}

}
