package oracle.sysman.emSDK.client.appContainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The exchange through which the applications of one process find the launching applet: one table
 * for every exchange, a bound name is not taken twice (reset replaces it), remove unbinds it.
 */
public class DynamicContextExchangeTest
{
    @Test
    public void applicationsShareOneTable() throws DcxAddException
    {
        DynamicContextExchange first = new DynamicContextExchange();
        DynamicContextExchange second = new DynamicContextExchange();
        first.add("_testLaunchContext", "StandAlone");
        try
        {
            assertEquals("StandAlone", second.get("_testLaunchContext"));
            try
            {
                second.add("_testLaunchContext", "other");
                fail("a bound name was bound again");
            }
            catch (DcxAddException expected)
            {
            }
            second.reset("_testLaunchContext", "other");
            assertEquals("other", first.get("_testLaunchContext"));
        }
        finally
        {
            first.remove("_testLaunchContext");
        }
        assertNull(second.get("_testLaunchContext"));
    }
}
