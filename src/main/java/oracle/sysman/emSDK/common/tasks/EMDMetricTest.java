package oracle.sysman.emSDK.common.tasks;

/**
 * The test of an agent metric (/oracle/generic/metric/emdmetric). Its parameters begin, as
 * those of EMMetricTest do, with the event id, which names the event it raises.
 */
public class EMDMetricTest extends DefaultTest
{
    /**
     * Returns the event id, the first parameter. Returns null when the test has no parameters.
     */
    public String getInternalName()
    {
        String[] parameters = getV1TestParameters();
        return parameters.length > 0 ? parameters[0] : null;
    }
}
