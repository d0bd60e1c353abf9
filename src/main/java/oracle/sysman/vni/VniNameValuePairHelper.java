/*
 * Marshals VniNameValuePair to and from CORBA streams and Any values. The struct TypeCode is built
 * once under a lock and reused. read must consume fields in the same order write emits them: the
 * name as a wide string, then the value as a VniOctetList. insert writes through write and reads
 * the result back into the Any, and extract reads straight from the Any's stream.
 */
package oracle.sysman.vni;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VniNameValuePairHelper
{
  private static String _id = "IDL:oracle/sysman/vni/VniNameValuePair:1.0";
  public static void insert( Any a, VniNameValuePair that )
  {
    OutputStream out = a.create_output_stream();
    a.type( type() );
    write( out, that );
    // Reading the written stream back stores the marshalled pair inside the Any under the struct
    // TypeCode.
    a.read_value( out.create_input_stream(),
                  type() );
  }
  public static VniNameValuePair extract( Any a )
  {
    return read( a.create_input_stream() );
  }
  private static TypeCode __typeCode = null;
  private static boolean __active = false;
  public static synchronized TypeCode type()
  {
    if ( __typeCode == null )
    {
    synchronized( TypeCode.class )
    {
    if ( __typeCode == null )
    {
      // A call to type() that re-enters while the members are being assembled gets a recursive
      // TypeCode for _id, not a half-built struct.
      if ( __active )
      {
        return ORB.init().create_recursive_tc( _id );
      }
      __active = true;
      StructMember _members[] = new StructMember[2];
      TypeCode _tcOf_members = null;
      _tcOf_members = ORB.init().create_wstring_tc( 0 );
      _members[0] = new StructMember(
          "name",
          _tcOf_members,
          null );
      // The value member is an unbounded octet sequence wrapped in the VniOctetList alias, so it
      // matches what VniOctetListHelper reads and writes.
      _tcOf_members = ORB.init().get_primitive_tc( TCKind.tk_octet );
      _tcOf_members = ORB.init().create_sequence_tc( 0, _tcOf_members );
      _tcOf_members = ORB.init().create_alias_tc( VniOctetListHelper.id(), "VniOctetList", _tcOf_members );
      _members[1] = new StructMember(
          "value",
          _tcOf_members,
          null );
      __typeCode = ORB.init().create_struct_tc(
          VniNameValuePairHelper.id(),
          "VniNameValuePair",
          _members );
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
  public static VniNameValuePair read( InputStream istream )
  {
    VniNameValuePair value = new VniNameValuePair();
    value.name = istream.read_wstring();
    value.value = VniOctetListHelper.read( istream );
    return value;
  }
  public static void write( OutputStream ostream, VniNameValuePair value )
  {
    ostream.write_wstring( value.name );
    VniOctetListHelper.write( ostream, value.value );
  }
}
