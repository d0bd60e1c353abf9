package oracle.sysman.vdj;


/**
 * An input file of a job task: its name and contents.
 */
public final class VdjInputFile implements org.omg.CORBA.portable.IDLEntity
{
  public String fileName = null;
  /**
   * Raw file bytes, marshalled as an IDL octet sequence; null until set.
   */
  public byte[] inputFile = null;

  public VdjInputFile ()
  {
  }

  public VdjInputFile (String _fileName, byte[] _inputFile)
  {
    fileName = _fileName;
    inputFile = _inputFile;
  }

}
