package oracle.sysman.vbo;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class : provides functions for handling Corba types. 
 */

public abstract class VboDBServerHelper
{
  /**
   * Repository id checked by narrow via _is_a and used to build the TypeCode.
   */
  private static String  _id = "IDL:oracle/sysman/vbo/VboDBServer:1.0";
  private static TypeCode __typeCode =null;

  /**
   * Inserts the server into an Any
   * @param a the Any to insert into
   * @param that the object to insert
   */
  public static void insert (Any a, VboDBServer that)
  {
    // The Any's type is set before the value is read back, so it carries the interface TypeCode.
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }


  /**
   * Extracts the server from an Any
   * @param a the Any to extract from
   * @return the extracted server
   */
  public static VboDBServer extract (Any a)
  {
    return read (a.create_input_stream ());
  }


  /**
   * Returns the TypeCode of the VboDBServer interface
   * @return a TypeCode
   */
  synchronized public static TypeCode type ()
  {
    // The method is synchronized, so the TypeCode is created only once even under concurrent
    // calls.
    if (__typeCode == null)
    {
      __typeCode = ORB.init().create_interface_tc( id(), "VboDBServer" );
    }
    return __typeCode;
  }
  
  /**
   * Returns the repository ID
   * @return a String
   */
  public static String id ()
  {
    return _id;
  }
  
  static Class      vboDBServerStubClass = null;    

  /**
   * Reads the stub from input 
   * @param inStream the Corba InputStream
   * @return a VboDBServer 
   */
  public static VboDBServer read (InputStream inStream)
  {
    // The stub class is loaded lazily and cached; the field is not synchronized, so loading may
    // run more than once.
    return (VboDBServer) narrow (inStream.read_Object (
vboDBServerStubClass == null
        ? (vboDBServerStubClass = 
                             loadClass ("oracle.sysman.vbo._VboDBServerStub")) 
        : vboDBServerStubClass ));
  }
  
  /**
   * Writes the server to the output stream
   */
  public static void write (OutputStream outStream, VboDBServer s)
  {
    outStream.write_Object (s);
  }
  
  /**
   * Narrow method
   * @param obj the object to narrow
   * @return a VboDBServer 
   */
  public static VboDBServer narrow (org.omg.CORBA.Object obj)
  {
    // A null reference narrows to null. A remote object that passes _is_a gets a new stub sharing
    // its delegate. Anything else throws BAD_PARAM.
    if( obj== null )
    {
      return null;
    }
    else if( obj instanceof VboDBServer)
    {
      return (VboDBServer)obj;
    }
    else if( obj._is_a( id()) )
    {
      Delegate delegate = ((ObjectImpl) obj)._get_delegate();

      _VboDBServerStub stub = new _VboDBServerStub();
      stub._set_delegate( delegate );
      return (VboDBServer)stub;
    }
    
    throw new BAD_PARAM();
  }

  // load class  
  static Class loadClass ( String clModule ) 
  {
    try 
    {
      return Class.forName( clModule );
    }
    catch( ClassNotFoundException exp )
    {
      // A missing stub class surfaces as an Error instead of a checked exception.
      throw new NoClassDefFoundError( exp.getMessage() );
    }
  }
}
