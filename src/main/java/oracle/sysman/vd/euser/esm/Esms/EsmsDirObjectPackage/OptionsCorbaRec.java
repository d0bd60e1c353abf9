/*
 * Holds a directory search's limits and filter as a plain IDL struct: a time limit, a result cap,
 * a user search filter and a base, all public and zero or null until assigned.
 */
package oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage;


/**
 * Directory search options.
 */
public final class OptionsCorbaRec implements org.omg.CORBA.portable.IDLEntity
{
  public int maxTime = 0;
  public int maxResults = 0;
  public String userSearchFilter = null;
  public String userSearchBase = null;

  public OptionsCorbaRec ()
  {
  }

  public OptionsCorbaRec (int _maxTime, int _maxResults, String _userSearchFilter, String _userSearchBase)
  {
    maxTime = _maxTime;
    maxResults = _maxResults;
    userSearchFilter = _userSearchFilter;
    userSearchBase = _userSearchBase;
  }

}
