/*
 * Holds one username, password and realm for basic authentication; a null or empty username or
 * password fails construction, and a missing or empty realm becomes "transtrace".
 */
package oracle.sysman.eml.webapp.e2e.data;

public class BasicAuthCredentials
{
	private String realm	= null;
	private String username	= null;
	private String password	= null;

	public BasicAuthCredentials(String inRealm, String inUsername, String inPasswd) throws Exception
	{
		if (inUsername == null || inUsername.length() == 0 || inPasswd == null || inPasswd.length() == 0)
		{
			throw new Exception("Invalid Argument Exception: username, passwd " + inUsername);
		}
		if (inRealm != null && inRealm.length() != 0)
		{
			realm = inRealm;
		}
		else
		{
			realm = "transtrace";
		}
		username = inUsername;
		password = inPasswd;
	}
	/**
	 * Package-private getters; the realm is never null once the constructor returns.
	 */
	String getRealm()
	{
		return realm;
	}

	String getUsername()
	{
		return username;
	}

	String getPassword()
	{
		return password;
	}

}
