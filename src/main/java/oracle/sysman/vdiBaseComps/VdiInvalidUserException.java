/*
 * CORBA user exception carrying a username; each constructor leaves username as the value passed,
 * or null for the no-argument form.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.UserException;

public final class VdiInvalidUserException extends UserException {
    public String username;

    public VdiInvalidUserException() {
        username = null;
    }

    public VdiInvalidUserException(String username) {
        this.username = null;
        this.username = username;
    }

    public VdiInvalidUserException(String s, String username) {
        this.username = null;
        this.username = username;
    }
}
