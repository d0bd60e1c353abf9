package oracle.sysman.comm.ecm.trk.hc;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Static helpers for splitting, cleaning and parsing the collected XML data and for loading its
 * resource bundle.
 */
public class BaseCommonUtility
{

    public static final  String        SPACE                            = " ";
    public static final  String        LEFT_PARENTHESIS            = "(";
    public static final  String        RIGHT_PARENTHESIS           = ")";
    
    /*
     * Reads an XML file and prints its subcomponents
     */
    public static void main(String[] args)
    {
    String filename="D:\\bug-2453972.xml.hw";
    
    // An empty first argument is ignored so the built-in file name stays in use.
    if(args.length >0 && args[0].length() >0)
        filename=args[0];
                
        try
        {
            File   f = new File(filename);
            FileReader fr = new FileReader(f);
            
            
            StringBuffer sb = new StringBuffer();
            int ch ;
            // Reads one character at a time into memory until end of stream.
            while((ch = fr.read()) !=-1)
                sb.append((char)ch);
            
            fr.close();
            String test = sb.toString();
            XMLDocument doc = BaseCommonUtility.convertToXml(test);
                    
            Hashtable subs = BaseCommonUtility.getSubComponents(doc);
            for(Enumeration e = subs.keys(); e.hasMoreElements();)
            {
                String key = (String)e.nextElement();
                Node n = (Node)subs.get(key);
                try
                {
                    NodeList nlist = n.getChildNodes();
                    System.out.println(key+" : "+n.getNodeName()+" ("+nlist.getLength()+")"); 
                }
                catch(Throwable ee){}
            }
            
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
    }
    
    /**
     * Removes every new-line char together with the text that follows it up to the next tag.
     *
     * @param str The string which contains new-line chars
     * @return the modified string.
     */
    private static String _removeCTRLN(String str)
    {
        StringBuffer sbPrep = new StringBuffer();
        // After a newline, characters are dropped until the next '<'; that '<' is kept and
        // ordinary copying resumes.
        boolean inBtwTags = false;

        char[] ca = str.toCharArray();
        
        for(int i=0; i<ca.length; i++)
        {
            if(ca[i] == '\n')
                inBtwTags=true;
            else
            {
                if(inBtwTags)
                {
                    if(ca[i] == '<')
                    {
                        inBtwTags = false;
                        sbPrep.append(ca[i]);
                    }
                }
                else
                {
                    if(ca[i] == '<')
                        inBtwTags = false;
                    // Outside a newline run every character is copied, '<' included.
                    sbPrep.append(ca[i]);
                }
            }
        }
        return sbPrep.toString();
    }
    
    
    /**
     * Returns a hashtable with SUBCOMPONENT as key and its respective
     * document node as value.
     *
     * @param xmlDoc XML document for the hardware component that holds the sub-component(s).
     * @return a Hashtable with subcomponent name as key and its document node as value.
     */
    public static Hashtable getSubComponents(XMLDocument xmlDoc)
    {
        Hashtable subComponentTable = new Hashtable();
        // Finds SUBCOMPONENT elements at any depth in the document.
        NodeList subComponents = xmlDoc.getElementsByTagName("SUBCOMPONENT");
        for(int i = 0, len = subComponents.getLength(); i < len; i++)
        {
            Node subComponent = subComponents.item(i);
            // The key is the name of the first child node; a SUBCOMPONENT with no children makes
            // item(0) null and throws. Two subcomponents with the same first child name keep only
            // the later one.
            String subComponentName = subComponent.getChildNodes().item(0).getNodeName();
            subComponentTable.put(subComponentName,subComponent);
        }
        return subComponentTable;
    }
    
    /**
     * This method converts a string stream to an XML document
     *
     * @param xmlStr String in an XML format
     * @return XMLDocument XML document
     */
    public static XMLDocument convertToXml(String xmlStr) 
                        throws IOException,SAXException, UnsupportedEncodingException 
    {
        //This removes all new-lines together with the text that follows them up to the next tag
        xmlStr = _removeCTRLN(xmlStr);
        
        // Encoded as UTF-8 bytes before parsing.
        ByteArrayInputStream inStream = new ByteArrayInputStream(xmlStr.getBytes("UTF8"));
        DOMParser parser = new DOMParser();
        // Whitespace-only text nodes are dropped, so the first child of an element is normally a
        // tag.
        parser.setPreserveWhitespace(false);
        parser.parse(inStream);
        return parser.getDocument();
    }
    
    /**
     * Splits the data into strings, each ending right before the next occurrence of the tag
     *
     * @param rootTag The root tag that is used to split the data
     * @param dataStr The data to split
     * @return The array of strings or null if the tag or the data is empty
     */
    public static Object[] getDocmentStrings(String rootTag, String dataStr)
    {
        
        // Null or empty data yields null rather than an empty array.
        if((dataStr==null) || (dataStr.length()==0))
            return null;
        
        if((rootTag==null) || (rootTag.length()==0))
            return null;
            
        ArrayList list = new ArrayList();
        String str = null;
        int ti_next = 0;
        // Text before the first tag is discarded; each piece starts at a tag. Example: tag "<A>"
        // and data "x<A>1<A>2" give "<A>1" and "<A>2".
        for(int ti = dataStr.indexOf(rootTag); dataStr.indexOf(rootTag,ti)>-1; ti=ti_next)
        {
            if(dataStr.indexOf(rootTag,ti+1) ==-1)
            {
                str = dataStr.substring(ti);
                // Moves the index to the last character, where no tag of length over one can
                // start, which ends the loop.
                ti_next = dataStr.length()-1;
            }
            else
            {
                ti_next = dataStr.indexOf(rootTag,ti+1);
                str = dataStr.substring(ti,ti_next);
            }
                
            list.add(str);
        }
        return list.toArray();
    }
    
    /**
     * Converts a null value to an empty string.
     *
     * @param p_String the value to check
     * @return the value or an empty string if it is null.
     */
    public static String convertToEmptyStringIfNull(String p_String)
    {
        return (p_String!=null)?p_String:"";
        
    }

    static Class baseHCResourceBundleClass;

    /**
     * gets the base hardware collector resource bundle
     *
     * @param p_httpRequest An instance of httpRequest, or null to use the default locale
     * @return the resource bundle
     */
    public static ResourceBundle getBaseHCResourceBundle(HttpServletRequest p_httpRequest)
    {
        ResourceBundle bundle = null;
        // With a request, the bundle comes from the request's locale through NLSUtil; otherwise
        // the JVM default locale is used.
        if (p_httpRequest != null)
        {
            // The class is loaded on first use and cached in the static field; only its name is
            // passed on.
            bundle = NLSUtil.getBundle((baseHCResourceBundleClass == null?baseHCResourceBundleClass = classForName("oracle.sysman.comm.ecm.trk.hc.BaseHCResourceBundle"):baseHCResourceBundleClass).getName(), p_httpRequest);
        }
        else
        {
            bundle = ResourceBundle.getBundle((baseHCResourceBundleClass == null?baseHCResourceBundleClass = classForName("oracle.sysman.comm.ecm.trk.hc.BaseHCResourceBundle"):baseHCResourceBundleClass).getName(), Locale.getDefault());
        }
        return bundle;
    }

    /*
     * Class.forName wrapper that turns a ClassNotFoundException into a NoClassDefFoundError
     */
    static Class classForName(String p_className)
    {
        try
        {
            return Class.forName(p_className);
        }
        catch (ClassNotFoundException e)
        {
            // Rethrown as an Error, so a missing bundle class fails unchecked.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
