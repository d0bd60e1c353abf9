/*
 * Exception type for website repository errors that passes an optional message to EMException.
 */
package oracle.sysman.eml.chronos.admin;

import oracle.sysman.emSDK.util.jdk.EMException;

public class WebsiteRepositoryException extends EMException
{
	public WebsiteRepositoryException(String string) {
        super(string);
    }
 public WebsiteRepositoryException() {
        super();
    }
	
	
}
