/*
 * Gives a MetricCollectorTarget one metric, count, served by Counter, whose getData returns a
 * single row holding a static counter that goes up on each call. The first getMetricResult for
 * count must return 1, and the collector thread for count must be named T30. Setting the history
 * with one extra result must give a history of two. disconnectAll(true) must then end the thread
 * within five seconds.
 */
package oracle.sysman.emSDK.emd.rt;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;

import org.junit.Test;

/**
 * The real-time collection: a target's first request for a metric makes the metric from the
 * target's metric details, collects it at once and answers with that result; the metric's
 * history keeps each collection, and a forced disconnect ends the collector thread.
 */
public class MetricCollectorThreadTest
{
    public static class Counter extends MetricCached
    {
        /**
         * Static, so every Counter instance shares the count and it carries across tests in the
         * same JVM; the first call yields 1.
         */
        private static int s_count = 0;

        protected MetricResult getData(Date collectDate, Object context)
        {
            MetricResult result = new MetricResult();
            result.addValueRow(1).setValue(0, String.valueOf(++s_count));
            setMetricResult(result);
            return result;
        }
    }

    static class Target extends MetricCollectorTarget
    {
        public Object getConnection(MetricCollectorThread t) { return null; }
        public void disconnect(MetricCollectorThread t, boolean force) { }
        public boolean authenticate() { return true; }
        /**
         * Any collection failure is rethrown, so it surfaces instead of being swallowed.
         */
        public void handleCollectionException(Exception e) { throw new IllegalStateException(e); }
        public String getPackagePrefix() { return ""; }
        public String[][] getMetricDetails()
        {
            // The class name is what lets the target create the Counter; the other fields are
            // passed as they stand.
            return new String[][] { { "count", Counter.class.getName(), "T", "true", "10" } };
        }
    }

    @Test
    public void firstRequestCollectsAndHistoryGrows() throws Exception
    {
        Target target = new Target();
        target.setTargetDetails("host1", "host", new String[0]);
        MetricCollectorSession session = new MetricCollectorSession(null);
        assertEquals("1", ((ValueRow)target.getMetricResult(session, "count").getValueRows().elementAt(0)).getValue(0));
        MetricCollectorThread thread = target.getCollectorThread("count");
        assertEquals("T30", thread.getName());
        // One result added after the first collection makes the expected size two.
        target.setMetricHistory(session, "count", null, new java.util.Vector(java.util.Arrays.asList(new MetricResult())));
        assertEquals(2, target.getMetricHistory(session, "count").size());
        target.disconnectAll(true);
        // join waits at most 5000 ms; isAlive then shows whether the forced disconnect ended the
        // thread.
        thread.join(5000);
        assertEquals(false, thread.isAlive());
    }
}
