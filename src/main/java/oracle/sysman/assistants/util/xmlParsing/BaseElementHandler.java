package oracle.sysman.assistants.util.xmlParsing;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handles the elements of one section of an XML file, as a parse manager hands them on: the
 * start and end of each element inside the section and the text of each; getAttributes gives what
 * the section held, in the handler's own form.
 */
public abstract class BaseElementHandler
{
  /**
   * Every callback does nothing by default, so a handler overrides only the ones it needs.
   */
  public void startElement(String name, Attributes atts) throws SAXException
  {
  }

  public void endElement(String name) throws SAXException
  {
  }

  /**
   * Only ch[start .. start + length - 1] is this text, and SAX may split one text over several
   * calls.
   */
  public void characters(char[] ch, int start, int length) throws SAXException
  {
  }

  /**
   * What the section held; null when the handler keeps nothing to hand back.
   */
  public Object getAttributes()
  {
    return null;
  }
}
