/*
 * Tracks one job's create, edit or view state and works out the current EM user's type and access
 * level for that job. setEmUser sets both from database lookups: the user's system privileges,
 * then, for editJob or viewJob, two per-job grant checks, then an owner check that can raise the
 * level to OWNER_JOB. The isEmAccessLevel* checks read that level, so setEmUser or a setter must
 * run before them. AccessBean and JobCredsBean are built from the fields as they stand when first
 * requested.
 */
package oracle.sysman.eml.jobs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Holds the state of a job being created, edited or viewed, along with
 * the access level of the current EM user.
 */
public class JobBean
{
  String                    m_jobType                               = null;
  /**
   * Values tested in this class are "createNew", "createLike", "editJob" and "viewJob"; setEmUser
   * needs it set, since it calls equals on it.
   */
  String                    m_jobAction                             = null;
  String                    m_jobName                               = null;
  private String            m_jobId                                 = null;
  private String            m_jobIdUpdateAccess                     = null;
  private String            m_jobIdUpdateAccessForSubmitAndSaveOPSavePart = null;
  /**
   * Starts true, so parameters count as editable until setParamEditAllowed(false) is called.
   */
  private boolean           m_isParamEditAllowed                    = true;
  private String            m_showSide                              = null;         
  private String            m_retDest                               = null;
  private String            m_ctxType                               = null;
  private String            m_canEditParams                         = null;
  private String            m_errorsFromAddAccessPage               = null;
  private String            m_jobCreateLikeName                     = null;
  private String            m_jobCreateLikeJobId                    = null;
  /**
   * Built lazily by getAccessBean and cached until resetAccessBean clears it.
   */
  private AccessBean        m_accessBean                            = null;
  private String            m_emUserName                            = null;
  private String            m_emUserType                            = null;
  /**
   * One of "VIEW_JOB", "FULL_JOB" or "OWNER_JOB" once setEmUser has run; null before that.
   */
  private String            m_emUserAccessLevel                     = null;
  private String            m_contextPath                           = null;
  private ResourceBundle    m_bundle                                = null;
  private JobCredsBean      m_credsBean                             = null;

  public JobBean(String contextPath, ResourceBundle bundle)
  {
    m_contextPath = contextPath;
    m_bundle = bundle;
  }

  protected String getEmUserType()
  {
    return m_emUserType;
  }

  /**
   * The constant is the receiver, so a null user type gives false rather than an exception.
   */
  protected boolean isEmTypeSuperUser()
  {
    if ("SUPER".equals(m_emUserType))
    {
      return true;
    }
    return false;
  }

  /**
   * The level is the receiver here, so it must be set first or this throws NullPointerException;
   * the same holds for the FULL and VIEW checks below.
   */
  protected boolean isEmAccessLevelOwner()
  {
    if (m_emUserAccessLevel.equals("OWNER_JOB"))
    {
      return true;
    }
    return false;
  }

  protected boolean isEmAccessLevelFull()
  {
    if (m_emUserAccessLevel.equals("FULL_JOB"))
    {
      return true;
    }
    return false;
  }

  protected boolean isEmAccessLevelView()
  {
    if (m_emUserAccessLevel.equals("VIEW_JOB"))
    {
      return true;
    }
    return false;
  }

  protected String getEmUserAccessLevel()
  {
    return m_emUserAccessLevel;
  }

  /**
   * Overwrites all three values together; setEmUser calls it a second time to upgrade only the
   * type to SUPER.
   */
  protected void setEmUserNameTypeAccessLevel(String name, String type, String accessLevel)
  {
    m_emUserName = name;
    m_emUserType = type;
    m_emUserAccessLevel = accessLevel;
  }

  protected void setEmUserAccessLevel(String level)
  {
    m_emUserAccessLevel = level;
  }

  protected String getJobType()
  {
    return m_jobType;
  }

  protected void setJobType(String type)
  {
    m_jobType = type;
  }

  protected String getJobAction()
  {
    return m_jobAction;
  }

  protected void setJobAction(String action)
  {
    m_jobAction = action;
  }

  protected String getJobCtxType()
  {
    return m_ctxType;
  }

  protected void setJobCtxType(String ctxType)
  {
    m_ctxType = ctxType;
  }

  protected void setShowSide(String showSide)
  {
    m_showSide = showSide;
  }

  protected String getShowSide()
  {
    return m_showSide;
  }

  protected void setJobID(String jobId)
  {
    m_jobId = jobId;
  }

  protected String getJobID()
  {
    return m_jobId;
  }

  protected void setParamEditAllowed(boolean isAllowed)
  {
    m_isParamEditAllowed = isAllowed;
  }

  protected boolean isParamEditAllowed()
  {
    return m_isParamEditAllowed;
  }

  protected void setJobIDUpdateAccess(String jobId)
  {
    m_jobIdUpdateAccess = jobId;
  }

  protected String getJobIDUpdateAccess()
  {
    return m_jobIdUpdateAccess;
  }

  protected String getJobIDSubmitAndSaveOPSavePart()
  {
    return m_jobIdUpdateAccessForSubmitAndSaveOPSavePart;
  }

  protected void setJobIDSubmitAndSaveOPSavePart(String savePartJobId)
  {
    m_jobIdUpdateAccessForSubmitAndSaveOPSavePart = savePartJobId;
  }

  protected void setRetDest(String retDest)
  {
    m_retDest = retDest;
  }

  protected String getRetDest()
  {
    return m_retDest;
  }

  protected void setCanEditParams(String canEditParams)
  {
    m_canEditParams = canEditParams;
  }

  protected String getCanEditParams()
  {
    return m_canEditParams;
  }

  protected String getJobName()
  {
    return m_jobName;
  }

  protected void setJobName(String jobName)
  {
    m_jobName = jobName;
  }

  protected String getJobCreateLikeName()
  {
    return m_jobCreateLikeName;
  }

  protected String getJobCreateLikeJobID()
  {
    return m_jobCreateLikeJobId;
  }

  protected void setJobCreateLikeName(String jobCreateLikeName)
  {
    m_jobCreateLikeName = jobCreateLikeName;
  }

  protected void setJobCreateLikeJobID(String jobCreateLikeJobId)
  {
    m_jobCreateLikeJobId = jobCreateLikeJobId;
  }

  /**
   * The first call captures the current job and user fields; later calls return that same bean
   * even if the fields have changed, so call resetAccessBean first to rebuild it.
   */
  protected AccessBean getAccessBean(ConnectionService connSrv, HttpServletRequest request)
  {
    if (m_accessBean == null)
    {
      m_accessBean = new AccessBean(connSrv, request, m_jobName, 
                              m_jobType, m_jobAction, m_emUserName, m_emUserType, 
                              m_emUserAccessLevel, m_contextPath, m_jobCreateLikeName, m_bundle);
    }
    return m_accessBean;
  }

  /**
   * Returns null until the two-argument overload has built the bean.
   */
  protected AccessBean getAccessBean()
  {
    return m_accessBean;
  }

  protected void resetAccessBean()
  {
    m_accessBean = null;
  }
  
  protected void setErrorMessageFromAddAccessPage(String msg)
  {
    m_errorsFromAddAccessPage = msg;
  }
  
  protected String getErrorMessageFromAddAccessPage()
  {
    return m_errorsFromAddAccessPage;
  }
  
  protected void setEmUser(ConnectionService connSrv, HttpServletRequest request, String jobId) 
  {
    request.getSession();
    String owner = null;
    PreparedStatement stmt=null;
    OracleCallableStatement cstmt = null; 
    ResultSet rs = null;
    Connection conn = null;
    Vector privs = new Vector();

    String emUserName = LoginUtil.getUserName(request);
    String creAction = getJobAction();

    boolean hasFullPriv = false, hasViewPriv = false;
    int hasFullPrivI = 0, hasViewPrivI = 0;

   
    try
    {      
      conn = JobUtil.getConnection(connSrv, request);

      // Collects every privilege name granted to the user; only SUPER_USER is looked for
      // afterwards.
      stmt = conn.prepareStatement("SELECT PRIV_NAME FROM MGMT_PRIV_GRANTS WHERE GRANTEE= ?");
      stmt.setString(1, emUserName);

      rs = stmt.executeQuery();  
      int privNameIndex = rs.findColumn("PRIV_NAME");
      
      while (rs.next())
      {
        privs.add(rs.getString(privNameIndex));
      }

      boolean hasSuperUser = privs.contains("SUPER_USER");

      // Per-job grants are checked only for edit and view; any other action leaves both flags
      // false and falls through to VIEW_JOB below.
      if(creAction.equals("editJob") ||
         creAction.equals("viewJob"))
      {
        cstmt = null;

        // One anonymous block makes both has_priv calls in a single round trip; placeholders 1 and
        // 5 are the integer results, and 2-4 and 6-8 are user, privilege and job id.
        String stmtString = "begin " + 
                            "? := mgmt_user.has_priv(?, ?, ?); " + 
                            " ? := mgmt_user.has_priv(?, ?, ?); " +
                            "end;";

        cstmt = (OracleCallableStatement)conn.prepareCall(stmtString);
        cstmt.clearParameters();
        cstmt.registerOutParameter(1, Types.INTEGER);
        cstmt.setString(2, emUserName);
        cstmt.setString(3, "FULL_JOB");
        cstmt.setString(4, jobId);   
        
        cstmt.registerOutParameter(5, Types.INTEGER);
        cstmt.setString(6, emUserName);
        cstmt.setString(7, "VIEW_JOB");
        cstmt.setString(8, jobId);        
        
        cstmt.executeUpdate();
        hasFullPrivI = cstmt.getInt(1);      
        hasViewPrivI = cstmt.getInt(5);      
        // Only a result of exactly 1 counts as granted; any other integer leaves the flag false.
        if (hasFullPrivI == 1)
          hasFullPriv = true;     
        if (hasViewPrivI == 1)
          hasViewPriv = true;          
      }

      // When both grants exist, FULL wins, so the ternaries below pick "FULL_JOB".
      if (hasViewPriv && hasFullPriv)
      {
        hasViewPriv = false;
        hasFullPriv = true;
      }

      // With no per-job grant the level is VIEW_JOB; only the type depends on SUPER_USER.
      if (!hasViewPriv && !hasFullPriv)
      {
        if (hasSuperUser)
          setEmUserNameTypeAccessLevel(emUserName, "SUPER", "VIEW_JOB");
        else
          setEmUserNameTypeAccessLevel(emUserName, "ADMIN", "VIEW_JOB");
      }
      else
      {
        // Example: FULL granted, VIEW not and SUPER_USER held gives ADMIN/FULL_JOB here, then
        // SUPER/FULL_JOB on the next call.
        setEmUserNameTypeAccessLevel(emUserName, "ADMIN",
          (hasViewPriv ? "VIEW_JOB" : "FULL_JOB"));
        if (hasSuperUser)
          setEmUserNameTypeAccessLevel(emUserName,  "SUPER",
          (hasViewPriv ? "VIEW_JOB" : "FULL_JOB"));
      }
    }
    catch(SQLException se)
    {
      // Wrapped unchecked so callers need not declare SQLException; the finally block still closes
      // the connection, query and call.
      throw new RuntimeException(se);
    }
    finally
    {
      JDBCUtil.close(conn, stmt, rs);
      JDBCUtil.close(cstmt);
    }

    // For an existing job the owner check can raise any level to OWNER_JOB; for createNew and
    // createLike the user always becomes OWNER_JOB.
    if (!getJobAction().equals("createNew") && 
        !getJobAction().equals("createLike"))
    { 
      try
      {      
        conn = JobUtil.getConnection(connSrv, request);
        stmt = conn.prepareStatement("SELECT JOB_OWNER FROM MGMT_JOB WHERE JOB_ID = HEXTORAW( ? ) ");
        // The id is bound as a hex string and converted with HEXTORAW to compare with the stored
        // raw job id.
        stmt.setString(1, m_jobId);
  
        rs = stmt.executeQuery();      
        if(rs.next())
        {
          owner = rs.getString(1);
          // Example: user "admin1" owning the job moves from VIEW_JOB or FULL_JOB to OWNER_JOB; a
          // missing row or another owner keeps the earlier level.
          if(owner.equals(emUserName))
          {
            setEmUserAccessLevel("OWNER_JOB");
          }
        }
      }
      catch(SQLException se)
      {
        // On a query failure the level worked out from privileges is kept and the method returns
        // quietly.
        return;
      }
      finally
      {
        JDBCUtil.close(conn, stmt, rs);
      }
    }
    else
    {
      setEmUserAccessLevel("OWNER_JOB");
    }
  }
  
  public JobCredsBean getJobCredsBean()
  {
    return m_credsBean;
  }
  
  /**
   * For createLike the credentials come from the source job's name and id; for other actions they
   * come from this job's own name and id.
   */
  public void initJobCredsBean(ConnectionService connSvc, HttpServletRequest request)
  {
    // the creds bean may not have been created yet
    if (m_credsBean == null)
      m_credsBean = new JobCredsBean();
      
    if ("createLike".equals(m_jobAction))
    {
      m_credsBean.initialize(connSvc, request, m_jobCreateLikeName, m_jobType, m_jobCreateLikeJobId,
                             m_emUserName, m_jobAction);
    }
    else
      m_credsBean.initialize(connSvc, request, m_jobName, m_jobType, m_jobId, m_emUserName, m_jobAction);
  }
}
