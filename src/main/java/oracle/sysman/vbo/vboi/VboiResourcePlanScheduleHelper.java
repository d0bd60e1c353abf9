/*
 * Converts VboiResourcePlanSchedule references to and from CORBA Any values, portable streams and
 * generic object references. type() creates the interface TypeCode on its first call and reuses it
 * afterwards; insert and extract use it together with write and read. read hands read_Object the
 * stub class, loaded by name once, and narrow then yields a typed reference.
 */
package oracle.sysman.vbo.vboi;

import org.omg.CORBA.TypeCode;

public abstract class VboiResourcePlanScheduleHelper
{
   private static String _id = "IDL:oracle/sysman/vbo/vboi/VboiResourcePlanSchedule:1.0";

   // It is useful to cache the TypeCode once it's been constructed.
   private static TypeCode __typeCode = null;

   static Class _VboiResourcePlanScheduleStubClass;

   public static void insert(org.omg.CORBA.Any any, VboiResourcePlanSchedule that)
   {
      org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
      any.type(type());
      write(out, that);
      // Writing to a temporary stream and reading it back is how the Any receives the marshalled
      // reference along with its TypeCode.
      any.read_value(out.create_input_stream(), type());
   }
   public static VboiResourcePlanSchedule extract(org.omg.CORBA.Any any)
   {
      return read(any.create_input_stream());
   }
   public static synchronized TypeCode type()
   {
      if (__typeCode == null)
      {
         org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
         __typeCode = orb.create_interface_tc(id(), "VboiResourcePlanSchedule");
      }
      return __typeCode;
   }
   public static String id()
   {
      return _id;
   }
   public static VboiResourcePlanSchedule read(org.omg.CORBA.portable.InputStream input)
   {
      return (VboiResourcePlanSchedule)narrow(input.read_Object(_VboiResourcePlanScheduleStubClass == null ? (_VboiResourcePlanScheduleStubClass = classForName("oracle.sysman.vbo.vboi._VboiResourcePlanScheduleStub")) : _VboiResourcePlanScheduleStubClass));
   }
   public static void write(org.omg.CORBA.portable.OutputStream output, VboiResourcePlanSchedule value)
   {
      output.write_Object((org.omg.CORBA.Object)value);
   }
   /**
    * Returns null for null, casts objects already of this type, throws BAD_PARAM when the remote
    * type does not report this id, and otherwise wraps the object's delegate in a new stub.
    */
   public static VboiResourcePlanSchedule narrow(org.omg.CORBA.Object obj)
   {
      if (obj == null)
         return null;
      else if (obj instanceof VboiResourcePlanSchedule)
         return (VboiResourcePlanSchedule)obj;
      else if (!obj._is_a(id()))
      {
         throw new org.omg.CORBA.BAD_PARAM();
      }
      else
      {
         org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
         _VboiResourcePlanScheduleStub stub = new _VboiResourcePlanScheduleStub();
         stub._set_delegate(delegate);
         return (VboiResourcePlanSchedule) stub;
      }
   }
   static Class classForName(String name)
   {
      try
      {
         return Class.forName(name);
      }
      catch (ClassNotFoundException ex)
      {
         // A missing stub class is raised as the unchecked NoClassDefFoundError, since read
         // declares no checked exceptions.
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
}
