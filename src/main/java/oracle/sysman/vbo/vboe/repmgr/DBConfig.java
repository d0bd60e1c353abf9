package oracle.sysman.vbo.vboe.repmgr;

import java.io.PrintWriter;

import oracle.sysman.emSDK.common.registry.OracleHomeMissingException;

/**
 * The DBConfig interface defines methods for managing the database configuration.
 * 
 * Methods take an oracleHome String parameter. If null is passed in, then a default oracleHome
 * is retrieved.
 */
public  interface DBConfig
{            
	public static final String DB_VERSION_90 = "9.0";
	public static final String DB_VERSION_92 = "9.2";

	public static final String DB_FULL_VERSION_90   = "9.0.0.0.0";
	public static final String DB_FULL_VERSION_901  = "9.0.1.0.0";
	public static final String DB_FULL_VERSION_9012 = "9.0.1.2.0";
	/**
	 * This holds the same full version string as DB_FULL_VERSION_9012.
	 */
	public static final String DB_FULL_VERSION_IASV2= "9.0.1.2.0";
	public static final String DB_FULL_VERSION_92   = "9.2.0.0.0";
	/**
	 * Used as the default repository version, so changing it changes what the no-version
	 * isOracleServerInstalled overloads check.
	 */
	public static final String LATEST_DB_VERSION    = DB_VERSION_92;
	public static final String LATEST_DB_FULL_VERSION    = DB_FULL_VERSION_92;



	/**
	* Gets the current Oracle home 
	* 
	* @return the current oracle home 
	* 
	* @throws OracleHomeMissingException If the current OracleHome value can not be retrieved, this exception is thrown 
	*/
	public String getCurrentOracleHome()
	throws
	OracleHomeMissingException;

	/**
	* Checks if a version of the database server is currently installed at the specified oracle home.
	* 
	* @param oracleHome The oracle home to use
	* @param databaseVersion The database version to check - this is a dot separated range of values.
	* 
	* @return true if DB installation of at least that version found, otherwise false
	*/
	public boolean isOracleServerInstalled( 
		String oracleHome, String databaseVersion );

	/**
	* Checks if a version of the database server is currently installed at the specified oracle home
	* matching the default repository version
	* 
	* @param oracleHome The oracle home to use
	* @return true if the repository version is installed, otherwise false
	*/
	public boolean isOracleServerInstalled( 
		String oracleHome );

	/**
	* Checks if a version of the database server is currently installed using the default oracle 
	* home value and matching the default repository version
	* 
	* @return true if the repository version is installed, otherwise false
	*/
	public boolean isOracleServerInstalled();


	/**
	* Enumerates the available sids for the specified Oracle Home
	*	
	* @param oracleHome The oracle home to use
	* @return   An array of strings containing the available SID values
	*/
	public String[] enumerateSIDs( 
		String oracleHome );


	/**
	* Enumerates the available sids using the default oracle home
	* 
	* @return   An array of strings containing the available SID values
	*/
	public String[] enumerateSIDs();

	/**
	* Checks if a particular sid is present
	*	
	* @param   sid The sid
	* @param oracleHome The oracle home to use
	*
	* @return <Code>true</Code> if the sid is present, <code>false</code> otherwise	   
	*/
	public boolean isSIDPresent( 
		String oracleHome , String sid );

	/**
	* Checks if a particular sid is present 
	*	
	* @param   sid The sid
	*
	* @return <Code>true</Code> if the sid is present, <code>false</code> otherwise	   
	*/
	public boolean isSIDPresent(
		String sid);

	/**
	* Creates a new database 
	*	
	* @param  out         The output stream to write output to i.e. progress and results
	* @param  sid         The SID of the new database
	* @param  outHome		Specifies the ORACLE_HOME where the new database is to be installed
	* @param  oracleVersion	Specifies a dot separated version string that consists of a range of 5 digits
	* 						e.g. 9.0.1.2.0
	* @param  templatePath	Specifies the full path to a dbca template
	* @param  sysPassword	Specifies the sys password to use when creating the database
	* 	
	* @return   A String indicating the full path to a log file containing the results of the create operation.	   
	* 
	* @throws CreateDatabaseFailedException An exception denoting database creation failed  
	*/
	public String createDatabase( 
		PrintWriter out,  String sid,
		String outHome, String oracleVersion,
		String templatePath, String sysPassword )
	throws
	CreateDatabaseFailedException;


	/** 
	 * Retrieves the full path to a local dbca template given a filename.
	 * 
	 * @param templateName The name of the template file ie repository.tmpl
	 * @return The full path to the template
	 */
	public String getTemplatePath( 
		String templateName );
}
