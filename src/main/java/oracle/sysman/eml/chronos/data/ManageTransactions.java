/*
 * Builds the data behind a page that lists a target's transactions, either as a full table with
 * start/stop monitoring buttons or as a simpler table that links to transaction data.
 * populateTransactionList is the entry point: it rebuilds the table through initTable, calls a
 * PL/SQL procedure with the target id, and reads back an array of structs plus an error code and
 * message. It fills the table through populateTableData or populateSimpleTableData, depending on
 * showSimpleTable, so setShowSimpleTable must be called before populating. Failures come back as a
 * Hashtable of title and message text; success returns null. The remaining getters look up
 * localized labels in WebsiteResourceBundle, and several of them keep the label in a field after
 * first use.
 */
package oracle.sysman.eml.chronos.data;

import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * This is the view for the monitoring/website/txn/manageTransactions page.
 */
public class ManageTransactions extends MetricBaseObject
{
    // Log4J Logger
    private static final Category m_log
        = Category.getInstance("console.csm.target");

    // table data for listing the transactions
    private TableUIDataSourceImpl tgtBcnTbl = null;

    /**
     * Labels for buttons and the header, all null until their getter first loads them from the
     * resource bundle; after that the same string is returned for the life of this object.
     */
    private String createBtnStr = null;
    private String editBtnStr = null;
    private String viewBtnStr = null;
    private String removeBtnStr = null;
    private String startMntrBtnStr = null;
    private String stopMntrBtnStr = null;
    private String setRepTxnBtnStr = null;
    private String syncBtnStr = null;
    private String manageSettingsBtnStr = null;
    private String allTransactionsHeader = null;
    private String performanceBtnStr = null;

    // form destination string
    private String allTxnFormDest = null;

    /**
     * Exposed to the page as the text "true" or "false" through getDisableRecorderCtrl.
     */
    private boolean disableRecorderCtrl = false; // by default controls are
                                                 // enabled

    // to determine the next page to load
    private String nextPage = null;

    /**
     * Bundle name used by the one-argument getString, so every key looked up through it resolves
     * against WebsiteResourceBundle.
     */
    private String className = WebsiteResourceBundle.class.getName();

    public ManageTransactions()
    {
    }

    /**
     * Stores the context path through the inherited setter after the no-argument constructor has
     * run.
     */
    public ManageTransactions( String contextPath )
    {
        this();
        setContextPath(contextPath);
    }

   
    /**
     * Equivalent to the two-argument lookups elsewhere in this class that pass
     * WebsiteResourceBundle's class name directly.
     */
    public String getString(String key)
    {
        return super.getString(className, key);
    }

    /**
     * Get the TableUIDataSource that contains the target table data.
     */
    public TableUIDataSourceImpl getTransactionList()
    {
        // Null until populateTransactionList has run initTable; after a call that fails, it is a
        // fresh table with no rows.
        return tgtBcnTbl;
    }
    

    /**
     * Index corresponding to the Recorder Transaction in the table.
     * Should correspond to the 'TxNameForm' column
     */
    private int repTxnTblIndex = 0;
    
    /**
     * Row index of the last row whose recorder flag is "Y" in the most recent fill; it keeps its
     * previous value (0 at first) when no row is flagged, and it is never reset between calls.
     */
    public Integer getRepTxnTblIndex()
    {
        return new Integer(this.repTxnTblIndex);
    }

    
    /**
     * Chooses both the column layout in initTable and the fill method in populateTransactionList,
     * so it must be set before populateTransactionList runs.
     */
    private boolean showSimpleTable = false ;
    
    public void setShowSimpleTable (boolean showIt)
    {
        this.showSimpleTable = showIt ;
    }

   
    /**
     * Initialize the table.
     */
    private void initTable()
    {
        // A new data source is created on each call, which discards any rows from an earlier fill.
        String[] colNames = null;
        if ( showSimpleTable )
        {
            // Simple layout has four columns: form value, name, state and a second form value; the
            // type codes come from simpleColumnTypes.
            tgtBcnTbl = new TableUIDataSourceImpl( simpleColumnTypes );
                                  
            // Headings are blank for the form-value columns 0 and 3, which carry the ids and names
            // submitted with the form rather than shown text.
            final String[] tmpColNames =
                        { "", getString("MNG_TRANS_NAME"),
                        getString("STATE"), ""};
            colNames = tmpColNames ;
            
            // Set TxNameForm in column 3.
            this.tgtBcnTbl.setFormValueName(3, "TxNameForm");
        }
        else
        {
            // Full layout has five columns, adding a start/stop column at index 3 and moving
            // TxNameForm to index 4.
            tgtBcnTbl = new TableUIDataSourceImpl( allColumnTypes );
            
            final String[] tmpColNames =
                        { "", getString("MNG_TRANS_NAME"),
                        getString("STATE"), getString("MNG_TRANS_START_STOP"), ""};
            colNames = tmpColNames ;
            
            // Alignment codes for the name and start/stop columns are passed through unchanged to
            // the data source.
            this.tgtBcnTbl.setColumnAlignment( 1, 201 );
            this.tgtBcnTbl.setColumnAlignment( 3, 203 );
            
            // Set TxNameForm in column 4.
            this.tgtBcnTbl.setFormValueName(4, "TxNameForm");            
        }

        // The number of headings matches the number of column types in each branch, four or five.
        this.tgtBcnTbl.setColumnNames(colNames);

        // Set TblForm in column 0. We'll use this to track which table data is
        // being checked off
        this.tgtBcnTbl.setFormValueName(0, "TblForm");        
    }

    /**
     * Returns null on success, when getTransactionList holds the filled table; otherwise it
     * returns the Hashtable from getMainErrorData with "titleText" and "mainText" entries.
     */
    public Hashtable populateTransactionList ( OracleConnection connection )
        throws SQLException
    {
        if ( m_log.isDebugEnabled()  )
        {
            m_log.debug("Entering populateTransactionList()");
        }

        // Runs before the target check, so even a call that returns an error leaves an empty table
        // of the current layout.
        initTable();
        
        OracleCallableStatement stmt = null;
        try
        {         
            // A missing target id stops the call before any database work.
            if ( getTargetId() == null )
            {
                return getMainErrorData( getString(
                                            WebsiteResourceBundle.class.getName(),
                                            "TARGET_NOT_FOUND_MSG" ));                
            }
            
            // Binds are: 1 the target id in; 2 an out array of type MGMT_BCN_TXN_SYNC_ARRAY; 3 an
            // integer error code; 4 a text error message.
            stmt = (OracleCallableStatement)
                connection.prepareCall( "BEGIN   EMD_BCNTXN.EMD_BCN_TXN_SYNC_LIST(?, ?, ?, ? ); END;" );
            
            // Clears any earlier bindings before the parameters are set by position below.
            stmt.clearParameters();                        

            int iBind = 1;
           
            stmt.setString( iBind++, getTargetId() );
            
            // Records index 2 so that the out values can be read back in the same order after the
            // call.
            final int firstOutParam = iBind ; // first out param                  
            
            stmt.registerOutParameter( iBind++, Types.ARRAY,
                                      "MGMT_BCN_TXN_SYNC_ARRAY" );

            stmt.registerOutParameter( iBind++, Types.INTEGER );
            stmt.registerOutParameter( iBind,   Types.VARCHAR );           

            // Start time is used only for the elapsed-time line in the info log.
            Date dateStart = new Date(System.currentTimeMillis());
            
            if ( m_log.isInfoEnabled() )
            {                
                m_log.info("==================================");
                m_log.info("PL/SQL statment MANAGE_TXN_LIST:  BEGIN   EMD_BCNTXN.EMD_BCN_TXN_SYNC_LIST(?, ?, ?, ? ); END;" );
            }

            stmt.execute();

            if ( m_log.isInfoEnabled() )
            {
                Date dateEnd = new Date(System.currentTimeMillis());
                // Milliseconds are turned into seconds as a float; for example, a gap of 1500 ms
                // logs "1.5 seconds".
                float iElapsed = (float)(dateEnd.getTime() - dateStart.getTime()) / 1000;
                m_log.info("   Elapsed Time:  " + iElapsed + " seconds");                
                m_log.info("==================================");
            }
                                    
            // Get the results
            ARRAY                      array       =  null;
            Object[]                   txnList     =  null;
            int                        errCode     =  0;
            String                     errMsg      =  null;                       
            
            // Goes back to index 2 and reads the array, the code and the message from 2, 3 and 4.
            iBind = firstOutParam ;
            
            array = (ARRAY) stmt.getARRAY( iBind++ );
            // A null array leaves txnList null, so no rows are added and the method returns null
            // with an empty table and no error.
            if ( array != null )
            {
                txnList = (Object[])array.getArray();
            }          
            
            errCode = stmt.getInt( iBind++ );
            errMsg  = stmt.getString( iBind );

            // Close the statement now, before any error return below.
            stmt.close();
            // Any nonzero code is an error. Code 1 is reported as the ORACLE_ERROR_MSG label
            // followed by the returned message, and code 2 as the INVALID_PARAMS_MSG label
            // followed by it. Any other code uses the returned message, or the code itself when
            // the message is null; for example, code 5 with no message shows "5".
            if ( errCode != 0 )
            {                
                if ( m_log.isDebugEnabled() )
                {
                    m_log.debug("Got Error: Code " + errCode );
                }                
                String msg = ( errMsg != null ) ? errMsg : String.valueOf( errCode );
                
                if ( errCode == 1 )
                {
                    msg = getString(
                                        WebsiteResourceBundle.class.getName(),
                                        "ORACLE_ERROR_MSG");                                        
                    msg += errMsg ;
                }
                else if ( errCode == 2 )
                {
                    msg = getString(
                                        WebsiteResourceBundle.class.getName(),
                                        "INVALID_PARAMS_MSG");
                    msg += errMsg ;                  
                }
                
                if ( m_log.isDebugEnabled() )
                {
                    m_log.debug("Error Message " + msg );
                }
                                
                return getMainErrorData(msg);
            }
           
            // Rows are only added when the code is 0 and an array came back; the flag picks the
            // same layout initTable built.
            if ( txnList != null )
            {
                if ( showSimpleTable == true )
                {
                    populateSimpleTableData( txnList ) ;
                }
                else
                {
                    populateTableData( txnList );
                }
            }
            
        }
        catch (SQLException e)
        {
            // Database errors from the call, and those raised while reading struct attributes in
            // the fill methods, become error data that carries the exception message.
            m_log.error("SQL Exception!",e);
            return getMainErrorData( e.getMessage() );
        }
        finally
        {
            // Runs on every path, including the early return when the target id is missing and
            // stmt is still null.
            JDBCUtil.close(stmt);
        }

        // Reached only on success, including the case of an empty or missing list.
        return null;
    }


    /**
     * Fill the table with fetched data
     * @param txnListObj Transaction data
     * @throws SQLException
     */
    private void populateTableData( Object[] txnListObj ) 
    throws SQLException
    {       
        // A null or empty list returns at once and leaves the table with headings but no rows.
        if ( txnListObj == null )
        {
            return;
        }
        
        final int numRecords = txnListObj.length ;
        if ( numRecords <= 0 )
        {
            return;
        }

        // Row index in the table; it stays equal to i because each element adds exactly one row.
        int        row =  0;
        
        STRUCT     txnItemStruct = null ;
        Object[]   txnObjAttr  = null ;
        
        // Setup some parameters to be used for string URL parameter
        // including table data. It should start with the first
        // set of parameters. More parameters are added in the loop.
        final HashMap params = new HashMap();

        // One map is reused for every row: "txnId" is overwritten in each pass, so each URL is
        // built from the current row's id.
        params.put("target", getTargetName());
        params.put("type", getTargetType());
        params.put("event", "View");
          
        // Actions on a record in the table
        final String dataPageUrl = this.getBasePath() + "monitoring/website/txn/manageTransactions"; 
                    
        for ( int i = 0 ; i < txnListObj.length ; i++ )
        {
            // Each element is a STRUCT whose attributes are used by position: 0 id, 1 name, 2
            // state code, 4 recorder flag.
            txnItemStruct    = (STRUCT)txnListObj[i] ;
            txnObjAttr       = (Object[])txnItemStruct.getAttributes() ;           
            
            // Is this the recorder transaction ?            
            String isRepStr  = (String)txnObjAttr[4] ;
           
            boolean isRep = false ;
            // Only the exact string "Y" marks the recorder transaction; null or any other value
            // does not.
            if ( isRepStr != null && isRepStr.equals("Y") )
            {
                isRep = true ;
                // When several rows are flagged, the last one sets the index.
                this.repTxnTblIndex = row ;
            }
            
            if ( m_log.isDebugEnabled()  )
            {
                m_log.debug("Adding row to the transaction list");
            }
            
            // The row must exist before setDataAt writes to it at index row.
            this.tgtBcnTbl.addRows(1) ;
            
            final String txnId  = (String)txnObjAttr[0] ;            
                        
            // Script call for this row; only written to the debug log
            final String onClickStr =
                "setRecData( " + "\'" + txnId + "\'"  + " )" ;
            
            if ( m_log.isDebugEnabled() )
            {
                m_log.debug("onClickString " + onClickStr );
            }
                                             
            // Column 0 is the TblForm value, so the id is what a checked row submits.
            this.tgtBcnTbl.setDataAt( row, 0, txnId );
            
            // txn name can be a hyperlink
            params.put("txnId", txnObjAttr[0]);
            
            // The name links back to the manageTransactions page with event=View and this row's
            // txnId, plus target and type.
            String dataPage = URLUtil.getDestination(dataPageUrl, params);

            this.tgtBcnTbl.setDataAt( row, 1, (String)txnObjAttr[1] );
            this.tgtBcnTbl.setUrlAt( dataPage, row, 1 ) ;

            // Set TxNameForm column to the same value as col 1
            this.tgtBcnTbl.setDataAt( row, 4, (String)txnObjAttr[1] );
            
            // The recorder row is styled strong in both the name and state cells.
            if ( isRep == true )
            {
                this.tgtBcnTbl.setStyleClassAt( "OraInstructionTextStrong", row, 1 );
            }

            // State of this record
            String state       = (String)txnObjAttr[2];            
            // The raw state code is mapped to a resource key, and that key is then turned into the
            // shown label.
            String stateLabelID = TransactionData.getStateStr(state);            
            String stateLabel  = getString(
                                           WebsiteResourceBundle.class.getName(),
                                           stateLabelID );
            this.tgtBcnTbl.setDataAt( row, 2, stateLabel );            
            if ( isRep == true )
            {
                this.tgtBcnTbl.setStyleClassAt( "OraInstructionTextStrong", row, 2 );
            }
            
            // Only the two monitoring states get a button in column 3; any other state repeats the
            // state label there as text.
            if ( stateLabelID.equals("MONITORING_STATE")
                 || stateLabelID.equals("NOT_MONITORING_STATE") )
            {
                // Start and Stop Monitoring buttons.
                final HashMap stParams = new HashMap();
                stParams.put("target", getTargetName());
                stParams.put("type", getTargetType());
                // The button link passes the id as "transactionGuid", unlike the name link, which
                // uses "txnId".
                stParams.put("transactionGuid", txnId);
                final String uri = this.getBasePath() + "monitoring/website/txn/manageTransactions";                
                String btnText  = null;
                
                // Check the state of the transaction in order to
                // populate the button with the appropriate text
                if ( stateLabelID.equals("MONITORING_STATE") )
                {
                    // A monitoring transaction gets a Stop button with event=stopMonitor, and a
                    // non-monitoring one gets a Start button with event=monitor.
                    btnText = getString("MNG_TRANS_STOP_MNTR");
                    stParams.put("event", "stopMonitor");
                }
                else if ( stateLabelID.equals("NOT_MONITORING_STATE") )
                {
                    btnText = getString("MNG_TRANS_START_MNTR");
                    stParams.put("event", "monitor");
                }
                
                // create button which can be a hyperlink
                final String btnDest =
                    URLUtil.getDestination(uri, stParams);                    
                // The button carries its label and the full destination URL built from stParams.
                final ButtonBean button = new ButtonBean(btnText, btnDest);
                this.tgtBcnTbl.setDataAt( row, 3, button );
            }
            else
            {
                // The text bean copies the recorder row's strong style, so the whole recorder row
                // stays emphasized.
                StyledTextBean textBean = null ;
                if ( isRep == true )
                {
                    textBean = new StyledTextBean( "OraInstructionTextStrong" ) ;
                }
                else
                {
                    textBean = new StyledTextBean() ;
                }
                textBean.setText( stateLabel );
                this.tgtBcnTbl.setDataAt( row, 3, textBean );
            }
            
            if ( m_log.isDebugEnabled()  )
            {
                    m_log.debug("Table Size  = " + this.tgtBcnTbl.getRowCount() );
            }
            // Advances to the next table row only after all of its cells are set.
            row++;            
        }      
    } // end of populateTableData
    
    /**
     * Populate a simplified table using the transaction data obtained
     * from the 'repository'. Only 4 columns of data are used.
     * @param txnListObj Transaction Data
     * @throws SQLException
     */
    private void populateSimpleTableData( Object[] txnListObj ) 
    throws SQLException
    {       
        // Same early exit as populateTableData: a null or empty list leaves a table with no rows.
        if ( txnListObj == null )
        {
            return;
        }
        
        final int numRecords = txnListObj.length ;
        if ( numRecords <= 0 )
        {
            return;
        }

        int        row =  0;
        
        STRUCT     txnItemStruct = null ;
        Object[]   txnObjAttr  = null ;
        

        // Setup some parameters to be used for string URL parameter
        // including table data. It should start with the first
        // set of parameters. More parameters are added in the loop.
        final HashMap params = new HashMap();

        // Link parameters for the data display page are fixed for all rows: the target, its type
        // and id as bcnId, period "p24h", staticAxis "txn", metNm "http_response" and metCol
        // "avg_response_time".
        params.put("target", getTargetName());
        params.put("type", getTargetType());
        params.put("bcnId", getTargetId());
        
        params.put("period", "p24h");
        
        params.put("staticAxis", "txn"); 
        params.put("metNm", "http_response") ;   
        params.put("metCol", "avg_response_time") ;   
        
        // Actions on a record in the table
        final String dataPageUrl = 
            this.getBasePath() + "monitoring/website/txnDataDisplay";
        
        // Reads the same attribute positions as populateTableData: 0 id, 1 name, 2 state code, 4
        // recorder flag.
        for ( int i = 0 ; i < txnListObj.length ; i++ )
        {
            txnItemStruct    = (STRUCT)txnListObj[i] ;
            txnObjAttr       = (Object[])txnItemStruct.getAttributes() ;           
            
            // Is this the recorder transaction ?            
            String isRepStr  = (String)txnObjAttr[4] ;
           
            boolean isRep = false ;
            if ( isRepStr != null && isRepStr.equals("Y") )
            {
                isRep = true ;
                // As in the full layout, the last row flagged "Y" sets the index.
                this.repTxnTblIndex = row ;
            }
            
            if ( m_log.isDebugEnabled()  )
            {
                m_log.debug("Adding row to the transaction list");
            }
            
            this.tgtBcnTbl.addRows(1) ;

            final String txnId  = (String)txnObjAttr[0] ;                   
            // Column 0 is the TblForm id, column 1 the shown name, column 3 the TxNameForm copy of
            // the name, and column 2 the state label; there is no button column.
            this.tgtBcnTbl.setDataAt( row, 0, txnId );
            this.tgtBcnTbl.setDataAt( row, 1, (String)txnObjAttr[1] );

            // TxNameForm column
            this.tgtBcnTbl.setDataAt( row, 3, (String)txnObjAttr[1] );
            
            // txn name can be a hyperlink
            params.put("txnId", txnObjAttr[0]);
            
            // Each name links to txnDataDisplay with the shared parameters and this row's txnId.
            String dataPage = URLUtil.getDestination(dataPageUrl, params);
            this.tgtBcnTbl.setUrlAt( dataPage, row, 1 ) ;            
            if ( isRep == true )
            {
                this.tgtBcnTbl.setStyleClassAt( "OraInstructionTextStrong", row, 1 );
            }

            // State of this record
            String state        = (String)txnObjAttr[2];            
            // The state label is resolved the same way as in the full table, but no start/stop
            // control is added.
            String stateLabelID = TransactionData.getStateStr(state);            
            String stateLabel  = getString(
                                           WebsiteResourceBundle.class.getName(),
                                           stateLabelID );
            this.tgtBcnTbl.setDataAt( row, 2, stateLabel );            
            if ( isRep == true )
            {
                this.tgtBcnTbl.setStyleClassAt( "OraInstructionTextStrong", row, 2 );
            }
            
            if ( m_log.isDebugEnabled()  )
            {
                    m_log.debug("Table Size  = " + this.tgtBcnTbl.getRowCount() );
            }
            row++;            
        }      
    } // end of populateSimpleTableData
    
    
    /**
     * Columns to support record playback options
     */
    private int[]   allColumnTypes
            = { 105,
                107,
                107,
                108,
                105
                };

    /**
     * This table shows less info than the default table which allows the user
     * to take more actions such as prerecording metrics/traces
     */
    private final static int[] simpleColumnTypes =
    { 
            105, // for the TblForm value
            100, // for txn name
            107, // for txn state
            105, // for the TxNameForm value
    } ;

    private static String JAVA_SCRIPT_DEST   = "javascript:void(0)";
    private static String PB_IMG_WIDTH  = "25" ;
    private static String PB_IMG_HEIGHT = "20" ;
    

    /**
     * Only stores the flag; the page reads it through getDisableRecorderCtrl.
     */
    public void setDisableRecorderCtrl( boolean isDisable )
    {
        this.disableRecorderCtrl = isDisable ;
    }
    
    /**
     * Returns the flag as the string "true" or "false" rather than a boolean.
     */
    public String getDisableRecorderCtrl()
    {
        if ( this.disableRecorderCtrl == true )
        {
            return "true" ;
        }
        else
        {
            return "false"; 
        }
    }

    /**
     * The header label is loaded once and reused by getBrowserTitle.
     */
    public String getAllTransactionsHeader()
    {
        if ( allTransactionsHeader == null )
            allTransactionsHeader = getString( "MANAGE_TXN_TEXT" );
        return allTransactionsHeader;
    }

    /**
     * Builds "<EM_TITLE> - <MANAGE_TXN_TEXT>", the same text getTitle gives without using the
     * cached header.
     */
    public String getBrowserTitle()
    {
        String title = getString( "EM_TITLE" );
        title = title
        + " - "
        + this.getAllTransactionsHeader();
        return title;
    }
    
    /**
     * This getter and those below it follow the same pattern: on first call, load the bundle key
     * into its field, then return that field.
     */
    public String getCreateBtnStr()
    {
        if ( createBtnStr == null )
            createBtnStr = getString( "MNG_TRANS_CREATE" );
        return createBtnStr;
    }
        
    public String getEditBtnStr()
    {
        if ( editBtnStr == null )
            editBtnStr = getString( "MNG_TRANS_EDIT" );
        return editBtnStr;
    }
        
    public String getViewBtnStr()
    {
        if ( viewBtnStr == null )
            viewBtnStr = getString( "MNG_TRANS_VIEW" );
        return viewBtnStr;
    }
        
    public String getRemoveBtnStr()
    {
        if ( removeBtnStr == null )
            removeBtnStr = getString( "MNG_TRANS_REMOVE" );
        return removeBtnStr;
    }
        
    public String getStartMntrBtnStr()
    {
        if ( startMntrBtnStr == null )
            startMntrBtnStr = getString( "MNG_TRANS_START_MNTR" );
        return startMntrBtnStr;
    }
    
    public String getStopMntrBtnStr()
    {
        if ( stopMntrBtnStr == null )
            stopMntrBtnStr = getString( "MNG_TRANS_STOP_MNTR" );
        return stopMntrBtnStr;
    }
    
    public String getSetRepTxnBtnStr()
    {
        if ( setRepTxnBtnStr == null )
            setRepTxnBtnStr = getString( "MNG_TRANS_SET_REP" );
        return setRepTxnBtnStr;
    }
    
    public String getSyncBtnStr()
    {
        if ( syncBtnStr == null )
            syncBtnStr = getString( "MNG_TRANS_SYNC" );
        return syncBtnStr;
    }

    public String getManageSettingsBtnStr()
    {
        if ( this.manageSettingsBtnStr == null )
            this.manageSettingsBtnStr = getString( "MANAGE_SETTINGS" );
        return this.manageSettingsBtnStr;
    }
    /**
     * Looks up both labels on each call through getAllTxnHeader, with no caching.
     */
    public String getTitle()
    {       
       return this.getString( "EM_TITLE" ) + " - "
              + this.getAllTxnHeader();
    }
    
    public String getPerformanceBtnStr()
    {
        if ( performanceBtnStr == null )
            performanceBtnStr = getString( "MNG_TRANS_PERFORMANCE" );
        return performanceBtnStr;
    }
    
    /**
     * Returns the string for the next page to load
     * @return next page to load
     */
    public String getNextPage()
    {
        // Holds only what setNextPage stored, or null when it was never set.
        return this.nextPage;
    }

    public String getAllTxnHeader()
    {
        return getString( "MANAGE_TXN_TEXT" );
    }
    
    public String getAvailTxnTipText()
    {
        return getString( "ALL_TXN_AVAIL_TIP" );
    }
    
    public String getPlayBtnTxt()
    {
    	return getString( "PLAY_TXT" );
    }
    
    public String getPlayWithTraceBtnTxt()
    {
    	return getString( "PLAY_WITH_TRC_TXT" );
    }

    /**
     * Sets the next page to load
     * @param newNextPage next page to load
     */
    public void setNextPage(String newNextPage)
    {
        this.nextPage = newNextPage;
    }

    /**
     * Logs the message at error level and wraps it under "mainText" with the ERROR_TEXT label
     * under "titleText"; Hashtable rejects null values, so msg must not be null.
     */
    private Hashtable getMainErrorData(String msg)
    {
        m_log.error("ERROR " + msg);
        final Hashtable errors = new Hashtable();
        errors.put("titleText",
            getString(
                      WebsiteResourceBundle.class.getName(),
                      "ERROR_TEXT"));
        errors.put("mainText", msg);
        return errors;
    }

    

    /**
     * Null until setAllTxnFormDest has been called.
     */
    public String getAllTxnFormDest()
    {        
        return allTxnFormDest ;
    }
    
    public String getNoDataText()
    {
        return getString("NO_TRANSACTIONS_TEXT") ;
    }
    
    /**
     * A null path counts as empty; for example, "/em" gives
     * "/em/monitoring/website/txn/manageTransactions" and null gives
     * "/monitoring/website/txn/manageTransactions".
     */
    public void setAllTxnFormDest(String path)
    {       
        if ( path == null )
        {
            path = "";
        }
        
        this.allTxnFormDest = path + "/" + "monitoring/website/txn/manageTransactions" ;
    }

   
}// end of ManageTransactions
