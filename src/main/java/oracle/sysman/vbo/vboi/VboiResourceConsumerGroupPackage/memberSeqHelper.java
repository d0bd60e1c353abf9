/*
 * Marshals arrays of VboiResourceConsumerGroupMember as the unbounded sequence memberSeq. Each
 * element is passed to VboiResourceConsumerGroupMemberHelper on the same stream. write emits the
 * count and then each member, and read allocates that many slots and fills them in order. insert
 * and extract apply these to an Any, and type caches the alias built over the member struct
 * TypeCode.
 */
package oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage;

abstract public class memberSeqHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboi/VboiResourceConsumerGroup/memberSeq:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMember[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Reloads the Any from the written bytes under the alias TypeCode, so extract later reads the
    // same layout.
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMember[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Element TypeCode comes from the member helper's own cache, building it there first if
      // needed; bound 0 means unbounded.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMemberHelper.type ());
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (memberSeqHelper.id (), "memberSeq", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMember[] read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMember[] value = null;
    // For example, a count of 3 allocates three slots and reads three structs of one wide string
    // and two booleans each. A negative count throws on allocation.
    int _len19 = istream.read_long ();
    value = new oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMember[_len19];
    for (int _o19 = 0;_o19 < value.length; ++_o19)
    {
      value[_o19] = oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMemberHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMember[] value)
  {
    // The length goes first so read knows how many structs follow; a null array throws here.
    ostream.write_long (value.length);
    for (int _i20 = 0;_i20 < value.length; ++_i20)
    {
      oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMemberHelper.write (ostream, value[_i20]);
    }
  }

}
