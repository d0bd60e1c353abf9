/*
 * Runs a caller-supplied SELECT over a view connection from ConnectionService, stores every row as
 * a String array, and serves those rows as a two-dimensional table with localized column headings
 * and per-column sorting. The constructor does all the querying. It reports a rejected statement
 * or a SQL failure by putting titleText and mainText entries into the caller's errors table rather
 * than throwing. It also copies the rows into the session's SearchObject as keyed maps. The sort
 * method reorders the shared row list in place through the inner Comparator, and setSortState
 * records the sorted column so that a repeat request on that column only reverses the list.
 */
package oracle.sysman.eml.ecm.sql;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.EcmEngNotTransBundle;
import oracle.sysman.eml.ecm.search.SearchDataObject;
import oracle.sysman.eml.ecm.search.SearchObject;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Class to query the DB using the sql&result query type.
 * This assumes the SQL is a select statement.  
 *
 */

public class SqlQueryResult extends AbstractTwoDDataSource 
{
	/**
	 * Starts at 1 so that a rejected or failed query still reports one column, which matches the
	 * single SQL_RESULT heading that getColumnNames falls back to.
	 */
	private int m_columnCount = 1;
	private String[] m_columnNames;
	/**
	 * Raw metadata column names, used as row-map keys in saveLookupResults, while m_columnNames
	 * holds the display headings.
	 */
	private String[] m_columnKeys;
	/**
	 * One Comparator.STRING, NUMBER or DATE code per column, chosen from the JDBC type in the
	 * constructor.
	 */
	private int[] m_columnTypes;
	// Sorting status per column: 1 = sortable candidate, 2 = ascending, 3 = descending
	protected int[] m_sortingStatus;
	/**
	 * -1 means no column is sorted yet, so the first sort call always does a full sort.
	 */
	protected int m_sortedColumnIndex = -1;
	protected boolean m_sortedColumnAscending = true;
	protected Comparator m_comparator = new Comparator();
	/**
	 * Each element is a String array of length m_columnCount. The list stays empty when the query
	 * is rejected or fails.
	 */
	private List rows = new ArrayList();
	private ResourceBundle m_bundle = null;
	private ResourceBundle m_srchBundle = null;
	private ResourceBundle m_clientBundle = null;

	SqlQueryResult(PageInfo pageInfo, String sql, Hashtable errors, ResourceBundle clientBundle) 
	{
		ResultSet result = null;		
		ServletContext servletContext = pageInfo.getServletContext();
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService( servletContext, ConnectionService.class.getName() );
		OracleConnection oconn = null;
		
		HttpServletRequest request = pageInfo.getServletRequest();
		setLocale( NLSUtil.getClientLocale(request) );
		HttpSession httpSess = request.getSession(true);

		m_bundle = NLSUtil.getBundle(EcmResourceBundle.class.getName(), request);
		m_srchBundle = NLSUtil.getBundle(SearchResourceBundle.class.getName(),  request);
		m_clientBundle = clientBundle;

       	// A null or empty statement is replaced by a one-row query on DUAL that shows the
       	// SQL_NO_QUERY text under a SQL_RESULT heading.
       	if (null == sql || sql.equals("")) {
			sql = "select \'" + getString("SQL_NO_QUERY") + "\' as " + getString("SQL_RESULT") + " from DUAL";
		} else {
			sql = sql.trim();	// remove leading and trailing blanks
			// Only text whose first six characters after trimming spell SELECT in any case is run,
			// so "  select 1 from dual" passes and anything shorter than six characters is
			// refused. On refusal the column arrays stay null, and the getters fall back to their
			// defaults.
			if ((sql.length() < 6) || (! sql.substring(0, 6).toUpperCase().equals("SELECT"))) {
				errors.put("titleText", getString("SQL_AUTHORIZATION_ERROR"));
				errors.put("mainText", getString("SQL_NOT_AUTHORIZED"));
       			return;
			}
		}
		Statement stmt = null;
		Exception ex = null;
		try 
		{

 			oconn = (OracleConnection)connSrv.getViewConnection( pageInfo.getServletRequest() );        	
            stmt = oconn.createStatement();
            result = stmt.executeQuery( sql );
			ResultSetMetaData md = result.getMetaData();
			m_columnCount = md.getColumnCount();
			m_columnNames = new String[m_columnCount];
			m_columnKeys = new String[m_columnCount];
			m_columnTypes = new int[m_columnCount];
			m_sortingStatus = new int[m_columnCount];
			for ( int i = 1; i <= m_columnCount; ++i ) 
			{
			    // Heading lookup order: the search bundle first. If it has no entry, the raw name
			    // is used, then the engineering bundle and the client bundle may each override it,
			    // with the later hit winning. The client bundle is consulted only when the search
			    // bundle misses.
			    m_columnKeys[i-1] = md.getColumnName(i);
                try
                {
                    // check if the column name is a short name defined in SearchResourceBundle
                    m_columnNames[i-1] = m_srchBundle.getString(md.getColumnName(i));
                }
                catch (Exception e)
                {
                    // The short name is not found in SearchResourceBundle.
                    // Fall back to the untranslated engineering bundle, then the client bundle.
                    m_columnNames[i-1] = md.getColumnName(i);
					try
					{
						ResourceBundle m_engBundle = NLSUtil.getBundle(EcmEngNotTransBundle.class.getName(), request);
						m_columnNames[i-1] = m_engBundle.getString(md.getColumnName(i));
					}
					catch (Exception g) 
					{
					}

					try
					{
						if (m_clientBundle != null)
							m_columnNames[i-1] = m_clientBundle.getString(md.getColumnName(i));
					}
					catch (Exception excpt)
					{
					}
                }
				int columnType = md.getColumnType( i );
				// Only NUMERIC sorts numerically, and DATE and TIMESTAMP sort as dates. INTEGER,
				// VARCHAR, CLOB and all other types sort as plain strings.
				if ( columnType == Types.NUMERIC )
					m_columnTypes[i-1] = Comparator.NUMBER;
				else if ( columnType == Types.DATE || columnType == Types.TIMESTAMP)
					m_columnTypes[i-1] = Comparator.DATE;
				else
					m_columnTypes[i-1] = Comparator.STRING;
				m_sortingStatus[i-1] = 1;
			}
			// If reading the rows throws, this assignment never happens and rows keeps its empty
			// initial list, even though the column arrays are already filled.
			rows = getRows( servletContext, request, result, md, m_columnCount );
			
			saveLookupResults(httpSess, (ArrayList)rows);
		} catch (SQLException e) {
			Trace.println("ReportTableDataSource SQLException:" + e.getMessage());
			ex = e;
    		errors.put("titleText", getString("SQL_DATABASE_ERROR"));
    		errors.put("mainText", e.getMessage());
			return;
				
		} finally {
			// Runs on every exit, including the return in the catch block, so the connection,
			// statement and result set are always handed to JDBCUtil.close.
			JDBCUtil.close( oconn, stmt, result );
		}
	}

	/**
	 * Save the search results in the session's SearchObject as a list of SearchDataObject.
	 */
	private void saveLookupResults(HttpSession httpSess, ArrayList rows)
	{
		SearchDataObject obj = null;
		ArrayList searchRows = new ArrayList();

		// An empty result leaves the session's earlier lookup results and column keys untouched.
		if ((rows != null) && (rows.size() > 0))
		{
			SearchObject sobj = SearchObject.getHandle(httpSess);

			sobj.updateColumnKeys(m_columnKeys);

			// Ensure the previous saved results are cleared, but the column information is maintained.
			sobj.setLookupResults(null);

			for (int i = 0; i < rows.size(); i++)
			{
				ArrayMap row = new ArrayMap();
				String sA[] = (String[]) rows.get(i);

				// Each row becomes a map from raw column name to string value, in column order.
				for (int j = 0; j < m_columnCount; j++)
					row.put(m_columnKeys[j], sA[j]);

				obj = new SearchDataObject(row, sobj);

				searchRows.add(obj);
			}

			sobj.setLookupResults(searchRows);

			if (m_clientBundle != null)
			{
				sobj.setClientBundle(m_clientBundle);
			}
		}
	}

	public int getColumnCount() 
	{
		return m_columnCount;
	}

	public int getRowCount() 
	{
		if (rows == null)
			return 0;
		return rows.size();
	}

	public String[] getColumnNames() 
	{
		if ( m_columnNames == null || m_columnNames.length == 0 ) 
		{
			// Fallback used when the constructor never read metadata, for example after a refused
			// statement.
			m_columnNames = new String[1];
			m_columnNames[0] = getString("SQL_RESULT");
		}
		return m_columnNames;
	}

	public int getColumnType( int i ) 
	{
		// When column types are known, the index is not range-checked, and out-of-range indices
		// throw.
		if ( m_columnTypes == null || m_columnTypes.length == 0 )
			return Comparator.STRING;
		else
			return m_columnTypes[i];
	}

	public int getColumnSortingStatus( int columnIndex )
	{
		if ( m_sortingStatus == null || m_sortingStatus.length == 0 )
			return 1;
		return m_sortingStatus[columnIndex];
	}

	public Object getDataAt(int rowIndex, int columnIndex) 
	{
		String[] row = (String[]) rows.get( rowIndex );
		return row[columnIndex];
	}

	/**
	 * Reads each CLOB in full. Columns whose name ends in TIME are parsed with Timestamp.valueOf
	 * and re-rendered in the client locale through NLSUtil. All other columns are read with
	 * getString.
	 */
	private List getRows( ServletContext servletContext, HttpServletRequest request, ResultSet result, ResultSetMetaData md, int num ) 
		throws SQLException
	{
		List v = new ArrayList();

		while (result.next ()) 
		{
			String[] s = new String[num];
			for ( int i = 0; i < num; ++i ) 
			{
				if ( md.getColumnType( (i+1) ) == Types.CLOB )
				{
					Clob cb = result.getClob(i+1) ;
					// getSubString is 1-based, and the CLOB length is narrowed to int.
					s[i] = (cb == null) ? null : cb.getSubString(1,(int) cb.length());
				}
				else if ( md.getColumnName( (i+1) ).endsWith( "TIME" ) ) 
				{
					//	if column ends with 'TIME', format the display accordingly
					String ts = result.getString( (i+1) );
					if (ts == null)
					{
						s[i] = null;
						// Skips the parse so that a SQL NULL stays null in the row.
						continue;
					}
	
					try
					{
						long retTime = Timestamp.valueOf(ts).getTime();
						String sDate = NLSUtil.getFormattedDate(getLocale(), new Date(retTime) );
						s[i] = sDate;
					}
					catch (IllegalArgumentException iae)
					{
						// Text that Timestamp.valueOf cannot parse is shown exactly as the
						// database returned it.
						s[i] = ts;
					}
					
				}
				else 
				{
					s[i] = result.getString( (i+1) );
				}
			}
			v.add( s );
		}
		return v;
	} // end getRows
	
    /**
     * Get a string from the bundle.
	 * @param MsgID  The message ID 
     * @return String  The translated string
     */
    public String getString(String MsgID)
    {
        return getBundle().getString(MsgID);
    }

    /**
     * Get the resource bundle
     * @return ResourceBundle  Resource bundle for this object
     */
    private ResourceBundle getBundle( )
    {
    	return m_bundle;
    }

	public void sort( int columnIndex, boolean ascending ) 
	{
		// Reversing assumes the list is currently sorted on this column, which setSortState
		// recorded on the previous call.
		if ( columnIndex == m_sortedColumnIndex ) 
		{
			// if we want the same order as we have right now, just return
			if ( m_sortedColumnAscending == ascending ) 
				return;
				
			// otherwise, reverse
			Collections.reverse( rows );
		} 
		else 
		{			
			// otherwise, sort on the new column with the appropriate sort order
			m_comparator.setVals( m_columnTypes[columnIndex], columnIndex, ascending, getLocale() );
			Collections.sort( rows, m_comparator );
		}
		setSortState( columnIndex, ascending );
	}

	public void setSortState( int columnIndex, boolean ascending ) 
	{
		m_sortedColumnIndex = columnIndex;
		m_sortedColumnAscending = ascending;
		for ( int i = 0; i < m_sortingStatus.length; ++i ) 
		{
			m_sortingStatus[i] = 1;
		}
		// For example, sort(2, false) on four columns leaves the status as {1, 1, 3, 1}.
		m_sortingStatus[columnIndex] = ascending ? 2 : 3;
	}

	class Comparator implements java.util.Comparator
	{

		int m_compType;
		int m_columnIndex;
		boolean m_ascending;
		private SimpleDateFormat m_dateFormatter;

		public static final int STRING = 0;
		public static final int NUMBER = 1;
		public static final int DATE = 2;

		public void setVals( int compType, int columnIndex, boolean ascending, Locale locale )
		{
			m_compType = compType;
			m_columnIndex = columnIndex;
			m_ascending = ascending;
	
			// A new formatter is built on each setVals call. Values not in this pattern fall
			// through to the catch branch of compare.
			m_dateFormatter = new SimpleDateFormat();
			m_dateFormatter.applyPattern("yyyy-MM-dd HH:mm:ss.S");
		}

		public int compare( Object o1, Object o2 ) 
		{
			String[] row1 = (String[])o1;
			String[] row2 = (String[])o2;
			String value1 = row1[m_columnIndex];
			String value2 = row2[m_columnIndex];

			// Nulls sort first when ascending and last when descending.
			if ((value1 == null) && (value2 == null))
				return 0;

			if ((value1 == null) || (value2 == null)) 
			{
				if ( m_ascending )
					return (value1 == null) ? -1 : 1;
				else
					return (value2 == null) ? -1 : 1;
			}

			if (m_compType == DATE)
			{
				Date d1 = null;
				Date d2 = null;
				
				try 
				{
					d1 = m_dateFormatter.parse(value1);
					d2 = m_dateFormatter.parse(value2);
					
					if (m_ascending)
						return d1.compareTo(d2);
					else
						return d2.compareTo(d1);
					
				} 
				catch (Exception e) 
				{		
					// If value1 failed to parse, value2 was never tried, so it is parsed here to
					// learn which side is a date.
					if (d1 == null)
					{
						try
						{
							d2 = m_dateFormatter.parse(value2);
						}
						catch (Exception e2)
						{
						}
					}
					// This branch is reached only when at least one side is not a date. When
					// neither parses, the raw strings are compared. Otherwise, ascending puts the
					// non-date before the date, and descending reverses that.
					if(m_ascending)
					{
						if ((d1 == null) == (d2 == null))
						{
							return value1.compareTo(value2);
						}
						return (d1 == null) ? -1 : 1;
					}
					else
					{
						if ((d1 == null) == (d2 == null))
						{
							return value2.compareTo(value1);
						}
						return (d2 == null) ? -1 : 1;
					}
					
				}
			}
			else if (m_compType == NUMBER) 
			{
				BigDecimal n1 = null;
				BigDecimal n2 = null;
				
				try 
				{
					// If value1 fails to parse, value2 is never parsed, so both stay null. In that
					// case the ascending branch returns -1 and the descending branch returns 1, so
					// the order of such pairs depends on argument order. For example, compare("x",
					// "5") ascending gives -1.
					n1 = new BigDecimal(value1.trim());
					n2 = new BigDecimal(value2.trim());
					
				} 
				catch (NumberFormatException e) 
				{		
					Trace.println("DatabaseObjectsDataSource NumberFormatException:" + e.getMessage());

				}
				if ( m_ascending ) 
				{
					if (n1 != null && n2 != null)
					{
						return n1.compareTo(n2);
					}
					return (n1 == null) ? -1 : 1;
				}
				else 
				{
					if (n2 != null && n1 != null)
					{
						return n2.compareTo(n1);
					}
					return (n2 == null) ? -1 : 1;
				}
			}
			else 
			{
				// String.compareTo orders by UTF-16 code units and is case-sensitive, so "Z" sorts
				// before "a" regardless of locale.
				if ( m_ascending )
					return value1.compareTo( value2 );
				else
					return value2.compareTo( value1 );
			}

		}
	}
}
