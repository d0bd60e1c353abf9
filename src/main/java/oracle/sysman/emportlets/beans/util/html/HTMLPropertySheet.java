/*
 * Stores HTML attributes as name-value pairs keyed by upper-cased name, and renders them as the
 * attribute string that the tag classes extending it place inside their opening tags. The map is
 * created on the first setProperty call; until then getProperty and getKeyList return null and
 * getPropString returns an empty string.
 */
package oracle.sysman.emportlets.beans.util.html;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import oracle.sysman.emportlets.beans.util.PropertySheet;

/**
  A simple implementation of <i>PropertySheet</i>.
  Use this class when you want to model a class with a lot of HTML properties.
*/

public class HTMLPropertySheet
  implements PropertySheet
{
  /////////////////
  // Data members
  /////////////////

  private HashMap m_propList;
  private boolean m_hashInit = false;


  /////////////////
  // Public methods
  /////////////////

  public boolean isHashMapInit()
  {
    return m_hashInit;
  }

  public void setProperty(String prop, String val)
  {
    if (!isHashMapInit())
    {
      m_propList = new HashMap();
      m_hashInit = true;
    }

    try
    {
      // Upper-casing makes "border" and "BORDER" one key, so the later value replaces the earlier;
      // a null name throws here and the call is silently ignored, although the map has already
      // been created.
      m_propList.put(prop.toUpperCase(), val);
    }
    catch (NullPointerException e)
    {
    }
  }

  public String getProperty( String prop )
  {
    if (!isHashMapInit())
      return null;

    return (String)m_propList.get(prop.toUpperCase());
  }


  /**
   * Keys come back in their upper-cased form, in HashMap order.
   */
  public Iterator getKeyList()
  {
    if (!isHashMapInit())
      return null;

    Set keys = m_propList.keySet();

    return keys.iterator();
  }


  public String getPropString()
  {
    if (!isHashMapInit())
      return "";

    String k;
    String v;
    StringBuffer props = new StringBuffer(m_propList.size() * 20);
    Set keys = m_propList.keySet();
    Iterator it = keys.iterator();

    while(it.hasNext())
    {
      k = (String)it.next();
      v = (String)(m_propList.get(k.toUpperCase()));

      props.append(k);
      // A value equal to HTMLTags.NOVALUE writes the name alone, so BORDER set to "1" and NOWRAP
      // set to NOVALUE give BORDER="1" NOWRAP, in map order; trim drops the trailing space.
      if (!v.equals(HTMLTags.NOVALUE))
      {
        props.append("=\"");
        props.append(v);
        props.append("\"");
      }
      props.append(" ");
    }

    return props.toString().trim();
  }


  protected void finalize()
    throws Throwable
  {
    m_propList = null;
    super.finalize();
  }

}
