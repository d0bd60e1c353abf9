/*
 * A Streamable box around a VboyConsumerGroupPriv array, so the array can be filled from or sent
 * through a stream. All three operations defer to ArrayOfVboyConsumerGroupPrivHelper.
 */
package oracle.sysman.vbo.vboy.VboyGranteePackage;

public final class ArrayOfVboyConsumerGroupPrivHolder implements org.omg.CORBA.portable.Streamable {
    public VboyConsumerGroupPriv value[] = null;

    public ArrayOfVboyConsumerGroupPrivHolder () {
    }

    public ArrayOfVboyConsumerGroupPrivHolder (VboyConsumerGroupPriv[] initialValue) {
        value = initialValue;
    }

    /**
     * Replaces value with a newly decoded array rather than filling the existing one.
     */
    public void _read (org.omg.CORBA.portable.InputStream istream) {
        value = ArrayOfVboyConsumerGroupPrivHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream) {
        ArrayOfVboyConsumerGroupPrivHelper.write (ostream, value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return ArrayOfVboyConsumerGroupPrivHelper.type ();
    }

}
