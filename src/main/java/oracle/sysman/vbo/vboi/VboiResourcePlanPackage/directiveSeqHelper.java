/*
 * Marshals arrays of VboiResourcePlanDirective as the unbounded sequence directiveSeq. The count
 * goes first, then each element through VboiResourcePlanDirectiveHelper on the same stream. insert
 * and extract apply this to an Any. type wraps the directive struct TypeCode in a cached alias
 * named by _id.
 */
package oracle.sysman.vbo.vboi.VboiResourcePlanPackage;

abstract public class directiveSeqHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboi/VboiResourcePlan/directiveSeq:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Obtains the element TypeCode from the directive helper, which builds and caches it there
      // first if needed.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirectiveHelper.type ());
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (directiveSeqHelper.id (), "directiveSeq", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective[] read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective[] value = null;
    // For example, 2 here allocates two slots, each then read as a full nineteen-field directive.
    // A negative count throws on allocation.
    int _len21 = istream.read_long ();
    value = new oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective[_len21];
    for (int _o21 = 0;_o21 < value.length; ++_o21)
    {
      value[_o21] = oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirectiveHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective[] value)
  {
    // A null array throws here, and a null element throws inside the directive helper's write.
    ostream.write_long (value.length);
    for (int _i22 = 0;_i22 < value.length; ++_i22)
    {
      oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirectiveHelper.write (ostream, value[_i22]);
    }
  }

}
