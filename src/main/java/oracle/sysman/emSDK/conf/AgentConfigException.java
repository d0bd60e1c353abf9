package oracle.sysman.emSDK.conf;

/**
 * This exception is thrown when there is a problem with the agent configuration.
 */
public class AgentConfigException extends Exception {

    /**
     * Create a AgentConfigException with a String message.
     * @param message the message.
     */
    AgentConfigException(String message) {
        // The message is kept as the detail message returned by getMessage.
        super(message);
    }

    /**
     * Create a default AgentConfigException.
     */
    AgentConfigException() { }
}
