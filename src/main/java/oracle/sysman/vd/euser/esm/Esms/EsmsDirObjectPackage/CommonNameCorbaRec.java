package oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage;


/**
 * A directory entry: its DN and common name.
 */
public final class CommonNameCorbaRec implements org.omg.CORBA.portable.IDLEntity
{
  public String entryDn = null;
  public String entryName = null;

  public CommonNameCorbaRec ()
  {
  }

  public CommonNameCorbaRec (String _entryDn, String _entryName)
  {
    entryDn = _entryDn;
    entryName = _entryName;
  }

}
