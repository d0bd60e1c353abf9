package oracle.sysman.vbo.vboe.repmgr;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Signals that the connect user lacks the necessary privileges
 * 
 */
public class RepositoryLacksPrivilegesException extends
		RepositoryValidationException {
	/**
	 * Creates a RepositoryLacksPrivilegesException for the given connectUser
	 * 
	 * @param connectUser
	 *            the username we are trying to connect as
	 */
	public RepositoryLacksPrivilegesException(String connectUser) {
		this("", connectUser);
	}

	/**
	 * Creates a RepositoryLacksPrivilegesException for the given connectUser
	 * 
	 * @param message
	 *            the message describing the error
	 * @param connectUser
	 *            the username we are trying to connect as
	 */
	public RepositoryLacksPrivilegesException(String message,
			String connectUser) {
		super(message);

		m_user = connectUser;
	}

	/**
	 * Returns the user name we are trying to connect as
	 * 
	 * @return String the user name
	 */
	public String getUser() {
		return m_user;
	}

	/**
	 * Adds one missing privilege
	 * 
	 * @param s
	 *            the missing privilege
	 */
	public void addMissingPrivilege(String s) {
		// Duplicates are not filtered, and privileges are listed in the order they were added.
		m_missingPrivs.addElement(s);
	}

	/**
	 * Gets a newline separated string of the missing privileges
	 * 
	 * @return newline separated string of missing privileges
	 */

	public String getMissingPrivileges() {
		// An empty list gives an empty string. Otherwise every entry, including the last, ends
		// with a newline; for example, "A" and "B" give "A\nB\n".
		String privs = "";

		Enumeration missingPrivEnumerator = m_missingPrivs.elements();
		while (missingPrivEnumerator.hasMoreElements()) {
			String pr = (String) missingPrivEnumerator.nextElement();
			privs += pr + "\n";
		}
		return privs;
	}

	/**
	 * Returns a localized message suitable for the user
	 * 
	 * @param locale
	 *            Locale the current Locale
	 * @return String a localized message suitable for the user
	 */
	public String getUserMessage(Locale locale) {
		MessageBundle msgBundle = MessageBundle.getMessageBundle("Vboe",
				locale);

		// The user and the newline-separated privilege list fill the two message arguments.
		return msgBundle.getMessage("5027", false, new String[] { getUser(),
				getMissingPrivileges() });
	}

	private String m_user;
	private Vector m_missingPrivs = new Vector();

}
