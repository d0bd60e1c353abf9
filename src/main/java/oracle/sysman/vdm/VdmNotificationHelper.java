/*
 * Converts VdmNotification structs to and from CORBA Any values and streams, and builds their
 * struct type code. write emits the notification sequence, then the long sequence, then the
 * boolean, and read consumes them in the same order. Both must change together and match the
 * member order in type(). insert round-trips the value through a temporary stream so the Any holds
 * both the type code and the value.
 */
package oracle.sysman.vdm;

import oracle.sysman.vdiBaseComps.VdiNotificationHelper;
import oracle.sysman.vdiBaseComps.VdiNotificationSequenceHelper;
import oracle.sysman.vxx.VxxLongSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VdmNotificationHelper {

    public VdmNotificationHelper() {
    }

    public static void insert(Any any, VdmNotification vdmnotification) {
        OutputStream outputstream = any.create_output_stream();
        any.type(type());
        write(outputstream, vdmnotification);
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static VdmNotification extract(Any any) {
        return read(any.create_input_stream());
    }

    public static synchronized TypeCode type() {
        Class obj;
        // If the code is already cached it is returned at once. Otherwise the TypeCode class,
        // loaded by name once and cached, serves as an extra lock while the code is built.
        if(__typeCode == null) {
            obj = typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass;
        } else {
            return __typeCode;
        }
        synchronized(obj) {
            if(__typeCode == null) {
                // __active is set while the struct code is being built, so a nested call during
                // that build gets a recursive type code for this id instead of looping.
                if(__active) {
                    return ORB.init().create_recursive_tc(_id);
                } else {
                    __active = true;
                    StructMember astructmember[] = new StructMember[3];
                    TypeCode typecode = null;
                    TypeCode typecode1 = null;
                    TypeCode typecode2 = null;
                    TypeCode typecode3 = null;
                    TypeCode typecode4 = null;
                    TypeCode typecode5 = null;
                    TypeCode typecode6 = null;
                    // Each sequence member is an alias over an unbounded sequence (bound 0).
                    // notifications wraps the element code from VdiNotificationHelper, and
                    // lastNotificationSeq wraps IDL long, which maps to Java int.
                    typecode5 = VdiNotificationHelper.type();
                    typecode6 = ORB.init().create_sequence_tc(0, typecode5);
                    typecode1 = ORB.init().create_alias_tc(VdiNotificationSequenceHelper.id(), "VdiNotificationSequence", typecode6);
                    astructmember[0] = new StructMember("notifications", typecode1, null);
                    typecode3 = ORB.init().get_primitive_tc(TCKind.tk_long);
                    typecode4 = ORB.init().create_sequence_tc(0, typecode3);
                    typecode2 = ORB.init().create_alias_tc(VxxLongSeqHelper.id(), "VxxLongSeq", typecode4);
                    astructmember[1] = new StructMember("lastNotificationSeq", typecode2, null);
                    typecode = ORB.init().get_primitive_tc(TCKind.tk_boolean);
                    astructmember[2] = new StructMember("resumeNormalFetch", typecode, null);
                    __typeCode = ORB.init().create_struct_tc(id(), "VdmNotification", astructmember);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    /**
     * Reads the fields into a new instance from the no-argument constructor, in the same order
     * that write emits them.
     */
    public static VdmNotification read(InputStream inputstream) {
        VdmNotification vdmnotification = new VdmNotification();
        vdmnotification.notifications = VdiNotificationSequenceHelper.read(inputstream);
        vdmnotification.lastNotificationSeq = VxxLongSeqHelper.read(inputstream);
        vdmnotification.resumeNormalFetch = inputstream.read_boolean();
        return vdmnotification;
    }

    public static void write(OutputStream outputstream, VdmNotification vdmnotification) {
        VdiNotificationSequenceHelper.write(outputstream, vdmnotification.notifications);
        VxxLongSeqHelper.write(outputstream, vdmnotification.lastNotificationSeq);
        outputstream.write_boolean(vdmnotification.resumeNormalFetch);
    }

    private static String _id = "IDL:oracle/sysman/vdm/VdmNotification:1.0";
    private static TypeCode __typeCode = null;
    private static boolean __active = false;
    static Class typeCodeClass;

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so type() needs no
     * throws clause.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

}
