// A stand-in for the help system's HelpSet (a book: its title and the pages of its topic ids), written from its callers here.
package oracle.help.library.helpset;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * An XML help set: its title element, and the mapID elements (target and url) in it and in the
 * map files its mapref elements name; urls are relative to the file naming them.
 */
public class HelpSet
{
  private final URL _location;
  private String _title = "";
  private final Map _topics = new HashMap();

  public HelpSet(URL location) throws HelpSetParseException
  {
    _location = location;
    Document doc = _read(location);
    NodeList titles = doc.getElementsByTagName("title");
    if (titles.getLength() > 0)
      _title = titles.item(0).getTextContent().trim();
    _map(doc, location);
    NodeList refs = doc.getElementsByTagName("mapref");
    for (int i = 0; i < refs.getLength(); i++)
    {
      String at = ((Element)refs.item(i)).getAttribute("location");
      try
      {
        URL u = new URL(location, at);
        _map(_read(u), u);
      }
      catch (java.net.MalformedURLException e)
      {
        throw new HelpSetParseException(at, e);
      }
    }
  }

  private static Document _read(URL u) throws HelpSetParseException
  {
    try
    {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      DocumentBuilder b = f.newDocumentBuilder();
      InputStream in = u.openStream();
      try
      {
        return b.parse(in, u.toString());
      }
      finally
      {
        in.close();
      }
    }
    catch (Exception e)
    {
      throw new HelpSetParseException(u.toString(), e);
    }
  }

  private void _map(Document doc, URL base) throws HelpSetParseException
  {
    NodeList ids = doc.getElementsByTagName("mapID");
    for (int i = 0; i < ids.getLength(); i++)
    {
      Element e = (Element)ids.item(i);
      try
      {
        _topics.put(e.getAttribute("target"), new URL(base, e.getAttribute("url")));
      }
      catch (java.net.MalformedURLException x)
      {
        throw new HelpSetParseException(e.getAttribute("url"), x);
      }
    }
  }

  public URL getLocation()
  {
    return _location;
  }

  public String getTitle()
  {
    return _title;
  }

  /** The page of the topic id, or null. */
  public URL getTopicURL(String topic)
  {
    return (URL)_topics.get(topic);
  }
}
