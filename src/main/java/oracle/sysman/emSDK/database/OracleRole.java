package oracle.sysman.emSDK.database;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboy.VboyRole;
import oracle.sysman.vbo.vboy.VboyRoleHelper;
import oracle.sysman.vbo.vboy.VboyRolePackage.AuthenticationType;

import org.omg.CORBA.SystemException;

/**
 * An OracleRole object represents an Oracle role.
 * It is a more specified type of grantee.
 * It contains all the
 * attributes of an Oracle role.  It provides methods to manage and administrate the Oracle role.
 * @see OracleGrantee
 */
public class OracleRole extends OracleGrantee
{
	/**
	 * These are the server's numeric codes for each authentication kind, read from the generated
	 * enum when the class loads.
	 */
	private	static final int PASSWORD_INTERNAL = AuthenticationType.PASSWORD.value();
	private	static final int	OS_INTERNAL = AuthenticationType.OS.value();
	private	static final int	GLOBAL_INTERNAL = AuthenticationType.GLOBAL.value();
	private	static final int 	NONE_INTERNAL = AuthenticationType.NONE.value();
	/**
	 * Display strings returned by getAuthenticationType and accepted, case-insensitively, by
	 * setAuthenticationType.
	 */
	public static final String PASSWORD = "Password"; /** The string constant "Password" */
	public static final String EXTERNAL = "External"; /** The string constant "External" */
	public static final String GLOBAL = "Global"; /** The string constant "Global" */
	public static final String NONE = "None"; /** The string constant "None" */

    /**
     * Names the server interface that getServerObj must narrow to.
     */
    protected String getServerObjectClassName() {
		return "oracle.sysman.vbo.vboy.VboyRole";
	}
	// Serialization writes and reads no state of this class
	private void writeObject(java.io.ObjectOutputStream out) 
        throws java.io.IOException {}
	private void readObject(java.io.ObjectInputStream in) 
        throws java.io.IOException, java.lang.ClassNotFoundException {}
	/**
	 * Returns a VboyRole Object from the Oracle server.
	 *
	 * @return The VboyRole Object from the Oracle server
	 */
	private VboyRole getVboyRoleObject(){
		return VboyRoleHelper.narrow(getServerObj()); 
	}

	/**
	 * Gets authentication type of an Oracle role
	 *
	 * @return	Authentication type current role is assigned to.Values are
	 *              PASSWORD
                            EXTERNAL
                            GLOBAL
                            NONE
	 */
	public String getAuthenticationType()
	{
   	    VboyRole vboyRoleObject = getVboyRoleObject(); 
	    // Starts as NONE so an absent server object or a failed call reports "None".
	    int resultNumber = NONE_INTERNAL;
	    if(vboyRoleObject!=null){
		    try
		   {
		       resultNumber = vboyRoleObject.getAuthenticationType();
		   }
		   catch(VboInsufficientInitException ex)
		   {
			   // ignored
		   }
		   catch(SystemException ex)
		   {
			   // ignored
		   }
		}
	    // Any code that matches none of the known kinds also maps to NONE.
	    String result = NONE;
			if (resultNumber == PASSWORD_INTERNAL)
				result = PASSWORD;
		  else if (resultNumber == OS_INTERNAL)
				result = EXTERNAL;
		  else if (resultNumber == GLOBAL_INTERNAL)
				result = GLOBAL;
	    return result;
	}
	/**
	 * Sets authentication type for this role.valid values are NONE, PASSWORD ,
     EXTERNAL and GLOBAL
	 *
	 * @param	type	Authentication type to be assigned to
	 */
	public void setAuthenticationType(String type)
	{
		// Any name outside the four accepted ones throws before the server is contacted. A null
		// type throws NullPointerException at the first comparison.
		int authentType = NONE_INTERNAL;
		if (type.equalsIgnoreCase(NONE))
       	   authentType = NONE_INTERNAL;
		else if (type.equalsIgnoreCase(PASSWORD))
       	   authentType = PASSWORD_INTERNAL;
		else if (type.equalsIgnoreCase(EXTERNAL))
       	   authentType = OS_INTERNAL;
		else if (type.equalsIgnoreCase(GLOBAL))
       	   authentType = GLOBAL_INTERNAL;
		else
       	   throw new IllegalArgumentException("Unknow authentication type.");

       	VboyRole vboyRoleObject = getVboyRoleObject(); 
	    // Server init and CORBA failures are passed to the caller as unchecked exceptions, so
	    // the caller can tell that the change was not applied.
	    try
	    {
	      vboyRoleObject.setAuthenticationType(authentType);
	    }
	    catch(VboInsufficientInitException ex)
	    {
		    throw new IllegalStateException("Authentication type could not be set", ex);
	    }
	    catch(SystemException ex)
	    {
		    throw ex;
	    }
	}

	/**
	 * Returns the Oracle role password
	 *
	 * @return The Oracle role's password
	 */
	public String getPassword()
	{
	    // Returns "" when the server object is missing or the read fails.
	    String result="";
   	    VboyRole vboyRoleObject = getVboyRoleObject(); 
            if(vboyRoleObject!=null){
	      try
	      {
	          result = vboyRoleObject.getPassword();
	      }
	      catch(VboInsufficientInitException ex)
	      {
		      // ignored
	      }
	      catch(SystemException ex)
	      {
		      // ignored
	      }
    	}
	    return result;
	}

	/**
	 * Sets the password for the Oracle role
	 *
	 * @param new_pwd A new Oracle role's password
	 */
	public void setPassword(String new_pwd)
	{
   	    VboyRole vboyRoleObject = getVboyRoleObject(); 
	    try
	    {
	          // The second argument is passed as true on every call from this method.
	          vboyRoleObject.setPassword(new_pwd, true);
	    }
	    catch(VboInsufficientInitException ex)
	    {
		    throw new IllegalStateException("Role password could not be set", ex);
	    }
	    catch(SystemException ex)
	    {
		    throw ex;
	    }
    }
	/**
	 * Prints an OracleRole object to the standard output.
	 *
	 */
	public void printProperties()
	{
		super.printProperties();
		System.out.println("	Authentication type: " +  getAuthenticationType());
	}
}
