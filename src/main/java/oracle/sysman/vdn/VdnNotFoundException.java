/*
 * CORBA user exception listing VdnTarget values in targets; the base message is the repository id,
 * plus two spaces and $reason in the two-argument constructor, and the default constructor leaves
 * targets null.
 */
package oracle.sysman.vdn;

public final class VdnNotFoundException extends org.omg.CORBA.UserException
{
  public oracle.sysman.vdn.VdnTarget[] targets = null;

  public VdnNotFoundException ()
  {
    super (VdnNotFoundExceptionHelper.id ());
  }

  public VdnNotFoundException (oracle.sysman.vdn.VdnTarget[] _targets)
  {
    super (VdnNotFoundExceptionHelper.id ());
    targets = _targets;
  }

  public VdnNotFoundException (String $reason, oracle.sysman.vdn.VdnTarget[] _targets)
  {
    super (VdnNotFoundExceptionHelper.id () + "  " + $reason);
    targets = _targets;
  }
} // class VdnNotFoundException
