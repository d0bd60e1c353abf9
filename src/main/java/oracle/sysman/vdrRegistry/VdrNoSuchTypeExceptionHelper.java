/*
 * Converts VdrNoSuchTypeException to and from CORBA streams and Any values. write puts out the
 * repository ID and then strType as a wide string, and read takes both back in the same order, so
 * the two methods must stay matched. type() builds an exception TypeCode with one wstring member
 * the first time it is called and caches it; insert tags the Any with that TypeCode before copying
 * the written data into it.
 */
package oracle.sysman.vdrRegistry;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;

public abstract class VdrNoSuchTypeExceptionHelper
{
   private static String  _id = "IDL:oracle/sysman/vdrRegistry/VdrNoSuchTypeException:1.0";
   private static TypeCode __typeCode = null;
   /**
    * Set while the TypeCode is being built, so that a re-entrant call gets a recursive TypeCode
    * instead of looping.
    */
   private static boolean __active = false;
   public static void insert(Any a, VdrNoSuchTypeException that)
   {
      org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
      a.type(type());
      write(out, that);
      // Reading the written stream back stores the value inside the Any under the given TypeCode.
      a.read_value(out.create_input_stream(), type());
   }

   public static VdrNoSuchTypeException extract(Any a)
   {
      return read(a.create_input_stream());
   }

   synchronized public static TypeCode type()
   {
      if (__typeCode == null)
      {
         synchronized (org.omg.CORBA.TypeCode.class)
         {
            if (__typeCode == null)
            {
               if (__active)
               {
                  return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
               }
               __active = true;
               org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[1];
               org.omg.CORBA.TypeCode _tcOf_members0 = null;
               // A bound of 0 makes an unbounded wide string.
               _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
               _members0[0] = new org.omg.CORBA.StructMember("strType", _tcOf_members0, null);
               __typeCode = org.omg.CORBA.ORB.init().create_exception_tc(VdrNoSuchTypeExceptionHelper.id(),"VdrNoSuchTypeException",_members0);
               __active = false;
            }
         }
      }
      return __typeCode;
   }

   public static String id()
   {
      return _id;
   }

   public static VdrNoSuchTypeException read(org.omg.CORBA.portable.InputStream istream)
   {
      VdrNoSuchTypeException value = new VdrNoSuchTypeException();
      // read and discard the repository ID
      istream.read_string();

      value.strType = istream.read_wstring();
      return value;
   }

   public static void write(org.omg.CORBA.portable.OutputStream ostream, VdrNoSuchTypeException value)
   {
      // write the repository ID
      ostream.write_string(id());

      ostream.write_wstring(value.strType);
   }
}
