package oracle.sysman.vbo;

import org.omg.CORBA.UserException;

public final class SessionNotFoundException extends UserException{
	
    public SessionNotFoundException(){
        super();
    }

    /**
     * Constructor for exception.
     *
     * @param message a <code>String</code>, not kept by the exception.
     */
    public SessionNotFoundException(final String message){
        // The message is not passed on, so this builds the same exception as the no-argument
        // constructor.
        super();
    }
}
