package oracle.sysman.vde;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * This class is defined to support an array of
 * VdeLogEntry data that can be used as a transport
 * using Java RMI-IIOP 
 * (remote method invocation over Internet Inter-ORB).
 *
 */
public abstract class VdeLogEntrySeqHelper
{ 
    /**
     * Repository ID under which the sequence TypeCode is aliased; both ends of the connection must
     * agree on this exact string.
     */
    private static String  _id = "IDL:oracle/sysman/vde/VdeLogEntrySeq:1.0";

    /**
     * Insert a VdeLogEntry array into an Any object
     *
     * @param      a     an Any Object, into which the object is inserted. 
     * @param      that  an array of VdeLogEntry.
     */
    public static void insert (Any a, VdeLogEntry[] that)
    {
        // The value is marshalled into a scratch stream and read back, so the Any holds its own
        // encoded copy rather than a reference to the array.
        OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

     /**
     * Extract a VdeLogEntry array from an Any object
     *
     * @param       a  an Any Object, from which to get the array of VdeLogEntry. 
     * @return  extracted VdeLogEntry array.
     */
    public static VdeLogEntry[] extract (Any a)
    {
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;

    /**
     * return type code for the helper class
     * @return type code of this class
     */
    public static synchronized TypeCode type ()
    {
        // Built once and cached; the method is synchronized so concurrent first calls cannot build
        // it twice.
        if (__typeCode == null)
        {
            int i0 = 0;
            __typeCode = VdeLogEntryHelper.type ();
            // A bound of 0 makes this an unbounded sequence, so arrays of any length are accepted.
            __typeCode = ORB.init ().create_sequence_tc (i0, __typeCode);
            __typeCode = ORB.init ().create_alias_tc (VdeLogEntrySeqHelper.id (), "VdeLogEntrySeq", __typeCode);
        }
        return __typeCode;
    }

    /**
     * @return IDL type ID
     */
    public static String id ()
    {
        return _id;
    }

    /**
     * read data from input stream
     * 
     * @return read data from data input stream
     * @param       istream  input stream
     */
    public static VdeLogEntry[] read (InputStream istream)
    {
        VdeLogEntry value[] = null;
        // The element count comes first on the wire, so write() must emit the length before the
        // elements in the same order.
        int _len0 = istream.read_long ();
        // A negative count from the stream makes this throw NegativeArraySizeException; a count of
        // 0 yields an empty array.
        value = new VdeLogEntry[_len0];
        for (int _o1 = 0; _o1 < value.length; ++_o1)
            value[_o1] = VdeLogEntryHelper.read (istream);
        return value;
    }

    /**
     * write data to output stream
     * @param       ostream  output stream
     * @param       value  data to write
     */
    public static void write (OutputStream ostream, VdeLogEntry[] value)
    {
        // A null array throws NullPointerException here; null elements are passed through to
        // VdeLogEntryHelper unchecked.
        ostream.write_long (value.length);
        for (int _i0 = 0; _i0 < value.length; ++_i0)
            VdeLogEntryHelper.write (ostream, value[_i0]);
    }

}
