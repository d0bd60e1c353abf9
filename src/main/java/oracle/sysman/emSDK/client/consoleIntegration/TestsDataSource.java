package oracle.sysman.emSDK.client.consoleIntegration;

import oracle.sysman.emSDK.common.registry.TaskDefinition;
import oracle.sysman.emSDK.common.registry.TestDefinition;

/**
 * A source of event tests and tasks (a plug-in the registry of the management server's agent
 * objects names and makes by class name).
 */
public abstract class TestsDataSource
{
    /**
     * The event tests that this source answers for. getRegisteredTasks answers its tasks in the
     * same way.
     */
    public abstract TestDefinition[] getRegisteredTests();

    public abstract TaskDefinition[] getRegisteredTasks();
}
