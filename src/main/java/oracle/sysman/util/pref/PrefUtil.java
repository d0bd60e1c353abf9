package oracle.sysman.util.pref;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.util.crypt.Crypt;

import org.apache.log4j.Category;

/**
 * Reads the "oracle.sysman.eml.EnableFeatures.<group>" servlet init parameters into per-group
 * tables, once per class load, and reads repository login settings.
 */
public class PrefUtil {
    private static final Category m_log = Category.getInstance(PrefUtil.class);
    
    /*
	 * Table containing the Enabled Features values, as strings, per group.
	 */
	private static Hashtable functionsTable   = new Hashtable(10);
	
	/*
	 * Table containing the Enabled Features values, as booleans, per group.
	 */
	private static Hashtable functionsBooleanTable   = new Hashtable(10);
	
	/*
	 * Tags if the functionsTable has been populated or not.
	 */
	private static boolean isInit = false;
	
	/*
	 * Internal function that populates the functionsTable with the relevant
	 * information from the servlet context init parameters.
	 */
	private static void setInitVariables(ServletContext sc) {
		
		// This flag is not synchronized, so concurrent first calls may both run the population
		// step. Each result replaces the other's entries with identical data.
		if (!isInit){
            Enumeration initParameterNames = sc.getInitParameterNames();
            
            while (initParameterNames.hasMoreElements()){
            	
            	String tmpfunctStr = (String)initParameterNames.nextElement();
            	if (tmpfunctStr.startsWith("oracle.sysman.eml.EnableFeatures")){
            		//Initialize disableAll boolean
            		// it is is true every component is disabled from the 
            		// group.
            		Boolean disableGroup = new Boolean("false");
            		// Get the value of the following string for example :
            		// oracle.sysman.eml.EnableFeatures.ASM=
            		String tmpfunct = sc.getInitParameter(tmpfunctStr);
            		
            		// If the number of elements in tmpfunct is not 
            		// 0, then we need to create a new Hashtable
            		if (tmpfunct != null && tmpfunct.trim().length() > 0){
            			// The value format is "key=value;key=value". A token without '=' makes the
            			// second nextToken call throw NoSuchElementException, which escapes this
            			// method.
            			StringTokenizer tmpTok = new StringTokenizer(tmpfunct, ";", false);
                		Hashtable inTab = new Hashtable(10);
                		DictionaryData inTab2 = new DictionaryData();
                		while (tmpTok.hasMoreTokens()){
                			String tmp = tmpTok.nextToken().trim();
                			StringTokenizer innerTok = new StringTokenizer(tmp, "=", false);
                			String key = innerTok.nextToken().trim();
                			String value = innerTok.nextToken().trim();
                			Boolean value2 = null;
                			try {
                				// If the value string represents the boolean 
                				// value true
                				// OR the string is "false" than we create a
                				// new Boolean based on the value
                				if (value.equalsIgnoreCase("true") ||
                					value.equalsIgnoreCase("false")){
                				    value2 = new Boolean(value);
                				    if (key.equalsIgnoreCase("disableAll")){
                				    	disableGroup = value2;
                				    }
                				}
                				else{
                					// Otherwise we pump out a true
                					value2 = new Boolean("true");
                					// In this case, we also set the 
                					// disableGroup boolean to false to 
                					// signify that this group is
                					// enabled (from the disableAll
                					// perspective
                					if (key.equalsIgnoreCase("disableAll")){
                						disableGroup = new Boolean("false");
                					}
                				}
                			} catch (Exception e) {
                				value2 = new Boolean("true");
                				// In this case, we also set the 
            					// disableGroup boolean to false to 
            					// signify that this group is
            					// enabled (from the disableAll
            					// perspective
                				if (key.equalsIgnoreCase("disableAll")){
            						disableGroup = new Boolean("false");
            					}
                			} 
                			// inTab keeps the raw strings, and inTab2 keeps their booleans with
                			// any non-boolean value treated as true.
                			inTab.put(key, value);
                			inTab2.put(key, value2);
                		}
                		// When disableAll=true is set, every flag in the boolean table becomes
                		// false, including disableAll itself. The string table is left as it was.
                		if (disableGroup){
                			// Here we go through the whole table and set every thing
                			// to false.
                			Enumeration enum2 = inTab2.keys(null);
                			while (enum2.hasMoreElements()){
                				String tmpString = (String)enum2.nextElement();
                				inTab2.put(tmpString, new Boolean("false"));
                			}
                		}
            			
                		String tp = "oracle.sysman.eml.EnableFeatures.";
                		// The group name is whatever follows the prefix plus its dot, for example
                		// "ASM". A parameter named exactly with the prefix and no dot throws
                		// StringIndexOutOfBoundsException.
                		String tmpStr = tmpfunctStr.substring(tp.length());
                		functionsTable.put(tmpStr, inTab);
                		functionsBooleanTable.put(tmpStr, inTab2);
            		}
            	}
            }
  		    isInit = true;
		}
	}
	
	//-------------------------------------------------------------//
	//    These are the functions that can be used in pages, such  //
	// as SC and BC that want to know whether the group == Value   //
	// is something that can be enabled/disabled.				   //
	//																//
	//     This routine determines the result of this functionality//
	// and returnes the result.									   //
	//-------------------------------------------------------------//
	public static String getInitData(ServletContext sc, String functionName, String valueName){
		// This returns "false" when the group has disableAll=true, and otherwise the raw string
		// for valueName. It returns null for an unknown group or key, or on any exception.
		String result = null;
		try {
			setInitVariables(sc);
			
			// Here we fetch the proper table containing the information
			// of the correct Group Name, i.e. ASM or Data Guard
			Hashtable tmpTable = (Hashtable)functionsTable.get(functionName);
			
			// Retrieve the disableAll flag from this table.
			String disableAllstr = (String)tmpTable.get("disableAll");
			Boolean disableAll = new Boolean ("false");
			
			try {
				// We use the String value and build the appropriate
				// Boolean.
				disableAll = new Boolean(disableAllstr.toLowerCase());
			} catch (Exception e){
				// In the case that an error is present, we
				// use the default value of the "false" boolean.
				disableAll = new Boolean("false");
			}
			
			// If the disableAll boolean is present and the entire
			// group is supposed to be disabled
			if (disableAll){
				// Then in this case we don't care what the particular
				// valueName field is, just return false
				result = "false";
			}
			else{
				// Otherwise we get the particular output from the tmpTable based on
				// the incoming valueName parameter
				result = (String) tmpTable.get(valueName); 
			}
		}catch (Exception e){
			result = null;
		}
		return result;
	}
	
	//-------------------------------------------------------------//
	//    These are the functions that can be used in pages, such  //
	// as SC and BC that want to know whether the group == Value   //
	// is something that can be enabled/disabled.				   //
	//																//
	//     This routine determines the result of this functionality//
	// and returnes the result.									   //
	//-------------------------------------------------------------//
	public static DataObject getInitBooleanData(RenderingContext rc,
																 String namespaceURI,
																 String name){
		
		//Variable declaration.
		DataObject result = null;
		DictionaryData data = new DictionaryData();
		// An unknown name yields null. Any context or lookup failure throws, because nothing here
		// is caught.
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
		ServletContext sc = (ServletContext)bajaContext.getService(
								ServletContext.class,
								null);
		setInitVariables(sc);
		data = (DictionaryData)functionsBooleanTable.get(name);
		// This call's result is discarded; its only effect is to ensure the tables are populated.
		isEnabled(sc,"ECM","Cloning");
		result = (DataObject) data;
		return result;
	}
	
	//-------------------------------------------------------------//
	//    These are the functions that can be used in pages, such  //
	// as SC and BC that want to know whether the group == Value   //
	// is something that can be enabled/disabled.				   //
	//																//
	//     This routine determines the result of this functionality//
	// and returnes the result.									   //
	//-------------------------------------------------------------//
	public static Boolean isEnabled(ServletContext sc, String key, String val) {
		
		//Variable declaration.
		Hashtable data = new Hashtable();
		// This returns true unless the group's value for val is literally "false" in any case. An
		// unknown group or key also gives true. disableAll is not consulted here.
		Boolean result = new Boolean("true");
		
		setInitVariables(sc);
		try{
			
			//Retrieve data from FunctionsTable.
			data = (Hashtable)functionsTable.get(key);
			String tmpVal = (String)data.get(val);
			if (tmpVal.equalsIgnoreCase("true") ||
				tmpVal.equalsIgnoreCase("false")){
				result = new Boolean((String)data.get(val));
			}
			else{
				// Since this is not explicitly defined, the disableAll option
				// was not included. Since that is the case, we will return
				// a true
				result = new Boolean("true");
			}
		}catch (Exception e){
			//If an error is encountered, we assume the desire functionality.
			result = new Boolean("true");
		}
		return result;
	}
    
	/**
	 * Loads the repository properties and returns them with the password in clear text. A password
	 * stored unencrypted is also encrypted back to the file with a new random seed. Missing user
	 * or password throws IOException.
	 */
	public static Properties readRepositoryInfo(String repConfigFileName) throws FileNotFoundException, IOException
	{
		Properties repProp = new Properties();
		FileInputStream repIn = new FileInputStream(repConfigFileName);
		try
		{
			repProp.load(repIn);
		}
		finally
		{
			repIn.close();
		}

		String username = repProp.getProperty("oracle.sysman.eml.mntr.emdRepUser");
		String password = repProp.getProperty("oracle.sysman.eml.mntr.emdRepPwd");
		String emRepPwdSeed = repProp.getProperty("oracle.sysman.eml.mntr.emdRepPwdSeed");
		String emRepPwdEncrypted = repProp.getProperty("oracle.sysman.eml.mntr.emdRepPwdEncrypted", "TRUE");

		if (emRepPwdEncrypted == null)
		{
                      emRepPwdEncrypted = "TRUE";
		}

	
		Crypt crypt = new Crypt();

		if (username == null || password == null)
		{
			throw new IOException("username or password not found in file");
		}

		//If the password in file NOT encrypted, run the encryptor
		if("FALSE".equalsIgnoreCase(emRepPwdEncrypted))
		{
			//generate the seed
			SecureRandom rndm = new SecureRandom();
			// Math.abs keeps the seed non-negative, except for Long.MIN_VALUE, which stays
			// negative.
			emRepPwdSeed = Long.toString(Math.abs(rndm.nextLong()));
			
                        //encrypt it
			String encryptedEmRepPwd = crypt.encrypt(password,emRepPwdSeed);

                        //set the encrypted password in the repProperties.
			repProp.setProperty("oracle.sysman.eml.mntr.emdRepPwd",encryptedEmRepPwd);
			repProp.setProperty("oracle.sysman.eml.mntr.emdRepPwdEncrypted","TRUE");
			//if the seed is not in the repProp, set it there
			//it is okay to set it, even if it is there already
			repProp.setProperty("oracle.sysman.eml.mntr.emdRepPwdSeed", emRepPwdSeed);

			// store the file
			try
			{
				// A failed write is only logged. The returned properties are the same either way.
				repProp.store(new FileOutputStream(repConfigFileName), null);
			}
			catch(java.io.FileNotFoundException e)
			{
				//Should not happen repPropFile is always instatiated with an existing file
                           	m_log.error("FileNotFoundException message: "+e.getMessage(),e);
			}
			catch(IOException e)
			{
                            m_log.error("IOException message: "+e.getMessage(),e);
			}

		       // The file copy is encrypted, but callers get the clear password back.
		       repProp.setProperty("oracle.sysman.eml.mntr.emdRepPwd",password);
		}
		else
		{

			//By default the seed is the upper case, but if not, we will get it in the repConfigFile
			if(emRepPwdSeed == null)
			{
				// With no seed stored, the seed defaults to the upper-cased user name.
				emRepPwdSeed = username.toUpperCase();
			}
			password = crypt.decrypt(password,emRepPwdSeed);
			repProp.setProperty("oracle.sysman.eml.mntr.emdRepPwd",password);			
		}
		
		return repProp;
	}
}
