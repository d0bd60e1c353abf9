/*
 * Moves VdvPagingCarrierException in and out of CORBA streams and Any values. write sends the
 * repository id followed by reason and id, read consumes them in the same order, and type() builds
 * the matching exception TypeCode once and caches it. insert and extract reuse write and read.
 */
package oracle.sysman.vdv;

/**
 Below we put exceptions (not enumerated events) that may be raised due to
 problems in setting various fields of the VdvPagingCarrier object.
 */
abstract public class VdvPagingCarrierExceptionHelper
{
    private static String    _id    = "IDL:oracle/sysman/vdv/VdvPagingCarrierException:1.0";


    public static void insert(org.omg.CORBA.Any             a,
        VdvPagingCarrierException      that)
    {
        org.omg.CORBA.portable.OutputStream  out = a.create_output_stream();
        a.type(type ());
        write(out, that);
        a.read_value(out.create_input_stream(), type ());
    }

    public static VdvPagingCarrierException extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            synchronized(org.omg.CORBA.TypeCode.class)
            {
                if (__typeCode == null)
                {
                    // If building the TypeCode calls type() again while construction is under way,
                    // the __active flag makes that inner call return a recursive TypeCode for the
                    // same id instead of starting another build.
                    if (__active)
                    {
                        return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
                    }
                    __active = true;
                    org.omg.CORBA.StructMember[]  _members0 = new org.omg.CORBA.StructMember [2];
                    org.omg.CORBA.TypeCode        _tcOf_members0 = null;
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
                    _members0[0]   = new org.omg.CORBA.StructMember("reason", _tcOf_members0, null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _members0[1]   = new org.omg.CORBA.StructMember("id", _tcOf_members0, null);
                    __typeCode     = org.omg.CORBA.ORB.init().create_exception_tc(VdvPagingCarrierExceptionHelper.id(), "VdvPagingCarrierException", _members0);
                    __active       = false;
                }
            }
        }
        return __typeCode;
    }
    static boolean __active = false;

    public static String id()         { return _id; }

    public static VdvPagingCarrierException read(org.omg.CORBA.portable.InputStream istream)
    {
        VdvPagingCarrierException  result = new VdvPagingCarrierException();
        // The repository id written in front of the members is skipped.
        istream.read_string();
        // Members are read in the order write sends them, with reason as a wide string and id as a
        // long, matching the TypeCode members.
        result.reason   = istream.read_wstring();
        result.id       = istream.read_long();
        return result;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream,
        VdvPagingCarrierException        value)
    {
        // Because the id is written first, read has to consume one string before reading reason.
        ostream.write_string(id());
        ostream.write_wstring(value.reason);
        ostream.write_long(value.id);
    }
}
