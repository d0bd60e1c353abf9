/*
 * Signals that creating a database failed, optionally with an internal message. getUserMessage
 * turns that message into user text through message 5022 of the Vboe bundle.
 */
package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;

public class CreateDatabaseFailedException extends RepositoryActionException
{
    /**
     * Constructor.
     *
     */
    public CreateDatabaseFailedException()
    {
        super();
    }

    public CreateDatabaseFailedException(String message)
    {
        super(message);
    }

    /**
     * Gets a user friendly message.
     *
     * @return user friendly message.
     */
    public String getUserMessage()
    {
        MessageBundle msgBundle   = MessageBundle.getMessageBundle( "Vboe" );

        // The exception's own message fills the single parameter of message 5022.
        return msgBundle.getMessage( "5022", false, new String[] 
        		{
                	getMessage()
        		});
    }
}
