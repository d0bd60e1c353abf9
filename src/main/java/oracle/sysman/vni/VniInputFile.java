/*
 * Holds a file name and the file's raw bytes as a serializable struct; toString prints it by
 * packing a copy into a CORBA Any through VniInputFileHelper.
 */
package oracle.sysman.vni;

import java.io.Serializable;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;

public final class VniInputFile implements Serializable
{
  static final long serialVersionUID = -3070030904863930540L;
  public String fileName;
  public byte inputFile[];
  public VniInputFile( )
  {
  }
  public VniInputFile( String fileName,
                        byte[] inputFile )
  {
    this.fileName = fileName;
    this.inputFile = inputFile;
  }
  public String toString()
  {
    Any _any = ORB.init().create_any();
    VniInputFileHelper.insert( _any, this );
    return _any.toString();
  }
}
