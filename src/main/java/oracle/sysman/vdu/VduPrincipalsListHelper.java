/*
 * Marshals VduPrincipalsList values for CORBA. read and write move its single principalsList field
 * through stringSequenceHelper, and insert and extract wrap those calls around an Any. type()
 * builds the struct TypeCode on first use, caches it, and insert stamps it on the Any.
 */
package oracle.sysman.vdu;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VduPrincipalsListHelper
{
    private static String _id = "IDL:oracle/sysman/vdu/VduPrincipalsList:1.0";

    public static void insert(Any any, VduPrincipalsList s)
    {
        // The value is written into a fresh output stream, and the Any is then reloaded from that
        // stream's contents, so the Any ends up holding the encoded bytes together with the struct
        // TypeCode.
        OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static VduPrincipalsList extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static TypeCode __typeCode = null;
    private static boolean __active = false;
    public static synchronized TypeCode type()
    {
        if (__typeCode == null)
        {
            synchronized (TypeCode.class)
            {
                if (__typeCode == null)
                {
                    // __active is true only while this method is building the TypeCode. A
                    // reentrant call on the same thread during that window gets a recursive
                    // placeholder keyed by the repository id, so construction does not loop.
                    if (__active)
                    {
                        return ORB.init().create_recursive_tc(_id);
                    }
                    __active = true;
                    StructMember[] _members0 = new StructMember[1];
                    TypeCode _tcOf_members0 = null;
                    // The member type is an unbounded wide-string sequence (bound 0), aliased
                    // under stringSequence's repository id.
                    TypeCode _tcOf_principalsList = ORB.init().create_wstring_tc(0);
                    _tcOf_principalsList = ORB.init().create_sequence_tc(0, _tcOf_principalsList);
                    _tcOf_principalsList = ORB.init().create_alias_tc(stringSequenceHelper.id(), "stringSequence", _tcOf_principalsList);
                    _members0[0] = new StructMember(
                        "principalsList",
                        _tcOf_principalsList,
                        null);
                    __typeCode = ORB.init().create_struct_tc(VduPrincipalsListHelper.id(),"VduPrincipalsList",_members0);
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

    public static VduPrincipalsList read(InputStream istream)
    {
        VduPrincipalsList s = new VduPrincipalsList();
        s.principalsList = stringSequenceHelper.read(istream);
        return s;
    }

    public static void write(OutputStream ostream, VduPrincipalsList s)
    {
        stringSequenceHelper.write(ostream, s.principalsList);
    }

}
