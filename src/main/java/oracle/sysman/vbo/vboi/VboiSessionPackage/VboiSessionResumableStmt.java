package oracle.sysman.vbo.vboi.VboiSessionPackage;

/**
 * A resumable statement of a session: its status, when it started, was suspended and resumed, its text and error.
 */
public final class VboiSessionResumableStmt implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * All six fields, times included, are wide strings passed through as given. None is parsed or
   * checked here, and each stays null until set.
   */
  public String resumeStatus = null;
  public String resumeStartTime = null;
  public String resumeSuspTime = null;
  public String resumeTime = null;
  public String resumeSqlText = null;
  public String resumeErrMsg = null;

  public VboiSessionResumableStmt ()
  {
  }

  public VboiSessionResumableStmt (String _resumeStatus, String _resumeStartTime, String _resumeSuspTime, String _resumeTime, String _resumeSqlText, String _resumeErrMsg)
  {
    resumeStatus = _resumeStatus;
    resumeStartTime = _resumeStartTime;
    resumeSuspTime = _resumeSuspTime;
    resumeTime = _resumeTime;
    resumeSqlText = _resumeSqlText;
    resumeErrMsg = _resumeErrMsg;
  }

} // class VboiSessionResumableStmt
