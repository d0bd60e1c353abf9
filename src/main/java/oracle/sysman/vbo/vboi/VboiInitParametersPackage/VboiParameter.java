package oracle.sysman.vbo.vboi.VboiInitParametersPackage;

/**
 * An initialization parameter: its name, the instance it is set for (sid, empty for all), its type and value,
 * whether the value is the default, how it can be changed (isDynamic: 0 static, 1 immediate, 2 deferred, -1 unknown),
 * its description, its category number and whether the value is written quoted.
 */
public final class VboiParameter implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public String sid = null;
  public String type = null;
  public String value = null;
  public boolean isDefault = false;
  /**
   * isDynamic travels as a 32-bit CORBA long, and 0 is also the value a new instance starts with.
   */
  public int isDynamic = (int)0;
  public String description = null;
  public String category = null;
  public boolean isQuoted = false;

  public VboiParameter ()
  {
  }

  /**
   * Arguments follow the order in which VboiParameterHelper writes the fields.
   */
  public VboiParameter (String _name, String _sid, String _type, String _value, boolean _isDefault, int _isDynamic, String _description, String _category, boolean _isQuoted)
  {
    name = _name;
    sid = _sid;
    type = _type;
    value = _value;
    isDefault = _isDefault;
    isDynamic = _isDynamic;
    description = _description;
    category = _category;
    isQuoted = _isQuoted;
  }

} // class VboiParameter
