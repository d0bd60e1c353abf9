package oracle.sysman.vbo.vboe.repmgr;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;

/**
 * Exception thrown when the user credentials are incorrect (user or pwd or
 * both).
 * 
 */
public class RepositoryLoginFailureException extends
		RepositoryValidationException implements NestedException {
	/**
	 * Creates a RepositoryLoginFailureException with the given nested
	 * exception
	 * 
	 * @param ex
	 *            the nested exception
	 */
	public RepositoryLoginFailureException(RepositoryActionException ex) {
		this("", ex);
	}

	/**
	 * Creates a RepositoryLoginFailureException with the given nested
	 * exception
	 * 
	 * @param message
	 *            the message describing this error
	 * @param ex
	 *            the nested exception
	 */
	public RepositoryLoginFailureException(String message,
			RepositoryActionException ex) {
		super(message);

		// The nested exception is required, because getUserMessage and getLongText dereference it
		// without checking for null.
		m_exception = ex;
	}

	/**
	 * Implementation of the NestedException's getException method
	 */
	public Exception getException() {
		return m_exception;
	}

	/**
	 * Returns a message describing this Exception
	 * 
	 * @param locale
	 *            the current Locale used to obtain the proper message
	 * @return String a localized message
	 */
	public String getUserMessage(Locale locale) {
		MessageBundle msgBundle = MessageBundle.getMessageBundle("Vboe",
				locale);

		// The nested exception's user message is embedded as the only argument.
		return msgBundle
				.getMessage("5104", false, new String[] { m_exception.getUserMessage() });
	}

	/**
	 * Returns the detailed message of the nested exception
	 * 
	 * @return String a detailed message
	 */
	public String getLongText() {
		return m_exception.getLongText();
	}

	private RepositoryActionException m_exception;
}
