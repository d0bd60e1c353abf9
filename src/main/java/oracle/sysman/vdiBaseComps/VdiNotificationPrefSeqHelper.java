/*
 * Marshals arrays of VdiNotificationPref as the named sequence VdiNotificationPrefSeq: a long
 * element count followed by each element written by VdiNotificationPrefHelper.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class VdiNotificationPrefSeqHelper
{

    public static void insert(Any any, VdiNotificationPref prefs[])
    {
        OutputStream outputstream = any.create_output_stream();
        any.type(type());
        write(outputstream, prefs);
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static VdiNotificationPref[] extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static TypeCode __typeCode = null;

    /**
     * The type code is built in three steps (element struct, then an unbounded sequence of it,
     * then an alias under this helper's repository id) and cached afterwards.
     */
    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if(__typeCode == null)
        {
            __typeCode = oracle.sysman.vdiBaseComps.VdiNotificationPrefHelper.type();
            __typeCode = ORB.init().create_sequence_tc(0, __typeCode);
            __typeCode = ORB.init().create_alias_tc(id(), "VdiNotificationPrefSeq", __typeCode);
        }
        return __typeCode;
    }

    public static String id()
    {
        return _id;
    }

    public static VdiNotificationPref[] read(InputStream inputstream)
    {
        org.omg.CORBA.StructMember members[] = ((org.omg.CORBA.StructMember []) (null));
        // The count read first sizes the array; a count of 0 returns an empty array without
        // reading further.
        int i = inputstream.read_long();
        VdiNotificationPref prefs[] = new VdiNotificationPref[i];
        for(int j = 0; j < prefs.length; j++)
            prefs[j] = oracle.sysman.vdiBaseComps.VdiNotificationPrefHelper.read(inputstream);

        return prefs;
    }

    public static void write(OutputStream outputstream, VdiNotificationPref prefs[])
    {
        // The count goes out before the elements so read can size its array; an empty array writes
        // only the count 0.
        outputstream.write_long(prefs.length);
        for(int i = 0; i < prefs.length; i++)
            oracle.sysman.vdiBaseComps.VdiNotificationPrefHelper.write(outputstream, prefs[i]);

    }

    private static String _id = "IDL:oracle/sysman/vdiBaseComps/VdiNotificationPrefSeq:1.0";

}
