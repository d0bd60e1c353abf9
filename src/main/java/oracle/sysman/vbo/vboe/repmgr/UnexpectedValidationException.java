/*
 * Carries an arbitrary nested exception inside a RepositoryValidationException and exposes it
 * through NestedException. Unlike the action variant, it builds its user message for a locale the
 * caller supplies. It keeps the inherited toString, so the text main prints depends on
 * RepositoryValidationException. getLongText returns the stack trace text of the nested exception,
 * not of this one.
 */
package oracle.sysman.vbo.vboe.repmgr;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;

public class UnexpectedValidationException
		extends RepositoryValidationException implements NestedException {
	
	private Exception m_nestedException = null;

	
	public UnexpectedValidationException(Exception nestedException) {
		super();
		m_nestedException = nestedException;
	}


	public UnexpectedValidationException(String message, Exception nestedException) {
		super(message);
		m_nestedException = nestedException;
	}


	@Override
	public Exception getException() {
		return m_nestedException;
	}


	@Override
	public String getUserMessage(Locale locale) {
		// Loads the Vboe bundle for the given locale; message 5012 takes the nested exception's
		// toString as its single argument.
		MessageBundle messageBundle = new MessageBundle("Vboe", locale);
		return messageBundle.getMessage("5012", false, 
				new Object[]{getException().toString()});			        
	}


	@Override
	public String getLongText() {
		return getStackTrace(m_nestedException);
	}


	public static void main(String[] args) {
		System.out.println("======Testing nested exceptions=======");
		UnexpectedValidationException uve = new UnexpectedValidationException("First level nesting",
				new UnexpectedValidationException("Second level nesting",
						new UnexpectedValidationException("Third level nesting", new IllegalStateException())));
		System.out.println(uve);
		
		System.out.println("======Testing nested call exceptions=======");
		try {
			doA();
		}
		catch (Exception exception) {
			System.out.println(exception);					
		}
	}
	
	
	/**
	 * Rethrow chain: doB wraps the exception from doC, and this method wraps it again, giving
	 * three validation levels above the IllegalStateException.
	 */
	private static void doA() throws Exception {
		try {
			doB();
		}
		catch (Exception exception) {
			throw new UnexpectedValidationException("Exception occurred while doing A...", exception);				
		}
	}
	
	
	private static void doB() throws Exception {
		try {
			doC();
		}
		catch (Exception exception) {
			throw new UnexpectedValidationException("Exception occurred while doing B...", exception);				
		}
	}
	
	
	private static void doC() throws Exception {
		throw new UnexpectedValidationException("Exception occurred while doing C...",
				new IllegalStateException("On object Foo"));
	}    
}
