package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

/**
 * Role and target privilege data handling for the role privileges pages.
 */
public class RolePrivsData implements Constants,RepConstants {


  private static String cacheStr = "role_cache";


  /*************************************************************************/
  /* These are the methods used to initialize the data.  They get data     */
  /* from the database and model.                                          */
  /*************************************************************************/

  /**
   * This method performs the getting of all data from the DB and
   * sets that as well as some of the strings used for reporting
   * information into the cache.  This will include the available
   * roles and users table, the current role and users and the available
   * column names etc.
   * @param BajaContext The baja context for the page
   * @param Page the page itself
   * @return The error message, empty if there was none
   */
  private static String init(BajaContext bajaContext, Page page) {

    if(m_log.isInfoEnabled())
      m_log.info("entry");

    String errMsg = "";
    String roleName = null;

    String operation = PageUtil.getDecodedProperty(page, "operation");

    Hashtable cacheData = getCachedObject(bajaContext);


    ////////////////////////////////////////////////////////////////////
    // First let's check for an operation
    ////////////////////////////////////////////////////////////////////

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());
    if(operation == null)
    {
      errMsg = rb.getString("ERROR_NO_OPERATION");
      cacheData.put("errMsg",rb.getString("ERROR_NO_OPERATION"));
      setCachedObject(bajaContext,cacheData);
      m_log.warn("errMsg=" + errMsg);
      return errMsg;
    }


    ////////////////////////////////////////////////////////////////////
    // Get the available roles and target types
    ////////////////////////////////////////////////////////////////////

    String init = (String)cacheData.get("init");
    // The database lookups run only once per cache; the "init" marker set at the end stops later
    // requests from querying again.
    if(init == null)
    {
      String[][] targetTypes = getTargetTypes(bajaContext, cacheData);
      // Each helper may write an error into the cache and store it again, so the cache is read
      // back after every call before its "errMsg" entry is checked.
      cacheData = getCachedObject(bajaContext);
      String tmpErrMsg = (String)cacheData.get("errMsg");
      // Errors from the three lookups are joined in order into one message instead of stopping at
      // the first failure.
      if(tmpErrMsg != null)
        errMsg += tmpErrMsg;
      String[] userPrivs = getUserTargetPrivs(bajaContext, cacheData);
      cacheData = getCachedObject(bajaContext);
      tmpErrMsg = (String)cacheData.get("errMsg");
      if(tmpErrMsg != null)
        errMsg += tmpErrMsg;
      String[][] availRoles = getAvailableRoles(bajaContext,cacheData);
      cacheData = getCachedObject(bajaContext);
      tmpErrMsg = (String)cacheData.get("errMsg");
      if(tmpErrMsg != null)
        errMsg += tmpErrMsg;
      cacheData.put("target_type",targetTypes);
      cacheData.put("userPrivs",userPrivs);
      cacheData.put("availRole",availRoles);
      // The column count is ten fixed columns plus one per user-level target privilege; with 3
      // user privileges the table has 13 columns, which getColumnSize later returns in place of
      // its default of 10.
      cacheData.put("targetPrivColumns",new Integer(10 + userPrivs.length));
      setCachedObject(bajaContext,cacheData);


      ////////////////////////////////////////////////////////////////////
      // Need to set some default stuff for if we are creating or we should
      // get the selected roles and send if we are editing or creating like.
      ////////////////////////////////////////////////////////////////////
      if((operation.equals("edit"))||(operation.equals("createLike")))
      {
        if(operation.equals("createLike"))
          roleName = PageUtil.getDecodedProperty(page, "oldRole");
        else
          roleName = PageUtil.getDecodedProperty(page, "roleName");

        if((roleName != null)&&(roleName.length() > 0))
        {
          String description = RolePrivsData.getDescription(bajaContext,roleName);
          Vector temp2 = getSelectedRoles(bajaContext,roleName);
          // The selected role data is copied into the cache only when all four parts come back;
          // the last element is taken as the error message whatever the size.
          if(temp2.size() == 4)
          {
            cacheData = getCachedObject(bajaContext);
            cacheData.put("roles",temp2.elementAt(0));
            cacheData.put("sys_privs",temp2.elementAt(1));
            cacheData.put("selected_target_privs",temp2.elementAt(2));
            // Only an edit keeps a copy of the original target privileges, so a create-like copy
            // is saved as a new role with nothing to compare against.
            if(operation.equals("edit"))
              cacheData.put("orig_selected_target_privs",temp2.elementAt(2));
          }
          errMsg = (String)temp2.lastElement();
          cacheData.put("roleDescription",description);
        }
      }
      else
      {
        cacheData = getCachedObject(bajaContext);
        String[] sysPrivData = new String[RepConstants.SYS_PRIV_LEN];
        // A new role starts from a copy of the default system privileges, so changes on the page
        // do not alter the shared default array.
        System.arraycopy(RepConstants.DEFAULT_SYSTEM_PRIVS,0,sysPrivData,0,RepConstants.SYS_PRIV_LEN);
        cacheData.put("sys_privs",sysPrivData);
      }


      ////////////////////////////////////////////////////////////////////
      // Get the available users and selected users.  These will not be
      // present or needed if we are doing a create from scratch.
      // This also caches them.
      ////////////////////////////////////////////////////////////////////
      String[] users = new String[0];
      String[] availUsers = new String[0];
      try
      {
        // For a create from scratch roleName is still null here; any failure leaves both user
        // lists empty and adds its message to the returned error.
        Vector allUsers = getSelectedUsers(bajaContext, roleName);
        availUsers = (String[])allUsers.elementAt(0);
        users = (String[])allUsers.elementAt(1);
      }
      catch(Exception e)
      {
        m_log.error(e.getMessage(),e);
        errMsg += e.getMessage();
      }
      cacheData.put("availUser",availUsers);
      cacheData.put("selected_users",users);
      // Only an edit records the original users, matching the original target privileges kept
      // above.
      if(operation.equals("edit"))
        cacheData.put("origUsers",users);
      cacheData.put("init","init");
      setCachedObject(bajaContext,cacheData);

    }

    if(m_log.isInfoEnabled())
      m_log.info("errMsg=" + errMsg);

    return errMsg;

  }

  /**
   * This method checks for special cases and other inconsistencies in the page
   * that can happen before the page has been submitted.
   * @param BajaContext The baja context for the page
   * @param Page the page itself
   * @param PageEvent the page event
   * @return the correct page
   */
  private static Page checkPage(BajaContext context, Page page, PageEvent event) {

    if(m_log.isInfoEnabled())
      m_log.info("entry");

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());

    String operation = null;
    String roleName = null;
    String oldRoleName = null;
    Page newPage = page;


    ////////////////////////////////////////////////////////////////////
    // First let's check for an operation
    ////////////////////////////////////////////////////////////////////

    operation = PageUtil.getDecodedProperty(page, "operation");
    Hashtable cacheData = getCachedObject(context);
    String description = (String)cacheData.get("roleDescription");
    if(description == null)
      description = "";


    if(operation != null)
      operation = operation.trim();
    // Only "add", "edit" and "createLike" are accepted; anything else, or no operation, goes back
    // to the admin page with a failed result.
    if(!((operation != null)&&((operation.equals("add"))||(operation.equals("edit"))||(operation.equals("createLike")))))
    {
      newPage = new Page("admin/rep/rolePrivsAdmin");
      newPage.setProperty("updateResult","updateFailed");
      cacheData.put("errMsg",rb.getString("ERROR_NO_OPERATION"));
      setCachedObject(context,cacheData);
      m_log.warn("operation is null");
    }
    else
    {


      ////////////////////////////////////////////////////////////////////
      // Now let's check for name
      ////////////////////////////////////////////////////////////////////

      if((operation.equals("edit"))||(!page.getName().equals("admin/rep/rolePrivsSystem")))
      {
        roleName = PageUtil.getDecodedProperty(page, "roleName");
      }
      else
      {
        roleName = event.getParameter("roleName");
      }
      if(roleName != null)
      {
        roleName = roleName.trim();
      }

      // if error from system page event will not have the role name set
      // so check for this first, we don't want to report that there
      // is no role name in that case.
      if((roleName != null)&&(roleName.length() >= 1)||
         ((!operation.equals("edit"))&&(page.getName().equals("admin/rep/rolePrivsSystem"))))
      {
        // Names are checked with verifyName only away from the system page; on the system page the
        // page is returned as is.
        if((page.getName().equals("admin/rep/rolePrivsSystem"))||
           AdminUtil.verifyName(roleName))
        {
          return newPage;
        }
        else // invalid
        {
          newPage = new Page("admin/rep/rolePrivsSystem");
          newPage.setProperty("operation",operation);
          newPage.setProperty("roleName",roleName);
          String errMsg = MessageFormat.format(rb.getString("ERROR_NAME_INVALID"),roleName);
          newPage.setProperty("updateResult","updateFailed");
          cacheData.put("errMsg",errMsg);
          setCachedObject(context,cacheData);
          m_log.warn("roleName is invalid");
        }
      }
      else // name is null
      {
        // An edit with no name cannot continue and goes to the admin list, while add and
        // create-like return to the system page to enter a name.
        if(operation.equals("edit"))
          newPage = new Page("admin/rep/rolePrivsAdmin");
        else
        {
          newPage = new Page("admin/rep/rolePrivsSystem");
          newPage.setProperty("operation",operation);
          newPage.setProperty("roleName",roleName);
        }
        newPage.setProperty("updateResult","updateFailed");
        cacheData.put("errMsg",rb.getString("ERROR_NO_NAME"));
        setCachedObject(context,cacheData);
        m_log.warn("roleName is null");
      } // name is null
    }
    return newPage;
  }

  /**
   * This method adds to the table the various target types and their
   * corresponding display names.  The table consists of
   * arrays of { target_type, display name, is_group }.
   * @param BajaContext The baja context for the page
   * @param Hashtable The page specific cache data
   * @return The target type table
   */
  private static String[][] getTargetTypes(BajaContext bajaContext,Hashtable cacheData) {
    return getTargetTypes(bajaContext,cacheData,cacheStr);
  }

  /**
   * This method adds to the table the various target types and their
   * corresponding display names.  The table consists of
   * arrays of { target_type, display name, is_group }.
   * @param BajaContext The baja context for the page
   * @param Hashtable The page specific cache data
   * @param String The cache string used by the page
   * @return The target type table
   */
  public static String[][] getTargetTypes(BajaContext bajaContext,Hashtable cacheData, String cacheString) {


    if (m_log.isInfoEnabled())
      m_log.info("Entry");

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());

    ////////////////////////////////////////////////////////////////////
    // First get the target types from the database and cache them
    ////////////////////////////////////////////////////////////////////

    String[][] types =(String[][])cacheData.get("targetTypeTable");
    if(types == null)
    {
      // Starts as an empty table so a failed query still returns a usable, zero-length result.
      types = new String[0][3];

      Connection conn = null ;
      PreparedStatement stmt  = null;
      ResultSet result = null ;

      String targetType = null;
      String errMsg = "";

      ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
      String sqlString = "select distinct target_type, type_display_name, is_group from mgmt_targets order by type_display_name";

      try
      {
        conn = connSrc.getConnection(bajaContext.getServletRequest());
        if(conn == null)
        {
          m_log.error("Connection is null");
          errMsg += rb.getString("NULL_CONNECTION");
        }
        else
        {
          Vector targetTypeNameVector = new Vector();

          stmt =  conn.prepareStatement(sqlString);
          result=   stmt.executeQuery();

        // Loop through each TARGET type and get its respective display string.
          while(result.next())
          {
            targetType = result.getString(1) ;
            String displayName = result.getString(2);
            // getInt returns 0 for a SQL null, so the group flag is always "0" or a number and
            // never null.
            String is_group = new Integer(result.getInt(3)).toString();
            String localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(), targetType);
            // The localized type label is preferred over the stored display name, and the type
            // name itself is the last fallback.
            displayName = (localizedDisplayType != null)? localizedDisplayType:displayName;
            if(displayName == null) displayName = targetType;
            if(is_group == null) is_group = "0";
            String thisType[] = { targetType, displayName, is_group };
            targetTypeNameVector.addElement(thisType);
            if(m_log.isDebugEnabled())
              m_log.debug("type=" + targetType + " displayName=" + displayName);
          }
          types = new String[targetTypeNameVector.size()][3];
          targetTypeNameVector.copyInto(types);
          // The table is cached only after a successful query, so a failed lookup is retried on
          // the next call.
          cacheData.put("targetTypeTable",types);
        }
      }
      catch (SQLException e)
      {
        errMsg += MessageFormat.format(rb.getString("SQL_ERROR"), e.getMessage());
        m_log.error(errMsg);
      }
      finally
      {
        JDBCUtil.close (conn, stmt, result);
      }
      // The cache is saved under the given cache string whether or not there was an error.
      if((errMsg != null)&&(errMsg.length() > 0))
      {
        cacheData.put("errMsg", errMsg);
      }
      setCachedObject(bajaContext,cacheData,cacheString);
    }

    return types;

  } // End of getTargetTypes()

  /**
   * This method returns the description of the passed role name
   * @param BajaContext The baja context for the page
   * @param String the roleName that the description is desired for
   * @return the description of the passed rolename
   */
  public static String getDescription(BajaContext bajaContext, String roleName) {

    if(m_log.isInfoEnabled())
      m_log.info("Entry roleName=" + roleName);

    String description = "";

    Hashtable cacheData = getCachedObject(bajaContext);
    String[][] availRoles=(String[][])cacheData.get("availRole");
    if(availRoles == null)
    {
      availRoles = getAvailableRoles(bajaContext,cacheData);
      cacheData = getCachedObject(bajaContext);
      cacheData.put("availRole",availRoles);
      setCachedObject(bajaContext,cacheData);
    }
    // An unknown role name gives the empty description.
    for(int i=0; i<availRoles.length; i++)
    {
      if(availRoles[i][0].equals(roleName))
      {
        description = availRoles[i][1];
        break;
      }
    }

    return description;
  }


  /**
   * This method returns a vector of String arrays of targets.
   * The table consists of arrays of { name, target_type, display_name, type display name, is_group }.
   * This is for all targets.
   * @param BajaContext The baja context for the page
   * @return The available target vector list
   */
  private static Vector getAvailableTargets(BajaContext context) {

    if (m_log.isInfoEnabled())
      m_log.info("Entry");

    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

    return getAvailableTargets(context,rb.getString("ALL_TARGET_TYPE"),getCachedObject(context),cacheStr);
  }


  /**
   * This method returns a vector of String arrays of targets of the given type.
   * The table consists of arrays of { name, target_type, display_name, type display name, is_group }.
   * @param BajaContext The baja context for the page
   * @param String the target type to select
   * @return The available target vector list
   */
  private static Vector getAvailableTargets(BajaContext context, String typeChoice) {
    return getAvailableTargets(context,typeChoice,getCachedObject(context),cacheStr);
  }

  /**
   * This method returns a vector of String arrays of all targets.
   * The table consists of arrays of { name, target_type, display_name, type display name, is_group }.
   * This is using cached data and a cache string
   * @param BajaContext The baja context for the page
   * @param Hashtable The page specific cache data
   * @param String the page specific cache string
   * @return The available target vector list
   */
  public static Vector getAvailableTargets(BajaContext context, Hashtable cacheData, String cacheString) {

    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

    return getAvailableTargets(context,rb.getString("ALL_TARGET_TYPE"),cacheData,cacheString);
  }

  /**
   * This method returns a vector of String arrays of targets of the given type.
   * The table consists of arrays of { name, target_type, display_name, type display name, is_group }.
   * This is using cached data and a cache string
   * @param BajaContext The baja context for the page
   * @param String the target type to select
   * @param Hashtable The page specific cache data
   * @param String the page specific cache string
   * @return The available target vector list
   */
  public static Vector getAvailableTargets(BajaContext context, String typeChoice, Hashtable cacheData, String cacheString) {



    Vector availableTargets = new Vector();


    Connection conn = null ;
    PreparedStatement stmt  = null;
    ResultSet result = null ;

    String targetName = null;
    String targetType = null;
    String displayName = null;
    String targetDisplayType = null;
    String is_group = null;

    String sqlString = "select target_type, target_name, target_name as display_name, type_display_name, is_group from mgmt_targets where target_type = ? order by target_type, target_name";
    String errMsg = "";

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());
    ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());

    //if type is all, select all types
    if(typeChoice.equals(rb.getString("ALL_TARGET_TYPE")))
      sqlString = "select target_type, target_name, target_name as display_name, type_display_name, is_group from mgmt_targets  order by target_type, target_name";
    try
    {
      conn = connSrc.getConnection(context.getServletRequest());
      if(conn == null)
      {
        m_log.error("Connection is null");
        errMsg += rb.getString("NULL_CONNECTION");
      }
      else
      {
        stmt =  conn.prepareStatement(sqlString);
        if(!typeChoice.equals(rb.getString("ALL_TARGET_TYPE")))
        {
          stmt.setString(1,typeChoice);
        }
        result=   stmt.executeQuery();

        while(result.next())
        {
          targetType = result.getString(1);
          targetName = result.getString(2);
          displayName = result.getString(3);
          targetDisplayType = result.getString(4);
          String localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(context.getServletRequest(), targetType);
          targetDisplayType = (localizedDisplayType != null)? localizedDisplayType:targetDisplayType;
          is_group = new Integer(result.getInt(5)).toString();

          String thisArray[] = { targetName, targetType, displayName, targetDisplayType, is_group };
          availableTargets.addElement(thisArray);
        }
      }
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(),e);
      errMsg += e.getMessage();
    }
    finally
    {
      // Only the statement and result set are closed here; the connection is not passed to the
      // close call.
      if(stmt != null)
      {
        JDBCUtil.close(stmt, result);
      }
    }
    // The cache is written back only when an error occurred, so a successful call leaves it
    // unchanged.
    if((errMsg != null)&&(errMsg.length() > 0))
    {
      cacheData.put("errMsg", errMsg);
      setCachedObject(context,cacheData,cacheString);
    }


    return availableTargets;

  }// End of this utility method

  /**
   * This method returns the number of columns that are needed to display
   * the target privs.
   * @param BajaContext The baja context for the page
   * @param Hashtable The page specific cache data
   * @return the number of columns
   */
  protected static int getColumnSize(BajaContext context, Hashtable cacheData) {

    int columns = 10;

    Integer priv = (Integer)cacheData.get("targetPrivColumns");
    // Without a stored column count the default of 10 covers the fixed columns alone.
    if(priv != null)
      columns =(int)(priv);

    return columns;
  }

  /**
   * This method sets the list to be used for target privileges data and the
   * table headers.
   * @param BajaContext The baja context for the page
   * @param Page the page itself
   * @param Hashtable The page specific cache data
   * @return The table of target privileges data
   */
  private static GenDataObjectList getTargetPrivilegesList(BajaContext bajaContext, Page page, Hashtable cacheData) {
    return getTargetPrivilegesList(bajaContext,page,cacheData,cacheStr);
  }

  /**
   * This method sets the list to be used for target privileges data and the
   * table headers.
   * @param BajaContext The baja context for the page
   * @param Page the page itself
   * @param Hashtable The page specific cache data
   * @param String the cache string used by the page
   * @return The table of target privileges data
   */
  protected static GenDataObjectList getTargetPrivilegesList(BajaContext bajaContext, Page page, Hashtable cacheData, String cacheString) {

    int i=0;
    int j=0;
    int k=0;
    GenDataObjectList list = new GenDataObjectList(true);

    ////////////////////////////////////////////////////////////////////
    // Get the selected target privileges for this role being worked on
    ////////////////////////////////////////////////////////////////////

    String[][] selectedTargetPrivileges=(String[][])cacheData.get("selected_target_privs");
    String[] userPrivs = (String[])cacheData.get("userPrivs");
    if(userPrivs == null)
      userPrivs = new String[0];

    if(selectedTargetPrivileges != null && selectedTargetPrivileges.length > 0)
    {

      ////////////////////////////////////////////////////////////////////
      // Sort the data according to user selections from the page
      ////////////////////////////////////////////////////////////////////

      String ascending = (String)cacheData.get("targetPrivSortAscending");
      String [] temp;
      int columns = getColumnSize(bajaContext, cacheData);
      int sortInt = getSortIndex(bajaContext, cacheData, cacheString);
      // Rows are sorted only when the sort index falls within the column count; a negative index
      // leaves the rows in their stored order.
      if((sortInt >= 0)&&(sortInt <= columns))
      {

        Collator coll = Collator.getInstance(Locale.getDefault());
        CollationKey[] keys = new CollationKey[selectedTargetPrivileges.length];
        CollationKey nullKey = coll.getCollationKey("");
        for(i=0; i<selectedTargetPrivileges.length; i++)
        {
          // Each row is sorted by the text in the chosen column; a null key falls back to the key
          // of the empty string so every row has a key to compare.
          keys[i] = coll.getCollationKey(selectedTargetPrivileges[i][sortInt]);
          if(keys[i] == null)
            keys[i] = nullKey;
        } // end for
        // The privilege rows are reordered in place, so the cached array itself changes order and
        // later reads of the cache see the sorted rows.
        SortVector.quickSortItemsByCollKey(keys, selectedTargetPrivileges);

        if((ascending != null)&&(ascending.equals("true")))
        {
          if(m_log.isInfoEnabled())
          m_log.info("Sorted ascending");
        }
        else
        {
          if(m_log.isInfoEnabled())
            m_log.info("Sorted descending");

          // Reverse the array
          int len = selectedTargetPrivileges.length;
          // The sort always produces ascending order, so descending order is made by swapping ends
          // toward the middle; with 5 rows, rows 0 and 4 and rows 1 and 3 swap while row 2 stays
          // put.
          for (i=0;i<(int)(len/2);i++)
          {
            temp = selectedTargetPrivileges[i];
            selectedTargetPrivileges[i] = selectedTargetPrivileges[len-1-i];
            selectedTargetPrivileges[(len-1)-i] = temp;
          }
        } // end else descending
      } // of sortInt in range of columns to sort by

      // The last two columns are only enabled for group targets
      int targetPrivEnd = columns - 2;
      int columnIndex = 1;
      String columnString = "";


      // Now load the data into the collection
      for(i=0;i<selectedTargetPrivileges.length;i++)
      {
        DictionaryData oneRow = new DictionaryData();

        oneRow.put("value",selectedTargetPrivileges[i][2]);
        oneRow.put("TYPE",selectedTargetPrivileges[i][3]);

        //privilege columns start at 5
        for(j=5,columnIndex = 1;j<columns;j++,columnIndex++)
        {
         columnString = new Integer(columnIndex).toString();
          if(j >= targetPrivEnd)
          {
            //find out if we're looking at a group target
            if((selectedTargetPrivileges[i][4] != null) && (selectedTargetPrivileges[i][4].equals("1")))
            {
              //we're looking at a group target, so the value is shown
              oneRow.put("tarPri"+columnString,selectedTargetPrivileges[i][j]);

              if(m_log.isInfoEnabled())
                m_log.info(selectedTargetPrivileges[i][2]+" group privilege "+j+" is "+selectedTargetPrivileges[i][j]);
              // Privilege cells can be edited only on the target privilege selection page and the
              // user target privilege edit page; on every other page they are shown disabled.
              if(page.getName().equals("admin/rep/rolePrivsTargetPriv") || // selecting target privs
                 page.getName().equals("admin/rep/editUserTargetPrivs")) // editing a user
                oneRow.put("tarPridisabled"+columnString,"false");

              else
                oneRow.put("tarPridisabled"+columnString,"true");

            } //end if the target is a group
            else
              oneRow.put("tarPridisabled"+columnString,"true");
          }
          else // regular system privs
          {
            oneRow.put("tarPri"+columnString,selectedTargetPrivileges[i][j]);

            if(page.getName().equals("admin/rep/rolePrivsTargetPriv") || // selecting target privs
               page.getName().equals("admin/rep/editUserTargetPrivs")) // editing a user
              oneRow.put("tarPridisabled"+columnString,"false");

            else
              oneRow.put("tarPridisabled"+columnString,"true");
          }
        } // of looping through columns for one row
        list.addItem(oneRow);
      } // of row loop
    } // if target privs exist

    return list;

  } // end of getTargetPrivilegesList()

  /**
   * This method sets the headings for the columns in the table of target privileges
   * that are to be displayed to the user.
   * @param BajaContext The baja context for the page
   * @param Hashtable The page specific cache data
   * @return The table of target privileges headers for the data table
   */
  private static GenDataObjectList getTargetPrivilegesHeaderList(BajaContext bajaContext, Hashtable cacheData) {

    return getTargetPrivilegesHeaderList(bajaContext,cacheData,cacheStr);

  } // end of getTargetPrivilegesHeaderList()


} // of class def
