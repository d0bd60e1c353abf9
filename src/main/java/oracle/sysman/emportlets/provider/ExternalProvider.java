package oracle.sysman.emportlets.provider;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;

import javax.servlet.http.Cookie;

import oracle.portal.provider.v2.ProviderException;
import oracle.portal.provider.v2.ProviderInstance;
import oracle.portal.provider.v2.ProviderSession;
import oracle.portal.provider.v2.ProviderUser;
import oracle.portal.provider.v2.externalApp.ExternalPrincipal;
import oracle.portal.provider.v2.http.ServletProviderUser;
import oracle.portal.provider.v2.security.AuthenticationException;
import oracle.sysman.emSDK.sec.auth.EMLoginServlet;

import org.apache.log4j.Category;

public class ExternalProvider extends ProviderInstance 
{

	/**
	 * This method is called when a user logs in via the external application
	 * link.
	 * 
	 * @param user  Representation of the current provider request.  If the request
	 *              was authenticated, the user object will contain the required
	 *              information about that user.
	 * @param extuser This external principal contains the details required to 
	 *                authenticate the user.  
	 * @throws ProviderException  if the repository is down.
	 * @throws AuthenticationException An exception that occurs when a provider
	 *         cannot authenticate the user with the external application.
	 * @return an array of cookies to set in the portal for continued 
	 *         authentication/session information once the user has been 
	 *         successfully logged on to the external application, or null
	 *         if the session was already initialized.
	 */
    public Object[] initSession(ProviderUser user, ExternalPrincipal extuser) throws 
       ProviderException, AuthenticationException 
    {
		// The principal's string form is used as the EM user name.
		String emUser = extuser.toString();
        String emPass = extuser.getPassword();
		Cookie[] cookies = new Cookie[1];
        // Get resource bundles for default locale.
        ResourceBundle rb = ResourceBundle.getBundle((portletMsgClass == null
                ? (portletMsgClass = classForName("oracle.sysman.resources.emportlets.PortletMsg"))
                : portletMsgClass).getName());

		// Empty and null credentials are rejected before any session or login work is done.
		if(emUser == null || emUser.length() == 0)
		{
			// No username
            m_log.error("ExternalProvider.initSession: no EM username");
			throw new AuthenticationException(rb.getString("NO_EM_USERNAME"));
		}
        else if(emPass == null || emPass.length() == 0)
        {
            // No password
            m_log.error("ExternalProvider.initSession: no EM password");
            throw new AuthenticationException(rb.getString("NO_EM_PASSWORD"));
        }
		else
		{
			EMLoginServlet login = new EMLoginServlet();
			// Logging on
			ServletProviderUser spu = (ServletProviderUser) user;			
            ProviderSession ps = user.getSession(); 
            if(ps == null)
            {
                ps = user.getSession(true); // Create session
            }
            else
            {
                // A session that already holds AUTH_SEED counts as initialised, and null is
                // returned in place of cookies.
                Object authSeed = ps.getAttribute("AUTH_SEED");  
                if (authSeed != null)  // Already initSession
                {
                        return(null);
                }
            }
			try
			{
				HashMap attributes = new HashMap();
				// A null cookie array means the repository could not be reached, which is distinct
				// from a bad login, which comes as SQLException.
				if((cookies = login.getExtAppCookie(emUser, emPass, attributes))
						== null)
				{
					// Database is down
					throw new ProviderException(rb.getString("IS_REPOSITORY_DOWN"));
				}
				Iterator i = attributes.keySet().iterator();
				// The loop ends only when the iterator throws NoSuchElementException; each login
				// attribute is copied into the provider session under its key.
				while(true)
				{
					try
					{
						Object name = i.next();
                        
						// The keys are cast to String, so a non-string key from the login would
						// fail here with ClassCastException.
						ps.setAttribute((String) name, attributes.get(name));
					}
					catch(NoSuchElementException e)
					{
						break;
					}
				}
			}
			catch(SQLException e)
			{
				throw new AuthenticationException(rb.getString("INVALID_EM_USERNAME_PASSWORD"));
			}
			
			// The base session setup runs only after the login has succeeded and the attributes
			// are stored.
			super.initSession(user, extuser);
            for(int i = 0; i < cookies.length; i++)
            {
                // Setting the path to root makes the cookies apply to every path of the portal
                // host.
                cookies[i].setPath("/");
            }
		}
		return cookies;
	}

    private static Category m_log;
    static 
    {
        m_log = Category.getInstance(
            "emportlets.provider.ExternalProvider");
    }      

	// Basically Class.forName()  w/o the nuisance of having to catch CNFE
	static Class classForName(String className)
	{
  		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}    

    static Class portletMsgClass;

}
