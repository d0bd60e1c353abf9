/*
 * Command-line tool that parses the XML file named by the first argument with a TargetsHandler and
 * prints the targets it collected as XML to standard output. discover borrows a pooled SAX reader
 * from ReaderFactory, and main prints only after parsing has finished.
 */
package oracle.sysman.emSDK.emd.dtd.test;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.TargetsHandler;
import oracle.sysman.emSDK.xml.ReaderFactory;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class TestDiscovery
{
  public static void main(String argv[])
    throws Exception
  {
    String fileName = argv[0];
    Vector targets = discover(fileName);
    XmlPrintWriter pw = new XmlPrintWriter(System.out);
    pw.printXml(targets);
    pw.close();
  }

  private static Vector discover(String fileName)
    throws SAXException, IOException
  {
    FileInputStream fis = new FileInputStream(fileName);

    InputSource is = new InputSource(fis);
    XMLReader rdr = ReaderFactory.instance().getReader();

    TargetsHandler tgtsHdlr = new TargetsHandler();
    rdr.setContentHandler(tgtsHdlr);
    rdr.parse(is);

    Vector targets = tgtsHdlr.getTargets();

    // The reader goes back to the factory only after getTargets has been read, and the input
    // stream is closed last.
    ReaderFactory.instance().returnReader(rdr);
    fis.close();

    return (targets);
  }
}
