package oracle.sysman.eml.admin.rep.blackout;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;

/**
 * Builds the data for the blackout configuration pages and fills the target
 * and summary tables.
 */
public class BlackoutData 
{
    //-------------------------------------------------------
    // getBlackoutConfigData(): builds the data object for the blackout wizard pages
    //-------------------------------------------------------
    public static DataObject getBlackoutConfigData(RenderingContext ctx, String namespace,
            String key)
    {
        
        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("IN");
        }
        
        //First get the request, page & bajacontext from the rendering context. 
        BajaContext bajaContext=BajaRenderingContext.getBajaContext(ctx);
        Page page = BajaRenderingContext.getPage(ctx);
        HttpServletRequest request=bajaContext.getServletRequest();
        
        //Get the blackout resource bundle
        ResourceBundle resourceBundle = 
            NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
        
        // Create an instance of DictionaryData that will be used to create a tree node. This object will be 
        // used while populating different fields in the page. All the data for the page will be present
        // in the tree node at the end of the execution of this program. A tree node is a section of the 
        // page that gets dynamically populated.
        DictionaryData data = new DictionaryData();
               
        new ArrayMap(1,1);
        
        // Get a Dictionary data from the cache. 
        DictionaryData cacheData = getBlkCache(bajaContext, page);

        // The "mode" page property tells whether the user wishes to create a new blackout, "edit"
        // an existing blackout or "createLike" (clone) an existing blackout. 
        String modeStr = page.getProperty("mode");
        boolean edit = "edit".equalsIgnoreCase(modeStr);
        boolean createLike = "createLike".equalsIgnoreCase(modeStr);
        
        String blkName = page.getProperty("blkName");
        String blkCreator =page.getProperty("blkCreator");
        String blkCreatedThru = page.getProperty("createdThru");

        // Get the step of the Wizard - 1/2/3/4/5. This points to the page number of the blackout wizard.
        String step = (String) request.getAttribute("step");
        int selectedIndex = -1;
        if (step == null || step.trim().length() == 0)
        {
            step = "1";
        }
        // The wizard step is 1-based and the train list is 0-based, so step "1" selects item 0.
        // The step must be a decimal number, because Integer.parseInt throws on any other text.
        selectedIndex = Integer.parseInt(step) - 1;
        String stepStr = null;

        // Get the current page(1/2/3/4/5) selected by the user. 
        if (selectedIndex != -1)
        {

            DictionaryData stepData = (DictionaryData) 
                            (BlackoutData.getTrainList(request)).getItem(selectedIndex);
            
            if (stepData != null)
            {
                stepStr = (String) stepData.selectValue(null, "text");
            }
        }
        
        // Now the "header Text" string is created based on the "mode"
        data.put("step", step);
        String headerText = null;
        if (stepStr == null)
        {
            stepStr = "";
        }

        Object[] objArray = null;
        // The create header takes one argument, the step label. Edit mode replaces it with a
        // header that takes the blackout name and then the step label. createLike keeps the create
        // header.
        headerText = MessageFormat.format(resourceBundle
                .getString("CREATE_BLACKOUT_HDR"), new String[] { stepStr });
        if (edit)
        {
            objArray = new Object[2];
            objArray[0] = blkName;
            objArray[1] = stepStr;

            headerText = MessageFormat.format(resourceBundle
                    .getString("EDIT_BLACKOUT_HDR"),objArray);
        }
        data.put("headerText", headerText);
        data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, headerText));
        // Both create and createLike are reported to the page as "add". Only edit is reported as
        // "edit".
        data.put("mode", "add");
        if (edit)
        {
            data.put("mode", "edit");
        }

        // The Blackout wizard could come back with an error in which case the fields of the form have to 
        // be redisplayed with the errors highlighted. In this section, error messages are created. If there 
        // are any error messages, then they can be retrieved from the DictionaryData.
        boolean dataError = hasErrorOccurred(page, request);
        
        if(dataError)
        {
            ErrorUtil.getErrorData(data, request, getListOfErrors(page),
                getErrorDetails(page, request) , "errorData", 
                "errorOccurred");
        }
        
        boolean isCached = false;

        // The cache keeps wizard data across the steps. This early copy lets the page see cached
        // values even if a later step fails. The second copy near the end brings in whatever this
        // request changed.
        if (cacheData != null)  //Exists in the page's cache. Cache is used to cache data accross pages.
        {
            //Populate the data object with the cacheData
            copyFromDictionaryData(data, cacheData);            
            isCached = true;
        }
        else //Does not exist in the cache yet.
        {
             //Create a new one and store with page cache
             cacheData = new DictionaryData();
               
             // There are a number of reasons/justifications available for creating a blackout.
             // The method below fetches such reasons. 
             GenDataObjectList reasonList = getBlackoutReasons(bajaContext);
    
             //Reasons are taken only when the list has more than one entry.
             if ((reasonList !=null)&&(reasonList.getMax() > 1))
             {
                 //Put this list into the cacheData also and populate the
                 //data object with cacheData value
                 cacheData.put("reason", reasonList);
                 cacheData.put("noReasons", Boolean.FALSE);    
             }
             else //No reasons are available
             {
                 cacheData.put("noReasons", Boolean.TRUE);               
             }

             // In "edit" or "createLike" mode, the existing blackout data is obtained.
             if (edit || createLike)
             {
                 /* 
                  * Populate ALL 'table' values as well as the 'MultiLevelselector' related values
                  * (the one which shows the tree as well as the selection) in this routine. The
                  * hierarchy is not fetched here.
                  */
                 getBlackoutDetails(bajaContext, blkName, blkCreator, blkCreatedThru,
                                    cacheData, false, createLike);
             }
             
             // Now set the cacheData for the current page
             setBlkCache(bajaContext, page, cacheData);
             
        }

        /* 
         * Work out the state of the blackout and the number of its occurrences. These decide
         * what the user may change in this page.
         */

        int blkStatus = -1;
        // Outside edit mode the status stays -1 and the occurrence count stays 0. These are the
        // values the flags below are computed from.
        int numOccurrences = 0;
                
        if (edit)
        {
            // get the number of occurrences from the cacheData
            Integer numOccurStr = (Integer)cacheData.selectValue(null, "numOccurrences");
    
            if (numOccurStr != null)
            {
                numOccurrences = numOccurStr.intValue();
            }
            
            // get the status of the blackout.
            String blkStatusStr = (String)cacheData.selectValue(null, "blkStatus");
            blkStatus = getIntValue(blkStatusStr, -1);

            // A missing or unknown blackout state is logged as an error.
            if(blkStatus == -1)
            {
                //Internal error
                m_log.error("Invalid blackout state - Internal error");
            }
        }
    
        cacheData.put("numOccurrences", new Integer (numOccurrences));
        // A blackout counts as started when it is in progress or has had more than one occurrence.
        // For example, 2 occurrences with a status that is not in progress still sets blkStarted.
        cacheData.put("blkStarted", new Boolean(getIsBlackoutCurrentlyInProgress(blkStatus) || (numOccurrences > 1)));
        cacheData.put("blkoutInProgress", new Boolean(getIsBlackoutCurrentlyInProgress(blkStatus)));            
        
        // In the schedule page, Basically all we do is, set the values for all the fields of this page.
        // These values will be used by the user to create or edit the blackout.
        if (step.equals("4"))
        {
            BlackoutScheduleBean schBean = (BlackoutScheduleBean)
                                        cacheData.selectValue(null, "scheduleBean");
            // Defaults are set only the first time step 4 is shown. Later visits reuse the bean in
            // the cache, so the user's schedule entries survive moving between steps.
            if (schBean == null)
            {
                //If we are here the first time, we have to set schedule default values and put it both in
                //cacheData and data object.
                schBean = new BlackoutScheduleBean();
                schBean.setLocale(NLSUtil.getClientLocale(request));
                schBean.setScheduleTypeSB("later");
                schBean.setRepeatTypeSB("oneTimeOnly");
                schBean.setRepeatUntilTypeSB("custom");
                schBean.setDurationTypeSB("interval_duration");
                // The default schedule is a one-time blackout for later, lasting 1 hour.
                schBean.setDurationHourSB(1);
                cacheData.put("scheduleBean", schBean);
                schBean.toDataObject(request, cacheData);
            }
                
            if (edit ) 
            {
                boolean disableSchedule = false;
                
                // For these blackout states the schedule is always disabled.
                if (blkStatus == 7 ||
                    blkStatus == 9 ||
                    blkStatus == 8)
                {
                    disableSchedule = true;
                }
                else
                {	
                    //If the blackout is in progress, the schedule is disabled when
                    //targets are to be removed from it.
                    Boolean blkoutInProgressObj = ((Boolean)cacheData.selectValue(null, "blkoutInProgress"));
                    // A missing flag is treated as not in progress.
                    if(blkoutInProgressObj != null && blkoutInProgressObj)
                    {
                        disableSchedule = anyTargetsToBeRemoved(bajaContext, page);
                    }
                }
                
                if (disableSchedule)
                {
                    //We need to disable the schedule fields - Restore the schedule original
                    //values in cacheData and data object.
                    BlackoutScheduleBean oldSchBean = (BlackoutScheduleBean)
                            cacheData.selectValue(null, "scheduleBeanOriginal");
                    
                    // The original is cloned so later edits to the working bean never touch the
                    // stored original. Each lock restores the schedule from it again.
                    schBean = (BlackoutScheduleBean) oldSchBean.clone();
                    cacheData.put("scheduleBean", schBean);
                    schBean.toDataObject(request, cacheData);
                }
                
                //Flag whether the schedule is disabled
                cacheData.put("disableSchedule", new Boolean(disableSchedule));
            }

        }
        
        /* When Add next is clicked, we have to get the selectedType
         * , populate the avail Targets depending on the selectedType.
        */ 
        
        String selectedType = (String)request.getAttribute("selectedType");
        
        // A blank or whitespace-only type counts as no selection. Then no selectedType is set and
        // no "row" list is built.
        if (selectedType!=null && selectedType.trim().length() >0)
        {
            //Now put this selectedType in the data
            data.put("selectedType",selectedType);
        }
        
        //We have to get all the available target types
        getAvailableTargetTypes(bajaContext, page, cacheData);
        
        if (selectedType!=null && selectedType.trim().length() >0)
        {
            //Now get the available target list for this targetType
            GenDataObjectList availTargetsList=getAvailableTargets(bajaContext,
                    page, cacheData, selectedType);
            data.put("row",availTargetsList);
        }

        // Now set the cacheData for the current page
        setBlkCache(bajaContext, page, cacheData);
        
        
        //Now populate the data Object with cacheData
        copyFromDictionaryData(data, cacheData);
        
        // Steps are compared as text, so only the exact strings "1" and "5" trigger these
        // sections.
        if (step.equals("1"))
        {
            // The selected targets are obtained and put into the "DictionaryData" object which is
            // used to create a tree node. The tree node knows how to display the contents of the 
            // DictionaryData object.
            processSelectedTargets(bajaContext, page, data);
        }
        
        
        /* 
         * Now the summary Details are processed for populating all the values of the Summary page 
         * in each section (table). Each of the summary sections(tables) is dealt with separately.
         */
        if (step.equals("5"))
        {
            // Populate the various details in the Summary page of the wizard.
            processSummaryDetails(bajaContext, page, data, cacheData);
        }
        
        //Check whether a super user is logged in or not in order to show 
        // "Add New reason" link in the reason.
        boolean isSuperUser =  LoginUtil.isUserPrivileged(request);
        
        // The flag is stored as the text "true" or "false", not as a Boolean.
        data.put("showNewReason", "" + isSuperUser);
        
        // When finishing the blackout failed, the failure and its message are passed on to the page.
        Boolean finishError = (Boolean)request.getAttribute("finishFailure");
        
        // The message is passed on only when the failure flag is TRUE and a message is present.
        if ((finishError != null) && finishError.booleanValue() )
        {
            //Feed the FinishEror and FinishErrMsg to the data object
            data.put("finishFailure", Boolean.TRUE);
            
            String finishErrMsg = (String)request.getAttribute("finishErrMsg");
            
            if(finishErrMsg != null)
            {
                data.put("finishErrMsg",finishErrMsg);
            }
        }
             
        return data;
    }
    //* End of getBlackoutConfigData***********//
    
    
    //-------------------------------------------------------
    //private processSelectedTargets: process Selected targets details
    //-------------------------------------------------------    
    private static void processSelectedTargets(BajaContext bajaContext,
            Page page, DictionaryData data)
    {
        
        HttpServletRequest request = bajaContext
                .getServletRequest();

        // Get the DictionaryData object from the cacheData.
        DictionaryData cacheData = getBlkCache(bajaContext, page);
        
        // Get the typeLabels HashMap from the cacheData. It maps a target type to its display name.
        HashMap typeLabels = (HashMap) cacheData.selectValue(null, "typeLabels");
        // This map is not put back into the cache. Labels looked up here are kept only for this
        // request.
        if (typeLabels == null)
        {
            // Create a new HashMap if the "typeLabels" field in the cache is null. This HashMap will be 
            // used to map each target type to its corresponding display name.
            typeLabels = new HashMap();
        }
        
        // Obtain the "selected Targets" data from the DictionaryData object. The rows are held
        // in a GenDataObjectList, each row being a DictionaryData representing a 'target'.
        DictionaryData selTargetData = (DictionaryData) cacheData.selectValue(null, "S");
        // With no selected-targets table, "selectedrow" is not put at all. With an empty table, an
        // empty list is put.
        if (selTargetData == null)
        {
            return;
        }

        GenDataObjectList displayList = new GenDataObjectList(false);

        GenDataObjectList dataList = (GenDataObjectList)selTargetData.selectValue(null, "actualData");
        if ((dataList == null) || (dataList.getMax() == 0))
        {
            data.put("selectedrow",displayList);
            return;
        }

        DictionaryData dataRow = null;
        DictionaryData dispRow = null;

        int listMax = dataList.getMax();

        //Show all the Data, without paging.
        for (int k=0; k< listMax; k++)
        {
            // Every row is shown, so the list is not paged here, unlike in processTable.
            dataRow = (DictionaryData) dataList.getActualItem(k);
            dispRow = new DictionaryData();

            String selectedID = (String) dataRow.selectValue(null, "selectedID");
            dispRow.put("selectedID", selectedID);            
            String selectedDisplay = (String)dataRow.selectValue(null,"selected");
            
            // A row that has no "selected" text and no actualTypeName gets only its selectedID,
            // with no display text.
            if(selectedDisplay == null)
            //If selected is not present it means that the targetName and 
            //type  is there.So construct a string like <targetName>(actualTypeName)
            {
                String targetDisplayName = (String)dataRow.selectValue(null, "targetName");
                //Decide on target display Type.
                String targetType = (String)dataRow.selectValue(null, "actualTypeName");
                if(targetType !=null)
                {
                    //Decide on targetdisplay type using typeLabels and DefaultTypeName
                    String defTargetDispType = (String)dataRow.selectValue(null, "defaultTypeName");
                    String targetDispType = getLocalizedTypeName(request, typeLabels, targetType,
                                                defTargetDispType);
                    // For example, targetName "host1" with type label "Host" gives "host1(Host)".
                    dispRow.put("selected", targetDisplayName + "(" + targetDispType + ")");                                    
                }
                
            }
            else
            {
                dispRow.put("selected", selectedDisplay);
            }
            displayList.addItem(dispRow);
        }

        // The target names and target types of the selected targets are put into the data.
        data.put("selectedrow",displayList);
    }
    //* End of processSelectedTargets ****//    
    
    /**
     * This method does the following:
     * a) Obtain the 5 tables individually 
     * b) Process each table and replace the typeName with the localizeTypeName.
     * Prepare 5 DictionaryData objects and put them into the data.
     */
    private static void processSummaryDetails(BajaContext bajaContext,
            Page page, DictionaryData data, DictionaryData cacheData)
    {
       
        // Labels found while building the five tables are saved to the cache below and reused on
        // later requests.
        HashMap typeLabels = (HashMap)cacheData.selectValue(null,"typeLabels");
        if (typeLabels == null)
        {
            typeLabels = new HashMap();
        }            

       /*  
        * Now the following sections of the Summary page are taken up, one at a 
        * time, for populating all the data. Each table has to be processed 
        * separately 
        */
       // Process "Selected Targets" section
        DictionaryData selTargetData = processTable(bajaContext,
                (DictionaryData)cacheData.selectValue(null, "S"),
                 true, typeLabels, true);
        // Only the selected-targets table builds the combined "name(type)" text.
        data.put("selTargetDetails", selTargetData);
    
        // Process the "D" section
        DictionaryData depTargetData = processTable(bajaContext,
                (DictionaryData)cacheData.selectValue(null, "D"),
                 true, typeLabels, false);        
        data.put("depTargetDetails", depTargetData);

        // Process the "DT" section
        DictionaryData diffTargetData = processTable(bajaContext,
                 (DictionaryData)cacheData.selectValue(null, "DT"),
                 true, typeLabels, false);    
        data.put("diffTargetDetails", diffTargetData);

        // Process "Previous Members" section
        DictionaryData prevMemberData = processTable(bajaContext,
                  (DictionaryData)cacheData.selectValue(null, "P"),
                  true, typeLabels, false);            
        data.put("prevMemberDetails", prevMemberData);

        // Process "Occurrences" section
        DictionaryData occData = processTable(bajaContext, 
                 (DictionaryData)cacheData.selectValue(null, "O"),
                 false, typeLabels, false);
        // Occurrence rows hold no target types, so no type lookup is done for them.
        data.put("occDetails", occData);

        // save typeLabels in cache.
        cacheData.put("typeLabels", typeLabels);

  
        //Now put cacheData into page cache
        setBlkCache(bajaContext, page, cacheData);
    }    
    //* End of processSummaryDetails***********//  


    
    private static DictionaryData processTable(BajaContext bajaContext, 
            DictionaryData actualData, boolean typeCheck,
                HashMap typeLabels, boolean singleColumnTarget)
    {
        HttpServletRequest request = bajaContext
            .getServletRequest();

        DictionaryData displayData = new DictionaryData();
        
        // A missing table gives an empty object without a hasData key. An empty table gives
        // hasData FALSE and an empty list.
        if (actualData==null)
        {
            return displayData;
        }

        String blkSizeStr = (String)actualData.selectValue(null,"blockSize");

        // The stored block size is read, but the table is always paged by 10 rows.
        getIntValue(blkSizeStr, 10);

        GenDataObjectList displayList = new GenDataObjectList(false);

        GenDataObjectList dataList = (GenDataObjectList)actualData.selectValue(null, "actualData");
        if ((dataList == null) || (dataList.getMax() == 0))
        {
            displayData.put("hasData", Boolean.FALSE);
            displayData.put("tableData",displayList);
            return displayData;
        }
        
        displayData.put("hasData", Boolean.TRUE);

        boolean showAll = false;
        String startValueStr = (String)actualData.selectValue(null,"tableNavStart");
        Boolean showAllObj = 
            (Boolean)actualData.selectValue(null,"tableNavShowAll");
        
        int start = 0;
         if(Boolean.TRUE.equals(showAllObj))
         {
             showAll = true;
         }
         else
         {
             // tableNavStart is the 1-based index of the first row of the block. It is read only
             // when show-all is off.
             start = getIntValue(startValueStr);
         }

        DictionaryData dataRow = null;
        DictionaryData dispRow = null;

        int listMaxSize = dataList.getMax();
        int counterStart = 0;
        // Pages always hold 10 rows. From the start, a 25-row table shows rows 0 to 9.
        int counterEnd = (listMaxSize > 10) ? 10 : listMaxSize;
        
        if(start > 0)
        {            
            // With start 11 and 25 rows, rows 10 to 19 are shown. With start 21, rows 20 to 24
            // form the last, short block.
            counterStart = start-1;
            // A start beyond the row count leaves counterEnd below counterStart, so the loop adds
            // no rows.
            if(listMaxSize >= (counterStart + 10))
            {
                //There are enough rows for a full block
                counterEnd = counterStart+ 10;
            }
            else
            {
                //This is the last block
                counterEnd = listMaxSize;
            }
        }
        else
        {              
            // Show-all is honoured only because start stays 0 when it is set. It then lists every
            // row.
            if(showAll)
            {
                displayList.setShowAll(true);         
                counterEnd=listMaxSize;
            }
        }
        
        for (int k=counterStart; k< counterEnd; k++)
        {
            dataRow = (DictionaryData) dataList.getActualItem(k);
            dispRow = new DictionaryData();
                    
            // Each display row starts as a copy, so the cached row is never changed by the type
            // lookups below.
            copyFromDictionaryData(dispRow, dataRow);

            if (typeCheck)
            {
                //decide on target display Type.               
                String targetDispType= (String)dataRow.selectValue(null, "typeName");
                
                // if the target type does not exist in dispRow,get display type (will be
                // based on locality) and attach.
                if (targetDispType == null)
                {
                    String targetType=(String)dataRow.selectValue(null,"actualTypeName");

                    //if the actual target type is present, then, get its localized 
                    // target display type
                    if (targetType != null)
                    {
                        String defTargetDispType = (String)dataRow.selectValue(
                                null, "defaultTypeName");

                        targetDispType = getLocalizedTypeName(request, typeLabels, 
                                targetType, defTargetDispType);
                        // A row that already has a typeName keeps it. Only missing names are
                        // looked up and written.
                        dispRow.put("typeName" , targetDispType);
                        
                        //If it is the selected column - need to show target(type)
                        if(singleColumnTarget)
                        {                            
                            String targetDisplayName = (String)dispRow.selectValue(
                                    null, "targetName");
                            // This gives the same "name(type)" form as processSelectedTargets.
                            dispRow.put("selected", targetDisplayName + "(" + targetDispType + ")");                                    
                        }
                    }
                }                

                //Handling parent target display types.
                String parentType = (String)dataRow.selectValue(null, "parentActualType");
    
                // if it is not null get its localized target display type
                if (parentType != null)
                {
                    String parentDispType = (String)dataRow.selectValue(null, 
                            "parentType");
    
                    // if parent target type does not exist in dispRow, get display type
                    // (will be based on locality) and attach.
                    if (parentDispType == null)
                    {
                        String defTargetDispType = (String)dataRow.selectValue(
                                null, "defaultParentTypeName");
    
                        parentDispType = getLocalizedTypeName(request, typeLabels,
                                parentType, defTargetDispType);
                    }
    
                    // parentType is written whenever parentActualType is present, either as the
                    // stored name or as the looked-up one.
                    dispRow.put("parentType" , parentDispType);
                }
    
             }//If typeCheck
             displayList.addItem(dispRow);
        }


        // value is the 1-based first row of the shown block, for example "11" for the second
        // block. blockSize is fixed at 10.
        displayData.put("value", (counterStart + 1) + "");
        displayData.put("blockSize", (10) + "");
        displayData.put("maxValue", listMaxSize + "");
        displayData.put("minValue", "1");
        displayData.put("tableData",displayList);
        return displayData;
    }    
    //* End of processTable***********//      
    

    /**
     * Decide the localized TargetDisplay Type using the 'typeLabels' maintained.
     * @param request
     * @param typeLabels
     * @param targetType
     * @param defTargetDispType
     */    
    private static String getLocalizedTypeName(HttpServletRequest request,
            HashMap typeLabels, String targetType, String defTargetDispType)
    {
        // Without a default name, the raw target type is the last fallback.
        if (defTargetDispType == null)
        {
            defTargetDispType = targetType;
        }

        // The first label found for a type is cached, including a fallback. Later rows of that
        // type get the cached label even if their defaultTypeName differs, and TargetMetricUtil is
        // not asked again for that type while this map is in use.
        String localizedDisplayType = (String)typeLabels.get(targetType);
        if (localizedDisplayType == null)
        {
            //Look up the localized label of the target type
            localizedDisplayType = TargetMetricUtil
                    .getLocalizedTargetTypeLabel(request, targetType);    
            
            //Fall back to the default display type
            localizedDisplayType = (localizedDisplayType != null) ?
                    localizedDisplayType : defTargetDispType;
            
            typeLabels.put(targetType, localizedDisplayType);
        }
      
        return localizedDisplayType;
    }    
    //* End of getLocalizedTypeName***********//    
    
}
