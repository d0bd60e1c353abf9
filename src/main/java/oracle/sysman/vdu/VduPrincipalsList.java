package oracle.sysman.vdu;

/**
 * The names of the administrators (principals) of the security service.
 */
public final class VduPrincipalsList implements org.omg.CORBA.portable.IDLEntity
{
  public String[] principalsList = null;

  public VduPrincipalsList ()
  {
  }

  public VduPrincipalsList (String[] _principalsList)
  {
    // Stores the caller's array itself, so later changes to that array show through here.
    principalsList = _principalsList;
  }

} // class VduPrincipalsList
