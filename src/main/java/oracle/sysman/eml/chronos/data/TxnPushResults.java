/*
 * Holds the strings a push results page shows: its header and title, the OK button's label and
 * destination, and the text shown when no collection was pushed. The header and the destination
 * are set at most once, so later calls to their setters leave an already set value in place, while
 * the other fields are plain setter and getter pairs.
 */
package oracle.sysman.eml.chronos.data;

import java.util.HashMap;

import oracle.sysman.util.jdk.URLUtil;

/**
 * Class to aid in generation of the pages representing the push results.
 */

public class TxnPushResults {
	
	private String headerAndTitle = null;
	private String okButtonLabel = null;
	private String okButtonDestination = null;
	private String noCollPushText = null;
	
    /** Constructor
     */
    public TxnPushResults() {
    }
    
    public String getHeaderAndTitle() {
    	return headerAndTitle;
    }
    
    public void setOkButtonLabel(String inStr) {
    	okButtonLabel = inStr;
    }
    
    public void setNoCollPushText(String inStr) {
    	noCollPushText = inStr;
    }
    
    public String getNoCollPushText() {
    	return noCollPushText;
    }
    
    public String getOkButtonLabel() {
    	return okButtonLabel;
    }
    
    public String getOkButtonDestination() {
    	return okButtonDestination;
    }
    
    /**
     * Only the first call with non-null text takes effect; a null argument leaves the field null,
     * so a later call can still set it.
     */
    public void setHeaderAndTitle(String text) {
    	if (headerAndTitle == null)
    		headerAndTitle = text;
    }
    
    /**
     * Builds the link once from basePath + "/" + page, adding target and type only when non-null
     * and always event=doLoad; for example basePath "/em" and page "home" give the path "/em/home"
     * before URLUtil attaches the parameters.
     */
    public void setOkButtonDestination(String targetName, String targetType, String basePath, String page) {
    	HashMap pageProperties = new HashMap();
        String path = null;
    	
    	if (okButtonDestination == null) {
    		if (targetName != null)
    			pageProperties.put("target", targetName);
    		if (targetType != null)
    			pageProperties.put("type", targetType);
	        pageProperties.put("event", "doLoad");
            path = basePath + "/" + page;
	        okButtonDestination = URLUtil.getDestination(path, pageProperties);
    	}
    }
}
