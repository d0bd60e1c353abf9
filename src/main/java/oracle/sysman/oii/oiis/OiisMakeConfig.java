/*
 * Merges a caller-supplied list of make targets with the targets already saved for one home, then
 * rewrites that home's makeorder.xml with the combined list. saveToFile drives the flow: the
 * reader parses the existing file and appends unseen targets, and the writer saves the merged
 * list, which is kept for getTargetStructure.
 */
package oracle.sysman.oii.oiis;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixPathOps;

public class OiisMakeConfig 
{
     private static final String sMake = "makeorder.xml";
     
     private String m_sOHLoc;
     private ArrayList m_targetStructure;
     
     public OiisMakeConfig(String oHome)
     {
         m_sOHLoc = oHome;
     }
     
     public  String getMakeXMLLocation ()
     {
         String makedir = OiiiInstallAreaControl.getMakeDirForHome(m_sOHLoc);
         File f = new File(makedir);
         // mkdir creates only the last path level, so the make directory is made here only when
         // its parent already exists.
         if (!f.exists())
             f.mkdir();
         
         String sLoc = OiixPathOps.concatPath(makedir, sMake);
         sLoc = OiixPathOps.getNativeForm(sLoc);
         return sLoc;
     }
     
     public ArrayList getTargetStructure()
     {
         // Null until saveToFile has parsed successfully; after that it holds the file's targets
         // followed by the new unique ones.
         return m_targetStructure;
     }
     
     public String getOHome()
     {
         return m_sOHLoc;
     }
    
    public void saveToFile(ArrayList args)
    {   
        try {
            OiisMakeConfigReader mc_Reader = new OiisMakeConfigReader(getMakeXMLLocation(), args); 
            m_targetStructure = mc_Reader.parseMakeXML();
            OiisMakeConfigWriter mc_Writer = new OiisMakeConfigWriter(getMakeXMLLocation(),
                m_targetStructure);
            mc_Writer.saveMakeXML();  
         } catch (IOException e) { 
            // IO failures are logged and swallowed, so callers get no exception, and a failed read
            // leaves m_targetStructure at its earlier value.
            String sMsg = e.getMessage();
            OiiolTextLogger.appendText(sMsg);
         }  
    }
 
   
}
