package oracle.sysman.eml.pref;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Helpers for notification rule preference pages: loading rule device and
 * e-mail data, checking rule existence and user input, and converting
 * e-mail lists.
 */
public class NotifRuleEvents implements Constants {
    /**
     * Class objects cached on first use by the lazy lookups in the methods below.
     */
    static Class class$oracle$sysman$resources$NotifMsg;
    static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;
    static Class class$oracle$sysman$resources$CommonResourceBundle;

    /**
     * Loads the rule's device and e-mail data through one stored-procedure call and stores it in
     * the page cache under a name built from rule name and owner. It returns null on success. On
     * failure it returns the exception and leaves the cache untouched.
     */
    private static Exception getConfigDevicesDetailData(BajaContext bajaCtx, Page page, DictionaryData ctrlData, String ruleName, String ruleOwner) {
        if (m_log.isDebugEnabled()) {
            m_log.debug("NotifRuleEvents.getConfigDevicesDetailData(): IN");
        }
        String emailAddress = "";
        String[] emailAddressArray = null;
        String[] ruleEmailDeviceUserArray = null;
        String[] ruleEmailDeviceAddressArray = null;
        String[] ruleDeviceNameArray = null;
        String[] ruleDeviceDescArray = null;
        String[] ruleDeviceTypeArray = null;
        String selectedDevices = "";
        String userPrefEmailAddress = "";
        String[] userPrefEmailAddressArray = null;
        HashMap deviceNameDescMap = new HashMap();
        ArrayList deviceList = new ArrayList();
        ArrayList tempList1 = null;
        ArrayList tempList2 = null;
        ArrayList tempList3 = null;
        ArrayList tempList4 = null;
        long start = 0;
        long finish = 0;
        DictionaryData cacheData = null;
        int i = 0;
        HttpServletRequest request = bajaCtx.getServletRequest();
        String cacheName = null;
        String currentOwner = null;
        OracleCallableStatement stmt = null;
        OracleConnection conn = null;
        ResultSet rset1 = null;
        ResultSet rset2 = null;
        ResultSet rset3 = null;
        ResultSet rset4 = null;
        Class cl = class$oracle$sysman$resources$CommonResourceBundle != null ? class$oracle$sysman$resources$CommonResourceBundle : (class$oracle$sysman$resources$CommonResourceBundle = class$("oracle.sysman.resources.CommonResourceBundle"));
        NLSUtil.getBundle(cl.getName(), request);
        cl = class$oracle$sysman$resources$NotifMsg != null ? class$oracle$sysman$resources$NotifMsg : (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg"));
        NLSUtil.getBundle(cl.getName(), request);
        cacheName = NotifRulesPref.getConfigNotifRuleDevicesPageCacheName(ruleName, ruleOwner);
        currentOwner = NotifRulesPref.getCurrentOwner(bajaCtx);
        if (m_log.isDebugEnabled()) {
            m_log.debug(new StringBuffer().append("rule name: ").append(ruleName).toString());
            m_log.debug(new StringBuffer().append("rule owner: ").append(ruleOwner).toString());
            m_log.debug(new StringBuffer().append("CURRENT USER NAME FROM SESSION: ").append(currentOwner).toString());
        }
        conn = null;
        stmt = null;
        rset1 = null;
        rset2 = null;
        rset3 = null;
        rset4 = null;
        String query = "";
        cl = class$oracle$sysman$emSDK$svc$conn$ConnectionService != null ? class$oracle$sysman$emSDK$svc$conn$ConnectionService : (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService"));
        ConnectionService connSer = (ConnectionService)ServiceUtil.getService(bajaCtx, cl.getName());
        Exception ret = null;
        try {
            query = "begin mgmt_preferences.get_rule_config_devices_data(?,?,?,?,?,?); end; ";
            if (m_log.isDebugEnabled()) {
                m_log.debug(new StringBuffer().append("Query: ").append(query).toString());
            }
            conn = (OracleConnection)connSer.getConnection(bajaCtx.getServletRequest());
            start = System.currentTimeMillis();
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();
            stmt.setString(1, ruleName);
            stmt.setString(2, ruleOwner);
            // Parameters 3 to 6 are the four outputs, read back below with getCursor in the same
            // order.
            stmt.registerOutParameter(3, -10);
            stmt.registerOutParameter(4, -10);
            stmt.registerOutParameter(5, -10);
            stmt.registerOutParameter(6, -10);
            stmt.execute();
            rset1 = stmt.getCursor(3);
            rset2 = stmt.getCursor(4);
            rset3 = stmt.getCursor(5);
            rset4 = stmt.getCursor(6);
            tempList1 = new ArrayList();
            // A null cursor is treated as an empty result.
            while (rset1 != null && rset1.next()) {
                String emailAddress2 = rset1.getString(rset1.findColumn("email_address"));
                // Null columns become "", so the arrays built here never hold null.
                if (emailAddress2 == null) {
                    emailAddress2 = "";
                }
                tempList1.add(emailAddress2);
            }
            emailAddressArray = new String[tempList1.size()];
            tempList1.toArray(emailAddressArray);
            tempList1 = new ArrayList();
            while (rset2 != null && rset2.next()) {
                userPrefEmailAddress = rset2.getString(rset2.findColumn("email_address"));
                if (userPrefEmailAddress == null) {
                    userPrefEmailAddress = "";
                }
                tempList1.add(userPrefEmailAddress);
            }
            userPrefEmailAddressArray = new String[tempList1.size()];
            tempList1.toArray(userPrefEmailAddressArray);
            tempList1 = new ArrayList();
            tempList2 = new ArrayList();
            tempList3 = new ArrayList();
            while (rset3 != null && rset3.next()) {
                String deviceName = rset3.getString(rset3.findColumn("device_name"));
                String deviceDesc = rset3.getString(rset3.findColumn("device_description"));
                int deviceType = rset3.getInt(rset3.findColumn("type"));
                String deviceTypeDispName = NotifRulesPref.getDeviceTypeDisplayName(bajaCtx, deviceType);
                if (deviceName == null) {
                    deviceName = "";
                }
                if (deviceDesc == null) {
                    deviceDesc = "";
                }
                if (deviceTypeDispName == null) {
                    deviceTypeDispName = "";
                }
                tempList1.add(deviceName);
                tempList2.add(deviceDesc);
                // The type is kept as its decimal string so it can be joined into selectedDevices.
                tempList3.add(new StringBuffer().append(deviceType).append("").toString());
            }
            ruleDeviceNameArray = new String[tempList1.size()];
            tempList1.toArray(ruleDeviceNameArray);
            ruleDeviceDescArray = new String[tempList2.size()];
            tempList2.toArray(ruleDeviceDescArray);
            ruleDeviceTypeArray = new String[tempList3.size()];
            tempList3.toArray(ruleDeviceTypeArray);
            tempList1 = new ArrayList();
            // This cursor fills deviceNameDescMap and deviceList in cursor order. Unlike the
            // cursor above, it does not fill the parallel arrays.
            while (rset4 != null && rset4.next()) {
                String deviceName = rset4.getString(rset4.findColumn("device_name"));
                String deviceDesc = rset4.getString(rset4.findColumn("device_description"));
                int deviceType = rset4.getInt(rset4.findColumn("type"));
                String deviceTypeDispName = NotifRulesPref.getDeviceTypeDisplayName(bajaCtx, deviceType);
                if (deviceName == null) {
                    deviceName = "";
                }
                if (deviceDesc == null) {
                    deviceDesc = "";
                }
                if (deviceTypeDispName == null) {
                    deviceTypeDispName = "";
                }
                if (m_log.isDebugEnabled()) {
                    m_log.debug(new StringBuffer().append(deviceName).append(" - ").append(deviceDesc).append(" - ").append(deviceType).append(" - ").append(deviceTypeDispName).toString());
                }
                // The key is "name|type", so two devices with the same name but different types
                // stay distinct. getDeviceName and getDeviceType split this same form.
                deviceNameDescMap.put(new StringBuffer().append(deviceName).append("|").append(deviceType).toString(), deviceDesc);
                deviceList.add(new StringBuffer().append(deviceName).append("|").append(deviceType).toString());
            }
            if (m_log.isDebugEnabled()) {
                for (i = 0; i < emailAddressArray.length; ++i) {
                    m_log.debug(new StringBuffer().append("emailAddressArray[").append(i).append("]: ").append(emailAddressArray[i]).toString());
                }
                for (i = 0; i < ruleDeviceNameArray.length; ++i) {
                    m_log.debug(new StringBuffer().append("ruleDeviceNameArray[").append(i).append("]: ").append(ruleDeviceNameArray[i]).toString());
                }
                for (i = 0; i < ruleDeviceDescArray.length; ++i) {
                    m_log.debug(new StringBuffer().append("ruleDeviceDescArray[").append(i).append("]: ").append(ruleDeviceDescArray[i]).toString());
                }
                for (i = 0; i < ruleDeviceTypeArray.length; ++i) {
                    m_log.debug(new StringBuffer().append("ruleDeviceTypeArray[").append(i).append("]: ").append(ruleDeviceTypeArray[i]).toString());
                }
                for (i = 0; i < userPrefEmailAddressArray.length; ++i) {
                    m_log.debug(new StringBuffer().append("userPrefEmailAddressArray[").append(i).append("]: ").append(userPrefEmailAddressArray[i]).toString());
                }
            }
            finish = System.currentTimeMillis();
        }
        catch (Exception e2) {
            // The exception is handed back to the caller instead of being thrown. The finally
            // block also closes the cursors, statement and connection on this path.
            ret = e2;
            m_log.error(e2.getMessage(), e2);
            JDBCUtil.close(rset1);
            JDBCUtil.close(rset2);
            JDBCUtil.close(rset3);
            JDBCUtil.close(rset4);
            JDBCUtil.close(conn, stmt);
            return ret;
        }
        finally {
            JDBCUtil.close(rset1);
            JDBCUtil.close(rset2);
            JDBCUtil.close(rset3);
            JDBCUtil.close(rset4);
            JDBCUtil.close(conn, stmt);
        }
        if (m_log.isDebugEnabled()) {
            m_log.debug(new StringBuffer().append("No.of milliseconds for executing query: ").append(finish - start).toString());
        }
        // The old entry is reset before the new data is built, so no stale values from an earlier
        // load remain under this cache name.
        NotifRulesPref.resetCachedObject(bajaCtx, cacheName);
        cacheData = new DictionaryData();
        cacheData.put("notifRuleName", ruleName);
        cacheData.put("notifRuleOwner", ruleOwner);
        // If the rule has no e-mail address of its own, sendEmail is "false" and the address field
        // is prefilled from the user's preference addresses. Otherwise the rule's addresses are
        // used. Either list is joined with ",".
        if (emailAddressArray.length == 0) {
            cacheData.put("sendEmail", "false");
            emailAddress = NotifRulesPref.convertStringArrayToString(userPrefEmailAddressArray, ",");
        } else {
            cacheData.put("sendEmail", "true");
            emailAddress = NotifRulesPref.convertStringArrayToString(emailAddressArray, ",");
        }
        cacheData.put("emailAddress", emailAddress);
        int size = ruleDeviceNameArray.length;
        for (i = 0; i < size; ++i) {
            // The name and type arrays were filled in the same loop, so index i pairs them. Each
            // device adds "name|type;" with a trailing ";". For example, "pager1" type 2 and
            // "mail" type 1 give "pager1|2;mail|1;".
            selectedDevices = new StringBuffer().append(selectedDevices).append(ruleDeviceNameArray[i]).append("|").append(ruleDeviceTypeArray[i]).append(";").toString();
        }
        cacheData.put("selectedDevices", selectedDevices);
        cacheData.put("deviceNameDescMap", deviceNameDescMap);
        cacheData.put("deviceList", deviceList);
        NotifRulesPref.setCachedObject(bajaCtx, cacheName, cacheData, Long.MAX_VALUE);
        if (m_log.isDebugEnabled()) {
            m_log.debug("NotifRuleEvents.getConfigDevicesDetailData(): OUT");
        }
        return ret;
    }

    /**
     * Returns true only if the stored function reports exactly 1 for the cached rule name and the
     * session's current user. A missing cache, or any database error, yields false, so those cases
     * look the same as "no such rule".
     */
    private static boolean isNotifRuleExistingForOwner(BajaContext bajaCtx) {
        if (m_log.isDebugEnabled()) {
            m_log.debug("NotifRuleEvents.isNotifRuleExistingForOwner(): IN");
        }
        DictionaryData cacheData = null;
        cacheData = (DictionaryData)NotifRulesPref.getCachedObject(bajaCtx, "notifRuleCache");
        if (cacheData == null) {
            return false;
        }
        // This requires notifRuleInfo and its notifRuleName to be present in the cache. Otherwise
        // the following lines throw NullPointerException.
        DictionaryData notifRuleInfo = (DictionaryData)cacheData.selectValue(null, "notifRuleInfo");
        String ruleName = (String)notifRuleInfo.selectValue(null, "notifRuleName");
        // The name is trimmed before the lookup, so surrounding blanks do not make a different
        // rule.
        ruleName = ruleName.trim();
        // The owner checked is the session user, not an owner stored with the rule.
        String ruleOwner = NotifRulesPref.getCurrentOwner(bajaCtx);
        if (m_log.isDebugEnabled()) {
            m_log.debug(new StringBuffer().append("CURRENT USER NAME FROM SESSION: ").append(ruleOwner).toString());
            m_log.debug(new StringBuffer().append("ruleName: ").append(ruleName).toString());
            m_log.debug(new StringBuffer().append("ruleOwner: ").append(ruleOwner).toString());
        }
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        Class cl = class$oracle$sysman$emSDK$svc$conn$ConnectionService != null ? class$oracle$sysman$emSDK$svc$conn$ConnectionService : (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService"));
        ConnectionService connSer = (ConnectionService)ServiceUtil.getService(bajaCtx, cl.getName());
        String query = "";
        int retValue = 0;
        Exception ret = null;
        long start = 0;
        long finish = 0;
        try {
            query = "begin ? := emd_notification.rule_exists(?,?); end; ";
            if (m_log.isDebugEnabled()) {
                m_log.debug(new StringBuffer().append("Query: ").append(query).toString());
            }
            conn = (OracleConnection)connSer.getConnection(bajaCtx.getServletRequest());
            start = System.currentTimeMillis();
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();
            stmt.registerOutParameter(1, 4);
            stmt.setString(2, ruleName);
            stmt.setString(3, ruleOwner);
            stmt.execute();
            retValue = stmt.getInt(1);
            if (m_log.isDebugEnabled()) {
                m_log.debug(new StringBuffer().append("retValue: ").append(retValue).toString());
            }
            finish = System.currentTimeMillis();
        }
        catch (Exception e) {
            ret = e;
            m_log.error(e.getMessage(), e);
        }
        finally {
            JDBCUtil.close(conn, stmt);
        }
        if (m_log.isDebugEnabled()) {
            m_log.debug(new StringBuffer().append("No.of milliseconds for executing query: ").append(finish - start).toString());
            m_log.debug("NotifRuleEvents.isNotifRuleExistingForOwner(): OUT");
        }
        if (retValue == 1) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the preference input is invalid. Null inputs count as "".
     */
    private static boolean userPreferencesErrorOccurred(boolean reposUser, String userPwdBeforeRemovingSplats, String userPwd, String userConfirmPwd, String userEmail) {
        if (userPwdBeforeRemovingSplats == null) {
            userPwdBeforeRemovingSplats = "";
        }
        if (userPwd == null) {
            userPwd = "";
        }
        if (userConfirmPwd == null) {
            userConfirmPwd = "";
        }
        if (userEmail == null) {
            userEmail = "";
        }
        userPwd = NotifRulesPref.removeSplats(userPwd);
        userConfirmPwd = NotifRulesPref.removeSplats(userConfirmPwd);
        // Password rules apply only when reposUser is false.
        if (!reposUser) {
            // The blank check uses the value before removeSplats. Lengths and name rules apply to
            // the value after it.
            if (userPwdBeforeRemovingSplats.trim().length() == 0) {
                return true;
            }
            if (userPwd.length() > 0 && !AdminUtil.verifyName(userPwd)) {
                return true;
            }
            // A password longer than 32 characters is rejected, even if verifyName accepts it.
            if (userPwd.length() > 32) {
                return true;
            }
            if (!userPwd.equals(userConfirmPwd)) {
                return true;
            }
        }
        // E-mail is checked only when it is non-blank, so an empty address never counts as an
        // error.
        if (userEmail.trim().length() > 0 && NotifRuleEvents.userEmailErrorOccurred(userEmail)) {
            return true;
        }
        return false;
    }

    /**
     * Rejects a value that starts or ends with "," or that has more than one ";"-separated token.
     * For example, "a@x;b@y" is rejected. "a@x;" passes, because StringTokenizer drops the empty
     * token.
     */
    private static boolean userEmailErrorOccurred(String userEmail) {
        if (userEmail == null) {
            userEmail = "";
        }
        if (m_log.isDebugEnabled()) {
            m_log.debug(new StringBuffer().append("userEmail: ").append(userEmail).toString());
        }
        if (userEmail.trim().length() > 0) {
            userEmail = userEmail.trim();
            if (userEmail.startsWith(",") || userEmail.endsWith(",")) {
                return true;
            }
            StringTokenizer st = new StringTokenizer(userEmail, ";");
            if (st.countTokens() > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null render value counts as "1", meaning not selected. Valid combinations are availability
     * alone with no metrics, or severity with at least one metric. Availability plus metrics
     * without severity is invalid, and so is selecting nothing.
     */
    private static boolean metricsSelectionErrorOccurred(String selectedMetrics, String sevRender, String availRender) {
        if (selectedMetrics == null) {
            selectedMetrics = "";
        }
        if (sevRender == null) {
            sevRender = "1";
        }
        if (availRender == null) {
            availRender = "1";
        }
        boolean availStateSelected = false;
        boolean sevStateSelected = false;
        boolean metricSelected = false;
        if (!availRender.equals("1")) {
            availStateSelected = true;
        }
        if (!sevRender.equals("1")) {
            sevStateSelected = true;
        }
        if (selectedMetrics.trim().length() > 0) {
            metricSelected = true;
        }
        if (availStateSelected) {
            if (sevStateSelected) {
                if (!metricSelected) {
                    return true;
                }
            } else if (metricSelected) {
                return true;
            }
        } else if (sevStateSelected) {
            if (!metricSelected) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Returns the text before the first "|". For example, "pager1|2" gives "pager1". Null, blank,
     * or no "|" gives "".
     */
    private static String getDeviceName(String element) {
        if (element == null || element.trim().length() == 0) {
            return "";
        }
        int begin = 0;
        int end = 0;
        end = element.indexOf("|");
        if (end == -1) {
            return "";
        }
        return element.substring(begin, end);
    }

    /**
     * Parses the text after the first "|", so "pager1|2" gives 2. A missing "|" or non-numeric
     * text gives 0. For example, "a|b|3" gives 0 because "b|3" does not parse.
     */
    private static int getDeviceType(String element) {
        if (element == null || element.trim().length() == 0) {
            return 0;
        }
        int begin = 0;
        int end = 0;
        begin = element.indexOf("|");
        if (begin == -1) {
            return 0;
        }
        end = element.length();
        String deviceTypeStrVal = element.substring(begin + 1, end);
        int deviceType = 0;
        try {
            deviceType = Integer.parseInt(deviceTypeStrVal);
        }
        catch (Exception e) {
            deviceType = 0;
        }
        return deviceType;
    }

    /**
     * Returns a two-element array. Element 0 is every row as "emailAddr;long;selected;value", with
     * rows joined by ",". Element 1 holds the addresses whose selected value is exactly "true". A
     * null field is written as "null". A null list gives "" and an empty array.
     */
    protected static Object[] emailListToString(GenDataObjectList list) {
        String emails = "";
        ArrayList emailList = new ArrayList();
        DictionaryData oneRow = null;
        String oneEmail = "";
        String emailAddr = "";
        String longFormat = "";
        String value = "";
        String selected = "";
        if (m_log.isDebugEnabled()) {
            m_log.debug(new StringBuffer().append("list=").append(list).toString());
        }
        if (list != null) {
            int size = list.getLength();
            if (m_log.isDebugEnabled()) {
                m_log.debug(new StringBuffer().append("size=").append(size).toString());
            }
            for (int i = 0; i < size; ++i) {
                oneRow = (DictionaryData)list.getItem(i);
                emailAddr = (String)oneRow.selectValue(null, "emailAddr");
                longFormat = (String)oneRow.selectValue(null, "long");
                selected = (String)oneRow.selectValue(null, "selected");
                value = (String)oneRow.selectValue(null, "value");
                oneEmail = new StringBuffer().append(emailAddr).append(";").append(longFormat).append(";").append(selected).append(";").append(value).toString();
                if (m_log.isDebugEnabled()) {
                    m_log.debug(new StringBuffer().append("oneEmail=").append(oneEmail).toString());
                }
                if (emails.length() == 0) {
                    emails = oneEmail;
                } else {
                    emails = new StringBuffer().append(emails).append(",").append(oneEmail).toString();
                }
                if (selected == null || !selected.equals("true")) continue;
                emailList.add(emailAddr);
            }
        }
        if (m_log.isDebugEnabled()) {
            m_log.debug(new StringBuffer().append("emails=").append(emails).append(" emailList.size()=").append(emailList.size()).toString());
        }
        Object[] obj = new Object[2];
        obj[0] = emails;
        int size = emailList.size();
        String[] emailArray = new String[size];
        for (int i = 0; i < size; ++i) {
            emailArray[i] = (String)emailList.get(i);
        }
        obj[1] = emailArray;
        return obj;
    }

    /**
     * Reverses emailListToString. Each ","-entry must have four ";"-fields, or nextToken throws
     * NoSuchElementException. Because StringTokenizer skips empty fields, an empty field shifts
     * the later ones into the wrong slots.
     */
    protected static GenDataObjectList stringToEmailList(String emails) {
        GenDataObjectList list = new GenDataObjectList(false);
        if (m_log.isDebugEnabled()) {
            m_log.debug(new StringBuffer().append("stringToEmailList emails=").append(emails).toString());
        }
        if (emails == null || emails.length() == 0) {
            return list;
        }
        StringTokenizer emailsToken = new StringTokenizer(emails, ",");
        while (emailsToken != null && emailsToken.hasMoreTokens()) {
            DictionaryData oneRow = new DictionaryData();
            StringTokenizer tokens = new StringTokenizer(emailsToken.nextToken(), ";");
            oneRow.put("emailAddr", tokens.nextToken());
            String longFormat = tokens.nextToken();
            // Any value other than "false" is read as long format. "short" is always set to the
            // opposite of "long".
            if (longFormat != null && longFormat.equals("false")) {
                oneRow.put("long", "false");
                oneRow.put("short", "true");
            } else {
                oneRow.put("long", "true");
                oneRow.put("short", "false");
            }
            String selected = tokens.nextToken();
            // Only "true" marks a row selected; anything else is stored as "false".
            if (selected != null && selected.equals("true")) {
                oneRow.put("selected", "true");
            } else {
                oneRow.put("selected", "false");
            }
            oneRow.put("value", tokens.nextToken());
            list.addItem(oneRow);
        }
        return list;
    }

    /**
     * Matches the four preference paths anywhere in the URL. A null url throws
     * NullPointerException.
     */
    public static boolean isPrefPage(String url) {
        if (url.indexOf("pref/configNotifRules") == -1 && url.indexOf("pref/publicNotifRules") == -1 && url.indexOf("pref/userPreferences") == -1 && url.indexOf("pref/customTab") == -1) {
            return false;
        }
        return true;
    }
}
