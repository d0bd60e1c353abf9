/*
 * Builds and edits the access grant table of a job in the web UI. For createNew, createLike,
 * editJob and viewJob, the constructor fills the table from the database: a new job gets every
 * super user, and other actions get the stored grants of a job. One row is then given OWNER_JOB.
 * Rows picked on the add-access page are merged in, skipping duplicates, and removed rows go to
 * the base class's remove list. submitAccessPart later finds this bean through the session's job
 * bean and sends the chosen and removed rows to MGMT_USER.MODIFY_JOB_GRANTS as one array.
 */
package oracle.sysman.eml.jobs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class AccessBean extends AccessBaseBean
{
  /**
   * Built in the constructor from this bean, the job action and the bundle, with the context path
   * and user type set right after.
   */
  private AccessTableDataSource m_accessTableDataSource = null;
  /**
   * Backs the add-access page and is replaced by resetAddAccessPageTableDataSource.
   */
  private AddAccessTableDataSource m_addAccessTableDataSource = null;
  private ResourceBundle m_bundle =null;

  /**
   * For createLike, editJob and viewJob, the session must already hold the job bean, since the job
   * ID is read from it. SQLExceptions are wrapped in RuntimeException. Any other jobAction leaves
   * the table empty but still builds both data sources.
   */
  public AccessBean(ConnectionService connSrv, HttpServletRequest request,
                  String jobName, String jobType, String jobAction,
                    String emUserName, String emUserType, String userAccessLevel, String ctxPath,String jobCreateLikeName,ResourceBundle bundle)
  {
    m_bundle = bundle;
    HttpSession session = request.getSession();
    JobBean jobBean = (JobBean) session.getAttribute("eml.jobs.jobUIBean");
    String jobID = null;
    if (jobAction.equals("createNew"))
    {
      try
      {
        populateTableWithSuperAdministrators(connSrv, request, emUserName);
      }
      catch (SQLException e)
      {
        throw new RuntimeException(e);
      }
    }
    else if (jobAction.equals("createLike"))
    {
      jobID = jobBean.getJobCreateLikeJobID();
      try
      {
        // Copies the grants of the source job and passes the current user, so they become the
        // owner of the copy.
        populateTable(connSrv, request, jobCreateLikeName, jobType, true, emUserName, emUserType, jobID);
      }
      catch (SQLException e)
      {
        throw new RuntimeException(e);
      }
    }
    else if (jobAction.equals("editJob") ||
             jobAction.equals("viewJob"))
    {
      jobID = jobBean.getJobID();
      try
      {
        // No user is passed here, so the owner step keeps the job's stored owner.
        populateTable(connSrv, request, jobName, jobType, false, null, null, jobID);
      }
      catch (SQLException e)
      {
        throw new RuntimeException(e);
      }
    }
    m_accessTableDataSource = new AccessTableDataSource(this,jobAction,bundle);
    m_accessTableDataSource.setContextPath(ctxPath);
    m_accessTableDataSource.setEmUserTypeAndAccessLevel(emUserType, userAccessLevel);
    m_addAccessTableDataSource = new AddAccessTableDataSource(m_bundle,emUserName);
  }

  Hashtable removeRow(int index)
  {
    super.removeRow(index);
    return null;
  }

  Hashtable accessColumnCheck()
  {
    return null;
  }

  boolean isTargetListModified()
  {
    return false;
  }

  //***********************************************************************
  //Purpose : if access table does not contain row previously to be added, add the row, otherwise add a warning
  //Returns : boolean value indicating whether rows were added successfully..."true" if failed
  //***********************************************************************
  protected boolean addRows(Vector vect)
  {
    int size = vect.size();
    int ndx = -1;
    AccessTableRow tableRow = null;
    boolean retFlag = false;

    for (int i = 0; i < size; i++)
    {

      tableRow = (AccessTableRow) vect.elementAt(i);
      // indexOf uses AccessTableRow.equals to find a row already in the table. Such rows are
      // skipped and only set the flag. Example: adding A and B when A exists appends B and returns
      // true.
      ndx = getAccessTable().indexOf(tableRow);

      if (ndx != -1)
      {
        //set retFlag to "true"
        retFlag = true;
      }
      else
      {
        addRow(tableRow);
      }
    }
    return retFlag;
  }

  /**
   * Calls MGMT_USER.GET_JOB_GRANTS for jobID. Out parameter 2 gives the owner's name, and the
   * cursor in parameter 3 gives rows of name, access level and type. Each cursor row becomes a
   * table row, and then an OWNER_JOB row is ensured.
   */
  private void populateTable(ConnectionService connSrv, HttpServletRequest request, String jobName,
                     String jobType,boolean isCreateLike, String emUserName, String emUserType, String jobID) throws SQLException
  {
    OracleCallableStatement stmt = null;
    ResultSet rs = null;
    OracleConnection connv = null;
    AccessTableRow row = null;
    String owner = null;
    
    try
    {
      connv = JobUtil.getConnection(connSrv, request);

    String sql = "BEGIN MGMT_USER.GET_JOB_GRANTS(?,?,?); END; ";
    stmt = (OracleCallableStatement) connv.prepareCall("BEGIN MGMT_USER.GET_JOB_GRANTS(?,?,?); END; ");     
    stmt.setString(1, jobID);
    stmt.registerOutParameter(2, Types.VARCHAR);
    stmt.registerOutParameter(3, OracleTypes.CURSOR);
    stmt.execute();
      
    rs = (ResultSet) stmt.getCursor(3);
    owner = stmt.getString(2);
    while (rs.next())
    {
      row = new AccessTableRow();
      row.name = rs.getString(1);
      row.isChanged = false;
      row.type = rs.getString(3);
      // For a copied job, every row is flagged as changed, so submitAccessPart sends all of them
      // for the new job.
      if(isCreateLike)
         row.isChanged = true;

      row.accessLevel = rs.getString(2);
      super.addRow(row);
    }
    }
    finally
    {
      // Resources are closed before the owner step, which works only on the in-memory table.
      JDBCUtil.close(connv,stmt,rs);
    }

    Vector accessTableVect = getAccessTable();
    if (accessTableVect != null)
    {
      // A probe row built from the owner name finds the owner's grant row.
      int ndx = accessTableVect.indexOf(new AccessTableRow(owner,null,null,false));
      if (ndx > -1)
      {
        row = (AccessTableRow)accessTableVect.elementAt(ndx);
        // For a copied job, the current user becomes owner instead of the source job's owner. A
        // row they already have is raised to OWNER_JOB; otherwise a new one is appended. The
        // source owner's row keeps its copied level.
        if(isCreateLike)
        {
          // A super user without a grant row on the copied job becomes the owner through a new row.
          if("SUPER".equals(emUserType))
          {
            ndx = accessTableVect.indexOf(new AccessTableRow(emUserName,null,null,false));
            if (ndx > -1)
            {
              AccessTableRow existingOwner = (AccessTableRow)accessTableVect.elementAt(ndx);
              existingOwner.accessLevel = "OWNER_JOB";
            }
            else
            {
              AccessTableRow newSuperOwner = new AccessTableRow();
              newSuperOwner.name = emUserName;
              newSuperOwner.type = emUserType;
              newSuperOwner.accessLevel = "OWNER_JOB";
              newSuperOwner.isChanged = false;
              accessTableVect.add(newSuperOwner);
            }
          }
          else
          {
            ndx = accessTableVect.indexOf(new AccessTableRow(emUserName,null,null,false));
            if (ndx > -1)
            {
              AccessTableRow owner1 = (AccessTableRow)accessTableVect.elementAt(ndx);
              owner1.accessLevel = "OWNER_JOB";
            }
            else
            {
              AccessTableRow newOwner = new AccessTableRow();
              newOwner.name = emUserName;
              newOwner.type = emUserType;
              newOwner.accessLevel = "OWNER_JOB";
              newOwner.isChanged = false;
              accessTableVect.add(newOwner);
            }
          }
        }
        else
        {
        // For edit and view, the stored owner's own row is marked as owner.
        row.accessLevel = "OWNER_JOB";
        }
      }
      else
      {
        // When the owner has no grant row, one is appended: the current user for a copied job, or
        // else the stored owner typed ADMIN.
        row = new AccessTableRow();
        row.accessLevel = "OWNER_JOB";
        row.isChanged = false;
        if(isCreateLike)
        {
          row.name = emUserName;
          row.type = emUserType;
        }
        else
        {
        row.name = owner;
        row.type = "ADMIN";
        }
        accessTableVect.add(row);
      }
    }
  }

  //************************************************************************
  //Purpose : populate access table with super user administrators as default
  //Param   : emUserName
  //************************************************************************
  private void populateTableWithSuperAdministrators(ConnectionService connSrv, HttpServletRequest request, String emUserName) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    Connection connv = null;
    NLSUtil.getBundle((jobsResourceClass == null ? 
                                    (jobsResourceClass =
                                      loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(),request);
    try
    {
      connv = JobUtil.getConnection(connSrv, request);
      // Each holder of SUPER_USER becomes a SUPER row with VIEW_JOB, except the current user, who
      // gets OWNER_JOB.
      stmt = connv.prepareStatement("SELECT GRANTEE,PRIV_NAME FROM MGMT_PRIV_GRANTS WHERE PRIV_NAME='SUPER_USER'");
      rs = stmt.executeQuery();
      int granteeIndex = rs.findColumn("GRANTEE");
      rs.findColumn("PRIV_NAME");
      AccessTableRow row = null;
      while (rs.next())
      {
        row = new AccessTableRow();
        row.name = rs.getString(granteeIndex);
        row.type = "SUPER";
        row.accessLevel = "VIEW_JOB";
        if (row.name.equals(emUserName))
          row.accessLevel = "OWNER_JOB";
        row.isChanged = false;
        super.addRow(row);
      }
      // SYSTEM and SYS are appended after the query rows with the same rule, whether or not the
      // query returned them.
      row = new AccessTableRow();
      row.name = "SYSTEM";
      row.type = "SUPER";
      row.accessLevel = "VIEW_JOB";
      if (row.name.equals(emUserName))
        row.accessLevel = "OWNER_JOB";
      row.isChanged = false;
      super.addRow(row);

      row = new AccessTableRow();
      row.name = "SYS";
      row.type = "SUPER";
      row.accessLevel = "VIEW_JOB";
      if (row.name.equals(emUserName))
        row.accessLevel = "OWNER_JOB";
      row.isChanged = false;
      super.addRow(row);

      // If the current user matched none of the rows above, they are added as an ADMIN owner, so
      // the creator always has a row.
      int ndx = getAccessTable().indexOf(new AccessTableRow(emUserName));
      if (ndx == -1)
      {
        row = new AccessTableRow();
        row.name = emUserName;
        row.type = "ADMIN";
        row.accessLevel = "OWNER_JOB";
        row.isChanged = false;
        super.addRow(row);
      }
    }

    finally
    {
      JDBCUtil.close(connv,stmt,rs);
    }

  }

  /**
   * Uses the caller's connection and leaves it open; only the statement is closed. The session
   * must hold the job bean. The method returns without a call when that bean has no AccessBean or
   * when nothing is to be sent.
   */
  protected static void submitAccessPart(HttpServletRequest request, OracleConnection connv,String jobID,boolean isSystem) throws SQLException
  {
    NLSUtil.getBundle((jobsResourceClass == null ? 
                                    (jobsResourceClass =
                                      loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(),request);
    HttpSession session = request.getSession();
    JobBean jobBean = (JobBean) session.getAttribute("eml.jobs.jobUIBean");
    OracleCallableStatement stmt = null;
    AccessTableRow row = null;
    AccessBean accessBean = jobBean.getAccessBean();
    if (accessBean == null)
      return;

    Vector accessTable = accessBean.getAccessTable();
    Vector reTable = accessBean.getRemoveTable();
    Vector userAccessLevelVector = new Vector();
    jobBean.getJobName();
    jobBean.getJobType();
    int length = 0;
    Object[] el = null;
    Object[] vect_el = null;
    for (int i = 0; i < accessTable.size(); i++)
    {
      row = (AccessTableRow) accessTable.elementAt(i);
      // A row is sent if it is selected or changed. When isSystem is true, every row in the table
      // is sent with its level.
      if (row.isSelected || row.isChanged || isSystem)
      {
        el = new Object[2];
        el[0] = row.name;
        el[1] = row.accessLevel;
        userAccessLevelVector.add(el);
      }
    }
    // Removed rows are added with an empty string as their level. Example: three rows with one
    // changed, plus one removed row, give a two-element array.
    for (int i = 0; i < reTable.size(); i++)
    {
      row = (AccessTableRow) reTable.elementAt(i);
      el = new Object[2];
      el[0] = row.name;
      el[1] = "";
      userAccessLevelVector.add(el);
    }
    length = userAccessLevelVector.size();
    if (length == 0)
      return;
    // The pairs are copied into a plain Object[][] for the ARRAY constructor. Each pair becomes
    // one element of the database type SMP_EMD_NVPAIR_ARRAY.
    Object[][] userAccessLevelArray = new Object[length][2];
    for (int i = 0; i < length; i++)
    {
      userAccessLevelArray[i] = new Object[2];
      vect_el = (Object[]) userAccessLevelVector.elementAt(i);
      userAccessLevelArray[i][0] = vect_el[0];
      userAccessLevelArray[i][1] = vect_el[1];
    }
    try
    {
      stmt = (OracleCallableStatement) connv.prepareCall(" BEGIN MGMT_USER.MODIFY_JOB_GRANTS(?,?,?); END; ");
      stmt.setString(1, jobID);
      stmt.setString(2,"N");
      ArrayDescriptor nvpairDesc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY",connv);
      ARRAY newArray = new ARRAY(nvpairDesc,connv,userAccessLevelArray);
      stmt.setARRAY(3, newArray);
      stmt.execute();
    } finally
    {
      JDBCUtil.close(stmt);
   }
  }

  protected AccessTableDataSource getAccessPageTableDataSource()
  {
    return m_accessTableDataSource;
  }
  protected AddAccessTableDataSource getAddAccessPageTableDataSource()
  {
    return m_addAccessTableDataSource;
  }
  /**
   * A new data source replaces the old one, so selections made on the old one are no longer seen
   * by getAddAccessPageSelectedRows.
   */
  protected AddAccessTableDataSource resetAddAccessPageTableDataSource(String emUserName)
  {
    m_addAccessTableDataSource = new AddAccessTableDataSource(m_bundle,emUserName);
    return m_addAccessTableDataSource;
  }
  /**
   * Rows picked again after a removal are first taken off the remove list, so submitAccessPart
   * does not send them as removed; then they go through addRows. The loop walks a clone, because
   * remove shifts the live Vector. Returns true if any picked row was already in the table.
   */
  protected boolean addRowsFromAddAccessPage()
  {
    Vector selectedItemsVector = getAddAccessPageSelectedRows();
    Vector reTable = getRemoveTable();
    Vector reTable_clone = (Vector) reTable.clone();
    int length = reTable.size();
    int ndx = -1;
    for (int i = 0; i < length; i++)
    {
      ndx = selectedItemsVector.indexOf(reTable_clone.elementAt(i));
      if (ndx > -1)
        reTable.remove(reTable_clone.elementAt(i));
    }
    return addRows(selectedItemsVector);
  }
  protected boolean isSelectedRowsAddAccess()
  {
    // Returns true as soon as one row on the add-access page is selected.
    AddAccessTableDataSource addAccessPageDS = getAddAccessPageTableDataSource();
    Vector addAccessPageVector = addAccessPageDS.getRowVector();
    AccessTableRow row = null;
    new Vector();
    int i = 0;

    for (i = 0; i < addAccessPageVector.size(); i++)
    {
      row = (AccessTableRow) addAccessPageVector.elementAt(i);
      if (row.isSelected)
        return true;
    }
    return false;
  }
  protected Vector getAddAccessPageSelectedRows()
  {
    AddAccessTableDataSource addAccessPageDS = getAddAccessPageTableDataSource();
    Vector addAccessPageVector = addAccessPageDS.getRowVector();
    AccessTableRow row = null;
    Vector selectedItemsVector = new Vector();
    for (int i = 0; i < addAccessPageVector.size(); i++)
    {
      row = (AccessTableRow) addAccessPageVector.elementAt(i);
      if (row.isSelected)
        selectedItemsVector.addElement(row);
    }
    return selectedItemsVector;
  }  

  /**
   * Holds the resource class after the first loadClass call from either static lookup site.
   */
  static Class jobsResourceClass;
  /**
   * Turns a missing class into NoClassDefFoundError, an Error, so callers need no checked
   * exception handling.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
