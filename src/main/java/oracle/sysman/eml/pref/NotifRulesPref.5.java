package oracle.sysman.eml.pref;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.BajaUtil;

public class NotifRulesPref implements Constants
{
	/**
	 * Severity bit values, one bit per entry; position 0 is read as critical, 1 as warning and 2
	 * as clear, and a caller mask combines them with OR.
	 */
	protected static String[] m_sevValues = {"2", "4", "8"};

	/**
	 * Availability state keys, kept in the same order as m_availValues and as row 0 of
	 * getAvailTextNamesHints, because all three are indexed by the same position.
	 */
	protected static String[] m_availNames = {
		"Up"
	,	"Down"
	,	"UnreachableStart"
	,	"UnreachableEnd"
	,	"MetricErrorStart"
	,	"MetricErrorEnd"
	,	"BlackoutStarted"
	,	"BlackoutEnded"
	};

	/**
	 * One bit per availability state, doubling from 2 to 256; a mask such as 6 selects Up and
	 * Down.
	 */
	protected static String[] m_availValues = {
		"2"
	,	"4"
	,	"8"
	,	"16"
	,	"32"
	,	"64"
	,	"128"
	,	"256"
	};

	/**
	 * Builds the review page data from the rule wizard cache; when the cache is gone it returns
	 * only a title and the lost-data redirect, so no other key is set.
	 */
	public static DataObject getNotifRuleReviewData(RenderingContext context, String namespaceURI, String name)
	{
		if(m_log.isDebugEnabled()) m_log.debug("NotifRulesPref.getNotifRuleReviewData() : IN");
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		BajaRenderingContext.getPage(context);

		DictionaryData data = new DictionaryData();
		ResourceBundle crb = NLSUtil.getBundle(oracle.sysman.resources.CommonResourceBundle.class.getName(),request);
		ResourceBundle nrb = NLSUtil.getBundle(oracle.sysman.resources.NotifMsg.class.getName(),request);
		String reviewMsg = nrb.getString("REVIEW");

		DictionaryData cachedInfo =(DictionaryData) getCachedObject(bajaContext,"notifRuleCache");
		if(m_log.isDebugEnabled()) m_log.debug("cachedInfo="+cachedInfo);
		if(cachedInfo == null)
		{
			data = null;
			data = new DictionaryData();
			String createEditMsg = nrb.getString("CREATE_EDIT_NOTIF_RULE");
			data.put("title",MntrUtil.getFormattedPageTitle(request,createEditMsg));
			String continueDest = getConfigNotifRulesPageDest(bajaContext);
			handleCachedDataLoss(bajaContext,data,continueDest);
			return data;
		}
		// The cache is assumed to hold notifRuleInfo, mode, targetTypeNameMap and the
		// ';'-separated lists; when one is missing, the call that uses it fails with a
		// NullPointerException.
		DictionaryData nrInfoCachedData = (DictionaryData)cachedInfo.selectValue(context, "notifRuleInfo");
		if(m_log.isDebugEnabled()) m_log.debug("nrInfoCachedData="+nrInfoCachedData);
		String ruleName = (String)nrInfoCachedData.selectValue(context,"notifRuleName");

		String mode =  (String)cachedInfo.selectValue(null,"mode");
		if(m_log.isDebugEnabled()) m_log.debug("mode="+mode);
		// A mode other than "create" or "edit" leaves both the header and the title unset.
		if(mode.equals("create"))
		{
			data.put("createmode","true");
			Object args[] = { reviewMsg};
			String createMsg = nrb.getString("CREATE_NOTIF_RULE_HDR");
			String createMsgHdr = MessageFormat.format(createMsg,args);
			data.put("createEditHeader",createMsgHdr);
			data.put("title",MntrUtil.getFormattedPageTitle(request,createMsgHdr));
		}
		else if (mode.equals("edit"))
		{
			data.put("editmode","true");
			Object args[] = { ruleName,reviewMsg};
			String editMsg = nrb.getString("EDIT_NOTIF_RULE_HDR");
			String editMsgHdr = MessageFormat.format(editMsg,args);
			data.put("createEditHeader",editMsgHdr);
			data.put("title",MntrUtil.getFormattedPageTitle(request,editMsgHdr));
		}

		String nlsYes = crb.getString("YES");
		String nlsNo = crb.getString("NO");

		GenDataObjectList selectedList = new GenDataObjectList(false);
		String ruleOwner =  (String)cachedInfo.selectValue(null,"notifRuleOwner");

		String ruleDesc = (String)nrInfoCachedData.selectValue(context, "notifRuleDesc");
		String publicRule = (String)nrInfoCachedData.selectValue(context, "publicRule");
		String targetType = (String)nrInfoCachedData.selectValue(context, "itemTypeChoice");
		String selectMode = (String)nrInfoCachedData.selectValue(null,"typeRadioButton");

		if(m_log.isDebugEnabled()) m_log.debug("ruleOwner="+ruleOwner);
		HashMap targetTypeNameMap = (HashMap)cachedInfo.selectValue(null,"targetTypeNameMap");
		String targetTypeDisplayName = (String)targetTypeNameMap.get(targetType);

		data.put("targetType",targetTypeDisplayName);
		if(m_log.isDebugEnabled()) m_log.debug("targetTypeDisplayName="+targetTypeDisplayName);
		String selectedItems = (String)cachedInfo.selectValue(context, "selectedItems");
		String availRenderMode =(String)cachedInfo.selectValue(context, "availRenderMode");
		// A mask that is not cached falls back to a default that depends on the target type; the
		// severity mask below falls back to the critical bit alone.
		if (availRenderMode ==null) availRenderMode = getAvailRenderDefaultValue(targetType);

		if(m_log.isDebugEnabled()) m_log.debug("selectedItems="+selectedItems);
		if(m_log.isDebugEnabled()) m_log.debug("availRenderMode="+availRenderMode);
		String sevRenderMode =(String)cachedInfo.selectValue(context, "sevRenderMode");
		if (sevRenderMode == null) sevRenderMode = "2"; //default to critical
		if(m_log.isDebugEnabled()) m_log.debug("sevRenderMode="+sevRenderMode);

		String selectedMetrics1 =(String)cachedInfo.selectValue(context, "selectedMetrics");
		if(m_log.isDebugEnabled()) m_log.debug("selectedMetrics1="+selectedMetrics1);

		HashMap selectedKeyValueMap = (HashMap)cachedInfo.selectValue(null,"selectedKeyValueMap");
		HashMap keyColumnMap = (HashMap)cachedInfo.selectValue(null,"keyColumnMap");

		// The metric list is ';'-separated, and StringTokenizer skips empty tokens, so doubled or
		// trailing separators add no rows.
		StringTokenizer tokens = new StringTokenizer(selectedMetrics1,";");
		HashMap metricLabelMap = (HashMap)cachedInfo.selectValue(null,"metricLabelMap");
		while(tokens!=null && tokens.hasMoreTokens())
		{
			String item = tokens.nextToken();
			DictionaryData rowData = new DictionaryData();
			String metricLabel = (String)metricLabelMap.get(item);
			// When there is no label, or only a blank one, the raw metric id is shown instead.
			if(metricLabel == null || metricLabel.trim().length() ==0)
			{
				metricLabel = item;
			}
			String keyValues = null;
			if(selectedKeyValueMap != null)
			{
				keyValues = (String)selectedKeyValueMap.get(item);
			}
			if(keyValues == null || keyValues.trim().length() == 0)
			{
				keyValues = nrb.getString("NOT_APPLICABLE"); // no key value selected
			}
			else if(keyValues.equals("%")) //ALL TEXT for all metric indices
			{
				String keyColumn = (String)keyColumnMap.get(item);
				if(keyColumn == null || keyColumn.trim().length()==0)
				{// no key column available, so no indices were selected
					keyValues = nrb.getString("NOT_APPLICABLE");
				}
				else
					//get the key column label
				{
					String keyColLabel = getKeyColLabel(bajaContext,item);
					Object args[] = {keyColLabel};
					keyValues = MessageFormat.format(nrb.getString("ALL_METRIC_INDEXES"),args);
				}
			}

			rowData.put("available",metricLabel);
			rowData.put("selID",item);
			rowData.put("selectedIndexes",keyValues);
			selectedList.addItem(rowData);
		}

		data.put("metricsSelected","true");
		data.put("selectedMetrics",selectedList);
		String sendEmail = (String)cachedInfo.selectValue(context, "sendEmail");
		String emailAddress =(String)cachedInfo.selectValue(context, "emailAddress");
		String selectedDevices =(String)cachedInfo.selectValue(context, "selectedDevices");
		if(m_log.isDebugEnabled()) m_log.debug("selectedDevices="+selectedDevices);
		// sendEmail is compared with "false" only, so any other value, "true" included, gives the
		// send-email message.
		if(sendEmail.equals("false"))
		{
			data.put("sendEmailMsg",nrb.getString("NO_EMAIL_NOTIFYEES_FOR_RULE"));
		}
		else
		{
			data.put("sendEmailMsg",nrb.getString("SEND_ME_EMAIL_MSG"));
		}
		GenDataObjectList selectedDevicesList = new GenDataObjectList(false);
		HashMap deviceNameDescMap = (HashMap)cachedInfo.selectValue(null,"deviceNameDescMap");
		if(selectedDevices == null || selectedDevices.trim().length() == 0)
		{
			// no selected email notifyees
			data.put("hasDevices","false");
			data.put("notifDevices",selectedDevicesList);
		}
		else //some selected email notifyees
		{
			data.put("hasDevices","true");

			tokens = new StringTokenizer(selectedDevices,";");
			while(tokens!=null && tokens.hasMoreTokens())
			{
				String item = tokens.nextToken();
				DictionaryData rowData = new DictionaryData();
				String deviceName = extractDeviceName(item);
				String deviceType = extractDeviceType(item);

				if(deviceName == null)
					deviceName = item;

				String deviceDesc = (String)deviceNameDescMap.get(item);
				if(deviceDesc == null)
					deviceDesc = "";
				if(m_log.isDebugEnabled())
					m_log.debug("SELECTED: "+deviceName+" - "+item+" - "+deviceDesc);

				rowData.put("deviceName",deviceName);
				rowData.put("deviceDesc",deviceDesc);
				rowData.put("deviceType",deviceType);
				rowData.put("deviceID",item);
				// The device type part of each id must parse as an int, or NumberFormatException
				// ends the page build.
				String deviceTypeDisplayName = getDeviceTypeDisplayName(bajaContext,
					Integer.parseInt(deviceType));
				rowData.put("typeDisplay",deviceTypeDisplayName);
				selectedDevicesList.addItem(rowData);
			}
			data.put("notifDevices",selectedDevicesList);
		}

		data.put("notifRuleName",ruleName);
		data.put("notifRuleOwner",ruleOwner);
		data.put("notifRuleDesc",ruleDesc);

		data.put("ruleName",ruleName);
		data.put("ruleOwner",ruleOwner);
		data.put("ruleDesc",ruleDesc);
		data.put("publicRule",publicRule.equals("true")?nlsYes:nlsNo);
		data.put("targetType",targetTypeDisplayName);
		data.put("selectMode",selectMode);
		data.put("selectedItems",selectedItems);
		data.put("availRenderMode",availRenderMode);
		data.put("sevRenderMode",sevRenderMode);
		data.put("selectedMetrics1",selectedMetrics1);
		data.put("sendEmail",sendEmail);
		data.put("selectedDevices",selectedDevices);
		int sevTypes[] = new int[m_sevValues.length];
		int availTypes[] = new int[m_availValues.length];
		// sevRenderMode and availRenderMode are bit masks; Integer.decode also accepts a "0x" or
		// "#" hex prefix, and a non-numeric value throws NumberFormatException instead of falling
		// back to a default.
		int renderValue = Integer.decode(sevRenderMode).intValue();
		if(m_log.isDebugEnabled()) m_log.debug("renderValue="+renderValue);

		// Each severity flag is on only when all of its bits appear in the mask, so a mask of 6 (4
		// | 2) gives critical and warning Yes and clear No.
		for(int i=0; i < m_sevValues.length; i++)
		{
			int curValue = Integer.decode(m_sevValues[i]).intValue();
			int result = curValue & renderValue;
			if(result == curValue)
			{
				sevTypes[i] = 1; //true
			}
			else
			{
				sevTypes[i] = 0; //false
			}
		}
		// The index order here must match m_sevValues, so reordering that array changes which
		// Yes/No lands under each label.
		int wantCriticalAlerts = sevTypes[0];
		int wantWarningAlerts = sevTypes[1];
		int wantClearAlerts = sevTypes[2];

		if(wantWarningAlerts == 1)
			data.put("wantWarningAlerts",nlsYes);
		else
			data.put("wantWarningAlerts",nlsNo);

		if(wantCriticalAlerts == 1)
			data.put("wantCriticalAlerts",nlsYes);
		else
			data.put("wantCriticalAlerts",nlsNo);

		if(wantClearAlerts == 1)
			data.put("wantClearAlerts",nlsYes);
		else
			data.put("wantClearAlerts",nlsNo);

		renderValue = Integer.decode(availRenderMode).intValue();
		if(m_log.isDebugEnabled()) m_log.debug("renderValue="+renderValue);

		ArrayList row = new ArrayList();
		String[][] availTextNamesHints = getAvailTextNamesHints(bajaContext);
		String[] availTextNames = availTextNamesHints[0];

		// A row is added only for states shouldRenderAvailCheckBox accepts for this target type,
		// so availTextNames is still indexed by the position in m_availNames and not by the row
		// count.
		for (int i=0; i < m_availNames.length; i++)
		{
			if (shouldRenderAvailCheckBox(targetType, m_availNames[i]))
			{
				ArrayMap oneRow = new ArrayMap(4, 4);
				oneRow.put("availName", availTextNames[i]);
				int value = Integer.decode(m_availValues[i]).intValue();
				// Same all-bits test as for severity: with a mask of 384 (128 | 256) only
				// BlackoutStarted and BlackoutEnded read Yes.
				int res = renderValue & value;
				if (res == value)
				{
					oneRow.put("availValue", nlsYes);
				}
				else
				{
					oneRow.put("availValue", nlsNo);
				}
				row.add(new DictionaryData(oneRow));
			}
		}
		DataObject rowArray[] = new DataObject[row.size()];
		rowArray = (DataObject[])row.toArray(rowArray);
		data.put("availStates", new ArrayDataSet(rowArray));
		// No state applied to this target type, so the page shows a message naming the type in
		// place of an empty table.
		if (row.size() == 0)
		{
		   data.put("showNoAvailStates", "true");
		   Object args[] = { targetTypeDisplayName };
		   data.put("noAvailStatesMsg", MessageFormat.format(nrb.getString("NO_AVAIL_STATES_FOR_TARGET_TYPE"), args));
		}

		// Selection mode "0" means every target of the type, so no target list is built; other
		// modes list the ';'-separated selectedItems.
		if(selectMode.equals("0")) //all of type
		{
			data.put("allTargetsSelected","true");
		}
		else
		{
			data.put("allTargetsSelected","false");
			GenDataObjectList targetList = new GenDataObjectList(false);
			tokens = new StringTokenizer(selectedItems,";");
			while (tokens!=null && tokens.hasMoreTokens())
			{
				DictionaryData tData = new DictionaryData();
				tData.put("available",tokens.nextToken());
				targetList.addItem(tData);
			}
			data.put("selectedTargets",targetList);
		}

		data.put("updateSucceeded","true");

		// The cache is written back with no expiry so that later wizard pages still find it after
		// the review.
		setCachedObject(bajaContext,"notifRuleCache",cachedInfo,Long.MAX_VALUE);
		if(m_log.isDebugEnabled()) m_log.debug("NotifRulesPref.getNotifRuleReviewData() : OUT");

		return data;
	}

	/**
	 * Builds the notification actions page for one rule from its own cache, keyed by rule name and
	 * owner; without that cache the user is sent back to the page named by returnUrl.
	 */
	public static DataObject getConfigDevicesData(RenderingContext context, String namespaceURI, String name)
	{
		if(m_log.isDebugEnabled()) m_log.debug("NotifRulesPref.getConfigDevicesData(): IN");
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);
		String ruleName = "";
		String ruleOwner = "";
		String returnUrl = "";
		String sendEmail = "false";
		String emailAddress = "";
		String selectedDevices = "";
		ArrayList selectedList = new ArrayList();

		DictionaryData data = new DictionaryData();
		ResourceBundle nrb = NLSUtil.getBundle(oracle.sysman.resources.NotifMsg.class.getName(),request);

		nrb.getString("ACTIONS");

		ruleName = page.getProperty("notifRuleName");
		ruleOwner = page.getProperty("notifRuleOwner");
		returnUrl = page.getProperty("returnUrl");
		if (returnUrl == null)
		{
			returnUrl = "";
		}
		if(m_log.isDebugEnabled())
		{
			m_log.debug("rule name: "+ruleName);
			m_log.debug("rule owner: "+ruleOwner);
			m_log.debug("returnUrl: "+returnUrl);
		}
		String currentOwner = getCurrentOwner(bajaContext);
		if(m_log.isDebugEnabled())
			m_log.debug("CURRENT USER NAME FROM SESSION: "+currentOwner);

		data.put("emailInlineMsg", nrb.getString("MULTIPLE_EMAIL_ADDRESSES_MSG"));

		String hdrMsg = nrb.getString("CONFIGURE_DEVICES_HDR");
		// This is true only when the current user does not own the rule and is not privileged;
		// that user may only choose email for the rule, so the device list is hidden.
		if(!ruleOwner.equals(currentOwner) &&
			(ruleOwner.equals(currentOwner) ||
				!LoginUtil.isUserPrivileged(context)))
		{
			data.put("showNotifDevices","false");
			data.put("sendEmailOnly","true");
			data.put("configDevicesMsg",nrb.getString("SEND_EMAIL_FOR_RULE_MSG"));
			hdrMsg = nrb.getString("SEND_EMAIL_FOR_RULE");
		}
		else
		{
			data.put("showNotifDevices","true");
			data.put("sendEmailOnly","false");
			data.put("configDevicesMsg",nrb.getString("SELECT_ACTIONS_FOR_RULE"));
			hdrMsg = nrb.getString("CONFIGURE_DEVICES_HDR");
		}

		// set the title hdr
		Object args[] = {ruleName};
		hdrMsg = MessageFormat.format(hdrMsg,args);
		data.put("configDevicesHeader", hdrMsg);

		data.put("title", MntrUtil.getFormattedPageTitle(request,hdrMsg));
		getConfigDevicesErrorData(context, data);

		String cacheName = getConfigNotifRuleDevicesPageCacheName(ruleName,ruleOwner);

		DictionaryData cacheData =(DictionaryData)getCachedObject(bajaContext,
			cacheName);

		// The header was already formatted above, so formatting it again with the same arguments
		// only changes it if the rule name holds placeholder text.
		if(cacheData == null)
		{
			data = null;
			data = new DictionaryData();

			args = new Object[]{ruleName};
			hdrMsg = MessageFormat.format(hdrMsg,args);

			data.put("title", MntrUtil.getFormattedPageTitle(request,hdrMsg));
			String continueDest = "";
			// handle cached data loss
			if(returnUrl.equals(BajaUtil.getServletContextPath(bajaContext,
					"pref/configNotifRules")))
			{
				if(m_log.isDebugEnabled())
					m_log.debug("continue page is configNotifRules page ... ");
				continueDest = getConfigNotifRulesPageDest(bajaContext);
			}
			else if(returnUrl.equals(BajaUtil.getServletContextPath(bajaContext,
						"pref/publicNotifRules")))
			{
				if(m_log.isDebugEnabled())
					m_log.debug("continue page is publicNotifRules page ... ");
				continueDest = getPublicNotifRulesPageDest(bajaContext);
			}

			handleCachedDataLoss(bajaContext,data,continueDest);
			return data;
		}

		sendEmail =(String)cacheData.selectValue(null,"sendEmail");
		// A missing or blank sendEmail flag counts as "false".
		if(sendEmail == null || sendEmail.trim().length() == 0)
			sendEmail = "false";

		emailAddress =(String)cacheData.selectValue(null,"emailAddress");
		if(emailAddress == null)
			emailAddress = "";
		else
		{
			emailAddress = emailAddress.trim();
		}

		// Without a stored address the send-to-me option is disabled and a message explaining why
		// is shown.
		if(emailAddress.trim().length() == 0)
		{
			data.put("disabled","true");
			data.put("actionMsg",nrb.getString("NO_ME_EMAIL_MSG"));
		}
		else
		{
			data.put("disabled","false");
			data.put("actionMsg",nrb.getString("SEND_ME_EMAIL_MSG"));
		}

		data.put("sendEmail",sendEmail);
		data.put("emailAddress",emailAddress);

		GenDataObjectList selectedDevicesList = new GenDataObjectList(false);
		selectedDevices = (String)cacheData.selectValue(context, "selectedDevices");
		if(m_log.isDebugEnabled()) m_log.debug("selectedDevices: "+selectedDevices);

		StringTokenizer tokens = null;
		// A null device list leaves tokens null, and the loop below then adds no rows.
		if(selectedDevices!=null)
		{
			tokens = new StringTokenizer(selectedDevices,";");
		}

		HashMap deviceNameDescMap =
			(HashMap)cacheData.selectValue(null,"deviceNameDescMap");
		if(deviceNameDescMap == null)
			deviceNameDescMap = new HashMap();

		if(m_log.isDebugEnabled()) m_log.debug("deviceNameDescMap.size(): "+deviceNameDescMap.size());
		while(tokens!=null && tokens.hasMoreTokens())
		{
			String item = tokens.nextToken();
			DictionaryData rowData = new DictionaryData();
			String deviceName = extractDeviceName(item);
			if(deviceName == null)
				deviceName = item;
			String deviceDesc = (String)deviceNameDescMap.get(item);
			if(deviceDesc == null)
				deviceDesc = "";
			if(m_log.isDebugEnabled()) m_log.debug("SELECTED: "+deviceName+" - "+item+" - "+deviceDesc);

			rowData.put("selected",deviceName);
			rowData.put("selID",item);
			rowData.put("selDesc",deviceDesc);

			selectedDevicesList.addItem(rowData);
			// The raw ids collected here are passed on so that selected devices are left out of
			// the available list.
			selectedList.add(item);
		}
		data.put("selectedrowitem",selectedDevicesList);

		// available devices, excluding those already selected

		GenDataObjectList availableDevicesList = 
			getAllAvailableDevices(context,selectedList, cacheData);

		data.put("rowitem",availableDevicesList);

		if(m_log.isDebugEnabled())
		{
			m_log.debug("sendEmail: "+sendEmail);
			m_log.debug("emailAddress: "+emailAddress);
			m_log.debug("selectedDevicesList.length: "+
				selectedDevicesList.getLength());
			m_log.debug("availableDevicesList.length: "+
				availableDevicesList.getLength());
			m_log.debug("NotifRulesPref.getConfigDevicesData(): OUT");
		}
		return data;
	}
}
