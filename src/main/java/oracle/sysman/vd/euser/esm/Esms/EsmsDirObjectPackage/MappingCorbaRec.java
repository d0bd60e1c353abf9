package oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage;


/**
 * A user-schema mapping of the directory: its DN, target, base DN and the mapped values.
 */
public final class MappingCorbaRec implements org.omg.CORBA.portable.IDLEntity
{
  public String mappingDN = null;
  public String target = null;
  public String baseLevelDN = null;
  public String[] values = null;

  public MappingCorbaRec ()
  {
  }

  public MappingCorbaRec (String _mappingDN, String _target, String _baseLevelDN, String[] _values)
  {
    mappingDN = _mappingDN;
    target = _target;
    baseLevelDN = _baseLevelDN;
    values = _values;
  }

}
