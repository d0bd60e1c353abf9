/*
 * Marshals arrays of VdnTargetItem as a CORBA sequence: a 32-bit length followed by each item via
 * VdnTargetItemHelper. type wraps the item TypeCode in an unbounded sequence aliased to this id.
 */
package oracle.sysman.vdn;

import org.omg.CORBA.TypeCode;

public abstract
class VdnTargetItemSeqHelper
{
   private static String  _id                        = "IDL:oracle/sysman/vdn/VdnTargetItemSeq:1.0";

   public static void
   insert(org.omg.CORBA.Any a, VdnTargetItem[] that)
   {
      org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
      a.type(type());
      write(out, that);
      a.read_value(out.create_input_stream(), type());
   }

   public static VdnTargetItem[]
   extract(org.omg.CORBA.Any a)
   {
      return read(a.create_input_stream());
   }

   private static TypeCode __typeCode                = null;

   synchronized public static TypeCode
   type()
   {
      // Built once and cached; the cached value is the alias, not the bare sequence.
      if (__typeCode == null)
      {
         __typeCode = VdnTargetItemHelper.type();
         __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, __typeCode);
         __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(
                         VdnTargetItemSeqHelper.id(), "VdnTargetItemSeq", __typeCode);
      }

      return __typeCode;
   }

   public static String
   id()
   {
      return _id;
   }

   public static VdnTargetItem[]
   read(org.omg.CORBA.portable.InputStream istream)
   {
      VdnTargetItem value[] = null;
      int length = istream.read_long();

      // A negative count cannot be a valid sequence length, so it is rejected with MARSHAL before
      // any item is read. A count of 0 yields an empty array.
      if (length < 0)
         throw new org.omg.CORBA.MARSHAL();

      // grow with the data actually read instead of trusting the announced length
      java.util.ArrayList items = new java.util.ArrayList();

      for (int i = 0; i < length; ++i)
      {
         items.add(VdnTargetItemHelper.read(istream));
      }

      // For a length of 3, three items are read in turn and the list becomes a three-element array
      // in stream order.
      value = (VdnTargetItem[]) items.toArray(new VdnTargetItem[items.size()]);

      return value;
   }

   public static void
   write(org.omg.CORBA.portable.OutputStream ostream, VdnTargetItem[] value)
   {
      // Writes the count first so read knows how many items follow.
      ostream.write_long(value.length);

      for (int i = 0; i < value.length; ++i)
      {
         VdnTargetItemHelper.write(ostream, value[i]);
      }
   }
}
