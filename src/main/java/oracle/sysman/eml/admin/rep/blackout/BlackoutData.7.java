package oracle.sysman.eml.admin.rep.blackout;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

//Blackout related utility methods
public class BlackoutData
{
    //define all the Resource Bundles here
    static Class class$oracle$sysman$eml$admin$rep$blackout$BlackoutResourceBundle;

    /**
     * This field and the one above it cache the bundle classes on first use in
     * processDependentTargets, so the lookup by name runs only once.
     */
    static Class class$oracle$sysman$emSDK$eml$SDKUIMsg;
    
    /**
     * Returing dependent targets from the current selected target list.
     * It processes top down from selected targets
     */
    static HashMap getDependentTargets(BajaContext context, Page page)
    {
        HttpServletRequest request = context.getServletRequest();
        DictionaryData cacheData = getBlkCache(context, page);

        HashMap depTargets = new HashMap();

        HashMap selectedIDs = (HashMap)cacheData.selectValue(null, "selTargets");

        // Returns an empty map rather than null so callers can call get() on the result without a
        // check.
        if(selectedIDs == null)
            return depTargets;

        DictionaryData rootNode = null;
        HashMap memberNodeList = null;
        Iterator iter = null;

        rootNode = (DictionaryData)cacheData.selectValue(null, "composites");
        if(rootNode != null)
        {
            memberNodeList = (HashMap)rootNode.selectValue(null, "nodeList");
            if(memberNodeList != null)
            {
                String id, nodeID;
                DictionaryData cNode;

                for(iter = memberNodeList.keySet().iterator(); iter.hasNext();)
                {
                    id = (String)iter.next();

                    // Skips selected targets and IDs already recorded, so a target found under
                    // both a composite and a host keeps the composite as its parent because
                    // composites are walked first.
                    if(selectedIDs.get(id) == null && depTargets.get(id) == null)
                    {
                        //if the target is child of selectedIDs then
                        //add to dependent targets
                        nodeID = id.substring(0, id.indexOf('|'));
                        nodeID = id.substring(id.indexOf('|') + 1, id.length());

                        cNode = (DictionaryData)memberNodeList.get(id);
                        if(cNode != null)
                        {
                            String blkStr = (String)cNode.selectValue(null, "blackout");
                            if("true".equals(blkStr))
                            {
                                String groupID = (String)cNode.selectValue(null, "groupID");
                                if(groupID != null)
                                {
                                    // The map value is the parent ID, and processDependentTargets
                                    // splits it on '|'. Only nodes whose "blackout" value is
                                    // exactly "true" and that carry a parent ID are added.
                                    depTargets.put(id, groupID);
                                }
                            }
                        }
                    }
                } 
            }
        }//end composite targets

        //traverse hosts now
        rootNode = (DictionaryData)cacheData.selectValue(null, "hosts");

        if(rootNode != null)
        {
            memberNodeList = (HashMap)rootNode.selectValue(null, "nodeList");
            if(memberNodeList != null)
            {
                String id, nodeID;
                DictionaryData cNode;

                for(iter = memberNodeList.keySet().iterator(); iter.hasNext();)
                {
                    id = (String)iter.next();

                    if(selectedIDs.get(id) == null && depTargets.get(id) == null)
                    {
                        //if the target is child of selectedIDs then
                        //add to dependent targets
                        nodeID = id.substring(0, id.indexOf('|'));
                        nodeID = id.substring(id.indexOf('|') + 1, id.length());

                        cNode = (DictionaryData)memberNodeList.get(id);
                        if(cNode != null)
                        {
                            String blkStr = (String)cNode.selectValue(null, "blackout");
                            if("true".equals(blkStr))
                            {
                                String hostID = (String)cNode.selectValue(null, "hostID");
                                if(hostID != null)
                                {
                                    depTargets.put(id, hostID);
                                }
                            }
                        }
                    }
                }
            }
        }//end hosts

        // Keys are dependent target IDs, and each value is the parent (group or host) ID that
        // pulled that target in.
        return depTargets;
    }//method ends

    /**
     * Check if there are any target to remove from blackout
     */
    static boolean anyTargetsToBeRemoved(BajaContext context, Page page)
    {
        boolean targetsToBeRemoved = false;

        HttpServletRequest request = context.getServletRequest();

        //get data from session
        DictionaryData cacheData = getBlkCache(context, page);

        HashMap selectedIDs = (HashMap)cacheData.selectValue(null, "selTargets");

        // A missing selection is treated as "something must be removed", so the caller takes the
        // removal path instead of silently continuing.
        if(selectedIDs == null)
        {
            m_log.error("Internal error- selected target list is empty");
            return true;
        }

        HashMap depTargets = getDependentTargets(context, page);

        HashMap blackoutStatusList = (HashMap)cacheData.selectValue(null, "flatBlackoutStatusList");
        // With no status list, nothing is in blackout, so the method returns false.
        if(blackoutStatusList == null)
            blackoutStatusList = new HashMap();

        for(Iterator iter = blackoutStatusList.keySet().iterator(); iter.hasNext();)
        {
            String id = (String)iter.next();

            if(m_log.isDebugEnabled())
                m_log.debug("Target currently in blackout : " + id);

            // A target that is in blackout but neither selected nor a dependent is one the edit
            // would drop. The first such target is enough, so the loop breaks.
            if(selectedIDs.get(id) != null || depTargets.get(id) != null)
                continue;

            targetsToBeRemoved = true;

            if(m_log.isDebugEnabled())
                m_log.debug("Target to be removed from blackout : " + id); 

            break;
        }

        if(m_log.isDebugEnabled())
            m_log.debug("Targets to be removed ?: " + targetsToBeRemoved);

        return targetsToBeRemoved;
    }//method ends

    /**
     * In this function all the processing related to selected targets and dependent targets
     * is done.  Blackout status is retrieved from blackoutStatusList.
     * Labels for the targets are retrieved to display along with the names
     */
    static void processDependentTargets(BajaContext context, Page page)
    {
        HttpServletRequest request = context.getServletRequest();

        //get data from session
        DictionaryData cacheData = getBlkCache(context, page);

        HashMap selectedIDs = (HashMap)cacheData.selectValue(null, "selTargets");

        if(selectedIDs == null)
        {
            m_log.error("Internal error- selected target list is empty");
            return;
        }

        //whether the blackout has already been started
        Boolean blkStartedObj = (Boolean)cacheData.selectValue(null, "blkStarted");
        boolean blkStarted = Boolean.TRUE.equals(blkStartedObj);

        // Dependents are recomputed from the current cache on every call rather than read from a
        // stored list.
        HashMap depTargets = getDependentTargets(context, page);
        
        // The label maps may be absent. Empty maps make every name and type fall back to its raw
        // value.
        HashMap targetLabels = (HashMap)cacheData.selectValue(null, "targetLabels");
        if(targetLabels == null)
            targetLabels = new HashMap();

        HashMap typeLabels = (HashMap)cacheData.selectValue(null, "typeLabels");
        if(typeLabels == null)
            typeLabels = new HashMap();

        //Details of the blackout
        HashMap blackoutStatusList = (HashMap)cacheData.selectValue(null, "flatBlackoutStatusList");
        if(blackoutStatusList == null)
            blackoutStatusList = new HashMap();

        HashMap jobStatusList = (HashMap)cacheData.selectValue(null, "flatJobStatusList");
        if(jobStatusList == null)
            jobStatusList = new HashMap();

        HashMap jobErrMsgList = (HashMap)cacheData.selectValue(null, "flatJobErrorList");
        if(jobErrMsgList == null)
            jobErrMsgList = new HashMap();
       
        //Details of the blackout Schedule in current context
        String tzDeltaStr = (String)cacheData.selectValue(null, "timezoneDelta");

        // The schedule bean and the "timezoneDelta" string must be cached before this runs. A null
        // bean throws NullPointerException, and a null or non-numeric delta makes parseInt throw
        // NumberFormatException.
        BlackoutScheduleBean schBean = (BlackoutScheduleBean)cacheData.selectValue(null, "scheduleBean");
        String startType = schBean.getScheduleTypeSB();
        Date startTS = null;
        Date endTS = null;
        // These stay 0. The end time comes from the bean's calculated end date, not from these
        // values.
        int durationHour = 0;
        int durationMin = 0;
        ResourceBundle rb = null;
        ResourceBundle srb = null;
        int mainTZDelta = Integer.parseInt(tzDeltaStr);

        //for onetime schedule
        if("later".equals(startType)) //now or later 
        {
            if(m_log.isDebugEnabled())
                m_log.debug("Cached time values- sDate: " + schBean.getStartDateSB() + " tzDelta: " + tzDeltaStr);
            //get start date
            Calendar sCal = schBean.getStartDate();
            if(sCal != null)
                startTS = sCal.getTime();
        }

        //for all schedules get duration, if initialized 
        String durationType = schBean.getDurationTypeSB();
        if(m_log.isDebugEnabled())
            m_log.debug("durationType : " + durationType);

        // Computed for every schedule type. A null end date leaves endTS null.
        Calendar eCal = schBean.getCalculatedDurEndDate();
        if(eCal != null)
            endTS = eCal.getTime();
        if(m_log.isDebugEnabled())
            m_log.debug("endTS : " + endTS);

        DictionaryData selTargetDetails = new DictionaryData();
        DictionaryData depTargetDetails = new DictionaryData();
        DictionaryData diffTargetDetails= new DictionaryData();

        boolean hasAtleastOnePropogate = false;
        boolean hasAtleastOneTimezoneDiff = false;
        boolean hasAtleastOneErrorMessage = false;
        HashMap targetTZList = (HashMap)cacheData.selectValue(null, "targetTZList");
        if(targetTZList == null)
            targetTZList = new HashMap();

        //get resource Bundle class
        rb = NLSUtil.getBundle((class$oracle$sysman$eml$admin$rep$blackout$BlackoutResourceBundle == null ?
                class$oracle$sysman$eml$admin$rep$blackout$BlackoutResourceBundle = class$("oracle.sysman.eml.admin.rep.blackout.BlackoutResourceBundle") :
                    class$oracle$sysman$eml$admin$rep$blackout$BlackoutResourceBundle).getName(), request);

        srb = NLSUtil.getBundle((class$oracle$sysman$emSDK$eml$SDKUIMsg == null ?
                class$oracle$sysman$emSDK$eml$SDKUIMsg = class$("oracle.sysman.emSDK.eml.SDKUIMsg") :
                    class$oracle$sysman$emSDK$eml$SDKUIMsg).getName(), request);
    
        GenDataObjectList selTargetList = new GenDataObjectList(false);
        for(Iterator iter = selectedIDs.keySet().iterator(); iter.hasNext();)
        {
            String id = (String)iter.next();
            String propogate = (String)selectedIDs.get(id);
            if("yes".equals(propogate))
                hasAtleastOnePropogate = true; 

            // IDs are "name|type" split at the first '|', so "db1|oracle_database" gives name
            // "db1" and type "oracle_database"; a name cannot hold '|', and an ID without '|'
            // makes substring throw StringIndexOutOfBoundsException.
            String targetName = id.substring(0, id.indexOf('|'));
            String targetDisplayName = (String)targetLabels.get(targetName);
            if(targetDisplayName == null)
                targetDisplayName = targetName;
            else
                targetLabels.put(targetName, targetDisplayName);

            String targetType = id.substring(id.indexOf('|') + 1, id.length());
            
            DictionaryData rowData = new DictionaryData();
            rowData.put("targetName", targetDisplayName);
            rowData.put("actualTypeName", targetType);
           
            // "typeName" and "selected" are put only when a type label exists, so rows for
            // unlabelled types lack both keys.
            String targetDispType = (String)typeLabels.get(targetType);
            if(targetDispType == null)
                targetDispType = targetType;
            else
            {
                rowData.put("typeName", targetDispType); 
                rowData.put("selected", targetDisplayName + "(" + targetDispType + ")");
            }

            rowData.put("targetID", targetName + '|' + targetType);
            rowData.put("propogate", propogate);

            // Status and error columns are filled only after the blackout has started. Status 1
            // shows as in blackout; any other value, or no entry at all, shows as not in blackout.
            if(blkStarted)
            {
                Integer tgtBlkStatus = (Integer)blackoutStatusList.get(id);
                if(tgtBlkStatus != null && tgtBlkStatus.intValue() == 1)
                    rowData.put("blkStatus", rb.getString("IN_BLACKOUT"));
                else
                    rowData.put("blkStatus", rb.getString("NOT_IN_BLACKOUT"));

                String errMessage = (String)jobErrMsgList.get(id);
                if(errMessage != null)
                {
                    hasAtleastOneErrorMessage = true;
                    rowData.put("errMsg", errMessage);
                }
            }

            //this is for default timezone of targets for display purposes
            tzDeltaStr = ((String)targetTZList.get(id));
            if(tzDeltaStr != null)
            {
                int tzDelta = Integer.parseInt(tzDeltaStr);
                String tzID = getTimezoneString(tzDelta);

                rowData.put("timezone", tzID);
                rowData.put("timezoneDelta", tzDelta + "");

                //if there is one with diff timezone, display the column
                if(mainTZDelta != tzDelta)
                    hasAtleastOneTimezoneDiff = true;

                //get start and end TS in different timezone
                rowData.put("schedule", getScheduleDescription(context, request, 
                    startType, startTS, mainTZDelta, tzDelta, endTS, durationType, durationHour, durationMin));
            }

            rowData.put("selectedID", targetName + '|' + targetType);
            selTargetList.addItem(rowData);
        }//end for

        selTargetDetails.put("actualData", selTargetList);

        GenDataObjectList expTargetList = new GenDataObjectList(false);
        for(Iterator iter = depTargets.keySet().iterator(); iter.hasNext();)
        {
            String id = (String)iter.next();

            String targetName = id.substring(0, id.indexOf('|'));
            String targetDisplayName = (String)targetLabels.get(targetName);
            if(targetDisplayName == null)
                targetDisplayName = targetName;
            else
                targetLabels.put(targetName, targetDisplayName);

            String targetType = id.substring(id.indexOf('|') + 1, id.length());
            
            DictionaryData rowData = new DictionaryData();
            rowData.put("targetName", targetDisplayName);
            rowData.put("actualTypeName", targetType);
            rowData.put("targetID", targetName + '|' + targetType);
           
            String targetDispType = (String)typeLabels.get(targetType);
            if(targetDispType == null)
                targetDispType = targetType;
            else
                rowData.put("typeName", targetDispType); 

            String parentID = (String)depTargets.get(id);
            if(m_log.isDebugEnabled())
                m_log.debug("Parent for: " + id + "=" + parentID);

            // The parent ID from getDependentTargets must also be "name|type"; a groupID or hostID
            // without '|' gives sepIndex -1 and substring throws here.
            int sepIndex = parentID.indexOf('|');
            String parentName = parentID.substring(0, sepIndex);
            String parentDispName = (String)targetLabels.get(parentName);
            if(parentDispName == null)
                parentDispName = parentName;

            String parentType = parentID.substring(sepIndex + 1, parentID.length());
            String parentDispType = (String)typeLabels.get(parentType);
            if(parentDispType == null)
                parentDispType = parentType;
            else
                rowData.put("parentType", parentDispType); 

            rowData.put("parentActualType", parentType);
            rowData.put("parentName", parentDispName);
            rowData.put("parentID", parentID);

            if(blkStarted)
            {
                Integer tgtBlkStatus = (Integer)blackoutStatusList.get(id);
                if(tgtBlkStatus != null && tgtBlkStatus.intValue() == 1)
                    rowData.put("blkStatus", rb.getString("IN_BLACKOUT"));
                else
                    rowData.put("blkStatus", rb.getString("NOT_IN_BLACKOUT"));

                String errMessage = (String)jobErrMsgList.get(id);
                if(errMessage != null)
                {
                    hasAtleastOneErrorMessage = true;
                    rowData.put("errMsg", errMessage);
                }
            }

            //this is for default timezone of targets for display purposes
            tzDeltaStr = ((String)targetTZList.get(id));
            if(tzDeltaStr != null)
            {
                int tzDelta = Integer.parseInt(tzDeltaStr);
                String tzID = getTimezoneString(tzDelta);

                rowData.put("timezone", tzID);
                rowData.put("timezoneDelta", tzDelta + "");

                //get start and end TS in different timezone
                rowData.put("schedule", getScheduleDescription(context, request, 
                    startType, startTS,mainTZDelta, tzDelta, endTS, durationType, durationHour, durationMin));
            }

            rowData.put("selectedID", targetName + '|' + targetType);
            expTargetList.addItem(rowData);
        }

        depTargetDetails.put("actualData", expTargetList);

        //if blackout is started, check for extra targets
        if(blkStarted)
        {
            GenDataObjectList diffTargetList = new GenDataObjectList(false);
            // Extra targets are those in blackout that are neither selected nor dependent, the
            // same set anyTargetsToBeRemoved checks for.
            for(Iterator iter = blackoutStatusList.keySet().iterator(); iter.hasNext();)
            {
                String id = (String)iter.next();

                //check if the target in blackout is not selected previously
                if(selectedIDs.get(id) != null || depTargets.get(id) != null)
                        continue;

                String targetName = id.substring(0, id.indexOf('|'));
                String targetDisplayName = (String)targetLabels.get(targetName);
                if(targetDisplayName == null)
                    targetDisplayName = targetName;

                String targetType = id.substring(id.indexOf('|') + 1, id.length());
                
                DictionaryData rowData = new DictionaryData();
                rowData.put("targetName", targetDisplayName);
                rowData.put("actualTypeName", targetType);
               
                String targetDispType = (String)typeLabels.get(targetType);
                if(targetDispType == null)
                    targetDispType = targetType;
                else
                    rowData.put("typeName", targetDispType); 

                // Unlike the other tables, the raw cached ID is used here as the target ID.
                rowData.put("targetID", id);

                Integer tgtBlkStatus = (Integer)blackoutStatusList.get(id);
                if(tgtBlkStatus != null && tgtBlkStatus.intValue() == 1)
                    rowData.put("blkStatus", rb.getString("IN_BLACKOUT"));
                else
                    rowData.put("blkStatus", rb.getString("NOT_IN_BLACKOUT"));

                String errMessage = (String)jobErrMsgList.get(id);
                if(errMessage != null)
                {
                    hasAtleastOneErrorMessage = true;
                    rowData.put("errMsg", errMessage);
                }

                //this is for default timezone of targets for display purposes
                tzDeltaStr = ((String)targetTZList.get(id));
                if(tzDeltaStr != null)
                {
                    int tzDelta = Integer.parseInt(tzDeltaStr);
                    String tzID = getTimezoneString(tzDelta);

                    rowData.put("timezone", tzID);
                    rowData.put("timezoneDelta", tzDelta + "");

                    //get start and end TS in different timezone
                    Date adjStartDate = getConvertedTimestamp(startTS, mainTZDelta, tzDelta);
                    // Start and end are shifted from the schedule's timezone delta to the target's
                    // delta. A null converted start shows the generic error text.
                    if(adjStartDate != null)
                    {
                        Date adjEndDate = getConvertedTimestamp(endTS, mainTZDelta, tzDelta);
                        // A null converted end shows the open-ended description, which has only a
                        // start date.
                        if(adjEndDate != null)
                        {
                            rowData.put("schedule", MessageFormat.format(rb.getString("SCHEDULE_DUR_DESC"), new Object[]
                            {
                                NLSUtil.getFormattedDate(context, adjStartDate), 
                                NLSUtil.getFormattedDate(context, adjEndDate)
                            }));
                        }
                        else
                        {
                            rowData.put("schedule", MessageFormat.format(rb.getString("SCHEDULE_INDEF_DESC"), new Object[]
                            {
                                NLSUtil.getFormattedDate(context, adjStartDate)
                            }));
                        }
                    }
                    else
                        rowData.put("schedule", srb.getString("ERROR"));
                }

                rowData.put("selectedID", targetName + '|' + targetType);
                diffTargetList.addItem(rowData);
            }

            diffTargetDetails.put("actualData", diffTargetList);
        }//end blkStarted

        // The flags are stored as the strings "true" or "false", not as Boolean objects.
        cacheData.put("hasAtleastOneErrorMessage", hasAtleastOneErrorMessage + "");
        cacheData.put("hasAtleastOneTimezoneDiff", hasAtleastOneTimezoneDiff + "");
        cacheData.put("hasAtleastOnePropogate", hasAtleastOnePropogate + "");

        cacheData.put("targetTZList", targetTZList);
        cacheData.put("targetLabels", targetLabels);
        // "S", "D" and "DT" hold the selected, dependent and extra-target tables. "DT" has no
        // "actualData" entry unless the blackout has started.
        cacheData.put("S", selTargetDetails);
        cacheData.put("D", depTargetDetails);
        // All puts must finish before the cache is saved, or the new tables and flags are not
        // written back.
        cacheData.put("DT", diffTargetDetails);

        //save details in session
        setBlkCache(context, page, cacheData);
    }//end processDependentTargets

    /**
     * Maps a blackout status code to its bundle key. Codes 2 and 4 share one message, as do 11 and
     * 12. Any other value, including a negative one, gives the unknown-state message.
     */
    public static String getBlkStatusString(ResourceBundle rb, int status)
    {
        if(status == 0)
            return rb.getString("BLK_SCHEDULED");
        else if(status == 1)
            return rb.getString("BLK_START_PROCESSING");
        else if(status == 3)
            return rb.getString("BLK_START_FAILED");
        else if(status == 4 || status == 2)
            return rb.getString("BLK_STARTED");
        else if(status == 7)
            return rb.getString("BLK_STOP_PARTIAL");
        else if(status == 9)
            return rb.getString("BLK_EDIT_PARTIAL");
        else if(status == 5)
            return rb.getString("BLK_STOP_PENDING");
        else if(status == 6)
            return rb.getString("BLK_STOP_FAILED");
        else if(status == 8)
            return rb.getString("BLK_EDIT_FAILED");
        else if(status == 10)
            return rb.getString("BLK_STOPPED");
        else if(status == 11 || status == 12)
            return rb.getString("BLK_ENDED");
        else if(status == 13)
            return rb.getString("BLK_MODIFY_PENDING");
        else
            return rb.getString("BLK_UNKNOWN_STATE");
    }

    /**
     * The cache entry name is built from the request and the page, so this returns whatever that
     * entry currently holds for this page.
     */
    public static DictionaryData getBlkCache(BajaContext bajaContext, Page page)
    {
        return getCachedData(bajaContext, getBlkCacheName(bajaContext.getServletRequest(), page));
    }

    /**
     * Saves the cache by passing true to the four-argument overload. processDependentTargets calls
     * this after filling the cache.
     */
    public static void setBlkCache(BajaContext bajaContext, Page page, DictionaryData cacheData)
    {
        setBlkCache(bajaContext, page, cacheData, true);
    }
}
