/*
 * Marshals VdnTargetHasNoAgentException for CORBA. write puts the repository id followed by the
 * four fields, and read consumes them in the same order. type builds the matching exception
 * TypeCode once, and insert and extract reuse these for Any values.
 */
package oracle.sysman.vdn;

import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public abstract
class VdnTargetHasNoAgentExceptionHelper
{
   private static String  _id                        = "IDL:oracle/sysman/vdn/VdnTargetHasNoAgentException:1.0";
   private static TypeCode __typeCode                = null;

   public static void
   insert(org.omg.CORBA.Any a, VdnTargetHasNoAgentException that)
   {
      org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
      a.type(type());
      write(out, that);
      a.read_value(out.create_input_stream(), type());
   }

   public static VdnTargetHasNoAgentException
   extract(org.omg.CORBA.Any a)
   {
      return read(a.create_input_stream());
   }

   /**
    * Set while type() is building the TypeCode, so a nested call from the same thread gets a
    * recursive TypeCode instead of looping.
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

               // Member order here must match the field order in read and write: three unbounded
               // wide strings, then a boolean.
               org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[4];
               org.omg.CORBA.TypeCode         _tcOf_members0 = null;
               _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
               _members0[0] = new org.omg.CORBA.StructMember("reason", _tcOf_members0, null);
               _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
               _members0[1] = new org.omg.CORBA.StructMember("target", _tcOf_members0, null);
               _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
               _members0[2] = new org.omg.CORBA.StructMember("targetType", _tcOf_members0, null);
               _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.tk_boolean);
               _members0[3] = new org.omg.CORBA.StructMember("hasAgent", _tcOf_members0, null);

               // Stored only after all members exist; __active is then cleared so later calls
               // return the cached value.
               __typeCode = org.omg.CORBA.ORB.init().create_exception_tc(
                                VdnTargetHasNoAgentExceptionHelper.id(), "VdnTargetHasNoAgentException", _members0);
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

   public static VdnTargetHasNoAgentException
   read(org.omg.CORBA.portable.InputStream istream)
   {
      VdnTargetHasNoAgentException value                   = new VdnTargetHasNoAgentException();

      // read and discard the repository ID
      istream.read_string();

      // The id has already been consumed, so the stream is positioned at reason; swapping any two
      // reads would assign strings to the wrong fields.
      value.reason = istream.read_wstring();
      value.target = istream.read_wstring();
      value.targetType = istream.read_wstring();
      value.hasAgent = istream.read_boolean();
      return value;
   }

   public static void
   write(org.omg.CORBA.portable.OutputStream ostream, VdnTargetHasNoAgentException value)
   {
      // write the repository ID
      ostream.write_string(id());

      // Written in the order read expects, after the id, so a reader can identify the exception
      // before its fields.
      ostream.write_wstring(value.reason);
      ostream.write_wstring(value.target);
      ostream.write_wstring(value.targetType);
      ostream.write_boolean(value.hasAgent);
   }
}
