package oracle.sysman.eml.ecm.track.cc.utils.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.sql.RAW;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Static helpers for strings, XML, timestamps, sessions and resource bundles; the class holds no
 * state except the cached bundle class.
 */
public class CommonUtility{

    /**
     * Key under which addToListOfKeysInHashtable keeps a Vector of keys in insertion order.
     */
    public static String
        KEY_FOR_ORDER_LIST_OF_KEYS  = "KEY_FOR_ORDER_LIST_OF_KEYS";

    
    /**
     * This method is to remove all occurrences of certain character from a string.
     * @param inString input string
     * @param charToRemove character that needs to be removed 
     * @return string after the requisite character removal
     */
    public static String removeAllOccurrancesOfCharacter(String inString, char charToRemove)
    {
        // The input is returned unchanged when it is null or has no such character.
        if((inString == null) || (inString.indexOf(charToRemove) == -1))
            return inString;

        StringBuffer sb = new StringBuffer();
        String charToRemoveAsString = charToRemove + "";
        // With the removed character as delimiter, the tokens are the pieces between occurrences;
        // for example "a,,b" with ',' gives "ab".
        StringTokenizer strTok = new StringTokenizer(inString,charToRemoveAsString);
        int tokenCount = strTok.countTokens();

        for(int i = 0; i < tokenCount ; i++)
        {
           sb.append(strTok.nextToken());
        }

        return sb.toString();
    }
    
    
     /**
      * Shared by convertStringToTS and convertTSToString, so strings parse only in this format, in
      * the default locale.
      */
     private final static String TIMESTAMP_PATTERN =  "EEEE, MMMM dd, yyyy hh:mm:ss a z";
    
     /**
      * This method is to retrieve string from URL
      * @param url from which string needs to be retrieved
      * @return string that was retrieved from URL, as a whole string
      * @throws MalformedURLException if URL is wrongly formed
     * @throws IOException if issues arise when performing IO operations
      */
     public static String getUrlDataString(String url)
         throws MalformedURLException,IOException
       {
           URL siteUrl = new URL( url );
           InputStream stream = siteUrl.openStream();
           InputStreamReader reader = new InputStreamReader(stream,"UTF8");
           StringBuffer buffer = new StringBuffer();
  
           int ch;
           // The stream is read one char at a time; the reader is not closed if read throws.
           while( ( ch = reader.read() ) > -1 )
               buffer.append( (char)ch );
  
           reader.close();
           stream.close();
  
           return buffer.toString();
    }
  
    
  /**
   * This method is to convert XMLNode to string
   * @param xmlNode whose string representation needs to be created
   * @return string version represented by input XMLNode object
   * @throws IOException if an error creating the string arises
   * */
   public static String convertToString( XMLNode xmlNode )
       throws IOException
       {
           ByteArrayOutputStream outStream = new ByteArrayOutputStream();
           xmlNode.print( outStream );
           // Decoded with the platform default charset.
           return outStream.toString();
       }



   /** This method returns a document with the Node passed as the top
     * level node. i.e The node passed along with the children will be
     * the only part of the document 
     */
   public static XMLDocument getDocumentWithNodeAsRoot( XMLNode xmlNode )
                                    throws IOException,SAXException
   {
     String xmlNodeAsString = convertToString(xmlNode);
     // Reparsing the text gives a separate document with the node as its root; later changes do
     // not reach the source tree.
     XMLDocument resultDoc = convertToXml(xmlNodeAsString);
     return resultDoc;
   }

   /**
     * Converts an XML document to its string representation.
     * @param xml the document to be converted
     * @return the string representation of the document
     * @throws java.io.IOException
     */
   public static String convertToString( XMLDocument xml )
           throws java.io.IOException 
   {
       java.io.StringWriter sw = new java.io.StringWriter();
       java.io.PrintWriter pw = new java.io.PrintWriter( sw );
       xml.print( pw );
       String result = sw.toString();
       return result;
   }

   /**
    * Parses the given string into an XML document.
    * @param xmlStr the XML text
    * @return the parsed document
    * @throws java.io.IOException
    */
   public static XMLDocument convertToXml( String xmlStr )
      throws  java.io.IOException, org.xml.sax.SAXException
   {
      java.io.ByteArrayInputStream inStream;
      // getBytes uses the platform charset, so text outside it may be altered or clash with an
      // encoding declared in the XML.
      inStream = new java.io.ByteArrayInputStream( xmlStr.getBytes() );
      oracle.xml.parser.v2.DOMParser parser = new oracle.xml.parser.v2.DOMParser();
      // Ignorable whitespace is dropped, so the result may not round-trip byte for byte.
      parser.setPreserveWhitespace( false );
      parser.parse( inStream );
      return parser.getDocument();
   }
   
   /**
    * Returns the trimmed value of the first child only, or null when the node or its child is
    * absent. If the first child is an element, its null value throws NullPointerException.
    */
   public static String getNodeValue(Node node)
   {
       if( node!=null)
       {
           Node firstChild = node.getFirstChild();
           if( firstChild!=null)
               return firstChild.getNodeValue().trim();
       }
       return null;
       
   }
   
   /**
    * This method is to escape a specific character in a string by preceeding
    * it with the specified escape character
    * @param inString input string on which character escaping needs to take place
    * @param charToEscape the character that needs to be escaped
    * @param escapeChar the character with which the concerned character needs to be escaepd 
    * @return the new string after escaping, of input string
    */
   public static String escapeCharacter(String inString,
           char charToEscape,
           char escapeChar)
   {
       
       if((inString == null) || (inString.indexOf(charToEscape) == -1))
           return inString;

       StringBuffer sb = new StringBuffer();

       for(int i = 0; i < inString.length() ; i++)
       {
           char current = inString.charAt(i);
           if(current == charToEscape)
           {
               sb.append(escapeChar);
           }
           // The escape character goes before each match; for example "a'b" with ' and \ gives
           // "a\'b".
           sb.append(current);
       }

       return sb.toString();
   }
   
   /**
    * This method checks if a node is a Leaf Node or not, by iterating over its 
    * children. 
    * @param node Whose leaf-ness needs to be verified
    * @return if the Node is a Leaf Node
    */
   public static boolean isLeafNode(Node node)
    {
        boolean isLeaf = false;
        
        NodeList list = node.getChildNodes();
        
        int Length = list.getLength();
        
        // A node is a leaf when it has no children or only one text child; a single CDATA or
        // comment child does not count.
        if(Length == 1)
        {
            Node child = list.item(0);
            
            short type = child.getNodeType();
            
            if(type == Node.TEXT_NODE)
            {
                isLeaf = true;
            }    
        }
        else
        {
            if(Length == 0)
                isLeaf = true;
        }
        
        return isLeaf;
    }
    
   /**
    * This method is to search and get a particular Node from an XMLDocument
    * @param XMLDocument which needs to be searched inside
    * @param nodeName the name of the Node to be searched
    * @param parentName the name of the parent Node to the Node which needs to be searched
    * @return the node value of the Node whose nodeName is specified and has parentName
    * as its parent Node
    */ 
   public static String searchAndGetNodeValue(XMLDocument xmlDoc, String nodeName,String parentName)
   {
        String value = null;
        
        NodeList searchList = xmlDoc.getElementsByTagName(nodeName);
        
        int len = searchList.getLength();
        
        for(int i = 0;i < len;i++)
        {
           Node searchNode     = searchList.item(i);
           
           // The parent name is compared without regard to case, and the first match wins.
           if(searchNode.getParentNode().getNodeName().equalsIgnoreCase(parentName))
           {
               value =  getNodeValue(searchNode);
               break;
           }    
        }    
        
        // Returns "" rather than null when nothing matches.
        return (value != null)? value : "";
   }
    
   
   /**
    * This method is to search and get a particular Node
    * @param Node which needs to be searched inside
    * @param nodeName the name of the Node to be searched
    * @param parentName the name of the parent Node to the Node which needs to be searched
    * @return the node value of the Node whose nodeName is specified and has parentName
    * as its parent Node
    */
    public static String searchAndGetNodeValue(Node node,String nodeName,String parentName)
    {
        String value = null;
        
        XMLNode xmlNode = (XMLNode)node;
        
        NodeList searchList = null;
        
        try
        {
           // nodeName is evaluated as an XPath relative to node. If it fails, searchList stays
           // null and getLength throws NullPointerException.
           searchList = xmlNode.selectNodes(nodeName);
        }
        catch(Exception e)
        {
           
        }
        
        
        int len = searchList.getLength();
        
        for(int i = 0;i < len;i++)
        {
           Node searchNode     = searchList.item(i);
           
           if(searchNode.getParentNode().getNodeName().equalsIgnoreCase(parentName))
           {
               value =  getNodeValue(searchNode);
               break; 
           }  
        }    
        
        return (value != null)? value : "";
    }
    
    /**
     * This method is used to iterate over the concatination of two or more xml documents and return
     * the individual documents as a string in an array based on a particular Node delimiter
     * @param rootTag the tag using which we can get to the delimiter node in the XML document
     * @param dataStr the string representing a single or collection of XML documents
     * @return Object[] string objects representing the individual documents
     */
     
    public static Object[] getDocmentStrings(String rootTag,String dataStr)
    { 
        if(dataStr == null || dataStr.length() == 0)
        {
            return null;
        }
        if(rootTag == null || rootTag.length() == 0)
        {
            return null;
        }

        int endURL = 0;

        int end = rootTag.length();
        ArrayList array = new ArrayList();
        
        // Each piece runs from one occurrence of rootTag to just before the next. Text before the
        // first tag is skipped.
        for(int startURL = dataStr.indexOf(rootTag); dataStr.indexOf(rootTag,startURL) > -1 ;startURL = endURL)
        {
            String str;
            // to iterate through the data string to see if one document exists or more ...
            if( dataStr.indexOf(rootTag,startURL + 1) == -1)
            {
                str  = dataStr.substring(startURL);
                // Set to length minus 1 so that the loop can end. indexOf from there finds the tag
                // only if it lies in the last char.
                endURL = dataStr.length() - 1;
            }
            else
            {
                endURL = dataStr.indexOf(rootTag,startURL + 1);
                str = dataStr.substring(startURL,endURL);
            
            }
            array.add(str);
        }
        
        return array.toArray();
    }
    
    /**
     * This methos is to get current timestamp 
     * @return current system timestamp 
     */
    public static Timestamp getCurrentTimestamp()
    {
       return new Timestamp(new Date().getTime()) ; 
    }    
    
    /**
     * This method is used to convert String to Timestamp object
     * @param timestamp the string to be converted
     * @return the timestamp object
     * @throws java.text.ParseException if an error occurs in conversion
     */
    public static Timestamp convertStringToTS(String timestamp)
    throws java.text.ParseException
    {
        SimpleDateFormat formatter = new SimpleDateFormat( TIMESTAMP_PATTERN );
        
        return new Timestamp(formatter.parse( timestamp).getTime() ); 
    }
    
    /**
     * This method is used to convert a Timestamp object into a string object
     * using a java.text.SimpleDateFormat object
     * @param ts   the timestamp object
     * @return the string representation of the timestamp object
     */
    public static String convertTSToString( Timestamp ts )
    {
       SimpleDateFormat formatter = new SimpleDateFormat( TIMESTAMP_PATTERN );
       return formatter.format(ts);
    }
    
    /**
     * This method is used to convert date to Timestamp object 
     * @param date to be converted
     * @return the timestamp object of the date
     * @throws java.text.ParseException if an error occurs in conversion
     */
    public static Timestamp convertDateToTS(Date date)
    throws java.text.ParseException
    {
        return new Timestamp(date.getTime());     
    }
    
    /**
     * This method is to set a key-value pair of data in the session object that is used
     * extensively in the oracle.sysman.eml.ecm package
     * @param ctx Baja Context of the session
     * @param key the session object key string
     * @param value the value corresponding to the key string
     */ 
    public static void setSessionData(BajaContext ctx,String key,Object value)
    {
        HttpServletRequest req = ctx.getServletRequest();        
        
        setSessionData(req,key,value);
    }  
    
 
    /**
     * This method is to get value for a key in the session object that is used
     * extensively in the oracle.sysman.eml.ecm package
     * @param ctx Baja Context of the session
     * @param key the session object key string
     * @return the value corresponding to the key string 
     */ 
     public static Object getSessionData(BajaContext ctx,String key)
     {
        HttpServletRequest req = ctx.getServletRequest();        
        
        return getSessionData(req,key);
    } 
    
    /**
    * This method is to set a key-value pair
    * @param req HttpServletRequest object of the session
    * @param key the session object key string
    * @param value the value corresponding to the key string
    */ 
    public static void setSessionData(HttpServletRequest req,String key,Object value)
    {
       // getSession(true) creates a session if there is none, so reads and removes never see a
       // null session.
       HttpSession session = req.getSession(true);   
       session.setAttribute(key,value);            
    }
    
    /**
    * This method is to get a key-value pair
    * @param req HttpServletRequest object of the session
    * @param key the session object key string
    */ 
    public static Object getSessionData(HttpServletRequest req,String key)
    {
       HttpSession session = req.getSession(true);   
       return session.getAttribute(key);            
    }
    
    /**
    * This method is to remove a key-value pair from the session object
    * @param ctx Baja Context of the session
    * @param key the session object key string
    */ 
    public static void removeSessionData(BajaContext ctx,String key)
    {
       HttpSession session = ctx.getServletRequest().getSession(true);   
       session.removeAttribute(key);            
    }
	
	public static int rawToInt(RAW raw)
	{
		// The RAW's string form is parsed as a decimal integer, so this does not reverse intToRaw
		// for values of 10 or more; intToRaw(10) gives hex "0A", which does not parse.
		String text = raw.stringValue();
		Integer integer = new Integer(text);
		return integer.intValue();
	}

	public static RAW intToRaw( int i)
	{
		Integer integer = new Integer(i);
		// Only the low 8 bits are kept; for example 300 is stored as one byte, 0x2C.
		return new RAW(new byte[] {integer.byteValue() });
	}

   /**
    * This method is to convert the input stream to String
    * @param istream from which string needs to be created
    * @return the new string created from the input stream
    * @throws IOException if the stream has trouble
    */
   public static String convertBinaryStreamToString(InputStream istream) 
     throws IOException
   {
    StringBuffer result = new StringBuffer();
    int chunk = 0;
    // Each byte becomes one char as ISO-8859-1 would map it, so multi-byte encodings like UTF-8
    // are not decoded.
    while ((chunk = istream.read()) != -1) 
      {
        char ch = (char)chunk;
        result.append(ch);
      }
    return result.toString();
  }

  static Class hcResourceBundleClass;

   /**
    * Get a type from resourcebundle
    */
	public static String getTypeFromBundle( String type ,HttpServletRequest request )
	{
		try
		{
			ResourceBundle bundle = getHCResourceBundle(request);

			// A missing key returns the key itself instead of failing.
			String bundleStr = bundle.getString(type);

			return bundleStr;
		}
		catch(MissingResourceException me)
		{
			// ignore the exception
		}

		return type;
	}

   /**
    * Retrieve and return the Configuration Checker Resource Bundle
    * @param request - HttpServletRequest object from which the user's locale is 
    *    derived.  If null or not provided, the Locale.getDefault() is used.
    * @return Appropriate Properties file depending on locale of the calling session
    */
   public static ResourceBundle getHCResourceBundle( HttpServletRequest request)
   {
      ResourceBundle bundle = null;

      if(request != null)
      {
         // The bundle class is looked up once and then cached in hcResourceBundleClass. NLSUtil
         // picks the locale from the request.
         bundle = NLSUtil.getBundle( 
             (CommonUtility.
              hcResourceBundleClass==null?
              (CommonUtility.
               hcResourceBundleClass = 
               classForName("oracle.sysman.eml.ecm.resources.HCResourceBundle" )
               ):
              CommonUtility.hcResourceBundleClass).getName(), 
             request);
      }
      else
      {
         bundle = ResourceBundle.getBundle( 
             (CommonUtility.
              hcResourceBundleClass==null?
              (CommonUtility.
               hcResourceBundleClass = 
               classForName("oracle.sysman.eml.ecm.resources.HCResourceBundle")
               ):CommonUtility.hcResourceBundleClass).getName(), 
             Locale.getDefault());
      }
      return bundle;
   }
 
 
   public static void addToListOfKeysInHashtable(Hashtable hashtable,
           Object keysToAdd)
   {
      Vector listOfKeys = (Vector) hashtable.get(KEY_FOR_ORDER_LIST_OF_KEYS);
      
      if(listOfKeys==null)
      {
         listOfKeys = new Vector();
         hashtable.put(KEY_FOR_ORDER_LIST_OF_KEYS,listOfKeys);
      }
      
      // Duplicates are appended again, so the list records every call in order.
      listOfKeys.add(keysToAdd);
   }

   static Class classForName(String className)
       {
            try{
                return Class.forName(className);
            }
            catch(ClassNotFoundException e){
                // A missing bundle class becomes an Error, not a checked exception, so callers do
                // not catch it as a lookup failure.
                throw new NoClassDefFoundError(e.getMessage());
            }
       }
}
