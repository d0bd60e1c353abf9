package oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage;

/**
 * An archive log destination of the running instance and its status.
 */
public final class VboiLogArchiveDestStruct implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Both fields stay null until set or until the helper's read fills them from the stream.
   */
  public String destination = null;
  public String status = null;

  public VboiLogArchiveDestStruct ()
  {
  }

  /**
   * Fields go on the wire in this order, destination then status.
   */
  public VboiLogArchiveDestStruct (String _destination, String _status)
  {
    destination = _destination;
    status = _status;
  }

} // class VboiLogArchiveDestStruct
