/*
 * Builds the localized tables and the link that a transaction wizard summary page displays, all
 * from one TransactionData. initTransactionTableData fills three two-column TableUIDataSourceImpl
 * tables in turn. The general table holds name, description and the representative flag. The
 * collection table holds the interval, four thresholds and the failure string. The results table
 * holds one row per recorded step, with its URL and request-mode label. Each init method creates
 * its table, sets column headers from the website resource bundle, then populates it; the populate
 * methods write fixed row indices, so they expect a freshly created, empty table. The method then
 * builds the manage-transactions URL, and each getter returns null until its matching init has
 * run.
 */
package oracle.sysman.eml.chronos.data;

import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class TxnWizTableData {
	
	
	private static final Category m_log = Category.getInstance("eml.chronos.data.TxnWizTableData");
	
	/**
	 * Cached result of getTxnResTableHeader; null until its first call.
	 */
	private String txnResTableHeader = null;
	
	/**
	 * Replaced by the constructor argument; instance lookups pass it to ResourceBundle.getBundle,
	 * which throws NullPointerException on a null locale.
	 */
	private Locale locale = Locale.getDefault();
	
	/**
	 * Column type codes for the results table, one entry per column, matching the two names set in
	 * setupTxnResColumns.
	 */
	private static final int txnResultColumnTypes[] = {
		0,
		0
	};
	/**
	 * Shared by both summary tables, each of which has a property column and a value column.
	 */
	private static final int txnSumTableColTypes[]= {
			0,
			0
	};
	private TableUIDataSourceImpl txnResultsDataSource=null;
	private TableUIDataSourceImpl txnGenPropSumDataSource=null;
	private TableUIDataSourceImpl txnDefCollSumDataSource=null;
	/**
	 * Built by initTransactionTableData; null before that.
	 */
	private String manageTxnLink=null;
	
	
	public TxnWizTableData(Locale inLocale)  {
		this.locale=inLocale;
	}
		
    /**
     * Precondition: txnData is non-null. The populate steps return early on null, but the link
     * step reads the target name and type from txnData directly. None of the three inits reads
     * another's table.
     */
    public void initTransactionTableData(String basePath,TransactionData txnData)
	{
		initTxnGenPropSumDataSource(txnData);
		initTxnDefCollSumDataSource(txnData);
		initTxnResultsDataSource(txnData);
		
		HashMap params=new HashMap();		
		// Target and type go into the parameter map only when set, so a missing one is left out
		// rather than stored as null.
		if(txnData.getTargetName()!=null)
		   params.put("target",txnData.getTargetName());
		if(txnData.getTargetType()!=null)
  			params.put("type",txnData.getTargetType());
		if(m_log.isDebugEnabled())
			m_log.debug("Url properties: target="+txnData.getTargetName()+"; type="+txnData.getTargetType()+"; ");
		
    	params.put("event","doLoad");
		// Example: basePath "/em" gives "/em/monitoring/website/txn/manageTransactions", which
		// goes to URLUtil.getDestination with event=doLoad plus any target and type.
		String path=basePath+"/"+"monitoring/website/txn/manageTransactions";
		manageTxnLink=URLUtil.getDestination(path, params);
  		
     }
    
    public void initTxnGenPropSumDataSource(TransactionData txnData){
    	    	
    	if(m_log.isDebugEnabled())
    		m_log.debug("Inside initTxnGenPropSumDataSource**");
    	// A new table replaces any earlier one, so calling this again rebuilds the table from
    	// scratch instead of appending rows.
    	txnGenPropSumDataSource= new TableUIDataSourceImpl(txnSumTableColTypes);
        setupTxnSumTableCols(txnGenPropSumDataSource);
		populateTxnGenPropsTable(txnData);
    }
	
    public void initTxnDefCollSumDataSource(TransactionData txnData){
    	    	     	
    	if(m_log.isDebugEnabled())
    		m_log.debug("Inside initTxnDefCollSumDataSource**");
    	txnDefCollSumDataSource= new TableUIDataSourceImpl(txnSumTableColTypes);
        setupTxnSumTableCols(txnDefCollSumDataSource);
		populateTxnDefCollSumDataSource(txnData);
    }
    
    public void initTxnResultsDataSource(TransactionData txnData)
	{
    	
    	if(m_log.isDebugEnabled())
            m_log.debug("Inside initTxnResultsDataSource**");
		txnResultsDataSource = new TableUIDataSourceImpl(txnResultColumnTypes);
		// Must follow the assignment above: setupTxnResColumns writes headers into the
		// txnResultsDataSource field rather than into a parameter.
		setupTxnResColumns();
		populateTxnResultsTable(txnData);
	}
    
    /**
     * Only a missing key is caught, and the table is then left without headers; the bundle lookup
     * sits before the try, so a missing bundle propagates.
     */
    private void setupTxnSumTableCols(TableUIDataSourceImpl dataSource) {
		ResourceBundle rb = getDefaultTextBundle(locale);  		
		try {
		    String[] columnNames = new String[2];
		    columnNames[0] = rb.getString("TXN_SUMMARY_PROPERTY_COL");
		    columnNames[1] = rb.getString("TXN_SUMMARY_VALUE_COL");		    
		    dataSource.setColumnNames(columnNames);
		    } catch (MissingResourceException ex) {
				m_log.error("Missing Resource " + ex.getMessage(), ex);
			}
	}

    private void setupTxnResColumns() {
    	ResourceBundle rb = getDefaultTextBundle(locale);  		
		try {
		    String[] columnNames = new String[2];
		    columnNames[0] = rb.getString("TXN_RES_URL_COL");
		    columnNames[1] = rb.getString("REQUEST_MODE");		    
		    txnResultsDataSource.setColumnNames(columnNames);
		    } catch (MissingResourceException ex) {
		    	m_log.error("Missing Resource " + ex.getMessage(), ex);
			}
	}
    
    
    /**
     * Writes row i for step i, so step order becomes row order; the row indices assume the table
     * held no rows before, as initTxnResultsDataSource ensures. A null txnData leaves the table
     * empty. Example: three steps yield rows 0 to 2, each URL beside its request-mode label.
     */
    public void populateTxnResultsTable(TransactionData txnData) {
    	getDefaultTextBundle(locale);
    	if(m_log.isDebugEnabled())
    		m_log.debug("Inside populateTxnResultsTable ***");
    	if(txnData==null){
    		if(m_log.isDebugEnabled())
    			m_log.debug("Transaciton data is null");
    		return;
    	}
		TransactionData.Step step;
		for(int i=0;i<txnData.getNumberOfSteps();i++){
    			step=txnData.getStepAt(i);
    			if(m_log.isDebugEnabled())
    				m_log.debug("URL "+step.getURL());
    			// The row is added before it is written, so index i exists.
    			txnResultsDataSource.addRows(1);
    			txnResultsDataSource.setDataAt(i,0,step.getURL());
    			String requestModeStr=getRequestModeStr(this.locale,step.getRequestMode());
    			txnResultsDataSource.setDataAt(i,1,requestModeStr);
		 }	
    	
	}
    
    /**
     * Static, so callers can translate a mode without an instance; a null locale falls back to the
     * JVM default. Modes 1 to 7 each map to one bundle key, and any other value only logs at debug
     * level and returns the empty string. Example: mode 2 returns the HTTP_302_REDIRECT text,
     * while mode 0 or 8 returns "".
     */
    public static String getRequestModeStr(Locale inLocale,int mode){
    	if(inLocale ==null)
    		inLocale=Locale.getDefault();
    	ResourceBundle rb = getDefaultTextBundle(inLocale);
    	String requestMode="";
    	switch (mode) {
    	case 1:
    		requestMode=rb.getString("USER_ACTION");
    		break;
    	case 2:
    		requestMode=rb.getString("HTTP_302_REDIRECT");
    		break;
    	case 3:
    		requestMode=rb.getString("HTTP_META_EQUIV_REDIRECT");
    		break;
    	case 4:
    		requestMode=rb.getString("SCRIPT_REDIRECT");
    		break;
    	case 5:
    		requestMode=rb.getString("ONLOAD_SUBMIT");
    		break;
    	case 6:
    		requestMode=rb.getString("DEPENDENT_FRAME");
    		break;
    	case 7:
    		requestMode=rb.getString("UNKNOWN_MODE");
    		break;
    	default:
    		if(m_log.isDebugEnabled())
				m_log.debug("Invalid Request Mode");
    		break;
		}
    	return requestMode;	
    }
    
    /**
     * Fills rows 0 to 2 in a fixed order: name, description, then the YES or NO text for the
     * representative flag. A null txnData leaves the table empty.
     */
    public void populateTxnGenPropsTable(TransactionData txnData) {
    	if(m_log.isDebugEnabled())
    		m_log.debug("Inside populateTxnGenPropsTable ***");
    	if(txnData==null){
    		if(m_log.isDebugEnabled())
    			m_log.debug("Transaciton data is null");
    		return;
    	}    	
    	ResourceBundle rb = getDefaultTextBundle(locale);
    	txnGenPropSumDataSource.addRows(1);
    	txnGenPropSumDataSource.setDataAt(0, 0, rb.getString("TXN_WIZ_NAME_LABEL"));
    	txnGenPropSumDataSource.setDataAt(0, 1, txnData.getName());
    	if(m_log.isDebugEnabled())
    		m_log.debug("Name "+txnData.getName());
    	txnGenPropSumDataSource.addRows(1);
    	txnGenPropSumDataSource.setDataAt(1, 0, rb.getString("TXN_WIZ_DESC_LABEL"));
    	txnGenPropSumDataSource.setDataAt(1, 1, txnData.getDescription());
    	if(m_log.isDebugEnabled())
    		m_log.debug("Description "+txnData.getDescription());
    	txnGenPropSumDataSource.addRows(1);
    	txnGenPropSumDataSource.setDataAt(2, 0, rb.getString("TXN_WIZ_REP_LABEL"));
    	if(txnData.getIsRepresentative()){
    		txnGenPropSumDataSource.setDataAt(2, 1,rb.getString("YES"));
    		if(m_log.isDebugEnabled())
    			m_log.debug("Representative: "+"YES ");
    	}
    	else {
			txnGenPropSumDataSource.setDataAt(2, 1, rb.getString("NO"));
			if(m_log.isDebugEnabled())
    			m_log.debug("Representative: "+"NO ");
		}
	}
    
    
    /**
     * Fills six fixed rows: interval, warning and critical for average response time, warning and
     * critical for maximum response time, then the failure string. A null txnData leaves the table
     * empty.
     */
    public void populateTxnDefCollSumDataSource(TransactionData txnData){
    	if(m_log.isDebugEnabled())
    		m_log.debug("Inside populateTxnDefCollSumDataSource ***");
    	if(txnData==null){
    		if(m_log.isDebugEnabled())
    			m_log.debug("Transaciton data is null");
    		return;
    	}    	
    	ResourceBundle rb = getDefaultTextBundle(locale);
    	txnDefCollSumDataSource.addRows(1);
    	txnDefCollSumDataSource.setDataAt(0, 0, rb.getString("TXN_WIZ_DEF_INTERVAL_LABEL"));
    	txnDefCollSumDataSource.setDataAt(0, 1, txnData.getDefaultInterval());
    	if(m_log.isDebugEnabled())
    		m_log.debug("Interval:"+txnData.getDefaultInterval());	
    	txnDefCollSumDataSource.addRows(1);
    	txnDefCollSumDataSource.setDataAt(1, 0, rb.getString("TXN_WIZ_AVG_DEF_WARN_THRESH_LABEL"));
    	// Each threshold string is parsed as a float and divided by 1000 before display, so "2500"
    	// shows as "2.5" and "500" as "0.5". A null threshold throws NullPointerException and a
    	// non-numeric one throws NumberFormatException from Float.parseFloat; neither is caught,
    	// so the later rows stay unwritten.
    	txnDefCollSumDataSource.setDataAt(1, 1, String.valueOf(Float.parseFloat(txnData.getDefaultWarnThreshold("avg_response_time"))/1000));
    	if(m_log.isDebugEnabled())
    		m_log.debug("Average Warn Threshold:"+String.valueOf(Float.parseFloat(txnData.getDefaultWarnThreshold("avg_response_time"))/1000));
    	txnDefCollSumDataSource.addRows(1);
    	txnDefCollSumDataSource.setDataAt(2, 0, rb.getString("TXN_WIZ_AVG_DEF_CRIT_THRESH_LABEL"));
    	txnDefCollSumDataSource.setDataAt(2, 1, String.valueOf(Float.parseFloat(txnData.getDefaultCritThreshold("avg_response_time"))/1000));
    	if(m_log.isDebugEnabled())
    		m_log.debug("Average Crit Threshold:"+String.valueOf(Float.parseFloat(txnData.getDefaultCritThreshold("avg_response_time"))/1000));
    	txnDefCollSumDataSource.addRows(1);
    	txnDefCollSumDataSource.setDataAt(3, 0, rb.getString("TXN_WIZ_MAX_DEF_WARN_THRESH_LABEL"));
    	txnDefCollSumDataSource.setDataAt(3, 1, String.valueOf(Float.parseFloat(txnData.getDefaultWarnThreshold("max_response_time"))/1000));
    	if(m_log.isDebugEnabled())
    		m_log.debug("Maximum Warn Threshold:"+String.valueOf(Float.parseFloat(txnData.getDefaultWarnThreshold("max_response_time"))/1000));
    	txnDefCollSumDataSource.addRows(1);
    	txnDefCollSumDataSource.setDataAt(4, 0, rb.getString("TXN_WIZ_MAX_DEF_CRIT_THRESH_LABEL"));
    	txnDefCollSumDataSource.setDataAt(4, 1, String.valueOf(Float.parseFloat(txnData.getDefaultCritThreshold("max_response_time"))/1000));
    	if(m_log.isDebugEnabled())
    		m_log.debug("Maximum Warn Threshold:"+String.valueOf(Float.parseFloat(txnData.getDefaultCritThreshold("max_response_time"))/1000));
    	txnDefCollSumDataSource.addRows(1);
    	txnDefCollSumDataSource.setDataAt(5, 0, rb.getString("TXN_WIZ_FAILURE_STRING_LABEL"));
    	txnDefCollSumDataSource.setDataAt(5, 1, txnData.getFailureString());
    	if(m_log.isDebugEnabled())
    		m_log.debug("Failure String:"+txnData.getFailureString());
  		
	}
    
    /**
     * Cached result of resolveClass, null until the first bundle lookup; only its name is used, as
     * the bundle base name.
     */
    private static Class WebsiteResourceBundleClass;
	private static final java.lang.String WEBSITERESOURCEBUNDLECLASS_NAME = "oracle.sysman.resources.website.WebsiteResourceBundle";
	// Resolves the website resource bundle class once, then loads the bundle for the given locale
	private static ResourceBundle getDefaultTextBundle(Locale inLocale) {
		// A class that cannot be found surfaces here as NoClassDefFoundError from resolveClass,
		// and a missing bundle as MissingResourceException from getBundle.
		return ResourceBundle.getBundle((WebsiteResourceBundleClass == null ? (WebsiteResourceBundleClass = TxnWizTableData
				.resolveClass(WEBSITERESOURCEBUNDLECLASS_NAME)) : WebsiteResourceBundleClass)
				.getName(), inLocale);
	}
   	
	
	/**
	 * Null until initTxnGenPropSumDataSource, directly or through initTransactionTableData, has
	 * run; the other two table getters follow the same rule.
	 */
	public TableUIDataSourceImpl getTxnGenPropSumDataSource() {
		if(m_log.isDebugEnabled())
			m_log.debug("Inside getTxnGenPropSumDataSource ****");
		return txnGenPropSumDataSource;
	}

	public TableUIDataSourceImpl getTxnDefCollSumDataSource() {
		if(m_log.isDebugEnabled())
			m_log.debug("Inside getTxnDefCollSumDataSource ****");
		return txnDefCollSumDataSource;
	}
  
	public TableUIDataSourceImpl getTxnResultsDataSource(){
		if(m_log.isDebugEnabled())
			m_log.debug("Inside getTxnResultsDataSource ****");
		return txnResultsDataSource;
	}
	
	/**
	 * Looks up the URL column header once and caches it, so later calls never touch the bundle.
	 */
	public String getTxnResTableHeader(){
		if(txnResTableHeader==null){
			ResourceBundle rb = getDefaultTextBundle(locale);
			txnResTableHeader = rb.getString("TXN_RES_URL_COL"); 
		}
		return txnResTableHeader;
	}

	public String getManageTxnLink() {
		return this.manageTxnLink;
	}
	
    /**
     * Looked up on every call rather than cached.
     */
    public String getManageTxnLinkText() {
    	ResourceBundle rb = getDefaultTextBundle(locale);
		return rb.getString("RETURN_TO_MANAGE_TXN_TEXT");
	}
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, so static bundle lookups need no throws clause.
     */
    static Class resolveClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
