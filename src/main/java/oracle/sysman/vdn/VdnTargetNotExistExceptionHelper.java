/*
 * Marshals VdnTargetNotExistException to and from CORBA streams and Any values. The encoding is
 * the exception's repository id string, then the targets sequence through VdnTargetSeqHelper, then
 * reason as a wide string, and read must consume the fields in exactly that order. type() builds
 * the matching exception type code once, locking both this class and the TypeCode class object,
 * and caches it.
 */
package oracle.sysman.vdn;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * VdnTargetNotExistExceptionHelper extracts and inserts into Any type
 *
 */
public abstract class VdnTargetNotExistExceptionHelper {
  private static final String _id = "IDL:oracle/sysman/vdn/VdnTargetNotExistException:1.0";

  private static TypeCode __typeCode = null;
  private static boolean __active = false;

  synchronized public static TypeCode type() {
    if (__typeCode == null) {
      Class c = typeCodeClass != null ? typeCodeClass :
          (typeCodeClass = classForName("org.omg.CORBA.TypeCode"));
      synchronized (c) {
        if (__typeCode == null) {
          // __active is set while the type code is being assembled, so a nested call back into
          // type() during that time gets a recursive type code for this id instead of recursing
          // without end.
          if (__active) {
            return ORB.init().create_recursive_tc(_id);
          }
          __active = true;
          StructMember _members0[] = new StructMember[2];
          TypeCode _tcOf_members0 = null;
          _tcOf_members0 = VdnTargetHelper.type();
          // A bound of 0 makes the targets sequence unbounded, and the alias names it
          // VdnTargetSeq.
          _tcOf_members0 = ORB.init().create_sequence_tc(0, _tcOf_members0);
          _tcOf_members0 = ORB.init().create_alias_tc(oracle.sysman.vdn.
              VdnTargetSeqHelper.id(), "VdnTargetSeq", _tcOf_members0);
          _members0[0] = new StructMember("targets", _tcOf_members0, null);

          _tcOf_members0 = ORB.init().create_wstring_tc(0);
          _members0[1] = new StructMember("reason", _tcOf_members0, null);
          __typeCode = ORB.init().create_exception_tc(VdnTargetNotExistExceptionHelper.id(),
              "VdnTargetNotExistException", _members0);
          __active = false;
        }
      }

    }
    return __typeCode;

  }

  public static String id() {
    return _id;
  }

  public static void insert(Any a, VdnTargetNotExistException that)
  {
    OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static VdnTargetNotExistException extract(Any a) {
    return read(a.create_input_stream());
  }

  static Class typeCodeClass = null;
  public static VdnTargetNotExistException read(InputStream istream)
  {
    VdnTargetNotExistException new_one = new VdnTargetNotExistException();

    // Skips the repository id that write puts in front of the fields.
    istream.read_string();

    new_one.targets = oracle.sysman.vdn.VdnTargetSeqHelper.read(istream);

    new_one.reason = istream.read_wstring();
    return new_one;
  }

  public static void write(OutputStream ostream,
                           VdnTargetNotExistException value)
  {
    ostream.write_string(id());
    // value.targets must be non-null, since the sequence helper writes its length first.
    oracle.sysman.vdn.VdnTargetSeqHelper.write(ostream, value.targets);

    ostream.write_wstring(value.reason);
  }

  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
