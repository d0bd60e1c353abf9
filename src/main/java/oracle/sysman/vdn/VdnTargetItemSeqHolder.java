/*
 * Holds a VdnTargetItem array for CORBA out and inout parameters; _read replaces value with an
 * array decoded from the stream, _write encodes the current value, and _type reports the sequence
 * type code, all through VdnTargetItemSeqHelper.
 */
package oracle.sysman.vdn;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class VdnTargetItemSeqHolder implements Streamable {

  //	instance variables
  public VdnTargetItem[] value = null;

  //	constructors
  public VdnTargetItemSeqHolder() {
  }

  public VdnTargetItemSeqHolder(VdnTargetItem[] initialValue) {
    value = initialValue;
  }

  // Methods

  public void _read(InputStream i) {
    value = VdnTargetItemSeqHelper.read(i);
  }

  public void _write(OutputStream o) {
    VdnTargetItemSeqHelper.write(o, value);
  }

  public TypeCode _type() {
    return VdnTargetItemSeqHelper.type();
  }

}
