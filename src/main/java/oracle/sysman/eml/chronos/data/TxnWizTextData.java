/*
 * Supplies the localized labels, tips and headers that transaction wizard pages display, plus the
 * URLs for the OK and Edit buttons. The constructor loads the website resource bundle once, and
 * every text getter reads from it, so that text stays in the constructor's locale. The OK button
 * label comes from a separate common bundle, which is loaded on first request and cached. Each
 * button URL is built by its setter on the first call only, and the matching getter returns null
 * until then.
 */
package oracle.sysman.eml.chronos.data;

import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class TxnWizTextData {
	
	private static final Category m_log = Category.getInstance("eml.chronos.data.TxnWizTextData");
	
	private Locale locale;
	/**
	 * False when the one-argument constructor is used, so getWizardType then returns "create".
	 */
	private boolean isEdit;
	private String wizardType=null;
	private String okButtonLabel=null;
	private String okButtonDestination=null;
	private String editButtonDestination=null;
	/**
	 * Package-private and shared by all text getters; set once per constructor.
	 */
	ResourceBundle rb=null;
	
	public TxnWizTextData(Locale inLocale,boolean inIsEdit)
	  {
	  	 locale=inLocale;
	  	 isEdit=inIsEdit;
	  	 // Loading the bundle here means a missing bundle fails construction with
	  	 // MissingResourceException, not a later getter.
	  	 rb = ResourceBundle.getBundle((WebsiteResourceBundleClass == null ? (WebsiteResourceBundleClass = resolveClass(WEBSITERESOURCEBUNDLECLASS_NAME)) : WebsiteResourceBundleClass).getName(),locale);
	  }
	
	public TxnWizTextData(Locale inLocale)
	  {
	  	 locale=inLocale;
	  	 rb = ResourceBundle.getBundle((WebsiteResourceBundleClass == null ? (WebsiteResourceBundleClass = resolveClass(WEBSITERESOURCEBUNDLECLASS_NAME)) : WebsiteResourceBundleClass).getName(),locale);
	  }
	
	
	/**
	 * Computed once; isEdit never changes after construction, so the cached value stays correct.
	 */
	public String getWizardType(){
		if(wizardType == null){
			if(isEdit)
				wizardType="edit";
			else 
				wizardType="create";
		}
		return wizardType;
	}
	
	/**
	 * Affects only getOkButtonLabel, and only before that label has been cached; text from rb
	 * stays in the constructor's locale.
	 */
	public void setLocale(Locale inLocale){
		this.locale=inLocale;
	}
	
	public void setSuccessText(){
		
	}
	
	public void setErrorText(String msg){
		
	}
	
	public String getGenPropsTipText(){
		return rb.getString("TXN_WIZ_GEN_PROPS_TIP");
	}
	
	public String getFailureStringTipText(){
		return rb.getString("TXN_WIZ_FAILURE_STR_TIP");
	}
	
	public String getGenTableHeader(){
		return rb.getString("TXN_WIZ_GEN_PROPS_PAGE");
	}
	
	public String getRecResultsTableHeader(){
		return rb.getString("TXN_WIZ_REC_RES_PAGE");
	}
	
	public String getDefCollTableHeader(){
		return rb.getString("TXN_WIZ_DEF_COLL_PAGE");
	}
	
	public String getTxnViewHeader(){
		return rb.getString("VIEW_TRANSACTION");
	}
	
	/**
	 * Example: EM_TITLE text "A" and VIEW_TRANSACTION text "B" give "A - B".
	 */
	public String getTxnViewTitle(){
    	String title = rb.getString("EM_TITLE");
		title += " - " + getTxnViewHeader();
		return title;
    }

	/**
	 * Loads the common bundle only on the first call, with the locale current at that moment, and
	 * caches the OK text.
	 */
	public String getOkButtonLabel(){
		if(okButtonLabel == null){
			ResourceBundle commonRb = ResourceBundle.getBundle((CommonResourceBundleClass == null ? (CommonResourceBundleClass = resolveClass(COMMONRESOURCEBUNDLECLASS_NAME)) : CommonResourceBundleClass).getName()   ,locale);
			okButtonLabel = commonRb.getString("OK");
		}
		return okButtonLabel;
	}
	
	public String getOkButtonDestination(){
		return okButtonDestination;
	}
	
	/**
	 * Builds the URL only when none exists yet, so later calls are ignored even with different
	 * arguments. Target and type are added only when non-null, event is always doLoad, and the
	 * path is basePath + "/" + page.
	 */
	public void setOkButtonDestination(String targetName,String targetType,String basePath,String page){
		HashMap pageProperties=new HashMap();
		String path=null;
		if(okButtonDestination==null)
		{
			if(targetName!=null)
  		   		pageProperties.put("target",targetName);
  			if(targetType!=null)
  		   		pageProperties.put("type",targetType);
  			pageProperties.put("event","doLoad");
  			path=basePath + "/" + page;
  			okButtonDestination=URLUtil.getDestination(path, pageProperties);
		}
   }
	
	/**
	 * Follows the same build-once rule as setOkButtonDestination, with event=Edit and an optional
	 * ctxType; editTxnId is always put, even when txnId is null.
	 */
	public void setEditButtonDestination(String targetName,String targetType,String ctxType,String txnId,String basePath,String page){
		HashMap pageProperties=new HashMap();
		String path=null;
		if(editButtonDestination==null)
		{
			if(targetName!=null)
  		   		pageProperties.put("target",targetName);
  			if(targetType!=null)
  		   		pageProperties.put("type",targetType);
  			if(ctxType!=null)
  				pageProperties.put("ctxType",ctxType);
  			pageProperties.put("event","Edit");
  			pageProperties.put("editTxnId",txnId);
  			path=basePath + "/" + page;
  			editButtonDestination=URLUtil.getDestination(path, pageProperties);
		}
	}
	
	public String getEditButtonDestination(){
		return this.editButtonDestination;
	}

	public String getEditButtonLabel(){
		return rb.getString("MNG_TRANS_EDIT");
	}
	
	public String getGeneralHeader()
    {
    	return rb.getString("TXN_WIZ_GEN_PROPS_PAGE");
    }    

	public String getNameLabel()
    {
    	return rb.getString("TXN_WIZ_NAME_LABEL");
    }

    public String getDescLabel()
    {
    	return rb.getString("TXN_WIZ_DESC_LABEL");
    }

    public String getIsAvailLabel()
    {
    	return rb.getString("TXN_WIZ_REP_LABEL");
    }

    public String getCollSettingsHeader()
    {
    	return rb.getString("TXN_WIZ_COLL_SETTING_LABEL");
    }

    public String getIntervalLabel()
    {
    	return rb.getString("TXN_WIZ_DEF_INTERVAL_LABEL");
    }

    public String getAvgWarnLabel()
    {
    	return rb.getString("TXN_WIZ_AVG_DEF_WARN_THRESH_LABEL");
    }

    public String getAvgCritLabel()
    {
    	return rb.getString("TXN_WIZ_AVG_DEF_CRIT_THRESH_LABEL");
    }

    public String getMaxWarnLabel()
    {
    	return rb.getString("TXN_WIZ_MAX_DEF_WARN_THRESH_LABEL");
    }

    public String getMaxCritLabel()
    {
    	return rb.getString("TXN_WIZ_MAX_DEF_CRIT_THRESH_LABEL");
    }

    public String getFailStrLabel()
    {
    	return rb.getString("TXN_WIZ_FAILURE_STRING_LABEL");
    }

    public String getAvgThreshHeader()
    {
    	return rb.getString("TXN_WIZ_AVG_THRESH_HEADER");
    }

    public String getMaxThreshHeader()
    {
    	return rb.getString("TXN_WIZ_MAX_THRESH_HEADER");
    }
	
	public String getBasicAuthInfo(){
		return rb.getString("TXN_BASIC_AUTH_INFO");
	}
	
	public String getBasicAuthTip(){
		return rb.getString("TXN_BASIC_AUTH_TIP"); 	
	}
	
	public String getBasicAuthHeader(){
		return rb.getString("TXN_WIZ_BASIC_AUTH_CREDS_HEADER");
	}
	
	public String getBasicAuthRealmLabel(){
		return rb.getString("TXN_WIZ_BASIC_AUTH_REALM_LABEL");
	}
	
	public String getBasicAuthUserLabel(){
		return rb.getString("TXN_WIZ_BASIC_AUTH_USER_LABEL");
	}
	
	public String getBasicAuthPwdLabel(){
		return rb.getString("TXN_WIZ_BASIC_AUTH_PASSWD_LABEL");		
	}
	
	
	// Bundle classes are resolved lazily on first use
	private static Class WebsiteResourceBundleClass;
    private static final java.lang.String WEBSITERESOURCEBUNDLECLASS_NAME = "oracle.sysman.resources.website.WebsiteResourceBundle";
    
	/**
	 * Resolved only when getOkButtonLabel first runs.
	 */
	private static Class CommonResourceBundleClass;
	private static final String COMMONRESOURCEBUNDLECLASS_NAME = "oracle.sysman.resources.CommonResourceBundle";
	
    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, so a missing bundle class fails the
     * constructor or getOkButtonLabel with an Error.
     */
    static Class resolveClass(String className) {
            try {
                    return Class.forName(className);
            } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
            }
    }


}
