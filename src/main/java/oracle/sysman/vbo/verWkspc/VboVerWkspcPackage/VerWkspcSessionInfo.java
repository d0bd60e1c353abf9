package oracle.sysman.vbo.verWkspc.VboVerWkspcPackage;

/**
 * A database session that is in a workspace.
 */
public final class VerWkspcSessionInfo implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * VerWkspcSessionInfoHelper marshals these fields in declaration order: sid as an IDL long, the
   * strings as wide strings.
   */
  public int sid = (int)0;
  public String username = null;
  public String status = null;

  public VerWkspcSessionInfo ()
  {
  }

  public VerWkspcSessionInfo (int _sid, String _username, String _status)
  {
    sid = _sid;
    username = _username;
    status = _status;
  }

} // class VerWkspcSessionInfo
