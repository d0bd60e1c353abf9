package oracle.sysman.eml.pref;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.notification.Email;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/** 
 * <p>This class contains methods that return a DictionaryData Object(s) which
 * in-turn contains key-value pairs which can be retrieved in the jsp (s)</p>
 *   
 * @see oracle.cabo.ui.data.DataObject
 */
public class NotifRulesPref implements Constants

{

  /**
   * This Method Looks for the name of the notification rule,owner of rule and the operation
   * being done on the notification rule.
   * @param renderingContext RenderingContext object
   * @param namespaceURI String Namespace
   * @param name String Name
   * @return DataObject DictionaryData
   */
  public static DataObject getNotifRuleInfoForEditDelete(RenderingContext renderingContext, 
                                                         String           namespaceURI, 
                                                         String           name)



  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifRulesPref.getNotifRuleInfoForEditDelete(): IN");
    }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
    HttpServletRequest servletRequest = bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(renderingContext);
    String ruleName = PageUtil.getDecodedProperty(page,"notifRuleName");
    String ruleOwner = PageUtil.getDecodedProperty(page,"notifRuleOwner");
    String hasPrivileges = PageUtil.getDecodedProperty(page,"hasPrivileges");
    String operation = PageUtil.getDecodedProperty(page,"operation");

    DictionaryData dictionaryData = new DictionaryData();
    ResourceBundle oCommonResBundle=NLSUtil.getBundle(CommonResourceBundle.class.getName(),servletRequest);
    ResourceBundle oNotifMsgBundle  = NLSUtil.getBundle(NotifMsg.class.getName(),servletRequest);




    String confirmMsg = null;
    Object[] messageArguments = null;

      if (m_log.isDebugEnabled()) m_log.debug("ruleName: " + ruleName);
      if (m_log.isDebugEnabled()) m_log.debug("ruleOwner: " + ruleOwner);
      if (m_log.isDebugEnabled()) m_log.debug("hasPrivileges: " + hasPrivileges);
      if (m_log.isDebugEnabled()) m_log.debug("operation: " + operation);

    dictionaryData.put("notifRuleName",ruleName);
    dictionaryData.put("notifRuleOwner",ruleOwner);
    dictionaryData.put("hasPrivileges",hasPrivileges);
    dictionaryData.put("operation",operation);

    dictionaryData.put("browserTitle","Oracle Enterprise Manager - Confirmation");
    dictionaryData.put("title",MntrUtil.getFormattedPageTitle(servletRequest,oCommonResBundle.getString("CONFIRMATION")));

    // Only the string "true" counts as having privileges; null or any other value takes the
    // no-privilege branch, which also covers edit.
    if((hasPrivileges!=null)&&((hasPrivileges).equals("true"))){

      // With privileges only delete needs a confirmation message; edit proceeds without one.
      if((operation!=null)&&((operation).equals("delete"))) {
        messageArguments = new Object[] {ruleName};
        confirmMsg = oNotifMsgBundle.getString("DELETE_RULE_CONF_MSG");
        dictionaryData.put("deleteRuleConfMsg", MessageFormat.format(confirmMsg, messageArguments));
      }

    }

    else{

      if((operation!=null)&&((operation).equals("delete"))) {
        // No-privilege messages name both the rule and its owner as format arguments {0} and {1}.
        messageArguments = new Object[] {ruleName,ruleOwner};
        confirmMsg = oNotifMsgBundle.getString("DELETE_RULE_NO_PRIV_MSG");
        dictionaryData.put("deleteRuleNoPrivMsg",MessageFormat.format(confirmMsg, messageArguments));
      }
      else if((operation!=null)&&((operation).equals("edit"))) {
        messageArguments = new Object[] {ruleName,ruleOwner};
        confirmMsg = oNotifMsgBundle.getString("EDIT_RULE_NO_PRIV_MSG");
        dictionaryData.put("editRuleNoPrivMsg",MessageFormat.format(confirmMsg, messageArguments));
      }
    }

    // The return link is added only when hasPrivileges is exactly "false", so a null flag gets the
    // message but no return link.
    if( (hasPrivileges!=null)
        && ((hasPrivileges).equals("false"))
        && (operation!=null)
        && ((operation).equals("edit"))
    )
    {
      String notifRuleDetailDest = getNotifRuleDetailPageDest(renderingContext, ruleName, ruleOwner);

      // A blank destination is not stored, so the page is left without a return link.
      if( (notifRuleDetailDest != null) && (notifRuleDetailDest.trim().length() > 0) )
      {
        dictionaryData.put("returnUrl",notifRuleDetailDest);
      }
    }



    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifRulesPref.getNotifRuleInfoForEditDelete(): OUT");
    }

    return dictionaryData;
   }


  /**
   * Returns the user preferences: user name, password placeholders,
   * e-mail addresses and authentication type.
   * @param renderingContext RenderingContext object
   * @param namespaceURI String Namespace
   * @param name String Name
   * @return DataObject DictionaryData
   */

  public static DataObject getUserPreferencesData(RenderingContext renderingContext,
                                                  String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifRulesPref.getUserPreferencesData(): IN");
    }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);

    BajaRenderingContext.getPage(renderingContext);

    HttpServletRequest servletRequest = bajaContext.getServletRequest();
    DictionaryData dictionaryData = new DictionaryData();

    String userPwd = "";
    String userConfirmPwd = "";
    String userEmail = "";
    ArrayList userEmailList = new ArrayList();
    ArrayList emailFormatList = new ArrayList();


    long startTime = 0;
    long endTime = 0;

    ResourceBundle oNotifMsgBundle=NLSUtil.getBundle(NotifMsg.class.getName(),servletRequest);
    String sUserName = getCurrentOwner(bajaContext);
    if(m_log.isDebugEnabled()){
      m_log.debug("CURRENT USER NAME FROM SESSION: " + sUserName);
    }
    String reposUserName = getRepositoryUser(bajaContext);
    if(m_log.isDebugEnabled()){
      m_log.debug("Repository User : " + reposUserName);
    }
    // Case-insensitive, so a session name differing only in case from the repository user still
    // counts as that user.
    if(sUserName.equalsIgnoreCase(reposUserName)){
      dictionaryData.put("isRepositoryUser","true");
    }
    else{
      dictionaryData.put("isRepositoryUser","false");
    }
    String generalMsg = oNotifMsgBundle.getString("GENERAL_HDR");
    dictionaryData.put("title",MntrUtil.getFormattedPageTitle(servletRequest,generalMsg));

    String pageName = BajaUtil.getServletContextPath(bajaContext, "pref/userPreferences");
    String revertDest = PageUtil.getDestination(pageName, null, null);
    dictionaryData.put("revertDest",revertDest);
    dictionaryData.put("emailAddressInlineMsg",oNotifMsgBundle.getString("EMAIL_ADDRESS_INLINE_MSG"));
        GenDataObjectList oAddEmailsList = new GenDataObjectList(false);
    boolean bAddRow = false;

    // after a failed update, show the values that were submitted with the request
    if(userPreferencesErrorOccurred(servletRequest))
    {
      getUserPreferencesErrorData(renderingContext, dictionaryData);
      userPwd = (String)servletRequest.getAttribute ("userPwd");
      userConfirmPwd = (String)servletRequest.getAttribute ("userConfirmPwd");
      userEmail = (String)servletRequest.getAttribute ("userEmail");
      if(userPwd == null)userPwd = "";
      else userPwd = userPwd.trim();
      if(userConfirmPwd == null)userConfirmPwd = "";
      else userConfirmPwd = userConfirmPwd.trim();
      if(userEmail == null)userEmail = "";
      else userEmail = userEmail.trim();
      if (m_log.isDebugEnabled()) m_log.debug("userEmail: " + userEmail);
      oAddEmailsList = (GenDataObjectList) servletRequest.getAttribute("emailAddrList");
    }
    else {

      String sUpdateSucceeded = (String)servletRequest.getAttribute("updateSucceeded");
      if((sUpdateSucceeded != null)&&(sUpdateSucceeded.equals("true"))) {
        String sUpdateSucceededMessage = (String)servletRequest.getAttribute ("updateSucceededMessage");
        if(sUpdateSucceededMessage == null)sUpdateSucceededMessage = "";
        // A success message is passed on only when it equals the gateway-not-set-up text; any
        // other success text is dropped.
        if (sUpdateSucceededMessage.equals(oNotifMsgBundle.getString("GATEWAY_NOT_SETUP_MSG"))){
          dictionaryData.put("updateSucceeded","true");
          dictionaryData.put("updateSucceededMessage",sUpdateSucceededMessage);
        }
      }

      if((sUpdateSucceeded != null)&&(sUpdateSucceeded.equals("false"))) {

        String sUpdateFailedMessage = (String)servletRequest.getAttribute ("updateFailedMessage");
        if(sUpdateFailedMessage == null)sUpdateFailedMessage = "";
        String sUpdateMessage = (String)servletRequest.getAttribute ("updateMessage");
        // A missing or blank failure message falls back to the generic update-failed text.
        if((sUpdateMessage == null)||(sUpdateMessage.trim().length()==0))
          sUpdateMessage = oNotifMsgBundle.getString("UPDATE_FAILED_MSG");
        dictionaryData.put("updateSucceeded","false");
        dictionaryData.put("updateMessage",sUpdateMessage);
        dictionaryData.put("updateFailedMessage",sUpdateFailedMessage);

      }

      // Real passwords are never sent back to the page; a fixed mask is shown unless an error page
      // is re-showing the submitted values.
      userPwd = "******";
      userConfirmPwd = "******";

      String userEmailTest = (String)servletRequest.getAttribute("userEmail");
      if (m_log.isDebugEnabled()) m_log.debug("userEmailTest: " + userEmailTest);

      Boolean testActionPerformed = (Boolean)servletRequest.getAttribute("testActionPerformed");
      if (m_log.isDebugEnabled()) m_log.debug("testActionPerformed: " + testActionPerformed);

      Boolean addRowActionPerformed = (Boolean)servletRequest.getAttribute("addRowActionPerformed");
      if (m_log.isDebugEnabled()) m_log.debug("addRowActionPerformed: " + addRowActionPerformed);
      Boolean deleteActionPerformed = (Boolean)servletRequest.getAttribute("deleteActionPerformed");
      if (m_log.isDebugEnabled()) m_log.debug("deleteActionPerformed: " + deleteActionPerformed);
      if(addRowActionPerformed!=null && addRowActionPerformed==true){
        bAddRow = true;
        dictionaryData.put("showApplyMessage","true");
        dictionaryData.put("applyMessage",oNotifMsgBundle.getString("ADD_EMAIL_MSG"));
      }
      boolean bRemoveSelectedRows = false;
      if(deleteActionPerformed!=null && deleteActionPerformed==true){
        bRemoveSelectedRows = true;
        dictionaryData.put("showApplyMessage","true");
        dictionaryData.put("applyMessage",oNotifMsgBundle.getString("REMOVE_EMAIL_MSG"));
      }
      // The repository is read only on a plain page load; after an add, remove or test action the
      // list posted with the request is shown instead so unsaved edits are kept.
      if(!bAddRow && !bRemoveSelectedRows &&(testActionPerformed==null || testActionPerformed==false)) {

        OracleConnection dbconn = null;
        OracleCallableStatement stmt = null;
        ConnectionService connectionService = (ConnectionService) ServiceUtil
            .getService(bajaContext, ConnectionService.class.getName());
        Exception exception = null;
        ResultSet rs = null;
        try {

          String query = "begin mgmt_preferences.get_user_pref_email(?); end; ";

          if (m_log.isDebugEnabled()) m_log.debug("Query: " + query);

          dbconn = (OracleConnection) connectionService.getConnection(bajaContext.getServletRequest());

          // get start time of query execution

          startTime = System.currentTimeMillis();


          stmt = (OracleCallableStatement) dbconn.prepareCall(query);
          stmt.clearParameters();
          // The procedure's only parameter is an OUT ref cursor; it is read back below with
          // getCursor(1).
          stmt.registerOutParameter(1, OracleTypes.CURSOR);

          // execute the query
          stmt.execute();

          // get e-mail addresses and formats from cursor
          rs = (ResultSet) stmt.getCursor(1);
          // Columns are located by name, so a change in the cursor's column order does not matter,
          // but a renamed column makes findColumn throw, which the catch below logs, leaving the
          // list empty.
          int emailAddrIndex = rs.findColumn("email_address");
          int emailFormatIndex = rs.findColumn("type");

          while ((rs != null) && (rs.next())) {
            String sEmailAddr = rs.getString(emailAddrIndex);
            // Blank addresses are skipped for both lists together, so userEmailList and
            // emailFormatList stay the same length and index i in one matches index i in the
            // other.
            if(sEmailAddr!=null && sEmailAddr.trim().length() != 0){

              userEmailList.add(sEmailAddr);
              int emailFormat = rs.getInt(emailFormatIndex);
              emailFormatList.add(new Integer(emailFormat));
            }
          }

          userEmail = convertArrayListToString(userEmailList, ",");

          // get end time of query execution
          endTime = System.currentTimeMillis();
        }

        catch (Exception e) {
          exception = e;
          m_log.error(e.getMessage(), e);
        }

        finally {
          // Runs whether or not the query failed; on failure the list below is simply empty and
          // the page still renders.
          JDBCUtil.close(dbconn, stmt, rs);
        }

        for(int i=0;i<userEmailList.size();i++){
          DictionaryData oData = new DictionaryData();
          oData.put("emailAddr",(String)userEmailList.get(i));
          // The row's value is its position in the list, e.g. the third address gets "2".
          oData.put("value",i+"");
          oData.put("selected","true");
          // A type of 1 is shown as the long format; every other value, including 0 from a SQL
          // NULL, is shown as short.
          if (((Integer)emailFormatList.get(i)).intValue() ==1)
          {
            oData.put("long","true");
            oData.put("short","false");
          }
          else
          {
            oData.put("long","false");
            oData.put("short","true");
          }

          oAddEmailsList.addItem(oData);
        }

        if (m_log.isDebugEnabled()) m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
        if (m_log.isDebugEnabled()) m_log.debug("userEmail from repository: " + userEmail);
      }
      else {
        //show list that was just before update (add/remove) event
        oAddEmailsList = (GenDataObjectList) servletRequest.getAttribute("emailAddrList");

        if(bAddRow){

          DictionaryData oData = new DictionaryData();
          oData.put("emailAddr","");
          // The new blank row takes the next index, e.g. a list of 3 rows gives the new row value
          // "3"; it defaults to the long format.
          oData.put("value",oAddEmailsList.getLength()+"");
          oData.put("long","true");
          oData.put("short","false");
          oData.put("selected","true");
          oAddEmailsList.addItem(oData);

        }
        if (m_log.isDebugEnabled()) m_log.debug("list.getLength()=" + oAddEmailsList.getLength());

      }
    }
    dictionaryData.put("userName", sUserName);
    dictionaryData.put("userPwd", userPwd);
    dictionaryData.put("userConfirmPwd", userConfirmPwd);
    dictionaryData.put("userEmail", userEmail);

    // Only with external authentication is authType set; otherwise the key is absent from the
    // data. A user type of "2" is SSO and gets a change-password link back to this page, "3" is
    // mapped to "euser", and everything else to "oms".
    if (OSSOLogin.isExternAuthEnabled())
    {
      String auth = OSSOLogin.getUserType(servletRequest,sUserName);

      if(auth.equals("2"))
      {
        dictionaryData.put("authType","sso");
        String returnUrl = servletRequest.getRequestURL().toString();
        String link = OSSOLogin.getChangePasswordUrl(renderingContext,returnUrl);
        dictionaryData.put("changeSsoPasswdLink",link);
      }
      else if(auth.equals("3"))
        dictionaryData.put("authType","euser");
      else
        dictionaryData.put("authType","oms");
    }
    dictionaryData.put("emailAddresses",oAddEmailsList);

    if (m_log.isDebugEnabled()) m_log.debug("NotifRulesPref.getUserPreferencesData(): OUT");
    return dictionaryData;
  }

  /**
   * sends test email to the email addresses given
   * @param renderingContext RenderingContext object
   * @param namespaceURI String Namespace
   * @param name String Name
   * @return DataObject DictionaryData
   */

  public static DataObject getTestEmailsData(RenderingContext renderingContext, String namespaceURI, String name) {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifRulesPref.getTestEmailsData(): IN");
    }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
    HttpServletRequest servletRequest = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(renderingContext);
    DictionaryData dictionaryData = new DictionaryData();
    String testType = "";

    long startTime = 0;
    long endTime = 0;

    ResourceBundle oNotifMsgBundle=NLSUtil.getBundle(NotifMsg.class.getName(),servletRequest);
    ResourceBundle oCommonResBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(),servletRequest);



    String errorMsg = oCommonResBundle.getString("ERROR");
    String testResultsMsg = oNotifMsgBundle.getString("TEST_RESULTS_MSG");

    GenDataObjectList errorList = new GenDataObjectList(false);
    DictionaryData oData = new DictionaryData();

    int noOfFailures = 0;
    int noOfSuccesses = 0;
    testType = PageUtil.getDecodedProperty(page,"testType");
    // The test type must be present even though the result always reports "testEmailDevice".
    if(testType == null || testType.trim().length()==0)
    {
      throw new RuntimeException("Incorrect test type for getting test emtp gateway data");
    }
    String userEmails = "";

    GenDataObjectList emailAddresses = (GenDataObjectList)servletRequest.getAttribute("emailAddrList");
    if (m_log.isDebugEnabled()) m_log.debug("emailAddrList: " + emailAddresses);

    // Element 0 is the addresses joined into one string; element 1 is the array that is tested one
    // by one.
    Object[] emailObjects = NotifRuleEvents.emailListToString(emailAddresses);
    userEmails = (String)emailObjects[0];
    String[] emails = (String[])emailObjects[1];
    if (m_log.isDebugEnabled())
    {
      m_log.debug("testType: " + testType);
      m_log.debug("userEmails: " + userEmails);
    }
      dictionaryData.put("testType","testEmailDevice");
      dictionaryData.put("userEmail",userEmails);

    // With no addresses no connection is opened and an error page is returned at once.
    if(emails.length == 0)
    {
      //need to return error page here
      dictionaryData.put("title",MntrUtil.getFormattedPageTitle(servletRequest,errorMsg));
      dictionaryData.put("header",errorMsg);
      dictionaryData.put("messageType","error");
      dictionaryData.put("testSucceeded","false");
      oData = new DictionaryData();
      oData.put("errMsg",oNotifMsgBundle.getString("NO_EMAIL_ADDRESS_SPECIFIED"));
      errorList.addItem(oData);
      dictionaryData.put("testFailedList",errorList);
      return dictionaryData;
    }

    ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(bajaContext,
        ConnectionService.class.getName());

    java.sql.Connection conn = null;

    ArrayList<String> errorMsgs = new ArrayList<String>();

    Exception e = null;

    // get start time of query execution

    startTime = System.currentTimeMillis();

    Email email = null;
    try
    {
      // A private connection is used and closed in the finally block.
      conn = connectionService.getPrivateConnection();
      email = Email.getInstance(conn);
      String errMsg;
      // errorMsgs gets exactly one entry per address in order, "" for success, so index idx later
      // matches emails[idx].
      for(int i=0; i<emails.length; i++) {
        errMsg = email.testEmailAddress(emails[i]);
        if(errMsg == null) {
          noOfSuccesses ++;
          errorMsgs.add("");
        }
        else {
          noOfFailures ++;
          errorMsgs.add(errMsg);
        }
      }
    }
    catch (InstantiationException ex)
    {
      e = ex;
      m_log.error("Failed to test email: " + e.getMessage(), e);
    }
    catch (SQLException se)
    {
      e = se;
      m_log.error("Failed to test email: " + e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn);
    }

    endTime = System.currentTimeMillis();

    if (m_log.isDebugEnabled()) m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));

    // If the connection or Email setup failed, the partial per-address results are discarded and a
    // single internal error is shown.
    if(e != null)
    {
      if(m_log.isDebugEnabled())m_log.debug("exception message: " + e.getMessage());
      String errMsg = oNotifMsgBundle.getString("INTERNAL_ERR_MSG") + "\n" + e.getMessage();

      dictionaryData.put("title",MntrUtil.getFormattedPageTitle(servletRequest,errorMsg));
      dictionaryData.put("header",errorMsg);
      dictionaryData.put("messageType","error");
      dictionaryData.put("testSucceeded","false");
      dictionaryData.put("testMessage", oNotifMsgBundle.getString("TEST_FAILED"));
      oData = new DictionaryData();
      oData.put("errMsg",errMsg);
      errorList.addItem(oData);
      dictionaryData.put("testFailedList",errorList);

    }
    else
    {
      dictionaryData.put("title",MntrUtil.getFormattedPageTitle(servletRequest,testResultsMsg));
      dictionaryData.put("header",testResultsMsg);
      dictionaryData.put("messageType","confirmation");
      // testSucceeded stays "false" even when every address passed; each address's outcome is
      // carried in testFailedList instead.
      dictionaryData.put("testSucceeded","false");
      for(int idx=0; idx<errorMsgs.size(); idx ++) {
        if (m_log.isDebugEnabled()) m_log.debug("errorMessage[" +idx+ "]: " + errorMsgs.get(idx));
        String errMsg = (String)errorMsgs.get(idx);
        if(errMsg == null) errMsg = "";
        else errMsg = errMsg.trim();
        if(errMsg.length() > 0) {
          String message = oNotifMsgBundle.getString("TEST_FAILED_WITH_MSG");
          oData = new DictionaryData();
          // A failure line reads as the address, the failure text and the quoted server message.
          oData.put("errMsg", emails[idx] + ": " + message + ": " + "\"" + errMsg + "\"");
          errorList.addItem(oData);
        }
        else {
          String message = oNotifMsgBundle.getString("TEST_SUCCEEDED");
          oData = new DictionaryData();
          oData.put("errMsg", emails[idx] + ": " + message + " - "
            + oNotifMsgBundle.getString("TEST_MAIL_RECEIVED") );
          errorList.addItem(oData);
        }
      }
      dictionaryData.put("testFailedList",errorList);
    }

    if (m_log.isDebugEnabled()) m_log.debug("NotifRulesPref.getTestEmailsData(): OUT");
    return dictionaryData;
  }

}
