/*
 * Converts VniTaskName values to and from CORBA streams and Any containers, and builds the struct
 * TypeCode that describes them. insert encodes the value into a fresh output stream and loads
 * those bytes into the Any under type(). extract and read decode the same four wide strings in the
 * order write emits them: company, organization, product, fileName. type() builds its TypeCode
 * once and caches it in static state shared by all callers.
 */
package oracle.sysman.vni;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VniTaskNameHelper
{
    /**
     * Serves both as the struct TypeCode's ID and as the ID of the recursive placeholder returned
     * during construction.
     */
    private static String _id = "IDL:oracle/sysman/vni/VniTaskName:1.0";

    public static void insert(Any any, VniTaskName that)
    {
        OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, that);
        // The Any is loaded from the encoded bytes rather than from the Java object, so each
        // extract call decodes a fresh VniTaskName from them.
        any.read_value(out.create_input_stream(), type());
    }

    public static VniTaskName extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static TypeCode __typeCode = null;
    /**
     * True only while the TypeCode below is being built; a nested call to type() in that window
     * gets a recursive TypeCode by ID instead of starting a second build.
     */
    private static boolean __active = false;
    public static synchronized TypeCode type()
    {
        if (__typeCode == null)
        {
        	Class tmp;
            if (typeCodeClass == null)
            {
                tmp = loadClass("org.omg.CORBA.TypeCode");
                typeCodeClass = tmp;
            }else
            {
                tmp = typeCodeClass;
            }
            // The cache is checked again under this second lock because another thread may have
            // filled it between the outer check and this point.
            synchronized(tmp)
            {
                if (__typeCode == null)
                {
                    if (__active)
                        return ORB.init().create_recursive_tc(_id);
                    __active = true;
                    StructMember [] _members0 = new StructMember [4];
                    TypeCode _tcOf_members0 = null;
                    // Bound 0 makes each member an unbounded wide string, matching read_wstring
                    // and write_wstring below.
                    _tcOf_members0 = ORB.init().create_wstring_tc(0);
                    _members0[0] = new StructMember("company", _tcOf_members0, null);
                    _tcOf_members0 = ORB.init().create_wstring_tc(0);
                    _members0[1] = new StructMember("organization", _tcOf_members0, null);
                    _tcOf_members0 = ORB.init().create_wstring_tc(0);
                    _members0[2] = new StructMember("product", _tcOf_members0, null);
                    _tcOf_members0 = ORB.init().create_wstring_tc(0);
                    _members0[3] = new StructMember("fileName", _tcOf_members0, null);
                    __typeCode = ORB.init().create_struct_tc(VniTaskNameHelper.id(),"VniTaskName",_members0);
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

    /**
     * The stream carries no field names, so fields must come off in exactly write's order;
     * reordering only one of the two methods shifts every later field.
     */
    public static VniTaskName read(org.omg.CORBA.portable.InputStream istream)
    {
        VniTaskName value = new VniTaskName();
        value.company = istream.read_wstring();
        value.organization = istream.read_wstring();
        value.product = istream.read_wstring();
        value.fileName = istream.read_wstring();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, VniTaskName value)
    {
        ostream.write_wstring(value.company);
        ostream.write_wstring(value.organization);
        ostream.write_wstring(value.product);
        ostream.write_wstring(value.fileName);
    }
    static Class typeCodeClass;
    static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // A missing class is rethrown as an Error, so callers of type() need not handle a checked
      // exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  

}
