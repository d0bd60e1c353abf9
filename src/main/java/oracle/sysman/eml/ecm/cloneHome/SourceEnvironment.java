package oracle.sysman.eml.ecm.cloneHome;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.XmlUtil;
import oracle.sysman.eml.ecm.patch.PatchVerify;
import oracle.sysman.eml.ecm.util.Util;

import org.apache.log4j.Category;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class SourceEnvironment {

    private static final Category s_log = Category.getInstance("em.ecm.clone");
    
    /**
     * @param       locale          locale for the remote operation
     * @param       targetEmdUrl    emd url of the target host
     * @param       targetPlatform  platform of target host 
     * @param       homeLocation    location of the source Oracle Home
     * @param       homeUsername    os username for access to the host
     * @param       homePassword    os password for access to the host
     * @param       sourceExcludes  file patterns to exclude from the compressed reference archive
     * @param       scratchLocation scratch location for tar/compress of the source home
     * @return      ArrayList   the following data, each as a String:
     * 
     *                  code = array.get[] items (see definitions, "SourceItems", below)
     *                  -----------------------
     *                  0       numeric exit code from remote operation
     *                  1       message severity, "error" or "warning" (empty if none)
     *                  2       error message or output of the remote perl script (empty if none)
     *                  3       scratch location is readable and writeable
     *                  4       available space in scratch in KiB
     *                  5       stage directory count in scratch
     *                  6       stage kb requirement (sum of total kib for all stage directories)
     *                  7       success in reading ORACLE_HOME directory
     *                  8       measured size of ORACLE_HOME in KB
     *                  9       estimated size of the archive in KB
     *                  10      count of automatically computed clone variables
     *                  11      count of clone variables known to be sensitive (password, etc.)
     *                  12      home is a RAC home
     * <br>
     * Performs remote SSH/PERL operation to validate and analyze a source Oracle Home, prior 
     * to cloning and packaging into reference archive.
     * <p>Prerequisite analysis is centered on the validation of the scratch location (where the
     * home will be staged, tarred and compressed), and on the size of the source location (home).
     * Some related items are measured, for example, the number of cloning-stage directories 
     * (and their current size) in the scratch location.
     */
    public static ArrayList checkPrerequisites(Locale locale, String targetEmdUrl, String targetPlatform,
                                               String homeLocation, String homeUsername, String homePassword,
                                               String sourceExcludes, String scratchLocation)
    {
        int     exitVal             = 0;
        String  errMsg              = null;
        String  severity            = null;

        long    homeKB              = 0;
        long    archiveKB           = 0;
        boolean scratchIsRw         = false;
        long    scratchFreeKB       = 0;
        long    nParams             = 0;
        long    nParamsSecure       = 0;
        long    clonerStageCount    = 0;
        long    clonerStageKB       = 0;
        boolean homeIsReadable      = false;
        boolean isRacHome           = false;

        ArrayList results = new ArrayList();
         
        String      stdin = null;
        EMDClient emdc = null;
        RemoteOperationResult result = null;
        
        //
        // Run the remote perl script that analyzes the source home and the scratch location
        //
        stdin = 
            "use strict;\n" +
            "require \"$ENV{EMDROOT}/sysman/admin/scripts/osm/ecmCloneHome.pl\";\n" +
            "setOutputAutoflush();\n" +
            "checkSourcePrereqs('" + perlQuote(homeLocation) + "', '" + perlQuote(scratchLocation) + "');\n" +
            "exit 0;\n"; 
        // The script is sent on stdin and run with "perl -" on the target host under the given OS
        // credentials.
        emdc = EMDClient.createRemoteEMDClient(targetEmdUrl);
        
        String command = "%perlbin%/perl";
        String[] args = { "-" };
        result = PatchVerify.remoteOp(locale, emdc,  homeUsername, homePassword, command, args, stdin );
        exitVal = result.getExitVal();
        if(exitVal != 0)
        {   if((java.lang.Math.abs(exitVal) & 0x1000) > 0 )
            {   severity = "error";
            }
            else
            {   severity = "warning";        
            }
            errMsg = result.getOutput();
        }
        else
        {   // success, parse the outputs (no XML parser need, just comma separated list)
            String token = "";
            StringTokenizer st = new StringTokenizer(result.getOutput(), ",");
            // Empty output leaves every measured value at its default of 0 or false while still
            // reporting success.
            if (st.hasMoreTokens())
            {
                token = st.nextToken().trim();
                try
                {
                    // scratchRWBit
                    scratchIsRw = Util.parseBoolean(token);
                    // scratchKB
                    token = st.nextToken().trim();
                    scratchFreeKB = Util.parseLong(token);
                    // clonestage count : clonestage size KB
                    token = st.nextToken().trim();
                    // stage count : kb  -- OR just stage count
                    if (-1 != token.indexOf(':'))
                    {   clonerStageCount = Util.parseLong(token.substring(0, token.indexOf(':')));    
                        // The stage size is read only when at least one stage directory exists;
                        // otherwise it stays 0.
                        if (0 < clonerStageCount) {
                            clonerStageKB = Util.parseLong(token.substring(token.indexOf(':')+1));
                        }
                    } 
                    else 
                    {
                        clonerStageCount = Util.parseLong(token);
                    }
                    // source is readable 
                    token = st.nextToken().trim();
                    homeIsReadable = Util.parseBoolean(token);
                    // source home KB
                    token = st.nextToken().trim();
                    homeKB = Util.parseLong(token);
                    // archive kb
                    token = st.nextToken().trim();
                    archiveKB = Util.parseLong(token);
                    // count of dynamic params
                    token = st.nextToken().trim();
                    nParams = Util.parseLong(token);
                    // count of secure params
                    token = st.nextToken().trim();
                    nParamsSecure = Util.parseLong(token);
                    // is a RAC home
                    token = st.nextToken().trim();
                    isRacHome = Util.parseBoolean(token);

                    // Extra fields mean the output format is not the one expected, so it is
                    // treated as a parse failure.
                    if (st.hasMoreTokens())
                    {
                        throw new RemoteOperationException(result.getOutput());    
                    }
                }
                catch (Throwable e) 
                {                       
                    exitVal = -4096;
                    severity = "error";
                    errMsg = e.toString();
                }
            }
        }
        
        // compose results as strings
        results.add(new Integer(exitVal).toString());       // numeric status
        results.add(severity==null?"":severity);            // prep for error message
        results.add(errMsg==null?"":errMsg);                // prep for error message (perl prog ssh/perl 
                                                            // output, if any)
        results.add(new Boolean(scratchIsRw).toString());
        results.add(new Long(scratchFreeKB).toString());  
        results.add(new Long(clonerStageCount).toString());
        results.add(new Long(clonerStageKB).toString());
        results.add(new Boolean(homeIsReadable).toString());
        results.add(new Long(homeKB).toString());  
        results.add(new Long(archiveKB).toString());  
        results.add(new Long(nParams).toString());  
        results.add(new Long(nParamsSecure).toString());  
        results.add(new Boolean(isRacHome).toString());
        
        return results;
    }
    
    /**
     * @param       targetEmdUrl    emd url of the target host
     * @param       targetPlatform  platform of target host 
     * @param       homeLocation    location of the source Oracle Home
     * @param       homeUsername    os username for access to the host
     * @param       homePassword    os password for access to the host
     * @return      ArrayList   the following data:
     * 
     *                  code = array.get() item
     *                  --------------------------
     *                  0       String              numeric exit code from remote operation
     *                  1       String              message severity, "error" or "warning" (empty if none)
     *                  2       String              message related to exit status and/or severity (if any...error message or ssh output)
     *                  3       CloneVariableList   list of clone variables discovered in a source location
     * <br>
     * Performs remote SSH/PERL operation to collect the clone variables of a source
     * Oracle Home.  The script's hex encoded XML output is parsed into a list of variables.
     */
    public static ArrayList getCloneParams(String targetEmdUrl, String targetPlatform, 
                                           String homeLocation, String homeUsername, String homePassword)                                             
    {   return getCloneParams(targetEmdUrl, targetPlatform, 
                              homeLocation, homeUsername, homePassword,
                              Locale.US);
    }
    /**
     * The locale's language, country and variant are passed to the script, presumably for
     * localized variable text; these values are escaped for the perl string literals.
     */
    public static ArrayList getCloneParams(String targetEmdUrl, String targetPlatform, 
            String homeLocation, String homeUsername, String homePassword, Locale locale)                                             
    {
        int     exitVal             = 0;
        String  errMsg              = null;
        String  severity            = null;
        CloneVariableList cloneVars = null;
        
        ArrayList results = new ArrayList();
         
        String      stdin = null;
        EMDClient emdc = null;
        RemoteOperationResult result = null;
        
        stdin = 
            "use strict;\n" +
            "require \"$ENV{EMDROOT}/sysman/admin/scripts/osm/ecmCloneHome.pl\";\n" +
            "setOutputAutoflush();\n" +
            "getCloneParams('" + perlQuote(homeLocation) + "', " +
                    "'" + perlQuote(locale.getLanguage())  + "', " +
                    "'" + perlQuote(locale.getCountry())   + "', " +
                    "'" + perlQuote(locale.getVariant())   + "'" +
            ");\n" +
            "exit 0;\n"; 
        emdc = EMDClient.createRemoteEMDClient(targetEmdUrl);
        
        String command = "%perlbin%/perl";
        String[] args = { "-" };
        result = PatchVerify.remoteOp(locale, emdc,  homeUsername, homePassword, command, args, stdin );
        exitVal = result.getExitVal();
        if(exitVal != 0)
        {   if((java.lang.Math.abs(exitVal) & 0x1000) > 0 )
            {   severity = "error";
            }
            else
            {   severity = "warning";        
            }
            errMsg = result.getOutput();
        }
        else
        {
            // XML handler to parse stdout 
            MultiHandler hih = null;    
            SourceHomeInfo hi = null;
            boolean debug = false;

            try 
            {
                // the script writes the XML document hex encoded; decode it into bytes
                
                String hex =  result.getOutput(); 
                // Two hex digits per byte, so "3C61" decodes to 0x3C, 0x61; an odd trailing digit
                // is ignored. A non-hex character gives digit -1 and so a corrupted byte rather
                // than an exception.
                byte[] bytes = new byte[hex.length()/2];

                for(int j =0; j < bytes.length; j++)
                {   bytes[j] = (byte)(Character.digit(hex.charAt(j*2), 16) << 4);
                    bytes[j] |= (byte) Character.digit(hex.charAt((j*2)+1), 16);
                }              
                
                InputSource is = new InputSource(new ByteArrayInputStream(bytes));            
                hi = null;
                
                hih = SourceHomeInfoHandler.createSourceHomeInfoHandler();
                XMLReader rdr = XmlUtil.createrXMLReader();
                rdr.setContentHandler (hih);
                rdr.parse(is);
                
                Hashtable parsedObjs = hih.getParsedObjects();
                hi = (SourceHomeInfo)parsedObjs.get("homeInfo");
                // If the document has no homeInfo element or no variable list, this throws and is
                // reported through the Throwable branch.
                cloneVars = hi.getVariableList().getVariables();
            } 
            catch (SAXParseException e) 
            {    
                // Parse failures use 4097, which has bit 0x1000 set and so reads as an error to
                // callers.
                exitVal = 4097;
                severity = "error";
                errMsg = ("ERROR: XML stream, Line = "+e.getLineNumber()+", Pos = "+e.getColumnNumber())
                    + ", Message = "+e.getMessage() + " MORE_ " +result.getOutput();                         
                if (debug) e.printStackTrace();
            } 
            catch (SAXException e) 
            {                    
                // Location comes from the handler's locator because a plain SAXException carries
                // no position.
                Locator locator = ((SourceHomeInfoHandler)hih.getHandler("homeInfo")).getLocator();      

                exitVal = 4097;
                severity = "error";
                errMsg = ("ERROR: XML stream, Line = "+locator.getLineNumber()+", Pos = "+locator.getColumnNumber())
                     + ", Message = "+e.getMessage()
                     + " MORE_ " + result.getOutput();
                if (debug) e.printStackTrace();
            }
            catch (Throwable e)
            {
                exitVal = 4097;
                severity = "error";
                errMsg = e.toString();
            }        
        }
        // compose results
        results.add(new Integer(exitVal).toString());       // numeric status
        results.add(severity==null?"":severity);            // prep for error message
        results.add(errMsg==null?"":errMsg);                // prep for error message (perl prog ssh/perl 
                                                            // output, if any)
        results.add(cloneVars);
        return results;
     }

    // escapes a value for use inside a single-quoted perl string literal
    private static String perlQuote(String value)
    {
        // Null stays null, which the caller then concatenates into the script as the text "null".
        if (value == null)
        {   return null;
        }
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < value.length(); i++)
        {   char c = value.charAt(i);
            // Inside perl single quotes only backslash and the quote itself are special, so
            // escaping those two keeps the value literal.
            if (c == '\\' || c == '\'')
            {   buf.append('\\');
            }
            buf.append(c);
        }
        return buf.toString();
    }
  
    /*
     * Command-line debugging entry point.
     */
    public static void main(String[] argv) throws Exception
    {
        ArrayList results = null;
        results = checkPrerequisites(Locale.US, 
                                     "http://clonehost.example:51254/emd/main/",
                                     "SunOS",
                                     "/private2/oracle/S1ClonableMTest",
                                     "oracle",
                                     "<password>",
        						     "*.dbf",
                                     "/tmp");

        s_log.debug("exit value = " +  results.get(SourceItems.EXIT_VAL));
        s_log.debug("severity = " + results.get(SourceItems.SEVERITY));
        s_log.debug("err msg = " + results.get(SourceItems.ERR_MSG));
        s_log.debug("scratch is read/write = " + results.get(SourceItems.SCRATCH_IS_RW));
        s_log.debug("scratch free KB = " + results.get(SourceItems.SCRATCH_FREE_KB));
        s_log.debug("home KB = " + results.get(SourceItems.HOME_KB));
        s_log.debug("archive KB = " + results.get(SourceItems.ARCHIVE_KB));
        s_log.debug("dynamic var count = " + results.get(SourceItems.N_PARAMS));
        s_log.debug("dynamic secure var count = " + results.get(SourceItems.N_PARAMS_SECURE));
     
        results = getCloneParams("http://clonehost.example:51254/emd/main/",
                                 "SunOS", 
                                 "/private2/oracle/Sample1Clonable",
                                 "oracle",
                                 "<password>");

        s_log.debug("\n\nexit value = " +  results.get(SourceItems.EXIT_VAL));
        s_log.debug("severity = " + results.get(SourceItems.SEVERITY));
        s_log.debug("err msg = " + results.get(SourceItems.ERR_MSG));

        CloneVariableList cloneVars = (CloneVariableList)results.get(SourceItems.CLONE_PARAMS);
        s_log.debug("clone variables = " + cloneVars);
        if(null != cloneVars)
        for(int i = 0; i < cloneVars.size(); i++)
        {
            s_log.debug((CloneVariable)cloneVars.get(i));
        }
    }
    
    /**
     * Indexes into the lists returned by checkPrerequisites() and getCloneParams()
     */
    public static interface SourceItems     // used to perform ArrayList.get()
    {   
        static final int   EXIT_VAL            = 0;
        static final int   SEVERITY            = 1;
        static final int   ERR_MSG             = 2;           
        
        static final int   SCRATCH_IS_RW       = 3;
        static final int   SCRATCH_FREE_KB     = 4;
        static final int   CLONER_STAGE_COUNT  = 5;
        static final int   CLONER_STAGE_KB     = 6;
        static final int   HOME_IS_READABLE    = 7;
        static final int   HOME_KB             = 8;
        static final int   ARCHIVE_KB          = 9;
        static final int   N_PARAMS            = 10;
        static final int   N_PARAMS_SECURE     = 11;
        static final int   IS_RAC_HOME         = 12;

        static final int   CLONE_PARAMS        = 3;
    }
}
