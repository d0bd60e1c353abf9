package oracle.sysman.vxx;

import java.net.URL;

/**
 * A localized resource that VxxResourceUtil found: its URL and the name it was found under.
 */
class ResData
{
  private final URL m_url;
  private final String m_name;

  ResData(URL url, String name)
  {
    m_url = url;
    m_name = name;
  }

  URL getURL()
  {
    return m_url;
  }

  /** The path of the resource in its deployed location. */
  String getURLString()
  {
    // URL.getFile gives the path and any query, still percent-encoded, not a decoded local file
    // name.
    return m_url.getFile();
  }

  String getName()
  {
    return m_name;
  }
}
