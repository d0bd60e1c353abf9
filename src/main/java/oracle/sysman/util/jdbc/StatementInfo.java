package oracle.sysman.util.jdbc;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import oracle.bali.share.util.IntegerUtils;

import org.apache.log4j.Category;

/**
 * This class contains the information for a particular SQL statement,
 * including per-URL execution statistics.
 */
public class StatementInfo
{
	protected String m_sql = null;
	protected long m_duration = 0;
	protected long m_timestamp;
	protected String m_url = null;
	protected HashMap m_bindVars = null;
	protected long m_firstTimestamp;
	protected int m_executionCount = 1;
	/**
	 * Keyed by URL string; absent (null) until a non-null URL is seen.
	 */
	protected HashMap m_urlMap = null;

	private static final String COLUMN_DELIMITER = "~~";
	/**
	 * Ends each record in getOutputString; a newline follows it.
	 */
	private static final String RECORD_DELIMITER = "~%~";

	// class used to store the URL_str stats for a particular SQL statement
	class url_stats
	{
		long duration = 0;
		long m_timestamp;
		protected int executionCount = 1;
	}

	public StatementInfo(String sql, long timestamp, long duration, String url, HashMap bindVars)
	{
		m_sql = sql;
		m_timestamp = timestamp;
		m_firstTimestamp = timestamp;
		m_duration = duration;
		m_url = url;
		m_bindVars = bindVars;

		if(url != null)
		{

			url_stats u_stats = new url_stats();

			// initialize executionCount and duration stats
			u_stats.duration = duration;

			// note the distinction between url_stats - class and url_str - URL String
			m_urlMap = new HashMap();
			// Only the url_stats duration is set here; its executionCount starts at 1 as declared.
			m_urlMap.put(url, u_stats);

		} // if url !=null
	} // constructor


	public String getSql()
	{
		return m_sql;
	}

	/**
	 * Totals accumulate across calls, and m_url keeps the first URL; a null url changes only the
	 * overall totals.
	 */
	public void update(long timestamp, long duration, String url)
	{
		url_stats u_stats = null;

		m_duration += duration;
		m_timestamp = timestamp;
		m_executionCount++;

		// construct the HashMap m_urlMap with <url_str, url_stats> pairs
		if(url != null)
		{
			if(m_urlMap != null) {

				// we already got <url, duration> pairs => try to find a match for this SQL
				u_stats = (url_stats)m_urlMap.get(url);

				if(u_stats != null)
				{
					u_stats.executionCount++;
					u_stats.duration += duration;
				} // if have to update existing URL_str stats
			} // if url_map exists
			else
			{
				m_urlMap = new HashMap();
			}

			// Covers both a newly created map and a URL not yet seen; a new entry starts with
			// executionCount 1.
			if(u_stats == null)
			{ // a brand new entry
				u_stats = new url_stats();
				u_stats.duration = duration;

				m_urlMap.put(url, u_stats );
			} // add a new entry to the HashMap
		} // if url!=null
	} // update


	public long getDuration()
	{
		return m_duration;
	}

	public long getTimestamp()
	{
		return m_timestamp;
	}

	public long getFirstTimestamp()
	{
		return m_firstTimestamp;
	}



	public int getExecutionCount()
	{
		return m_executionCount;
	}

	public String getUrl()
	{
		return m_url;
	}



	public HashMap getBindVars()
	{
		return m_bindVars;
	}

	/**
	 * Returns the SQL with its bind placeholders (":n" and "?")
	 * replaced by the quoted bind values.
	 */
	public String getSqlWithBinds()
	{
		String origSql;
		HashMap vars;
		StringBuffer newSql;
		int currentBindIndex;
		char thisChar;
		Object currentVar;
		boolean checkingForNumbers;
		boolean foundNumber;

		origSql = getSql();
		vars = getBindVars();
		if (vars == null)
		{
			return origSql;
		}
		newSql = new StringBuffer();
		currentBindIndex = 1;
		checkingForNumbers = false;
		foundNumber = false;
		for (int i = 0; i < origSql.length(); i++)
		{
			thisChar = origSql.charAt(i);
			// Inside ":" handling: digits are consumed until a non-digit decides the outcome.
			// "a=:12 " becomes "a='v' " when key 1 maps to v.
			if (checkingForNumbers)
			{
				if (!Character.isDigit(thisChar))
				{
					// A ":" with no digits is not a bind, so the colon is written back unchanged.
					if (!foundNumber)
					{
						newSql.append(':');
					}
					else
					{
						// The number after ":" is ignored; binds are numbered by the order they
						// appear, starting at 1.
						currentVar = vars.get(IntegerUtils.getInteger(currentBindIndex));
						if (currentVar != null)
						{
							newSql.append("'").append(currentVar.toString()).append("'");
						}
						else
						{
							newSql.append('?');
						}
						currentBindIndex++;
					}
					foundNumber = false;
					checkingForNumbers = false;
					newSql.append(thisChar);
				}
				else
				{
					foundNumber = true;
				}
			}
			else
			{
				if (thisChar == ':')
				{
					checkingForNumbers = true;
				}
				else if (thisChar == '?')
				{
					// A missing value leaves "?" in place, but the bind index still advances.
					currentVar = vars.get(IntegerUtils.getInteger(currentBindIndex));
					if (currentVar != null)
					{
						newSql.append("'").append(currentVar.toString()).append("'");
					}
					else
					{
						newSql.append('?');
					}
					currentBindIndex++;
				}
				else
				{
					newSql.append(thisChar);
				}
			}
		}
		// The SQL may end while digits after ":" are still being read.
		if (checkingForNumbers)
		{
			if (!foundNumber)
			{
				newSql.append(':');
			}
			else
			{
				currentVar = vars.get(IntegerUtils.getInteger(currentBindIndex));
				if (currentVar != null)
				{
					newSql.append("'").append(currentVar.toString()).append("'");
				}
				else
				{
					newSql.append('?');
				}
			}
		}
		return newSql.toString();
	}

	public String getOutputString()
	{
		StringBuffer out_str = new StringBuffer("0");
		out_str.append(COLUMN_DELIMITER);

		// The column is cut at 4000 characters, and the flag column that follows is 1 if the SQL
		// was cut and 0 if not.
		if(m_sql.length() <= 4000) {
			out_str.append(m_sql);
			out_str.append(COLUMN_DELIMITER);
			out_str.append("0");
			out_str.append(COLUMN_DELIMITER);
		} else {
			out_str.append(m_sql.substring(0, 4000));
			out_str.append(COLUMN_DELIMITER);
			out_str.append("1");
			out_str.append(COLUMN_DELIMITER);
		}

		if (getBindVars() != null)
		{
			String tmp_str = getSqlWithBinds();

			if(tmp_str.length() <= 4000) {
				out_str.append(tmp_str);
			} else {
				out_str.append(tmp_str.substring(0, 4000));
			}
		} else {
			// Marker 0 means no bind variables.
			out_str.append("0"); // no bind variables
		}

		out_str.append(COLUMN_DELIMITER);

		DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);

		out_str.append(formatter.format(new Date(getTimestamp())));

		out_str.append(COLUMN_DELIMITER);

		DecimalFormat df = (DecimalFormat)DecimalFormat.getInstance();
		df.setMaximumFractionDigits(2);
		df.setMinimumFractionDigits(2);
		// The duration is divided by 1000 and printed with exactly two decimals, so 1234 gives
		// "1.23" in the default locale.
		out_str.append(df.format(getDuration() / 1000.0));

		out_str.append(COLUMN_DELIMITER);

		Object currentVar = IntegerUtils.getInteger(getExecutionCount());
		out_str.append(currentVar.toString());

		// the URL count column: 0 when there are no URL_str stats
		if (m_urlMap == null) {

			out_str.append(COLUMN_DELIMITER);
			out_str.append("0"); // no URL map => we have no stats for this record
			out_str.append(COLUMN_DELIMITER);

			out_str.append(RECORD_DELIMITER);

			out_str.append("\n");

		} else  {	// have valid URL_str stats
			// one record per url follows, each with a 1 marker:
			// 1 ~~ sql ~~ url ~~ total duration ~~ number of calls ~~ RECORD_DELIMITER

			Object url_count = IntegerUtils.getInteger(m_urlMap.size());

			out_str.append(COLUMN_DELIMITER);

			out_str.append(url_count.toString());

			out_str.append(COLUMN_DELIMITER);
			out_str.append(RECORD_DELIMITER);
			out_str.append("\n");
		} // else (if m_urlMap == null)

		url_stats u_stats = null;

		if(m_urlMap != null)
		{
			Iterator i = m_urlMap.keySet().iterator();


			while(i.hasNext()) {
				String url_str = (String)i.next();

				if(url_str != null) {
					u_stats = (url_stats)m_urlMap.get(url_str);

					// URL records start with 1 and carry the full SQL, without the 4000 limit.
					out_str.append("1");
					out_str.append(COLUMN_DELIMITER);
					out_str.append(m_sql);
					out_str.append(COLUMN_DELIMITER);
					out_str.append(url_str);
					out_str.append(COLUMN_DELIMITER);
					out_str.append(df.format(u_stats.duration / 1000.0));
					out_str.append(COLUMN_DELIMITER);
					currentVar = IntegerUtils.getInteger(u_stats.executionCount);
					out_str.append(currentVar.toString());
					out_str.append(COLUMN_DELIMITER);
					out_str.append(RECORD_DELIMITER);
					out_str.append("\n");
				} // if url_str! = null
			} // while (i.hasNext())

		} // if m_urlMap != null

		return out_str.toString();
	}

	private static final Category s_log =
	Category.getInstance(StatementInfo.statementInfoClass == null
			? (statementInfoClass = classForName("oracle.sysman.util.jdbc.StatementInfo"))
			: StatementInfo.statementInfoClass);

	/**
	 * Appends all statements of the given map to the SQL history file
	 * and clears the map.
	 */
	public static void flushSqlHashMap(HashMap sqlHistoryHashMap)
	{
		if (sqlHistoryHashMap == null)
		{
			return;
		}

		FileOutputStream sqlOutputFile = null;

		try
		{
			// Opens in append mode, so each flush adds to the file in the current working
			// directory.
			sqlOutputFile = new FileOutputStream("sql_history.txt", true);
		}
		catch (FileNotFoundException e)
		{
			if (s_log.isDebugEnabled())
			{
				s_log.debug("error opening SQL History File", e);
			}
			return;
		}

		if (s_log.isDebugEnabled())
		{
			StringBuffer st = new StringBuffer("Flushing ");
			st.append(sqlHistoryHashMap.size());
			st.append(" statements to SQL History File");
			s_log.debug(st);
		}

		// The map is locked during iteration and clear, so callers that also lock on it cannot
		// change it mid-flush.
		synchronized (sqlHistoryHashMap)
		{
			Iterator i = sqlHistoryHashMap.keySet().iterator();
			while (i.hasNext())
			{
				String sql_str = (String)i.next();

				StatementInfo stmt_info = (StatementInfo)sqlHistoryHashMap.get(sql_str);

				if(stmt_info != null) {

					String out_str = stmt_info.getOutputString();
					// A failed write is logged and skipped; the map is still cleared afterward, so
					// those records are lost.
					try
					{
						sqlOutputFile.write(out_str.toString().getBytes());
					}
					catch (IOException e)
					{
						if (s_log.isDebugEnabled())
						{
							s_log.debug("error writing to SQL History File", e);
						}
					}
				} // if  stmt_info != null
			} // while(i.hasNext)

			sqlHistoryHashMap.clear();

		} // synchronized (sqlHistoryHashMap)
		try
		{
			if (sqlOutputFile != null)
			{
				sqlOutputFile.close();
			}
		}
		catch (IOException e)
		{
			if (s_log.isDebugEnabled())
			{
				s_log.debug("error closing SQL History File", e);
			}
		}
	}

	static Class statementInfoClass;
	static Class classForName(String className)
	{
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
