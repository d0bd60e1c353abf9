package oracle.sysman.eml.ecm.track;

public class TargetConnectionImpl implements TargetConnection {
  private String m_emdURL = null;

  /**
   * The URL is stored as given; null is allowed and is returned unchanged.
   */
  public TargetConnectionImpl(String emdURL) {
    m_emdURL = emdURL;
  }

  /**
   * Returns the emdURL for this target.
   */
  public String getEMDURL() {
    return m_emdURL;
  }
}
