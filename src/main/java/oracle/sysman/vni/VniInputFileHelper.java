/*
 * Moves VniInputFile between CORBA streams and Any values, and builds its struct TypeCode once and
 * caches it. write and read must keep the same field order, a wide string for fileName and then
 * the octet list for inputFile, because the stream carries no field names. insert and extract go
 * through these two methods, and type() gives the TypeCode that describes the value.
 */
package oracle.sysman.vni;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VniInputFileHelper
{
  private static String _id = "IDL:oracle/sysman/vni/VniInputFile:1.0";
  public static void insert( Any a, VniInputFile that )
  {
    OutputStream out = a.create_output_stream();
    a.type( type() );
    write( out, that );
    // Reading the bytes just written back into the Any fills it with the marshalled value under
    // the TypeCode set above.
    a.read_value( out.create_input_stream(),
                  type() );
  }
  public static VniInputFile extract( Any a )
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
      // If type() is entered again while this TypeCode is still being built, it returns a
      // recursive TypeCode that names _id instead of the unfinished one.
      if ( __active )
      {
        return ORB.init().create_recursive_tc( _id );
      }
      __active = true;
      StructMember _members[] = new StructMember[2];
      TypeCode _tcOf_members = null;
      // A bound of 0 makes fileName an unbounded wide string; inputFile below becomes an unbounded
      // octet sequence aliased as VniOctetList.
      _tcOf_members = ORB.init().create_wstring_tc( 0 );
      _members[0] = new StructMember(
          "fileName",
          _tcOf_members,
          null );
      _tcOf_members = ORB.init().get_primitive_tc( TCKind.tk_octet );
      _tcOf_members = ORB.init().create_sequence_tc( 0, _tcOf_members );
      _tcOf_members = ORB.init().create_alias_tc( VniOctetListHelper.id(), "VniOctetList", _tcOf_members );
      _members[1] = new StructMember(
          "inputFile",
          _tcOf_members,
          null );
      __typeCode = ORB.init().create_struct_tc(
          VniInputFileHelper.id(),
          "VniInputFile",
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
  public static VniInputFile read( InputStream istream )
  {
    VniInputFile value = new VniInputFile();
    value.fileName = istream.read_wstring();
    value.inputFile = VniOctetListHelper.read( istream );
    return value;
  }
  public static void write( OutputStream ostream, VniInputFile value )
  {
    ostream.write_wstring( value.fileName );
    VniOctetListHelper.write( ostream, value.inputFile );
  }
}
