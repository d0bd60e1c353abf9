package oracle.sysman.vnn;


/**
 * What the paging server answers for a page: 0 when it was sent.
 */
public final class VnnPageResult implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Zero, the default, is what the server answers for a sent page.
   */
  public int retVal = 0;
  public String message = null;

  public VnnPageResult ()
  {
  }

  public VnnPageResult (int _retVal, String _message)
  {
    retVal = _retVal;
    message = _message;
  }

}
