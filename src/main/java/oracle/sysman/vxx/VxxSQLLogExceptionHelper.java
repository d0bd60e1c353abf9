/*
 * Marshals VxxSQLLogException for CORBA. write and read put the repository ID and then the reason
 * wide string on a stream, and insert and extract use them to move an exception into and out of an
 * Any. type lazily builds the matching exception TypeCode, which has one wstring member.
 */
package oracle.sysman.vxx;

//-------------------------------------------------------------------------------
// DESCRIPTION
//-------------------------------------------------------------------------------

/**
 * The VxxSQLLogExceptionHelper class encapsulates the VxxSQLLogException class. The 
 * VxxSQLLogException class is used to implement this IDL description:
 *
 * exception VxxSQLLogException
 * {
 *  wstring reason;
 * };
 */

public abstract class VxxSQLLogExceptionHelper
{
  //-------------------------------------------------------------------------------

  private static String  _id = "IDL:oracle/sysman/vxx/VxxSQLLogException:1.0";

  //-------------------------------------------------------------------------------

  public
  VxxSQLLogExceptionHelper()
  {
  }

  //-------------------------------------------------------------------------------

  public static void 
  insert(org.omg.CORBA.Any a,VxxSQLLogException that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out,that);
    // The value is first written to a scratch stream, then loaded into the Any by reading that
    // stream back under the exception's TypeCode.
    a.read_value(out.create_input_stream(),type());
  }

  //-------------------------------------------------------------------------------

  public static VxxSQLLogException 
  extract(org.omg.CORBA.Any a)
  {
    org.omg.CORBA.portable.InputStream in = a.create_input_stream();
    return read(in);
   }

  //-------------------------------------------------------------------------------

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;

  public static synchronized org.omg.CORBA.TypeCode 
  type()
  {
    if (__typeCode == null) {
      synchronized (org.omg.CORBA.TypeCode.class) {
        if (__typeCode == null) {
          // Set while the TypeCode is being built; a nested call in that window gets a recursive
          // TypeCode naming the ID instead of starting a second build.
          if (__active) {
            return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[1];
          org.omg.CORBA.TypeCode _tcOf_members = null;
          // A bound of 0 makes the reason member an unbounded wstring.
          _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
          _members[0] = new org.omg.CORBA.StructMember("reason",_tcOf_members,null);

          __typeCode = org.omg.CORBA.ORB.init().create_exception_tc(VxxSQLLogExceptionHelper.id(),"VxxSQLLogException",_members);
          // Cleared only after the TypeCode is cached, so later calls take the fast path at the
          // null check.
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  //-------------------------------------------------------------------------------

  public static String 
  id()
  {
    return _id;
  }

  //-------------------------------------------------------------------------------

  public static VxxSQLLogException 
  read(org.omg.CORBA.portable.InputStream istream)
  {
    VxxSQLLogException value = new VxxSQLLogException();
    // read and discard the repository ID
    istream.read_string();

    // The ID has to be consumed first because write puts it ahead of the reason, so these two
    // methods must keep the same order.
    value.reason = istream.read_wstring();
    return value;
  }

  //-------------------------------------------------------------------------------

 public static void
 write(org.omg.CORBA.portable.OutputStream ostream,VxxSQLLogException value)
 {
    // write the repository ID
    ostream.write_string(id());

    ostream.write_wstring(value.reason);
  }
}
