package oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage;


/**
 * A set of mappings; carried without its mappings.
 */
public final class MappingSetCorbaRec implements org.omg.CORBA.portable.IDLEntity
{

  public MappingSetCorbaRec ()
  {
  }

}
