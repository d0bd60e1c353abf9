/*
 * Static helpers that close JDBC resources while ignoring their errors, roll back a transaction,
 * and turn Object arrays into Oracle ARRAY and STRUCT values bound to prepared statements. Every
 * close overload delegates to the three-argument close, passing null for the resources it does not
 * take. The set methods build their values through the matching get methods.
 */
package oracle.sysman.util.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

public class JDBCUtil
{
	/** Maximum number of rows to fetch per database access */
	public static final int MAX_FETCH_SIZE = 100;

	/** Closes the database ResultSet */
	public static final void close(ResultSet r)
	{
		close(null, null, r);
	}

	/** Closes the database Statement */
	public static final void close(Statement s)
	{
		close(null, s, null);
	}

	/** Closes the database Connection */
	public static final void close(Connection c)
	{
		close(c, null, null);
	}

	/** Closes the database Connection and Statement */
	public static final void close(Connection c, Statement s)
	{
		close(c, s, null);
	}

	/** Closes the database Statement and ResultSet */
	public static final void close(Statement s, ResultSet r)
	{
		close(null, s, r);
	}

	/** Closes the database Connection, Statement and ResultSet */
	public static final void close(Connection c, Statement s, ResultSet r)
	{
		// Closes the result set first, then the statement, then the connection, so each object is
		// closed before the one that produced it. Each SQLException is swallowed, so one failed
		// close still lets the later ones run. A null argument is skipped.
		if (r != null)
		{
			try
			{
				r.close();
			}
			catch (SQLException ignore)
			{
			}
		}

		if (s != null)
		{
			try
			{
				s.close();
			}
			catch (SQLException ignore)
			{
			}
		}

		if (c != null)
		{
			try
			{
				c.close();
			}
			catch (SQLException ignore)
			{
			}
		}
	}

	public static final void forceTransactionRollback(Connection c)
	{
		if (c != null)
		{
			try
			{
				// A null connection does nothing, and a failed rollback is ignored without being
				// reported to the caller.
				c.rollback();
			}
			catch (SQLException ignore)
			{
			}
		}
	}

	// ARRAY functions
	public static ARRAY getArray(Connection conn, String type, Object[] array)
		throws SQLException
	{
		// A null array gives a null result, and no descriptor is looked up.
		if (array == null)
		{
			return null;
		}
		// The descriptor is looked up by the SQL type name on this connection.
		ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor(type, conn);
		ARRAY arrayObject = new ARRAY(arrayDesc, conn, array);
		return arrayObject;
	}

	public static void setArray(Connection conn, OraclePreparedStatement stmt, int pos, String type, Object[] array)
		throws SQLException
	{
		ArrayDescriptor arrayDesc = null;
		// A null array is bound as a SQL NULL of the named ARRAY type instead of calling getArray.
		if (array == null)
		{
			stmt.setNull(pos, Types.ARRAY, type);
		}
		else
		{
			ARRAY arrayObject = getArray(conn, type, array);
			stmt.setARRAY(pos, arrayObject);
		}
	}

	// STRUCT functions
	public static STRUCT getStruct(Connection conn, String type, Object[] array)
		throws SQLException
	{
		if (array == null)
		{
			return null;
		}
		StructDescriptor structDesc = StructDescriptor.createDescriptor(type, conn);
		STRUCT structObject = new STRUCT(structDesc, conn, array);
		return structObject;
	}

	public static void setStruct(Connection conn, OraclePreparedStatement stmt, int pos, String type, Object[] array)
		throws SQLException
	{
		// A null array is bound as a SQL NULL of the named STRUCT type instead of calling
		// getStruct.
		if (array == null)
		{
			stmt.setNull(pos, Types.STRUCT, type);
		}
		else
		{
			STRUCT structObject = getStruct(conn, type, array);
			stmt.setSTRUCT(pos, structObject);
		}
	}

	// prevents instantiation
	private JDBCUtil()
	{
	}
}
