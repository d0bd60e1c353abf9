package oracle.sysman.vtaGallery.dbConnect;

import java.util.EventObject;

import oracle.sysman.vdb.VdbIDLSession;

@SuppressWarnings({ "UseOfSystemOutOrSystemErr" })
//@formatter:off
// For localization - NLS_ENABLED
//@formatter:on
public class VtaDbSessionEvent extends EventObject
{


  /**
   * Constructs a session event for the given target and session.
   */
  public VtaDbSessionEvent(Object source, String targetName, VdbIDLSession sess)
  {
    super(source);
    target = targetName;
    session = sess;
  }

  public String getTargetName()
  {
    return target;
  }

  public VdbIDLSession getSession()
  {
    return session;
  }

  private String target;
  private VdbIDLSession session;
}
