package oracle.sysman.eml.admin.rep.blackout;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

public class BlackoutData {

    // Check if any of the "known" errors have occurred
    private static boolean hasErrorOccurred (Page page, HttpServletRequest request) {

        String[] errorList = getListOfErrors(page);

        if(errorList == null || errorList.length == 0)
            return false;

        for(int i = 0; i < errorList .length; i++) {

            // Only attributes set to Boolean TRUE count. Absent attributes are skipped.
            Boolean error = (Boolean) request.getAttribute(errorList[i]);
            if(error != null && error.booleanValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Formats a minute offset as a GMT label. Example: -330 gives "GMT -05:30" and 0 gives plain
     * "GMT" with no sign. Hours are not capped, so 1500 gives "GMT +25:00".
     */
    public static String getTimezoneString(int tzDelta) {

        // Build the GMT offset string from the delta in minutes
        if ( tzDelta == 0 ) {
            return "GMT";
        }

        String tzOffSet = tzDelta > 0 ? "+" : "-";
        tzDelta = tzDelta < 0 ? (tzDelta * -1) : tzDelta;

        int tzHrs = tzDelta / 60;
        int tzMin = tzDelta % 60;

        String tzHrsString = tzHrs < 10 ? "0"+tzHrs : ""+tzHrs;
        String tzMinString = tzMin < 10 ? "0"+tzMin : ""+tzMin;

        return "GMT "+tzOffSet+tzHrsString+":"+tzMinString;

    }

    /**
     * Recursively renders nested dictionaries and lists for debug output. A null input gives the
     * text "NULL".
     */
    public static String stringifyDictionaryData (DictionaryData data) {

        if(data == null)
            return "NULL";

        StringBuffer sb = new StringBuffer();
        sb.append("\n");

        // Get keys
        Enumeration e = data.keys(null);

        // Loop through data
        while (e.hasMoreElements()) {

            // Get the next key
            String key = (String) e.nextElement();
            Object obj = data.selectValue(null,key);


            if(obj instanceof DictionaryData) {

                sb.append(" < "+ key + " : " +  stringifyDictionaryData((DictionaryData)obj) + " >\n");
            }
            else if (obj instanceof GenDataObjectList)
            {
                sb.append(" < "+ key + " : " +  stringifyGenDataObjectList((GenDataObjectList)obj) + " >\n");
            }
            else {
                sb.append(" < "+ key + " : " + obj + " >\n");
            }
        }

        return sb.toString();
    }

    public static String stringifyGenDataObjectList ( GenDataObjectList list ) {

        if(list == null)
            return "NULL";

        int len = list.getMax();
        StringBuffer sb = new StringBuffer();

        sb.append(" List Size: " + len + " \n");

        // Print it
        for ( int i=0; i< len; i++ ) {

            DataObject data = list.getActualItem(i);

            if ( data instanceof DictionaryData ) {
                sb.append("\t " + stringifyDictionaryData((DictionaryData)data));
            }
            else {
                sb.append("\t " + data);
            }
        }
        return sb.toString();
    }

    /**
     * Shallow copy. Values are shared, and existing keys in the target are overwritten. If either
     * side is null, nothing happens.
     */
    static void copyFromDictionaryData(DictionaryData toDataObject, DictionaryData fromDataObject) {
        if(toDataObject == null || fromDataObject == null)
            return;

        Enumeration e = fromDataObject.keys(null);

        // Loop through data
        while(e.hasMoreElements()) {

            String key = (String) e.nextElement();
            Object obj =  fromDataObject.selectValue(null,key);
            toDataObject.put(key,obj);
        }
    }

    /**
     * Shifts a timestamp from one offset to another, both in minutes. The cast to long comes
     * before multiplying so large offsets cannot overflow int. Example: origTZ 60 and newTZ -300
     * give diff = 360 min = 21,600,000 ms, so the result is six hours earlier. A null timestamp
     * returns null, which callers treat as "no date".
     */
    static Date getConvertedTimestamp (Date ts, int origTZ, int newTZ) {

        if(ts == null)
            return null;
        long diff = (origTZ - newTZ) * (long)60 * (long)1000 ;
        return new Date ( ts.getTime() - diff);
	}

    static boolean addChildToParent (DictionaryData parentNode, DictionaryData childNode) {

        if(parentNode == null || childNode == null)
            return false;

        String targetID = (String)childNode.selectValue(null,"targetID");
        if(targetID == null)
            return false;

        GenDataObjectList childList = (GenDataObjectList)parentNode.selectValue(null,"nodes");
        if(childList == null)
            childList = new GenDataObjectList(false);


        HashMap nodeMap = (HashMap)parentNode.selectValue(null,"nodeMap");
        if(nodeMap == null)
            nodeMap = new HashMap();

        // If exists then do nothing and return.
        if(nodeMap.containsKey(targetID))
            return false;

        // Check with the parentnode and make modifications to childnode if necessary.

        // Get tree selection choice
        String parentSelChoice = (String)parentNode.selectValue(null,"selChoice");

        // 1. If the choice is "curTargets" or "propTargets", always disable the selection
        if ("curTargets".equals(parentSelChoice) || "propTargets".equals(parentSelChoice))
        {
            childNode.put("disableSelection",Boolean.TRUE);
        }
        // 2. If the choice is "selTargets", always enable the selection
        else if ("selTargets".equals(parentSelChoice))
        {
            childNode.put("disableSelection",Boolean.FALSE);
        }
        // 3. Else use whatever setting the parent has.
        else
        {
            Boolean disableSel = (Boolean)parentNode.selectValue(null,"disableSelection");
            if (disableSel != null && disableSel.booleanValue())
                childNode.put("disableSelection",Boolean.TRUE);
            else
                childNode.put("disableSelection",Boolean.FALSE);
        }

        childList.addItem(childNode);
        nodeMap.put(targetID,targetID);

        // The list and map are written back because either may have just been created above.
        parentNode.put("nodeMap",nodeMap);
        parentNode.put("nodes",childList);

        return true;
    }


    static boolean moveNode (DictionaryData oldParentNode, DictionaryData newParentNode,
                             DictionaryData childNode) {

        if(oldParentNode == null || newParentNode == null || childNode == null)
            return false;

        String targetID = (String)childNode.selectValue(null,"targetID");
        // Missing data is reported as success. Only a child absent from nodeMap returns false.
        if(targetID == null)
            return true; // simply return if node not found.

        GenDataObjectList childList = (GenDataObjectList)oldParentNode.selectValue(null,"nodes");
        if(childList == null)
            return true; // simply return if node not found.


        HashMap nodeMap = (HashMap)oldParentNode.selectValue(null,"nodeMap");
        if(nodeMap == null)
            return true;  // simply return if node not found.

        if(!nodeMap.containsKey(targetID))
            return false;

        // Find the target node in the children list
        // and remove it.
        int len = childList.getMax();

        for(int i =0; i < len; i++) {

            DictionaryData cNode = (DictionaryData)childList.getItem(i);
            if(cNode == null)
                continue;
            String childID = (String)cNode.selectValue(null,"targetID");
            if(targetID.equals(childID)) {

                // Only the first match is removed, and the loop stops right after, so shifted
                // indexes are never read.
                childList.removeItem(i);
                break;
            }
        }

        // Remove the key & update dictionary
        nodeMap.remove(targetID);
        oldParentNode.put("nodeMap",nodeMap);
        oldParentNode.put("nodes",childList);

        // The add result is ignored. If the new parent already holds this targetID, the child
        // leaves the old parent but is not added again.
        addChildToParent(newParentNode,childNode);
        return true;
    }


    static HashMap getAllSelectedHosts(DictionaryData cacheData) {

        HashMap hostList = new HashMap();

        // Process the selected item list
        HashMap selectedIDs = (HashMap)cacheData.selectValue(null,"selTargets");
        if(selectedIDs == null) {

            m_log.error("Internal error- selected target list is empty");
            return hostList;
        }

        Iterator se = selectedIDs.keySet().iterator();

        // Loop through ids
        while (se.hasNext()) {
            // Get the next ID
            String id = (String) se.next();
            // Ids must have the form "name|type". An id with no '|' makes substring throw, because
            // indexOf returns -1.
            String memTarget = id.substring(0,id.indexOf('|'));
            String memType = id.substring(id.indexOf('|')+1,id.length());

            if(!"host".equals(memType))
                continue;

            hostList.put(memTarget,memTarget);
        }


        // Without a composites node this returns null rather than the hosts gathered above, so
        // callers must handle both null and an empty map.
        DictionaryData rootNode =(DictionaryData) cacheData.selectValue(null,"composites");
        if(rootNode == null)
            return null;

        HashMap compositeNodeList =(HashMap) rootNode.selectValue(null,"nodeList");

        if(compositeNodeList != null){
            Iterator se1 = compositeNodeList.keySet().iterator();

            // Loop through ids
            while (se1.hasNext()) {
                // Get the next ID
                String id = (String) se1.next();
                String memTarget = id.substring(0,id.indexOf('|'));
                String memType = id.substring(id.indexOf('|')+1,id.length());
                if(!"host".equals(memType))
                    continue;

                DictionaryData cNode = (DictionaryData)compositeNodeList.get(id);
                if(cNode != null) {

                    // A composite host counts only when its "blackout" value is the string "true".
                    String blkStr = (String)cNode.selectValue(null,"blackout");
                    if("true".equals(blkStr))
                        hostList.put(memTarget,memTarget);
                }
            }
        }

        return hostList;
    }

    private static String getScheduleDescription (BajaContext context, HttpServletRequest request,
                                                  String startType, Date startTS,
                                                  int mainTZDelta, int tzDelta, Date endTS, String durationType,
                                                  int durationHour, int durationMin) {


        // Get the resource bundle
        ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);

        ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

        if ("later".equals(startType)) {

            Date adjStartDate = getConvertedTimestamp(startTS,mainTZDelta,tzDelta);
            if (adjStartDate != null) {

                Date adjEndDate = getConvertedTimestamp(endTS,mainTZDelta,tzDelta);
                if (adjEndDate != null) {
                    return MessageFormat.format(rb.getString("SCHEDULE_DUR_DESC"),
                            NLSUtil.getFormattedDate(context,adjStartDate),
                            NLSUtil.getFormattedDate(context,adjEndDate));
                }
                else {
                    return MessageFormat.format(rb.getString("SCHEDULE_INDEF_DESC"),
                            NLSUtil.getFormattedDate(context,adjStartDate));
                }
            }
            else {
                // A "later" start with no start date cannot be described, so the generic error
                // text is shown.
                return srb.getString("ERROR");
            }
        }
        else {

            // An end date takes precedence over a duration. With neither, the blackout is
            // described as indefinite.
            Date adjEndDate = getConvertedTimestamp(endTS,mainTZDelta,tzDelta);
            if (adjEndDate != null) {
                return MessageFormat.format(rb.getString("IMMEDIATE_ENDATE_DESC"),
                        NLSUtil.getFormattedDate(context,adjEndDate));
            }
            else if ("interval_duration".equals(durationType)) {
                // Hours and minutes are passed as strings so MessageFormat shows them without
                // locale number formatting.
                return MessageFormat.format(rb.getString("IMMEDIATE_DURATION_DESC"),
                        durationHour+"",durationMin+"");
            }
            else {
                return rb.getString("IMMEDIATE_INDEF_DESC");
            }
        }
    }

    // Status codes that count as a blackout still in progress
    static boolean getIsBlackoutCurrentlyInProgress(int blkStatus) {

        // Any status not listed, including unknown values, counts as not in progress.
        if ( (blkStatus != 4)
            && (blkStatus != 7)
            && (blkStatus != 9)
            && (blkStatus != 2)
            && (blkStatus != 8)
            && (blkStatus != 6))
        {
            return false;
        }
        else
        {
            return true;
        }

    }

    // Status codes that count as a stopped blackout
    static boolean getIsBlackoutStopped(int blkStatus) {

        // Any status not listed counts as not stopped.
        if ((blkStatus != 3)
                && (blkStatus != 10)
                && (blkStatus != 11) )
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    static ArrayList getJobIntArray(ARRAY jobIntARRAY) throws SQLException {


        if(jobIntARRAY == null)
            return null;

        ResultSet resSet = null;
        ArrayList intList = new ArrayList();

        try {

        resSet = jobIntARRAY.getResultSet();

        while (resSet != null  && resSet.next()) {

            // Select fields that we need from the result set
            int jobInt = resSet.getInt(2);
            intList.add(new Integer(jobInt));
        }
        } finally {
            // Close the result set
            JDBCUtil.close(resSet);
        }

        return intList;
    }

    static int getIntValue (String str) {
        // -1 is the default when the text is blank or not a number.
        return getIntValue(str,-1);
    }

    static int getIntValue (String str, int defVal) {

        int val = defVal;

        if (str == null || str.trim().length() == 0){
            return val;
        }
        try {
            // parseInt does not trim. " 5" passes the blank check above but fails here and yields
            // defVal.
            val = Integer.parseInt(str);
        }
        catch (Exception e) {
            val = defVal;
        }
        return val;
    }


}
