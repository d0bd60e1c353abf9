/*
 * Marshals VdnTargetRemovalException to and from CORBA streams and Any values. On the wire it is
 * the exception's repository id string followed by the reasons sequence, encoded by
 * VdnTargetRemovalExceptionReasonSeqHelper. read skips the id and decodes the sequence. type()
 * builds a one-member exception type code once, under the class lock and a lock on the TypeCode
 * class object, and caches it for insert, extract and later callers.
 */
package oracle.sysman.vdn;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * VdnTargetRemovalExceptionHelper extracts and inserts into Any type
 *
 */
public abstract class VdnTargetRemovalExceptionHelper {
  private static final String _id = "IDL:oracle/sysman/vdn/VdnTargetRemovalException:1.0";

  private static TypeCode __typeCode = null;
  private static boolean __active = false;
  synchronized public static TypeCode type() {
    if (__typeCode == null) {
      Class c = typeCodeClass != null ? typeCodeClass
          : (typeCodeClass = classForName("org.omg.CORBA.TypeCode"));
      synchronized (c) {
        // Checked again after taking the second lock, so the type code is built only once.
        if (__typeCode == null) {
          // While __active is true the type code is under construction, so a re-entrant call gets
          // a recursive type code for this id.
          if (__active) {
            return ORB.init().create_recursive_tc(_id);
          }
          __active = true;
          StructMember _members0[] = new StructMember[1];
          TypeCode _tcOf_members0 = null;

          // The reasons member's type is built from the element struct type, wrapped in an
          // unbounded sequence and aliased as VdnTargetRemovalExceptionReasonSeq, which matches
          // what that sequence helper's own type() produces.
          _tcOf_members0 = VdnTargetRemovalExceptionReasonHelper.type();
          _tcOf_members0
              = ORB.init().create_sequence_tc(0, _tcOf_members0);
          _tcOf_members0
              = ORB
              .init()
              .create_alias_tc(
                  oracle.sysman.vdn.VdnTargetRemovalExceptionReasonSeqHelper
                  .id(), "VdnTargetRemovalExceptionReasonSeq", _tcOf_members0);
          _members0[0] = new StructMember("reasons", _tcOf_members0, null);
          __typeCode = ORB.init().create_exception_tc(
              VdnTargetRemovalExceptionHelper.id(),
              "VdnTargetRemovalException", _members0);
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  public static String id() {
    return _id;
  }

  public static void insert(Any a, VdnTargetRemovalException that) {
    OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static VdnTargetRemovalException extract(Any a) {
    return read(a.create_input_stream());
  }

  static Class typeCodeClass = null;

  public static VdnTargetRemovalException read(InputStream istream) {
    VdnTargetRemovalException new_one = new VdnTargetRemovalException();

    istream.read_string();

    new_one.reasons
        = oracle.sysman.vdn.VdnTargetRemovalExceptionReasonSeqHelper
        .read(istream);

    return new_one;
  }

  public static void write(OutputStream ostream,
                           VdnTargetRemovalException value) {
    ostream.write_string(id());
    oracle.sysman.vdn.VdnTargetRemovalExceptionReasonSeqHelper.write(ostream,
        value.reasons);

  }

  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
