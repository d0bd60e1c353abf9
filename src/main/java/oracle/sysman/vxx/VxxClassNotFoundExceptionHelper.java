/*
 * Converts a CORBA user exception that carries one wide-string reason to and from CORBA streams
 * and Any values. insert serialises through write and then reloads the Any from those bytes under
 * the type code from type(). extract and read parse the same layout in the same order: the
 * repository id string, then the reason. type() builds the exception type code once and caches it
 * in a static field. The __active flag turns a re-entrant call during that build into a recursive
 * type code reference.
 */
package oracle.sysman.vxx;


public abstract class VxxClassNotFoundExceptionHelper {
  private static String _id =  "IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0";
  
  public static void insert(org.omg.CORBA.Any a, VxxClassNotFoundException that) {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    // The Any is typed first and then refilled from the stream just written, so its value and its
    // type code agree.
    a.read_value(out.create_input_stream(), type());
  }
    
  public static VxxClassNotFoundException extract(org.omg.CORBA.Any a) {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  static Class typeCodeClass;
  /**
   * The method is synchronized on the helper class and also locks the TypeCode class object, which
   * is loaded lazily and kept in typeCodeClass.
   */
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [1];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // A bound of 0 makes the wide-string type code unbounded, as CORBA defines it.
          _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
                "reason",
                _tcOf_members0,
                null);
          __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (VxxClassNotFoundExceptionHelper.id (), "VxxClassNotFoundException", _members0);
          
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

  public static VxxClassNotFoundException read(org.omg.CORBA.portable.InputStream istream) {
    VxxClassNotFoundException value = new VxxClassNotFoundException();
    // Skip the repository id that precedes the exception members.
    istream.read_string();
    // The read order must mirror write and the member list in type(): the id string first, then
    // the reason.
    value.reason = istream.read_wstring();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, VxxClassNotFoundException value) {
    // The repository id goes first so that read can skip it before reading the members.
    ostream.write_string(id());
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
