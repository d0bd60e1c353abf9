// A stand-in for the web page framework's OutputMethod, written from its callers here.
package oracle.cabo.ui.io;

import java.io.IOException;

/**
 * Where nodes write their markup: elements, attributes, escaped text and raw text.
 */
public abstract class OutputMethod
{
  public abstract void startElement(String name) throws IOException;

  public abstract void endElement(String name) throws IOException;

  /** An attribute of the element just started; a null value writes nothing. */
  public abstract void writeAttribute(String name, Object value) throws IOException;

  public abstract void writeText(String text) throws IOException;

  public abstract void writeRawText(String text) throws IOException;

  public abstract void flush() throws IOException;
}
