/*
 * Adapts a SqlQueryResult to the table UI data source, passing column names and types straight
 * through to the wrapped result.
 */
package oracle.sysman.eml.ecm.sql;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * Table UI data source wrapping a SqlQueryResult.
 *
 */

public class SqlQueryResultUI extends SimpleTableUIDataSource
{
	SqlQueryResultUI(SqlQueryResult sqlQueryResult) 
	{
		super( sqlQueryResult );
	}
	
	public String[] getColumnNames() 
	{
		// The cast holds because the constructor hands super a SqlQueryResult.
		SqlQueryResult dt = (SqlQueryResult)getTwoDDataSource();
		return dt.getColumnNames();
	}

	public int getColumnType( int columnIndex )
	{
		SqlQueryResult dt = (SqlQueryResult)getTwoDDataSource();
		return dt.getColumnType( columnIndex );
	}

}
