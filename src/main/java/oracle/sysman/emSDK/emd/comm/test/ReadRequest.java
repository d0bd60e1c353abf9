package oracle.sysman.emSDK.emd.comm.test;

import java.io.FileInputStream;

import oracle.sysman.emSDK.emd.comm.Request;
import oracle.sysman.emSDK.emd.comm.RequestHandler;
import oracle.sysman.emSDK.xml.ReaderFactory;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Output the contents of the specified request XML file to stdout
 */
public class ReadRequest
{
    /**
     * Read this file from disk and parse it as a Request.
     * If all goes well, pretty print the file to stdout.
     * @param args File specification for the request
     */
    public static void main(String args[]) throws Exception {
        String fileName = args[0];
        FileInputStream fis = new FileInputStream(fileName);
        // The SAX driver property is set before asking the factory for a reader.
        System.getProperties().put("org.xml.sax.driver", "oracle.xml.parser.v2.SAXParser");
        InputSource is = new InputSource(fis);
        XMLReader rdr = ReaderFactory.instance().getReader();
        RequestHandler rqsHdlr = new RequestHandler();
        rdr.setContentHandler(rqsHdlr);
        rdr.parse(is);
        Request request = rqsHdlr.getRequest();
        // The reader goes back to the shared pool only after getRequest, so the handler is done
        // with it.
        ReaderFactory.instance().returnReader(rdr);

        // A missing or empty file throws before anything is printed.
        XmlPrintWriter pw = new XmlPrintWriter(System.out, true);
        pw.printXml(request);
        pw.close();
        fis.close();
    }
}
