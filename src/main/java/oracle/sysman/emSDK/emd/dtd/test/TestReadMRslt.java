/*
 * Command-line tool that parses one metric result XML file, named by the first argument, through a
 * MetricResultHandler and echoes the parsed MetricResult as XML on standard output.
 */
package oracle.sysman.emSDK.emd.dtd.test;

import java.io.FileInputStream;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.MetricResultHandler;
import oracle.sysman.emSDK.xml.ReaderFactory;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class TestReadMRslt
{
  public static void main(String argv[])
    throws Exception
  {
    String fileName = argv[0];
    FileInputStream fis = new FileInputStream(fileName);

    // The SAX driver property is set before getReader is called, so it is already in place if that
    // call creates a reader.
    System.getProperties().put("org.xml.sax.driver",
                               "oracle.xml.parser.v2.SAXParser");

    InputSource is = new InputSource(fis);
    XMLReader rdr = ReaderFactory.instance().getReader();

    MetricResultHandler mrHdlr = new MetricResultHandler();
    rdr.setContentHandler(mrHdlr);
    rdr.parse(is);

    MetricResult result = mrHdlr.getResult();
    // The reader is handed back to the factory once the result has been taken from the handler.
    ReaderFactory.instance().returnReader(rdr);

    XmlPrintWriter pw = new XmlPrintWriter(System.out, true);
    pw.printXml(result);

    pw.close();
    fis.close();
  }
}
