/*
 * Converts VxxCryptoException to and from CORBA streams and Any values. The wire layout is the
 * repository id string, then type as a 32-bit CORBA long, then reason as a wide string. insert
 * writes through write and reloads the Any from the written bytes under type(). extract and read
 * consume the layout in the same order. type() builds the exception type code with two members
 * once and caches it in a static field. The __active flag makes a re-entrant call during the build
 * return a recursive reference to the id.
 */
package oracle.sysman.vxx;


public abstract class VxxCryptoExceptionHelper {
  private static String _id =  "IDL:oracle/sysman/vxx/VxxCryptoException:1.0";
  
  public static void insert(org.omg.CORBA.Any a, VxxCryptoException that) {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    // The Any is refilled from the stream just written, so its value matches the type code it was
    // given.
    a.read_value(out.create_input_stream(), type());
  }
    
  public static VxxCryptoException extract(org.omg.CORBA.Any a) {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  static Class typeCodeClass;
  public static synchronized org.omg.CORBA.TypeCode type() {
    if (__typeCode == null) {{
      Class mutex;
      if (typeCodeClass == null){
        mutex = loadClass("org.omg.CORBA.TypeCode");
        typeCodeClass = mutex;
      } else {
        mutex = typeCodeClass;
      }
    
      synchronized(mutex) {
        if (__typeCode == null) {
          // A re-entrant call while the type code is being built yields a recursive reference.
          if (__active) {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // A CORBA long is 32 bits, which matches the Java int type field.
          _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember (
                "type",
                _tcOf_members0,
                null);
          // The same local is reused for the second member's type code; each member already holds
          // its own reference.
          _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember (
                "reason",
                _tcOf_members0,
                null);
          __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (VxxCryptoExceptionHelper.id (), "VxxCryptoException", _members0);
          
          __active = false;
        }
      }
    }
    }
    return __typeCode;
  }

  public static String id() {
    return _id;
  }

  public static VxxCryptoException read(org.omg.CORBA.portable.InputStream istream) {
    VxxCryptoException value = new VxxCryptoException();
    // Skip the repository id that precedes the exception members.
    istream.read_string();
    // The fields must be read in the order write emits them and type() declares them: type, then
    // reason.
    value.type = istream.read_long();
    value.reason = istream.read_wstring();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, VxxCryptoException value) {
    // The repository id goes first so that read can skip it before the members.
    ostream.write_string(id());
    ostream.write_long(value.type);
    ostream.write_wstring(value.reason);
  }
  static Class loadClass(String name)
  {
  		 try
 		 {
 		 	return Class.forName(name);
 		 }
  		 catch (ClassNotFoundException ex)
  		 {
  		 	// The checked exception becomes an Error, so type() needs no throws clause.
  		 	throw new NoClassDefFoundError (ex.getMessage());
  		 }
  }
}
