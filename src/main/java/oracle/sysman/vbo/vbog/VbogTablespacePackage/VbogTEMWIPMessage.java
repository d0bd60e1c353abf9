package oracle.sysman.vbo.vbog.VbogTablespacePackage;

/**
 * A progress message of the analysis: STATE_MESSAGE with the step it belongs to, or PROGRESS_MESSAGE.
 */
public final class VbogTEMWIPMessage implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * type and step are plain shorts. Nothing here limits them to the named message or step
   * constants.
   */
  public short type = (short)0;
  public short step = (short)0;
  public String message = null;

  public VbogTEMWIPMessage ()
  {
  }

  public VbogTEMWIPMessage (short _type, short _step, String _message)
  {
    type = _type;
    step = _step;
    message = _message;
  }

} // class VbogTEMWIPMessage
