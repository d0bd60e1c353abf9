/*
 * Declares what a database object offers: reading its state, startup time, banner, SGA, archive
 * and database info, and starting, shutting down, mounting and opening it. It also covers changing
 * the log mode and archiving, looking up stored configuration, and resource limits and thresholds.
 * The queries that read from the database declare VboInitFailureException. Startup, shutdown,
 * mount, open and the log-mode, archival and threshold setters declare
 * VboDataSourceUpdateException.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.vbo.VboDBObjectOperations;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;

public interface VboiDatabaseOperations extends VboDBObjectOperations
{
	int getDatabaseState(boolean refresh) throws VboInitFailureException;
	
	String getInstanceStartupTime() throws VboInitFailureException;
	
	String getBanner() throws VboInitFailureException;
	
	String[] getSGA () throws VboInitFailureException;
	
	String[] getArchiveInfo () throws VboInitFailureException;
	
	/**
	 * Unlike the queries around it, this target-state getter and setter pair declares no checked
	 * exception.
	 */
	int getToDatabaseState ();
	
	void setToDatabaseState(int to_state);
	
	void shutdown (int mode, String pfile)
		throws VboDataSourceUpdateException;
	
	void startup (String user_name, boolean isO7DB, boolean copy_o7_init_params, int mode)
		throws VboDataSourceUpdateException;
	
	String[] getConfigItemsList ();
	
	VboiInitParamStoConfig getStoConfigObject(String configName) throws VboInitFailureException;
	
	void mount () throws VboDataSourceUpdateException;
	
	void open(String arg) throws VboDataSourceUpdateException;
	
	void setDatabaseLogMode(String opString) throws VboDataSourceUpdateException;
	
	void setAutomaticArchival(String destination) throws VboDataSourceUpdateException;
	
	void setManualArchival(String destination, String seq) throws VboDataSourceUpdateException;
	
	boolean isRepositorySession();
	
	void cancelUPI() throws VboDataSourceUpdateException;
	
	String[] getDatabaseInfo () throws VboInitFailureException;
	  
	void setResourceThreshold(String name, String value) throws VboDataSourceUpdateException;

	String[][] initializeResource () throws VboInitFailureException;
} // interface VboiDatabaseOperations
