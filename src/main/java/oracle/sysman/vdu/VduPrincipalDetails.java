package oracle.sysman.vdu;

/**
 * An administrator (principal) and its rights: super administrator, and access to the job and event systems.
 */
public final class VduPrincipalDetails implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public boolean isSuperUser = false;
  public boolean accessToJob = false;
  public boolean accessToEvent = false;

  /**
   * name starts null and every right starts false until read or the caller fills them.
   */
  public VduPrincipalDetails ()
  {
  }

  /**
   * Argument order matches the wire order in VduPrincipalDetailsHelper: name, then the three
   * rights.
   */
  public VduPrincipalDetails (String _name, boolean _isSuperUser, boolean _accessToJob, boolean _accessToEvent)
  {
    name = _name;
    isSuperUser = _isSuperUser;
    accessToJob = _accessToJob;
    accessToEvent = _accessToEvent;
  }

} // class VduPrincipalDetails
