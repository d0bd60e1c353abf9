/*
 * Command-line tool that parses a target metadata XML file through a TargetMetadataHandler, prints
 * the metadata as XML, then lists its instance property names on two lines, required and optional.
 * The second step walks the same TargetMetadata object the parse produced.
 */
package oracle.sysman.emSDK.emd.dtd.test;

import java.io.FileInputStream;

import oracle.sysman.emSDK.emd.dtd.InstanceProperty;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.emd.dtd.TargetMetadataHandler;
import oracle.sysman.emSDK.xml.ReaderFactory;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class TestReadTMData
{
  public static void main(String argv[])
    throws Exception
  {
    String fileName = argv[0];
    FileInputStream fis = new FileInputStream(fileName);

    // The SAX driver property is set before a reader is requested from ReaderFactory.
    System.getProperties().put("org.xml.sax.driver",
                               "oracle.xml.parser.v2.SAXParser");

    InputSource is = new InputSource(fis);
    XMLReader rdr = ReaderFactory.instance().getReader();

    TargetMetadataHandler tmHdlr = new TargetMetadataHandler();
    rdr.setContentHandler(tmHdlr);
    rdr.parse(is);

    TargetMetadata metadata = tmHdlr.getMetadata();
    ReaderFactory.instance().returnReader(rdr);

    XmlPrintWriter pw = new XmlPrintWriter(System.out, true);
    pw.printXml(metadata);

    // The writer is flushed rather than closed, so the XML appears before the property lists
    // printed directly to System.out below.
    pw.flush();
    fis.close();

    StringBuffer nonOpt = new StringBuffer();
    StringBuffer opt = new StringBuffer();

    // Each name is followed by one space, and an empty vector leaves both lists blank after the
    // colon. For example, properties host (required) and port (optional) give the lines 'host '
    // and 'port '.
    for (int i = 0; i < metadata.getInstanceProperties().size(); i++)
    {
      InstanceProperty instProp =
        (InstanceProperty)metadata.getInstanceProperties().elementAt(i);
      if (!instProp.isOptional())
      {
        nonOpt.append(instProp.getName() + " ");
      }
      else
      {
        opt.append(instProp.getName() + " ");
      }
    }

    System.out.println("Required Instance properties : " + nonOpt.toString());
    System.out.println("Optional Instance properties : " + opt.toString());
  }
}
