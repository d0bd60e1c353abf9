/*
 * Collects the service, user name and password for a job and hands them out with null mapped to an
 * empty string. The values are set directly or taken from the task's credentials by target type.
 * updateCredentials decodes the CREDENTIALS system parameter for database-type and listener
 * targets, and copies the agent user credentials for node targets. isInitialized reports whether
 * all three values have been set.
 */
package oracle.sysman.vdg;

import oracle.sysman.emSDK.common.credentials.DatabaseCredentials;
import oracle.sysman.emSDK.common.credentials.ListenerCredentials;
import oracle.sysman.emSDK.common.tasks.Task;
import oracle.sysman.vni.VniTargetInfo;
import oracle.sysman.vni.VniUserCredentials;

final class VdgV1SMPVars  
{

	private String service_ = null;
	private String username_ = null;
	private String password_ = null;
	
	// Setter APIs
	void setSMP_SERVICE(String svc){
		service_ = svc;
	}
	
	void setSMP_USERNAME(String user){
		username_ = user;
	}
	
	void setSMP_PASSWORD(String password){
		password_ = password;
	}
	
	// Takes user name and password from the task's credentials, depending on the target type
	void updateCredentials(Task task,
							VniTargetInfo vti,
							VniUserCredentials vuc){
	
		DatabaseCredentials dbCreds = null;
		byte[] credentials;
		
    	// Database, ops and opsinst targets share the database credential decoding. A type matched
    	// by none of these branches leaves the user name and password unchanged.
    	if (vti.type.equals("oracle_sysman_database") 
    		|| vti.type.equals("oracle_sysman_ops")  
    		|| vti.type.equals("oracle_sysman_opsinst")) {
    		    		
    		credentials = task.getSystemParameter("CREDENTIALS");	
    			
    		// When the task carries no CREDENTIALS parameter, the earlier values stay as they
    		// were, so isInitialized may still return false.
    		if (credentials != null){
     			dbCreds = new DatabaseCredentials();
				
	    		dbCreds.setCredential(credentials);
				
				username_ = dbCreds.getUsername();
				password_ = dbCreds.getPassword();
    		}
    	}
		else if (vti.type.equals("oracle_sysman_listener")) {
  		    		
    		credentials = task.getSystemParameter("CREDENTIALS");	
    			
    		if (credentials != null){
     			ListenerCredentials listenerCreds = new ListenerCredentials();
	    		
	    		listenerCreds .setCredential(credentials);
				
				// Listener credentials supply only a password, so the user name is set to empty
				// rather than null. That lets isInitialized pass once the service is set.
				username_ = "";
				password_ = listenerCreds.getPassword();
    		}
    	}
		else if (vti.type.equals("oracle_sysman_node")) {
				username_ = vuc.userName;
				password_ = vuc.passWord;
		}
		
	} // function
	
	boolean isInitialized(){
		boolean rtn = false;
		
		// Empty strings count as set; only null fails the check.
		if (service_ != null && 
			username_ != null && 
			password_ != null) 
			rtn = true;
		
		return rtn;
	}
	
	String getSMP_SERVICE(){
		String result = service_;
		if(service_ == null){
			result = "";
		}
		return result;
	}
	
	String getSMP_USER(){
		String result = username_;
		if(username_ == null){
			result = "";
		}
		return result;
	}
	
	String getSMP_PASSWORD(){
		String result = password_;
		if(password_ == null){
			result = "";
		}
		return result;
	}
	
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		
		sb.append("VdgV1SMPVars \n");
		sb.append("\t SMP_SERVICE = ");
		sb.append(getSMP_SERVICE() + "\n");
		sb.append("\t SMP_USER = ");
		sb.append(getSMP_USER() + "\n");
		sb.append("\t SMP_PASSWORD = ");
		// Only the password length is printed, for example <8> for an eight-character password,
		// never its text.
		sb.append("<" + getSMP_PASSWORD().length() + ">" + "\n" );
		
		
		return sb.toString();
	}
	
	
	
	
}
