/*
 * Pairs a name with a byte-array value as a serializable struct; toString prints it through a
 * CORBA Any filled by VniNameValuePairHelper.
 */
package oracle.sysman.vni;

import java.io.Serializable;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;

public final class VniNameValuePair implements Serializable
{
  static final long serialVersionUID = -1565419343159920573L;
  public String name;
  public byte value[];
  public VniNameValuePair( )
  {
  }
  public VniNameValuePair( String name,
                      byte[] value )
  {
    this.name = name;
    this.value = value;
  }
  public String toString()
  {
    Any _any = ORB.init().create_any();
    VniNameValuePairHelper.insert( _any, this );
    return _any.toString();
  }
}
