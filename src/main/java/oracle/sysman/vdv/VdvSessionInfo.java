package oracle.sysman.vdv;


/**
 * What a client needs to open a session on a target: the preferred credential and the user's locale.
 */
public final class VdvSessionInfo implements org.omg.CORBA.portable.IDLEntity
{
  public oracle.sysman.vdv.VdvPreferredCredential prefCred = null;
  public oracle.sysman.vdv.VdvLocale locale = null;

  public VdvSessionInfo ()
  {
  }

  /**
   * Both parts are marshalled as nested structs, credential first, then locale.
   */
  public VdvSessionInfo (oracle.sysman.vdv.VdvPreferredCredential _prefCred, oracle.sysman.vdv.VdvLocale _locale)
  {
    prefCred = _prefCred;
    locale = _locale;
  }

}
