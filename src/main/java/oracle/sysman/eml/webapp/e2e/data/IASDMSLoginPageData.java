/*
 * Backs a login page that asks for credentials for each instance that a transaction trace must
 * reach. The constructor takes an ECID, a transaction name and a list of TraceAddress entries, and
 * the position of each entry in that list is its instance id. The per-id getters read the base
 * URL, realm and username from that entry, and the static helpers build matching form parameter
 * names by adding the same id as a suffix. The target name and type, the header and the error
 * state are set through setters after construction.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.util.jdk.URLUtil;

public class IASDMSLoginPageData
{
	private String basePath		= null;
	private String ecid			= null;
	private String txnName		= null;
	/**
	 * Starts as "okNode" and changes to "errNode" only when setErrorMsg is called.
	 */
	private String nodeValue	= "okNode";
	private String errorMessage	= null;
	/**
	 * Each element is cast to TraceAddress on read, so the list must hold only TraceAddress
	 * objects.
	 */
	private ArrayList credList	= null;
	private String header		= null;
	private String tgtName;
	private String tgtType;
	private boolean isNonTgtTxn	= false;

	public IASDMSLoginPageData(String inBasePath, String inECID, String inTxnName, ArrayList inCredReqList) throws Exception
	{
		// basePath is not checked, unlike the other arguments.
		if(inECID == null || inTxnName == null || inCredReqList == null)
		{
			throw new Exception("Invalid arguments : ecid, txnName " + inECID + ", " + inTxnName);
		}

		basePath = inBasePath;
		ecid = inECID;
		txnName = inTxnName;
		credList = inCredReqList;
	}

	public void setPageHeader(String hd)
	{
		header = hd;
	}

	public String getHeader()
	{
		return header;
	}

	public String getECID()
	{
		return ecid;
	}

	public String getTxnName()
	{
		return txnName;
	}

	public String getNodeValue()
	{
		return nodeValue;
	}

	public String getNumberOfIASInst()
	{
		//If credList is empty, just return 0
		return Integer.toString(credList.size());
	}

	public TraceAddress getTraceAddress(int iasId)
	{
		TraceAddress trcAddr = null;
		// An id outside the list gives null; for example, id 2 with a two-entry list returns null.
		if(iasId >= 0 && iasId < credList.size())
			trcAddr = (TraceAddress)credList.get(iasId);
		return trcAddr;
	}

	public String getBaseUrl(int iasId)
	{
		String baseUrl = "";

		// An unknown id gives an empty string rather than null.
		TraceAddress trcAddr = getTraceAddress(iasId);
		if (trcAddr == null)
			return baseUrl;
		else
			return trcAddr.getBaseURL();
	}

	public String getRealm(int iasId)
	{
		String realmVal = "";

		TraceAddress trcAddr = getTraceAddress(iasId);
		if (trcAddr == null)
			return realmVal;

		BasicAuthCredentials creds = trcAddr.getCredentials();
		// An unknown id gives "", but a known id with no credentials gives "transtrace", the same
		// default realm BasicAuthCredentials uses.
		if (creds == null || creds.getRealm() == null)
			return "transtrace";
		else
			return creds.getRealm();
	}

	public String getUserName(int iasId)
	{
		String userVal = "";

		TraceAddress trcAddr = getTraceAddress(iasId);
		if (trcAddr == null)
			return userVal;

		BasicAuthCredentials creds = trcAddr.getCredentials();
		if (creds == null || creds.getUsername() == null)
			return "";
		else
			return creds.getUsername();
	}

	public void setErrorMsg(String errMsg)
	{
		// The node changes to the error state even for a null message, which is stored as "".
		nodeValue = "errNode";
		if (errMsg == null)
			errorMessage = "";
		else
			errorMessage = errMsg;
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}

	public String getFormDest()
	{
		// The form posts back to a path under basePath.
		return basePath + "webapp/e2e/trace/iasdmsloginpage";
	}

	public String getCanelBtnDest()
	{
		// tgtName and tgtType should be set before this call, or the map gets null values for
		// "target" and "type".
		HashMap params = new HashMap();
		params.put( "target",   tgtName);
		params.put( "type",     tgtType);
		params.put( "event",    "doLoad");
		params.put( "ctxType", "Web Applications");

		String mainPage = basePath + "monitoring/website/txn/manageTransactions";
		return URLUtil.getDestination(mainPage, params);
	}

	public static String getPassWordString()
	{
		// Returns a constant filler string, not any stored password.
		return "xxxxxxxxxxx";
	}

	public static String getNoCredsAvailParamName(int iasId)
	{
		// Parameter names end with the instance id, so id 3 gives "noCredsAvailParam3",
		// "baseUrl3", and so on; these names line up with the per-id instance getters.
		return "noCredsAvailParam" + Integer.toString(iasId);
	}

	public static String getBaseUrlParamName(int iasId)
	{
		return "baseUrl" + Integer.toString(iasId);
	}

	public static String getRealmParamName(int iasId)
	{
		return "realm" + Integer.toString(iasId);
	}

	public static String getUsernameParamName(int iasId)
	{
		return "username" + Integer.toString(iasId);
	}

	public static String getPasswordParamName(int iasId)
	{
		return "password" + Integer.toString(iasId);
	}

	public String getTargetName()
	{
		return tgtName;
	}

	public void setTargetName(String tgt)
	{
		tgtName = tgt;
	}

	public String getTargetType()
	{
		return tgtType;
	}

	public void setTargetType(String type)
	{
		tgtType = type;
	}

	public void setNonTgtTxn(boolean nonTgtTxn)
	{
		isNonTgtTxn = nonTgtTxn;
	}

	public boolean getNonTgtTxn()
	{
		return isNonTgtTxn;
	}

	public String getNonTgtTxnStr()
	{
		// Returns the flag as "true" or "false" for use as a page value.
		if (isNonTgtTxn)
		{
			return "true";
		}
		else
		{
			return "false";
		}
	}
}
