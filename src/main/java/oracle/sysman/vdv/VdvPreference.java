/*
 * Holds one public name and value pair, which VdvPreferenceHelper marshals as two wide strings.
 */
package oracle.sysman.vdv;


/**
 * A named preference of a user.
 */
public final class VdvPreference implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public String value = null;

  public VdvPreference ()
  {
  }

  public VdvPreference (String _name, String _value)
  {
    name = _name;
    value = _value;
  }

}
