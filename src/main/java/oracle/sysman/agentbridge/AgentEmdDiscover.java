package oracle.sysman.agentbridge;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Properties;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds one Tcl list of discoverable targets from targets.xml; every failure is recorded in
 * resultStatus and resultMessage rather than thrown, so main always prints a result.
 */
public class AgentEmdDiscover {
    private static String targetTypesFile = "network"+
                                     File.separator +
                                     "agent"+
                                     File.separator+
                                     "config"+
                                     File.separator+
                                     "emd.consoletargets";
    /**
     * Zero means success; any step that fails sets it to -1 and it is never reset to zero.
     */
    public int resultStatus = 0;
    public StringBuffer resultMessage = new StringBuffer("");
    /**
     * EMD_URL is read from this file
     */
    private String emdPropertiesLoc;
    
    /**
     * Location of the file listing the target types that can be discovered on the managed node
     */
    private String emdConsoleTargetsLoc;
    
    /**
     * Target types that can be discovered, initialised in constructor
     */
    public ArrayList validTargetTypes = new ArrayList();

    /**
     * Constructor
     * Used to init the validTargetTypes list
     */
    AgentEmdDiscover(String emdPropertiesLocation, String emdConsoleTargetsLocation) {
        emdPropertiesLoc = emdPropertiesLocation;
        emdConsoleTargetsLoc = emdConsoleTargetsLocation;
        init();
    }

    /**
     * Performs all initiation tasks
     */
    void init(){
        getValidTargetTypes();
    }

    /**
     * Loads the targets we are able to discover from flat file
     * at the emd.consoletarget location. Trimming newline and return chars
     */
    private void getValidTargetTypes(){
        File validTypesFile = new File(emdConsoleTargetsLoc);

        String targetType = new String("");
        int i=0;
        try {
            // The reader is never closed on either path.
            BufferedReader br = new BufferedReader(new FileReader(validTypesFile));
            // Blank lines are skipped and all others are kept as read, so a type with trailing
            // spaces will not match a TYPE attribute.
            while((targetType = br.readLine())!=null){
                if (!targetType.equals("")){
                    validTargetTypes.add(targetType);
                }
                i++;
            }
        } catch (FileNotFoundException e) {
            resultMessage.append("File :");
            resultMessage.append(validTypesFile.getPath());
            resultMessage.append(" not found\n");
            resultStatus = -1;
        } catch (IOException ioe) {
            resultMessage.append("Error reading file :");
            resultMessage.append(validTypesFile.getPath());
            resultMessage.append("\n");
            resultStatus = -1;
        }

    }
    
    /**
     * Get EMD_URL from emd.properties
     * @return String representation of the machine EMD_URL
     */
     private String getMachineInfo(){
        File mf = new File(emdPropertiesLoc);
        Properties prop = new Properties();
        String emd_url = "";
        FileInputStream fis = null;
        URL hostURL = null;

        try {
            fis = new FileInputStream(mf);
            prop.load(fis);
            emd_url = prop.getProperty("EMD_URL");

            /* Make machine string */
            if(emd_url != null && !(emd_url.equals(""))){
                hostURL = new URL(emd_url);
                StringBuffer returnString = new StringBuffer("");
                returnString.append(hostURL.getHost());
                returnString.append(":");
                returnString.append(hostURL.getPort());
                return returnString.toString();
            }
        } catch (IOException ioe) {
            resultMessage.append("Error getting EMD_URL from emd.properties\n");
        } finally {
             if (fis != null) {
                try {fis.close();} catch (IOException ioe) {}
            }
        }
        // Reached only when no host:port string could be built, whether from a missing key or an
        // IOException.
        resultStatus = -1;
        return "";
    }



    /**
     * Builds the COMPOSITES entry from the contents of a
     * <CompositeMembership> node
     * @param composites contains a list of <Member> elements
     * @return string of the form (COMPOSITES=(NAME=<name>,TYPE=<type>),...)
     */
    public String getComposites(NodeList composites){
        String memberName="";
        String memberType="";
        StringBuffer resultString = new StringBuffer("(COMPOSITES=");
        for (int k=0;k<composites.getLength();k++){
            if(k>0){
                resultString.append(",");
            }
            resultString.append("(");
            // Every child node must carry TYPE and NAME attributes; main's parser drops the
            // whitespace text nodes, which have none.
            memberType = composites.item(k).getAttributes().getNamedItem("TYPE").getNodeValue();                
            memberName = composites.item(k).getAttributes().getNamedItem("NAME").getNodeValue();                

            resultString.append("NAME=");
            // Escaping runs before cleaning, so the backslashes it adds become underscores: a name
            // like a$b gives a__b.
            memberName = escapeTclSpecialChars(memberName);
            resultString.append(makeCleanForAgent(memberName));
            resultString.append(",");
            resultString.append("TYPE=");
            // TYPE is escaped but not cleaned, unlike NAME.
            resultString.append(escapeTclSpecialChars(memberType));
            resultString.append(")");
        }
        resultString.append(")");
        return resultString.toString();
    }

    /**
     * Make special characters tcl-safe
     * 
     * @param s String to escape
     * @return String with the special chars " { } ] [ $ \ replaced by their "escaped" '\' + char form
     */    
    public String escapeTclSpecialChars ( String s ) {
        StringBuffer retString = new StringBuffer(s);
        for ( int i = 0 ; i < retString.length() ; i++ ) {        
            char tempC = retString.charAt(i);
            if ( (tempC == '"') || (tempC == '{') || (tempC == '}') || (tempC == ']') || (tempC == '[') || (tempC == '$') || (tempC == '\\')) {
                // The backslash goes in front of the current char, which moves to i+1; the extra
                // increment keeps it from being escaped again. Example: a$ gives a\$.
                retString.insert(i,"\\");
                i++;
            }
        }
        return retString.toString();
    }

    /**
     * Make a clean agent compliant string
     * replaces non - {a-z,A-Z,0-9,.,-,_,#} with _
     * 
     * @param s String to makeCleanForAgent
     * @return cleaned string suitable for agent
     */            
    public String makeCleanForAgent( String s ) {
        StringBuffer retString = new StringBuffer();
        for ( int i = 0 ; i < s.length() ; i++ ) {        
            char tempC = s.charAt(i);
            // Only ASCII letters and digits pass, so every other char, accented letters included,
            // becomes one underscore and the length never changes.
            if  ( ( 'a' <= tempC && tempC <= 'z' ) ||
                   ( 'A' <= tempC && tempC <= 'Z' ) ||
                   ( '0' <= tempC && tempC <= '9' ) ||
                   ( tempC == '.' || tempC == '-' || tempC == '_' || tempC == '#' ) ){
                retString.append(tempC);
            } else {
                retString.append('_');
            }
        }
        return retString.toString();
    }

    /**
     * Prints the discoverable targets as a TCL list.
     * args: targets.xml location, emd.properties location, emd.consoletargets location
     */
    public static void main (String args[]) {
        // Output shape: { {status} {message} {host:port { targets } } }, with the status part
        // inserted at the front at the end.
        StringBuffer tclResult = new StringBuffer("{");
        // Expects at least three arguments, in the order targets.xml, emd.properties,
        // emd.consoletargets; with fewer it throws before any output.
        AgentEmdDiscover emdDis = new AgentEmdDiscover(args[1], args[2]);
        tclResult.append(emdDis.getMachineInfo());    
        tclResult.append(" ");            

        StringBuffer propVals = null;
        XMLDocument doc = null;
        Node targetNode = null;  
        Node compositeNode = null;
        Node propNode = null;
        String targetName = new String("");
        String targetType = new String("");

        /* Load the targets.xml file */
        try {
            DOMParser parser = new DOMParser();
            // targets.xml is indented: the whitespace between its elements is dropped, as every
            // child of a Target is read for its attributes.
            parser.setPreserveWhitespace(false);
            FileReader fr = new FileReader(args[0]);
    
            parser.parse(fr);
            doc = parser.getDocument();

            /* Get all Target elements */
            NodeList targetsList = doc.getElementsByTagName("Target");

            /*
            ** For each Target element, get the target TYPE
            ** If we can discover this - iterate over all children 
            */
            for(int i=0;i<targetsList.getLength();i++){
                targetNode = targetsList.item(i);
                // The type is escaped before the lookup, so entries in emd.consoletargets must
                // match the escaped form.
                targetType = emdDis.escapeTclSpecialChars(targetNode.
                              getAttributes().getNamedItem("TYPE").getNodeValue());    
                if(emdDis.validTargetTypes.contains(targetType)){
                    tclResult.append(" { ");

                    /* Add TYPE here */
                    tclResult.append(" { ");            
                    tclResult.append(targetType);
                    tclResult.append(" } ");

                    /* Add NAME */
                    targetName = emdDis.escapeTclSpecialChars(targetNode.
                                  getAttributes().getNamedItem("NAME").getNodeValue());    
                    tclResult.append(" { " + emdDis.makeCleanForAgent(targetName) + " }");

                    /* Add REALNAME */
                    tclResult.append(" { (REALNAME=" + targetName + ") } ");            
                    /*
                     ** Start looping over children attributes
                     ** These are the properties - so store their values into propVals
                    */
                    NodeList targetDefList = targetNode.getChildNodes();
                    propVals = new StringBuffer();
                    for(int j=0; j<targetDefList.getLength(); j++){

                        /*
                        **  Detect if this is <CompositeMembership> or property tag
                        **  If composite -> get composite info, else get the props
                        */
                        if(targetDefList.item(j).getNodeName().equals("CompositeMembership")) {
                            tclResult.append(" { ");
                            compositeNode = targetDefList.item(j);
                            NodeList memberOfList = compositeNode.getChildNodes();
                            tclResult.append(emdDis.getComposites(memberOfList));
                            tclResult.append(" } ");
                        } else {   /* Must be a prop node */
                            boolean isEncr = false;
                            Node encrAttr = null;
                            // Any child that is not CompositeMembership is read as a property and
                            // must have NAME and VALUE attributes; a missing one throws and ends
                            // the whole parse.
                            propNode = targetDefList.item(j);
                            String propName = propNode.getAttributes().getNamedItem("NAME").getNodeValue();
                            String propValue = propNode.getAttributes().getNamedItem("VALUE").getNodeValue();
                            encrAttr = propNode.getAttributes().getNamedItem("ENCRYPTED");
                            if(encrAttr!=null){
                                String propEncr = encrAttr.getNodeValue();
                                // A property is printed only if ENCRYPTED is absent or equal to
                                // "NA" in any case.
                                isEncr = !(propEncr.equalsIgnoreCase("NA"));                    
                            }
                            // Property names and values go out unescaped, unlike TYPE and NAME.
                            if(!isEncr) {
                                propVals.append(" { ");
                                propVals.append("("+propName);
                                propVals.append("=");
                                propVals.append(propValue + ")");
                                propVals.append(" } ");
                            }
                        }
                    }
                    tclResult.append(propVals.toString());
                    tclResult.append(" } ");
                }
            }
            tclResult.append(" } ");
        } catch (Exception e) {
            emdDis.resultMessage.append("Error parsing targets.xml file :");
            emdDis.resultMessage.append(e.getMessage());
            emdDis.resultStatus = -1;
        }
        tclResult.append(" } ");
        //Add the result status + message to front of tclResult
        tclResult.insert(0," { { "+String.valueOf(emdDis.resultStatus)+" }" + 
        " { " + emdDis.resultMessage.toString() + " } ");    
        System.out.println(tclResult.toString());
   }

}
