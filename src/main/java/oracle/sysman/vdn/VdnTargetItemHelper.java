/*
 * Marshals VdnTargetItem as a CORBA struct: five wide strings in declaration order, then the two
 * property arrays through VxxNameValuePairSeqHelper, with no repository id on the wire. type
 * assembles a matching seven-member struct TypeCode once and caches it. insert and extract run
 * write and read through an Any.
 */
package oracle.sysman.vdn;

import oracle.sysman.vxx.VxxNameValuePairHelper;
import oracle.sysman.vxx.VxxNameValuePairSeqHelper;

import org.omg.CORBA.TypeCode;

public abstract
class VdnTargetItemHelper
{
   private static String  _id                        = "IDL:oracle/sysman/vdn/VdnTargetItem:1.0";
   private static TypeCode __typeCode                = null;

   /**
    * Writes the item to a scratch output stream, then has the Any read the value back from that
    * stream under this TypeCode.
    */
   public static void
   insert(org.omg.CORBA.Any a, VdnTargetItem that)
   {
      org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
      a.type(type());
      write(out, that);
      a.read_value(out.create_input_stream(), type());
   }

   public static VdnTargetItem
   extract(org.omg.CORBA.Any a)
   {
      return read(a.create_input_stream());
   }

   /**
    * True only while type() is building; a re-entrant call from the same thread during that time
    * returns a recursive TypeCode.
    */
   private static boolean __active = false;

   synchronized public static TypeCode
   type()
   {
      if (__typeCode == null)
      {
         synchronized (TypeCode.class)
         {
            if (__typeCode == null)
            {
               if (__active)
                  return org.omg.CORBA.ORB.init().create_recursive_tc(_id);

               __active = true;

               org.omg.CORBA.StructMember[] _members1 = new org.omg.CORBA.StructMember[7];
               org.omg.CORBA.TypeCode         _tcOf_members1 = null;
               _tcOf_members1 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
               _members1[0] = new org.omg.CORBA.StructMember("targetType", _tcOf_members1, null);
               _tcOf_members1 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
               _members1[1] = new org.omg.CORBA.StructMember("targetName", _tcOf_members1, null);
               _tcOf_members1 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
               _members1[2] = new org.omg.CORBA.StructMember("nodeName", _tcOf_members1, null);
               _tcOf_members1 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
               _members1[3] = new org.omg.CORBA.StructMember("TNSAddr", _tcOf_members1, null);
               _tcOf_members1 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
               _members1[4] = new org.omg.CORBA.StructMember("userData", _tcOf_members1, null);
               // Both property members use an identical aliased unbounded sequence of
               // VxxNameValuePair with the same id and name, so they share one wire layout.
               _tcOf_members1 = VxxNameValuePairHelper.type();
               _tcOf_members1 = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members1);
               _tcOf_members1 = org.omg.CORBA.ORB.init().create_alias_tc(
                                   VxxNameValuePairSeqHelper.id(),"VxxNameValuePairSeq",_tcOf_members1);
               _members1[5] = new org.omg.CORBA.StructMember("targetProperties", _tcOf_members1, null);
               _tcOf_members1 = VxxNameValuePairHelper.type();
               _tcOf_members1 = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members1);
               _tcOf_members1 = org.omg.CORBA.ORB.init().create_alias_tc(
                                   VxxNameValuePairSeqHelper.id(),"VxxNameValuePairSeq",_tcOf_members1);
               _members1[6] = new org.omg.CORBA.StructMember("nodeProperties", _tcOf_members1, null);

               // Published only after all seven members are set; the re-entry flag is then
               // cleared.
               __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(
                                VdnTargetItemHelper.id(), "VdnTargetItem", _members1);
               __active = false;
            }
         }
      }

      return __typeCode;
   }

   public static String
   id()
   {
      return _id;
   }

   public static VdnTargetItem
   read(org.omg.CORBA.portable.InputStream istream)
   {
      VdnTargetItem value = new VdnTargetItem();

      // Reads must follow write exactly: targetType, targetName, nodeName, TNSAddr, userData, then
      // the two sequences. The stream carries no field names, so values read out of order would
      // land in the wrong fields.
      value.targetType = istream.read_wstring();
      value.targetName = istream.read_wstring();
      value.nodeName = istream.read_wstring();
      value.TNSAddr = istream.read_wstring();
      value.userData = istream.read_wstring();
      value.targetProperties = VxxNameValuePairSeqHelper.read(istream);
      value.nodeProperties = VxxNameValuePairSeqHelper.read(istream);
      return value;
   }

   public static void
   write(org.omg.CORBA.portable.OutputStream ostream, VdnTargetItem value)
   {
      // Any change to field order here must also be made in read and in type's member list.
      ostream.write_wstring(value.targetType);
      ostream.write_wstring(value.targetName);
      ostream.write_wstring(value.nodeName);
      ostream.write_wstring(value.TNSAddr);
      ostream.write_wstring(value.userData);
      VxxNameValuePairSeqHelper.write(ostream, value.targetProperties);
      VxxNameValuePairSeqHelper.write(ostream, value.nodeProperties);
   }
}
