/*
 * Marshals VdnTarget as a CORBA struct of two wide strings, name then type, with no repository id
 * on the wire. type builds and caches the struct TypeCode, and insert and extract reuse read and
 * write for Any values.
 */
package oracle.sysman.vdn;

import org.omg.CORBA.TypeCode;

public abstract
class VdnTargetHelper
{
   private static String  _id                        = "IDL:oracle/sysman/vdn/VdnTarget:1.0";
   private static TypeCode __typeCode                = null;

   public static void
   insert(org.omg.CORBA.Any a, VdnTarget that)
   {
      org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
      a.type(type());
      write(out, that);
      a.read_value(out.create_input_stream(), type());
   }

   public static VdnTarget
   extract(org.omg.CORBA.Any a)
   {
      return read(a.create_input_stream());
   }

   /**
    * Set during TypeCode construction, so a re-entrant call from the same thread returns a
    * recursive TypeCode rather than recursing.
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

               org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
               org.omg.CORBA.TypeCode         _tcOf_members = null;
               // create_wstring_tc(0) gives an unbounded wide string, matching read_wstring and
               // write_wstring below.
               _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
               _members[0] = new org.omg.CORBA.StructMember("name", _tcOf_members, null);
               _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
               _members[1] = new org.omg.CORBA.StructMember("type", _tcOf_members, null);

               __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(
                               VdnTargetHelper.id(), "VdnTarget", _members);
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

   public static VdnTarget
   read(org.omg.CORBA.portable.InputStream istream)
   {
      VdnTarget value = new VdnTarget();

      // Fields are read in member order. Unlike the exception helper, a struct carries no id, so
      // the first value is the name.
      value.name = istream.read_wstring();
      value.type = istream.read_wstring();
      return value;
   }

   public static void
   write(org.omg.CORBA.portable.OutputStream ostream, VdnTarget value)
   {
      // Must keep the same order as read, since nothing on the wire labels the two strings.
      ostream.write_wstring(value.name);
      ostream.write_wstring(value.type);
   }
}
