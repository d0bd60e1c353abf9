/*
 * Moves VboiResourcePlan object references between CORBA Any values, portable streams and generic
 * object references. insert and extract go through write and read, and both rely on type(), which
 * builds the interface TypeCode once and caches it under the class lock. read supplies the stub
 * class to read_Object and then passes the result through narrow, which turns a plain reference
 * into a typed one.
 */
package oracle.sysman.vbo.vboi;

import org.omg.CORBA.TypeCode;

public abstract class VboiResourcePlanHelper
{
   private static String _id = "IDL:oracle/sysman/vbo/vboi/VboiResourcePlan:1.0";
   
   // It is useful to cache the TypeCode once it's been constructed.
   private static TypeCode __typeCode = null;
   
   static Class _VboiResourcePlanStubClass;

   public static void insert(org.omg.CORBA.Any any, VboiResourcePlan that)
   {
      org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
      any.type(type());
      write(out, that);
      // The reference is first marshalled into a scratch stream and then read back into the Any,
      // so the Any ends up holding both the TypeCode and the value.
      any.read_value(out.create_input_stream(), type());
   }
   public static VboiResourcePlan extract(org.omg.CORBA.Any any)
   {
      return read(any.create_input_stream());
   }
   public static synchronized TypeCode type()
   {
      if (__typeCode == null)
      {
         org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
         __typeCode = orb.create_interface_tc(id(), "VboiResourcePlan");
      }
      return __typeCode;
   }
   public static String id()
   {
      return _id;
   }
   public static VboiResourcePlan read(org.omg.CORBA.portable.InputStream input)
   {
      // The stub class is looked up by name on first use and kept in the static field; this check
      // is not synchronized, so two first callers may both do the lookup, and both get the same
      // class.
      return (VboiResourcePlan)narrow(input.read_Object(_VboiResourcePlanStubClass == null ? (_VboiResourcePlanStubClass = classForName("oracle.sysman.vbo.vboi._VboiResourcePlanStub")) : _VboiResourcePlanStubClass));
   }
   public static void write(org.omg.CORBA.portable.OutputStream output, VboiResourcePlan value)
   {
      output.write_Object((org.omg.CORBA.Object)value);
   }
   public static VboiResourcePlan narrow(org.omg.CORBA.Object obj)
   {
      if (obj == null)
         return null;
      else if (obj instanceof VboiResourcePlan)
         return (VboiResourcePlan)obj;
      else if (!obj._is_a(id()))
      {
         throw new org.omg.CORBA.BAD_PARAM();
      }
      else
      {
         // Only references whose remote type reports this id reach here; the new stub shares the
         // original's delegate, so calls on it go to the same remote object.
         org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
         _VboiResourcePlanStub stub = new _VboiResourcePlanStub();
         stub._set_delegate(delegate);
         return (VboiResourcePlan) stub;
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
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
}
