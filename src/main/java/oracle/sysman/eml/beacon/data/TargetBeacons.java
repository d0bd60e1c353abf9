package oracle.sysman.eml.beacon.data;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.beacon.BeaconIntegration;
import oracle.sysman.eml.beacon.util.BeaconDBErrorHandler;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class TargetBeacons extends MetricBaseObject {

	private static final Category m_log = Category.getInstance("console.csm.beacon");
	/**
	 * Column type codes for view mode, one per column in initTblDataSource's view column order.
	 * The array length must match the number of column names.
	 */
	private final static int [] columnTypesView = { 
		  105
		, 107
		, 107
		, 107
		, 102};
	
	/**
	 * Column type codes for define mode. Column 1 uses a different code because it holds a
	 * CheckBoxBean instead of text.
	 */
	private final static int [] columnTypesDefine = { 
		  105
		, 108
		, 107
		, 107
		, 102};

    private String className = BeaconResourceBundle.class.getName();
	private TableUIDataSourceImpl tgtBcnTbl;
	private String mngBcnLnkStr = null;
	private String mngBcnLnkTgt = null;
	private String syncBtnStr = null;
	private String mode = null;
	private boolean defineModeError = false;
	private String tgtSyncState = null;
	private String tgtAvail = null;
	private String ctxPath = null;
    private Integer outOfSync = null;
    private Integer down = null;
    
	private static final String BOLD_TEXT_CLASS = "OraInstructionTextStrong";
	
	public TargetBeacons(String beanMode) {
		mode = beanMode;
	}

	public String getString(String key) {
		return super.getString(className, key);
	}
	
	/**
	 * set the context path, need it for the set availability icon
	 * @param contextPath
	 */
	public void setContextPath(String contextPath) {
		super.setContextPath(contextPath);
		ctxPath = contextPath;
	}
	
	/**
	 * @return the mode of the bean
	 */
	public String getMode() {
		return mode;
	}
	
	/**
	 * Help building the link for the alerts page
	 * @return the alerts link to return
	 */
	private String getAlertsLink(String keyValueList) {
		String alertsPage = new StringBuffer()
							.append(getBasePath())
							.append("/")
							.append("monitoring/statusCurrent")
							.toString();
		Hashtable params = new Hashtable();
		params.put("target" , getTargetName());
		params.put("type" , getTargetType());
		params.put("metric","http_response");
		// The != "" test compares references, so an empty string created at run time still adds
		// keyValue.
		if(keyValueList != null && keyValueList != "") {
			params.put("keyValue", keyValueList);
		}
		Hashtable props = new Hashtable();
		props.put("event","doLoad");
		return PageUtil.getDestination(alertsPage, params,props);
	}
	
	/**
	 * Help building the link for the availability overview page
	 * @return the availability link to return
	 */
	private String getBcnStatusLink(String tgt_name, String tgt_type) {
		
		String alertsPage = new StringBuffer()
							.append(getBasePath())
							.append("/")
							.append("monitoring/availOverview")
							.toString();
		Hashtable params = new Hashtable();
		if(tgt_name != null) {
			params.put("target" , tgt_name);
		} else {
			params.put("target" , getTargetName());
		}
		
		if(tgt_type != null) {
			params.put("type" , tgt_type);
		} else {
			params.put("type", getTargetType());
		}
		
		params.put("pageType", "byDay");
		
		// When the context type is null, the link falls back to "Web Applications".
		String ctxType = getContextType();
		if(getContextType() == null) {
			ctxType = "Web Applications";
		}
		
		params.put("ctxType", ctxType);		
		Hashtable props = new Hashtable();
		props.put("event","doLoad");
		return PageUtil.getDestination(alertsPage, params,props);
	}
	
	public TableUIDataSourceImpl getTgtBcnTbl() {
		return tgtBcnTbl;
	}

	
	/**
	 * Builds an empty table whose column layout depends on mode. Any mode other than "view" or
	 * "defineMode" leaves tgtBcnTbl unset, and a later populateTblData call would then fail.
	 */
	public void initTblDataSource( ) {
		// create column names
		m_log.debug("Entering initialize()");
		if (mode.equals("view")) {
			// view mode
			m_log.debug("TargetBeacons in mode VIEW");
			String[] colNamesView = { "" 
					, getString("BEACON")
					, getString("DEFINES_AVAILABILITY")
					, getString("STATE")
					, getString("STATUS")};
			tgtBcnTbl = new TableUIDataSourceImpl(columnTypesView);
			tgtBcnTbl.setColumnNames(colNamesView);
			tgtBcnTbl.setFormValueName(0,"TblForm");
			tgtBcnTbl.setColumnAlignment(4,203);
		} else if (mode.equals("defineMode")) {
			m_log.debug("TargetBeacons in mode DEFINE");
			// define mode
			String[] colNamesDefine = { ""
					, getString("USE")
					, getString("BEACON")
					, getString("STATE")
					, getString("STATUS")};
			tgtBcnTbl = new TableUIDataSourceImpl(columnTypesDefine);
			tgtBcnTbl.setColumnNames(colNamesDefine);
			tgtBcnTbl.setFormValueName(0,"TblForm");
			tgtBcnTbl.setColumnAlignment(4,203);
		}
	}
	
	/**
	 * Load the beacon sync list and severity data of the target from the DB
	 * and fill the beacon table with it.
	 * 
	 * 	PROCEDURE emd_bcn_sync_sev_list (
	 * 		p_tgt_guid	IN	    emd_target.target_guid%TYPE
	 * 		, p_result	 OUT 	MGMT_BCN_SYNC_ARRAY
	 * 		, p_sev_data OUT	sys_refcursor
	 * 		, p_errcode  OUT	INTEGER			/* 0 - success; > 0 error from DB *
	 * 	, p_errmsg	 OUT	VARCHAR2		/* error message from DB
	 */
	public void initialize(OracleConnection conn) {
		// initialize table's data source
		initTblDataSource();
		m_log.debug("Entering initialize()");

		OracleCallableStatement cStmt = null;
		ResultSet result = null;
		ResultSet sevDataCursor = null;
        int errCode = 0;
        String errMsg = null;
		
		try
		{
        int iBind = 1;
		int firstOutParam = 0;
		String tGuid = getTargetId();
		
        /*
        * Setup the call
        *
        * PROCEDURE emd_bcn_sync_sev_list (
        *       p_tgt_guid      IN      emd_target.target_guid%TYPE
        *       , p_result       OUT    MGMT_BCN_SYNC_ARRAY
        *       , p_sev_data OUT        sys_refcursor
        *       , p_errcode  OUT        INTEGER                 /* 0 - success; > 0 error from DB *
        *       , p_errmsg   OUT        VARCHAR2                /* error message from DB
        *
        * END;
        */
        cStmt = (OracleCallableStatement) conn.prepareCall(
                   "BEGIN   emd_bcntxn.emd_bcn_sync_sev_list(?, ?, ?, ?, ?); END;");

        cStmt.clearParameters();

        //(1) p_tgt_guid    IN      emd_target.target_guid%TYPE
        cStmt.setString(iBind++, tGuid);
		
		//(2) p_result       OUT    MGMT_BCN_SYNC_ARRAY
        firstOutParam = iBind;
        cStmt.registerOutParameter(
                iBind++, OracleTypes.ARRAY, "MGMT_BCN_SYNC_ARRAY");

		//(3) p_sev_data OUT      sys_refcursor
        cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
		
		//(4) p_errcode  OUT      INTEGER                 /* 0 - success; > 0 error from DB *
        cStmt.registerOutParameter(iBind++, Types.INTEGER);
		
		//(5) p_errmsg   OUT      VARCHAR2                /* error message from DB
        cStmt.registerOutParameter(iBind++, Types.VARCHAR);

		
        /*
        * Execute the call
        */

        Date   dateStart = new Date(System.currentTimeMillis());
		if (m_log.isInfoEnabled() )
        {
			m_log.info("Executing the query*****");
			m_log.info("==================================");
            m_log.info("PL/SQL statment GET_TARGET_BEACONS_SYNC:  "
                     + "BEGIN   "
                     + "emd_bcntxn.emd_bcn_sync_sev_list(?, ?, ?, ?, ?); "
                     + "END;"
                     );
        }

        cStmt.execute();

        if (m_log.isInfoEnabled() )
        {
        	Date dateEnd = new Date(System.currentTimeMillis());
			float iElapsed = (dateEnd.getTime() - dateStart.getTime()) / 1000.f;
			m_log.info("   Elapsed Time:  "+iElapsed+" seconds");
			m_log.info("==================================");
        }

        // Rewinds to the first out parameter: the array is at 2, the cursor at 3, the error code
        // at 4 and the message at 5.
        iBind = firstOutParam;
        //(2) p_result       OUT    MGMT_BCN_SYNC_ARRAY
        ARRAY tmpARRAY = cStmt.getARRAY(iBind++);
        //(3) p_sev_data OUT        sys_refcursor
        sevDataCursor = cStmt.getCursor(iBind++);
        //(4) p_errcode  OUT        INTEGER                 /* 0 - success; > 0 error from DB *
        errCode = cStmt.getInt(iBind++);
        //(5) p_errmsg   OUT        VARCHAR2                /* error message from DB
        errMsg = cStmt.getString(iBind);
        
		// A non-zero code from the database is turned into InternalException, so the table is
		// never filled from a failed call.
		if (errCode != 0 ) {
			m_log.error("errCode: "+errCode+"; errMsg: "+errMsg);
			throw new InternalException();
		} else {
			if (m_log.isDebugEnabled() )
                m_log.debug("No error from DB.");
		}
        // The severity cursor is passed along but never read, so no alert counts reach the table
        // here.
        populateTblData(tmpARRAY, sevDataCursor);
        cStmt.close();
		} catch (java.sql.SQLException ex) {
			m_log.error("SQLException", ex);
			setInternalError();
		} catch (InternalException ex){
			setInternalError();
		} catch (Throwable ex){
			// Every failure, including runtime errors thrown by populateTblData, is reduced to
			// setInternalError. The finally block still closes the cursor and the statement.
			setInternalError();
		}finally {
			JDBCUtil.close(sevDataCursor);
			JDBCUtil.close(cStmt);
		}
		m_log.debug("Leaving initialize()");
	}

	
	/**
	 * Fills the rows built by initTblDataSource, counts out-of-sync and down entries, and stores
	 * those totals in outOfSync and down. A null array throws InternalException, and the totals
	 * stay null in that case. Attribute positions: 0 is the GUID, 1 is the name, 2 is the removing
	 * flag, 3 is the in-sync flag, 4 is the state and 5 is the availability flag.
	 */
	public void populateTblData(ARRAY bcnArray, ResultSet sevDataCursor)
			throws Exception, InternalException {
		if (bcnArray != null) {

			int outOfSyncCount = 0;
			int downCount = 0;
			Object [] bcnSyncList = (Object[])bcnArray.getArray();
			int bcnListCnt = bcnSyncList.length;
			m_log.debug("Beacon count: " + bcnListCnt);
			Object[] beaconAttr = null;
			
			// The target is the first row but in the code the 0 index is actually used so in
			// order to resolve that start from 1 rather than zero and then use 0 later for
			// the target index value
			int bcnIndex = 1;
			int tgtIndex = 0;
			int index = 0;
			int j = 0;
			boolean isFirstRow = false;
			
			// Entries are processed in array order. The target's own entry always writes row 0,
			// and each beacon entry takes the next row from 1 upward, so beacon rows keep their
			// array order whatever position the target entry holds.
			for (int i = 0; i < bcnListCnt; i++) {	
				beaconAttr = ((STRUCT) bcnSyncList[i]).getAttributes();
				// GUID
				String bGuid = (String) beaconAttr[0];
				m_log.debug("i = " + i + ", index = " + index + ", beacon name = " + (String) beaconAttr[1]);
				
				// An entry belongs to the target when its GUID equals the target id. This equality
				// check selects row 0 and the local label, and it is repeated below for the same
				// purpose.
				String tGuid = getTargetId();
				if(tGuid.equals(bGuid)) {
					// we are on the target side and need row 0
					index = tgtIndex;
				} else if (mode.equals("defineMode") && !((String) beaconAttr[2]).equalsIgnoreCase("N")) {
					// a beacon that gets no row in define mode takes no row index
					continue;
				} else {
					// we are on a beacon and need the next beacon row
					index = bcnIndex++;
				}
				
				// only add a row here for the first entry
				if(!isFirstRow) {
					// we added a row so increase the max rows.
					tgtBcnTbl.addRows(1);
					isFirstRow = true;
				}
				
				if(mode.equals("view")) {
					String key = null;
					if(tGuid.equals(bGuid)) {
						tgtBcnTbl.setDataAt(index, 1 , getString(WebsiteResourceBundle.class.getName(),"LOCAL_HEADER"));
						key = getTargetName() + "THIS_TARGET_DATA";
					} else {
						tgtBcnTbl.addRows(1);
						tgtBcnTbl.setDataAt(index, 1 , (String) beaconAttr[1]);
						// This is a beacon :: (String) beaconAttr[1] is the canonical name
						HashMap params = new HashMap();
						params.put("target", (String) beaconAttr[1]);
						params.put("type", "oracle_beacon");
						String beaconHomePage = getBasePath() + BeaconIntegration.BEACON_HOMEPAGE;
						beaconHomePage = URLUtil.getDestination(beaconHomePage, params);
						tgtBcnTbl.setUrlAt(beaconHomePage, index, 1);
						m_log.debug("Target Data");
						key = (String) beaconAttr[1] ;
					}
					tgtBcnTbl.setDataAt(index, 0 , bGuid);
				    // in sync
					String in_sync = (String) beaconAttr[3];
					// Only "N", in any case, counts as out of sync. Any other value, such as "Y",
					// shows as in sync.
					if (in_sync.equalsIgnoreCase("N")) {
						outOfSyncCount++;
						tgtBcnTbl.setDataAt(index, 3 , getString("NOTINSYNC"));
					} else {
						tgtBcnTbl.setDataAt(index, 3 , getString("INSYNC"));
					}

					// A state of 0 counts as down. The same number also selects the availability
					// icon.
					int emd_state = ((BigDecimal)beaconAttr[4]).intValue();
					if (emd_state == 0) {
						downCount++;
					}

					// emd state
					String avail_img = ctxPath + MetricUtil.getAvailClickableShortIconSource(emd_state);
					tgtBcnTbl.setImageAt(avail_img, index, 4);
					if(tGuid.equals(bGuid)) {
						tgtBcnTbl.setUrlAt(getBcnStatusLink(null, null), index , 4);
					} else {
						tgtBcnTbl.setUrlAt(getBcnStatusLink((String) beaconAttr[1], "oracle_beacon"), index , 4);
					}

					// availability state
					String inAvailability  = (String) beaconAttr[5];
					// Values other than Y or N leave the column empty.
					if (inAvailability.equalsIgnoreCase("Y")) {
					    tgtBcnTbl.setDataAt(index, 2 , getString("YES"));
					} else if (inAvailability.equalsIgnoreCase("N")) {
						tgtBcnTbl.setDataAt(index, 2 , getString("NO"));
					}
					if(tGuid.equals(bGuid)) {					
						for(int colIndex = 1; colIndex <=4 ; colIndex++) {
							tgtBcnTbl.setStyleClassAt(BOLD_TEXT_CLASS, index, colIndex);			
						}
					}			
				} else if(mode.equals("defineMode")) {
					// Entries flagged "Y" as being removed are skipped. Only an explicit "N" fills
					// a row. Any other value also leaves the entry unfilled; only the target's
					// row 0 is reserved in advance.
					String isRemoving = (String) beaconAttr[2];
					if (!isRemoving.equalsIgnoreCase("Y")) {
						if (isRemoving.equalsIgnoreCase("N")) {
							if(tGuid.equals(bGuid)) {
								tgtBcnTbl.setDataAt(index, 2 , getString(WebsiteResourceBundle.class.getName(),"LOCAL_HEADER"));
							} else {
								tgtBcnTbl.addRows(1);
								tgtBcnTbl.setDataAt(index, 2 , (String) beaconAttr[1]);
							}
							tgtBcnTbl.setColumnAlignment(1,203);
							
						    tgtBcnTbl.setDataAt(index, 0 , bGuid);
							String inSync = (String) beaconAttr[3];
							if (inSync.equalsIgnoreCase("N")) {
								outOfSyncCount++;
								tgtBcnTbl.setDataAt(index, 3 , getString("NOTINSYNC"));
							} else {
								tgtBcnTbl.setDataAt(index, 3 , getString("INSYNC"));
							}

							int emdState = ((BigDecimal)beaconAttr[4]).intValue();
							if (emdState == 0) {
								downCount++;
							}
							String avail_img = ctxPath + MetricUtil.getAvailClickableShortIconSource(emdState);
							tgtBcnTbl.setImageAt(avail_img, index, 4);
							if(tGuid.equals(bGuid)) {
								tgtBcnTbl.setUrlAt(getBcnStatusLink(null, null), index , 4);
							} else {
								tgtBcnTbl.setUrlAt(getBcnStatusLink((String) beaconAttr[1], "oracle_beacon"), index , 4);
							}

							// availability state
							String inAvailability  = (String) beaconAttr[5];
							// The checkbox name ends in the row index, for example "checkBox2" for
							// row 2. Whatever code reads the submitted form must use the same row
							// numbering.
							CheckBoxBean checkBox = new CheckBoxBean("checkBox" + index, "" ,false);
							if (inAvailability.equalsIgnoreCase("Y")) {
								// After a define error, boxes that were available are shown
								// unchecked.
								if (defineModeError == false) {
									checkBox.setChecked(true);
								} else {
									// on error leave unchecked
								}
							} else if (inAvailability.equalsIgnoreCase("N")){
								checkBox.setChecked(false);
							}
							// A row that is not yet available cannot be selected if it is out of
							// sync or its state is anything other than 1.
							if ((inAvailability.equalsIgnoreCase("N")) && ((inSync.equalsIgnoreCase("N")) || (emdState != 1))) {
								checkBox.setDisabled(true);
							}
						    tgtBcnTbl.setDataAt(index, 1 , checkBox);

						    if(tGuid.equals(bGuid)) {					
								for(int colIndex = 2; colIndex <=4 ; colIndex++) {
									tgtBcnTbl.setStyleClassAt(BOLD_TEXT_CLASS, index, colIndex);			
								}
							}
						}
					}
				}
			}// End for
			down = new Integer (downCount);
			outOfSync = new Integer (outOfSyncCount);
		} else {
			m_log.error("Got no rows from DB.");
			throw new InternalException();
		}
	} // End: populateTblData

		
	/**
	 * parse the results from the severity data cursor and return severity information per beacon
	 * 
	 * @param sevDataCursor resultset to process
	 * @return MAP containing severity information per beacon
	 * @throws SQLException
	 */
	public HashMap getSevData(ResultSet sevDataCursor) throws SQLException {
		if(sevDataCursor == null) {
			return null;
		}
		
		HashMap sevData = new HashMap();
		
		while (sevDataCursor.next()) {
			String tgt = sevDataCursor.getString(1);
			int isBcn = sevDataCursor.getInt(2);
			BigDecimal sevCodeB = sevDataCursor.getBigDecimal(3);
			// A null severity column would throw NullPointerException here.
			int sevCode = sevCodeB.intValue();
			String keyValue = sevDataCursor.getString(4);

			String key = null;
			if(isBcn==1) {
				key = tgt;
			} else {
				key = tgt + "THIS_TARGET_DATA" ;
			}
			
			SeverityData alerts = (SeverityData) sevData.get(key);
			if (alerts == null) {
				alerts = new SeverityData();
				alerts.warnAlertCount = 0;
				alerts.critAlertCount = 0;
				alerts.keyValueList = new StringBuffer();
			}
	
			// handle the severity codes
			if (sevCode == 20) {
				alerts.warnAlertCount++;
			} else if (sevCode == 25) {
				alerts.critAlertCount++;
			}
			if (keyValue != null) {
				// Key values are joined with ";", for example "a;b".
				if (alerts.keyValueList.length() == 0 ) {
					alerts.keyValueList.append(keyValue);
				} else {
					alerts.keyValueList.append(";" + keyValue);
				}
			}
			sevData.put(key,alerts);
		}
		return sevData;		
	}
	
	public String defineWebsiteAvailability(ArrayList beaconGuidsArrayList, OracleConnection conn) {
		return defineWebsiteAvailability(beaconGuidsArrayList, null, conn);
	}

	/**
	 * Sends the selected beacon GUIDs for the target. Returns "" on success, a localized message
	 * for a database error code, or the exception message when a SQLException occurs.
	 */
	public String defineWebsiteAvailability(ArrayList beaconGuidsArrayList, String availTxnId, OracleConnection conn) {
		if (m_log.isDebugEnabled() ) {
			m_log.debug("Entering defineWebsiteAvailability()");
		}
		OracleCallableStatement cStmt 	= null;
		ResultSet result 			    = null;
        int errorCode = 0;
        String errorMessage = null;
		
		try
		{
			int iBind 						= 1;
			int firstOutParam 				= 0;
			
			String websiteGuid 				= getTargetId();
			
			// emd_bcn_txn_set_avail_list(  p_txn_guid  IN emd_bcn_txn.txn_guid%TYPE
            //                          , p_result   IN  MGMT_BCN_GUID_ARRAY
            //                          , p_errcode  OUT INTEGER
            //                          , p_errmsg   OUT VARCHAR2
            // emd_bcn_txn_set_avail(   p_txn_guid IN emd_bcn_txn.txn_guid%TYPE
            //                      , p_txn_type   IN emd_bcn_txn.txn_type%TYPE
            //                      , p_result     IN MGMT_BCN_GUID_ARRAY
			//						, p_errcode  OUT INTEGER
            //                      , p_errmsg   OUT VARCHAR2

			if(availTxnId != null) {
				// defining from the more link
				cStmt = (OracleCallableStatement) conn.prepareCall(
                   "BEGIN   emd_bcntxn.emd_bcn_txn_set_avail(?, ?, ?, ?, ?); "
                 + "END;");
			} else {
				cStmt = (OracleCallableStatement) conn.prepareCall(
                   "BEGIN   emd_bcntxn.emd_bcn_txn_set_avail_list(?, ?, ?, ?); "
                 + "END;");
			}
			
	        cStmt.clearParameters();

	        // (1) p_txn_guid  IN emd_bcn_txn.txn_guid%TYPE
	        cStmt.setString(iBind++, websiteGuid);

	        // (2) p_txn_type IN emd_bcn_txn.txn_type%TYPE
	        // Note this parameter is only set if it came from the more link
	        if(availTxnId != null) {
	        	cStmt.setString(iBind++, availTxnId);
	        }
	        
	        // (3) p_result    IN    MGMT_BCN_GUID_ARRAY
			ArrayDescriptor arrayDescriptor = ArrayDescriptor.createDescriptor("MGMT_BCN_GUID_ARRAY", conn);
	        // Each list element must be convertible to the element type of MGMT_BCN_GUID_ARRAY. An
	        // empty list sends an empty array.
	        ARRAY beaconGuidArray = new ARRAY(arrayDescriptor, conn, beaconGuidsArrayList.toArray());
	        cStmt.setARRAY(iBind++, beaconGuidArray);
	        
	        //(4) p_errcode  OUT        INTEGER                 /* 0 - success; > 0 error from DB *
	        firstOutParam = iBind;
	        cStmt.registerOutParameter(iBind++, Types.INTEGER);
	        
			//(5) p_errmsg   OUT      VARCHAR2                
	        cStmt.registerOutParameter(iBind++, Types.VARCHAR);

	        Date   dateStart = new Date(System.currentTimeMillis());
			if (m_log.isDebugEnabled() )
	        {
				m_log.debug("Executing the query*****");
	        }

	        cStmt.execute();

        	Date dateEnd = new Date(System.currentTimeMillis());
			float iElapsed = (dateEnd.getTime() - dateStart.getTime()) / 1000.f;
			
	        iBind = firstOutParam;
	        
            //(4) p_errcode  OUT        INTEGER           
            errorCode = cStmt.getInt(iBind++);
             
            //(5) p_errmsg   OUT        VARCHAR2                
            errorMessage = cStmt.getString(iBind);
            
	        cStmt.close();
		}
		catch (java.sql.SQLException ex) {
			m_log.error("SQLException");
			ex.printStackTrace();
			return String.valueOf(ex.getMessage());
		}//End: try-catch
		finally {
			JDBCUtil.close(cStmt);
		}
		
		if(errorCode != 0) {
			// The logged text always names the list procedure, even when the single-transaction
			// procedure ran.
			m_log.error("Error running PL/SQL SET_WEBSITE_AVAILABILITY_BEACONS:"
					 + "BEGIN   emd_bcntxn.emd_bcn_txn_set_avail_list(?, ?, ?, ?); "
	                 + "END;"
					 + "ErrCode: "+errorCode
			                 +" ErrMsg: "+errorMessage);
			errorMessage = BeaconDBErrorHandler.getBCNTXN_NLSErrString(getLocale(), errorCode);
		} else {
			if (m_log.isDebugEnabled() )
                m_log.debug("No error code from DB API." );

            errorMessage = "";
		}
		return errorMessage;
	}
	
	public Hashtable getErrorHashTable() {
		if (m_log.isDebugEnabled() )
			m_log.debug("in getErrorHashTable()");
		return errHashTable;
	}

    public String getVisible() {
        // error is inherited from the base class, which is expected to set it through
        // setInternalError, and it hides the region.
        if ( error ) {
            return "no";
        } else {
            return "yes";
        }
    }

    public Integer getOutOfSync() {
    	return outOfSync;
    }

    public Integer getDown() {
    	return down;
    }
    
	public String getMngBcnLnkStr() {
		if(mngBcnLnkStr == null) {
			mngBcnLnkStr = getString("MNGBCN");
		}	
		return mngBcnLnkStr;
	}
	
	public void setMode(String beanMode) {
		mode = beanMode;
	}
	
	public void setDefineModeError(boolean error) {
		defineModeError = error;
	}

	public void setMngBcnLnkTgt(String inPath) {
		if (m_log.isDebugEnabled() ) {
			m_log.debug("Inside setMngBcnLnkTgt " + inPath);
		}
		// A null path leaves any link built earlier in place.
		if(inPath != null) {
			// the path info begins with '/', the base path ends with it
			String currPath = getBasePath() + (inPath.startsWith("/") ? inPath.substring(1) : inPath);
			if (m_log.isDebugEnabled() ) {
				m_log.debug("Current Path " + currPath);
			}
	        HashMap pgProp = new HashMap();
	        pgProp.put("target", getTargetName());
	        pgProp.put("type", getTargetType());
	        pgProp.put("prevpg", currPath);
	        String path = getBasePath() + "monitoring/beacon/targetBeaconsManage";
	        mngBcnLnkTgt = URLUtil.getDestination(path, pgProp);
	        if (m_log.isDebugEnabled() ) {
	        	m_log.debug("Manage Beacons Link " + mngBcnLnkTgt);
	        }
		}
	}
	
	public String getMngBcnLnkTgt() {
		return mngBcnLnkTgt;
	}
	
	public String getSyncBtnStr() {
		if(syncBtnStr == null) {
			syncBtnStr = getString("SYNC"); 	
		}
		return syncBtnStr;
	}
	
	public String getSyncBtnDest() {
		String path = getBasePath() + "monitoring/beacon/targetBeaconsConfirmation";
		return path;
	}
	
	public String getBeaconTable() {
		if (m_log.isDebugEnabled() )
			m_log.debug("Inside getBeaconTable()");
		return "BeaconTable";
	}
	
	public String getTgtSyncState() {
		if (m_log.isDebugEnabled() )
			m_log.debug("Sync State "+ tgtSyncState);
		return tgtSyncState;
	}
	
	public String getTgtAvail() {
		return tgtAvail;
	}
	
	public String getSyncHeader() {
		return getString("SYNC_HEADER");
	}

	public String getBeaconsHeader() {
		return getString("BEACONS_HEADER");
	}

	public String getPerfBtnStr() {
		return getString(WebsiteResourceBundle.class.getName(),"MNG_TRANS_PERFORMANCE");
	}	
	
	public String getSyncStatusTitle() {
		return getString("INSYNC");
	}

	public String getAlternateText() {
		return getString("NO_BCNS_MSG");
	}
	
	public String getSyncDest() {
		String path = getBasePath() + "monitoring/beacon/targetBeaconsConfirmation";
        HashMap pgProp = new HashMap();
        pgProp.put("target", getTargetName());
        pgProp.put("type", getTargetType());
        pgProp.put("event", "beacon_sync");
		// BeaconTargetName
		pgProp.put("BeaconTargetName" , getTargetName());
		// BeaconTargetType
		pgProp.put("BeaconTargetType" , getTargetType());
		// BeaconTargetId
		pgProp.put("BeaconTargetId" , getTargetId());

        String syncDest = URLUtil.getDestination(path, pgProp);
        if (m_log.isDebugEnabled() ) {
        		m_log.debug("Sync Dest Link "+ syncDest);
        }
       	return syncDest;
	}

    /**
     * These are counters per key, built only by getSevData.
     */
    public class SeverityData  {
		   int warnAlertCount = 0;
		   int critAlertCount = 0;
		   StringBuffer keyValueList = null;
	}

    /**
     * This exception extends Throwable instead of Exception, so catch (Exception) blocks never
     * catch it. It exists to carry database errors out to initialize's catch.
     */
    private class InternalException extends Throwable {
    }
}
