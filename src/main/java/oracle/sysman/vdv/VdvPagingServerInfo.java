package oracle.sysman.vdv;


/**
 * A paging server known to the OMS.
 */
public final class VdvPagingServerInfo implements org.omg.CORBA.portable.IDLEntity
{
  public String serverName = null;

  public VdvPagingServerInfo ()
  {
  }

  /**
   * The single server name, marshalled by the helper as a wide string.
   */
  public VdvPagingServerInfo (String _serverName)
  {
    serverName = _serverName;
  }

}
