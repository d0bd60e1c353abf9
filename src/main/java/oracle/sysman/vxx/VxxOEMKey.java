package oracle.sysman.vxx;

import org.omg.CORBA.portable.IDLEntity;

/**
 * IDL struct for a session key. The field order matters because VxxOEMKeyHelper writes and reads
 * fields in this order.
 */
public final class VxxOEMKey implements IDLEntity {
	/** Login name. */
	public String username = null;

	/** Session id. */
	public int sessionId = 0;

	/** Session timezone offset. */
	public int timezoneOffset = 0;

	/** Session locale. */
	public String locale = null;

	/** Per-session token. */
	public VxxEMSession perSessionToken = null;

	/** Repository user. */
	public String repositoryUser = null;

	/** Constructor. Fields are set later. */
	public VxxOEMKey() {
		// Leaves the strings and token null. They must be set before marshalling, since writing a
		// null wide string or token is not handled here.
		super();
	}

	/**
	 * Constructor.
	 * 
	 * @param username Log in name
	 * @param sessionId Session id
	 * @param timezoneOffset Session timezone offset
	 * @param locale Session locale
	 * @param perSessionToken Per-session token
	 * @param repositoryUser Repository user
	 */
	public VxxOEMKey(final java.lang.String username, final int sessionId, final int timezoneOffset, final java.lang.String locale, final VxxEMSession perSessionToken, final java.lang.String repositoryUser) {
		super();

		this.username = username;
		this.sessionId = sessionId;
		this.timezoneOffset = timezoneOffset;
		this.locale = locale;
		this.perSessionToken = perSessionToken;
		this.repositoryUser = repositoryUser;
	}
}
