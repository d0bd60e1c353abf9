/*
 * Converts VdvLocale to and from its CORBA encoding as three wide strings, language, country, then
 * variant, which write emits and read consumes in that order into a new object. insert and extract
 * carry the same encoding inside an Any after its TypeCode is set. type() builds the struct
 * TypeCode once, under both its class lock and a lock on the TypeCode class object, then caches
 * it. If type() is re-entered while __active is set, it returns a recursive TypeCode instead.
 */
package oracle.sysman.vdv;

abstract public class VdvLocaleHelper
{
    private static String _id = "IDL:oracle/sysman/vdv/VdvLocale:1.0";

    static Class typeCodeClass;

    private static boolean __active = false;

    public static void insert(org.omg.CORBA.Any a, oracle.sysman.vdv.VdvLocale type)
        {
        org.omg.CORBA.portable.OutputStream out =
        a.create_output_stream();

        a.type(type());
        write(out, type);
        a.read_value(out.create_input_stream(), type());
        }

    public static oracle.sysman.vdv.VdvLocale extract(org.omg.CORBA.Any a)
        {
        return read(a.create_input_stream());
        }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type()
        {
        if (__typeCode == null)
            {
            Class clazz = null;
            if ( typeCodeClass == null) {
              typeCodeClass = classForName("org.omg.CORBA.TypeCode");
              clazz = typeCodeClass;
            } else {
              clazz = typeCodeClass;
            }
            synchronized (clazz)
              {
                if (__typeCode == null)
                  {
                  // a nested request while building refers back recursively
                  if (__active)
                    return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
                  __active = true;
                  // The three member entries are listed in wire order and must stay aligned with
                  // read and write.
                  org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[3];
                  org.omg.CORBA.TypeCode _tcOf_members0 = null;
                  _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
                  _members0[0] = new org.omg.CORBA.StructMember(
                        "language",
                        _tcOf_members0,
                        null);
                  _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
                  _members0[1] = new org.omg.CORBA.StructMember(
                        "country",
                        _tcOf_members0,
                        null);
                  _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
                  _members0[2] = new org.omg.CORBA.StructMember(
                        "variant",
                        _tcOf_members0,
                        null);
                 // Built from id() and the member array and then cached; clearing __active lets
                 // later calls return the cached value.
                 __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(VdvLocaleHelper.id(),"VdvLocale",_members0);
                  __active = false;
                  }
                }
            }
        return __typeCode;
        }

    public static String id()
        {
        return _id;
        }

    public static oracle.sysman.vdv.VdvLocale read(org.omg.CORBA.portable.InputStream istream)
        {
        // No field names travel on the stream, so each wide string is read back in exactly the
        // order write emitted it.
        oracle.sysman.vdv.VdvLocale value = new oracle.sysman.vdv.VdvLocale();
        value.language = istream.read_wstring();
        value.country = istream.read_wstring();
        value.variant = istream.read_wstring();
        return value;
        }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vdv.VdvLocale value)
        {
        ostream.write_wstring(value.language);
        ostream.write_wstring(value.country);
        ostream.write_wstring(value.variant);
        }
  /**
   * Raises an unchecked error, not a checked exception, when the class cannot be loaded.
   */
  static Class classForName(String className) {
             try {
                 return Class.forName(className);
             } catch(ClassNotFoundException e) {
                 throw new NoClassDefFoundError(e.getMessage());
             }
         }
}
