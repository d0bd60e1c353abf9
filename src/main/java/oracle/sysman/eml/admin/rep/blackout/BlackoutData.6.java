package oracle.sysman.eml.admin.rep.blackout;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TypeAndNameComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

public class BlackoutData
{
  // cached Class objects for bundle and service lookups
  static Class class$oracle$sysman$eml$admin$rep$AdminResourceBundle;
  static Class class$oracle$sysman$eml$admin$rep$blackout$BlackoutResourceBundle;
  static Class class$oracle$sysman$emSDK$eml$SDKUIMsg;
  static Class class$javax$servlet$ServletContext;
  static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

    /**
     * A "message" request attribute is shown as given. Without one, the page becomes a delete or
     * stop confirmation question built from the bundle.
     */
    public static DataObject getConfirmData (RenderingContext context, String namespaceURI, String name)
    {
      DictionaryData data = new DictionaryData();
      Page page = BajaRenderingContext.getPage(context);
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      HttpServletRequest request = bajaContext.getServletRequest();

      String message  = null;
      String blkName   = (String) page.getProperty("blkName");

      String action    = (String) page.getProperty("action");
      String repeat    = (String) page.getProperty("repeat");
      String header = null;
      boolean question = false;

      // If a message has been set in the request, show it as given.
      // Otherwise treat this as a stop or delete confirmation question and take the message from the bundle.

      message = (String) request.getAttribute("message");
      header = (String) request.getAttribute("header");
      String isQuestion = (String) request.getAttribute("question");
      // Only the exact string "true" makes this a question. A null or any other value means false.
      question = ((isQuestion == null) ? false : "true".equals(isQuestion));
      
      if(message != null)
      {
        data.put("messageText", message);
        String tipStr = (String) request.getAttribute("tipText");
        // A tip made only of blanks is ignored. showTip is set only when a tip is set.
        if(tipStr != null && tipStr.trim().length() > 0)
        {
          data.put("tipText", (String) tipStr);
          String showTipStr = (String) request.getAttribute("showTip");
          if(showTipStr != null && "true".equals(showTipStr))
            data.put("showTip", Boolean.TRUE);
          else
            data.put("showTip", Boolean.FALSE);
        }
      }
      else
      {
        // Forcing question to true here makes the default header CONFIRMATION. If action is
        // neither "delete" nor "stop", message stays null and messageText is null.
        question = true;
        ResourceBundle rb  = NLSUtil.getBundle( ((class$oracle$sysman$eml$admin$rep$blackout$BlackoutResourceBundle == null) ?
                                                (class$oracle$sysman$eml$admin$rep$blackout$BlackoutResourceBundle =
                                                 class$("oracle.sysman.eml.admin.rep.blackout.BlackoutResourceBundle")) :
                                                 class$oracle$sysman$eml$admin$rep$blackout$BlackoutResourceBundle).getName() , request);        
        if ("delete".equals(action))
        {
          message  = MessageFormat.format(rb.getString("DEL_CONFIRM_MSG"), new Object[] {blkName});
        }
        else if ("stop".equals(action))
        {
          message  = MessageFormat.format(rb.getString("STOP_CONFIRM_MSG"), new Object[] {blkName});
          // The repeating-blackout tip is shown only for a stop action.
          if(repeat != null && "true".equals(repeat))
          {
            data.put("tipText", (String) rb.getString("STOP_REPEAT_BLKOUT_TIP"));
            data.put("showTip", Boolean.TRUE);
          }
        }
        data.put ("messageText", message);
      }
      
      // A header attribute in the request overrides the default. Otherwise the default is
      // CONFIRMATION for a question and ERROR for a message.
      if(header == null)
      {
        ResourceBundle srb = NLSUtil.getBundle(((class$oracle$sysman$emSDK$eml$SDKUIMsg == null) ? (class$oracle$sysman$emSDK$eml$SDKUIMsg = class$("oracle.sysman.emSDK.eml.SDKUIMsg")) : class$oracle$sysman$emSDK$eml$SDKUIMsg).getName(), request);
        if(question)
          header  = srb.getString("CONFIRMATION");
        else
          header  = srb.getString("ERROR");
      }
      data.put("pageTitle",MntrUtil.getFormattedPageTitle(request, header));
      // Stored as the string "true" or "false", not as a Boolean.
      data.put("question", question + "");        

     return data;
    }

  /**
   * Builds the list of targets of selectedType that can still be added to the blackout. As a side
   * effect it fills "targetLabels" and "targetTZList" in data.
   */
  private static GenDataObjectList getAvailableTargets( BajaContext bajaContext,
                                                        Page page,
                                                        DictionaryData data,
                                                        String selectedType )
    

  {
    HashMap selTargets =
      (HashMap) data.selectValue(null, "selTargets");
    
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Currently selected list of targets: " + selTargets);
    }

    HashMap  targetLabels =
      (HashMap) data.selectValue(null, "targetLabels");

    if(targetLabels == null)
      targetLabels = new HashMap();

    HashMap  targetTZList =
      (HashMap) data.selectValue(null, "targetTZList");

    if(targetTZList == null)
      targetTZList = new HashMap();

    GenDataObjectList   availTargets = new GenDataObjectList(false);
    String sql                       = null;
    OracleConnection conn             = null;
    OracleCallableStatement      stmt= null;
    ResultSet               result = null;

    try
    {
      ServletContext svltCtx =
        (ServletContext) bajaContext.getService((class$javax$servlet$ServletContext == null) ?
                                                (class$javax$servlet$ServletContext =
                                                 class$("javax.servlet.ServletContext")) : class$javax$servlet$ServletContext, null);
      ConnectionService connSrv =
        (ConnectionService)ServiceUtil.getService(svltCtx,
                                                  ((class$oracle$sysman$emSDK$svc$conn$ConnectionService  == null) ?
                                                   (class$oracle$sysman$emSDK$svc$conn$ConnectionService =
                                                    class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      sql  = "begin mgmt_blackout_ui.get_blackout_targets(?, ?); end; ";
      stmt = (OracleCallableStatement)conn.prepareCall(sql);
      stmt.clearParameters();
      stmt.setString(1, selectedType);
      stmt.registerOutParameter(2, OracleTypes.CURSOR);
      stmt.execute();
      result = stmt.getCursor(2);

      String targetName        = null;
      String targetDisplayName = null;
      String targetType        = null;
      String targetDispType    = null;
      int tzDelta              = 0;
      ArrayMap     oneRow = null;

      if(result != null)
      {
        result.getMetaData();
        int tnIndx                          = result.findColumn("target_name");
        int tdnIndx                         = result.findColumn("target_name");
        int ttIndx                          = result.findColumn("target_type");
        int ttdnIndx                        = result.findColumn("type_display_name");
        int tzIndx                          = result.findColumn("timezone_delta");
        String localizedDispType            = null;

        while(result.next())
        {
          oneRow = new ArrayMap(2, 2);
          targetName = result.getString(tnIndx);
          targetDisplayName = result.getString(tdnIndx);

          if(targetDisplayName == null)
            targetDisplayName = targetName;
          else
            targetLabels.put(targetName, targetDisplayName);

          targetDispType = result.getString(ttdnIndx);
          targetType = result.getString(ttIndx);
          localizedDispType = TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(), targetType);
          // The localized label is preferred. The cursor's type_display_name is used only when no
          // localized label exists.
          targetDispType = (localizedDispType != null) ? localizedDispType : targetDispType;
          // getInt returns 0 for a SQL NULL, so a missing delta is stored as "0".
          tzDelta = result.getInt(tzIndx);

          // When selectedType is null, the row gets only "availID", with no label, type or name.
          if (selectedType != null && "all_types".equals(selectedType))
          {
            // For "all_types", the type is appended to the label because targets of many types
            // share one list, for example "db1(Database Instance)".
            oneRow.put("available", targetDisplayName + "(" + targetDispType + ")");
            oneRow.put("typeName", targetDispType);
            oneRow.put("targetName", targetDisplayName);
          }
          else if (selectedType != null)
          {
            oneRow.put( "available", targetDisplayName);
            oneRow.put("typeName", targetDispType);
            oneRow.put("targetName", targetDisplayName);
          }

          // IDs have the form name + '|' + type, for example "db1|oracle_database". The same key
          // is used in selTargets and targetTZList, so all three must stay in step.
          oneRow.put("availID", targetName + '|' + targetType );

          // oracle_emd targets are left out of the list, and so are
          // targets that are already among the selected targets

          if (!"oracle_emd".equals(targetType) &&
               selTargets != null &&
               !selTargets.containsKey(targetName + '|' + targetType))
          {
            availTargets.addItem(new DictionaryData(oneRow));
          }

          // The time zone is recorded for every row, including oracle_emd targets and targets that
          // are already selected. It is stored as a string, for example "-5".
          targetTZList.put(targetName + '|' + targetType, tzDelta+"");
        }
      }

      ColumnInfo[]  columnInfoArray =
                      { new ColumnInfo("typeName", new TypeAndNameComparator(),
                                       true)
                      };

      availTargets.setColumnInfo(columnInfoArray);
      // Sorts on column 0, the only column defined, "typeName".
      availTargets.sort(0);

      // These maps are stored only when the query succeeds. After a SQLException the data keeps
      // its earlier values, but the cache is still written below.
      data.put("targetTZList", targetTZList);
      data.put("targetLabels", targetLabels);
    }
    catch(SQLException e)
    {
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // Closes the connection, statement and cursor on every path, including after a SQLException.
      JDBCUtil.close(conn, stmt, result);
    }

    // Runs after the finally block, so the cache is written on success and failure alike.
    setBlkCache(bajaContext, page, data);
    return availTargets;
  }


  public static void getAvailableTargetTypes( BajaContext bajaContext,
                                              Page        page,
                                              DictionaryData data )
  {
    HttpServletRequest request = bajaContext.getServletRequest();

    DictionaryData     cacheData = getBlkCache(bajaContext, page);
    HashMap         typeLabels = null;
    GenDataObjectList availTypes = null;

    if(cacheData != null)
    {
      typeLabels = (HashMap) cacheData.selectValue(null, "typeLabels");
      availTypes = (GenDataObjectList) cacheData.selectValue(null, "typeName");
    }

    // Both cached values must be present to skip the query. If either is missing, both are rebuilt
    // from scratch.
    if(typeLabels != null && availTypes != null)
    {
      data.put("typeLabels", typeLabels);
      data.put("typeName", availTypes);
      return;
    }
    else
    {
      typeLabels = new HashMap();
      availTypes = new GenDataObjectList(false);
    }

    Connection conn = null;
    OracleCallableStatement   stmt = null;
    ResultSet            result = null;

    ConnectionService connSrc = (ConnectionService)
                                 ServiceUtil.getService(bajaContext,
                                                        ((class$oracle$sysman$emSDK$svc$conn$ConnectionService  == null) ?
                                                         (class$oracle$sysman$emSDK$svc$conn$ConnectionService =
                                                          class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) :
                                                         class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
    // intType holds the internal type name. targetType holds the label shown to the user.
    String intType     = "";
    String targetType  = "";

    try
    {
                    conn = connSrc.getConnection(bajaContext.getServletRequest());
                    stmt = (OracleCallableStatement)conn.prepareCall("begin ? := mgmt_blackout_ui.get_target_types; end; ");
                    stmt.clearParameters();
                    stmt.registerOutParameter(1, OracleTypes.CURSOR);
                    stmt.execute();
                    result = stmt.getCursor(1);

      ArrayMap     oneRow = null;
      String localizedDisplayType = null;

      if(result != null)
      {
        result.getMetaData();
        int ttdnIndx = result.findColumn("type_display_name");
        int ttIndx = result.findColumn("target_type");

        while(result.next())
        {
          oneRow = new ArrayMap(1, 1);
          intType = result.getString(ttIndx);
          targetType = result.getString(ttdnIndx);
          localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(), intType);
          targetType = (localizedDisplayType != null) ? localizedDisplayType : targetType;
          oneRow.put("available", targetType);
          oneRow.put("availID", intType);
          // typeLabels keeps every type, including oracle_emd, even though oracle_emd is left out
          // of availTypes.
          typeLabels.put(intType, targetType);
          // oracle_emd is left out of the list of available types
          if (!"oracle_emd".equals(intType))
          {
            availTypes.addItem(new DictionaryData(oneRow));
          }
        }
      }
    }
    catch(Exception ex)
    {
      m_log.error("Error getting blackout-able target types: " + ex.getMessage(), ex);
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }
    
    ColumnInfo[]  columnInfoArray =
                    { new ColumnInfo("available", new NamedStringComparator("available"),
                                     true)
                    };

    availTypes.setColumnInfo(columnInfoArray);
    availTypes.sort(0);
    ResourceBundle arb  = NLSUtil.getBundle(((class$oracle$sysman$eml$admin$rep$AdminResourceBundle == null) ?
                                            (class$oracle$sysman$eml$admin$rep$AdminResourceBundle =
                                             class$("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : class$oracle$sysman$eml$admin$rep$AdminResourceBundle).getName(), request);
    ArrayMap arrayMap = new ArrayMap(1, 1);
    arrayMap.put("available", arb.getString("ALL_TARGET_TYPE"));
    arrayMap.put("availID", "all_types");

    // The leading rows are inserted after the sort so they stay on top. Inserting the all-types
    // row at 0 and then the blank row at 0 gives: blank, all types, then the sorted types.
    availTypes.insertActualItem(new DictionaryData(arrayMap), 0);
    arrayMap = new ArrayMap(1, 1);
    arrayMap.put("available", "");
    arrayMap.put("availID", "");
    availTypes.insertActualItem(new DictionaryData(arrayMap), 0);
    data.put("typeLabels", typeLabels);
    data.put("typeName", availTypes);
    setBlkCache(bajaContext, page, data);
  }


  public static GenDataObjectList getBlackoutReasons(BajaContext bajaContext)
  {
    Connection conn = null;
    OracleCallableStatement  stmt = null;
    ResultSet           result = null;
    ConnectionService connSrc  = (ConnectionService)
                                  ServiceUtil.getService(bajaContext,
                                                         ((class$oracle$sysman$emSDK$svc$conn$ConnectionService  == null) ?
                                                          (class$oracle$sysman$emSDK$svc$conn$ConnectionService =
                                                           class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) :
                                                          class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
    // The first row is blank. Each reason text becomes both the shown value and the submitted
    // value.
    GenDataObjectList availReason  = new GenDataObjectList(false);
    ArrayMap one = new ArrayMap(2, 2);
    one.put("reasonTypes", "");
    one.put("reasonVals", "");
    availReason.addItem(new DictionaryData(one));

    try
    {
      conn = connSrc.getConnection(bajaContext.getServletRequest());
      stmt = (OracleCallableStatement)conn.prepareCall("begin ? := mgmt_blackout_ui.get_blackout_reasons; end; ");
      stmt.clearParameters();
      stmt.registerOutParameter(1, OracleTypes.CURSOR);
      stmt.execute();
      result = stmt.getCursor(1);

      if(result != null)
      {
        result.getMetaData();
        int rIndx = result.findColumn("reason");

        while(result.next())
        {
          one = new ArrayMap(2, 2);
          one.put("reasonTypes", result.getString(rIndx));
          one.put("reasonVals", result.getString(rIndx));
          availReason.addItem(new DictionaryData(one));
        }
      }
    }
    catch(SQLException e)
    {
      m_log.error(e.getMessage(), e);
      // Returns whatever rows were read before the failure. The finally block still closes the
      // connection.
      return availReason;
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }

    return availReason;
  }

  /**
   * Returns a map from "name|type" ID to "yes" (propagate), "no" (children handled separately) or
   * "na" (no choice found). The result is empty when the cache holds no "selTargets".
   */
  static HashMap getFinalListOfTargets(BajaContext context, Page page)
  {
    context.getServletRequest();
    DictionaryData     cacheData = getBlkCache(context, page);
    String           id         = null;
    HashMap selNodes = new HashMap();
    HashMap selectedIDs = (HashMap) cacheData.selectValue(null, "selTargets");

    // If there are no selected targets, just return the empty list

    if(selectedIDs == null)
      return selNodes;

    DictionaryData rootNode = (DictionaryData)cacheData.selectValue(null, "composites");
    HashMap compTargetList  = null;

    // Without a composites root there is no composite target list to look at

    if(rootNode != null)
      compTargetList = (HashMap)rootNode.selectValue(null, "nodeList");

    if(compTargetList == null)
      compTargetList = new HashMap();

    rootNode = (DictionaryData)cacheData.selectValue(null, "hosts");
    HashMap allTargetsInHostsList = null;
    HashMap hostTargetsList       = null;

    if(rootNode != null)
    {
      allTargetsInHostsList = (HashMap)rootNode.selectValue(null, "nodeList");
      hostTargetsList       = (HashMap)rootNode.selectValue(null, "nodeMap");
    }

    if(hostTargetsList == null)
      hostTargetsList = new HashMap();

    if(allTargetsInHostsList == null)
      allTargetsInHostsList = new HashMap();

    if (m_log.isDebugEnabled())
    {
      m_log.debug("All Selected Hosts: " + hostTargetsList +
      

                  " All targets in Comp Target List: " + compTargetList +

                  " - All targets in Host List: " + allTargetsInHostsList);
    }

    // Hosts go first with hostTargetOnly true, so only the hosts list is searched for them. Keys
    // without a '|' are not "name|type" IDs and are skipped.
    Iterator id_iter = hostTargetsList.keySet().iterator();

    // all hosts requiring propogation need to be handled.


    while(id_iter.hasNext())     // Get all children for selected hosts,
    {                            // looking only in the hosts list
      id = (String)id_iter.next();
      if (id != null && id.indexOf('|') != -1)
      {
        processIDForBlackoutSelection(id, selNodes, compTargetList, allTargetsInHostsList, true);
      }
    }

    // This second pass also looks in the composite list. IDs the hosts pass already decided are
    // skipped inside processIDForBlackoutSelection.
    id_iter = selectedIDs.keySet().iterator();

    while(id_iter.hasNext())     // Here we need to check more cases
    {
      id = (String)id_iter.next();
      if (id != null && id.indexOf('|') != -1)
      {
        processIDForBlackoutSelection(id, selNodes, compTargetList, allTargetsInHostsList, false);
      }
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("All Selected targets and propogation choices: " + selNodes);
    }

    return selNodes;
  }

  /**
   * Records one "yes", "no" or "na" entry for id in selNodes. The first entry for an id wins: a
   * later call for the same id returns at once, so the hosts pass in getFinalListOfTargets decides
   * for any id it reaches before the selected-targets pass.
   */
  private static void processIDForBlackoutSelection(String id,
                                                    HashMap selNodes,
                                                    HashMap compTargetList,
                                                    HashMap allTargetsInHostsList,
                                                    boolean hostTargetOnly)
  {
    // An existing entry means this id was already decided, so its first answer is kept.
    if (selNodes.get(id) != null)
    {
      return;
    }

    DictionaryData cNode = null;
    String         selStr = null;

    // Specifically search for non-host targets

    if (!hostTargetOnly)
    {
      cNode = (DictionaryData)compTargetList.get(id);
    }

    // A composite entry takes precedence. The hosts list is the fallback, and the only list
    // searched when hostTargetOnly is true.
    if (cNode == null)
    {
      // If none found, search for it in the hosts list.

      cNode = (DictionaryData)allTargetsInHostsList.get(id);
    }

    if (cNode == null)
    {
      // There are no children for this kind of target, so mark it as not selected.

      selNodes.put(id, "na");
    }
    else
    {
      selStr = (String)cNode.selectValue(null, "selChoice");

      if ("curTargets".equals(selStr)) // Current targets selected
      {
        getAllChildrenForBlackout(cNode, selNodes, false);
        selNodes.put(id, "no");
      }
      else if ("selTargets".equals(selStr)) // Selected targets from list
      {
        getAllChildrenForBlackout(cNode, selNodes, true);
        // The id is put after the children call, so its own value is "no" even if that call wrote
        // an entry for the same id.
        selNodes.put(id, "no");
      }
      else if ("propTargets".equals(selStr)) // propogate to  targets
      {
        selNodes.put(id, "yes");
      }
      else
      {
        selNodes.put(id, "na");
      }
    }
  }
}
