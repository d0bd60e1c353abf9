/*
 * Marshals arrays of VdiNameValuePair as the aliased sequence VdvNameValueList, and
 * VdiNameValuePairHelper handles each element. On the wire the array is a 32-bit count followed by
 * each pair. type() wraps an unbounded sequence TypeCode of the pair type in an alias that carries
 * this id, and caches the result in _type.
 */
package oracle.sysman.vdv;

import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNameValuePairHelper;

/** 
 * Helper class for : VdvNameValueList 
 */ 
public abstract class VdvNameValueListHelper
{
    private static String  _id = "IDL:oracle/sysman/vdv/VdvNameValueList:1.0";

    public static void insert(org.omg.CORBA.Any a, VdiNameValuePair[] that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out,that);
        a.read_value(out.create_input_stream(),type());
    }

    public static VdiNameValuePair[] extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;
    public synchronized static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // Bound 0 means unbounded, and the alias on the next line replaces this plain sequence
            // TypeCode with a named one.
            _type= org.omg.CORBA.ORB.init().create_sequence_tc( 0,VdiNameValuePairHelper.type());
            _type = org.omg.CORBA.ORB.init().create_alias_tc( id(), "VdvNameValueList",_type);
        }
        return _type;
    }

    public static String id()
    {
        return _id;
    }

    public static VdiNameValuePair[] read(org.omg.CORBA.portable.InputStream istream)
    {
        VdiNameValuePair[] new_one=null;
// The count sets the array size, so 0 yields an empty array and a negative count makes the
// allocation throw.
int _len0  = istream.read_long();
        new_one = new VdiNameValuePair[_len0];
        for (int _o1=0;_o1 < new_one.length; _o1++)
        {
            new_one[_o1] = VdiNameValuePairHelper.read(istream);
        }

        return new_one;

    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,VdiNameValuePair[] value)
    {
        // Two pairs, for example, go out as 2, then pair 0, then pair 1, which read consumes in
        // that order; value must be non-null.
        ostream.write_long(value.length);
        for (int _i0=0;_i0 < value.length; _i0++)
        {
            VdiNameValuePairHelper.write(ostream,value[_i0]);
        }

    }

}
