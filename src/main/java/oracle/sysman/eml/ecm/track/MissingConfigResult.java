/*
 * Builds an in-memory, sortable four-column table of hosts whose configuration collection failed,
 * left a message, or has no current snapshot. The constructor does all the loading once. It sets
 * the client locale and resource bundle, runs one repository query, and turns each result row into
 * display strings through getRows. getRows also records each row's target name and full message in
 * two maps keyed by the row's visible text. Accessors then read m_rows, and sort reorders it in
 * place with the inner Comparator while setSortState records the sorted column and direction.
 */
package oracle.sysman.eml.ecm.track;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.util.Trace;

/**
 * This class provides the data source for the table component used to display Hosts 
 * whose Configuration data are not on the EM server or partially retrieved.
 *
 */

public class MissingConfigResult extends AbstractTwoDDataSource
{
 
 	/**
	  * There are four columns in the table.
    */

 	private int m_columnCount = 4;
 	/**
 	 * Per-column type codes, indexed by the *_COLUMN constants. The Comparator treats 2 as a
 	 * date/time column, 1 as numeric, and anything else as text.
 	 */
 	private int m_columnTypes[];
	private String m_columnNames[];
	
 	/**
	  * This field is the data in table rows.
    */
	                                  
	private List m_rows;
	
 	/**
	  * This field contains target name and full message for each row.
    */
   		
	private HashMap m_targetNames;
	/**
	 * Both maps are keyed by getTextKey of a row's content, not its position, so lookups still
	 * work after sort reorders m_rows. Rows with equal display name, problem type and time text
	 * share one key, and the later row's values replace the earlier ones.
	 */
	private HashMap m_messageTexts;
	
	/**
	  * This field contains the sorting status of the current table.
    */
   
 	protected int[] m_sortingStatus;

 	/**
	  * This field contains the index of the current sorting column.
    */
    
 	protected int m_sortedColumnIndex = -1; 
	/**
	 * Together with m_sortedColumnIndex, this is read by sort to choose between reversing m_rows
	 * and a full sort with m_comparator.
	 */
	protected boolean m_sortedColumnAscending = true;
	protected Comparator m_comparator = new Comparator();
	
	/**
	 * The bundle is loaded in the constructor. The three label strings below are filled lazily
	 * from it on first use, in getRows and getDataAt.
	 */
	private ResourceBundle m_bundle = null;
	private String S_ERROR = null;
	private String S_WARNING = null;
	private String S_NOT_AVAILABLE = null;
	

	/**
	 * Messages longer than this are cut to MAX_MSG_SIZE - 3 characters plus "...". For example, a
	 * 75-character message becomes its first 57 characters and "...", 60 in all.
	 */
	public static final int MAX_MSG_SIZE = 60;

	/**
	  * This is the index of Probem Name column.
    */
    
	public static final int NAME_COLUMN = 0;	

	/**
	  * This is the index of Probem Type column.
    */
    
	public static final int PROBLEM_TYPE_COLUMN = 1;

 	/**
	  * This is the index of Timestamp column.
    */
	
	public static final int TIME_COLUMN = 2;

 	/**
	  * This is the index of Message column.
    */
	 	
	public static final int MESSAGE_COLUMN = 3;
			
	public static final int MAX_COLUMN_INDEX = (MESSAGE_COLUMN + 1);

	/**
	  * Constructor.
    */

	MissingConfigResult(PageInfo pageInfo)
	{		
		//----- retrieve ConnectionService from service pool
		
		ServletContext oServletContext = pageInfo.getServletContext();
		// The Class object is loaded by name once and cached in a static field; only its name is
		// used as the service key.
		ConnectionService oConnectionService = (ConnectionService)ServiceUtil.getService(oServletContext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());		
		OracleConnection oConn = null;
				
		//----- retrieve locale;

		HttpServletRequest oRequest = pageInfo.getServletRequest();
		// The locale and then the bundle must be set before anything below runs: initColumnNames
		// reads labels through m_bundle, and getRows formats TIME_COLUMN with getLocale.
		setLocale(NLSUtil.getClientLocale(oRequest));
		
		//----- retrieve resource bundle;

		m_bundle = NLSUtil.getBundle((missingConfigMsgClass == null ? (missingConfigMsgClass = loadClass("oracle.sysman.resources.eml.ecm.track.MissingConfigMsg")) : missingConfigMsgClass).getName(), oRequest);

		//----- initialize member fields;		
		
		m_columnNames = initColumnNames();
		m_columnTypes = initColumnTypes();
		m_sortingStatus = initSortingStatus();
		// Starting with an empty list means getRowCount returns 0 if the query fails and m_rows is
		// never replaced.
		m_rows = new ArrayList();
		m_targetNames  = new HashMap(); 
		m_messageTexts = new HashMap();
				
		//----- retrieve data from EM repository
		
		ArrayList oQueryResult = null;
		
		// Both arrays have one entry per selected column, in query order: target name, display
		// name, timestamp, component name, message and error flag.
		int returnTypes[]      = { 1, 1, 4, 1, 1, 1 };
		int maxSizesForVARCHAR[]= { 256, 256, 0, 64, Math.max(2048, 4000), 1 };

		try
		{
			oConn = (OracleConnection)oConnectionService.getConnection(pageInfo.getServletRequest());
			
			// The first half of the UNION takes current host_configuration snapshots whose
			// component failed or left a message, with a failed status mapped to 'Y'. The second
			// half takes hosts with no current host_configuration snapshot, outer-joined to
			// current collectSnapshot or Inventory metric errors. A host without such an error
			// still yields a row with null timestamp and message, and these rows always have a
			// null component name and 'Y'.
			oQueryResult = TrackUtilities.executePreparedStatement(oConn, "SELECT t.target_name, t.display_name, s.start_timestamp,  i.component_name, i.collection_message,  decode(i.collection_status, 'COLLECTION_FAILED', 'Y', 'N')  FROM mgmt_targets t,       mgmt_ecm_snapshot s, mgmt_ecm_snap_component_info i  WHERE s.snapshot_guid     = i.snapshot_guid    and s.is_current        = 'Y'    and s.snapshot_type     = 'host_configuration'    and s.target_name       = t.target_name    and s.target_type       = t.target_type    and (i.collection_status = 'COLLECTION_FAILED'        or i.collection_message IS NOT NULL)  UNION  SELECT t.target_name, t.display_name, et.collection_timestamp,  null, et.metric_error_message, 'Y'  FROM mgmt_targets t,       (SELECT me.target_guid as guid, me.collection_timestamp,               me.metric_error_message        FROM mgmt_current_metric_errors me, mgmt_metrics m        WHERE me.metric_guid = m.metric_guid          and m.target_type  = 'host'          and m.metric_name in ('collectSnapshot', 'Inventory')       ) et  WHERE t.target_type        = 'host'    and NOT EXISTS       (SELECT *        FROM mgmt_ecm_snapshot s        WHERE s.target_name   = t.target_name          and s.target_type   = t.target_type          and s.is_current    = 'Y'          and s.snapshot_type = 'host_configuration'       )    and t.target_guid = et.guid (+) ", null, null, returnTypes, maxSizesForVARCHAR,false);

		}
		catch (SQLException oSqlEx)
		{
			// A failure is only traced; oQueryResult stays null, so the table keeps zero rows.
			Trace.displayException(oSqlEx);
		}
		catch (RepositoryOperationException oEx)
		{
			Trace.displayException(oEx);
		}
		
		//----- prepare data for display
				
		if (oQueryResult != null)
		{
			m_rows = getRows(oQueryResult, m_columnCount);
		}
	}
	



 	/**
	  * Get the number of columns in the table.
    */

	public int getColumnCount()
	{
		return m_columnCount;
	}

 	/**
	  * Get the number of rows in the table.
    */

	public int getRowCount()
	{
		return m_rows.size();
	}

 	/**
	  * Get the table column names.
    */

	public String[] getColumnNames()
	{
		return m_columnNames;
	}

 	/**
	  * Get the table column types.
    */

	public int getColumnType(int columnIndex)
	{
		return m_columnTypes[columnIndex];
	}

 	/**
	  * Get the table's sorting status.
    */

	public int getColumnSortingStatus(int columnIndex)
	{
		// A missing or empty status array reports 0 for every column.
		if (m_sortingStatus == null || m_sortingStatus.length == 0) {
			return 0;
		}
		
		return m_sortingStatus[columnIndex];
	}

 	/**
	  * Get the table's data.
    */

	public Object getDataAt(int rowIndex, int columnIndex)
	{
		String sValue = null;

		if (S_NOT_AVAILABLE == null)
		{
			S_NOT_AVAILABLE = getString("MSG_NOT_AVAILABLE");
		}
		
		// An out-of-range row or column gives null, while an existing null or empty cell is shown
		// as the localized not-available text.
		if (rowIndex < m_rows.size())
		{
			String[] aRow = (String[])m_rows.get(rowIndex);
			
			if (aRow != null && columnIndex < aRow.length)
			{
				sValue = aRow[columnIndex];
				
				if (sValue == null || sValue.length() == 0)
				{		
					sValue = S_NOT_AVAILABLE;
				}
			}
		}
		
    return sValue;
	}
	
 	/**
	  * Get the table's target name at the specified row.
    */

	public String getTargetName(int rowIndex)
	{
		String sTargetName = null;
		
    if (rowIndex < m_rows.size())
    {
    	// The key is rebuilt from the row's current content, so the name follows the row after
    	// sorting.
    	sTargetName = (String)m_targetNames.get(getTextKey(rowIndex));
		}
    return sTargetName;
	}
	
 	/**
	  * Get the table's full message at the specified row.
    */

	public String getMessageText(int rowIndex)
	{
		String sMessageText = null;
		
    if (rowIndex < m_rows.size())
    {
    	sMessageText = (String)m_messageTexts.get(getTextKey(rowIndex));
		}
    return sMessageText;
	}
	

 	/**
	  * Get the key for HashMap.
    */

	private String getTextKey(int rowIndex)
	{
		 return getTextKey((String[])m_rows.get(rowIndex));
	}
	
	private String getTextKey(String[] sRow)
	{
		// The key is display name, then problem type text, then time text when present.
		// StringBuffer appends a null name as "null". For example, "hostA", "X" and no time give
		// "hostAX".
		String sKey = new StringBuffer().append(sRow[NAME_COLUMN]).append(sRow[PROBLEM_TYPE_COLUMN]).toString();
		
		if (sRow[TIME_COLUMN] != null)
			sKey = new StringBuffer().append(sKey).append(sRow[TIME_COLUMN]).toString();
		
		return sKey;
	}

 	/**
	  * Get the table's column names.
    */

	private String[] initColumnNames()
	{
		String[] columnNames = new String[m_columnCount];

		columnNames[NAME_COLUMN]  			  = getString("LBL_NAME");
		columnNames[PROBLEM_TYPE_COLUMN]   = getString("LBL_PROBLEM_TYPE");
		columnNames[TIME_COLUMN] 				  = getString("LBL_TIME");
		columnNames[MESSAGE_COLUMN]  			= getString("LBL_MESSAGE");

		return columnNames;
	}

 	/**
	  * Get the table's column types.
    */

	private int[] initColumnTypes()
	{
		int[] columnTypes = new int[m_columnCount];

		// TIME_COLUMN's code 2 makes the Comparator parse dates; codes 100 and 0 both fall through
		// to plain string comparison.
		columnTypes[NAME_COLUMN]  			   = 100;
		columnTypes[PROBLEM_TYPE_COLUMN]  = 0;
		columnTypes[TIME_COLUMN] 				   = 2;
		columnTypes[MESSAGE_COLUMN]  		   = 100;
		
		return columnTypes;			
	}

 	/**
	  * Get the table's default sorting status.
    */

	private int[] initSortingStatus()
	{
		int[] sortingStatus = new int[m_columnCount];
		
		// Every column starts as sortable (1); setSortState only changes columns whose status is
		// non-zero.
		sortingStatus[NAME_COLUMN]  			 = 1;
		sortingStatus[PROBLEM_TYPE_COLUMN] = 1;
		sortingStatus[TIME_COLUMN]				 = 1;
		sortingStatus[MESSAGE_COLUMN]		   = 1;		
		
		return sortingStatus;			
	}

 	/**
	  * Get the table rows.
    */
		
	private List getRows(ArrayList oQueryResult, int iColumnCount)
	{
		List v = new ArrayList();
		
		String sCompName = null;
		String sMessage  		= null;
		String sTargetName = null;
		String sHostingTargetDisplayName = null;
		Timestamp oTimeStamp = null;
		boolean bIsError = false;
		
		if (S_ERROR == null)
		{
			S_ERROR = getString("MSG_ERROR");
		}
		
		if (S_WARNING == null)
		{
			S_WARNING = getString("MSG_WARNING");
		}
		
		for (int i = 0; i < oQueryResult.size(); i++)
		{
			// Each display row is a String[] of iColumnCount cells; cells left null later show as
			// not-available in getDataAt.
			String[] s = new String[iColumnCount];
			Object[] oQueryRow = (Object[])oQueryResult.get(i);
		
			sTargetName = 				   (String)oQueryRow[0];
			sHostingTargetDisplayName = (String)oQueryRow[1];
			oTimeStamp = 		   					 (Timestamp)oQueryRow[2];
			sCompName = 		   				 (String)oQueryRow[3];
			sMessage = 									 (String)oQueryRow[4];
			// Only the exact value "Y" counts as an error; anything else, including null, yields
			// the warning prefix.
			bIsError = "Y".equals((String)oQueryRow[5]);
									
			for (int columnIndex = 0; columnIndex < iColumnCount; columnIndex++)
			{
				switch (columnIndex)
				{
					case NAME_COLUMN:
						{
							s[columnIndex] = sHostingTargetDisplayName;
							break;
						}
					case PROBLEM_TYPE_COLUMN:
						{
							// An empty component name comes from the second half of the query, a
							// host with no current snapshot.
							if (sCompName == null || sCompName.length() == 0)
							{
								s[columnIndex] = getString("MSG_HOST_NOT_FOUND");
							}
							else
							{
								TypeRegistry oTypeRegistry = TypeRegistry.getInstance();
								String sCompExtName = oTypeRegistry.getSnapshotComponentType(sCompName).getExternalName();

								// With no external name, the internal component name is shown
								// followed by the localized internal-name label.
								if (sCompExtName == null) sCompExtName = new StringBuffer().append(sCompName).append(" ").append(getString("MSG_INTERNAL_NAME")).toString();
									
								Object[] msgArg = { sCompExtName};
								// The text is the error or warning prefix followed by the
								// formatted collection message, so it starts with S_WARNING
								// exactly when the flag is not 'Y'.
								s[columnIndex] = new StringBuffer().append((bIsError ? S_ERROR : S_WARNING)).append(MessageFormat.format(getString("MSG_COLLECTION_OF"), msgArg)).toString();
							}
							break;
						}
					case TIME_COLUMN:
						{
							if (oTimeStamp == null)
							{
								s[columnIndex] = null;
							}
							else
							{
								// The text is formatted with the table locale; the date Comparator
								// later has to parse this text back.
								s[columnIndex] = NLSUtil.getFormattedDate(this.getLocale(), oTimeStamp);
							}
							break;
						}
					case MESSAGE_COLUMN:
						{
							if (sMessage == null || sMessage.length() == 0)
							{
								// Empty and null messages are unified so the cell and
								// m_messageTexts both hold null.
								sMessage = null;
							}
							
							if (sMessage !=null && sMessage.length() > MAX_MSG_SIZE)
							{
								// Only the cell is shortened; sMessage stays whole, so
								// m_messageTexts below keeps the full text.
								s[columnIndex] = new StringBuffer().append(sMessage.substring(0, MAX_MSG_SIZE - 3)).append("...").toString();
							}
							else
							{
								s[columnIndex] = sMessage;
							}
						}
				}
			}
			
			// The key is computed from the finished display strings, the same way getTextKey(int)
			// recomputes it on lookup.
			String key = getTextKey(s);
			
			m_targetNames.put(key, sTargetName);
			m_messageTexts.put(key, sMessage);
			
			v.add(s);
		}
		
		return v;
	}
 
  /**
   * Get a localized string from the resource bundle.
   */
  
	public String getString(String MsgID)
	{
	  	return getBundle().getString(MsgID);
	}
 
 	/**
	  * Get the table's resource bundle.
    */

	private ResourceBundle getBundle()
	{
		return m_bundle;
	}
	
  /**
   * Sort the table's rows.
   */

  public void sort(int columnIndex, boolean ascending)
  {
      if(columnIndex == m_sortedColumnIndex)
      {
          if(m_sortedColumnAscending != ascending)
          {
              return;
          }
          // Asking again for the last sorted column reverses the rows instead of sorting them
          // again.
          Collections.reverse(m_rows);
          ascending = !m_sortedColumnAscending;
      }
      else
      {
          // The Comparator must be reconfigured before each full sort. Collections.sort is stable,
          // so rows with equal keys keep their previous order.
          m_comparator.setVals(m_columnTypes[columnIndex], columnIndex, ascending, getLocale());
          Collections.sort(m_rows, m_comparator);
      }
      setSortState(columnIndex, ascending);
  }

  public void setSortState(int column, boolean ascending)
  {
      m_sortedColumnIndex = column;
      m_sortedColumnAscending = ascending;
      // Every sortable column is reset to 1, then the sorted one is marked 2 for ascending or 3
      // for descending; a column with status 0 is never changed.
      for(int i = 0; i < m_sortingStatus.length; i++)
      {
          if(0 != m_sortingStatus[i]) {
              m_sortingStatus[i] = 1;
          }
      }

      if(0 != m_sortingStatus[column])
      {
          m_sortingStatus[column] = (ascending ? 2 : 3);
      }
  }
  
  /**
   * compare reads state set by setVals, so setVals must run before each sort. Rows are String[]
   * compared at m_columnIndex.
   */
  class Comparator
  implements java.util.Comparator
{
  
  public void setVals(int compType, int imx, boolean b, Locale locale)
  {
      m_compType = compType;
      m_columnIndex = imx;
      m_ascending = b;
      // This is a medium date-time format in the table locale; parsing succeeds only for cell text
      // in that pattern.
      m_dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
  }

  public int compare(Object o1, Object o2)
  {
      String[] s1 = (String[])o1;
      String[] s2 = (String[])o2;
      String s1Col = s1[m_columnIndex];
      String s2Col = s2[m_columnIndex];
      if(s1Col == null && s2Col == null) {
          return 0;
      }
      if(s1Col == null || s2Col == null)
      {
          if(m_ascending) {
              // Ascending puts null cells first; the descending branch returns the opposite, so
              // nulls go last.
              return s1Col == null ? -1 : 1;
          }
          return s2Col == null ? -1 : 1;
      }
      // date/time column
      if(m_compType == 2)
      {
          Date d1 = null;
          Date d2 = null;
          try
          {
              // If parsing fails, the exception is traced and the failed side stays null. If only
              // s2Col fails, d1 keeps its parsed value.
              d1 = m_dateFormatter.parse(s1Col);
              d2 = m_dateFormatter.parse(s2Col);
          }
          catch(ParseException pe) {
              Trace.displayException(pe);
          }
          if(m_ascending)
          {
              // A null date is ordered like a null cell: first when ascending, last when
              // descending.
              if(d1 == null || d2 == null) {
                  return d1 == null ? -1 : 1;
              }
              return d1.compareTo(d2);
          }
          if(d2 == null || d1 == null) {
              return d2 == null ? -1 : 1;
          }
          return d2.compareTo(d1);
      }
      // numeric column
      if(m_compType == 1)
      {
          BigDecimal bd1 = null;
          BigDecimal bd2 = null;
          try
          {
              // The trimmed text is parsed as a BigDecimal; a parse failure leaves that side null,
              // ordered as with dates.
              bd1 = new BigDecimal(s1Col.trim());
              bd2 = new BigDecimal(s2Col.trim());
          }
          catch(NumberFormatException nfe) {
              Trace.displayException(nfe);
          }
          if(m_ascending)
          {
              if(bd1 == null || bd2 == null) {
                  return bd1 == null ? -1 : 1;
              }
              return bd1.compareTo(bd2);
          }
          if(bd2 == null || bd1 == null) {
              return bd2 == null ? -1 : 1;
          }
          return bd2.compareTo(bd1);
      }
      else
      {
          if(m_ascending) {
              // This uses String.compareTo, which is case-sensitive and by character value, not
              // locale collation.
              return s1Col.compareTo(s2Col);
          }
          return s2Col.compareTo(s1Col);
      }
  }

  private int m_compType;
  private int m_columnIndex;
  private boolean m_ascending;
  private DateFormat m_dateFormatter;

  }

	static Class connectionServiceClass;
	static Class missingConfigMsgClass;
	
	/**
	 * A missing class becomes NoClassDefFoundError, an Error, so the lazy static initializers
	 * above need no checked-exception handling.
	 */
	static Class loadClass(String s)
	{
		try
			{
				return Class.forName(s);
			}
			 catch(ClassNotFoundException classnotfoundexception)
			{
				throw new NoClassDefFoundError(classnotfoundexception.getMessage());
			}
	}
}
