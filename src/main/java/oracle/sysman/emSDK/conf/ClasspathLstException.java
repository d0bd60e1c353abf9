package oracle.sysman.emSDK.conf;

/**
 * This exception is thrown on errors with the classpath list.
 */
public class ClasspathLstException extends Exception {

    /**
     * Create a ClasspathLstException with a String message.
     * @param message the message.
     */
    ClasspathLstException(String message) {
        // The constructors are package-private, so only classes in this package can raise this
        // exception.
        super(message);
    }

    /**
     * Create a default ClasspathLstException.
     */
    ClasspathLstException() { }
}
