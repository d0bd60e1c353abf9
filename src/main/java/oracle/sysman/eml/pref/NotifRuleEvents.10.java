package oracle.sysman.eml.pref;

import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class NotifRuleEvents
  implements Constants
{
  /**
   * Class objects are cached here and filled on first use.
   */
  static Class class$oracle$sysman$resources$NotifMsg;
  static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;
  static Class class$oracle$sysman$resources$CommonResourceBundle;

  /**
   * Loads one notification rule through a single stored-procedure call. It returns null on
   * success, or the exception raised while querying. In "editMode" the results go into the
   * session's "notifRuleCache". In "readOnlyMode" they go into a_data for display. Any other mode
   * only runs the query.
   */
  private static Exception getNotifRuleDetailData(BajaContext a_ctx, DictionaryData a_data, 
                                                  String a_ruleName, String ruleOwner, String a_hint, String a_mode)
  {
    if(m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.getNotifRuleDetailData(): IN");

    String   selectMode = "";
    String   selectedTargets = "";
    String   selectedMetrics = "";
    String   sevRenderMode = "";
    String   availRenderMode = "";
    String   ruleDesc = "";
    String   targetType = "";
    String publicRule = "";
    String   targetTypeDisplayName = "";
    String []targetNamesArray = null;
    String []metricNamesArray = null;
    String []metricNameLabelsArray = null;
    String []metricColumnsArray = null;
    String []metricColumnLabelsArray = null;
    String []metricKeyColumnsArray = null;
    HashMap metricLabelMap = new HashMap();
    HashMap selectedKeyValueMap = new HashMap();
    HashMap metricNameColumnMap = new HashMap();
    int wantCriticalAlerts = 0;
    int wantWarningAlerts = 0;
    int wantClearAlerts = 0;
    int wantTargetUp = 0;
    int wantTargetDown = 0;
    int wantTargetUnreachableStart = 0;
    int wantTargetUnreachableEnd = 0;
    int wantTargetMetricErrorStart = 0;
    int wantTargetMetricErrorEnd = 0;

    int wantTargetBlackoutStarted = 0;
    int wantTargetBlackoutEnded = 0;

    String emailAddress = "";
    String []emailAddressArray = null;
    String []ruleEmailDeviceUserArray = null;
    String []ruleEmailDeviceAddressArray = null;
    String []ruleDeviceNameArray = null;
    String []ruleDeviceDescArray = null;
    String []ruleDeviceTypeArray = null;
    String selectedDevices = "";
    String userPrefEmailAddress = "";
    String []userPrefEmailAddressArray = null;
    HashMap deviceNameDescMap = new HashMap();
    ArrayList deviceList = new ArrayList();
    ArrayList             tempList1 = null;
    ArrayList             tempList2 = null;
    ArrayList             tempList3 = null;
    ArrayList             tempList4 = null;
    ArrayList             tempList5 = null;

    long startTime = 0;
    long endTime   = 0;

    HttpServletRequest request = a_ctx.getServletRequest();
    // Both bundles are resolved for the request's locale.
    ResourceBundle crb = NLSUtil.getBundle(
                              ((class$oracle$sysman$resources$CommonResourceBundle == null) 
                               ? class$oracle$sysman$resources$CommonResourceBundle = 
                                 class$("oracle.sysman.resources.CommonResourceBundle")
                               : class$oracle$sysman$resources$CommonResourceBundle).getName(), 
                             request);
    ResourceBundle nrb = NLSUtil.getBundle(
                              ((class$oracle$sysman$resources$NotifMsg == null) 
                               ? class$oracle$sysman$resources$NotifMsg = 
                                 class$("oracle.sysman.resources.NotifMsg")
                               : class$oracle$sysman$resources$NotifMsg).getName(), 
                             request);

     String currentOwner = NotifRulesPref.getCurrentOwner(a_ctx);

    if(m_log.isDebugEnabled())
    {
     m_log.debug("rule name: " + a_ruleName);
     m_log.debug("rule owner: " + ruleOwner);
     m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);
    }

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(a_ctx, 
                                               ((class$oracle$sysman$emSDK$svc$conn$ConnectionService == null) 
                                                ? class$oracle$sysman$emSDK$svc$conn$ConnectionService = 
                                                   class$("oracle.sysman.emSDK.svc.conn.ConnectionService")
                                                : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
    Exception ex = null;
    ResultSet result1 = null, 
              result2 = null, 
              result3 = null, 
              result4 = null, 
              result5 = null, 
              result6 = null, 
              result7 = null, 
              result8 = null;
    // The read-only header, title and pref/conf flag are set before the query, so they are already
    // in a_data even when the query fails.
    if (a_mode.equals("readOnlyMode"))
    {
      Object[] args = new Object[]{a_ruleName};
      String viewMsg = nrb.getString("VIEW_NOTIF_RULE_HDR");
      viewMsg=MessageFormat.format(viewMsg, args );
      a_data.put("notifRuleDetailHeader", MessageFormat.format(viewMsg, args));
      a_data.put("title", MntrUtil.getFormattedPageTitle(request, viewMsg));
      if (isPrefPage(a_hint))
      {
        a_data.put("prefOrConf", "pref");
      }
      else
     {
       a_data.put("prefOrConf", "conf");
      }
    } 
    try 
    {
      String query = "begin mgmt_preferences.get_notification_rule_details(?,?,?,?,?,?,?,?,?,?); end; ";

      if (m_log.isDebugEnabled()) 
      {
        m_log.debug("Query: " + query);
      } 
      
      conn = (OracleConnection) connSrv.getConnection(a_ctx.getServletRequest());
      startTime = System.currentTimeMillis();

     
      stmt = (OracleCallableStatement)conn.prepareCall(query);

      // Parameters 1 and 2 are the rule name and owner. Parameters 3 to 10 are ref cursors.
      stmt.clearParameters();
      stmt.setString(1,a_ruleName);
      stmt.setString(2,ruleOwner);

      stmt.registerOutParameter(3, OracleTypes.CURSOR); 
      stmt.registerOutParameter(4, OracleTypes.CURSOR);
      stmt.registerOutParameter(5, OracleTypes.CURSOR);
      stmt.registerOutParameter(6, OracleTypes.CURSOR);
      stmt.registerOutParameter(7, OracleTypes.CURSOR);
      stmt.registerOutParameter(8, OracleTypes.CURSOR);
      stmt.registerOutParameter(9, OracleTypes.CURSOR);
      stmt.registerOutParameter(10, OracleTypes.CURSOR);
      stmt.execute();

      // Cursors are read by out-parameter position, not in result order. Position 6 holds the
      // index list and goes into result8, while positions 7 to 10 go into result4 to result7.
      result1 = (ResultSet)stmt.getCursor(3); // rule details
      result2 = (ResultSet)stmt.getCursor(4); // targets related data
      result3 = (ResultSet)stmt.getCursor(5); // metrics related data
      result4 = (ResultSet)stmt.getCursor(7); // notifyee data
      result5 = (ResultSet)stmt.getCursor(8); // devices data
      result6 = (ResultSet)stmt.getCursor(9); // user pref data
      result7 = (ResultSet)stmt.getCursor(10); // all devices list
      result8 = (ResultSet)stmt.getCursor(6); // indexes list

      /*
        rule details
      */ 
      int count = 0;
      // Only the first rule-details row is read. Any further rows are ignored.
      while ((result1 != null) && result1.next() && (count < 1))
      {
        ruleDesc = result1.getString(result1.findColumn("rule_desc"));
        if (ruleDesc == null)
        {
          ruleDesc = "";
        }
        int pVal = result1.getInt(result1.findColumn("rule_public"));
        if (pVal == 1)
        {
          publicRule = "true";
        }
        else
        {
          publicRule = "false";
        }

        wantClearAlerts = result1.getInt(result1.findColumn("want_clears"));
        // Any nonzero flag is folded to 1, so the later "== 1" tests see every set flag, negative
        // ones included.
        if ( (wantClearAlerts != 0) &&
             (wantClearAlerts != 1) )
        {
          wantClearAlerts = 1;
        }
        wantWarningAlerts = result1.getInt(result1.findColumn("want_warnings"));
        if ( (wantWarningAlerts != 0) &&
             (wantWarningAlerts != 1) )
        {
          wantWarningAlerts = 1;
        }
        wantCriticalAlerts = result1.getInt(result1.findColumn("want_critical_alerts"));
        if ( (wantCriticalAlerts != 0) &&
             (wantCriticalAlerts != 1) )
        {
          wantCriticalAlerts = 1;
        }
        wantTargetUp = result1.getInt(result1.findColumn("want_target_up"));
        if ( (wantTargetUp != 0) &&
             (wantTargetUp != 1) )
        {
          wantTargetUp = 1;
        }
        wantTargetDown = result1.getInt(result1.findColumn("want_target_down"));
        if ( (wantTargetDown != 0) &&
             (wantTargetDown != 1) )
        {
          wantTargetDown = 1;
        }
        wantTargetUnreachableStart = result1.getInt(result1.findColumn("want_target_unreachable_start"));
        if ( (wantTargetUnreachableStart != 0) &&
             (wantTargetUnreachableStart != 1) )
        {
          wantTargetUnreachableStart = 1;
        }
        wantTargetUnreachableEnd = result1.getInt(result1.findColumn("want_target_unreachable_end"));
        if ( (wantTargetUnreachableEnd != 0) &&
             (wantTargetUnreachableEnd != 1) )
        {
          wantTargetUnreachableEnd = 1;
        }
        wantTargetMetricErrorStart = result1.getInt(result1.findColumn("want_target_metric_err_start"));

        wantTargetMetricErrorEnd = result1.getInt(result1.findColumn("want_target_metric_err_end"));
        if ( (wantTargetMetricErrorEnd != 0) &&
             (wantTargetMetricErrorEnd != 1) )
        {
          wantTargetMetricErrorEnd = 1;
        }
        wantTargetBlackoutStarted = result1.getInt(result1.findColumn("want_target_blackout_start"));
        if ( (wantTargetBlackoutStarted != 0) &&
             (wantTargetBlackoutStarted != 1) )
        {
          wantTargetBlackoutStarted = 1;
        }
        wantTargetBlackoutEnded = result1.getInt(result1.findColumn("want_target_blackout_end"));
        if ( (wantTargetBlackoutEnded != 0) &&
             (wantTargetBlackoutEnded != 1) )
        {
          wantTargetBlackoutEnded = 1;
        }
        count++;
      }

      if(m_log.isDebugEnabled())
      {
        m_log.debug("ruleDesc: " + ruleDesc );
        m_log.debug("publicRule: " + publicRule );
        m_log.debug("wantCriticalAlerts: " + wantCriticalAlerts );
        m_log.debug("wantWarningAlerts: " + wantWarningAlerts );
        m_log.debug("wantClearAlerts: " + wantClearAlerts );
        m_log.debug("wantTargetUp: " + wantTargetUp );
        m_log.debug("wantTargetDown: " + wantTargetDown );
        m_log.debug("wantTargetUnreachableStart: " + wantTargetUnreachableStart );
        m_log.debug("wantTargetUnreachableEnd: " + wantTargetUnreachableEnd );
        m_log.debug("wantTargetMetricErrorStart: " + wantTargetMetricErrorStart );
        m_log.debug("wantTargetMetricErrorEnd: " + wantTargetMetricErrorEnd );
        m_log.debug("wantTargetBlackoutStarted: " + wantTargetBlackoutStarted );
        m_log.debug("wantTargetBlackoutEnded: " + wantTargetBlackoutEnded );


        m_log.debug("getting targets related data");
      }

      /*
        targets related data
      */ 
      tempList1 = new ArrayList();
      while ((result2 != null) && result2.next())
      {
        String targetName = "";
        // Each row overwrites targetType and its display name, so after the loop they hold the
        // last row's values. The metric label lookups and the metric keys below use that single
        // type. With no target rows, targetType stays "".
        targetType = result2.getString(result2.findColumn("target_type"));
        targetTypeDisplayName = result2.getString(result2.findColumn("type_display_name"));
        targetName = result2.getString(result2.findColumn("target_name"));
        String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(a_ctx.getServletRequest(), targetType);
        // The display name prefers the localized label, then the stored display name, then the raw
        // type.
        targetTypeDisplayName = (localizedType != null) ? localizedType : targetTypeDisplayName;

        if (targetTypeDisplayName == null)
        {
          targetTypeDisplayName = targetType;
        }
        tempList1.add(targetName);
      }
      targetNamesArray = new String[tempList1.size()];
      tempList1.toArray(targetNamesArray);


      /*
        metrics related data
      */ 
      if(m_log.isDebugEnabled())
      {
        m_log.debug("getting metrics related data");
      }
      tempList1 = new ArrayList();
      tempList2 = new ArrayList();
      tempList3 = new ArrayList();
      tempList4 = new ArrayList();
      tempList5 = new ArrayList();

      while ((result3 != null) && result3.next())
      {
        String metricName = result3.getString(result3.findColumn("metric_name"));
        String metricColumn = result3.getString(result3.findColumn("metric_column"));
        String metricNameLabel = result3.getString(result3.findColumn("metric_label"));
        String metricColumnLabel = result3.getString(result3.findColumn("column_label"));
        String metricKeyColumn = result3.getString(result3.findColumn("key_column"));
        String metricNameLabelNLSId = result3.getString(result3.findColumn("metric_label_nlsid"));
        String metricColumnLabelNLSId = result3.getString(result3.findColumn("column_label_nlsid"));

        // Use the metric/column labels localized for the user's locale.
        metricNameLabel = TargetMetricUtil.getLocalizedLabel(a_ctx.getServletRequest(), targetType, metricNameLabel, metricNameLabelNLSId);
        metricColumnLabel = TargetMetricUtil.getLocalizedLabel(a_ctx.getServletRequest(), targetType, metricColumnLabel, metricColumnLabelNLSId);

        // If no localized or stored label exists, the raw metric or column name is shown.
        if (metricNameLabel == null)
        {
          metricNameLabel = metricName;
        }
        if (metricColumnLabel == null)
        {
          metricColumnLabel = metricColumn;
        }
        // The Response/Status column is dropped before anything is appended, which keeps the five
        // metric lists aligned by index. The index cursor skips the same pair.
        if ( (metricName.equals("Response")) &&
             (metricColumn.equals("Status")) )
        {
          if(m_log.isDebugEnabled())
            m_log.debug("response metric found, skipping ...");
          continue;
        }
        tempList1.add(metricName);
        tempList2.add(metricColumn);
        tempList3.add(metricNameLabel);
        tempList4.add(metricColumnLabel);
        tempList5.add(metricKeyColumn);
      }

      // These five arrays are parallel: index i in each refers to the same metric column.
      metricNamesArray = new String[tempList1.size()];
      tempList1.toArray(metricNamesArray);
      metricColumnsArray = new String[tempList2.size()];
      tempList2.toArray(metricColumnsArray);
      metricNameLabelsArray = new String[tempList3.size()];
      tempList3.toArray(metricNameLabelsArray);
      metricColumnLabelsArray = new String[tempList4.size()];
      tempList4.toArray(metricColumnLabelsArray);
      metricKeyColumnsArray = new String[tempList5.size()];
      tempList5.toArray(metricKeyColumnsArray);

      /*
        metrics index related data
      */ 
      if(m_log.isDebugEnabled())
      {
        m_log.debug("getting metrics index related data");
      }

      // The five key_part columns are found once, so the row loop reads them by index.
      int []keyPartIndex = new int[5];
      for (int i=0;i<5;i++) 
       keyPartIndex[i] = result8.findColumn("key_part" + (i+1) + "_value");
      while ((result8 != null) && result8.next())
      {
        String metricName = result8.getString(result8.findColumn("metric_name"));
        String metricColumn = result8.getString(result8.findColumn("metric_column"));
        String keyValue = result8.getString(result8.findColumn("key_value"));
        if ( (metricName.equals("Response")) &&
             (metricColumn.equals("Status")) )
        {
          if(m_log.isDebugEnabled())
            m_log.debug("response metric found, skipping ...");
          continue;
        }

        // join the non-empty key part values with ';'
        String kpvs = null; 
        String []keyPartValue = new String[5];
        for (int i=0;i<5;i++)
        {
          keyPartValue[i] = result8.getString(keyPartIndex[i]);
          if ((keyPartValue[i] == null) || (keyPartValue[i].trim().length()==0)) break;
          if (kpvs == null) kpvs=keyPartValue[i];
          else kpvs = kpvs + ";" + keyPartValue[i];
        }

        if (m_log.isDebugEnabled())
           m_log.debug(metricName + " " + metricColumn + " " + keyValue + " kpvs=" + kpvs);

        // This key has the form targetType|metricName|metricColumn. It must match the lookup used
        // for the read-only metric list and the entries built into selectedMetrics in edit mode,
        // or the selected indexes will not be found.
        String item = targetType + "|" + metricName + "|" +  metricColumn;
        // Several rows for the same metric column are joined with ','. Two rows with parts a;b and
        // c give "a;b,c". A blank list already stored is treated as absent, so it gets replaced.
        if (kpvs != null) 
        {
          String keyValueList = (String)selectedKeyValueMap.get(item);
          // A stored list that is null or blank is replaced rather than extended.
          if ((keyValueList == null) || (keyValueList.trim().length()==0)) 
          keyValueList = kpvs; 
          else keyValueList = keyValueList + "," + kpvs;
          selectedKeyValueMap.put(item, keyValueList); 
        }
        else
        {
          String keyValueList = (String)selectedKeyValueMap.get(item);
          if ((keyValueList == null) || (keyValueList.trim().length()==0)) 
          keyValueList = keyValue;
          else keyValueList = keyValueList + "," + keyValue;
          selectedKeyValueMap.put(item, keyValueList); 
        }
      }


      /*
        rule email notifyees data
      */ 
      if(m_log.isDebugEnabled())
      {
        m_log.debug("getting rule email notifyees data");
      }
      tempList1 = new ArrayList();
      tempList2 = new ArrayList();
      tempList3 = new ArrayList();
      while ((result4 != null) && result4.next())
      {
        String notifyeeName = result4.getString(result4.findColumn("email_notifyee"));
        String notifyeeAddress = result4.getString(result4.findColumn("email_address"));
        if (notifyeeAddress == null)
        {
          notifyeeAddress = "";
        }
        // emailAddressArray collects only the addresses of notifyees whose name equals the current
        // owner. All notifyees, with null addresses turned into "", go into the two parallel user
        // and address arrays.
        if (currentOwner.equals(notifyeeName))
        {
          tempList1.add(notifyeeAddress);
        }
        tempList2.add(notifyeeName);
        tempList3.add(notifyeeAddress);
      }
      emailAddressArray = new String[tempList1.size()];
      tempList1.toArray(emailAddressArray);
      ruleEmailDeviceUserArray  = new String[tempList2.size()];
      tempList2.toArray(ruleEmailDeviceUserArray);
      ruleEmailDeviceAddressArray = new String[tempList3.size()];
      tempList3.toArray(ruleEmailDeviceAddressArray);


      /*
        rule devices data
      */ 
      if(m_log.isDebugEnabled())
      {
        m_log.debug("getting rule devices data");
      }
      tempList1 = new ArrayList();
      tempList2 = new ArrayList();
      tempList3 = new ArrayList();
      while ((result5 != null) && result5.next())
      {
        String deviceName = result5.getString(result5.findColumn("device_name"));
        String deviceDescription = result5.getString(result5.findColumn("device_description"));
        // The numeric type is kept as a string, in step with the device name and description
        // arrays.
        int deviceType = result5.getInt(result5.findColumn("type"));
        String deviceTypeDisplayName = NotifRulesPref.getDeviceTypeDisplayName(a_ctx, deviceType);

        if (deviceName == null)
        {
          deviceName = "";
        }
        if (deviceDescription == null)
        {
          deviceDescription = "";
        }
        if (deviceTypeDisplayName == null)
        {
          deviceTypeDisplayName = "";
        }
        tempList1.add(deviceName);
        tempList2.add(deviceDescription);
        tempList3.add(deviceType + "");
      }
      ruleDeviceNameArray = new String[tempList1.size()];
      tempList1.toArray(ruleDeviceNameArray);
      ruleDeviceDescArray = new String[tempList2.size()];
      tempList2.toArray(ruleDeviceDescArray);
      ruleDeviceTypeArray = new String[tempList3.size()];
      tempList3.toArray(ruleDeviceTypeArray);


      /*
        user pref email address data
      */ 
      if(m_log.isDebugEnabled())
      {
        m_log.debug("getting user pref email address data");
      }
      tempList1 = new ArrayList();
      while ((result6 != null) && result6.next())
      {
        String prefEmailAddress = result6.getString(result6.findColumn("email_address"));
        if (prefEmailAddress == null)
        {
          prefEmailAddress = "";
        }
        tempList1.add(prefEmailAddress);
      }
      userPrefEmailAddressArray  = new String[tempList1.size()];
      tempList1.toArray(userPrefEmailAddressArray);

      /*
        all devices list
      */ 
      if(m_log.isDebugEnabled())
      {
        m_log.debug("getting all devices list data");
      }
      tempList1 = new ArrayList();
      while ((result7 != null) && result7.next())
      {
        String deviceName = result7.getString(result7.findColumn("device_name"));
        String deviceDescription = result7.getString(result7.findColumn("device_description"));
        int deviceType = result7.getInt(result7.findColumn("type"));
        String deviceTypeDisplayName = NotifRulesPref.getDeviceTypeDisplayName(a_ctx, deviceType);

        if (deviceName == null)
        {
          deviceName = "";
        }
        if (deviceDescription == null)
        {
          deviceDescription = "";
        }
        if (deviceTypeDisplayName == null)
        {
          deviceTypeDisplayName = "";
        }
        if(m_log.isDebugEnabled())
        {
          m_log.debug(deviceName +" - "+deviceDescription +" - "+ deviceType+" - "+deviceTypeDisplayName);
        }
        // The key joins name and type, so devices that share a name but differ in type stay
        // separate. deviceList keeps the order of the cursor rows.
        deviceNameDescMap.put(deviceName+"|"+deviceType , deviceDescription);
        deviceList.add(deviceName+"|"+deviceType);
      }


      if(m_log.isDebugEnabled())
      {
        m_log.debug("targetType: " + targetType);
        m_log.debug("targetTypeDisplayName: " + targetTypeDisplayName);
        for (int i=0; i<targetNamesArray.length; i++)
          m_log.debug("targetNamesArray["+i+"]: " + targetNamesArray[i] );
        for (int i=0; i<metricNamesArray.length; i++)
          m_log.debug(i+": metricName:metricCol:           " + metricNamesArray[i] + ":" + metricColumnsArray[i]);
        for (int i=0; i<metricNameLabelsArray.length; i++)
          m_log.debug(i+": metricNameLabel:metricColLabel: " + metricNameLabelsArray[i] + ":" + metricColumnLabelsArray[i]);
        for (int i=0; i<emailAddressArray.length; i++)
          m_log.debug("emailAddressArray["+i+"]: " + emailAddressArray[i] );
        for (int i=0; i<ruleEmailDeviceUserArray.length; i++)
          m_log.debug("ruleEmailDeviceUserArray["+i+"]: " + ruleEmailDeviceUserArray[i] );
        for (int i=0; i<ruleEmailDeviceAddressArray.length; i++)
          m_log.debug("ruleEmailDeviceAddressArray["+i+"]: " + ruleEmailDeviceAddressArray[i] );
        for (int i=0; i<ruleDeviceNameArray.length; i++)
          m_log.debug("ruleDeviceNameArray["+i+"]: " + ruleDeviceNameArray[i] );
        for (int i=0; i<ruleDeviceDescArray.length; i++)
          m_log.debug("ruleDeviceDescArray["+i+"]: " + ruleDeviceDescArray[i] );
        for (int i=0; i<ruleDeviceTypeArray.length; i++)
          m_log.debug("ruleDeviceTypeArray["+i+"]: " + ruleDeviceTypeArray[i] );
        for (int i=0; i<userPrefEmailAddressArray.length; i++)
          m_log.debug("userPrefEmailAddressArray["+i+"]: " + userPrefEmailAddressArray[i] );
      }

      // endTime is set only on success. The timed span starts after the connection is obtained and
      // covers prepare, execute and reading every cursor.
      endTime   = System.currentTimeMillis();

    } 
    catch (Exception e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
      JDBCUtil.close(result1);
      JDBCUtil.close(result2);
      JDBCUtil.close(result3);
      JDBCUtil.close(result4);
      JDBCUtil.close(result5);
      JDBCUtil.close(result6);
      JDBCUtil.close(result7);
      JDBCUtil.close(result8);
      JDBCUtil.close(conn, stmt);
      return ex;
    }
    finally {
      JDBCUtil.close(result1);
      JDBCUtil.close(result2);
      JDBCUtil.close(result3);
      JDBCUtil.close(result4);
      JDBCUtil.close(result5);
      JDBCUtil.close(result6);
      JDBCUtil.close(result7);
      JDBCUtil.close(result8);
      JDBCUtil.close(conn, stmt);
    }

    if(m_log.isDebugEnabled())
    {
      m_log.debug("No.of milliseconds for executing query: " + (endTime-startTime));
    }

    /*
      get selectMode
    */ 
    if ( (targetNamesArray.length ==1) &&
         ((targetNamesArray[0].trim().equals("%"))) )
    {
      selectMode = "0";
    }
    else
    {
     selectMode = "1";
    }

    if(m_log.isDebugEnabled())
    {
     m_log.debug("selectMode: " + selectMode);
     m_log.debug("sevRenderMode: " + sevRenderMode);
     m_log.debug("mode: " + a_mode);
    }

    // availability states as a bit mask
    int renderValue = 1;
    if (wantTargetUp == 1)
    {
      renderValue |= 2;
    }
    if (wantTargetDown == 1)
    {
      renderValue |= 4;
    }
    if (wantTargetUnreachableStart == 1)
    {
      renderValue |= 8;
    }
    if (wantTargetUnreachableEnd == 1)
    {
      renderValue |= 16;
    }
    if (wantTargetMetricErrorStart == 1)
    {
      renderValue |= 32;
    }
    if (wantTargetMetricErrorEnd == 1)
    {
      renderValue |= 64;
    }
    if (wantTargetBlackoutStarted == 1)
    {
      renderValue |= 128;
    }
    if (wantTargetBlackoutEnded == 1)
    {
      renderValue |= 256;
    }
    availRenderMode = renderValue + "";
    if (a_mode.equals("editMode"))
    {
      // The cached rule is cleared before a new one is built from this rule's data, then stored
      // again at the end of this branch.
      NotifRulesPref.resetCachedObject(a_ctx, "notifRuleCache");
      DictionaryData cacheData = new DictionaryData();
      DictionaryData nrData = new DictionaryData();
      nrData.put("notifRuleName", a_ruleName);
      nrData.put("notifRuleDesc", ruleDesc);
      nrData.put("publicRule", publicRule);
      nrData.put("itemTypeChoice", targetType);
      nrData.put("typeRadioButton", selectMode);
      cacheData.put("notifRuleInfo", nrData);
      cacheData.put("notifRuleOwner", ruleOwner);
      if (selectMode == "0")
      {
        selectedTargets = "%";
      }
      else
      {
        // Each target name is followed by ';', so "t1" and "t2" give "t1;t2;".
        for (int i=0; i < targetNamesArray.length; i++)
        {
          selectedTargets = selectedTargets + targetNamesArray[i] + ";";
        }
      }
      cacheData.put("selectedItems", selectedTargets);

      for (int i=0, size=metricNamesArray.length; i<size ;i++)
      {
        // Every entry carries the type prefix and a trailing ';'. For example,
        // "host|Load|cpuUtil;".
        selectedMetrics = selectedMetrics + 
                          targetType + 
                          "|" +
                          metricNamesArray[i] + 
                          "|" +
                          metricColumnsArray[i] + 
                          ";";
        String metricIdStr = metricNamesArray[i] + "|" + metricColumnsArray[i];
        String metricIdWithTypeStr = targetType + "|" + metricIdStr;
        String metricLabelStr = metricColumnLabelsArray[i];
        metricLabelMap.put(metricIdWithTypeStr, metricLabelStr);
      }
      cacheData.put("selectedMetrics", selectedMetrics);
      cacheData.put("metricLabelMap", metricLabelMap);
      cacheData.put("selectedKeyValueMap", selectedKeyValueMap);
      // severity states as a bit mask
      renderValue = 1;
      if (wantCriticalAlerts == 1)
      {
        renderValue |= 2;
      }
      if (wantWarningAlerts == 1)
      {
        renderValue |= 4;
      }
      if (wantClearAlerts == 1)
      {
        renderValue |= 8;
      }
      sevRenderMode = renderValue +"";
      cacheData.put("sevRenderMode", sevRenderMode);
      cacheData.put("availRenderMode", availRenderMode);

      // If the current owner is not a notifyee, email is shown as off and the user's preference
      // addresses are offered instead. Either list is joined with ",".
      if (emailAddressArray.length == 0)
      {
        cacheData.put("sendEmail", "false");
        emailAddress = NotifRulesPref.convertStringArrayToString(userPrefEmailAddressArray , ",");
      }
      else
      {
        cacheData.put("sendEmail", "true");
        emailAddress = NotifRulesPref.convertStringArrayToString(emailAddressArray, ",");
      }
      cacheData.put("emailAddress", emailAddress);

      for (int i=0, size1=ruleDeviceNameArray.length; i<size1 ;i++)
      {
        // Devices are stored as name|type entries, each ending with ';'.
        selectedDevices = selectedDevices + 
                          ruleDeviceNameArray[i] +
                          "|" +
                          ruleDeviceTypeArray[i] + 
                          ";";
      }  
      cacheData.put("selectedDevices", selectedDevices);
      cacheData.put("deviceNameDescMap", deviceNameDescMap);
      cacheData.put("deviceList", deviceList);
      NotifRulesPref.setCachedObject(a_ctx, "notifRuleCache", cacheData, Long.MAX_VALUE);
    } // edit mode
    else if (a_mode.equals("readOnlyMode"))
    {
      a_data.put("notifRuleName", a_ruleName);
      a_data.put("notifRuleOwner", ruleOwner);
      a_data.put("notifRuleDesc", ruleDesc);

      String nlsYes = crb.getString("YES");
      String nlsNo = crb.getString("NO");
      if (publicRule.trim().equals("true"))
      {
        a_data.put("publicRule", nlsYes);
      }
      else
      {
        a_data.put("publicRule", nlsNo);
      }
      if (wantWarningAlerts == 1)
      {
        a_data.put("wantWarningAlerts", nlsYes);
      }
      else
      {
        a_data.put("wantWarningAlerts", nlsNo);
      }
      if (wantCriticalAlerts == 1)
      {
        a_data.put("wantCriticalAlerts", nlsYes);
      }
      else
      {
        a_data.put("wantCriticalAlerts", nlsNo);
      }
      if (wantClearAlerts == 1)
      {
        a_data.put("wantClearAlerts", nlsYes);
      }
      else
      {
        a_data.put("wantClearAlerts", nlsNo);
      }

      ArrayList row = new ArrayList();
      String[][] availTextNamesHints = NotifRulesPref.getAvailTextNamesHints(a_ctx);
      String[] availTextNames = availTextNamesHints[0];

      // Only the states that shouldRenderAvailCheckBox allows for this target type are listed.
      // availTextNames is indexed in step with m_availNames.
      for (int i=0; i<NotifRulesPref.m_availNames.length; i++)
      {
        if (NotifRulesPref.shouldRenderAvailCheckBox(targetType, NotifRulesPref.m_availNames[i]) )
        {
          ArrayMap oneRow = new ArrayMap(4, 4);
          oneRow.put("availName", availTextNames[i]);
          // Integer.decode also accepts hex or octal literals. The state counts as wanted only
          // when every bit of its value is set in renderValue.
          int value = Integer.decode(NotifRulesPref.m_availValues[i]).intValue();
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
      DataObject [] rowArray = new DataObject[row.size()];
      rowArray = (DataObject []) row.toArray(rowArray);
      a_data.put("availStates", new ArrayDataSet(rowArray));
      // When the target type allows none of the states, a message naming the type is shown instead
      // of an empty table.
      if (row.size() == 0)
      {
        a_data.put("showNoAvailStates", "true");
        Object[] args = new Object[]{targetTypeDisplayName};
        a_data.put("noAvailStatesMsg", MessageFormat.format(nrb.getString("NO_AVAIL_STATES_FOR_TARGET_TYPE"), args));
      }
      a_data.put("targetType", targetTypeDisplayName);

      if (selectMode.equals("0"))
      {
        a_data.put("allTargetsSelected", "true");
      }
      else
      {
        a_data.put("allTargetsSelected", "false");
        GenDataObjectList targetList = new GenDataObjectList(false);
        for (int i=0; i<targetNamesArray.length; i++)
        {
          DictionaryData tData = new DictionaryData();
          tData.put("available", targetNamesArray[i]);
          targetList.addItem(tData);
        }
        a_data.put("selectedTargets", targetList);
      }

      GenDataObjectList metricList = new GenDataObjectList(false);
      StringTokenizer newTokenizer = new StringTokenizer(selectedMetrics, ";");
      if ( (metricNamesArray == null) ||
           (metricNamesArray.length == 0) )
      {
        a_data.put("metricsSelected", "false");
      }
      else
      {
        a_data.put("metricsSelected", "true");
        for (int i=0, size=metricNamesArray.length; i<size ;i++)
        {
          String element = metricColumnLabelsArray[i];
          DictionaryData mData = new DictionaryData();
          mData.put("available", element);
          String indexes = (String)selectedKeyValueMap.get(targetType + 
                          "|" +
                          metricNamesArray[i] + 
                          "|" +
                          metricColumnsArray[i]);
          // A missing or "%" index list means either no key column (shown as not applicable) or
          // all objects of a keyed metric.
          if ((indexes == null) || (indexes.equals("%")))
          {
          
            if(m_log.isDebugEnabled())
              m_log.debug("metricKeyColumnsArray[i]="+metricKeyColumnsArray[i]);
            if ((metricKeyColumnsArray[i] == null) || (metricKeyColumnsArray[i].trim().length()<=0))
            {
              indexes = nrb.getString("NOT_APPLICABLE");
            }
            else
            {
              indexes = nrb.getString("ALL_OBJECTS");
            }
          }
          mData.put("selectedIndexes", indexes);
          metricList.addItem(mData);
        }
        a_data.put("selectedMetrics", metricList);
      }

      // The notifyee list is shown only when the rule has at least one notifyee row. Otherwise a
      // fixed message is shown.
      if (ruleEmailDeviceUserArray.length == 0)
      {
        a_data.put("hasNotifyees", "false");
        a_data.put("sendEmailMsg", nrb.getString("NO_EMAIL_NOTIFYEES_FOR_RULE"));
      }
      else
      {
        a_data.put("hasNotifyees", "true");
        a_data.put("sendEmailMsg", nrb.getString("SEND_EMAIL_MSG"));
        Hashtable userTable = new Hashtable();
        GenDataObjectList emailNotifyeeList = new GenDataObjectList(false);
        for (int i=0; i<ruleEmailDeviceUserArray.length; i++)
        {
          String userName = ruleEmailDeviceUserArray[i];
          if ( (userName != null) &&
               (userName.trim().length() > 0) &&
               (!userTable.contains(userName)) )
          {
            userTable.put(userName, userName);
            DictionaryData nData = new DictionaryData();
            nData.put("available", userName);
            emailNotifyeeList.addItem(nData);
          }
        }
        a_data.put("notifyees", emailNotifyeeList);
      }
      GenDataObjectList ruleDevicesList = new GenDataObjectList(false);
      // An empty device list is still put into a_data, so the page always finds "notifDevices".
      if (ruleDeviceNameArray.length == 0)
      {
        a_data.put("hasDevices", "false");
        a_data.put("notifDevices", ruleDevicesList);
      }
      else
      {
        a_data.put("hasDevices", "true");
        for (int i=0; i<ruleDeviceNameArray.length; i++)
        {
          String deviceName = ruleDeviceNameArray[i];
          String deviceDesc = ruleDeviceDescArray[i];
          String deviceType = ruleDeviceTypeArray[i];
          // The type string came from an int, so parsing should succeed. If it fails, type 0 is
          // used for the display name.
          int deviceTypeIntVal = 0;
          try
          {
            deviceTypeIntVal = Integer.parseInt(deviceType);
          }
          catch(Exception e)
          {
            deviceTypeIntVal = 0;
          }
          String deviceTypeDisplayName = NotifRulesPref.getDeviceTypeDisplayName(a_ctx, deviceTypeIntVal);

          DictionaryData nData = new DictionaryData();
          nData.put("deviceName", deviceName);
          nData.put("deviceDesc", deviceDesc);
          nData.put("deviceType", deviceType);
          nData.put("typeDisplay", deviceTypeDisplayName);
          ruleDevicesList.addItem(nData);
        }
        a_data.put("notifDevices", ruleDevicesList);
      }
    }

    if(m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.getNotifRuleDetailData(): OUT");
    return ex;
  }
}
