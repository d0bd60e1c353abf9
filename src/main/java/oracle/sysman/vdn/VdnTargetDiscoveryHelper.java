/*
 * Converts VdnTargetDiscovery references to and from CORBA streams and Any values. write and read
 * move the object reference, and insert and extract route through them. narrow turns a generic
 * reference into the typed interface, wrapping its delegate in a stub when needed.
 */
package oracle.sysman.vdn;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;

public abstract
class VdnTargetDiscoveryHelper
{
   private static String  _id                        = "IDL:oracle/sysman/vdn/VdnTargetDiscovery:1.0";
   private static TypeCode __typeCode                = null;

   public static void
   insert(org.omg.CORBA.Any a, VdnTargetDiscovery that)
   {
      org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
      a.type(type());
      write(out, that);
      a.read_value(out.create_input_stream(), type());
   }

   public static VdnTargetDiscovery
   extract(org.omg.CORBA.Any a)
   {
      return read(a.create_input_stream());
   }

   /**
    * Builds the interface TypeCode from the repository id once and caches it; the method lock
    * stops concurrent first callers from building it twice.
    */
   synchronized public static TypeCode
   type()
   {
      if (__typeCode == null)
         __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(id(), "VdnTargetDiscovery");

      return __typeCode;
   }

   public static String
   id()
   {
      return _id;
   }

   public static VdnTargetDiscovery
   read(org.omg.CORBA.portable.InputStream istream)
   {
      return narrow(istream.read_Object(_VdnTargetDiscoveryStub.class));
   }

   public static void
   write(org.omg.CORBA.portable.OutputStream ostream, VdnTargetDiscovery value)
   {
      ostream.write_Object(value);
   }

   public static VdnTargetDiscovery
   narrow(org.omg.CORBA.Object obj)
   {
      // A local object that already implements the interface is returned as is. A remote one that
      // answers _is_a for this id gets a new stub sharing its delegate, and any other raises
      // BAD_PARAM.
      if (obj == null)
         return null;
      else if (obj instanceof VdnTargetDiscovery)
         return (VdnTargetDiscovery) obj;
      else if (!obj._is_a(id()))
         throw new BAD_PARAM();
      else
      {
         org.omg.CORBA.portable.Delegate                    delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
         oracle.sysman.vdn._VdnTargetDiscoveryStub stub = new oracle.sysman.vdn._VdnTargetDiscoveryStub();
         stub._set_delegate(delegate);
         return stub;
      }
   }
}
