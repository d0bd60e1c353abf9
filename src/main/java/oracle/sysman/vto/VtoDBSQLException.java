/*
 * Checked exception carrying a failed SQL call's reason text, Oracle error number and statement,
 * set together by the three-argument constructor and read back through getters.
 */
package oracle.sysman.vto;

import java.io.Serializable;

/**
 * This class represents an SQL Exception.
 *
 * @see         java.lang.Exception
 */

public final class VtoDBSQLException extends Exception implements Serializable
{
	private String reason;
	private int oracleError;
	private String sqlStmt;

	/**
	 * Leaves reason and statement null and the error number zero.
	 */
	public VtoDBSQLException()
	{   
	}

	public VtoDBSQLException (String a_reason, int a_oracleError, String a_sqlStmt)
	{   
	    this.reason = a_reason;   
		this.oracleError = a_oracleError;
		this.sqlStmt = a_sqlStmt;
	}
  
	public String getReason()
	{	   
		return reason;
	}
	
	public int getOracleErrorNumber()
	{
		return oracleError;
	}
	
	public String getSQLStatement()
	{
		return sqlStmt;
	}
};
