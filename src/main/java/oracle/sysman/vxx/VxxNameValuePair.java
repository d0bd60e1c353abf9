/*
 * Holds one name string and one value string as an IDL entity; both fields are public and start as
 * null.
 */
package oracle.sysman.vxx;

public final class VxxNameValuePair implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public String value = null;

  public VxxNameValuePair ()
  {
  }

  public VxxNameValuePair (String _name, String _value)
  {
    name = _name;
    value = _value;
  }
} // class VxxNameValuePair
