package oracle.sysman.vto;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.sysman.emSDK.common.credentials.DatabaseCredentials;
import oracle.sysman.emSDK.common.tasks.InvalidTaskNameException;
import oracle.sysman.emSDK.common.tasks.Task;
import oracle.sysman.emSDK.common.tasks.TaskInputFile;
import oracle.sysman.emSDK.common.tasks.TaskName;
import oracle.sysman.emSDK.common.tasks.V1TaskTranslator;
import oracle.sysman.emSDK.common.tasks.V1TranslatorHelper;

/**
 * Root of classes implementing operating system perspective Vto task objects 
 * (add tablespace, extendto tablespace, create interface...)
 * Provides core task functionality (training wheels) for building tasks.
 */
public class VtoBaseJobTask extends Task implements V1TaskTranslator
{

  // A standard TCL script header that is inserted while translating TCL
  // scripts to V1 scripts
  private static final String TCL_SCRIPT_PREFIX_ =

       "# ORASMP V2 TCL TASK CODE SNIPPET ** BEGIN\n"
     + "# For setting up the parameters as argv\n"
     + "\t if {$argc == 1} {\n"
     + "\t\t set argv [lindex $argv 0]\n"
     + "\t\t set argc [llength $argv]\n"
     + "\t }\n"
     + "# ORASMP V2 TCL TASK CODE SNIPPET ** END\n"
     ;

  /**
   * Constructor for the VtoBaseJobTask object
   * 
   * @param  type  the task type
   * @param  task  the task name
   */
  public VtoBaseJobTask(String type, String task)
  {
    try
    {
	  // If the task name is rejected, the exception is printed and TARGETNAME is not requested.
	  this.setTaskName(new TaskName("oracle","host",type,task));
	  
	  super.requestSystemParameter("TARGETNAME");
    }
	catch(InvalidTaskNameException ite)
	{
	  ite.printStackTrace();
	}  
  }

  /* (non-Javadoc)
	 * @see oracle.sysman.emSDK.common.tasks.Task#validate()
   */
  public Object validate()
  {
    return null;
  }

  /**
   * Sets the parameters attribute of the VtoBaseJobTask object
   * 
   * @param  params  The new parameters value
   */
  public void setParameters(String params)
  {
    this.m_parameters = params;
  }


  /**
   * Gets the parameters attribute of the VtoBaseJobTask object
   * 
   * @return    The parameters value
   */
  public String getParameters()
  {
    return m_parameters;
  }

  /**
   * Sets the attributes attribute of the VtoBaseJobTask object
   * 
   * @param  attrs  The new attributes value
   */
  public void setAttributes(byte[] attrs)
  {
    this.m_attributes = attrs;
  }


  /**
   * Gets the attributes attribute of the VtoBaseJobTask object
   * 
   * @return    The attributes value
   */
  public byte[] getAttributes()
  {
    return m_attributes;
  }




  /**
   * Sets the tCLScript attribute of the VtoBaseJobTask object
   * 
   * @param  script  The new tCLScript value
   */
  public void setTCLScript(String script)
  {
    this.m_script = script;
  }


  /**
   * Gets the tCLScript attribute of the VtoBaseJobTask object
   * 
   * @return    The tCLScript value
   */
  public String getTCLScript()
  {
    return m_script;
  }



public String[] getInputFiles(){
	return m_inputFiles;
}

public void setInputFiles(String[] inputFiles){
	m_inputFiles = inputFiles;
}

  public void writeExternal(ObjectOutput outputStream) throws IOException
  {
	  // Credentials are requested from the system when the stored ones are not overriding. When
	  // overriding, the stored credentials are used and the system parameter is dropped.
	  if(getOverride().equalsIgnoreCase("false")){
		  super.requestSystemParameter("CREDENTIALS");
	  }
	  else{
		  super.removeSystemParameter("CREDENTIALS");
	  }

      // readExternal reads fields in exactly this order; both methods must change together.
      outputStream.writeObject(getParameters());
      outputStream.writeObject(getTCLScript());
      outputStream.writeObject(getInputFiles());
      outputStream.writeObject(getAttributes());
      outputStream.writeObject(getOverride());
      // Only the serialized credential bytes are written, not the separate username, password and
      // role fields.
      outputStream.writeObject(m_credentials.getCredential());
  }

  public void readExternal(ObjectInput inputStream) throws IOException, ClassNotFoundException
  {
      setParameters((String)inputStream.readObject());
      setTCLScript((String)inputStream.readObject());
	  setInputFiles((String[])inputStream.readObject());
      setAttributes((byte[])inputStream.readObject());
      setOverride((String)inputStream.readObject());
      m_credentials.setCredential((byte[])inputStream.readObject());
  }

  /**
   * This method returns the V1 script 
   */    
  public String getV1TaskScript()
  {
    // Add the TCL header and the TCL code and return
    return new StringBuffer().append(TCL_SCRIPT_PREFIX_).append(getTCLScript()).toString();
  }


  /**
   * This method returns the V1 TCL script parameters 
   */    
  public String[] getV1TaskParameters()
  {
	  
	  String[] retval = new String[1];
	  DatabaseCredentials jobCred = getOverridenCredential();
	  
	  // The parameter string is the task parameters, a space, then user/password, a space, then
	  // the role, e.g. "p1 scott/pw SYSDBA".
	  retval[0] = V1TranslatorHelper.protectParameter(new StringBuffer( ).append(getParameters()).append(" ").append(jobCred.getUsername() ).append("/").append(jobCred.getPassword()).append(" ").append(jobCred.getRole()).toString());
	  
	  return retval;
  }

  /**
   * This method returns the V1 task input files 
   */    
  public TaskInputFile[] getV1TaskInputFiles()
  {
	  String[] inputFiles = getInputFiles();
	  
	  // Creates one input file per string, built from the string's bytes in the platform default
	  // charset. A null element throws NullPointerException.
	  TaskInputFile[] retval = new TaskInputFile[inputFiles.length];
	
	  for(int i=0;i<retval.length;i++){
	  	retval[i] = new TaskInputFile(inputFiles[i].getBytes());
	  }
	  
	  return retval;
  }
  
	public final void setOverride(String override){
		this.m_override = override;
	}

	public final String getOverride(){
		return this.m_override;
	}

	public final void setUsername(String username){
		this.m_credentials.setUsername(username);
	}

	public final String getUsername(){
		return this.m_credentials.getUsername();
	}

	public final void setPassword(String password){
		this.m_credentials.setPassword(password);
	}

	public final String getPassword(){
		return this.m_credentials.getPassword();
	}

	public final void setRole(String role){
		this.m_credentials.setRole(role);
	}

	public final String getRole(){
		return this.m_credentials.getRole();
	}

	public final DatabaseCredentials getOverridenCredential() {
	DatabaseCredentials retval = new DatabaseCredentials();
		
	// With override "false", credentials come from the CREDENTIALS system parameter. If that is
	// absent, the result is empty. A null override throws NullPointerException.
	if (getOverride().equalsIgnoreCase("false")) {
		byte[] credentialData = super.getSystemParameter("CREDENTIALS");
		if (credentialData != null) retval.setCredential(credentialData);
		
	} else {
		retval.setUsername(this.m_credentials.getUsername());
		retval.setPassword(this.m_credentials.getPassword());
		retval.setRole(this.m_credentials.getRole());
	}
	
	return retval;
	}

	/**
	 * Credentials are not overriding by default.
	 */
	private String m_override = "false";
	private DatabaseCredentials m_credentials = new DatabaseCredentials();


  private String m_script     = "";
  private String m_parameters = "";
  private String[] m_inputFiles = new String[0];
  private byte[] m_attributes = null;
}
