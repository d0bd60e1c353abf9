package oracle.sysman.eml.pref;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

public class NotifRuleEvents implements Constants {

  /**
   * This handler parses the password and email rows from the form and validates them. If they
   * pass, it tries the update. If they fail, it puts the error flags and the entered values back
   * on the request so the preferences page can show them again.
   */
  public static EventResult updateUserPreferencesData(BajaContext context,
		  										              Page page,
		  										              PageEvent event) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.updateUserPreferencesData(): IN");
    }

    HttpServletRequest request = context.getServletRequest();
    Page newPage = new Page("pref/userPreferences");
    boolean shouldUpdate = true;
    Exception ex = null;

    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    // get the session name of the current user
	String currentOwner = NotifRulesPref.getCurrentOwner(context);

    if (m_log.isDebugEnabled()) {
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);
    }

    // the current user may be the repository user
	String repositoryUserName = NotifRulesPref.getRepositoryUser(context);
    if (m_log.isDebugEnabled()) {
      m_log.debug("Repository User : " + repositoryUserName);
    }
    boolean reposUser = false;
    if(currentOwner.equalsIgnoreCase(repositoryUserName)) {
    	reposUser = true;
    }

    // Retrieve user password
	String userPwd = event.getParameter("userPwd");

    // Retrieve user confirm password
	String userConfirmPwd = event.getParameter("userConfirmPwd");

    // Retrieve user email address(es)
	String userEmail = "";
    String lengthStr = event.getParameter("emailAddresses:length");

    int length = 0;
    if (lengthStr != null && lengthStr.length() > 0) {
      // An absent or empty count means no rows are read. A value that is not a number makes
      // parseInt throw NumberFormatException.
      length = Integer.parseInt(lengthStr);
    }
    if (m_log.isDebugEnabled()) {
      m_log.debug("length=" + length);
    }

	ArrayList emailAddrOnlyList = new ArrayList();
    ArrayList emailFormatList = new ArrayList();

    // for verifying duplicate email addresses
    HashSet parsedEmailAddrs = new HashSet();

	String emailAddr, formatVal;
    GenDataObjectList emailAddrList = new GenDataObjectList();
    // k counts the kept addresses, not the form rows. Each kept address gets its own "value", 0,
    // 1, 2 and so on, even when one row yields several addresses.
    int k = 0;

    for (int i = 0; i < length; i++) {
      emailAddr = event.getParameter("emailAddresses:emailAddr:" + i);
      formatVal = event.getParameter("emailAddresses:format:" + i);

      String selectedVal = event.getParameter("emailAddresses:selected:" + i);

      if (m_log.isDebugEnabled()) {
        m_log.debug("emailAddr=" + emailAddr + " formatVal=" + formatVal);
      }

      if (emailAddr != null && emailAddr.trim().length() > 0) {
        emailAddr = emailAddr.trim();

		StringTokenizer tokens = new StringTokenizer(emailAddr, ", ;");
        DictionaryData oneRow = null;

		while (tokens != null && tokens.hasMoreTokens()) {

		  String item = tokens.nextToken();
          if (parsedEmailAddrs.contains(item.toUpperCase())) {
            continue;
          }
          parsedEmailAddrs.add(item.toUpperCase());
          emailAddrOnlyList.add(item);

          oneRow = new DictionaryData();
          oneRow.put("emailAddr", item);

          if (formatVal != null && formatVal.equals("0")) {
            // Format "0" is stored as 1 and any other value, including a missing one, as 5.
            // emailFormatList stays the same length as emailAddrOnlyList, so the arrays built
            // below line up index by index.
            emailFormatList.add(new Integer(1));
            // format "0" is the long format
            oneRow.put("long", "true");
            oneRow.put("short", "false");
          } else {
            emailFormatList.add(new Integer(5));
            oneRow.put("long", "false");
            oneRow.put("short", "true");
          }

          // mark the item as selected if it is selected
          if (selectedVal != null && selectedVal.equals(i + "")) {
            oneRow.put("selected", "true");
          } else {
            oneRow.put("selected", "false");
          }

          oneRow.put("value", k + "");
          emailAddrList.addItem(oneRow);
          k++;

          if (userEmail.trim().length() == 0) {
            userEmail = item;
          } else {
            userEmail = userEmail + ", " + item;
          }
        }
      }
    }

    request.setAttribute("emailAddrList", emailAddrList);

    if (m_log.isDebugEnabled()) {
      m_log.debug("userEmail=" + userEmail);
    }

    // length now counts the unique addresses kept, which can differ from the number of form rows
    // read above.
    length = emailAddrOnlyList.size();
    String[] userEmailAddresses = new String[length];
    int[] userEmailFormats = new int[length];

    for (int i = 0; i < length; i++) {
      userEmailAddresses[i] = (String) emailAddrOnlyList.get(i);
      userEmailFormats[i] = ((Integer) emailFormatList.get(i)).intValue();
    }

    // externally authenticated users of type "2" or "3" have no password here
    if (OSSOLogin.isExternAuthEnabled()) {
      String type = OSSOLogin.getUserType(request, currentOwner);
      if (type != null &&
          (type.equals("2") || type.equals("3"))) {
        userPwd = "dummy";
        userConfirmPwd = "dummy";
      }
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug("user email from event parameter: " + userEmail);
    }

    if (userPwd == null) {
      userPwd = "";
    } else {
      userPwd = userPwd.trim();
    }
    if (userConfirmPwd == null) {
      userConfirmPwd = "";
    } else {
      userConfirmPwd = userConfirmPwd.trim();
    }

    // The raw value is kept because the empty-password check further down must see what was typed,
    // not what is left once removeSplats has run. A field holding only placeholder characters is
    // not treated as empty.
    String userPwdBeforeRemovingSplats = userPwd.trim();
    userPwd = NotifRulesPref.removeSplats(userPwd);
    userConfirmPwd = NotifRulesPref.removeSplats(userConfirmPwd);
    if (userEmail == null) {
      userEmail = "";
    } else {
      userEmail = userEmail.trim();
    }

    if (userPreferencesErrorOccurred(
        reposUser, userPwdBeforeRemovingSplats, userPwd, userConfirmPwd, userEmail)) {
      shouldUpdate = false;
    }

    ArrayList emailUsedList = null;

	if (shouldUpdate) {

	  // try to update the user preferences
      String[] retValues = new String[1];
      retValues[0] = "false";
      try {
        emailUsedList = tryUpdateUserPref(context, currentOwner, userPwd,
										  userConfirmPwd, userEmailAddresses,
										  userEmailFormats, retValues, reposUser);
      } catch (Exception e) {
        ex = e;
      }
      if (m_log.isDebugEnabled()) {
        m_log.debug("emailUsedList=" + emailUsedList + " ex=" + ex);
      }

	  if (ex == null) {
        // If some removed addresses are still in use, nothing is reported yet. The confirmation
        // page gets the parsed lists through the request, and the handler returns through doNull
        // instead of doLoad.
        if (emailUsedList != null && emailUsedList.size() > 0) {
          // some addresses are still in use; ask for confirmation
          newPage = new Page("pref/delEmailConfirm");
          if (m_log.isDebugEnabled()) {
            m_log.debug("emailUsedList=" + emailUsedList);
            m_log.debug("emailAddrOnlyList=" + emailAddrOnlyList +
                        " emailFormatList=" + emailFormatList);
          }
          request.setAttribute("emailUsedList", emailUsedList);
          request.setAttribute("emailAddrOnlyList", emailAddrOnlyList);
          request.setAttribute("emailFormatList", emailFormatList);

          if (m_log.isDebugEnabled()) {
            m_log.debug("NotifRuleEvents.updateUserPreferencesData(): OUT");
          }
          return doNull(context, newPage, event);
        }

		String updateSucceededMsg = nrb.getString("PREF_DATA_UPDATED_MSG");

        if (retValues[0].equals("false")) {
          updateSucceededMsg += nrb.getString("GATEWAY_NOT_SETUP_MSG");
        }
        request.setAttribute("updateSucceeded", "true");
        request.setAttribute("updateSucceededMessage", updateSucceededMsg);
      } else {
        String errMsg = "";
        if (ex instanceof SQLException) {
          int sqlCode = ((SQLException) ex).getErrorCode();

		  if (m_log.isDebugEnabled()) {
            m_log.debug("sqlCode: " + sqlCode + ", exception message: " +
                        ex.getMessage());
          }
          // Error code 988 is shown as an invalid-password message. Every other code gets the
          // generic internal error followed by the exception text.
          if (sqlCode == 988) {
            errMsg = nrb.getString("PASSWORD_INVALID_ERR");
          } else {
            errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
          }
        } else {
          if (m_log.isDebugEnabled()) {
            m_log.debug("exception message: " + ex.getMessage());
          }
          errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
        }
        request.setAttribute("updateSucceeded", "false");
        request.setAttribute("updateFailedMessage", errMsg);
      }
    } else {
      // Both flags start true and are cleared only by the checks below. For the repository user
      // those checks are skipped, so the flags stay true and the entered values are echoed back
      // unchanged.
      boolean userPwdErrOccurred = true;
      boolean userConfirmPwdErrOccurred = true;

	  if (m_log.isDebugEnabled()) {
        m_log.debug(
            "Setting the error conditions and user pref value to the http servlet request ...");
      }
	  if (!reposUser) {
		// The checks run in order: empty, then invalid, then longer than 32 characters. Only the
		// first one that fails sets a request attribute. The mismatch check runs on its own and
		// compares the values left after removeSplats.
		if (userPwdBeforeRemovingSplats.length() == 0) {
          // empty password
          request.setAttribute("showEmptyPwdError", Boolean.TRUE);
        } else if (userPwd.length() > 0 && !AdminUtil.verifyName(userPwd)) {
          // invalid pwd
          request.setAttribute("showInvalidPwdError", Boolean.TRUE);
        } else if (userPwd.length() > 32) {
          // password too long
          request.setAttribute("showPwdTooLongError", Boolean.TRUE);
        } else {
          userPwdErrOccurred = false;
        }
        if (!userPwd.equals(userConfirmPwd)) {
          // password does not match
          request.setAttribute("showPwdMismatchError", Boolean.TRUE);
        } else {
          userConfirmPwdErrOccurred = false;
        }
      }

	  // Email verification
      if (userEmailErrorOccurred(userEmail)) {
        request.setAttribute("invalidEmailAddressError", Boolean.TRUE);
      }

      // A field that passed its checks but is blank after removeSplats is shown as "******" again
      // rather than as an empty field.
      if (!userPwdErrOccurred && userPwd.trim().length() == 0) {
        userPwd = "******";
      }
      if (!userConfirmPwdErrOccurred && userConfirmPwd.trim().length() == 0) {
        userConfirmPwd = "******";
      }
      request.setAttribute("userPwd", userPwd);
      request.setAttribute("userConfirmPwd", userConfirmPwd);
      request.setAttribute("userEmail", userEmail);
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.updateUserPreferencesData(): OUT");
    }

	return doLoad(context, newPage, event);
  }

  /**
   * This handler rebuilds the email table from the submitted rows for add, delete and test events.
   * No data is written here.
   */
  public static EventResult handleEmailAddrEvents(BajaContext context,
                                                  Page page,
                                                  PageEvent event) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.handleEmailAddrEvents(): IN");
    }

    Page newPage = page;
    HttpServletRequest request = context.getServletRequest();
    NLSUtil.getBundle(NotifMsg.class.getName(), request);

    // Retrieve user email address(es)
	String lengthStr = event.getParameter("emailAddresses:length");

    int length = 0;
    if (lengthStr != null && lengthStr.length() > 0) {
      length = Integer.parseInt(lengthStr);
    }

	String emailsTest = "";

	GenDataObjectList emailAddrList = new GenDataObjectList(false);
    if (m_log.isDebugEnabled()) {
      m_log.debug("length=" + length);
    }
    int k = 0;
    for (int i = 0; i < length; i++) {
      String emailAddr = event.getParameter("emailAddresses:emailAddr:" + i);
      String formatVal = event.getParameter("emailAddresses:format:" + i);

      String selectedVal = event.getParameter("emailAddresses:selected:" + i);

      if (m_log.isDebugEnabled()) {
        m_log.debug("emailAddr=" + emailAddr + " formatVal=" + formatVal +
                    " selectedVal=" + selectedVal);
      }

      // for verifying duplicate email addresses
      HashSet parsedEmailAddrs = new HashSet();

	  // Unlike the update handler, this set is rebuilt for each row, so duplicates are dropped
	  // only within one row. The same address in two rows stays twice.
	  if (emailAddr != null && emailAddr.trim().length() > 0) {
        emailAddr = emailAddr.trim();

		StringTokenizer tokens = new StringTokenizer(emailAddr, ", ;");
        DictionaryData oneRow = null;

		while (tokens != null && tokens.hasMoreTokens()) {
          String item = tokens.nextToken();
          if (parsedEmailAddrs.contains(item.toUpperCase())) {
            continue;
          }
          parsedEmailAddrs.add(item.toUpperCase());

          oneRow = new DictionaryData();
          oneRow.put("emailAddr", item);

          if (formatVal != null && formatVal.equals("0")) {
            // format "0" is the long format
            oneRow.put("long", "true");
            oneRow.put("short", "false");
          } else {
            oneRow.put("long", "false");
            oneRow.put("short", "true");
          }

          // mark the item as selected if it is selected
          if (selectedVal != null && selectedVal.equals(i + "")) {
            oneRow.put("selected", "true");
            // if this is delete event, the selected item is not added into
			// the list
            if (event.getName().equals("delete")) {
              continue;
            }

            if (event.getName().equals("testEmails")) {
              if (emailsTest.length() == 0) {
                emailsTest = item;
              } else {
                emailsTest += ", " + item;
              }
            }
          } else {
            oneRow.put("selected", "false");
          }

          oneRow.put("value", k + "");
          emailAddrList.addItem(oneRow);
          k++;
        }
      }
    }
    request.setAttribute("emailAddrList", emailAddrList);

    // Only "testEmails" changes the target page. "addRows" and "delete" reload the current page
    // with a flag set, and any other event name just reloads it.
    if (event.getName().equals("addRows")) {
      request.setAttribute("addRowActionPerformed", Boolean.TRUE);
    } else if (event.getName().equals("delete")) {
      request.setAttribute("deleteActionPerformed", Boolean.TRUE);
    } else if (event.getName().equals("testEmails")) {
      newPage = new Page("testResults");
      newPage.setProperty("testType", "testEmailDevice");
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.handleEmailAddrEvents(): OUT");
    }

	return doLoad(context, newPage, event);
  }

  public static EventResult viewNotifRule(BajaContext context, Page page,
                                          PageEvent event) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.viewNotifRule(): IN");
    }

	String returnUrl = "";

    // The return URL points back at the page the event came from, so the detail page can navigate
    // back to it.
    String retPageName = BajaUtil.getServletContextPath(context, page.getName());
	returnUrl = PageUtil.getDestination(retPageName, null, null);

    // With no row selected, selectedIndex is null and the parameter names end in "null".
    String selectedIndex = event.getParameter("notifRuleTable:selected");
	String ruleName = event.getParameter("notifRuleTable:notifRuleName:" + selectedIndex);
	String ruleOwner = event.getParameter("notifRuleTable:notifRuleOwner:" + selectedIndex);

    if (m_log.isDebugEnabled()) {
      m_log.debug("selectedIndex: " + selectedIndex);
      m_log.debug("ruleName: " + ruleName);
      m_log.debug("ruleOwner: " + ruleOwner);
      m_log.debug("returnUrl: " + returnUrl);
    }

    Page newPage = new Page("pref/notifRuleDetail");
    newPage.setProperty("notifRuleName", ruleName);
    newPage.setProperty("notifRuleOwner", ruleOwner);
    newPage.setProperty("returnUrl", returnUrl);

    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.viewNotifRule(): OUT");
    }

	return doLoad(context, newPage, event);
  }

  public static EventResult createNotifRule(BajaContext context, Page page,
                                            PageEvent event) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.createNotifRule(): IN");
    }

	// The cached rule is cleared so the create form does not start with a rule loaded earlier in
	// the session.
	NotifRulesPref.resetCachedObject(context, "notifRuleCache");

	Page newPage = new Page("pref/notifRuleInfo");
    newPage.setProperty("mode", "create");

	return doLoad(context, newPage, event);
  }

  public static EventResult createLikeNotifRule(BajaContext context, Page page,
                                                PageEvent event) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.createLikeNotifRule(): IN");
    }

	NotifRulesPref.resetCachedObject(context, "notifRuleCache");
    return createEditNotifRule(context, page, event, "create");
  }

  public static EventResult editNotifRule(BajaContext context, Page page,
                                          PageEvent event) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.editNotifRule(): IN");
    }

	NotifRulesPref.resetCachedObject(context, "notifRuleCache");
    return createEditNotifRule(context, page, event, "edit");
  }

  private static EventResult createEditNotifRule(BajaContext context,
                                                 Page page,
                                                 PageEvent event,
                                                 String mode) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.createEditNotifRule(): IN");
    }

	HttpServletRequest request = context.getServletRequest();
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
	String currentOwner = NotifRulesPref.getCurrentOwner(context);

    if (m_log.isDebugEnabled()) {
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);
    }

	String selectedIndex = event.getParameter("notifRuleTable:selected");
	String ruleName = event.getParameter("notifRuleTable:notifRuleName:" + selectedIndex);
	String ruleOwner = event.getParameter("notifRuleTable:notifRuleOwner:" + selectedIndex);

    if (m_log.isDebugEnabled()) {
      m_log.debug("selectedIndex: " + selectedIndex);
      m_log.debug("ruleName: " + ruleName);
      m_log.debug("ruleOwner: " + ruleOwner);
    }

    Page newPage;

    // check for insufficient privileges
    if (!currentOwner.equals(ruleOwner) && !LoginUtil.isUserPrivileged(context)) {
      newPage = new Page("pref/notifRuleConfirmation");
      newPage.setProperty("notifRuleName", ruleName);
      newPage.setProperty("notifRuleOwner", ruleOwner);
      newPage.setProperty("hasPrivileges", "false");
      newPage.setProperty("operation", "edit");
    } else {
      // get the notification rule detail data
      Exception ex = getNotifRuleDetailData(context, null, ruleName, ruleOwner, null, "editMode");

      if (ex == null) {
        newPage = new Page("pref/notifRuleInfo");
        newPage.setProperty("mode", mode);
        // Create-like starts from the loaded rule's data but blanks its name, so saving creates a
        // new rule instead of overwriting the copied one.
        if (mode.equals("create")) {
          //switching to "create rule" mode (from "edit rule" mode)
          DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context, "notifRuleCache");
          DictionaryData infoData = (DictionaryData) cacheData.selectValue(null, "notifRuleInfo");
          // reset notification rule name
          infoData.put("notifRuleName", "");
        }
      } else {
        newPage = new Page("pref/configNotifRules");

        String updateMsg = nrb.getString("EDIT_RULE_DB_ERR");
        String errMsg = "";
        if (ex instanceof SQLException) {
          int sqlCode = ((SQLException) ex).getErrorCode();

          if (m_log.isDebugEnabled()) {
            m_log.debug("sqlCode: " + sqlCode);
          }
          // Codes 20204, 20300 and 20221 each have their own message, filled with the owner, the
          // rule name or "SUPER_USER". Any other code gets the internal error text.
          if (sqlCode == 20204) {
            Object[] args = new Object[] {ruleOwner};
            String userDoesNotExistMsg = nrb.getString("USER_DOES_NOT_EXIST_ERR_MSG");
            errMsg = MessageFormat.format(userDoesNotExistMsg, args);
          } else if (sqlCode == 20300) {
            Object[] args = new Object[] {ruleName};
            String ruleDoesNotExistMsg = nrb.getString("RULE_DOES_NOT_EXIST_ERR_MSG");
            errMsg = MessageFormat.format(ruleDoesNotExistMsg, args);
          } else if (sqlCode == 20221) {
            Object[] args = new Object[] {"SUPER_USER"};
            String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
            errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
          } else {
            errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
          }
        } else {
          errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
        }
        request.setAttribute("updateSucceeded", "false");
        request.setAttribute("updateMessage", updateMsg);
        request.setAttribute("updateFailedMessage", errMsg);
      }
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.createEditNotifRule(): OUT");
    }

	return doLoad(context, newPage, event);
  }
}
