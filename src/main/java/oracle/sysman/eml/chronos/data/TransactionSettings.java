/*
 * Backs a page for viewing and editing a transaction's per-beacon collection interval and its four
 * response-time thresholds. setCollectionDetails calls a stored procedure and stores one
 * seven-slot row per beacon in collectionDetails, and the indexed getters serve those rows to the
 * page. When the inherited error flag is set, those same getters read the arrays that the setters
 * filled from submitted form values, so a rejected form can be shown again. setThresholds sends
 * new values on through TxnDBEMDPushObj. setTransactionGUID and the target id must be set before
 * setCollectionDetails runs, and that call must happen before any indexed getter while no error is
 * flagged.
 */
package oracle.sysman.eml.chronos.data;

import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class TransactionSettings extends MetricBaseObject
{
    /**
     * One logger shared by all instances; every debug line below is guarded by isDebugEnabled so
     * message strings are only built when debugging is on.
     */
    private static final Category m_log = Category.getInstance( "console.csm.target" );
    private String headerAndTitle                                 = null;
    private String applyButtonLabel                               = null;
    private String cancelButtonLabel                              = null;
    private String cancelButtonDestination                        = null;
    private String informativeText                                = null;
    /**
     * Scratch fields that the indexed threshold getters overwrite on each call, so they hold only
     * the value most recently returned.
     */
    private String averageResponseTimeWarningThreshold            = null;
    private String averageResponseTimeCriticalThreshold           = null;
    private String maximumResponseTimeWarningThreshold            = null;
    private String maximumResponseTimeCriticalThreshold           = null;
    private String interval                                       = null;
    /**
     * Scratch fields written by the getOld... getters in the same way as the current-value fields
     * above.
     */
    private String oldAverageResponseTimeWarningThreshold         = null;
    private String oldAverageResponseTimeCriticalThreshold        = null;
    private String oldMaximumResponseTimeWarningThreshold         = null;
    private String oldMaximumResponseTimeCriticalThreshold        = null;
    private String oldInterval                                    = null;
    private String formDestination                                = null;
    private String beaconGUID                                     = null;
    private String transactionGUID                             = null;
    private String transactionName                                 = null;
    /**
     * Per-beacon values filled from submitted form data; the getters read them, by beacon
     * position, only when the error flag is set.
     */
    private String [] beaconGUIDs                                 = null;
    private String [] beaconNames                                 = null;
    private String [] averageResponseTimeWarningThresholds        = null;
    private String [] averageResponseTimeCriticalThresholds       = null;
    private String [] maximumResponseTimeWarningThresholds        = null;
    private String [] maximumResponseTimeCriticalThresholds       = null;
    private String [] intervals                                   = null;
    private String [] oldAverageResponseTimeWarningThresholds     = null;
    private String [] oldAverageResponseTimeCriticalThresholds    = null;
    private String [] oldMaximumResponseTimeWarningThresholds     = null;
    private String [] oldMaximumResponseTimeCriticalThresholds    = null;
    private String [] oldIntervals                                = null;
    /**
     * One entry per beacon, each a seven-element list: name, GUID, Integer interval, then average
     * warning, average critical, maximum warning and maximum critical thresholds as strings
     * already divided by 1000. Null until setCollectionDetails runs.
     */
    private ArrayList collectionDetails                           = null;
    /**
     * Resolved once during class initialization; loadClass stores the Class in the static cache
     * declared at the end of the class and throws NoClassDefFoundError if the bundle cannot be
     * found.
     */
    private static final String       websiteBundleClassName     =
	(TransactionSettings.websiteResourceBundleClass == null
	 ? (TransactionSettings.websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle"))
	 : TransactionSettings.websiteResourceBundleClass).getName();
    private static final String       beaconBundleClassName      =
	(TransactionSettings.beaconResourceBundleClass == null
	 ? (TransactionSettings.beaconResourceBundleClass = loadClass("oracle.sysman.resources.beacon.BeaconResourceBundle"))
	 : TransactionSettings.beaconResourceBundleClass).getName();
    private TableUIDataSourceImpl     settingsTable              = null;
    /**
     * One type per column of the settings table, matching the three column names set in
     * getSettingsTable, so its length fixes the column count.
     */
    private static final int[]     columnTypes                = { 107, 108, 108 };
    /**
     * Only consulted by getNumberOfBeacons when the error flag is set; otherwise the count comes
     * from collectionDetails.
     */
    private int                    numberOfBeacons            = 0;

    /**
     * For example, a basePath of "/em" gives "/em/monitoring/website/txn/transactionSettings".
     */
    public void setFormDestination(String basePath)
    {
	formDestination = new StringBuffer().append(basePath).append("/").append(
			   "monitoring/website/txn/transactionSettings").toString();
        if( m_log.isDebugEnabled() )
            m_log.debug( "Set formDestination: " + formDestination );
    }

    /*Function to set error variable and error title and description
    * in errHashTable.
    * */
    public void setError(String errMessage )
    {
        // Setting this flag switches every indexed getter from collectionDetails to the form-value
        // arrays, and makes getError return "true".
        error = true;
        // The title is read from the beacon bundle, while the message text is stored exactly as
        // the caller passed it.
        errHashTable.put( "errTitle", getString(beaconBundleClassName, "ERROR") );
        errHashTable.put( "errMsg", errMessage );
    }
    
    /*Function to set transaction's GUID
     * 
     */
    public void setTransactionGUID( String transactionGUID)
    {
        this.transactionGUID = transactionGUID;
    }

    /* Function to set the transaction name
     * 
     */
    public void setTransactionName( String transactionName)
    {
        this.transactionName = transactionName;
    }

    public void setNumberOfBeacons(int number)
    {
        numberOfBeacons = number;
    }

    /**
     * Calls the stored procedure with the target id and transaction GUID as inputs. It receives
     * the transaction name, a cursor of beacon rows, an error code and an error message. Any
     * failure, including a nonzero code, is logged and swallowed, so callers cannot tell from the
     * return that loading stopped early.
     */
    public void setCollectionDetails(OracleConnection connection)
    {
        final String         query                          =
                                                              "BEGIN "                     +
                                                              "  EMD_BCNTXN.EMD_BCN_GET_COLL_DETAILS(?, ?, ?, ?, ?, ?); END;";
        OracleCallableStatement  statement              = null;
        ResultSet                collectionDetailsSet   = null;
        int                      errorCode              = 0;
        String                   errorMessage           = null;
        // Replaced on every call, so repeated loads do not pile up rows, and the list is non-null
        // even when the call fails.
        collectionDetails = new ArrayList();
        String averageResponseTimeWarningThreshold  = "";
        String averageResponseTimeCriticalThreshold = "";
        String maximumResponseTimeWarningThreshold  = "";
        String maximumResponseTimeCriticalThreshold = "";
        try
        {
            statement = (OracleCallableStatement)connection.prepareCall(query);
            statement.clearParameters();
            statement.setString(1, getTargetId());
            statement.setString(2, getTransactionGUID());
            // Out parameters 3 to 6 must be registered before execution, or their getters below
            // cannot read them.
            statement.registerOutParameter(3, Types.VARCHAR);
            statement.registerOutParameter(4, OracleTypes.CURSOR);
            statement.registerOutParameter(5, Types.INTEGER);
            statement.registerOutParameter(6, Types.VARCHAR);
            statement.executeQuery();
            errorCode    = statement.getInt(5);
            errorMessage = statement.getString(6);

            // A nonzero code throws the private InternalException, which jumps straight to the
            // catch below. In that case the name and cursor are never read and collectionDetails
            // stays empty.
            if( errorCode != 0 )
            {
                if( m_log.isDebugEnabled() )
                    m_log.debug( "errorCode: " + errorCode + "; errorMessage: " + errorMessage );

		throw new InternalException();
            }
            if( m_log.isDebugEnabled() )
                m_log.debug( "No error from DB." );

            transactionName = statement.getString(3);
            setTransactionName(transactionName);
            // The cursor may come back null; the loop guard then treats it as zero beacons.
            collectionDetailsSet = (ResultSet)statement.getCursor(4);
            while( collectionDetailsSet != null && collectionDetailsSet.next() )
            {
                // Slot positions are fixed; every indexed getter reads by these indexes (0 name, 1
                // GUID, 2 interval, 3 to 6 thresholds), so they must change together.
                ArrayList beaconDataArrayList = new ArrayList(7);
                beaconDataArrayList.add(0, collectionDetailsSet.getString(1)); // beaconName
                beaconDataArrayList.add(1, collectionDetailsSet.getString(2)); // beaconGUID
                beaconDataArrayList.add(2, new Integer(collectionDetailsSet.getInt(3))); // interval
                // A stored "2500" becomes "2.5" through float division by 1000, and a null or
                // blank value becomes "". A non-numeric value throws NumberFormatException, which
                // the generic catch logs, dropping that row and every later one.
                averageResponseTimeWarningThreshold = collectionDetailsSet.getString(4); // avg resp warn thresh
                if( averageResponseTimeWarningThreshold != null && averageResponseTimeWarningThreshold.trim().length() > 0 )
                     beaconDataArrayList.add(3, String.valueOf(Float.parseFloat(averageResponseTimeWarningThreshold)/1000));
                else
                    beaconDataArrayList.add(3, "");
                averageResponseTimeCriticalThreshold = collectionDetailsSet.getString(5); // avg resp critical thresh
                if( averageResponseTimeCriticalThreshold != null && averageResponseTimeCriticalThreshold.trim().length() > 0 )
                    beaconDataArrayList.add(4, String.valueOf(Float.parseFloat(averageResponseTimeCriticalThreshold)/1000));
                else
                    beaconDataArrayList.add(4, "");
                maximumResponseTimeWarningThreshold = collectionDetailsSet.getString(6); // max resp warn thresh
                if( maximumResponseTimeWarningThreshold != null && maximumResponseTimeWarningThreshold.trim().length() > 0 )
                    beaconDataArrayList.add(5, String.valueOf(Float.parseFloat(maximumResponseTimeWarningThreshold)/1000));
                else
                    beaconDataArrayList.add(5, "");
                maximumResponseTimeCriticalThreshold = collectionDetailsSet.getString(7); // max resp critical thresh
                if( maximumResponseTimeCriticalThreshold != null && maximumResponseTimeCriticalThreshold.trim().length() > 0 )
                    beaconDataArrayList.add(6, String.valueOf(Float.parseFloat(maximumResponseTimeCriticalThreshold)/1000));
                else
                    beaconDataArrayList.add(6, "");
                if( m_log.isDebugEnabled() )
                {
                    m_log.debug("beacon name: " + collectionDetailsSet.getString(1));
                    m_log.debug("beacon GUID: " + collectionDetailsSet.getString(2));
                    m_log.debug("interval: " + collectionDetailsSet.getInt(3));
                    m_log.debug("avg warn: " + collectionDetailsSet.getString(4));
                    m_log.debug("avg crit: " + collectionDetailsSet.getString(5));
                    m_log.debug("max warn: " + collectionDetailsSet.getString(6));
                    m_log.debug("max crit: " + collectionDetailsSet.getString(7));
                }
                // Added only after all seven slots are filled, so a failure part-way through a row
                // leaves no half-built entry in the list.
                collectionDetails.add(beaconDataArrayList);
            }
        }
        catch(InternalException ex)
        {
            m_log.error("Exception", ex);
        }
        catch(java.lang.Exception e)
        {
            m_log.error("Exception", e);
        }
        finally
        {
            // Runs whether the procedure call succeeded or not, closing the cursor before the
            // statement that produced it.
            JDBCUtil.close(collectionDetailsSet);
            JDBCUtil.close(statement);
        }
    }

    /**
     * Expects beaconGUIDArray to hold two entries per beacon, average then maximum, with the
     * warning, critical and interval arrays aligned to it. For a length of 4, count is 2 and the
     * metric columns become avg, max, avg, max with every operator 0. With an odd length, the last
     * slot keeps a null column and operator 0.
     */
    public String setThresholds(String transactionGUID, String [] beaconGUIDArray, String [] warningThresholdArray, String [] criticalThresholdArray, int [] intervalArray, OracleConnection connection)
    {
        if( m_log.isDebugEnabled() )
            m_log.debug( "In TransactionSettings.setThresholds" );
        int             size      =  beaconGUIDArray.length;
        int             count     =  size/2;
        int             i         =  0;
        int             j         =  0;
        String []       metricColumnArray  =  new String[size];
        int []          operatorArray      =  new int[size];

        if( m_log.isDebugEnabled() )
            m_log.debug("beaconGUIDArray.length: " + beaconGUIDArray.length);
        // Each beacon has two entries: average and maximum response time.
        for(i=0;i<count;++i)
        {
            if( m_log.isDebugEnabled() )
                m_log.debug("i = " + i + "," + "j = " + j);
            // The pattern avg, max repeats for each beacon, so element j of every input array must
            // describe the same beacon and metric as metricColumnArray[j].
            metricColumnArray[j] = "avg_response_time";
            operatorArray[j]     = 0;
            ++j;
            metricColumnArray[j] = "max_response_time";
            operatorArray[j]     = 0;
            ++j;
        }
        // Every row is sent under the "http_response" metric; the returned string is passed back
        // to the caller unchanged.
        return TxnDBEMDPushObj.setThresholds(getTargetId(), transactionGUID, "http_response", beaconGUIDArray, metricColumnArray, warningThresholdArray, criticalThresholdArray, operatorArray, intervalArray, connection);
    }
    /**
     * This setter and those below keep the caller's array reference as given; the getters index it
     * directly.
     */
    public void setBeaconGUIDs(String [] GUIDs)
    {
        beaconGUIDs = GUIDs;
    }


    public void setBeaconNames(String [] names)
    {
        beaconNames = names;
    }


    public void setAverageResponseTimeWarningThresholds(String [] thresholdArray)
    {
        averageResponseTimeWarningThresholds = thresholdArray;
    }


    public void setAverageResponseTimeCriticalThresholds(String [] thresholdArray)
    {
        averageResponseTimeCriticalThresholds = thresholdArray;
    }


    public void setMaximumResponseTimeWarningThresholds(String [] thresholdArray)
    {
        maximumResponseTimeWarningThresholds = thresholdArray;
    }


    public void setMaximumResponseTimeCriticalThresholds(String [] thresholdArray)
    {
        maximumResponseTimeCriticalThresholds = thresholdArray;
    }


    public void setIntervals(String [] intervalArray)
    {
        intervals = intervalArray;
    }


    public void setOldAverageResponseTimeWarningThresholds(String [] thresholdArray)
    {
        oldAverageResponseTimeWarningThresholds = thresholdArray;
    }


    public void setOldAverageResponseTimeCriticalThresholds(String [] thresholdArray)
    {
        oldAverageResponseTimeCriticalThresholds = thresholdArray;
    }


    public void setOldMaximumResponseTimeWarningThresholds(String [] thresholdArray)
    {
        oldMaximumResponseTimeWarningThresholds = thresholdArray;
    }


    public void setOldMaximumResponseTimeCriticalThresholds(String [] thresholdArray)
    {
        oldMaximumResponseTimeCriticalThresholds = thresholdArray;
    }


    public void setOldIntervals(String [] intervalArray)
    {
        oldIntervals = intervalArray;
    }


    /**
     * Null until setFormDestination has been called.
     */
    public String getFormDestination()
    {
        if( m_log.isDebugEnabled() )
            m_log.debug( "get formDestination: " + formDestination );

        return formDestination;
    }


    /**
     * Follows the same error switch as the indexed getters, so a page loop over this count indexes
     * whichever source those getters will read.
     */
    public int getNumberOfBeacons()
    {
        if( getError().equals("false") )
        	return collectionDetails.size();
        else
	    return numberOfBeacons;
    }


    /**
     * Produces per-beacon names such as "table0", "table1".
     */
    public String getTable(int i)
    {
        return new StringBuffer().append("table").append(i).toString();
    }


    /**
     * Reads slot 0 of the stored row when there is no error, otherwise the submitted beaconNames
     * entry at the same index.
     */
    public String getBeaconName(int i)
    {
        if( getError().equals("false") )
        {
        	ArrayList beaconData = (ArrayList)collectionDetails.get(i);

        	return (String)beaconData.get(0);
        }
        else
        {
            if( m_log.isDebugEnabled() )
                m_log.debug( "getBeaconName(): " + beaconNames[i] );
	    return beaconNames[i];
        }
    }


    /**
     * Gets the name and GUID from the same source as getBeaconName. When the beacon's GUID equals
     * the target id, it swaps in the localized LOCAL_HEADER text, so that beacon shows a fixed
     * label instead of its own name.
     */
    public String getBeaconDisplayName(int i)
    {
       String bcnName=null,bcnGuid=null;

       if( getError().equals("false") )
       {
       		ArrayList beaconData = (ArrayList)collectionDetails.get(i);
       		bcnName = (String)beaconData.get(0);
       		bcnGuid = (String)beaconData.get(1);
       }
       else
       {
            if( m_log.isDebugEnabled() )
                m_log.debug( "getBeaconName(): " + beaconNames[i] );
	    	bcnName = beaconNames[i];
		   	bcnGuid = beaconGUIDs[i];
       }
       if (bcnGuid.equals(getTargetId()))
              bcnName = getString((websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(),"LOCAL_HEADER");
		if( m_log.isDebugEnabled() )
         	m_log.debug( "BeaconDisplayName "+bcnName );
       return bcnName;
    }
    
//   Function to return errHashTable
   public Hashtable getErrorTable()
   {
       return errHashTable;
   }


    /**
     * Returns a string rather than a boolean; every getter in this class tests it with
     * equals("false").
     */
    public String getError()
    {
        if( error )
            return "true";
        else
            return "false";
    }
    

    /**
     * Slot 1 of the stored row, or the submitted GUID array entry when the error flag is set.
     */
    public String getBeaconGUID(int i)
    {
        if( getError().equals("false") )
        {
        	ArrayList beaconData = (ArrayList)collectionDetails.get(i);

        	return (String)beaconData.get(1);
        }
        else
        {
	    return beaconGUIDs[i];
        }
    }


    /**
     * Per-beacon form property names such as "beaconGUID2"; the index must match the position used
     * by the value getters.
     */
    public String getBeaconGUIDPropertyName(int i)
    {
        return new StringBuffer().append("beaconGUID").append(i).toString();
    }


    public String getBeaconNamePropertyName(int i)
    {
        return new StringBuffer().append("beaconName").append(i).toString();
    }


    public String getTransactionGUID()
    {
        return transactionGUID;
    }


    /**
     * Built once and cached, using whatever transaction name is set at the first call, for example
     * "Checkout: " followed by the localized text. A later change of name does not update it.
     */
    public String getHeaderAndTitle()
    {
        if( headerAndTitle == null )
            headerAndTitle = new StringBuffer().
				append(getTransactionName()).append(": ").
				append(getString(websiteBundleClassName, "MANAGE_TRANSACTION_SETTINGS")).
				toString();
        return headerAndTitle;
    }

    public String getTransactionName()
    {
        return transactionName;
    }
    

    /**
     * Cached after the first lookup; the common bundle class is loaded on first use and then
     * reused by getCancelButtonLabel.
     */
    public String getApplyButtonLabel()
    {
        if( applyButtonLabel == null )
            applyButtonLabel = getString( (commonResourceBundleClass == null ? (commonResourceBundleClass = loadClass("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(), "APPLY" );
        return applyButtonLabel;
    }


    public String getCancelButtonLabel()
    {
        if( cancelButtonLabel == null )
            cancelButtonLabel = getString( (commonResourceBundleClass == null ? (commonResourceBundleClass = loadClass("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(), "CANCEL" );
        return cancelButtonLabel;
    }


    public String getCancelButtonDestination()
    {
        return cancelButtonDestination;
    }


    /**
     * Only the first call builds the destination; later calls return the cached value even if
     * basePath or page differ. Target name and type are added as parameters only when non-null,
     * and event=doLoad is always added.
     */
    public String setCancelButtonDestination(String basePath, String page)
    {
        HashMap pageProperties      = new HashMap();
	String  path		    = null;

	// Built only once; later calls return the cached destination.
	if(cancelButtonDestination == null)
	{
	    if( getTargetName() != null )
		pageProperties.put("target", getTargetName());
	    if( getTargetType() != null )
	        pageProperties.put("type"  , getTargetType());
	    pageProperties.put("event", "doLoad");
	    // For example, basePath "/em" and page "console/target" give "/em/console/target" before
	    // the parameters are applied.
	    path = new StringBuffer().append(basePath).append("/").append(page).toString();
            cancelButtonDestination           = URLUtil.getDestination(path, pageProperties);
	}
        if( m_log.isDebugEnabled() )
            m_log.debug( "cancelButtonDestination: " + cancelButtonDestination );        

        return cancelButtonDestination;
    }


    /**
     * Looked up on every call, unlike the cached labels.
     */
    public String getNoDataText()
    {
        return getString(websiteBundleClassName, "NO_DATA_TEXT");        
    }

    public String getInformativeText()
    {
        if( informativeText == null )
            informativeText = getString(websiteBundleClassName, "TRANSACTION_SETTINGS_INFORMATIVE_TEXT");
        return informativeText;
    }

    /**
     * Per-beacon field names such as "interval0".
     */
    public String getIntervalFieldName(int i)
    {
        return new StringBuffer().append("interval").append(i).toString();
    }


    /**
     * When there is no error, the Integer stored in slot 2 is returned as a decimal string, so 300
     * becomes "300". Otherwise the submitted interval string is returned unchanged.
     */
    public String getInterval(int i)
    {
        if( getError().equals("false") )
        {
            ArrayList beaconData = (ArrayList)collectionDetails.get(i);
            Integer   intervalInteger = (Integer)beaconData.get(2);
            int       intervalInt     = intervalInteger.intValue();

            return Integer.toString(intervalInt);
        }
        else
        {
            if( m_log.isDebugEnabled() )
                m_log.debug( "getInterval(): " + intervals[i] );
	    return intervals[i];
        }
    }


    /**
     * This getter and the three after it read slots 3 to 6, or the matching form arrays. Each
     * stores the value in its scratch field and returns "" for null, so a text input never shows a
     * null.
     */
    public String getAverageResponseTimeWarningThreshold(int i)
    {
        if( getError().equals("false") )
        {
        	ArrayList beaconData    = (ArrayList)collectionDetails.get(i);

        	averageResponseTimeWarningThreshold =  (String)beaconData.get(3);
        }
        else
        {
            averageResponseTimeWarningThreshold =  averageResponseTimeWarningThresholds[i];
        }
        if( m_log.isDebugEnabled() )
            m_log.debug( "averageResponseTimeWarningThreshold: " + averageResponseTimeWarningThreshold );
	if(averageResponseTimeWarningThreshold !=null)
	{
        	return averageResponseTimeWarningThreshold;
	}
	else
	{
		return "";
	}
    }


    /**
     * Slot 4 holds the average critical value, already divided by 1000.
     */
    public String getAverageResponseTimeCriticalThreshold(int i)
    {
        if( getError().equals("false") )
        {
        	ArrayList beaconData    = (ArrayList)collectionDetails.get(i);

        	averageResponseTimeCriticalThreshold =  (String)beaconData.get(4);
        }
        else
        {
	    averageResponseTimeCriticalThreshold =  averageResponseTimeCriticalThresholds[i];
        }
        if( m_log.isDebugEnabled() )
            m_log.debug( "averageResponseTimeCriticalThreshold: " + averageResponseTimeCriticalThreshold );
	if(averageResponseTimeCriticalThreshold !=null)
	{
        	return averageResponseTimeCriticalThreshold;
	}
	else
	{
		return "";
	}
    }


    /**
     * Slot 5 holds the maximum warning value.
     */
    public String getMaximumResponseTimeWarningThreshold(int i)
    {
        if( getError().equals("false") )
        {
        	ArrayList beaconData    = (ArrayList)collectionDetails.get(i);

        	maximumResponseTimeWarningThreshold =  (String)beaconData.get(5);
        }
        else
        {
            maximumResponseTimeWarningThreshold =  maximumResponseTimeWarningThresholds[i];
        }
        if( m_log.isDebugEnabled() )
            m_log.debug( "maximumResponseTimeWarningThreshold: " + maximumResponseTimeWarningThreshold );
	if(maximumResponseTimeWarningThreshold !=null)
	{
        	return maximumResponseTimeWarningThreshold;
	}
	else
	{
		return "";
	}
    }


    /**
     * Slot 6 holds the maximum critical value.
     */
    public String getMaximumResponseTimeCriticalThreshold(int i)
    {
        if( getError().equals("false") )
        {
        	ArrayList beaconData    = (ArrayList)collectionDetails.get(i);

        	maximumResponseTimeCriticalThreshold =  (String)beaconData.get(6);
        }
        else
        {
            maximumResponseTimeCriticalThreshold =  maximumResponseTimeCriticalThresholds[i];
        }
        if( m_log.isDebugEnabled() )
            m_log.debug( "maximumResponseTimeCriticalThreshold: " + maximumResponseTimeCriticalThreshold );
	if(maximumResponseTimeCriticalThreshold !=null)
	{
        	return maximumResponseTimeCriticalThreshold;
	}
	else
	{
		return "";
	}
    }


    /**
     * When there is no error, this reads the same slot as getAverageResponseTimeWarningThreshold,
     * so the old value starts equal to the displayed one. After an error it returns the submitted
     * old-value array entry instead.
     */
    public String getOldAverageResponseTimeWarningThreshold(int i)
    {
        if( getError().equals("false") )
        {
        	ArrayList beaconData    = (ArrayList)collectionDetails.get(i);

        	oldAverageResponseTimeWarningThreshold =  (String)beaconData.get(3);
        }
        else
        {
            oldAverageResponseTimeWarningThreshold =  oldAverageResponseTimeWarningThresholds[i];
        }
	if(oldAverageResponseTimeWarningThreshold !=null)
	{
        	return oldAverageResponseTimeWarningThreshold;
	}
	else
	{
		return "";
	}
    }


    /**
     * Mirrors getAverageResponseTimeCriticalThreshold in the no-error case and reads the old
     * critical array otherwise.
     */
    public String getOldAverageResponseTimeCriticalThreshold(int i)
    {
        if( getError().equals("false") )
        {
        	ArrayList beaconData    = (ArrayList)collectionDetails.get(i);

        	oldAverageResponseTimeCriticalThreshold =  (String)beaconData.get(4);
        }
        else
        {
            oldAverageResponseTimeCriticalThreshold =  oldAverageResponseTimeCriticalThresholds[i];
        }
	if(oldAverageResponseTimeCriticalThreshold !=null)
	{
        	return oldAverageResponseTimeCriticalThreshold;
	}
	else
	{
		return "";
	}
    }


    /**
     * Same slot as the current maximum warning getter when there is no error.
     */
    public String getOldMaximumResponseTimeWarningThreshold(int i)
    {
        if( getError().equals("false") )
        {
        	ArrayList beaconData    = (ArrayList)collectionDetails.get(i);

        	oldMaximumResponseTimeWarningThreshold =  (String)beaconData.get(5);
        }
        else
        {
            oldMaximumResponseTimeWarningThreshold =  oldMaximumResponseTimeWarningThresholds[i];
        }
	if(oldMaximumResponseTimeWarningThreshold !=null)
	{
        	return oldMaximumResponseTimeWarningThreshold;
	}
	else
	{
		return "";
	}
    }


    /**
     * Same slot as the current maximum critical getter when there is no error.
     */
    public String getOldMaximumResponseTimeCriticalThreshold(int i)
    {
        if( getError().equals("false") )
        {
        	ArrayList beaconData    = (ArrayList)collectionDetails.get(i);

        	oldMaximumResponseTimeCriticalThreshold =  (String)beaconData.get(6);
        }
        else
        {
            oldMaximumResponseTimeCriticalThreshold =  oldMaximumResponseTimeCriticalThresholds[i];
        }
	if(oldMaximumResponseTimeCriticalThreshold !=null)
	{
        	return oldMaximumResponseTimeCriticalThreshold;
	}
	else
	{
		return "";
	}
    }


    /**
     * Same conversion as getInterval in the no-error case; after an error, it returns the
     * submitted old interval.
     */
    public String getOldInterval(int i)
    {
        if( getError().equals("false") )
        {
        	ArrayList beaconData    = (ArrayList)collectionDetails.get(i);
        	Integer   intervalInteger = (Integer)beaconData.get(2);
        	int       intervalInt     = intervalInteger.intValue();

        	return Integer.toString(intervalInt);
        }
        else
        {
	    return oldIntervals[i];
        }
    }


    /**
     * Builds a new two-row, three-column table for one beacon on each call. Column 0 holds the
     * metric label, and columns 1 and 2 hold text inputs named with the beacon index, such as
     * "averageResponseTimeWarningThreshold0", pre-filled from the threshold getters.
     */
    public TableUIDataSourceImpl getSettingsTable( int beaconNumber)
    {
        if( m_log.isDebugEnabled() )
        {
            m_log.debug( "In getSettingsTable(), i = " + beaconNumber );
        }
        // This local hides the settingsTable field, so the field is never assigned here and each
        // call returns a fresh table.
        TableUIDataSourceImpl   settingsTable          =    new TableUIDataSourceImpl(columnTypes);
	String[]                columnNames            =    new String[columnTypes.length];
        int                     baseColumn             =    0;
        
	columnNames[0]       =    getString(beaconBundleClassName, "METRIC");
	columnNames[1]       =    getString(beaconBundleClassName, "WARNING_THRESHOLD");
	columnNames[2]       =    getString(beaconBundleClassName, "CRITICAL_THRESHOLD");

	settingsTable.setColumnNames(columnNames);
	// The label column allows 26 characters and both threshold columns 3.
	settingsTable.setMaximumLength(0, 26);
	settingsTable.setMaximumLength(1,  3);
	settingsTable.setMaximumLength(2,  3);

	settingsTable.addRows(2);

	// First row: average response time.
	settingsTable.setDataAt(0, 0, getString(beaconBundleClassName, "AVG_RESP_TIME_SEC"));
	// The pre-increment moves to column 1, then column 2, on the next line.
	settingsTable.setDataAt(0, ++baseColumn, new TextInputBean(new StringBuffer().append("averageResponseTimeWarningThreshold").append(beaconNumber).toString(), getAverageResponseTimeWarningThreshold(beaconNumber), 3, 1));
	settingsTable.setDataAt(0, ++baseColumn, new TextInputBean(new StringBuffer().append("averageResponseTimeCriticalThreshold").append(beaconNumber).toString(), getAverageResponseTimeCriticalThreshold(beaconNumber), 3, 1));

	// Second row: maximum response time.
	baseColumn           =    0;
	settingsTable.setDataAt(1, 0, getString(beaconBundleClassName, "MAX_RESP_TIME_SEC"));
	settingsTable.setDataAt(1, ++baseColumn, new TextInputBean(new StringBuffer().append("maximumResponseTimeWarningThreshold").append(beaconNumber).toString(), getMaximumResponseTimeWarningThreshold(beaconNumber), 3, 1));
	settingsTable.setDataAt(1, ++baseColumn, new TextInputBean(new StringBuffer().append("maximumResponseTimeCriticalThreshold").append(beaconNumber).toString(), getMaximumResponseTimeCriticalThreshold(beaconNumber), 3, 1));
        
	return settingsTable;
    }

    /**
     * Produces the same names as getBeaconNamePropertyName, for example "beaconName3".
     */
    public String getBeaconFieldName(int i)
    {
        return new StringBuffer().append("beaconName").append(i).toString();
    }

    /**
     * These name builders add an "old" prefix, so they name the fields holding earlier values, not
     * the editable inputs created in getSettingsTable.
     */
    public String getOldIntervalFieldName(int i)
    {
        return new StringBuffer().append("oldInterval").append(i).toString();
    }

    public String getAverageResponseTimeWarningThresholdFieldName(int i)
    {
        return new StringBuffer().append("oldAverageResponseTimeWarningThreshold").append(i).toString();
    }

    public String getAverageResponseTimeCriticalThresholdFieldName(int i)
    {
        return new StringBuffer().append("oldAverageResponseTimeCriticalThreshold").append(i).toString();
    }

    public String getMaximumResponseTimeWarningThresholdFieldName(int i)
    {
        return new StringBuffer().append("oldMaximumResponseTimeWarningThreshold").append(i).toString();
    }

    public String getMaximumResponseTimeCriticalThresholdFieldName(int i)
    {
        return new StringBuffer().append("oldMaximumResponseTimeCriticalThreshold").append(i).toString();
    }

    /**
     * Private and thrown only inside setCollectionDetails, to jump from the error-code check to
     * its matching catch. It extends Throwable, so the catch of Exception would not catch it.
     */
    private static class InternalException extends java.lang.Throwable
    {
    	private InternalException()
    	{
    	}
    }
    
    /**
     * Lazy caches for bundle classes. They have no initializer, so the assignments made while
     * initializing the fields near the top of the class are not overwritten.
     */
    static Class websiteResourceBundleClass, beaconResourceBundleClass, commonResourceBundleClass;
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can
     * be used inside field initializers and expressions.
     */
    static Class loadClass( String className )
    {
	try {
	    return Class.forName( className );
	} catch (ClassNotFoundException x) {
	    throw new NoClassDefFoundError( x.getMessage() );
	}
    }
}
