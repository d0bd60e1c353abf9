/*
 * Converts ColumnInfo values to and from CORBA streams and Any containers, and builds the matching
 * struct TypeCode once. write emits name and datatype as wide strings and then position as a
 * short, and read consumes them in the same order, so read, write and the TypeCode members must
 * change together. insert marshals into a fresh output stream and loads the Any from it, while
 * extract reads straight from the Any's input stream.
 */
package oracle.sysman.vbo.verWkspc.VboVerWkspcPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ColumnInfoHelper
{
    private static String _id = "IDL:oracle/sysman/vbo/verWkspc/VboVerWkspc/ColumnInfo:1.0";


    public static void insert(Any a, ColumnInfo that)
    {
        OutputStream out = a.create_output_stream();

        a.type(type());
        write(out, that);
        // Loads the marshalled bytes back into the Any under the struct TypeCode, so the Any holds
        // a copy of the value as it was when written.
        a.read_value(out.create_input_stream(), type());
    }


    public static ColumnInfo extract(Any a)
    {
        return read(a.create_input_stream());
    }


    private static TypeCode __typeCode = null;
    /**
     * Set while the struct TypeCode is being built, so that a nested call to type() during the
     * build can be detected.
     */
    private static boolean __active    = false;


    public static synchronized TypeCode type()
    {
        // The method is already synchronized on this class; the inner lock on TypeCode.class is
        // also taken by RowInfoHelper.type, so builds in both helpers run one at a time.
        if (__typeCode == null)
        {
            synchronized (TypeCode.class)
            {
                if (__typeCode == null)
                {
                    if (__active)
                    {
                        // Reached only when type() is re-entered on the same thread mid-build; it
                        // returns a recursive TypeCode that refers to this struct by its
                        // repository id.
                        return ORB.init().create_recursive_tc(_id);
                    }

                    __active = true;

                    StructMember[] _members = new StructMember[3];

                    TypeCode _tcOf_members0 = null;
                    // A bound of 0 makes this an unbounded wide string.
                    _tcOf_members0 = ORB.init().create_wstring_tc(0);
                    _members[0]    = new StructMember("name", _tcOf_members0, null);

                    TypeCode _tcOf_members1 = null;
                    _tcOf_members1 = ORB.init().create_wstring_tc(0);
                    _members[1]    = new StructMember("datatype", _tcOf_members1, null);

                    TypeCode _tcOf_members2 = null;
                    _tcOf_members2 = ORB.init().get_primitive_tc(TCKind.tk_short);
                    _members[2]    = new StructMember("position", _tcOf_members2, null);

                    __typeCode = ORB.init().create_struct_tc(ColumnInfoHelper.id(), "ColumnInfo", _members);
                    __active   = false;
                }
            }
        }

        return __typeCode;
    }


    public static String id()
    {
        return _id;
    }


    public static ColumnInfo read(InputStream istream)
    {
        ColumnInfo value = new ColumnInfo();

        value.name     = istream.read_wstring();
        value.datatype = istream.read_wstring();
        // position travels as a 16-bit short, so it is limited to the range -32768 to 32767.
        value.position = istream.read_short();
        return value;
    }


    public static void write(OutputStream ostream, ColumnInfo value)
    {
        ostream.write_wstring(value.name);
        ostream.write_wstring(value.datatype);
        ostream.write_short(value.position);
    }
}
