package oracle.sysman.emSDK.client.consoleIntegration;

/**
 * Describes an event test: besides the task, the text of a result the agent reports for it.
 */
public abstract class EventTestDescriptor extends BaseTaskDescriptor
{
    /** The text, in the descriptor's locale, of a result code and its details. */
    public abstract String getResultString(int resultCode, String[] details);
}
