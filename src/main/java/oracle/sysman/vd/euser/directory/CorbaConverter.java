package oracle.sysman.vd.euser.directory;

import oracle.sysman.vt.euser.base.BaseDataRec;

/**
 *   A helper class that provides CORBA Record conversion
 *   methods.  Many directory data classes need to be
 *   converted to a CORBA record for handshaking between the
 *   client and server.  This class provides that
 *   default conversion.
 */

public abstract class CorbaConverter extends BaseDataRec
{

  // members
  protected Object m_corbaRec = null; // may be of any CORBA record type


  /**
   * Abstract member for the real data class to
   * provide simple interface
   * @return Object contains a CORBA Record class
   */

  public abstract Object
    getCorbaRec();


}
