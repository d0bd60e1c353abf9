package oracle.sysman.emSDK.conf;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletContext;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.xml.ReaderFactory;
import oracle.sysman.eml.app.LocalEMDHandshakeHost;
import oracle.sysman.util.crypt.Crypt;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The repository for the configuration settings of the application.
 * <p>
 * The first stop for obtaining configuration information for the application is to
 * call getInstance with the ServletContext of the application. All other accessors are then
 * available on the returned instance.
 * </p>
 *
 * @see #getInstance
 */
public class ConfigManager implements Service
{
    /**
     * The name of the elements in the integration XML that contains integration
     */
    public static String INTEGRATION = "integration";

    /**
     * The name of the elements in the integration XML that contains targetHomePageURL
     */
    public static String TARGET_HOMEPAGE_URL = "targetHomePageURL";

    /**
     * The name of the elements in the integration XML that contains relatedLink
     */
    public static String RELATED_LINK = "relatedLink";

    /**
     * The name of the elements in the integration XML that contains targetType
     */
    public static String TARGET_TYPE = "targetType";
    
    /**
     * The name of the elements in the integration XML that contains pageType
     */
    public static String PAGE_TYPE= "pageType";
    
    /**
     * The name of the elements in the integration XML that contains text
     */
    public static String TEXT = "text";
    
    /**
     * The name of the elements in the integration XML that contains url
     */
    public static String URL = "url";
    
    /**
     * The name of the elements in the integration XML that contains encodeCharacter
     */
    public static String ENCODE_CHARACTER = "encodeCharacter";
    
    /**
     * The name of the elements in the integration XML that contains name
     */
    public static String NAME = "name";  
    
    /**
     * The name of the elements in the integration XML that contains class
     */
    public static String CLASS = "class";  
    
    /**
     * The in-memory set of all the configuration properties, loaded from the
     * properties files and extended through setProperty.
     *
     * @see #setProperty
     */
    private Properties properties;

    /**
     * The attribute sets read from the integration XML, grouped by element name.
     * Each element name maps to a list of Properties, one per element.
     */
    private Map types;

   
    /**
     * A String value that holds the path of the config directory to read from.
     */
    private String configDir = null;


    /**
     * Perform any per object initialization required.
     * @exception Exception If any problem occurs
     */
    public void init(ServletContext context)
        throws Exception
    {

	
		// Get the configuration directory
		try {
		
		    // A configuration directory bound in JNDI takes priority over EMSTATE and ORACLE_HOME;
		    // a naming failure is ignored and falls back to them.
		    Context ic = new InitialContext();
		    Object jndiConfigDir = ic.lookup("java:comp/env/oracle/oem/consoleConfigDir");
		    if (jndiConfigDir != null && jndiConfigDir instanceof String) {
		
			configDir = (String)jndiConfigDir;
		    }
		} catch (NamingException ex) {}
		
		// Falls back to EMSTATE, then ORACLE_HOME; this throws IllegalStateException if neither is
		// set.
		if (configDir == null) {
		
		    configDir = getConfigDir();
		}

		// Load the properties
		
		String propFile = null;
		// The system property decides which properties file is read; the file's own ConsoleMode
		// entry is only consulted afterwards.
		String mode = System.getProperty("oracle.sysman.emSDK.svlt.ConsoleMode");
		if (mode != null && mode.equalsIgnoreCase("singleNode")) {	
			
		  propFile = "emiasconsole.properties";
		} else {
			
		  propFile = "emoms.properties";
		}
		
		// configDir is expected to end in a separator, because the file name is appended without
		// one.
		properties = processProperties(configDir + propFile, null);
		
		// Load the EMD handshake properties if applicable
		if  (mode == null) {
			
			// With no system property, the mode comes from the loaded file, so singleNode can
			// still be selected here even though emoms.properties was read.
			mode = properties.getProperty("oracle.sysman.emSDK.svlt.ConsoleMode");
		}
		
		if (mode != null && mode.equalsIgnoreCase("singleNode")) {

			propFile = "emd.properties";
			// In singleNode mode all of emd.properties is merged over the console properties, and
			// its values win on duplicate keys.
			properties.putAll(processProperties(configDir + propFile, null));
			
		    String url = getProperty("EMD_URL");
		    String oracleHome = System.getProperty("ORACLE_HOME");
		    String consolePatchsetVersion = "4.0.0";
            EMDClient.setEmdConnParams(url, oracleHome, consolePatchsetVersion);
            if (oracleHome != null && consolePatchsetVersion != null) {
                // The handshake host is set only when ORACLE_HOME is known, since the version
                // string is always non-null here.
                EMDClient.setHandshakeHost(new LocalEMDHandshakeHost(oracleHome, consolePatchsetVersion));
            }
		  } else if (mode != null && "standalone".equalsIgnoreCase(mode)) {
			  // Standalone mode copies only EMD_URL from emd.properties and throws if it is
			  // missing.
			  properties = processEMDProperties(configDir + "emd.properties", properties);
		  }

        // Get a reader from the Reader Factory
        ReaderFactory rdrFactory = ReaderFactory.instance();
        XMLReader rdr = null;
        
        // Pick the intg selected
        String configFile = null;
       
		// Any mode other than singleNode, including null, selects the OMS integration file.
		if (mode != null && mode.equalsIgnoreCase("singleNode"))  {

		  configFile = "emiasconsoleintg.xml";	
		 
		} else {

		  configFile = "emomsintg.xml";
		 
		}

        // parse the file
        try
        {
            // Parse the selected integration file
            rdr = rdrFactory.getReader();
            // The handler writes the parsed elements straight into this manager's types map.
            rdr.setContentHandler(new ConfigXMLReader(this));

            InputSource is = new InputSource(
                                new FileReader(configDir + configFile));

            rdr.parse(is);
        }
        catch (Exception e)
        {
            // A parse failure is only printed; init still succeeds, and types may stay null or
            // hold a partial result.
            e.printStackTrace();
        }
        finally
        {
            // Must return the reader to the factory
            if (rdr != null) 
                rdrFactory.returnReader(rdr);
        }
    }

	private static String getConfigDir(String oh) {

	  return oh + File.separator + "sysman" +
	  	File.separator + "config" + File.separator;
	}

    private static String getConfigDir() throws IllegalStateException {

        // EMSTATE wins when set and non-empty; ORACLE_HOME is used otherwise.
        String oh = System.getProperty("EMSTATE", null);

        if (oh == null || oh.length() <= 0)
        	oh = System.getProperty("ORACLE_HOME");
        if (oh == null)
        	throw new IllegalStateException
        		("Environment vairable ORACLE_HOME is null.");
        
        return getConfigDir(oh);
	}
    
    /**
     * Only EMD_URL is copied into prop; every other entry of the file is ignored.
     */
    public static Properties processEMDProperties(String propFile, Properties prop) {
    	
    	if (prop == null)
    		prop = new Properties();
    	
    	BufferedInputStream bis = null;
	    FileInputStream fis = null;
	    
	    try {
	    	
	      fis = new FileInputStream(propFile);
	      bis = new BufferedInputStream(fis);
	      Properties newProp = new Properties();
	      newProp.load(bis);
	      String url = newProp.getProperty("EMD_URL");
	      if (url == null)
	      {
	    	  throw new IllegalStateException("Property EMD_URL not found in " + propFile);
	      }
	      
	      prop.setProperty("EMD_URL", url);
	      
	    } catch (FileNotFoundException ex) {
	    	
	      throw new IllegalStateException("Can't find file " + propFile);
	    
	    } catch (IOException ex) {
	    	
	      throw new IllegalStateException("Error reading file " + propFile);
	    
	    } finally {
	    	
	      // Closing the buffered stream also closes fis, so the second close is redundant but
	      // harmless.
	      try { if (bis != null) bis.close(); } catch (Exception ex) {}
	      try { if (fis != null) fis.close(); } catch (Exception ex) {}
	    }
	    
	    return prop;
    }
    
    /**
     * The method takes a filename and loads the properties stored in that file
	 *  into a Properties object.
     */
    public static Properties processProperties(String propFile, Properties prop)
    {
    	return processProperties(propFile, prop, null);
    }
    
    /**
     * The method takes a filename and loads the properties stored in that file
	 *  into a Properties object.
     */
    public static Properties processProperties(String propFile, Properties prop, Properties newProps)
    {
    	// The file values override entries already in prop, and newProps override both.
    	if (prop == null)
    		prop = new Properties();
    	
    	BufferedInputStream bis = null;
	    FileInputStream fis = null;
	    
	    try {
	    	
	      fis = new FileInputStream(propFile);
	      bis = new BufferedInputStream(fis);
	      prop.load(bis);
	      if (newProps != null)
	    	  prop.putAll(newProps);
	      // This step may rewrite propFile on disk and leaves plaintext passwords in prop, so
	      // callers see decrypted values.
	      processSensitiveProperties(propFile, prop);
	    } catch (FileNotFoundException ex) {
	    	
	      throw new IllegalStateException("Can't find file " + propFile);
	    
	    } catch (IOException ex) {
	    	
	      throw new IllegalStateException("Error reading file " + propFile);
	    
	    } finally {
	    	
	      try { if (bis != null) bis.close(); } catch (Exception ex) {}
	      try { if (fis != null) fis.close(); } catch (Exception ex) {}
	    }
	    
	    return prop;    	
    }

	/**
	 * Synchronized so that concurrent callers do not interleave their rewrites of the properties
	 * file.
	 */
	private static synchronized void processSensitiveProperties(String repPropFile, Properties repProp) {

      String username = repProp.getProperty("oracle.sysman.eml.mntr.emdRepUser");
      String password = repProp.getProperty("oracle.sysman.eml.mntr.emdRepPwd");
      String encpassword = null;
      String proxyUser = repProp.getProperty("proxyUser");
      String encproxyUser = null;
      String proxyPwd = repProp.getProperty("proxyPwd");
      String encproxyPwd = null;
      boolean proxyPropsSpecified = false;
      boolean repPropsSpecified = (username != null && password != null);

      // If username and password isn't set or proxyUser isn't set, we have no
      // sensitive passwords, thus exit method.      
      if((username == null || password == null) && proxyUser == null) {

          if(m_log.isEnabledFor(Priority.DEBUG)) {
             m_log.debug("ConfigManager.processSensitivePropertis exiting because username or password and proxyUser wasn't set. username: " + username + ", proxyUser: " + proxyUser);
          }
          
          // A password without a user is left untouched, even if it is plaintext.
          return;
      }
      
      Crypt crypt = new Crypt();

	   String encryptSeed = repProp.getProperty("oracle.sysman.eml.mntr.emdRepPwdSeed");
      String emRepPwdEncrypted = repProp.getProperty("oracle.sysman.eml.mntr.emdRepPwdEncrypted", "FALSE");
      // Instead of having it's own seed, proxy credentials use the same seed
      // as does the em user credentials.
      String proxyPropsEncrypted = repProp.getProperty("proxyPropsEncrypted", "FALSE");
      
      // only encrypt these properties if both are set.
      if(proxyUser != null && proxyPwd != null) {
          
          proxyPropsSpecified = true;
      }

	   // Generate a new seed if passwords are not encrypted.
	   if ("FALSE".equalsIgnoreCase(emRepPwdEncrypted) && "FALSE".equalsIgnoreCase(proxyPropsEncrypted)) {

        if (m_log.isEnabledFor(Priority.DEBUG)) {
           m_log.debug("ConfigManager.processSensitiveProperties: Generating a new seed");
        }

  	     SecureRandom rndm = new SecureRandom();
	     // Math.abs of Long.MIN_VALUE stays negative, so the seed can carry a leading minus sign;
	     // it is kept as a string either way.
	     encryptSeed = Long.toString(Math.abs(rndm.nextLong()));
	     // A fresh seed is made only when nothing is encrypted yet, since an existing seed is
	     // needed to decrypt stored values.
	     repProp.setProperty("oracle.sysman.eml.mntr.emdRepPwdSeed", encryptSeed);
	   }
	
	   if (repPropsSpecified && "FALSE".equalsIgnoreCase(emRepPwdEncrypted)) {
	     // Reached only when both the repository user and password are set.
	     encpassword = crypt.encrypt(password, encryptSeed);
	     // encrypted user/password will be written back to file, thus decrypt
	     // them again after writing them back to file.
		  repProp.setProperty("oracle.sysman.eml.mntr.emdRepPwdEncrypted", "TRUE");
	
	   } else if (repPropsSpecified) {

        if (m_log.isEnabledFor(Priority.DEBUG)) 
           m_log.debug("ConfigManager.processSensitiveProperties: Decrypting password");

  	     if (encryptSeed == null)
	       encryptSeed = username.toUpperCase();
	     encpassword = password;
	     password = crypt.decrypt(password, encryptSeed);
	   }

      if("FALSE".equalsIgnoreCase(proxyPropsEncrypted)) {
         
         if(proxyUser != null && proxyPwd != null) {

           // Proxy credentials share the repository seed, so changing the seed makes both sets
           // unreadable.
           encproxyUser = crypt.encrypt(proxyUser, encryptSeed);
           encproxyPwd = crypt.encrypt(proxyPwd, encryptSeed);
           // encrypted user/password will be written back to file, thus decrypt
           // them again after writing them back to file.
           repProp.setProperty("proxyPropsEncrypted", "TRUE");

         } else {

            if (m_log.isEnabledFor(Priority.DEBUG)) {
               m_log.debug("ConfigManager.processSensitiveProperties: either proxyUser or proxyPwd is null for user " + proxyUser);
            }
         }

      } else { //proxy props have been encrypted

         if (m_log.isEnabledFor(Priority.DEBUG)) 
            m_log.debug("ConfigManager.processSensitiveProperties: Now decrypting proxy credentials.");

         if(proxyUser != null && proxyPwd != null) {
            
            encproxyUser = proxyUser;
            proxyUser = crypt.decrypt(proxyUser, encryptSeed);
            encproxyPwd = proxyPwd;
            proxyPwd = crypt.decrypt(proxyPwd, encryptSeed);

         } else {

           if (m_log.isEnabledFor(Priority.DEBUG)) {
              m_log.debug("ConfigManager.processSensitiveProperties: either proxyUser or proxyPwd is null for user " + proxyUser);
           }
         }
      }
	
      // Write encrypted user/password in the properties file if not already encrypted.
      if ((repPropsSpecified && "FALSE".equalsIgnoreCase(emRepPwdEncrypted)) 
          || (("FALSE".equalsIgnoreCase(proxyPropsEncrypted)) && (proxyPropsSpecified))) {
		
        if (m_log.isEnabledFor(Priority.DEBUG)) 
           m_log.debug("ConfigManager.processSensitiveProperties: Now writing " + repPropFile);

	     // Now write the property to the properties file
        if (repPropsSpecified)
           repProp.setProperty("oracle.sysman.eml.mntr.emdRepPwd", encpassword);
        if(proxyPropsSpecified) {
          
           repProp.setProperty("proxyUser", encproxyUser);
           repProp.setProperty("proxyPwd", encproxyPwd);
        }
		
	     FileOutputStream fos = null;
	     try {
	       fos = new FileOutputStream(repPropFile);
	       // store writes every entry of repProp, including any merged overrides, and drops the
	       // file's comments and ordering.
	       repProp.store(fos, null);
	     } catch (FileNotFoundException ex) {
	   	   throw new IllegalStateException("Can't find file " + repPropFile);
        } catch (IOException ex) {
         throw new IllegalStateException("Error reading file " + repPropFile);
	     } finally {
	       try { if (fos != null) fos.close(); } catch (Exception ex) {}
	     }
      }
		
      // After writing out the encrypted passwords, get the unencrypted password 
      // into the internal Properties.		
      if (repPropsSpecified)
         repProp.setProperty("oracle.sysman.eml.mntr.emdRepPwd", password);
      // If only one proxy value was set, both are still written back unchanged, which with a null
      // value throws NullPointerException.
      if(proxyPropsSpecified) {
        
         if (m_log.isEnabledFor(Priority.DEBUG)) {
            m_log.debug("ConfigManager.processSensitiveProperties: setting proxy properties to uncrypted values for proxy user " + proxyUser);
         }

         repProp.setProperty("proxyUser", proxyUser);
         repProp.setProperty("proxyPwd", proxyPwd);
      }
	}
    
    /**
     * Perform any per object termination required.
     */
    public void destroy()
    {
        // Clearing both fields makes getProperty and getConfigTypes return null afterwards;
        // getConfigOfType would then throw.
        if (properties != null) 
            properties = null;
        
        if (types != null) { 
            types = null;
        }
    }

    /**
     * Get the configuration directory
     */
    public String getConfigDirectory()
    {
    	return configDir;
    }

    /**
     * Get the value of the named property.
     * @param name The name of the property
     * @return java.lang.String the property's value or null if property is not set
     */
    public String getProperty(String name)
    {
        return (properties == null)? null : properties.getProperty(name);
    }

    /**
     * Get the value of the named property, returning the passed in defaultVal 
     * if name was not found in the configuration.
     *
     * @param name The name of the property
     * @param defaultVal the value to return if name is not found.
     * @return java.lang.String the property's value or defaultVal is property is not set 
     */
    public String getProperty(String name, String defaultVal)
    {
        String val = getProperty(name);

        return (val == null)? defaultVal : val;
    }


    /**
     * Get the value of the named property, returning the passed in defaultVal 
     * if name was not found in the configuration.
     *
     * @param name The name of the property
     * @param defaultVal the value to return if name is not found.
     * @return java.lang.int the property's value or defaultVal is property is not 
     * set or not an integer.
     */
    public int getIntProperty(String name, int defaultVal)
    {
        String val = getProperty(name);

        if (val == null)
            return defaultVal;

        try
        {
            // Non-numeric values such as "10s" fall back to the default instead of failing.
            return Integer.parseInt(val);
        }
        catch (NumberFormatException e)
        {
            return defaultVal;
        }
    }

    /**
     * Get the value of the named property, returning the passed in defaultVal 
     * if name was not found in the configuration.
     *
     * @param name The name of the property
     * @param defaultVal the value to return if name is not found.
     * @return java.lang.Boolean the property's value or defaultVal is property is not 
     * set or not Boolean.
     */
    public Boolean getBooleanProperty(String name, Boolean defaultVal)
    {
        String val = getProperty(name);

        if (val == null)
            return defaultVal;

        try
        {
            // Any text other than "true" in any case gives FALSE, not the default, so the catch
            // never runs for a non-null value.
            return Boolean.valueOf(val);
        }
        catch (Exception e)
        {
            return defaultVal;
        }
    }

    /**
     * Get the value of the named property, returning the passed in defaultVal 
     * if name was not found in the configuration, clamped to the passed in
     * min/max.
     *
     * @param name The name of the property
     * @param defaultVal the value to return if name is not found.
     * @param min the minimum value to allow.
     * @param max the maximum value to allow.
     * @return java.lang.int the property's value or defaultVal is property is not 
     * set, limited to the acceptable range.
     */
    public int getIntProperty(String name, int defaultVal, Integer min, Integer max)
    {
        // Clamping also applies to the default: with default 0 and min 5, the result is 5.
        int val = getIntProperty(name, defaultVal);

        if (min != null && val < min.intValue()) val = min.intValue();
        if (max != null && val > max.intValue()) val = max.intValue();

        return val;
    }

    /**
     * Sets the named property to the passed in value, creating storage for the value if necessary.
     * @param name The name of the property
     * @param value the value to store in name.
     */
    public void setProperty(String name, String value)
    {
        if (properties == null)
            properties = new Properties();

        properties.setProperty(name, value);
    }

    /**
     * Get all the names of the application's properties.
     * @return java.util.Enumeration of names as Strings
     */
    public Enumeration getPropertyNames()
    {
        return (properties == null)? null : properties.propertyNames();
    }

    /**
     * Get the names of all element types read from the integration XML.
     * @return array of element names, or null if nothing was read
     */
    public String[] getConfigTypes()
    {
        if (types == null)
            return null;

        // The order of the names follows the HashMap and is not stable.
        Object[] keys = types.keySet().toArray();

        String[] types = new String[keys.length];

        System.arraycopy(keys, 0, types, 0, keys.length);

        return types;
    }

    /**
     * Get the attribute sets of all elements of the given type.
     * @return array of Properties, or null if the type is unknown
     */
    public Properties[] getConfigOfType(String type)
    {
        // This throws NullPointerException when no XML was parsed, since types is still null.
        ArrayList list = (ArrayList)types.get(type);

        if (list == null)
            return null;

        Object[] objects = list.toArray();

        Properties[] props = new Properties[objects.length];

        System.arraycopy(objects, 0, props, 0, objects.length);

        return props;
    }

    /**
     * Get the ConfigManager instance stored in the servlet context. Will be null if
     * none has been established.
     *
     * @return the ConfigManager of the application
     */
    public static ConfigManager getInstance(ServletContext ctx)
    {
        // The instance is looked up under the fully qualified class name as the attribute key, and
        // the Class is resolved lazily and cached.
        return (ConfigManager)ctx.getAttribute((configManagerClass==null?configManagerClass=classForName("oracle.sysman.emSDK.conf.ConfigManager"):configManagerClass).getName());
    }

    private static void setEmConsolePwdFile(String repPropFile,
    		String newPwd) {

      // The new password is marked unencrypted, so the load below encrypts it with a fresh seed
      // and writes it to the file.
      Properties props = new Properties();
      props.setProperty("oracle.sysman.eml.mntr.emdRepPwd", newPwd);
      props.setProperty("oracle.sysman.eml.mntr.emdRepPwdEncrypted", "FALSE");

      props = processProperties(
      	repPropFile, null, props);
	}
    
    public static void setEmConsolePwd(String oh, String newPwd) {

	  String configFile = getConfigDir(oh) + "emoms.properties";
	  
	  setEmConsolePwdFile(configFile, newPwd);
    }
    
    public static void main(String[] args) {
    		
      // -setPasswd sets a new password, and -encryptPasswd only encrypts any plaintext credentials
      // already in the file.
      if (args.length < 1 || (!args[0].equals("-setPasswd") && !args[0].equals("-encryptPasswd"))) {
      	
        System.err.println("Usage is: \"java ConfigManager [-setPasswd|-encryptPasswd]\"");
        System.exit(1);
      }
      
      String configFile = null;
      try {

		configFile = getConfigDir() + "emoms.properties";

      } catch (IllegalStateException ise) {

	System.err.println("ORACLE_HOME or EMSTATE must be set.");
 	System.exit(1);
      }

      if (args[0].equals("-setPasswd")) {
      	
        // At most 256 bytes are read in one call, so a longer password is cut short, and the input
        // is echoed.
        byte[] bytes = new byte[256];
        int pwdSz = 0;
        try {
        
        	System.out.print("Enter new password: ");
        	pwdSz = System.in.read(bytes);
        } catch (IOException e) {
        	
            System.err.println(e);
        }
        
        // end of input reads as an empty password
        if (pwdSz < 0)
        	pwdSz = 0;
        // trim removes the trailing newline of the console input along with any spaces around it.
        String newPwd = new String(bytes, 0, pwdSz).trim();        
        if (newPwd.length() < 1) {
        	
        	System.err.println("Password may not be empty.");
        	System.exit(1);
        }
      	
        setEmConsolePwdFile(configFile, newPwd);
      
      } else {
      	
    	// Loading the file is enough to encrypt it, because processProperties rewrites plaintext
    	// credentials.
    	processProperties(configFile, null);
      }
   }

   static Class configManagerClass;

   static Class classForName(String className) {

      try { return Class.forName(className); } catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
   }

    /**
     * Handler used by the XMLReader during parsing to store the attributes of
     * each element read from the xml file as Properties, grouped by element name.
     */
    private static class ConfigXMLReader extends DefaultHandler
    {
        private final ConfigManager configManager;

        private ConfigXMLReader(ConfigManager configManager) {

            this.configManager = configManager;
        }


        public void startDocument()
        {
        }

        public void endDocument()
        {
        }

        public void startElement(String uri,
                                 String name,
                                 String qName,
                                 Attributes atts)
        {
            if (configManager.types == null)
                configManager.types = new HashMap();

            // The local name is used as the key; with a parser that is not namespace-aware it can
            // be empty, and all elements then share one list.
            ArrayList elements = (ArrayList)configManager.types.get(name);

            if (elements == null)
            {
                elements = new ArrayList();
                configManager.types.put(name, elements);
            }

            Properties prop = new Properties();

            // Every element, including the root, adds one entry, so repeated elements produce
            // several Properties in document order.
            elements.add(prop);

            int length = atts.getLength();
            for(int i = 0; i < length; i++) {

                // The attributes are stored by local name, so attributes that differ only in
                // namespace prefix overwrite each other.
                prop.setProperty(atts.getLocalName(i), atts.getValue(i));
            }
        }

        public void endElement(String uri, String name, String qName)
        {
        }
    }

    /**
    * category object used for logging
    */
    private static final Category m_log = Category.getInstance(
                "emSDK.conf");

}
