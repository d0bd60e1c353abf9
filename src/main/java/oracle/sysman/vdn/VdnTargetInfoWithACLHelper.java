/*
 * Marshals VdnTargetInfoWithACL as a CORBA struct of three sequences: targets, then nodeIndex,
 * then adminsWithACL, each delegated to its own sequence helper. type builds a struct TypeCode
 * whose members are aliased sequences, pulling in the element TypeCodes from VdnTargetHelper and
 * VdnAdminACLHelper, and caches it. insert and extract reuse read and write.
 */
package oracle.sysman.vdn;

import oracle.sysman.vxx.VxxLongSeqHelper;

import org.omg.CORBA.TypeCode;

public abstract
class VdnTargetInfoWithACLHelper
{
   private static String  _id                        = "IDL:oracle/sysman/vdn/VdnTargetInfoWithACL:1.0";
   private static TypeCode __typeCode                = null;

   public static void
   insert(org.omg.CORBA.Any a, VdnTargetInfoWithACL that)
   {
      org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
      a.type(type());
      write(out, that);
      a.read_value(out.create_input_stream(), type());
   }

   public static VdnTargetInfoWithACL
   extract(org.omg.CORBA.Any a)
   {
      return read(a.create_input_stream());
   }

   /**
    * Guards against re-entry while the TypeCode is built; a nested call during that window gets a
    * recursive TypeCode for this id.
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

               org.omg.CORBA.StructMember[] _members6 = new org.omg.CORBA.StructMember[3];
               org.omg.CORBA.TypeCode         _tcOf_members6 = null;
               // Each member is built in three steps: the element TypeCode, an unbounded sequence
               // of it, then an alias carrying the sequence helper's id and name.
               // VdnTargetHelper.type() is entered while the TypeCode.class lock is held here;
               // that lock is reentrant, so its own block on the same lock proceeds.
               _tcOf_members6 = VdnTargetHelper.type();
               _tcOf_members6 = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members6);
               _tcOf_members6 = org.omg.CORBA.ORB.init().create_alias_tc(
                                   VdnTargetSeqHelper.id(),"VdnTargetSeq", _tcOf_members6);
               _members6[0] = new org.omg.CORBA.StructMember("targets", _tcOf_members6, null);
               // nodeIndex uses CORBA long, which is 32 bits and maps to Java int, matching the
               // int[] field.
               _tcOf_members6 = org.omg.CORBA.ORB.init().get_primitive_tc(
                                   org.omg.CORBA.TCKind.tk_long);
               _tcOf_members6 = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members6);
               _tcOf_members6 = org.omg.CORBA.ORB.init().create_alias_tc(
                                   VxxLongSeqHelper.id(),"VxxLongSeq", _tcOf_members6);
               _members6[1] = new org.omg.CORBA.StructMember("nodeIndex", _tcOf_members6, null);
               _tcOf_members6 = VdnAdminACLHelper.type();
               _tcOf_members6 = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members6);
               _tcOf_members6 = org.omg.CORBA.ORB.init().create_alias_tc(
                                   VdnAdminACLSeqHelper.id(),"VdnAdminACLSeq", _tcOf_members6);
               _members6[2] = new org.omg.CORBA.StructMember("adminsWithACL", _tcOf_members6, null);

               __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(
                                VdnTargetInfoWithACLHelper.id(), "VdnTargetInfoWithACL", _members6);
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

   public static VdnTargetInfoWithACL
   read(org.omg.CORBA.portable.InputStream istream)
   {
      VdnTargetInfoWithACL value = new VdnTargetInfoWithACL();

      // The three sequences are read back to back with no id or separator, so the order must
      // mirror write exactly.
      value.targets = VdnTargetSeqHelper.read(istream);
      value.nodeIndex = VxxLongSeqHelper.read(istream);
      value.adminsWithACL = VdnAdminACLSeqHelper.read(istream);
      return value;
   }

   public static void
   write(org.omg.CORBA.portable.OutputStream ostream, VdnTargetInfoWithACL value)
   {
      VdnTargetSeqHelper.write(ostream, value.targets);
      VxxLongSeqHelper.write(ostream, value.nodeIndex);
      VdnAdminACLSeqHelper.write(ostream, value.adminsWithACL);
   }
}
