package oracle.sysman.vbo.vbog.VbogTablespacePackage;

/**
 * A datafile of the tablespace map: its file number, name and size in blocks.
 */
public final class VbogTEMDatafileItem implements org.omg.CORBA.portable.IDLEntity
{
  public int fileId = (int)0;
  public String name = null;
  public int blocks = (int)0;

  public VbogTEMDatafileItem ()
  {
  }

  /**
   * Stores the arguments as given, with no null or range check, so name may remain null.
   */
  public VbogTEMDatafileItem (int _fileId, String _name, int _blocks)
  {
    fileId = _fileId;
    name = _name;
    blocks = _blocks;
  }

} // class VbogTEMDatafileItem
