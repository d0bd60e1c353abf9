/*
 * Plain data holder whose public fields AttrCorbaRecHelper fills and reads directly.
 */
package oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage;


/**
 * A directory attribute: its name and values.
 */
public final class AttrCorbaRec implements org.omg.CORBA.portable.IDLEntity
{
  public String attrName = null;
  /**
   * AttrCorbaRecHelper writes its length before the values, so this field must be non-null when
   * marshalled.
   */
  public String[] attrVals = null;

  public AttrCorbaRec ()
  {
  }

  public AttrCorbaRec (String _attrName, String[] _attrVals)
  {
    attrName = _attrName;
    attrVals = _attrVals;
  }

}
