/*
 * Holds one mutable name and value string pair; VdiNameValuePairHelper marshals it as two wide
 * strings, name first.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.portable.IDLEntity;

public final class VdiNameValuePair implements IDLEntity
{
  public VdiNameValuePair()
  {
      name=null;
    value=null;
  }

  public VdiNameValuePair(String pairName, String pairValue)
  {
      name=null;
    value=null;
    name = pairName;
    value = pairValue;
  }

  public String name;
  public String value;
}
