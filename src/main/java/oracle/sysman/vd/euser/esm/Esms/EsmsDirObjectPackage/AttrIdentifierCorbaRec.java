package oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage;


/**
 * An attribute identifier: its alias and the identifier it stands for.
 */
public final class AttrIdentifierCorbaRec implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Marshalled alias first, then identifier, both as narrow strings.
   */
  public String alias = null;
  public String identifier = null;

  public AttrIdentifierCorbaRec ()
  {
  }

  public AttrIdentifierCorbaRec (String _alias, String _identifier)
  {
    alias = _alias;
    identifier = _identifier;
  }

}
