/*
 * English text bundle for the licensing pages, keyed by the LicenseMsgID constants. Entries fall
 * into groups: pack descriptions and labels, access button labels, and numbered feature lists
 * under each pack. They also cover instruction paragraphs for two console variants, missing-pack
 * notices, pointers to licensing documents and the agreement text. Lookups go through the standard
 * ResourceBundle mechanism, which reads the table that getContents returns.
 */
package oracle.sysman.eml.license;

import java.util.ListResourceBundle;

/**
 * Loaded as the base bundle for its class name, so it is the fallback for any key that a
 * locale-specific bundle of the same family leaves out.
 */
public class LicenseMsg extends ListResourceBundle
{
    /**
     * Returns the static array itself, not a copy. ListResourceBundle copies the pairs into its
     * own lookup table on first use, so later changes to the array are not seen by a bundle
     * already loaded.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row pairs a key with its text; a key absent from every bundle in the chain makes
     * getString throw MissingResourceException. The {0} and {1} slots are MessageFormat argument
     * indexes: the MULTI_ texts take two arguments and the plain ones take one, so callers must
     * pick the variant that matches the number of missing packs. Some texts, such as "Blackouts"
     * and the event notification line, appear under both database and application server keys and
     * must be edited in each place.
     */
    static final Object[][] contents = {
			{ LicenseMsgID.CONFIG_PACK, "Configuration Packs" },
          { LicenseMsgID.DB_DIAG_DESC, "Oracle Diagnostics Pack 10g for database offers a complete, cost-effective, and easy to use solution for managing the performance of Oracle Database environments by providing unique functionality such as automatic identification of performance bottlenecks, guided problem resolution, and comprehensive system monitoring." },
          { LicenseMsgID.DB_TUNING_DESC, "Oracle Tuning Pack 10g offers a set of new, groundbreaking technologies that automate the entire application tuning process, thereby significantly lowering database management costs while enhancing performance and reliability." },
		    { LicenseMsgID.DB_CONFIG_DESC, "Automates the time-consuming and often error prone process of software configuration, software and hardware inventory tracking, patching, cloning and policy management." },
		    { LicenseMsgID.AS_CONFIG_DESC, "Improves the efficiency and reliability of software configuration, patching, cloning, policy management and hardware and software inventory tracking." },
		    { LicenseMsgID.AS_DIAG_DESC, "Ensures high availability of mission-critical applications by reducing the complex tasks of diagnosing and correcting application performance problems." },
		    
		    { LicenseMsgID.DB_DIAG_LABEL, "Database Diagnostics Pack" },
		    { LicenseMsgID.DB_TUNING_LABEL, "Database Tuning Pack" },
		    { LicenseMsgID.DB_CONFIG_LABEL, "Database Configuration Pack" },
		    { LicenseMsgID.AS_DIAG_LABEL, "Application Server Diagnostics Pack" },
		    { LicenseMsgID.AS_CONFIG_LABEL, "Application Server Configuration Pack" },
		    { LicenseMsgID.MGMT_PACK_ACCESS, "Management Pack Access" },
    		{ LicenseMsgID.GRANT_ACCESS, "Grant Access" },
			{ LicenseMsgID.REMOVE_ACCESS, "Remove Access" },
		    
		    { LicenseMsgID.DB_DIAG_1, "Performance Monitoring (Database and Host)" },
		    { LicenseMsgID.DB_DIAG_2, "ADDM (Automated Database Diagnostic Monitor)" },
		    { LicenseMsgID.DB_DIAG_3, "Automatic Workload Repository" }, 
		    { LicenseMsgID.DB_DIAG_4, "Event Notifications:  Notification Methods, Rules and Schedules" },
		    { LicenseMsgID.DB_DIAG_5, "Event history/metric history (Database and Host)" }, 
		    { LicenseMsgID.DB_DIAG_6, "Blackouts" },
		    { LicenseMsgID.DB_DIAG_7, "Dynamic metric baselines" },
		    { LicenseMsgID.DB_DIAG_8, "Monitoring templates" },
		    { LicenseMsgID.DB_DIAG_9, "Memory performance monitoring" },
		    
		    { LicenseMsgID.DB_TUNING_1, "SQL Access Advisor" }, 
		    { LicenseMsgID.DB_TUNING_2, "SQL Tuning Advisor" }, 
		    { LicenseMsgID.DB_TUNING_3, "SQL Tuning Sets" }, 
		    { LicenseMsgID.DB_TUNING_4, "Reorganize Objects" },
		    
		    { LicenseMsgID.DB_CONFIG_1, "Database and Host Configuration" },
		    { LicenseMsgID.CONFIG_2, "Deployments" },  
		    { LicenseMsgID.CONFIG_3, "Patch Database and View Patch Cache" },
		    { LicenseMsgID.CONFIG_4, "Patch staging" }, 
        	{ LicenseMsgID.CONFIG_5, "Clone Database" }, 
		    { LicenseMsgID.CONFIG_6, "Clone Oracle Home" },
		    { LicenseMsgID.CONFIG_7, "Search configuration" },
		    { LicenseMsgID.CONFIG_8, "Compare configuration" },
		    { LicenseMsgID.CONFIG_9, "Policies" },
		    		    		    
		    { LicenseMsgID.AS_DIAG_1, "Historical/trending data (Application Server and Host)" },
		    { LicenseMsgID.AS_DIAG_2, "Server Tracing" },
		    { LicenseMsgID.AS_DIAG_3, "Page Performance" },
		    { LicenseMsgID.AS_DIAG_4, "Event Notifications:  Notification Methods, Rules and Schedules" }, 
		    { LicenseMsgID.AS_DIAG_5, "Event history/metric history (Application Server and Host)" },
		    { LicenseMsgID.AS_DIAG_6, "Blackouts" },
		    
		    { LicenseMsgID.AS_CONFIG_1, "Application Server and Host Configuration" },
		    
		    { LicenseMsgID.INSTR_TEXT, "Oracle Enterprise Manager 10g Grid Control provides central management for your entire Oracle environment. Some premium functionality contained within this release of Enterprise Manager 10g Grid Control requires a separate Oracle license.  Use the buttons below to enable or disable access to each Management Pack." },
		    { LicenseMsgID.INSTR_TEXT_INFO, "Oracle Enterprise Manager 10g Grid Control provides central management for your entire Oracle environment.  The following premium functionality contained within this release of Enterprise Manager 10g Grid Control requires a separate Oracle license:" },
		    { LicenseMsgID.INSTR_TEXT_DBCONTROL, "Oracle Enterprise Manager 10g Database Control provides central management for your entire Oracle environment. Some premium functionality contained within this release of Enterprise Manager 10g Database Control requires a separate Oracle license.  Use the buttons below to enable or disable access to each Management Pack." },
		    { LicenseMsgID.INSTR_TEXT_DBCONTROL_INFO, "Oracle Enterprise Manager 10g Database Control is designed for managing a single database, which can be either a single instance or a cluster database. The following premium functionality contained within this release of Enterprise Manager 10g Database Control is available only with an Oracle license:" },

		    { LicenseMsgID.MISSING_PACKS_TEXT, "The page requested is part of the {0}." },	    
			{ LicenseMsgID.MULTI_MISSING_PACKS_TEXT, "The page requested is part of the {0} or the {1}." },

			{ LicenseMsgID.MISSING_PACKS_INSTR, "You are not yet licensed to use the {0}. If you like this functionality, please see your super administrator about obtaining a license." },
			{ LicenseMsgID.MULTI_MISSING_PACKS_INSTR, "You are not yet licensed to use the {0} or the {1}. If you like this functionality, please see your super administrator about obtaining a license." },
			
			{ LicenseMsgID.GRID_PACKS_DOC_LOC, "For a detailed description of above functionality and where they can be used within the product refer to the Oracle Database 10g Licensing Information document or the Oracle Application Server 10g Licensing Information document." },
			{ LicenseMsgID.DB_PACKS_DOC_LOC, "For a detailed description of above functionality and where it can be used within the product refer to the Oracle Database 10g Licensing Information document." },

            { LicenseMsgID.LICENSING_INFO, "Oracle Database 10g Licensing Information" },
		    
		    { LicenseMsgID.I_ACKNOWLEDGE_AND_AGREE, "I acknowledge and agree that use of this premium functionality requires the purchase of an appropriate license." }, 
		    { LicenseMsgID.I_AGREE, "I agree" },
		    { LicenseMsgID.AS_DB_CONFIG_PACK_LABEL, "Configuration Management Pack (for Application Server and Database)" }, 
		    { LicenseMsgID.AS_DB_CONFIG_PACK_1, "Application Server, Database and Host Configuration" },
	    	{ LicenseMsgID.CONFIG_MGMT_PACK, "Configuration Management Pack" }

    };
}
