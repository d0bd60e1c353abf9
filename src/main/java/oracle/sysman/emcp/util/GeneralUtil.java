package oracle.sysman.emcp.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLPlusEngine;
import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emcp.resource.ResourceBundleManager;

/**
 * This class provides a set of useful utility functions.
 */
public class GeneralUtil
{
    /**
     * Private SQLEngine reference
     */
    private static SQLEngine m_engine = null;
    
    /**
     * Private SQLEngine oracle.home field
     */
    private static String m_engineHome = null;
    
    /**
     * Private SQLEngine instance SID
     */
    private static String m_engineSid = null;
    
    /** Logger instance for EMCA */
    private static Logger m_logger = EMCALogManager.getLogger();
    
    /**
     * True if the current platform is Windows.
     */
    private static boolean onWindows = ( Platform.getCurPlatform() == Platform.WINDOWS );


    /**
     * This method converts a String to a String[]. The String argument is a 
     * comma-separated list of Strings.  Tokens are any individual elements 
     * in the comma-separated list.
     * @param s the comma-sparated list of String
     * @return an array of String objects
     */    
    public static String[] convertStringToArray(String s)
    {
      // Null or empty input yields null, not an empty array. Empty tokens between commas are
      // dropped by StringTokenizer.
      if(s == null || s.length() == 0)
        return null;

      StringTokenizer st = new StringTokenizer(s, ",");
      int count = st.countTokens();

      if(count > 0)
      {
        String[] sArray = new String[count];
        for(int i = 0; i < count; i++)
          sArray[i] = st.nextToken().trim();
        return sArray;
      }

      return null;
    }

    /**
     * This method converts a String[] to a String.
     * @param sArray the String[] to convert
     * @return a String--a comma-separated list of arguments
     */
    public static String convertArrayToString(String[] sArray)
    {
      if(sArray == null)
        return null;

      StringBuffer buf = new StringBuffer();
      for(int i = 0; i < sArray.length; i++)
      {
        // A null element becomes an empty field, so {"a",null,"b"} gives "a,,b".
        if(sArray[i] == null)
          buf.append("");
        else
          buf.append(sArray[i]);

        if(i < sArray.length - 1)
          buf.append(",");
      }
      return buf.toString();
    }

    /**
     * This method converts an Object[] to a List
     * @param array the array to convert.
     * @return a List of Object (a list from the array)
     */
    public static List convertArrayToList(Object[] array)
    {
      if (array == null)
      {
        return null;
      }

      // Copy into an ArrayList so the returned list is modifiable.
      return new ArrayList(Arrays.asList(array));
    }

    /**
     * This method converts a List to an Object[]
     * @param list the list to convert.
     * @return an Object[] from the list.
     */
    public static Object[] convertListToArray(List list)
    {
      if (list == null)
      {
        return null;
      }

      return list.toArray();
    }

    /**
     * This method removes duplicate entries in the 
     * given array of Strings.
     * @param list the String array to convert.
     * @return a String array
     */
    public static String[] removeDuplicates(String[] list)
    {
        if(list == null || list.length == 0)
        {
            return list;
        }

        if(list.length == 1)
        {
            return list;
        }
      
        ArrayList aList = new ArrayList();

        // Take each element and add it to the ArrayList
        // if it doesn't already exist there.
        for(int i=0;i<list.length;i++)
        {
            // Keeps the first occurrence and original order; comparison is case-sensitive and
            // quadratic in length.
            if(aList.indexOf(list[i]) == -1)
            {
                aList.add(list[i]);
            }
        }
        
      
        String[] filteredList = new String[aList.size()];
        aList.toArray(filteredList);
      
        return filteredList;

    }

    /**
     * checks if a give obj is a part of the list
     * @param obj 
     * @param list
     * @return yes if obj is part of list otherwise returns no
     */
    public static boolean isElemInList(Object obj, Object[] list)
    {
    	// Case is ignored only on Windows and only when obj is a String.
    	return isElemInList(obj, list, true);
    }

    public static boolean isElemInList(Object obj, Object[] list, boolean ignoreCaseForStrings)
    {
      if(obj == null || list == null || list.length == 0)
        return false;
        
      // Only ignore case if windows platform and obj is string
      ignoreCaseForStrings = (ignoreCaseForStrings && onWindows && (obj instanceof String)) ? true : false;

      for(int i = 0; i < list.length; i++)
      {
        if(list[i] == null)
          continue;
          
        if(ignoreCaseForStrings && (list[i] instanceof String))
        {
          // Do a case-insensitive comparison
          if(((String)obj).equalsIgnoreCase((String)list[i]))
            return true;
        }
        // case sensitive test on all other platforms
        else if(obj.equals(list[i]))
        {
          return true;
        }
      }
      
      return false;
    }

    /**
     * removes the given node from the nodeList if it exists
     * @param nodeList node list
     * @param node the node that needs to be removed 
     * @return the resultant node list
     */
    public static String[] removeNodeFromList(String[] nodeList, String node)
    {
      if(nodeList == null || nodeList.length == 0 || node == null || node.length() == 0)
          return nodeList;

      // Assumes the single element is non-null.
      if(nodeList.length == 1 && nodeList[0].equals(node))
      {
          return new String[0];
      }

      ArrayList aList = new ArrayList(Arrays.asList(nodeList));

      // Remove all occurrences of the specified node
      for(int i=nodeList.length-1;i>=0;i--)
      {
          if(node.equals(nodeList[i]))
          {
              aList.remove(i);
          }
      }

      nodeList = new String[aList.size()];

      aList.toArray(nodeList);

      return nodeList;
    }

    /**
     * Utility function to check if a given string is a number .
     * @param s the string
     * @return boolean 
     */
    public static boolean isANumber(String s)
    {
    	try
    	{
    		// Accepts only values within int range; "2147483648" and null both return false.
    		Integer.parseInt(s);
    		return true;
    	}
    	catch (NumberFormatException e)
    	{
    		return false;
    	}    		    			
    }
    
    /**
     * Based on the HashMap passed to this function, this function checks the content
     * of the specified string and replaces all the identifiers/markers with the hashmap values.
     * @param s - String on which the replace logic should be applied
     * @param map - HashMap which contains the key value pairs where each key in the hash map
     * identifies the field.
     * @param marker - this is the character or sequence of chars that identifies a value which
     * needs replacing.
     * @return - returns null if the string s is null or if the marker is not found in the string s.
     */
    public static String replaceMarkers(String s, Map map, String marker)
    {
    	if (s == null || marker == null)
    		 return null;
    	
    	// Returns null when no marker is present, so callers cannot tell that from bad input.
    	if (s.indexOf(marker) == -1)
    		return null;
    	
    	// No values to substitute for the embedded marker
    	if (map == null)
    		return null;
    	
    	// Find all the keys and replace them with the values
    	Iterator it = map.keySet().iterator();
    	while (it.hasNext())
    	{
    		String key = (String)it.next();
    		// Each key is a regular expression and each value a replacement pattern, so '$' or '\'
    		// in a value is treated specially. Entries are applied in map iteration order.
    		s = s.replaceAll(key, (String)map.get(key));
    	}
    	
    	return s;       
    }
    
    /**
     * init sqlEngine
     * @param role role to connect to sqlEngine
     * @return initialized SQLEngine
     */
    public static SQLEngine initSQLEngine(String oracleHome, String sid, String user, String passwd, String role)
    {
        if(sid == null || sid.length() == 0
           || oracleHome == null || oracleHome.length() == 0
           || user == null)
        {
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString("NO_SID_FOUND"));
            return null;
        }

        if( role == null)
          role = "";

        // SYS as SYSDBA with no password connects with empty credentials.
        if( user.equals("SYS") && role.equals("SYSDBA") && ( passwd == null || passwd.length() == 0 ) )
        {
          // SYS as SYSDBA without a password: connect with an
          // empty user and password.
          user = "";
          passwd = "";
        }

        try
        {

            m_logger.log( Level.CONFIG,(new StringBuffer()).append("SQLEngine connecting with SID: ").append(sid).append(", oracleHome: ").append(oracleHome).append(", and user: ").append(user).toString());

            // A single engine is cached; it is reused only when both home and SID match, and on
            // Windows the SID compares case-insensitively.
            if( m_engine != null )
            {
            	
                if( m_engineHome == null || m_engineSid == null )
                {
                    // This should not happen at all
                    m_logger.log( Level.CONFIG, "Invalid state detected.");
                    m_logger.log( Level.CONFIG, (new StringBuffer()).append("Re-initializing sql-engine. oldHome: ").append(m_engineHome).append(" new home: ").append(oracleHome).append(" oldSid: ").append(m_engineSid).append(" new sid: ").append(sid).toString());
                    endSQLEngine();
                }
                else
                {
                    boolean isHomeSame = FileUtil.arePathSame(m_engineHome, oracleHome);

                    boolean isSidSame = m_engineSid.equals(sid);

                    if(onWindows)
                    {
                        isSidSame = m_engineSid.equalsIgnoreCase(sid);
                    }

                    // If sid or ora home are different, reset the engine
                    if(!isHomeSame || !isSidSame )
                    {
                        m_logger.log( Level.CONFIG,(new StringBuffer()).append("Re-initializing sql-engine. oldHome: ").append(m_engineHome).append(" new home: ").append(oracleHome).append(" oldSid: ").append(m_engineSid).append(" new sid: ").append(sid).toString());
                        endSQLEngine();
                    }
                }
            }

            if(m_engine == null)
            {
                m_engine = new SQLPlusEngine(sid, new OracleHome(oracleHome));

                m_engineHome = oracleHome;

                m_engineSid = sid;
            }

            
            // Always reconnects, even on a reused engine.
            if( role == null || role.length() == 0 )
                 m_engine.connect( user, passwd );
	          else
	             m_engine.connect( user, passwd, role );

            
            // Set timing off
            m_engine.executeSql( "set timing off" );

            m_logger.log( Level.CONFIG, "SQLEngine created successfully and connected");

            return m_engine;
        }
        catch( Exception e )
        {
            m_logger.log(Level.CONFIG, e.getMessage(), e);
            // On any failure the cached engine is discarded so the next call starts fresh.
            endSQLEngine();

            return null;
        }
    }

    public static SQLEngine initSQLEngine(String ORACLE_HOME, String sid, String user, String passwd)
    {
        return initSQLEngine(ORACLE_HOME,sid,user,passwd,null);
    }

    /**
     * close SQLEngine
     * @param engine the engine to close; may be null
     */
    public static void endSQLEngine(SQLEngine engine)
    {
        try
        {
          if( engine != null )
          {
            engine.done();
          }
        }
        catch( Exception ex )
        {
          m_logger.log(Level.CONFIG, "Error closing SQLEngine", ex);
        }

        // Clears the cache only when the cached engine itself is closed; closing another engine
        // leaves it intact.
        if( engine == m_engine )
                {
          m_engine = null;
          m_engineHome = null;
          m_engineSid = null;
        }
    }

    /**
     * release sqlengine
     */
    public static void endSQLEngine()
    {
        endSQLEngine(m_engine);
    }
    
    /**
     * Function to construct the connect string descriptor. 
     * This is used to route any runutilities to the appropriate instance
     * @param hostName
     * @param dbPort
     * @param dbService
     * @param sid used when no service name is given
     * @return connect
     */
    public static String getConnectDesc(String hostName, String dbPort, String dbService, String sid)
    {
      StringBuffer buffer = new StringBuffer("(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="); 
      buffer.append(hostName);
      buffer.append(")(PORT=").append(dbPort).append(")))");
      String connect="";

      // A non-empty service name takes precedence over the SID.
      if(dbService == null || dbService.length() == 0)
      {
    	  m_logger.log(Level.CONFIG, "Service name not set; using database SID for connection descriptor instead");
          connect = "SID=" + sid;
      }
      else
      {
        connect = "SERVICE_NAME=" + dbService;
      }
                
      // Example result:
      // (DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=h)(PORT=1521)))(CONNECT_DATA=(SID=orcl))).
      buffer.append("(CONNECT_DATA=(").append(connect).append(")))");

      return buffer.toString();
    }
}
