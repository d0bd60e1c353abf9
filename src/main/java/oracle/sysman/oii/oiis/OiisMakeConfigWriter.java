/*
 * Writes a list of make targets as an XML document to a path, overwriting any existing file.
 * saveMakeXML opens the stream and hands it to writeXmlForm, which emits the XML directive, a
 * standard header, the MAKE_LIST root carrying the namespace attributes, each target's own XML in
 * list order, and the closing tag.
 */
package oracle.sysman.oii.oiis;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import oracle.sysman.oix.oixs.OixsXMLOps;

public class OiisMakeConfigWriter 
{
    private static final String MAKE_LIST_TAG = "ohmd:MAKE_LIST";
    /**
     * These attributes go inside the root start tag; the leading space separates them from the tag
     * name.
     */
    private static final String HEADER = " xmlns:ohmd=\"make_desc.xsd\"" +
    " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" +
    " xsi:schemaLocation=\"make_desc.xsd make_desc.xsd\"";
   
       
    private ArrayList m_targetStructure;
    private String m_sLoc;

    public OiisMakeConfigWriter(String loc, ArrayList tgts)
    {
        m_sLoc = loc;
        m_targetStructure = tgts;
    }
    
    public String getLoc()
    {
        return m_sLoc;
    }
    
    public ArrayList getTargetStructure()
    {
        return m_targetStructure;
    } 
       
    public void saveMakeXML()
    throws IOException
    {
        FileOutputStream fos = null;
        PrintWriter pw = null;
        try
        {
           fos = new FileOutputStream(m_sLoc);
           pw = new PrintWriter(fos);
           writeXmlForm(pw);
        }
        finally
        {
           // Closing the PrintWriter flushes buffered output and closes fos as well; the separate
           // fos.close covers a failure before the writer exists.
           if (pw != null)
               pw.close();
            if (fos != null)
                fos.close();    
        }
    }  
    
    public void writeXmlForm(PrintWriter pw)
    throws IOException
    {
        int size = m_targetStructure.size();
        pw.println(OixsXMLOps.createXMLDirective(true));
        pw.println(OixsXMLOps.getStandardHeader());
        pw.println("<" + MAKE_LIST_TAG + HEADER + ">");
        
        for (int i = 0; i < size; ++i)
        {
            // A non-OiisTargetStructure element throws ClassCastException here, after the earlier
            // output has already been written.
            OiisTargetStructure ts = (OiisTargetStructure)m_targetStructure.get(i);
            ts.writeXmlForm(pw);
        }
        
        pw.println("</" + MAKE_LIST_TAG + ">");
    }
}
