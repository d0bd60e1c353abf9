package oracle.sysman.eml.ecm.track.compare;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.GettingComponentException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.DuplicateSnapshotException;
import oracle.sysman.eml.ecm.track.RemoteAccessException;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.Snapshot;
import oracle.sysman.eml.ecm.track.SnapshotDesc;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 *  Helper holding the properties shared by the snapshot comparison pages.
 *  
 *  The targets and files being compared are read either from a saved comparison
 *  in the repository or from the Page properties, and the snapshot GUIDs are
 *  resolved (or created from a live snapshot) for both sides.
 */

public class SnapshotComparisonPageInfo
{
	/**
	 * The location of two snapshots
	 */
	private String m_firstTargetName;
	private String m_secondTargetName;

	/**
	 * The files holding the data of the two snapshots
	 */
	private String m_firstFileName;
	private String m_secondFileName;

	/**
	 * The timestamp of our two snapshots
	 */
	private String m_firstTargetTimestamp;
	private String m_secondTargetTimestamp;

	/**
	 * The OS summaries for the two snapshots
	 */
	private String m_firstTargetOsSummary;
	private String m_secondTargetOsSummary;

	/**
	 * The HW summaries for the two snapshots
	 */
	private String m_firstTargetHwSummary;
	private String m_secondTargetHwSummary;

	/**
	 * The guid of our two snapshots
	 */
	private String m_firstTargetSnapshotGuid;
	private String m_secondTargetSnapshotGuid;

	/**
	 * A previous saved comparison can be provided to the page via this parameter 
	 */
	private RAW m_savedComparisonGuid;

	/**
	 * 'Map' representing all the properties for a saved comparison
	 */
	private HashMap m_savedComparisonProperties;

	/**
	 * First Target related object table selected index, as passed in the page properties
	 */
	private String m_firstTargetRelatedTableSelectedIndex; 

	/**
	 * Second Target related object table selected index, as passed in the page properties
	 */
	private String m_secondTargetRelatedTableSelectedIndex;	

	/**
	 * Session ID of the current HTTP session in the repository
	 */
	private RAW m_sessionId;

	/**
	 * Constant defining the properties from the Snapshot Comparison 'Map' that represent the Target Name
	 */
	private static final String TARGET_NAME_COMPARISON_PROPERTY = "TargetName";
	

	
	/**
	 * Constant defining the properties from the Snapshot Comparison 'Map' that represent the File Name
	 */
	private static final String FILE_NAME_COMPARISON_PROPERTY = "FileName";
	
	

	
	/**
	 * Constant defining the properties from the Snapshot Comparison 'Map' that represent the Target Timestamp
	 */
	private static final String TARGET_TIME_STAMP_COMPARISON_PROPERTY = "TargetTimestamp";	
	
	

	
	/**
	 * Constant defining the properties from the Snapshot Comparison 'Map' that represent the Target OS Summary
	 */
	private static final String TARGET_OS_SUMMARY_COMPARISON_PROPERTY = "OsSummary";	

	

	
	/**
	 * Constant defining the properties from the Snapshot Comparison 'Map' that represent the Target HW Summary
	 */
	private static final String TARGET_HW_SUMMARY_COMPARISON_PROPERTY = "HwSummary";	
	

	
	/**
	 * The index of the property representing LHS file, target, etc, in the current comparison
	 */
	private static final int LHS_COMPARISON_PROPERTY_INDEX = 0;	

	

	
	/**
	 * The index of the property representing RHS file, target, etc, in the current comparison
	 */
	private static final int RHS_COMPARISON_PROPERTY_INDEX = 1;		
	
	public SnapshotComparisonPageInfo(OracleConnection conn, BajaContext ctx, Page p, PageEvent e) throws Exception
	{

		// The session is created here if it does not exist, so every instance has a session id to
		// tag live snapshots with.
		this.m_sessionId = TrackUtilities.getSessionId(conn, ctx.getServletRequest().getSession(true));

		// A missing or empty "compGUID" property is expected to convert to null. That sends the
		// constructor down the page-properties branch.
		this.m_savedComparisonGuid = TrackUtilities.convertHexToRaw(conn, p.getProperty("compGUID"));

		if (this.m_savedComparisonGuid != null)
		{
			/**
			 * Populate information from repository
			 */
			_setSavedComparisonPropertiesFromRepository(ctx, conn);
		}
		else 
		{
			/**
			 * Populate information from Page properties, if any
			 */
			_setSavedComparisonPropertiesFromPage(ctx, p);
		}



		// The snapshot GUIDs are resolved only after the target and file names are set by either
		// branch above, because those names drive the lookup. The first side runs fully, and may
		// take a live snapshot, before the second side starts.
		this.m_firstTargetSnapshotGuid  = _getSnapshotGuid(ctx, conn, p, e, "host", "fguid", this.m_firstTargetName, this.m_firstFileName);



		this.m_secondTargetSnapshotGuid  = _getSnapshotGuid(ctx, conn, p, e, "host", "sguid", this.m_secondTargetName, this.m_secondFileName);

		// The selected indexes are always taken from the page, even when a saved comparison is
		// loaded.
		this.m_firstTargetRelatedTableSelectedIndex = p.getProperty("firstTargetRelatedTableSelectedIndex");
		this.m_secondTargetRelatedTableSelectedIndex = p.getProperty("secondTargetRelatedTableSelectedIndex");		
	}

	/**
	 * Return the name of the LHS target.
	 * @return The name of the first target.
	 */
	public String getFirstTargetName()
	{
		return this.m_firstTargetName;
	}

	/**
	 * Return the name of the RHS target.
	 * @return The name of the second target.
	 */
	public String getSecondTargetName()
	{
		return this.m_secondTargetName;
	}

	/**
	 * Return the name of the first file inside the target.
	 * @return The name of the first file inside the target.
	 */
	public String getFirstFileName()
	{
		return this.m_firstFileName;
	}

	/**
	 * Return the name of the second file inside the target.
	 * @return The name of the second file inside the target.
	 */
	public String getSecondFileName()
	{
		return this.m_secondFileName;
	}

	/**
	 * Return the timestamp of the LHS target.
	 * @return The timestamp of the first target.
	 */
	public String getFirstTargetTimestamp()
	{
		return this.m_firstTargetTimestamp;
	}

	/**
	 * Return the timestamp of the RHS target.
	 * @return The timestamp of the second target.
	 */
	public String getSecondTargetTimestamp()
	{
		return this.m_secondTargetTimestamp;
	}

	/**
	 * The GUID of the comparison we are retrieving from the repository
	 * @return comparison GUID
	 */
	public RAW getComparisonGUID()
	{
		return this.m_savedComparisonGuid;
	}

	/**
	 * The GUID of the LHS config snapshot, if any
	 * @return firstTargetSnapshotGuid
	 */
	public String getFirstTargetSnapshotGUID()
	{
		return this.m_firstTargetSnapshotGuid;
	}

	/**
	 * The GUID of the RHS config snapshot, if any
	 * @return secondTargetSnapshotGuid
	 */
	public String getSecondTargetSnapshotGUID()
	{
		return this.m_secondTargetSnapshotGuid;
	}

	/**
	 * Return the selected index for LHS compare target (possibly NULL).
	 * @return The selected index for the first target.
	 */
	public String getFirstTargetRelatedTableSelectedIndex()
	{
		return this.m_firstTargetRelatedTableSelectedIndex;
	}

	/**
	 * Return the selected index for RHS compare target (possibly NULL).
	 * @return The selected index for the second target.
	 */
	public String getSecondTargetRelatedTableSelectedIndex()
	{
		return this.m_secondTargetRelatedTableSelectedIndex;
	}	

	/**
	 * Return the OS summary of the LHS target.
	 * @return The OS summary of the first target; possibly null.
	 */		
	public String getFirstTargetOsSummary()
	{
		return this.m_firstTargetOsSummary;
	}

	/**
	 * Return the OS summary of the RHS target.
	 * @return The OS summary of the second target; possibly null.
	 */	
	public String getSecondTargetOsSummary()
	{
		return this.m_secondTargetOsSummary;
	}

	/**
	 * Return the HW summary of the LHS target.
	 * @return The HW summary of the first target; possibly null.
	 */ 
	public String getFirstTargetHwSummary()
	{  
		return this.m_firstTargetHwSummary; 
	}

	/**
	 * Return the HW summary of the RHS target.
	 * @return The HW summary of the second target; possibly null.
	 */	    
	public String getSecondTargetHwSummary()
	{
		return this.m_secondTargetHwSummary;
	}

	/** 
	 * Add the currently defined (non-null) properties to the given page properties map.
	 * 
	 * @param pageProps the page properties map to add to
	 */
	public void setPagePropertiesOnDestinationURL(HashMap pageProps)
	{   

		// Only non-null values are written, so entries already in the map under these keys are
		// kept when a field is null. The keys match the ones read by the constructor, which lets
		// the next page rebuild the same state.
		if (this.m_firstTargetName != null)
		{
			pageProps.put("firstCompareTarget", this.m_firstTargetName);
		}	

		if (this.m_secondTargetName != null)
		{
			pageProps.put("secondCompareTarget", this.m_secondTargetName);	
		}

		if (this.m_firstFileName != null)
		{
			pageProps.put("firstCompareFile", this.m_firstFileName);	
		}

		if (this.m_secondFileName != null)
		{
			pageProps.put("secondCompareFile", this.m_secondFileName);
		}	

		// The saved comparison GUID is written in its string form, so the next page can pass it
		// back through "compGUID".
		if (this.m_savedComparisonGuid != null)
		{
			pageProps.put("compGUID", this.m_savedComparisonGuid != null ? this.m_savedComparisonGuid.stringValue() : null);	
		}
		
		if (this.m_firstTargetSnapshotGuid != null)
		{
			pageProps.put("fguid", this.m_firstTargetSnapshotGuid);	
		}
		if (this.m_secondTargetSnapshotGuid != null)
		{
			pageProps.put("sguid", this.m_secondTargetSnapshotGuid);	
		}
		
		if (this.m_firstTargetRelatedTableSelectedIndex != null)
		{
			pageProps.put("firstTargetRelatedTableSelectedIndex", this.m_firstTargetRelatedTableSelectedIndex);
		}
		if (this.m_secondTargetRelatedTableSelectedIndex != null)
		{
			pageProps.put("secondTargetRelatedTableSelectedIndex", this.m_secondTargetRelatedTableSelectedIndex);
		}		
	}
	
	/** 
	 * Return the URL of the destination page, constructed from all the page properties currently
	 * defined. 
	 * 
	 * @param ctx the current BajaContext object
	 * @param pagePath the destination page name 
	 * @param _pageProps page properties to add the current ones to; a new map is used if null
	 * @param pageEventParams the parameters with which the next page (pagePath) is instantiated
	 */

	public String getPagePathWithPagePropertiesAndEvent(BajaContext ctx, String pagePath, HashMap _pageProps, HashMap pageEventParams)
	{
		// The caller's map is changed in place when it is given. A new map is made only when it is
		// null.
		HashMap pageProps = _pageProps;
		if (pageProps == null)
		{
			pageProps = new HashMap();
		}
		
		setPagePropertiesOnDestinationURL(pageProps);

		return EcmUIUtil.constructURLWithPageProperties(ctx, pagePath, pageProps, pageEventParams);
	}


	/**
	 * Extract a property value from the saved comparison properties.
	 * 
	 * @param propertyName the name of the property
	 * @param index the index of the value (LHS or RHS)
	 * 		  
	 */
	private String _getSavedComparisonProperty(String propertyName, int index)
	{

		// This is only called after the repository map has been loaded. A property absent from the
		// map yields null rather than an error.
		String [] property = (String[])this.m_savedComparisonProperties.get(propertyName);
		String result = null;

		if (property != null)
		{
			result = property[index];
		}

		return result;
	}
	
	/**
	 * This mirrors setPagePropertiesOnDestinationURL but writes to a Page, and it leaves out
	 * "compGUID".
	 */
	private void _setPagePropertiesOnPage(Page page)
	{
		if (this.m_firstTargetName != null)
		{
			page.setProperty("firstCompareTarget", this.m_firstTargetName);
		}

		if (this.m_secondTargetName != null)
		{
			page.setProperty("secondCompareTarget", this.m_secondTargetName);
		}	

		if (this.m_firstFileName != null)
		{
			page.setProperty("firstCompareFile", this.m_firstFileName);
		}			

		if (this.m_secondFileName != null)
		{
			page.setProperty("secondCompareFile", this.m_secondFileName);
		}
		
		if (this.m_firstTargetSnapshotGuid != null)
		{
			page.setProperty("fguid", this.m_firstTargetSnapshotGuid);
		}			

		if (this.m_secondTargetSnapshotGuid != null)
		{
			page.setProperty("sguid", this.m_secondTargetSnapshotGuid);
		}	
		
		if (this.m_firstTargetRelatedTableSelectedIndex != null)
		{
			page.setProperty("firstTargetRelatedTableSelectedIndex", this.m_firstTargetRelatedTableSelectedIndex);
		}
		if (this.m_secondTargetRelatedTableSelectedIndex != null)
		{
			page.setProperty("secondTargetRelatedTableSelectedIndex", this.m_secondTargetRelatedTableSelectedIndex);
		}				
	}	
	
	private static HashMap _getSavedComparisonProperties(OracleConnection conn, RAW comparisonGUID, HttpServletRequest servletRequest) throws SQLException, RepositoryOperationException
	{


		HashMap result = new HashMap();
		ResultSet rset = null;

		// The comparison GUID is bound as the first parameter, and the rows come back through the
		// second as a cursor. Each row holds a property name, then its LHS and RHS values.
		rset = SnapshotComparisonUtil.getResultSetFromCallableStatement(conn, "begin host_config_comparison.get_comparison_properties( ?, ? ); end;", new Object[] {comparisonGUID, }, new int[] {5}, new int[] {1}, new int[] {2});

		try {
			while (rset.next()) {
				String name   =  rset.getString(1);
				String lhsValue =  rset.getString(2);
				String rhsValue =  rset.getString(3);
				// The array is always two long, LHS at index 0 and RHS at index 1. This matches
				// LHS_COMPARISON_PROPERTY_INDEX and RHS_COMPARISON_PROPERTY_INDEX.
				String [] value = new String[] {  lhsValue, rhsValue };
				// A name returned twice keeps only its last row.
				result.put(name, value);
			}
		}
		finally
		{
			// The cursor is closed even when reading a row throws.
			JDBCUtil.close(rset);
		}	

		// An empty result means the saved comparison GUID matched nothing. The page is refused
		// with a localized error rather than shown with every field null.
		if (result.size() == 0) 
		{	

			throw new RepositoryOperationException("SQLException: The comparison results are no longer available in the repository. Please perform the comparison again.", 
					TrackResourceBundle.class.getName(), 
					"ERROR_IN_COMP_GUID", null, null);
		}


		return result;
	}

	/**
	 * The arguments ctx and p are read only for the four names. Any of them may be null when the
	 * page lacks the property.
	 */
	private void _setSavedComparisonPropertiesFromPage(BajaContext ctx, Page p)
	{
		



		this.m_firstTargetName = p.getProperty("firstCompareTarget");		     
		this.m_secondTargetName = p.getProperty("secondCompareTarget");
		this.m_firstFileName = p.getProperty("firstCompareFile");
		this.m_secondFileName = p.getProperty("secondCompareFile");		



	}     
	
	private void _setSavedComparisonPropertiesFromRepository(BajaContext ctx, OracleConnection conn) throws SQLException, RepositoryOperationException
	{
		


		this.m_savedComparisonProperties = _getSavedComparisonProperties(conn, this.m_savedComparisonGuid, ctx.getServletRequest());


		this.m_firstTargetName = _getSavedComparisonProperty(TARGET_NAME_COMPARISON_PROPERTY, LHS_COMPARISON_PROPERTY_INDEX);


		this.m_secondTargetName = _getSavedComparisonProperty(TARGET_NAME_COMPARISON_PROPERTY, RHS_COMPARISON_PROPERTY_INDEX);


		this.m_firstFileName = _getSavedComparisonProperty(FILE_NAME_COMPARISON_PROPERTY, LHS_COMPARISON_PROPERTY_INDEX);


		this.m_secondFileName = _getSavedComparisonProperty(FILE_NAME_COMPARISON_PROPERTY, RHS_COMPARISON_PROPERTY_INDEX);

		// Timestamps, OS and HW summaries are filled only from a saved comparison. On the
		// page-properties path they stay null.
		this.m_firstTargetTimestamp= _getSavedComparisonProperty(TARGET_TIME_STAMP_COMPARISON_PROPERTY, LHS_COMPARISON_PROPERTY_INDEX);

		/**
		 * Convert Timestamp value into a string that can be displayed correctly in UI
		 */
		this.m_firstTargetTimestamp = _convertTimeStampIntoUIDisplayFormat(ctx, this.m_firstTargetTimestamp);

		this.m_secondTargetTimestamp = _getSavedComparisonProperty(TARGET_TIME_STAMP_COMPARISON_PROPERTY, RHS_COMPARISON_PROPERTY_INDEX);

		/**
		 * Convert Timestamp value into a string that can be displayed correctly in UI
		 */
		this.m_secondTargetTimestamp = _convertTimeStampIntoUIDisplayFormat(ctx, this.m_secondTargetTimestamp);
		
		this.m_firstTargetOsSummary = _getSavedComparisonProperty(TARGET_OS_SUMMARY_COMPARISON_PROPERTY, LHS_COMPARISON_PROPERTY_INDEX);

		this.m_secondTargetOsSummary = _getSavedComparisonProperty(TARGET_OS_SUMMARY_COMPARISON_PROPERTY, RHS_COMPARISON_PROPERTY_INDEX);



		this.m_firstTargetHwSummary = _getSavedComparisonProperty(TARGET_HW_SUMMARY_COMPARISON_PROPERTY, LHS_COMPARISON_PROPERTY_INDEX);

		this.m_secondTargetHwSummary = _getSavedComparisonProperty(TARGET_HW_SUMMARY_COMPARISON_PROPERTY, RHS_COMPARISON_PROPERTY_INDEX);



	}

          
	
	private static String _convertTimeStampIntoUIDisplayFormat(BajaContext ctx, String timeStampAsStr)
	{
		if (timeStampAsStr == null)
		{
			return null;
		}
		
		// The stored text must be in JDBC escape form, yyyy-[m]m-[d]d hh:mm:ss[.f...], for example
		// 2010-03-05 14:07:00. Any other form throws IllegalArgumentException and aborts page
		// construction.
		Timestamp timeStamp = Timestamp.valueOf(timeStampAsStr);
		
		// The date is formatted for the locale of the current request context.
		return NLSUtil.getFormattedDate(ctx, timeStamp);
	}
	
	
	private String _getSnapshotGuid(BajaContext ctx, OracleConnection conn, Page p, PageEvent e, String targetType, String targetGuidKey, String targetName, String fileName) throws Exception
	{	
		String resultGUID = p.getProperty(targetGuidKey);
		
		// A GUID is looked up only when the page carries none, or carries the marker "A", and at
		// least one of target name or file name is known. If both are null, the page value is
		// returned as is, possibly null.
		if ((resultGUID == null ||  resultGUID.equals("A")) && (targetName!=null || fileName!=null) )
		{	
			// Only the target name is used in this lookup. Type, collection, file and session are
			// passed as null, so an existing snapshot of the same target is reused whatever its
			// file.
			RAW guid = PersistenceUtil.getSnapshotGuid(conn, targetName, null, null, null, null);
			
			if (guid != null)
			{
				resultGUID = guid.stringValue();
			}
			else 
			{
				// When no snapshot exists yet for the target, a live one is taken and stored in
				// the repository under this HTTP session. The result may still be null if the
				// second lookup finds nothing.
				resultGUID = createLiveSnapshotAndReturnGUID(ctx, conn, p, e, targetName, targetType, fileName, this.m_sessionId);
			}	
		}

		return resultGUID;
	}

	static String createLiveSnapshotAndReturnGUID(BajaContext ctx, OracleConnection conn, Page p, PageEvent e, String targetName, String targetType, String firstFileName, RAW sessionID) throws RemoteAccessException, RepositoryOperationException, GettingComponentException,
	DuplicateSnapshotException, SQLException
	{
		Snapshot snapshot = null;
		String guidAsStr = null;

		snapshot = SnapshotDesc.createSnapshotInRepos(TrackUtilities.getServletContext(ctx), ctx.getServletRequest(), p, e, targetName, targetType);
		// The snapshot is marked current before its GUID is read back, and this order is kept in
		// the method.
		snapshot.setCurrent(true);

		// The newly created snapshot is looked up again by target, type "host_configuration", file
		// and session. The value returned by createSnapshotInRepos is not used for its GUID.
		RAW guid = PersistenceUtil.getSnapshotGuid(conn, targetName, targetType, "host_configuration", firstFileName, sessionID);
		if (guid != null)
		{
			guidAsStr = guid.stringValue();
		}

		return guidAsStr;		
	}
}
