package oracle.sysman.emSDK.emd.comm.test;

import java.io.FileInputStream;

import oracle.sysman.emSDK.emd.comm.Response;
import oracle.sysman.emSDK.emd.comm.ResponseHandler;
import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.ReaderFactory;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Output the contents of the specified response XML file to stdout
 */
public class ReadResponse
{
    /**
     * Read this file from disk and parse it as a Response.
     * If all goes well, pretty print the file to stdout.
     * @param args File specification for the response
     */
    public static void main(String args[]) throws Exception {
        String fileName = args[0];
        FileInputStream fis = new FileInputStream(fileName);
        // Sets the SAX driver before the reader is obtained.
        System.getProperties().put("org.xml.sax.driver", "oracle.xml.parser.v2.SAXParser");
        InputSource is = new InputSource(fis);
        XMLReader rdr = ReaderFactory.instance().getReader();
        HandlerImpl respHandler = ResponseHandler.getFullResponseHandler();
        rdr.setContentHandler(respHandler);
        rdr.parse(is);
        // The parsed object is looked up under the EMDResponse key; a different root tag leaves it
        // null.
        Response response = (Response)respHandler.getParsedObject("EMDResponse");
        // The reader is returned after the result is taken from the handler.
        ReaderFactory.instance().returnReader(rdr);

        XmlPrintWriter pw = new XmlPrintWriter(System.out, true);
        pw.printXml(response);
        pw.close();
        fis.close();
    }
}
