/*
 * Holds the user name, password and service parsed from a connect string of the form
 * user/password@service; each part starts as an empty string and can be read or replaced on its
 * own.
 */
package oracle.sysman.migration.v41.v92;

import java.util.StringTokenizer;

public class Credentials
{
    public Credentials (String connectStr)
    {
        parseConnectStr(connectStr);
    }

    /**
     * Splits a connect string of the form user/password@service.
     */
    protected void parseConnectStr(String connectStr)
    {
        // Delimiters are returned as tokens so the loop can switch slots: / selects the password
        // and @ the service. For scott@orcl the password stays empty.
        StringTokenizer tokenList = new StringTokenizer(connectStr,"/@",true);
        String token;
        int index = USER;

        while(tokenList.hasMoreTokens())
        {
            token = tokenList.nextToken();

            if (token.equals("/"))
            {
                index = PASSWORD;
                continue;
            }           
            if (token.equals("@"))
            {
                index = SERVICE;
                continue;
            }
            // A later token for the same slot overwrites it, so a/b/c yields password c.
            m_creds[index] = token;

            // Text after the service is ignored, so a/b@c/d yields service c.
            if (index == SERVICE)    // We've got it all! Stop processing.
            {
                break;
            }
        }
    }

    public void setUserName (String userName)
    {
        m_creds[USER] = userName;
    }

    public String getUserName ()
    {
       return m_creds[USER];
    }

    public void setPassword (String password)
    {
        m_creds[PASSWORD] = password;
    }

    public String getPassword ()
    {
       return m_creds[PASSWORD];
    }

    public void setService (String service)
    {
        m_creds[SERVICE] = service;
    }

    public String getService ()
    {
       return m_creds[SERVICE];
    }

    protected void finalize ()
    {
		for (int i=0; i <= SERVICE; i++)
    	{
			m_creds[i] = null;
    	}
        m_creds = null;
    }

    private String  m_creds[] = { "", "", "" };

    private static final int USER       = 0;
    private static final int PASSWORD   = 1;
    private static final int SERVICE    = 2;

}
