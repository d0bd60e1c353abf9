/*
 * Holds the navigation state for a five-step wizard that creates or edits a transaction. Two
 * parallel arrays map each step to a display name and a destination path; the names are loaded
 * lazily from the website resource bundle. Two indices track the page being shown and the page the
 * user picked. Callers set those pages by destination path or step number and call prepareURLs
 * with the base path before reading links. The header, title, finish text and cancel text are
 * computed once and cached, so later changes to isEdit or the selected step do not alter them.
 */
package oracle.sysman.eml.chronos.data;

import java.util.HashMap;
import java.util.Hashtable;

import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class TxnWizardNavData extends MetricBaseObject
{

    private static final Category m_log = Category.getInstance ("console.csm.target");

    private TransactionData txnData = null;
    /**
     * Filled by initPageNames on the first name or header request and kept in the same order as
     * pageDests, so index i names the page at destination i.
     */
    private String [] pageNames     = null;
    /**
     * Array order defines step order: index i is step i+1, and the last entry is treated as the
     * final step by getIsFinalStep. Being static, every instance shares it.
     */
    private static String [] pageDests     = new String [] 
    {
	"monitoring/website/txn/txnGenProps",
	"monitoring/website/txn/txnRecord",
	"monitoring/website/txn/txnRecResults",
	"monitoring/website/txn/txnDefaultColl",
	"monitoring/website/txn/txnSummary"
    };
    private String finishText        = null;
    private String finishEvent       = null;
    private String cancelText        = null;
    private String cancelLink        = null;
    private String header            = null;
    private String title             = null;
    private String txnName           = null;
    private boolean isEdit           = false;
    /**
     * Both indices are 0-based positions in pageDests; -1 means unset or a page that did not
     * match, and the getters that index the arrays with -1 throw.
     */
    private int selectedIndex        = -1;
    private int currentIndex         = -1;
    /**
     * Stays null until prepareURLs builds it, so the recorder script and link getters embed the
     * text "null" if called first.
     */
    private String recorderPageLink  = null;
    private String baseUrlPath       = null;
    private boolean disableRecorder  = false;
    
    /**
     * Loaded on demand by each getter that needs localized text; only its class name is used, as
     * the bundle name passed to getString.
     */
    static Class websiteResourceBundleClass;
    
    public TxnWizardNavData() 
    { }

    public TxnWizardNavData(String targetName, String targetType)  throws InvalidArgumentException {
        super(targetName, targetType);
    }

    /**
     * Example: ("monitoring/website/txn/txnRecord", 3) gives selectedIndex 2 and currentIndex 1,
     * so isNextSelected returns true.
     */
    public TxnWizardNavData(String currPage, int nextIndex)
    { 
	this();
	setSelectedIndex(nextIndex);
	setCurrentPage(currPage);
    }

    public TxnWizardNavData(String currPage, int nextIndex, boolean editFlag)
    { 
	this(currPage, nextIndex);
	setIsEdit(editFlag);
    }
	
    /**
     * Each key is resolved through the inherited getString against the bundle named by the loaded
     * class. The array is sized to match the five destinations.
     */
    private void initPageNames()
    {
    	if( websiteResourceBundleClass == null )
    	{
           websiteResourceBundleClass = TxnWizardNavData.classForName( "oracle.sysman.resources.website.WebsiteResourceBundle" );
    	}
    
    	String rscBundleName = websiteResourceBundleClass.getName ();
        if( m_log.isDebugEnabled() ) m_log.debug(  "Inside initPageNames **");
	pageNames = new String [5];
	pageNames[0] = getString (rscBundleName,"TXN_WIZ_GEN_PROPS_PAGE");
	pageNames[1] = getString (rscBundleName,"TXN_WIZ_RECORD_PAGE");
	pageNames[2] = getString (rscBundleName,"TXN_WIZ_REC_RES_PAGE");
	pageNames[3] = getString (rscBundleName,"TXN_WIZ_DEF_COLL_PAGE");
	pageNames[4] = getString (rscBundleName,"TXN_WIZ_SUMMARY_PAGE");
    }

    public void setTxnData(TransactionData inTxnData)
    { txnData = inTxnData; }
    
    public String getGenPropsPageName()
    {
        if( m_log.isDebugEnabled() ) m_log.debug( "Inside getGenPropsPageName **");
	if (pageNames == null)
	{
        if( m_log.isDebugEnabled() ) m_log.debug( "pageNames is null, invoking initPageNames()");
	    initPageNames();
	}
        if( m_log.isDebugEnabled() ) m_log.debug( "Returning " + pageNames[0] );
	return pageNames[0];
    }
    public String getGenPropsPageDest()
    { return pageDests[0]; }

    public String getRecPageName()
    {
	if (pageNames == null)
	    initPageNames();
	return pageNames[1];
    }
    public String getRecPageDest()
    { return pageDests[1]; }

    public String getRecResPageName()
    {
	if (pageNames == null)
	    initPageNames();
	return pageNames[2];
    }
    public String getRecResPageDest()
    { return pageDests[2]; }

    public String getDefCollPropsPageName()
    {
	if (pageNames == null)
	    initPageNames();
	return pageNames[3];
    }
    public String getDefCollPropsPageDest()
    { return pageDests[3]; }

    public String getSummaryPageName()
    {
	if (pageNames == null)
	    initPageNames();
	return pageNames[4];
    }
    public String getSummaryPageDest()
    { return pageDests[4]; }

    // Input index is 1 based, internally the index is 0 based
    public void setSelectedIndex(int index)
    { selectedIndex = index - 1; }

    /**
     * An unknown or null path leaves currentIndex at -1 rather than failing here; the failure
     * shows up later, in getCurrentPage.
     */
    public void setCurrentPage(String currPage)
    {
        if( m_log.isDebugEnabled() ) m_log.debug ( "Setting the Current page **" + currPage);
	currentIndex = getPageIndex (currPage);
        if( m_log.isDebugEnabled() ) m_log.debug ( "Setting the current index ***" + currentIndex);
    }
    
    public void setSelectedPage(String page)
    {
        if( m_log.isDebugEnabled() ) m_log.debug ( "Setting the selected page ***" + page);
        selectedIndex = getPageIndex (page);
        if( m_log.isDebugEnabled() ) m_log.debug ( "Setting the selected index ***" + selectedIndex);
    }

    /**
     * Compares the page with each destination in order by exact string equality, so a path
     * carrying the base URL prefix or a query string never matches.
     */
    private int getPageIndex (String page)
    {
        if( m_log.isDebugEnabled() ) m_log.debug( "Inside getPageIndex" + page);
	if (page != null)
	{
	    for (int index = 0; index < pageDests.length; index++)
	    {
		if (pageDests[index].equals (page))
		{
                    if( m_log.isDebugEnabled() ) m_log.debug( "Returning index ***" + index );
		    return index;
		}
	    }
	}
        
        if( m_log.isDebugEnabled() ) m_log.debug ("Page not found. Returning index -1 ***");
	return -1; // Indexing the page arrays with this throws ArrayIndexOutOfBoundsException
    }

    // Returns the internal 0 based index
    public String getSelectedIndex()
    { return Integer.toString( selectedIndex ); }

    /**
     * Compares step positions only: a backward or same-page move returns false, and so does the
     * case where both indices are -1.
     */
    public boolean isNextSelected()
    {
        if( currentIndex < selectedIndex )
	    return true;
    	return false;
    }

    /**
     * Converts back to 1-based, e.g. internal index 4 gives "5".
     */
    public String getSelectedStep()
    { return Integer.toString(selectedIndex + 1); }
    
    /**
     * Returns "true" only when the selected index is 4, the summary step; the comparison follows
     * the array length, so adding a destination moves the final step.
     */
    public String getIsFinalStep()
    {
        if( m_log.isDebugEnabled() ) m_log.debug ("Inside getIsFinalStep****");
        if( m_log.isDebugEnabled() ) m_log.debug ("selectedIndex " + selectedIndex);
        if( m_log.isDebugEnabled() ) m_log.debug ("pageDests.length - 1 " + (pageDests.length - 1));
    	if (selectedIndex == (pageDests.length - 1))
        {
            if( m_log.isDebugEnabled() ) m_log.debug ("Returning true");
    	    return "true";
        }
        if( m_log.isDebugEnabled() ) m_log.debug ("Returning false");
    	return "false";
    }
    
    public String getCancelText()
    {
    	// The looked-up text is cached, so the bundle is consulted once per instance.
    	if( cancelText == null )
        {
            if( websiteResourceBundleClass == null )
            {
            	websiteResourceBundleClass = TxnWizardNavData.classForName( "oracle.sysman.resources.website.WebsiteResourceBundle" );
            }
    	    String rscBundleName = websiteResourceBundleClass.getName ();
            cancelText = getString( rscBundleName, "CANCEL_TEXT" );
        }
	
	return cancelText;
    }

    public String getCancelLink()
    { 
        if( m_log.isDebugEnabled() ) m_log.debug( "Returning " + cancelLink );
	return cancelLink; 
    }

    /**
     * Builds both links only once, guarded by cancelLink being null. Later calls update
     * baseUrlPath but keep the old links, so txnName or isEdit set afterwards never reach them.
     * Call it before getCancelLink, the recorder getters and getFormDestination.
     */
    public void prepareURLs(String basePath) 
    {
	this.baseUrlPath = basePath;
	if (cancelLink == null)
	{
            if( m_log.isDebugEnabled() ) m_log.debug( "Cancel link is null***");
	    String             path          = null;
	    // One property map serves both links, so the recorder link also carries event=doReturn
	    // along with target, type, txnName and edit.
	    HashMap            urlProperties = new HashMap();

            if (getTargetName() != null)
		urlProperties.put ("target", getTargetName());
	    if (getTargetType() != null)
		urlProperties.put ("type", getTargetType());
	    if (txnName != null)
		urlProperties.put ("txnName", txnName);
            if (isEdit)
		urlProperties.put ("edit", "true");
	    else
		urlProperties.put ("edit", "false");
	    if( m_log.isDebugEnabled() ) m_log.debug( "Url properties: target=" + getTargetName() + "; type=" + getTargetType() + "; TxnName=" + txnName + "; isEdit=" + isEdit );
	    urlProperties.put ("event", "doReturn");
	    // Example: basePath "/em" gives "/em/monitoring/website/txn/manageTransactions" before
	    // URLUtil adds the properties.
	    path = basePath + '/' + "monitoring/website/txn/manageTransactions";
	    cancelLink = URLUtil.getDestination(path, urlProperties);
            
            if( m_log.isDebugEnabled() ) m_log.debug( "Cancel Link = " + cancelLink );
	    path = basePath + '/' + "monitoring/website/txn/txnRecorder";
	    recorderPageLink = URLUtil.getDestination(path, urlProperties);
            
            if( m_log.isDebugEnabled() ) m_log.debug( "Recorder Page Link = " + recorderPageLink );
	}
    }
    
    public void setIsEdit(boolean inIsEdit)
    { isEdit = inIsEdit; }

    public void setFinishEvent(String event)
    { finishEvent = event; }

    public boolean getIsEdit()
    { return isEdit; }
    
    /**
     * String forms of isEdit, for callers that expect text rather than a boolean.
     */
    public String getIsEditStr()
    {
    	if( isEdit )
    	{
    		return "true";
    	}
    	return "false";
    }
    
    public String getWizardType(){
    	if (isEdit)
    	{
    		return "edit";
    	}
    	return "create";
    }

    public void setTxnName(String inTxnName)
    { txnName = inTxnName; }

    /**
     * An explicit non-empty name wins; otherwise the name comes from the attached TransactionData;
     * with neither, the empty string is returned instead of null.
     */
    public String getTxnName()
    {
	if (txnName != null && txnName.length() > 0)
            return txnName;
        else if (txnData != null)
	    return txnData.getName();
        else
	    return "";
    }

    public String getFinishText()
    {
    	if( finishText == null )
    	{
	    if( websiteResourceBundleClass == null )
	    {
	        websiteResourceBundleClass = TxnWizardNavData.classForName( "oracle.sysman.resources.website.WebsiteResourceBundle");
	    }
	    String rscBundleName = websiteResourceBundleClass.getName();
	    finishText = getString( rscBundleName, "FINISH_TEXT" );
	}
	return finishText;
    }

    /**
     * Maps an unset event to the empty string so callers never receive null.
     */
    public String getFinishEvent()
    {
    	if( finishEvent != null )
    	{
    	    return finishEvent;
    	}
    	return "";
    }
    
    
    public String getNumberOfSteps()
    { return Integer.toString(pageDests.length); }

    /**
     * Throws ArrayIndexOutOfBoundsException while the index is -1 or outside 0 to 4.
     */
    public String getSelectedPage()
    { return pageDests[selectedIndex]; }

    public String getCurrentPage()
    { return pageDests[currentIndex]; }

    /**
     * The title is cached on the first call together with the header text, so it reflects the step
     * that was selected at that moment.
     */
    public String getTitle()
    { 
	String rscBundleName;
        if( websiteResourceBundleClass == null )
        {
            websiteResourceBundleClass = TxnWizardNavData.classForName( "oracle.sysman.resources.website.WebsiteResourceBundle");
        }
	rscBundleName = websiteResourceBundleClass.getName();
    	if( title == null )
    	{
    		title = getString(rscBundleName, "EM_TITLE");
    		title += " - " + getHeader();
    	}

        return title;
    }
    
    /**
     * On the first call, the text is built from the edit or create header key plus the name of the
     * selected step; e.g. in create mode with selectedIndex 1 it is the create header, then ": ",
     * then pageNames[1]. Later calls return the cached text even after the step or isEdit changes.
     */
    public String getHeader()
    { 
    	if( m_log.isDebugEnabled() ) m_log.debug( "Inside getHeader ***");
        if( m_log.isDebugEnabled() ) m_log.debug( "selected index = " + selectedIndex);
	if (pageNames == null)
	{
            if( m_log.isDebugEnabled() ) m_log.debug( "Page name is null, initializing pageNames");
	    initPageNames();
	}
	String rscBundleName;
        if( websiteResourceBundleClass == null )
        {
            websiteResourceBundleClass = TxnWizardNavData.classForName( "oracle.sysman.resources.website.WebsiteResourceBundle");
        }
	rscBundleName = websiteResourceBundleClass.getName();
	if( header == null )
    	{
    	    if( isEdit )
    	    {
    	    	header = getString(rscBundleName, "EDIT_TRANSACTION_HEADER");
    	    }
    	    else 
    	    {
    	    	header = getString(rscBundleName, "CREATE_TRANSACTION_HEADER");
    	    }
    	    header += ": " + pageNames[selectedIndex];
    	}
	return header;
    }

    /**
     * Example: base "/em" with selectedIndex 1 gives "/em/monitoring/website/txn/txnRecord";
     * before prepareURLs the prefix is the text "null".
     */
    public String getFormDestination()
    { 
    	return baseUrlPath + '/' + pageDests[selectedIndex];
    }

    /**
     * Builds a new table on each call, with the keys titleText and mainText holding the localized
     * error title and message.
     */
    public Hashtable getNoSessionCacheError()
    { 
        if( websiteResourceBundleClass == null )
        {
            websiteResourceBundleClass = TxnWizardNavData.classForName( "oracle.sysman.resources.website.WebsiteResourceBundle");
        }
    	Hashtable errors = new Hashtable();
    	errors.put("titleText", getString(websiteResourceBundleClass.getName(), "ERROR_TEXT"));
        errors.put("mainText", getString(websiteResourceBundleClass.getName(), "TXN_WIZ_INIT_ERROR_MSG"));
	return errors;
    }

    public String getTxnRecURLText()
    { 
        if( websiteResourceBundleClass == null )
        {
            websiteResourceBundleClass = TxnWizardNavData.classForName( "oracle.sysman.resources.website.WebsiteResourceBundle");
        }
	return getString(websiteResourceBundleClass.getName(), "TXN_WIZ_REC_TXN_URL_TEXT");
    }

    /**
     * Produces a JavaScript window.open call that opens the recorder link in a window named
     * Recorder, 250 by 115 pixels, with the toolbar, status bar and scrollbars turned off.
     */
    public String getTxnRecURLScript()
    { 
	StringBuffer strBuf = new StringBuffer();
	strBuf.append ("window.open('");
	strBuf.append (recorderPageLink);
	strBuf.append ("','Recorder','toolbar=no,width=250,height=115,left=10,top=5,status=no,scrollbars=no,resize=no')");

        if( m_log.isDebugEnabled() ) m_log.debug( "Returning Script " + strBuf.toString());
	return strBuf.toString();
    }

    /**
     * Wraps the same link in a call to openRecWindow, a script function that the rendering page
     * must supply.
     */
    public String getRecorderPageLink()
    { return "openRecWindow('" + recorderPageLink + "')"; }

    public void setDisableRecorder (boolean isDisable)
    { disableRecorder = isDisable; }

    /**
     * Reports the flag as the text "true" or "false" for use in page markup.
     */
    public String getDisableRecorder()
    { 
	String retString = "true";
	if (!disableRecorder)
	    retString = "false";
	return retString;
    }

    public String getBrowserTip()
    { 
        if( websiteResourceBundleClass == null )
        {
            websiteResourceBundleClass = TxnWizardNavData.classForName( "oracle.sysman.resources.website.WebsiteResourceBundle");
        }
	return getString(websiteResourceBundleClass.getName(), "TXN_BROWSER_TIP");
    }

    public String getRecAlertMsg(int id)
    { 
        if( websiteResourceBundleClass == null )
        {
            websiteResourceBundleClass = TxnWizardNavData.classForName( "oracle.sysman.resources.website.WebsiteResourceBundle");
        }
	String msg = "none";
	// Ids 1 to 7 select their own keys; any other id, including 0 and negatives, takes the default
	// branch and the ALERT_0 key, so "none" is always overwritten.
	switch (id)
	{
	default:
	    msg = getString(websiteResourceBundleClass.getName(), "TXN_REC_ALERT_0");
	    break;
	case 1:
	    msg = getString(websiteResourceBundleClass.getName(), "TXN_REC_ALERT_1");
	    break;
	case 2:
	    msg = getString(websiteResourceBundleClass.getName(), "TXN_REC_ALERT_2");
	    break;
	case 3:
	    msg = getString(websiteResourceBundleClass.getName(), "TXN_REC_ALERT_3");
	    break;
	case 4:
	    msg = getString(websiteResourceBundleClass.getName(), "TXN_REC_ALERT_4");
	    break;
	case 5:
	    msg = getString(websiteResourceBundleClass.getName(), "TXN_REC_ALERT_5");
	    break;
	case 6:
	    msg = getString(websiteResourceBundleClass.getName(), "TXN_REC_ALERT_6");
	    break;
	case 7:
	    msg = getString(websiteResourceBundleClass.getName(), "TXN_REC_ALERT_7");
	    break;
	}

	return msg;
    }    
    
    public String getRecErrMsg(int errKey)
    { 
        if( websiteResourceBundleClass == null )
        {
            websiteResourceBundleClass = TxnWizardNavData.classForName( "oracle.sysman.resources.website.WebsiteResourceBundle");
        }
	String msg = "none";
	// Codes 1 to 7 map to their own keys and 8 to the unknown-step key; 100 and every other code
	// map to the interrupted key.
	switch (errKey)
	{
	case 1:
	    msg = getString(websiteResourceBundleClass.getName(), "TXN_REC_ERR_1");
	    break;
	case 2:
	    msg = getString(websiteResourceBundleClass.getName(), "TXN_REC_ERR_2");
	    break;
	case 3:
	    msg = getString(websiteResourceBundleClass.getName(), "TXN_REC_ERR_3");
	    break;
	case 4:
	    msg = getString(websiteResourceBundleClass.getName(), "TXN_REC_ERR_4");
	    break;
	case 5:
	    msg = getString(websiteResourceBundleClass.getName(), "TXN_REC_ERR_5");
	    break;
	case 6:
	    msg = getString(websiteResourceBundleClass.getName(), "TXN_REC_ERR_6");
	    break;
	case 7:
	    msg = getString(websiteResourceBundleClass.getName(), "TXN_REC_ERR_7");
	    break;
	case 8:
	    msg = getString(websiteResourceBundleClass.getName(), "TXN_REC_ERR_UNK_STEP");
	    break;
	case 100:
	    msg = getString(websiteResourceBundleClass.getName(), "TXN_REC_ERR_INTERRUPTED");
	    break;
	default:
	    msg = getString(websiteResourceBundleClass.getName(), "TXN_REC_ERR_INTERRUPTED");
	    break;
	}

	return msg;
    }    	

    public String getRecConfirmMsg(int id)
    { 
        if( websiteResourceBundleClass == null )
        {
            websiteResourceBundleClass = TxnWizardNavData.classForName( "oracle.sysman.resources.website.WebsiteResourceBundle");
        }
	String msg = null;

	// Every id yields the same TXN_REC_CONFIRM lookup.
	msg = getString(websiteResourceBundleClass.getName(), "TXN_REC_CONFIRM");
	return msg;
    } 
    
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the getters that
     * load the bundle class need no throws clause and a missing class surfaces as an Error.
     */
    static Class classForName(String className)
    {
        try
        { 
            return Class.forName (className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError (e.getMessage());
        }
    }
    
}
