/*
 * Carries the error state for a page: whether to show an error or the data, plus the message text
 * and type. The URL constructors set a localized message when the URL or component is null. When
 * both are null the component message wins because it is assigned last.
 */
package oracle.sysman.eml.webapp.data;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappStr;

public class WebappPageLevelError {
	private boolean errorExists;
	private String errorText;
	private String errorHeader;
	private String errorType;

	private WebappPageLevelError() {
		errorExists = false;
		errorType = "error";
	}

	public WebappPageLevelError(PageInfo pageInfo, WebappJ2eeUrl url) {
		this();
		// Test for generic errors
		if (url == null) {
			errorExists = true;
			errorText = WebappStr.getMessage(pageInfo,
					"NO_URL_DATA_FOR_TIMECONTEXT");
		}

	}

	public WebappPageLevelError(PageInfo pageInfo, WebappJ2eeUrl url,
			WebappJ2eeUrlComponent urlComponent) {
		this();
		// Test for generic errors
		if (url == null) {
			errorExists = true;
			errorText = WebappStr.getMessage(pageInfo,
					"NO_URL_DATA_FOR_TIMECONTEXT");
		}
		if (urlComponent == null) {
			errorExists = true;
			errorText = WebappStr.getMessage(pageInfo,
					"NO_URL_COMP_DATA_FOR_TIMECONTEXT");
		}

	}

	/**
	 * Sets the type directly, bypassing the "error" default set by the private constructor.
	 */
	public WebappPageLevelError(String errorType, String errorText) {
		errorExists = true;
		this.errorText = errorText;
		this.errorType = errorType;
	}

	public Boolean getShowError() {
		return errorExists ? Boolean.TRUE : Boolean.FALSE;
	}

	/**
	 * Always the opposite of getShowError, so a page shows either the error or the data.
	 */
	public Boolean getShowData() {
		return errorExists ? Boolean.FALSE : Boolean.TRUE;
	}

	public String getErrorText() {
		return errorText;
	}
	
	public String getErrorType() {
		return errorType;
	}

	
	public String getErrorHeader() {
		return errorHeader;
	}

}
