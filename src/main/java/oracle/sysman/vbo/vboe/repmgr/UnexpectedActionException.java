/*
 * Wraps an arbitrary exception inside a RepositoryActionException and exposes it through
 * NestedException. toString chains messages: each level prints its own message, a newline and a
 * dash, then the nested exception's toString. That call recurses when the nested exception is also
 * of this type. getUserMessage and getLongText both describe the nested exception rather than this
 * one. main, doA, doB and doC print sample chains, built directly and through rethrowing calls.
 */
package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;

public class UnexpectedActionException
		extends RepositoryActionException implements NestedException {

	private Exception m_nestedException = null;


	public UnexpectedActionException( Exception nestedException ) {
		super();
		m_nestedException = nestedException;
	}

	public UnexpectedActionException( String message, Exception nestedException ) {
		super( message );
		m_nestedException = nestedException;
	}


	@Override
	public Exception getException() {
		return m_nestedException;
	}


	@Override
	public String toString() {
		String msg = getMessage();

		// Without a message, the superclass's toString text starts the line instead.
		if( msg == null ) {
			msg = super.toString();
		}
		// With the three levels built in main this yields First level nesting, -Second level
		// nesting, -Third level nesting and -java.lang.IllegalStateException, one per line.
		return( msg + "\n" + "-" + getException().toString() );
	}


	public static void main(String[] args) {
		System.out.println("======Testing nested exceptions=======");
		UnexpectedActionException uae = new UnexpectedActionException("First level nesting", 
				new UnexpectedActionException("Second level nesting", 
						new UnexpectedActionException("Third level nesting", new IllegalStateException())));
		System.out.println(uae);
		
		System.out.println("======Testing nested call exceptions=======");
		try {
			doA();
		}
		catch (Exception exception) {
			System.out.println(exception);					
		}
	}
	
	
	/**
	 * doC throws, doB wraps that exception and doA wraps it again, so the printed chain reads A,
	 * B, C and finally -java.lang.IllegalStateException: On object Foo.
	 */
	private static void doA() throws Exception {
		try {
			doB();
		}
		catch (Exception exception) {
			throw new UnexpectedActionException("Exception occurred while doing A...", exception);				
		}
	}
	
	
	private static void doB() throws Exception {
		try {
			doC();
		}
		catch (Exception exception) {
			throw new UnexpectedActionException("Exception occurred while doing B...", exception);				
		}
	}
	
	
	private static void doC() throws Exception {
		throw new UnexpectedActionException("Exception occurred while doing C...", 
				new IllegalStateException("On object Foo"));
	}


	@Override
	public String getUserMessage() {
		// Message 5011 from the Vboe bundle, with the nested exception's toString as its only
		// argument.
		MessageBundle messageBundle = new MessageBundle("Vboe");
		return messageBundle.getMessage("5011", false,
				new Object[]{getException().toString()});			
	}


	@Override
	public String getLongText() {
		// Applies the inherited getStackTrace to the nested exception, so the long text shows
		// where the underlying failure arose.
		return getStackTrace(m_nestedException);
	}
}
