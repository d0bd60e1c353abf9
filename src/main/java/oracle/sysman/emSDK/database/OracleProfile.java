package oracle.sysman.emSDK.database;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboy.VboyProfile;
import oracle.sysman.vbo.vboy.VboyProfileHelper;

import org.omg.CORBA.SystemException;

/**
       An OracleProfile object represents an Oracle profile.  It contains all the
   attributes of an Oracle profile.  It provides methods to manage and
   administrate the Oracle profile.
 */

public class OracleProfile extends OracleDatabaseObject
{
	/**
	 * Callers may pass this value to any limit setter; the match is case-insensitive.
	 */
	public static final String UNLIMITED = "UNLIMITED";	/** The Oracle UNLIMITED string */
	public static final String DEFAULT = "DEFAULT";	/** The Oracle DEFAULT string */


	/**
	 * The short codes 0 to 15 are the attribute identifiers passed to the server profile object;
	 * each getter and setter pair must use the same code.
	 */
	private static final short CPU_SESS =0;			/** The CPU_SESS object server constant */

	private static final short CPU_CALL =1;			/** The CPU_CALL object server constant */

	private static final short CONNECT_TIME =2;			/** The CONNECT_TIME object server constant */

	private static final short IDLE_TIME =3;			/** The IDLE_TIME object server constant */

	private static final short SESS_USER =4;			/** The SESS_USER object server constant */

	private static final short READS_SESS =5;			/** The READS_SESS object server constant */

	private static final short READS_CALL =6;			/** The READS_CALL object server constant */

	private static final short PRIVATE_SGA =7;			/** The PRIVATE_SGA object server constant */

	private static final short COMPOSITE_LIMIT =8;		/** The COMPOSITE_LIMIT object server constant */

	private static final short PWD_FAIL =9;			/** The PWD_FAIL object server constant */

	private static final short LOCK_TIME =10;			/** The LOCK_TIME object server constant */

	private static final short GRACE_TIME =11;			/** The GRACE_TIME object server constant */

	private static final short PWD_EXPIRE =12;			/** The PWD_EXPIRE object server constant */

	private static final short PWD_RMBR_NUM =13;			/** The PWD_RMBR_NUM object server constant */

	private static final short PWD_RMBR_FOR =14;			/** The PWD_RMBR_FOR object server constant */

	private static final short PWD_COMPLEX =15;			/** The PWD_COMPLEX object server constant */

	/**
	 * Names the server-side interface this wrapper binds to; getServerObj is expected to return an
	 * object that narrows to it.
	 */
	protected final String getServerObjectClassName() {
		return "oracle.sysman.vbo.vboy.VboyProfile";
	}

	// Serialization writes and reads no state of this class
	private void writeObject(java.io.ObjectOutputStream out)
		throws java.io.IOException {}

	private void readObject(java.io.ObjectInputStream in)
		throws java.io.IOException, java.lang.ClassNotFoundException {}

	/**
	 * Returns a VboyProfile Object from the Oracle server.
	 *
	 * @return The VboyProfile Object from the Oracle server
	 */

	private VboyProfile getVboyProfileObject()
	{
		// Narrowing turns the generic server reference into a VboyProfile so the typed limit calls
		// can be made.
		return VboyProfileHelper.narrow(getServerObj());
	}

	/**
	 * Sets the specified attribute limit.
	 *
	 * @param attr The type of an attribute
	 * @param value The value for an attribute limit
	 */

	private void setAttributeLimit(short attr, String value)
	{
		String temp = null;

		// Null is refused here rather than passed on to the server call.
		if(value == null)
			throw new IllegalArgumentException("limit value is null");

		if(value.equalsIgnoreCase(UNLIMITED))
			temp = UNLIMITED;
		else if(value.equalsIgnoreCase(DEFAULT))
			temp = DEFAULT;

		try
		{
			// The value is passed exactly as the caller supplied it, including its original letter
			// case.
			getVboyProfileObject().setAttributeLimit(attr, value);
		}
		catch(VboInsufficientInitException ex)
		{
			throw new IllegalStateException("profile limit not set: " + ex);
		}
		catch(SystemException ex)
		{
			throw ex;
		}
	}

	/**
	 * Returns the specified attribute limit.
	 *
	 * @param attr The type of an attribute
	 * @return The value for an attribute limit
	 */

	private String getAttributeLimit(short attr)
	{
		// returns an empty string rather than null when the lookup fails
		String ret = "";
		VboyProfile profileObj = getVboyProfileObject();
        // Guards against a missing server object so the getter returns "" instead of throwing.
        if(profileObj != null){
	        try
		    {
	            ret = profileObj.getAttributeLimit(attr);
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
		return ret;
	}

	/**
	 * Sets CPU limit per session
	 *
	 * @param cput The CPU limit
	 */

	public void setCPUPerSession(String cput)
	{
		// Every public setter below forwards a string such as a number, UNLIMITED or DEFAULT under
		// its own attribute code.
		setAttributeLimit(CPU_SESS, cput);
	}

	/**
	 * Returns CPU limit per session
	 *
	 * @return The CPU limit
	 */

	public String getCPUPerSession()
	{
		return getAttributeLimit(CPU_SESS);
	}

	/**
	 * Sets CPU limit per call
	 *
	 * @param cput The CPU limit
	 */

	public void setCPUPerCall(String cput)
	{
		setAttributeLimit(CPU_CALL, cput);
	}

	/**
	 * Returns CPU limit per call
	 *
	 * @return The CPU limit
	 */

	public String getCPUPerCall()
	{
		return getAttributeLimit(CPU_CALL);
	}

	/**
	 * Sets connect time limit per session
	 *
	 * @param time The connect time limit
	 */

	public void setConnectTime(String time)
	{
		setAttributeLimit(CONNECT_TIME, time);
	}

	/**
	 * Returns the connect time limit per session
	 *
	 * @return The connect time limit
	 */

	public String getConnectTime()
	{
		return getAttributeLimit(CONNECT_TIME);
	}

	/**
	 * Sets the idle time per session
	 *
	 * @param time The idle time limit
	 */

	public void setIdleTime(String time)
	{
		setAttributeLimit(IDLE_TIME, time);
	}

	/**
	 * Returns the idle time per session
	 *
	 * @return The idle time limit
	 */

	public String getIdleTime()
	{
		return getAttributeLimit(IDLE_TIME);
	}

	/**
	 * Sets the number of concurrent sessions per user
	 *
	 * @param number The number of concurrent sessions per user
	 */

	public void setSessionsPerUser(String number)
	{
		setAttributeLimit(SESS_USER, number);
	}

	/**
	 * Returns the number of concurrent sessions per user
	 *
	 * @return The number of concurrent sessions per user
	 */

	public String getSessionsPerUser()
	{
		return getAttributeLimit(SESS_USER);
	}

	/**
	 * Sets logical reads per session
	 *
	 * @param number The logical reads limit
	 */

	public void setLogicalReadsPerSession(String number)
	{
		setAttributeLimit(READS_SESS, number);
	}

	/**
	 * Returns logical reads per session
	 *
	 * @return The logical reads limit
	 */

	public String getLogicalReadsPerSession()
	{
		return getAttributeLimit(READS_SESS);
	}

	/**
	 * Sets the private SGA limit
	 *
	 * @param bytes The private SGA limit
	 */

	public void setPrivateSGA(String bytes)
	{
		setAttributeLimit(PRIVATE_SGA, bytes);
	}

	/**
	 * Returns the private SGA limit
	 *
	 * @return The private SGA limit
	 */

	public String getPrivateSGA()
	{
		return getAttributeLimit(PRIVATE_SGA);
	}

	/**
	 * Sets logical reads per call
	 *
	 * @param number The logical reads limit
	 */

	public void setLogicalReadsPerCall(String number)
	{
		setAttributeLimit(READS_CALL, number);
	}

	/**
	 * Returns logical reads per call
	 *
	 * @return The logical reads limit
	 */

	public String getLogicalReadsPerCall()
	{
		return getAttributeLimit(READS_CALL);
	}

	/**
	 * Sets composite limit per session
	 *
	 * @param number The composite limit
	 */

	public void setCompositeLimit(String number)
	{
		setAttributeLimit(COMPOSITE_LIMIT, number);
	}

	/**
	 * Returns composite limit per session
	 *
	 * @return The composite limit
	 */

	public String getCompositeLimit()
	{
		return getAttributeLimit(COMPOSITE_LIMIT);
	}

	/**
	 * Sets the number of failed logins
	 *
	 * @param number The number of failed logins
	 */

	public void setFailedLoginAttempts(String number)
	{
		setAttributeLimit(PWD_FAIL, number);
	}

	/**
	 * Returns the number of failed logins
	 *
	 * @return The number of failed logins
	 */

	public String getFailedLoginAttempts()
	{
		return getAttributeLimit(PWD_FAIL);
	}

	/**
	 * Sets password lock time
	 *
	 * @param time The password lock time
	 */

	public void setPasswordLockTime(String time)
	{
		setAttributeLimit(LOCK_TIME, time);
	}

	/**
	 * Returns password lock time
	 *
	 * @return The password lock time
	 */

	public String getPasswordLockTime()
	{
		return getAttributeLimit(LOCK_TIME);
	}

	/**
	 * Sets the password grace time
	 *
	 * @param number The password grace time
	 */

	public void setPasswordGraceTime(String number)
	{
		setAttributeLimit(GRACE_TIME, number);
	}

	/**
	 * Returns the password grace time
	 *
	 * @return The password grace time
	 */

	public String getPasswordGraceTime()
	{
		return getAttributeLimit(GRACE_TIME);
	}

	/**
	 * Sets the password life time
	 *
	 * @param number The password life time
	 */

	public void setPasswordLifeTime(String number)
	{
		setAttributeLimit(PWD_EXPIRE, number);
	}

	/**
	 * Returns the password life time
	 *
	 * @return The password life time
	 */

	public String getPasswordLifeTime()
	{
		return getAttributeLimit(PWD_EXPIRE);
	}

	/**
	 * Sets the times each password must not be used
	 *
	 * @param number The number of times
	 */

	public void setPasswordReuseMax(String number)
	{
		setAttributeLimit(PWD_RMBR_NUM, number);
	}

	/**
	 * Returns the times each password must not be used
	 *
	 * @return The number of times
	 */

	public String getPasswordReuseMax()
	{
		return getAttributeLimit(PWD_RMBR_NUM);
	}

	/**
	 * Sets the time before a password can be reused
	 *
	 * @param number The password reuse time
	 */

	public void setPasswordReuseTime(String number)
	{
		setAttributeLimit(PWD_RMBR_FOR, number);
	}

	/**
	 * Returns the time before a password can be reused
	 *
	 * @return The password reuse time
	 */

	public String getPasswordReuseTime()
	{
		return getAttributeLimit(PWD_RMBR_FOR);
	}

	/**
	 * Sets password complexity verification
	 *
	 * @param func The password verification function
	 */

	public void setPasswordVerifyFunction(String func)
	{
		// Unlike the other setters, this one carries a function name rather than a numeric limit,
		// under the same string path.
		setAttributeLimit(PWD_COMPLEX, func);
	}

	/**
	 * Returns password complexity verification
	 *
	 * @return The password verification function
	 */

	public String getPasswordVerifyFunction()
	{
		return getAttributeLimit(PWD_COMPLEX);
	}

	/**
	 * Prints an OracleProfile object to the standard output.
	 *
	 */
	public void printProperties()
	{
		// Prints the inherited properties first, then one line per limit; a failed lookup prints
		// as an empty value.
		super.printProperties();
		System.out.println("	CPU per session: " + getCPUPerSession());
		System.out.println("	CPU per call: " + getCPUPerCall());
		System.out.println("	Connect time: " + getConnectTime());
		System.out.println("	Idle time: " + getIdleTime());
		System.out.println("	Session per user: " + getSessionsPerUser());
		System.out.println("	Logical reads per session: " + getLogicalReadsPerSession());
		System.out.println("	Logical reads per call: " + getLogicalReadsPerCall());
		System.out.println("	Private SGA: " + getPrivateSGA());
		System.out.println("	Composite limit: " + getCompositeLimit());
		System.out.println("	Failed login attempts: " + getFailedLoginAttempts());
		System.out.println("	Password lock time: " + getPasswordLockTime());
		System.out.println("	Password grace time: " + getPasswordGraceTime());
		System.out.println("	Password life time: " + getPasswordLifeTime());
		System.out.println("	Password reuse max: " + getPasswordReuseMax());
		System.out.println("	password reuse time: " + getPasswordReuseTime());
		System.out.println("	Password verify function: " + getPasswordVerifyFunction());
	}

}
