/*
 * Marshals an OptionsCorbaRec struct of two 32-bit CORBA longs (maxTime, maxResults) and two
 * strings (userSearchFilter, userSearchBase) to and from CORBA streams and Any values. write and
 * read encode the four fields in a fixed order that must match the member order in the TypeCode
 * built by type(), because the receiving side decodes purely by position. insert chains these
 * pieces: it writes the struct to a scratch output stream, then loads those bytes into the Any
 * under this TypeCode, while extract just reads back from the Any's input stream. The TypeCode is
 * built on first use and cached in a static field.
 */
package oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

abstract public class OptionsCorbaRecHelper
{

	  private static String  _id = "IDL:oracle/sysman/vd/euser/esm/Esms/EsmsDirObject/OptionsCorbaRec:1.0";
	  private static TypeCode __typeCode = null;
	  /**
	   * True only while type() is building the TypeCode, so a nested call made during construction
	   * receives a recursive TypeCode for this id instead of starting a second build.
	   */
	  private static boolean __active = false;

	  public static void insert (Any any, oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage.OptionsCorbaRec s)
	  {
	    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
	    any.type (type ());
	    write (out, s);
	    // Reading the freshly written stream back through read_value stores the encoded struct
	    // inside the Any together with its TypeCode.
	    any.read_value (out.create_input_stream (), type ());
	  }

	  public static oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage.OptionsCorbaRec extract (Any any)
	  {
	    // Decodes the Any's content as the four fields in order without comparing the Any's
	    // TypeCode to type().
	    return read (any.create_input_stream ());
	  }

	  public static synchronized TypeCode type ()
	  {
	    if (__typeCode == null)
	    {
	      synchronized (TypeCode.class)
	      {
	       if (__typeCode == null)
	  	  {
	  	    // Reached only by a re-entrant call while the outer build has not yet assigned
	  	    // __typeCode.
	  	    if (__active)
	         {
	          return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
	         }
	         __active = true;
	         StructMember _members0[] = new StructMember [4];
	         org.omg.CORBA.TypeCode _tcOf_members0 = null;
	         _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
	         _members0[0] = new StructMember ("maxTime", _tcOf_members0, null);
	         _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
	         _members0[1] = new StructMember ("maxResults", _tcOf_members0, null);
	         // In CORBA a bound of 0 gives an unbounded string type.
	         _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
	         _members0[2] = new StructMember ("userSearchFilter", _tcOf_members0, null);
	         _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
	         _members0[3] = new StructMember ("userSearchBase", _tcOf_members0, null);
	         __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage.OptionsCorbaRecHelper.id (), "OptionsCorbaRec", _members0);
	         // Cleared after the cache is set, so later calls return the cached TypeCode from the
	         // null check above and never reach the recursive branch.
	         __active = false;
	      }
	    }
	}
	return __typeCode;
	}

	  public static String id ()
	  {
	    return _id;
	  }

	  public static oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage.OptionsCorbaRec read (org.omg.CORBA.portable.InputStream istream)
	  {
	    // Field order here (maxTime, maxResults, userSearchFilter, userSearchBase) must stay
	    // identical to write and to the members in type().
	    oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage.OptionsCorbaRec value = new oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage.OptionsCorbaRec ();
	    value.maxTime = istream.read_long ();
	    value.maxResults = istream.read_long ();
	    value.userSearchFilter = istream.read_string ();
	    value.userSearchBase = istream.read_string ();
	    return value;
	  }

	  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage.OptionsCorbaRec value)
	  {
	    ostream.write_long (value.maxTime);
	    ostream.write_long (value.maxResults);
	    ostream.write_string (value.userSearchFilter);
	    ostream.write_string (value.userSearchBase);
	  }

}
