/*
 * Carries a VboVerWkspc value for CORBA out and inout parameters. Every stream and type method
 * delegates to VboVerWkspcHelper.
 */
package oracle.sysman.vbo.verWkspc;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class VboVerWkspcHolder
  implements Streamable
{
  /**
   * Starts as null, and _read overwrites it with whatever the stream holds.
   */
  public VboVerWkspc value = null;

  public VboVerWkspcHolder () {  }

  public VboVerWkspcHolder (VboVerWkspc initial)
  {
    value = initial;
  }

  public void _read (InputStream i)
  {
    value = VboVerWkspcHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    VboVerWkspcHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return VboVerWkspcHelper.type ();
  }
}
