/*
 * Holds the outcome of a remote stream operation: an exit value, an optional file name and a
 * length, read from XML attributes or set directly, plus an InputStream carrying the data.
 * printStream writes a length header when one is known, pipes the stream to the client, closes it,
 * and then blocks until another thread calls done(). printXml then writes the closing element with
 * FILE and EXITVAL. The exit value and the done flag are read and written under this object's
 * lock, so the thread that finishes the operation and the thread streaming the output see each
 * other's changes.
 */
package oracle.sysman.emSDK.emd.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * RemoteStreamOperationResult represents the result of a remote stream
 * operation request, whose output is delivered as a stream.
 */

public class RemoteStreamOperationResult extends RemoteOperationResult
{
  public static final String TAGNAME="RemoteStreamOperationResult";
  private static final String ATTR_FILE = "FILE";
  private static final String ATTR_LENGTH = "LENGTH";
  
  private String m_file = null;
  private String m_length = null;
  private InputStream m_resultStream = null;
  private boolean operationDone = false;
  
  private static final Category m_log = Category.getInstance("emSDK.comm");

  public RemoteStreamOperationResult()
  {
  }


  /**
   * This method is called by the SAX parser as it finds the element.
   */
  public void init(Attributes atts) throws SAXException
  {
    // Resets the inherited text output to empty before any attributes are read.
    super.setOutput("");
    
    String exitval = atts.getValue("EXITVAL");

    if ( exitval != null )
    {
      try
      {
        setExitVal(Integer.parseInt(exitval));
      }
      catch ( NumberFormatException e )
      {
        throw new SAXException("Invalid value for exit value  : " +
                               atts.getValue("EXITVAL") + " in " +
                               TAGNAME);
      }
    }

    m_length = atts.getValue(ATTR_LENGTH);

    if ( m_length != null ) {
      try {
        // The value is parsed here only to check it; it is kept as a string, so a non-numeric
        // LENGTH fails now as a SAXException instead of later in getLength.
        Long.parseLong(m_length);
      }
      catch ( NumberFormatException e ) {
        throw new SAXException("Invalid value for length  : " +
                               m_length + " in " +
                               TAGNAME);
      }
    }

    m_file = atts.getValue(ATTR_FILE);
  }


    /**
     * Returns the result inputstream associated with this reqeust.
     */
  
    public InputStream getResultStream()
    {
        return(m_resultStream);
    }


    /**
     * Sets the inputstream associated with this result.
     */
  
    public void setResultStream(InputStream is)
    {
        m_resultStream = is;
    }

  public synchronized int getExitVal()
  {
    return super.getExitVal();
  }

  public synchronized void setExitVal(int exitval)
  {
    super.setExitVal(exitval);
  }
  
  /**
   * Wakes the wait loop in printStream, which returns once it sees this flag.
   */
  public synchronized void done() {
    operationDone = true;
    notifyAll();
  }
  
  public synchronized boolean isDone() {
    return operationDone;
  }

  public String getFile() 
  {
    return m_file;
  }

  public void setFile(String file) 
  {
    m_file = file;
  }

  public long getLength() 
  {
    // Parses the stored string again each call; if no length was parsed or set,
    // Long.parseLong(null) throws NumberFormatException.
    return Long.parseLong(m_length);
  }

  public void setLength(long length) 
  {
    // Stored as a decimal string, for example 1024 becomes "1024", which printStream writes
    // unchanged as the LENGTH attribute.
    m_length = ""+length;
  }

  /**
   * Writes the length header if known, pipes the result stream to the
   * client and then waits until the operation is marked done.
   */
  public void printStream(XmlPrintWriter pw, OutputStream clientStream) throws IOException
  {
    try {
      // Only when a length is known, a complete EMDResponse wrapper holding an empty element with
      // a LENGTH attribute is written ahead of the raw data.
      if (m_length != null) {
        pw.print('<');
        pw.print("EMDResponse");
        pw.print('>');
        pw.print('<');
        pw.print("RemoteStreamOperationRes");
        pw.print('>');
        pw.print('<');
        pw.print(TAGNAME);
        pw.printAttr(ATTR_LENGTH, m_length);
        pw.print('>');
        pw.print('<');
        pw.print('/');
        pw.print(TAGNAME);
        pw.print('>');
        pw.print('<');
        pw.print('/');
        pw.print("RemoteStreamOperationRes");
        pw.print('>');
        pw.print('<');
        pw.print('/');
        pw.print("EMDResponse");
        pw.print('>');
      }
      // Flushing here sends the header out before the raw bytes are piped to clientStream.
      pw.flush();
      StreamUtils.pipeData(clientStream, m_resultStream);
    } catch (IOException ioe) {
      throw ioe;
    } finally {
      // Runs whether piping succeeds or throws, so the result stream is closed on both paths.
      m_resultStream.close();
    }
    synchronized (this) {
      // Waits in 5-second steps and checks isDone again after each one; an interrupt is ignored,
      // so the method returns only after done() has been called.
      while (!isDone()) {
        try {
          wait(5000);
        } catch (InterruptedException ie) {
          continue;  // Move on...
        }
      }
    }
    m_log.debug("printStream is done....");
    return;
  }
  
  public void printXml(XmlPrintWriter pw)
  {
    int exitval = getExitVal();

    pw.print('<');
    pw.print(TAGNAME);

    if ( m_file != null )
    {
      pw.printAttr(ATTR_FILE, m_file);
    }
    
    // FILE is written only when set, but EXITVAL is always written; the element closes itself with
    // no body.
    pw.printAttr("EXITVAL", exitval);
    pw.print("/>");
    if (m_log.isDebugEnabled()) {
      m_log.debug("printStream is done, ExitVal = " + exitval);
    }
  }
}
