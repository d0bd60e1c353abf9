/*
 * Loads, creates and modifies website targets in the management repository and pushes them to a
 * monitoring agent, using only static methods and no mutable shared state. getWebsiteInfo reads a
 * target through a stored procedure into a Hashtable of UI state under string keys such as
 * targetProperties, selTypeAndTargetList, agentHostName and agentHostUrl. updateWebsite later
 * takes that same Hashtable and calls modifyWebsite or addWebsite, depending on the page's edit
 * property. addWebsite runs a staged sequence: repository target, representative homepage
 * transaction, agent push, then collection push. Its finally block undoes repository work
 * according to the last stage reached. modifyWebsite compares the original and final member maps,
 * pushes to the agent only when properties changed, and commits or rolls back its own connection.
 */
package oracle.sysman.eml.chronos.admin;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.emdConfig.TargetPropertyObject;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnDBEMDPushObj;
import oracle.sysman.eml.mntr.user.UserMntrUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *  This is a class which contains common methods used in Website creation and related
 *  flows.
 */
public class WebsiteTargetHelper
{

  /**
   * Values for the store-events flag of TxnDBEMDPushObj.createTxnData; createAvailTxnInRep passes
   * STORE_EVENTS when it saves the representative transaction.
   */
  public static final String DO_NOT_STORE_EVENTS = "N";
  public static final String STORE_EVENTS = "Y";


  public static final String PROTOCOL     = "HTTPProtocol";
  public static final String MACHINE      = "HTTPMachine";
  public static final String PORT         = "HTTPPort";
  public static final String PATH         = "HTTPPath";
  public static final String QUERY        = "HTTPQuery";


  /**
   * Page modes that updateWebsite chooses between, based on the page's decoded "edit" property.
   */
  private static final int CREATE_MODE = 0;
  private static final int EDIT_MODE = 1;

  private static final int NUM_OCCURENCES = 1;
  /**
   * Separator between a target name and its type in the "selectedItems" string built by
   * getWebsiteInfo, giving entries such as "host1|host;".
   */
  private static final char SEP = '|';
  private static final int DEFAULT_REQUEST_MODE = 1;
  /**
   * Interval given to the representative transaction through setDefaultInterval in
   * createAvailTxnInRep.
   */
  private static final String DEFAULT_SCHEDULE = "5";
  private static final String DEFAULT_WARN_THRESH = "20";
  private static final String DEFAULT_CRIT_THRESH = "30";
  private static final String DEFAULT_REP_TXN_NAME = "Default";



  /**
   * Resource bundle class name used for the localized message lookups below, either through
   * UserMntrUtil.getStr or through ResourceBundle.getBundle with the client locale.
   */
  private static final String CHRONOS_RES_CLASS =
  ChronosResourceBundle.class.getName();

  // This defines the stages during store target operation.
  // REP_TGT_CREATE_COMPLETE - Representative target is inserted into repository.
  // REP_TXN_CREATE_COMPLETE - Representative transaction is inserted into repository.
  // AGENT_TGT_PUSH_COMPLETE  - Push target to agent is completed
  // TGT_COLL_PUSH_COMPLETE -  Representative transaction collection push to agent is completed.
  // This stages helps us to preserve the almost atomicity while web application creation,
  // we don't get control over all involved calls and we need to know how much things are completed
  // so that we can roll back procedure effectively.
  private static final int INITIAL = 0;
  private static final int REP_TGT_CREATE_COMPLETE = 1;
  private static final int REP_TXN_CREATE_COMPLETE = 2;
  private static final int AGENT_TGT_PUSH_COMPLETE = 3;
  private static final int TGT_COLL_PUSH_COMPLETE = 4;


  private static final Category m_log =  Category.getInstance(
                                  "eml.chronos.admin.WebsiteTargetHelper");


  private static final boolean enableRepTransaction = true;
  /**
   * This methods returns website information
   * @param context
   * @param request
   * @param targetName
   * @return
   * @throws WebsiteRepositoryException
   */
  public static Hashtable getWebsiteInfo(ServletContext context,
                                         HttpServletRequest request,
                                         String targetName)
      throws WebsiteRepositoryException
  {
    // Calls mgmt_website_target.getWebsiteData and turns its OUT values into the Hashtable that
    // the edit flow later hands back to modifyWebsite. Any exception, SQL or otherwise, is printed
    // and rethrown as a WebsiteRepositoryException carrying WEBAPP_ADMIN_RETRIEVE_ERR_MSG
    // formatted with the target name.
    Hashtable hashTable = null;
    int iBind = 1;
    OracleConnection conn = null;
    ResultSet basicCur = null;
    ResultSet propCur = null;
    ResultSet memCur = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv =
      (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    Exception ex = null;
    try
    {
      // The connection comes from ConnectionService for this request. It is closed in the finally
      // block together with the statement and all three cursors, whether the call succeeds or
      // fails.
      conn = (OracleConnection)connSrv.getConnection(request);
      String query = "begin mgmt_website_target.getWebsiteData(?,?,?,?,?,?,?); end; ";
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();

      iBind = 1;
      // Two IN binds (the name and the fixed type "website") are followed by five OUT parameters.
      // iFirstOutParam records position 3 so the reads below line up with the registrations.
      stmt.setString(iBind++, targetName);
      stmt.setString(iBind++, "website");
      int iFirstOutParam = iBind;
      stmt.registerOutParameter(iBind++, Types.VARCHAR);       // Monitoring agent
      stmt.registerOutParameter(iBind++,
                                Types.ARRAY,
                                "SMP_EMD_NVPAIR_ARRAY");                    // types
      stmt.registerOutParameter(iBind++, OracleTypes.CURSOR);  // basic info
      stmt.registerOutParameter(iBind++, OracleTypes.CURSOR);  // properties
      stmt.registerOutParameter(iBind++, OracleTypes.CURSOR);  // member info


      // Wall-clock timing for the log only; for example, a start and end 1500 ms apart log "1.5
      // seconds".
      Date dateStart = new Date(System.currentTimeMillis());
      m_log.info("==================================");
      m_log.info("SQL statment getWebsiteData:  " + query);

      stmt.execute();

      Date dateEnd = new Date(System.currentTimeMillis());
      float iElapsed = (float)(dateEnd.getTime() - dateStart.getTime()) / 1000;
      m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
      m_log.info("==================================");

      ARRAY array = null;
      Object[] allTgtTypes = null;

      TargetPropertyObject[] properties  =
        new TargetPropertyObject[WebsiteTargetConstants.PROPERTY_NAMES.length];
      String monitoringAgent  = null;
      String emdURL  = null;

      // The OUT values must be read back in registration order: agent string, type array, then the
      // basic, property and member cursors.
      iBind = iFirstOutParam;

      monitoringAgent = stmt.getString(iBind++);
      array = stmt.getARRAY(iBind++);

      allTgtTypes = (Object[])array.getArray();

      basicCur = stmt.getCursor(iBind++);     // basic info
      propCur = stmt.getCursor(iBind++);     // properties
      memCur = stmt.getCursor(iBind++);     // member info

      // Only the first row of the basic-info cursor is used, and its second column becomes the
      // agent URL. With no row, emdURL stays null and is stored as such under agentHostUrl.
      if (basicCur != null && basicCur.next() )
      {
        emdURL = basicCur.getString(2);
      }

      hashTable = new Hashtable();
      hashTable.put("targetName", targetName);

      Hashtable targetTypeNameTable = new Hashtable();
      Object[][] objRow  = new Object[allTgtTypes.length][];

      String type = null;
      String typeDisplay = null;

      m_log.debug("Target types ");
      for (int i = 0; i < allTgtTypes.length; i++)
      {

        // Each element in the list of target type is an STRUCT with attributes representing
        // target type and type display name
        STRUCT struct = (STRUCT)allTgtTypes[i];
        objRow[i] = struct.getAttributes();
        type = objRow[i][0].toString();
        typeDisplay = objRow[i][1].toString();
        // Maps each type to its display name; if the array repeats a type, the later display name
        // replaces the earlier one.
        targetTypeNameTable.put(type, typeDisplay);

        m_log.debug(type);

      }

      hashTable.put("selTargetTypeNameTable",
                    targetTypeNameTable);

      // Properties are first collected by name, so the loop below can emit them in PROPERTY_NAMES
      // order regardless of cursor order; a repeated name keeps its last value.
      HashMap propMap = new HashMap();
      if ( propCur != null )
      {
        String propName = null;
        String propValue = null;
        while (propCur.next())
        {
          propName = propCur.getString(1);
          propValue = propCur.getString(2);
          propMap.put(propName, propValue);
        }
      }
      // we need to return the property array with values filled in the same order
      // similar to the original set so that are easy to compare later in edit time.
      String name = null;
      String value = null;
      for (int i = 0; i < WebsiteTargetConstants.PROPERTY_NAMES.length; i++)
      {
        name = WebsiteTargetConstants.PROPERTY_NAMES[i];

        value =  (String)propMap.get(name);
        // A property the cursor did not return gets an empty string rather than null. Every slot
        // is therefore filled, and the later equals-based comparison in checkPropsModified has a
        // value to call on.
        if (value == null)
          value = "";

        // Each property is tagged with the type "INSTANCE", which modifyWebsite and addWebsite
        // pass on unchanged as the middle column of MGMT_TARGET_PROPERTY_LIST rows.
        properties[i] =
          new TargetPropertyObject(WebsiteTargetConstants.PROPERTY_NAMES[i],
                                   "INSTANCE", value);
      }

      hashTable.put("targetProperties",
                    properties);

      hashTable.put("originalTargetProperties",
                    properties);


      // Builds two views of the members. The first maps each type to a Vector of target names in
      // cursor order; the second is a flat string. For example, rows (db1, oracle_database) and
      // (host1, host) give {oracle_database=[db1], host=[host1]} and
      // "db1|oracle_database;host1|host;".
      Hashtable selTypeAndTargetList = new Hashtable();
      StringBuffer sb = new StringBuffer();

      if (memCur != null)
      {
        GenDataObjectList vecObj = new GenDataObjectList();
        String target = null;
        while (memCur.next())
        {
          target = memCur.getString(1);
          String type1 = memCur.getString(2);
          sb.append(target);
          sb.append(SEP);
          sb.append(type1);
          sb.append(";");

          Vector targetsOfThisType = (Vector)selTypeAndTargetList.get(type1);
          if (targetsOfThisType == null)
          {
            targetsOfThisType = new Vector();
            selTypeAndTargetList.put(type1, targetsOfThisType);
          }

          targetsOfThisType.addElement(target);
        }
      }

      hashTable.put("selectedItems", sb.toString());
      hashTable.put("selTypeAndTargetList",
                    selTypeAndTargetList);

      hashTable.put("originalSelTypeAndTargetList",
                                selTypeAndTargetList);

      // modifyWebsite and addWebsite read these two keys back; the URL, not the host name, is what
      // the agent push uses.
      hashTable.put("agentHostName", monitoringAgent);
      hashTable.put("agentHostUrl", emdURL);

      stmt.close();

    }
    catch (Exception e)
    {

      e.printStackTrace();
      // The failure message is localized with the client locale of this request and takes the
      // target name as its {0} argument.
      String errStr = ResourceBundle.getBundle(
          CHRONOS_RES_CLASS,
          NLSUtil.getClientLocale(request)) .
                      getString("WEBAPP_ADMIN_RETRIEVE_ERR_MSG");
      String[] args = new String[1];
      args[0] = targetName;
      errStr = MessageFormat.format(errStr, args);
      throw new WebsiteRepositoryException(errStr);
    }
    finally
    {
      JDBCUtil.close(basicCur);
      JDBCUtil.close(propCur);
      JDBCUtil.close(memCur);
      JDBCUtil.close(conn, stmt);
    }

    return hashTable;
  }

  /**
   * This routine creates availability transaction definition in repository
   * with specified URL as representative URL.
   * @param bajaContext
   * @param targetName
   * @param targetType
   * @param conn
   * @param availTxnName
   * @param representativeURL
   * @return TxnDBEMDPushObj
   * @throws WebsiteRepositoryException
   */
  private static TxnDBEMDPushObj createAvailTxnInRep(BajaContext bajaContext,
                                        String targetName,
                                        String targetType,
                                        OracleConnection conn,
                                        String availTxnName,
                                        String representativeURL)
    throws WebsiteRepositoryException
  {

    // Saves a one-step availability transaction through createTxnData on the caller's connection.
    // It neither commits nor closes that connection, so addWebsite's finally block decides whether
    // the work is kept or undone.
    String msg;

    // Both argument checks throw before any repository work. Each wraps its specific message
    // inside AVAIL_TXN_ERR_MSG through getCreateTxnErrMsg.
    if ( targetName == null || targetType == null )
    {
      msg = UserMntrUtil.getStr(bajaContext,
                               CHRONOS_RES_CLASS,
                               "INVALID_TGT_TYPE_MSG");

      m_log.error("Target name and type are null");
      throw new WebsiteRepositoryException(getCreateTxnErrMsg(bajaContext, msg));
    }

    if (conn == null)
    {
      msg = UserMntrUtil.getStr(bajaContext,
                             CHRONOS_RES_CLASS,
                             "INTERNAL_ERR_MSG");
      m_log.error("Connection object is null");
      throw new WebsiteRepositoryException(getCreateTxnErrMsg(bajaContext, msg));
    }

    try
    {
      // Get the servlet context from baja context.
      ServletContext svltCtx =
        (ServletContext)bajaContext.getService(ServletContext.class, null);
      // create a transaction data in memory.
      TransactionData txnData = new TransactionData();
      txnData.setName(availTxnName);
      txnData.setTargetName(targetName);
      txnData.setTargetType(targetType);
      // The transaction is tied to the target by the id looked up from name and type. The target
      // row must therefore already exist, which is why addWebsite calls this only after addWebsite
      // in the database succeeded.
      txnData.setTargetId(MetaDataUtil.getTargetId(targetName, targetType));
      txnData.setIsRepresentative(true);
      txnData.setDefaultInterval(DEFAULT_SCHEDULE);
      txnData.setHttpDefaultWarnCritThreshold();
      // Add a step to this
      TransactionData.Step step =
        new TransactionData.Step(representativeURL,
                                 1);
      txnData.addStep(step);
      TxnDBEMDPushObj txnDBObj = new TxnDBEMDPushObj(txnData);
      txnDBObj.setContext(svltCtx);
      Hashtable errors = null;
      // createTxnData reports failure through a non-empty error table rather than an exception.
      // Its "mainText" entry becomes the inner message, and a missing entry becomes an empty
      // string in getCreateTxnErrMsg.
      errors = txnDBObj.createTxnData(STORE_EVENTS, conn);
      if (errors != null && errors.size() > 0)
      {
        msg = (String)errors.get("mainText");
        throw new WebsiteRepositoryException(getCreateTxnErrMsg(bajaContext, msg));
      }

      return txnDBObj;
    }
    catch(WebsiteRepositoryException ex)
    {
      // Rethrown untouched so an already-wrapped message is not wrapped a second time. Any other
      // Throwable is logged and replaced with INTERNAL_ERR_MSG.
      throw ex;
    }
    catch (Throwable e)
    {
      m_log.error(e);
      msg = UserMntrUtil.getStr(bajaContext,
                             CHRONOS_RES_CLASS,
                             "INTERNAL_ERR_MSG");
      throw new WebsiteRepositoryException(getCreateTxnErrMsg(bajaContext, msg));
    }


  }

  private static String getCreateTxnErrMsg(BajaContext context, String inMsg)
  {
    // Formats the AVAIL_TXN_ERR_MSG pattern with inMsg as its {0} argument; a null inMsg is
    // replaced by "", so the placeholder renders as nothing.
    String msg = UserMntrUtil.getStr(context,
                             CHRONOS_RES_CLASS,
                             "AVAIL_TXN_ERR_MSG");
    if (inMsg == null)
      inMsg = "";

    String[] args = new String[1];
    args[0] = inMsg;
    return MessageFormat.format(msg, args);
  }


  /**
    * Method for modifying website information: properties
    * which include homepage URL and also member targets.
    * @param bajaContext
    * @param page
    * @param hashTable
    * @throws WebsiteRepositoryException
    * @throws WebsiteTargetPushException
    */
   /* This method:
   * 1.  modifies a target in the repository with the operation mgmt_target.modify_target
   * 1.1. push the target to the agent if target properties got modified.
   * 2. it does both as part of one transaction
   */
  public static void modifyWebsite(BajaContext bajaContext,
                                    Page page,
                                    Hashtable hashTable)
        throws WebsiteRepositoryException, WebsiteTargetPushException
  {

    // Reads the keys that getWebsiteInfo stored, as later edited by the UI: current and original
    // properties, current and original members, and the agent URL.
    String targetName = (String)hashTable.get("targetName");
    String monitoringHost = (String)hashTable.get("agentHostName");
    String emdURL = (String)hashTable.get("agentHostUrl");
    TargetPropertyObject[] props = (TargetPropertyObject[])
                                   hashTable.get(
                                       "targetProperties");
    TargetPropertyObject[] origProps = (TargetPropertyObject[])
                                   hashTable.get(
                                       "originalTargetProperties");

    // Computed before any database work; it alone decides whether the agent push runs after the
    // repository update.
    boolean isPropModified = checkPropsModified(origProps, props);

    Hashtable memberTable = (Hashtable)
                             hashTable.get("selTypeAndTargetList");
    Hashtable origMemTable = (Hashtable)hashTable.get(
                             "originalSelTypeAndTargetList");

    // Compares original and final members by type. For example, original {host=[a,b]} and final
    // {host=[b,c]} give remMemList {host=[a]} and addMemList {host=[c]}.
    Hashtable addMemList = new Hashtable();
    Hashtable remMemList = new Hashtable();
    populateAddRemMemList(origMemTable, memberTable, addMemList, remMemList);
    // Each map becomes {name, type} rows for SMP_EMD_NVPAIR_ARRAY; a map with no members becomes
    // null.
    Object[][] addMemberTargets = getSelectedMemberTargets(addMemList);
    Object[][] remMemberTargets = getSelectedMemberTargets(remMemList);

    OracleConnection conn = null;
    int iBind = 1;
    OracleCallableStatement stmt = null;

    ConnectionService connSrv =
      (ConnectionService)ServiceUtil.getService(bajaContext,
                                                ConnectionService.class.getName());
    boolean isSuccess = false;
    try
    {

      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      // Seven binds in this order: name, type, property list, members to add, members to remove, a
      // null list for altered members, and the target name again as the last argument.
      String query = "begin mgmt_target.modify_target(?,?,?,?,?,?,?); end; ";

      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();

      iBind = 1;
      stmt.setString(iBind++, targetName);
      stmt.setString(iBind++, "website");
      // Each property becomes a {name, type, value} row in props order, matching the
      // MGMT_TARGET_PROPERTY_LIST element layout.
      Object[][] propsArray = new Object[props.length][3];
      for (int i = 0; i < props.length; i++)
      {
        propsArray[i][0] = props[i].getPropertyName();
        propsArray[i][1] = props[i].getPropertyType();
        propsArray[i][2] = props[i].getPropertyValue();
      }
      ArrayDescriptor propArrDesc =
        ArrayDescriptor.createDescriptor(
            "MGMT_TARGET_PROPERTY_LIST", conn);
      ARRAY newArray = new ARRAY(propArrDesc, conn, propsArray);
      stmt.setARRAY(iBind++, newArray );        // properties
      ArrayDescriptor nvpairDesc =
        ArrayDescriptor.createDescriptor(
            "SMP_EMD_NVPAIR_ARRAY", conn);
      newArray = new ARRAY(nvpairDesc, conn, addMemberTargets);
      stmt.setARRAY(iBind++, newArray );      // members to be added

      newArray = new ARRAY(nvpairDesc, conn, remMemberTargets);
      stmt.setARRAY(iBind++, newArray );      // members to be removed

      stmt.setNull(iBind++, OracleTypes.ARRAY , "SMP_EMD_NVPAIR_ARRAY");    // Alter member target list null
      stmt.setString(iBind++, targetName);


      Date dateStart = new Date(System.currentTimeMillis());
      m_log.info("==================================");
      m_log.info("SQL statment modifyWebsite:  " + query);

      stmt.execute();

      Date dateEnd = new Date(System.currentTimeMillis());
      float iElapsed = (float)(dateEnd.getTime() - dateStart.getTime()) / 1000;
      m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
      m_log.info("==================================");

      // The push happens after the procedure but before the commit. If the push fails, isSuccess
      // stays false and the finally block rolls back the repository change, so the repository is
      // not left ahead of the agent.
      if (isPropModified)
      {
        // Push this target to the agent as properties got modified
        m_log.debug("Target properties are modified. Pushing target instance to EMD");
        pushWebsiteToEMD(bajaContext, emdURL, targetName, props);
      }
      // Reached only when the procedure and, if needed, the push both succeeded; the finally block
      // commits only in this case.
      isSuccess = true;
    }
    catch (WebsiteTargetPushException e)
    {
      m_log.error("Target push error ", e);
      throw e;
    }
    catch (SQLException e)
    {
      // SQL failures format WEBAPP_SAVE_REP_ERR_MSG with the driver message as {0}. Other non-push
      // exceptions get WEBAPP_SAVE_REP_INTERN_ERR_MSG without details.
      m_log.error("Data base error while storing target ", e);
      String msg = UserMntrUtil.getStr(bajaContext,
                                      ChronosResourceBundle.class.getName(),
                                      "WEBAPP_SAVE_REP_ERR_MSG");
      String[] args = new String[1];
      if(e.getMessage() != null)
        args[0] = e.getMessage();
      msg = MessageFormat.format(msg, args);
      throw new WebsiteRepositoryException(msg);
    }
    catch (Exception e)
    {
      m_log.error("Data base error while storing target ", e);
      String msg = UserMntrUtil.getStr(bajaContext,
                                      ChronosResourceBundle.class.getName(),
                                      "WEBAPP_SAVE_REP_INTERN_ERR_MSG");
      throw new WebsiteRepositoryException(msg);
    }
    finally
    {
      // Every exception path leaves isSuccess false and so ends in a forced rollback. The
      // connection and statement are closed in both cases.
      if (isSuccess)
      {
        try
        {
          conn.commit();
        }
        catch(SQLException ex)
        {
        }
      }
      else
        JDBCUtil.forceTransactionRollback(conn);
      JDBCUtil.close(conn, stmt);
    }

  }

  /**
   * Calls modifyWebsite when the page is in edit mode, otherwise addWebsite, which:
   * 1. Creates a target entry in the repository with the operation
   * mgmt_website_target.addWebsite
   * 2. create a representative transaction for the created target.
   * 3. Push target to agent.
   * 4. push rep transaction to agent.
   * 5. it does both inserting into repository as atomic operation, puhing agent is not involved in
   * transaction.
   * @param bajaContext
   * @param page
   * @param hashTable
   * @throws WebsiteTargetPushException
   * @throws WebsiteRepositoryException
   */
  public static void updateWebsite(BajaContext bajaContext,
                                    Page page,
                                    Hashtable hashTable)
      throws WebsiteTargetPushException, WebsiteRepositoryException
  {

    int editMode = CREATE_MODE;
    // Only the exact decoded value "true" selects edit mode; a missing property or any other value
    // falls through to creation.
    String editModeStr = PageUtil.getDecodedProperty(page, "edit");
    if (editModeStr != null && editModeStr.equals("true"))
      editMode = EDIT_MODE;
    else
      editMode = CREATE_MODE;

    if (editMode == EDIT_MODE)
      modifyWebsite(bajaContext, page, hashTable);
    else
      addWebsite(bajaContext, page, hashTable);

  }

  public static void addWebsite(BajaContext bajaContext,
                                Page page,
                                Hashtable hashTable)
    throws WebsiteTargetPushException, WebsiteRepositoryException
  {
    // Reads the same Hashtable keys as modifyWebsite. The "original" keys are not consulted,
    // because every selected member and property is new.
    String targetName = (String)hashTable.get("targetName");
    String monitoringHost = (String)hashTable.get("agentHostName");
    String emdURL = (String)hashTable.get("agentHostUrl");

    TargetPropertyObject[] props = (TargetPropertyObject[])hashTable.get(
                                        "targetProperties");
    // The first entry in props is taken as the homepage URL for the representative transaction.
    // props must hold at least one element, in the PROPERTY_NAMES order that getWebsiteInfo also
    // uses.
    String homepageUrl  = props[0].getPropertyValue();
    Hashtable memberTable = (Hashtable)hashTable.get(
                                        "selTypeAndTargetList");

    Object[][] memberTargets = getSelectedMemberTargets(memberTable);


    OracleConnection conn = null;
    int iBind = 1;
    OracleCallableStatement stmt = null;

    ConnectionService connSrv =
      (ConnectionService)ServiceUtil.getService(bajaContext,
                                                ConnectionService.class.getName());
    // Trimmed once and reused for the procedure, the transaction, the agent push and any delete,
    // so all of them see the same name; for example " shop " becomes "shop".
    if (targetName != null)
      targetName =  targetName.trim();
    boolean isSuccess = false;
    // Advanced only after each step completes. The finally block switches on it to undo exactly
    // the repository work done so far.
    int webappCreationState = INITIAL;
    TxnDBEMDPushObj txnDBObj = null;
    String errMsg = null;
    try
    {
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      String query = "begin mgmt_website_target.addWebsite(?,?,?,?,?,?,?,?); end; ";

      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();

      iBind = 1;
      // Eight parameters in this order: name, type "website", null monitoring host, agent URL,
      // member array, property array, then an INTEGER error code and a VARCHAR result as OUT
      // values.
      stmt.setString(iBind++, targetName);
      stmt.setString(iBind++, "website");
      // monitoring Host name
      stmt.setNull(iBind, Types.VARCHAR );
      m_log.debug("Setting Monitoring host to null " +  iBind);
      iBind++;
      // monitoring emd Url
      stmt.setString(iBind, emdURL );
      m_log.debug("Setting Monitoring Agent " + emdURL + " at " + iBind );
      iBind++;

      // member targets
      ArrayDescriptor nvpairDesc =
        ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);
      ARRAY newArray = new ARRAY(nvpairDesc, conn, memberTargets);
      m_log.debug("Setting member targets at " + iBind);
      stmt.setARRAY(iBind++, newArray);

      // properties array
      Object[][] propsArray = new Object[props.length][3];
      for (int i = 0; i < props.length; i++)
      {
        propsArray[i][0] = props[i].getPropertyName();
        propsArray[i][1] = props[i].getPropertyType();
        propsArray[i][2] = props[i].getPropertyValue();
      }
      ArrayDescriptor propArrDesc =
        ArrayDescriptor.createDescriptor("MGMT_TARGET_PROPERTY_LIST", conn);
      newArray = new ARRAY(propArrDesc, conn, propsArray);
      stmt.setARRAY(iBind++, newArray);


      // Records the position of the first OUT parameter (7 here), so that both OUT values are read
      // from the same slots they were registered at.
      int iFirstOutParam = iBind;
      // outparam - 1 for error code
      stmt.registerOutParameter(iBind, Types.INTEGER);
      m_log.debug("Setting out param at " + iBind);
      iBind++;
      // out param -2  - result of setting up target.
      stmt.registerOutParameter(iBind, Types.VARCHAR);
      m_log.debug("Setting out param at " + iBind);
      iBind++;

      Date dateStart = new Date(System.currentTimeMillis());
      m_log.info("==================================");
      m_log.info("SQL statment addWebsite:  " + query);

      stmt.execute();

      Date dateEnd = new Date(System.currentTimeMillis());
      float iElapsed = (float)(dateEnd.getTime() - dateStart.getTime()) / 1000;
      m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
      m_log.info("==================================");

      iBind = iFirstOutParam;
      int errCode = stmt.getInt(iBind++);
      String result = stmt.getString(iBind++);

      // A non-zero code throws while the state is still INITIAL, so the finally block only rolls
      // back. Known codes map to specific messages and others to UNKNOWN_ERR_MSG; for example,
      // code 1 appends the procedure's result text to ORACLE_ERROR_MSG.
      if (errCode != 0)
      {
        HttpServletRequest req = bajaContext.getServletRequest();
        ResourceBundle rb =
          ResourceBundle.getBundle(WebsiteResourceBundle.class.getName(),
                                   NLSUtil.getClientLocale(req));


        m_log.error("WebsiteTargetHelper.updateWebsite: got an error: " + result);
        m_log.error("Error code " + errCode);
        String msg = null;
        // Parse the error code returned.
        switch (errCode)
        {
        case 1:
                msg =    rb.getString("ORACLE_ERROR_MSG") + result;
                break;
        case 4:
                msg = UserMntrUtil.getStr(bajaContext,
                                          CHRONOS_RES_CLASS,
                                          "INVALID_HOST_TARGET_MSG");
                String[] args = new String[1];
                // The host name inserted into the message comes from the Hashtable, not from the
                // monitoring-host parameter, which was bound as null.
                args[0] = monitoringHost;
                msg = MessageFormat.format(msg, args);
                break;
        case 21:
                msg = rb.getString("USE_BCN_PRIV_REQ_MSG");
                break;

        case 25:
                msg = rb.getString("CRT_TGT_FULL_MEM_TGT_PRIV_MSG");
                break;
        case 29:
                msg = UserMntrUtil.getStr(bajaContext,
                                         CHRONOS_RES_CLASS,
                                         "INVALID_MONITORING_AGENT_URL_MSG");
                break;
        case 26:
                msg = UserMntrUtil.getStr(bajaContext,
                                          CHRONOS_RES_CLASS,
                                          "EMPTY_MEM_TGT_LIST_MSG");
                break;

        default:
                msg = UserMntrUtil.getStr(bajaContext,
                                 CHRONOS_RES_CLASS,
                                 "UNKNOWN_ERR_MSG");
                break;
        }

        m_log.error("Database error " + result);
        throw new WebsiteRepositoryException(msg);
      }

      m_log.debug("Result: " + result);
      stmt.close();
      // The target row exists from here on. The statement is closed, but the same uncommitted
      // connection is reused for the transaction step.
      webappCreationState = REP_TGT_CREATE_COMPLETE;

      // The representative transaction is always named "homepage" and monitors homepageUrl on the
      // newly created target.
      txnDBObj = createAvailTxnInRep( bajaContext,
                                     targetName,
                                     "website",
                                     conn,
                                     "homepage",
                                     homepageUrl);

      webappCreationState = REP_TXN_CREATE_COMPLETE;
      // isSuccess is set before the agent push. Each catch block below resets it to false, so the
      // finally block still sees a failure if the push or the collection push throws.
      isSuccess = true;
      // The target has to reach the agent before its collection is pushed, which is why the stage
      // moves to AGENT_TGT_PUSH_COMPLETE only after this returns.
      pushWebsiteToEMD(bajaContext, emdURL, targetName, props);

      webappCreationState = AGENT_TGT_PUSH_COMPLETE;

      // A collection push error is reported as a WebsiteRepositoryException. The state is then
      // AGENT_TGT_PUSH_COMPLETE, which falls to the default case in the finally block, so no
      // repository undo takes place.
      Hashtable errors = txnDBObj.pushCollection(conn);
      if (errors != null && errors.size() > 0)
      {
        String msg = (String)errors.get("mainText");
        throw new WebsiteRepositoryException(getCreateTxnErrMsg(bajaContext, msg));
      }
      webappCreationState = TGT_COLL_PUSH_COMPLETE;

    }
    catch (WebsiteRepositoryException e)
    {
      isSuccess = false;
      errMsg = e.getMessage();
      m_log.error(e);
      throw e;
    }
    catch (WebsiteTargetPushException e)
    {
      isSuccess = false;
      errMsg = e.getMessage();
      m_log.error(e);
      throw e;
    }
    catch (Exception e)
    {
      isSuccess = false;
      m_log.error(e);
      // Unexpected exceptions get a message chosen by the stage reached, through
      // getWebappFailureMsg.
      String msg = getWebappFailureMsg(bajaContext, webappCreationState, e);
      errMsg = msg;
      throw new WebsiteRepositoryException(msg);
    }
    finally
    {
      if (!isSuccess)
      {
        // Undo depends on the stage. INITIAL only rolls back. REP_TGT_CREATE_COMPLETE rolls back
        // unless txnDBObj reports a created transaction, in which case the target is deleted.
        // REP_TXN_CREATE_COMPLETE deletes the target, for example after a failed agent push. Later
        // stages change nothing.
        switch (webappCreationState)
        {
          case INITIAL:
            // We have not created target entry in the repository yet.
            JDBCUtil.forceTransactionRollback(conn);
          break;
          case REP_TGT_CREATE_COMPLETE:
            if (txnDBObj != null && txnDBObj.getIsTxnCreated() )
            {
              // The transaction was already created, so the target gets deleted.
              deleteTarget(bajaContext, conn, targetName,
                           "website", errMsg);
            }
            else
              JDBCUtil.forceTransactionRollback(conn);
          break;
          case REP_TXN_CREATE_COMPLETE:
            deleteTarget(bajaContext, conn, targetName,
                         "website", errMsg);
          break;
          default:

          break;
        }


      }
      // The connection is closed here in every case; deleteTarget leaves it open so that this
      // close remains the only one.
      JDBCUtil.close(conn, stmt);
    }

  }

  private static String getWebappFailureMsg(BajaContext bajaContext, int state, Exception e)
  {
    String msg = null;
    // INITIAL formats the exception text into WEBAPP_SAVE_REP_ERR_MSG, with "" when there is none.
    // AGENT_TGT_PUSH_COMPLETE wraps INTERNAL_ERR_MSG in TGT_COLL_PUSH_ERR_MSG. The other two named
    // stages use fixed messages, and any remaining state uses INTERNAL_ERR_MSG.
    switch (state)
    {
      case INITIAL:
        String[] args = new String[1];
        if (e != null && e.getMessage() != null)
          args[0] = e.getMessage();
        else
          args[0] = "";
        msg = UserMntrUtil.getStr(bajaContext,
                                 CHRONOS_RES_CLASS,
                                 "WEBAPP_SAVE_REP_ERR_MSG");
        msg = MessageFormat.format(msg, args);

      break;
      case REP_TGT_CREATE_COMPLETE:
        msg = UserMntrUtil.getStr(bajaContext,
                         CHRONOS_RES_CLASS,
                         "TGT_CRT_TXN_FAILED_ERR_MSG");
      break;
      case REP_TXN_CREATE_COMPLETE:
        msg = UserMntrUtil.getStr(bajaContext,
                         CHRONOS_RES_CLASS,
                         "TGT_PUSH_FAILED_ERR_MSG");
      break;
      case AGENT_TGT_PUSH_COMPLETE:
        String errmsg = UserMntrUtil.getStr(bajaContext,
                         CHRONOS_RES_CLASS,
                         "INTERNAL_ERR_MSG");
        args = new String[1];
        args[0] = errmsg;
        msg = UserMntrUtil.getStr(bajaContext,
                         CHRONOS_RES_CLASS,
                         "TGT_COLL_PUSH_ERR_MSG");
        msg = MessageFormat.format(msg, args);
      break;
      default:
        msg = UserMntrUtil.getStr(bajaContext,
                                  CHRONOS_RES_CLASS,
                                  "INTERNAL_ERR_MSG");
      break;
    }
    return msg;
  }


  private static void deleteTarget(BajaContext bajaContext, OracleConnection conn,
                                   String tgtName, String tgtType, String errMsg) throws WebsiteRepositoryException
  {

    String msg;
    // Both argument checks throw before any statement is prepared. Each embeds a specific reason
    // in TGT_DELETE_ERR_MSG.
    if (tgtName == null || tgtType == null)
    {
      msg = UserMntrUtil.getStr(bajaContext,
                               CHRONOS_RES_CLASS,
                               "TGT_DELETE_ERR_MSG");
      String[] args = new String[1];
      args[0] = UserMntrUtil.getStr(bajaContext,
                                    CHRONOS_RES_CLASS,
                                    "INVALID_TGT_TYPE_MSG");
      msg = MessageFormat.format(msg, args);
      throw new WebsiteRepositoryException(msg);
    }

    if (conn == null)
    {
      msg = UserMntrUtil.getStr(bajaContext,
                               CHRONOS_RES_CLASS,
                               "TGT_DELETE_ERR_MSG");
      String[] args = new String[1];
      args[0] = UserMntrUtil.getStr(bajaContext,
                                    CHRONOS_RES_CLASS,
                                    "INTERNAL_ERR_MSG");
      msg = MessageFormat.format(msg, args);
      throw new WebsiteRepositoryException(msg);
    }

    OracleCallableStatement stmt = null;

    boolean transactionDone = false;
    try
    {
      if (m_log.isDebugEnabled())
        m_log.debug("Deleting the target");

      // Calls mgmt_admin.delete_target with the name, the type and three integer arguments fixed
      // at 0, 0 and 1.
      stmt = (OracleCallableStatement)conn.prepareCall(
          "begin mgmt_admin.delete_target(?,?,?,?,?); end; ");

      stmt.clearParameters();
      // Target name
      stmt.setString(1, tgtName);
      // target type
      stmt.setString(2, tgtType);
      stmt.setInt(3, 0);
      stmt.setInt(4, 0);
      stmt.setInt(5, 1);
      stmt.execute();
      transactionDone = true;
    }
    catch (SQLException e)
    {

      m_log.error("Error while deleting target ", e);
      // The reported reason is the caller's errMsg, meaning why the undo was needed, and not the
      // SQL error, which is only logged; a null errMsg becomes "".
      msg = UserMntrUtil.getStr(bajaContext,
                               CHRONOS_RES_CLASS,
                               "TGT_DELETE_ERR_MSG");
      String[] args = new String[1];
      if (errMsg == null)
        errMsg = "";
      args[0] = errMsg;
      throw new WebsiteRepositoryException(MessageFormat.format(msg, args));
    }
    finally
    {
      // Commits only when the call completed and rolls back otherwise. Only the statement is
      // closed, because the connection belongs to the caller.
      if (transactionDone)
      {
        try
        {
          conn.commit();
        }
        catch(SQLException ex)
        {
        }

      }
      else
        JDBCUtil.forceTransactionRollback(conn);
      JDBCUtil.close(stmt);
    }
  }

  private static int getErrorCode(String errCode)
  {
    // Parses a decimal string; null or non-numeric input returns -1, for example "25" gives 25 and
    // "abc" gives -1.
    try
    {
      int err = Integer.parseInt(errCode );
      return err;
    }
    catch (NumberFormatException ex)
    {
      return -1;
    }
  }

  /**
   * This method pushes a target to the agent. Properties are set up with the given ones.
   * @param context
   * @param emdURL
   * @param targetName
   * @param props
   * @throws WebsiteTargetPushException
   */
  public static void pushWebsiteToEMD(BajaContext context,
                               String emdURL,
                               String targetName,
                               TargetPropertyObject[] props)
    throws WebsiteTargetPushException
  {
    // Fails before any agent contact when the URL or name is missing, using the same
    // AGENT_PUSH_ERR_MSG wrapping as the other failures.
    if ( emdURL == null || targetName == null)
    {
      String msg = UserMntrUtil.getStr(context,
                                       CHRONOS_RES_CLASS,
                                       "INTERNAL_ERR_MSG");
      throw new WebsiteTargetPushException(getPushEMDErrMsg(context,msg));
    }

    boolean bSuccess = false;

    String targetType = "website";

    // A client is created from the agent URL for each push; no client is cached between calls.
    EMDClient client =  EMDClient.createRemoteEMDClient(emdURL);

    try
    {
      TargetInstance ti = new TargetInstance(targetType, targetName);

      // Every given property value is set by name on the instance. A null or empty props array
      // pushes the target with no properties set.
      if (props != null && props.length > 0)
      {
        TargetProperties tgtProps = ti.getProperties();
        for(int i = 0; i < props.length; i++)
        {
          tgtProps.setValue(props[i].getPropertyName(), props[i].getPropertyValue());
        }
      }
      // Each failure from building or saving the instance is mapped below to a
      // WebsiteTargetPushException. Argument, communication and operation errors get distinct
      // messages, and everything else gets INTERNAL_ERR_MSG.
      client.saveTarget(ti, true);
      bSuccess = true;
      return;
    }
    catch(IllegalArgumentException iae)
    {
      m_log.error(iae);
      String msg = UserMntrUtil.getStr(context,
                                       CHRONOS_RES_CLASS,
                                       "INVALID_TGT_TYPE_MSG");
      throw new WebsiteTargetPushException(getPushEMDErrMsg(context, msg));
    }
    catch (CommException ce)
    {
      m_log.error(ce);
      String msg = UserMntrUtil.getStr(context,
                                       CHRONOS_RES_CLASS,
                                       "AGENT_COMM_ERR_MSG");
      throw new WebsiteTargetPushException(getPushEMDErrMsg(context, msg));
    }
    catch (OperationException oe)
    {
      m_log.error(oe);
      String msg = UserMntrUtil.getStr(context,
                                       CHRONOS_RES_CLASS,
                                       "AGENT_OP_EX_ERR_MSG");
      // An agent operation error contributes its numeric code as {0} and its text as {1} to
      // AGENT_OP_EX_ERR_MSG, before the result is wrapped again in AGENT_PUSH_ERR_MSG.
      String[] args = new String[2];
      args[0] = Integer.toString(oe.getErrCode());
      args[1] = oe.getErrMsg();
      msg = MessageFormat.format(msg, args);

      throw new WebsiteTargetPushException(getPushEMDErrMsg(context, msg));
    }
    catch (Exception e)
    {
      m_log.error(e);
      String msg = UserMntrUtil.getStr(context,
                                       CHRONOS_RES_CLASS,
                                       "INTERNAL_ERR_MSG");
      throw new WebsiteTargetPushException(getPushEMDErrMsg(context, msg));
    }
  }

  private static String getPushEMDErrMsg(BajaContext context, String inMsg)
  {
    // Formats AGENT_PUSH_ERR_MSG with inMsg as {0}, replacing a null inMsg with "".
    String msg = UserMntrUtil.getStr(context,
                             CHRONOS_RES_CLASS,
                             "AGENT_PUSH_ERR_MSG");
    if (inMsg == null)
      inMsg = "";

    String[] args = new String[1];
    args[0] = inMsg;
    return MessageFormat.format(msg, args);
  }
  /**
   * This is the helper method which returns a
   * two dimensional array suitable to pass target information to ADT
   * which is:
   * { {target,type}, {target, type},...}
   * @param memberTable
   * @return
   */
  public static Object[][] getSelectedMemberTargets(Hashtable memberTable )
  {

    // A null table returns null, and so does a table whose Vectors hold no names in total;
    // modifyWebsite and addWebsite bind that null into their member arrays.
    if (memberTable == null)
      return (Object[][])null;

    int memberCount = 0;
    // The first pass only counts, so the array can be sized exactly. For example, {host=[h1,h2],
    // db=[d1]} gives 3 rows.
    Enumeration typeKeys = memberTable.keys();
    while (typeKeys.hasMoreElements())
    {
      String type = (String)typeKeys.nextElement();
      Vector targetsOfThisType = (Vector)memberTable.get(type);
      if (targetsOfThisType != null)
        memberCount += targetsOfThisType.size();
    }

    if (memberCount <= 0)
      return (Object[][])null;

    // Declared as String[][] so that every cell holds a name or a type string.
    Object[][] memberTargets = new String[memberCount][2];

    int iMember = 0;
    // The second pass enumerates the keys again and fills rows {name, type}. Row order follows
    // Hashtable enumeration, not the order in which members were selected.
    Enumeration typeKeysForCopy = memberTable.keys();
    while (typeKeysForCopy.hasMoreElements())
    {
      String type = (String)typeKeysForCopy.nextElement();
      Vector targetsOfThisType = (Vector)memberTable.get(type);

      // Null Vectors are skipped in both passes, so the filled row count always matches
      // memberCount.
      if(targetsOfThisType == null)
        continue;

      int size = targetsOfThisType.size();
      for(int i = 0; i < size; i++)
      {
        String name = (String)targetsOfThisType.elementAt(i);

        memberTargets[iMember][0] = name;
        memberTargets[iMember][1] = type;
        iMember++;
      }
    }

    return memberTargets;
  }

  private static boolean checkPropsModified(TargetPropertyObject[] origProps,
                                     TargetPropertyObject[] props)
  {
    // Missing arrays count as unchanged, so no push happens, while a difference in length counts
    // as changed.
    if (origProps == null || props == null)
      return false;

    if (origProps.length != props.length)
      return true;

    // Compares by index, which relies on both arrays following PROPERTY_NAMES order. Slots where
    // either side is null are skipped. For example, an original url "a" against a new url "b"
    // returns true.
    for(int i = 0; i < origProps.length; i++)
    {
      if (origProps[i] != null &&
          props[i] != null)
      {

        if (!origProps[i].getPropertyName().equals(props[i].getPropertyName()) ||
            !origProps[i].getPropertyValue().equals(props[i].getPropertyValue()))
        return true;
      }
    }
    return false;
  }
  public static void populateAddRemMemList(Map origMemTable,
                                    Map finalMemberTable,
                                    Map addMemList, Map remMemList)
  {
    // Fills the two output maps in place; without both of them nothing is done.
    if (addMemList == null || remMemList == null)
      return;

      // With no original members, every final member is added; with no final members, every
      // original member is removed. These copies share the original Vectors rather than
      // duplicating them.
      if (origMemTable == null || origMemTable.size() == 0)
      {
        if (finalMemberTable == null || finalMemberTable.size() == 0)
          return;
        addMemList.putAll(finalMemberTable);
        return;
      }

      if (finalMemberTable == null || finalMemberTable.size() == 0)
      {
        remMemList.putAll(origMemTable);
        return;
      }

      // remMemList receives names present originally but not finally, and addMemList receives
      // names present finally but not originally, each grouped by type.
      WebsiteTargetHelper.populateMissingTargets(origMemTable, finalMemberTable, remMemList);
      WebsiteTargetHelper.populateMissingTargets(finalMemberTable, origMemTable, addMemList);
  }

  public static void populateMissingTargets(Map sourceMemTable, Map destMemTable,
                                             Map finalList)
  {
    // For each type in the source map, collects into finalList the source names missing from the
    // destination's Vector of the same type. When the destination has no or an empty Vector for
    // that type, the source Vector object itself is stored.
    if (sourceMemTable != null &&
        destMemTable != null &&
        finalList != null)
    {
      Iterator iter = sourceMemTable.keySet().iterator();
      String tgt;
      while (iter.hasNext() )
      {
        String type = (String)iter.next();
        Vector origTgts = (Vector)sourceMemTable.get(type);
        Vector finalTgts = (Vector)destMemTable.get(type);
        if (finalTgts == null || finalTgts.size() == 0)
          finalList.put(type, origTgts);
        else
        {
          // Names are matched with equals in a nested scan, so the cost grows with the product of
          // the two Vector sizes. A name that occurs twice in the source and is missing from the
          // destination is added twice.
          for(int i = 0 ; i < origTgts.size(); i++)
          {
            tgt = (String)origTgts.elementAt(i);
            boolean found = false;
            for(int j = 0; j < finalTgts.size(); j++)
            {
              String finTgt = (String)finalTgts.elementAt(j);
              if (tgt.equals(finTgt))
              {
                found = true;
                break;
              }
            }
            if (!found)
            {
              // The per-type result Vector is created only when the first missing name of that
              // type turns up, so types with nothing missing get no entry.
              Vector missingTgts = (Vector)finalList.get(type);
              if (missingTgts == null)
              {
                missingTgts = new Vector();
                finalList.put(type, missingTgts);
              }
              missingTgts.addElement(tgt);
            }
          }
        }
      }
    }
  }

} // End of WebsiteTargetHelper class
