/*
 * Checks that AlertsQueryGenerator matches an alert request's type by value. A metric-errors type
 * given as its own Integer is passed through generateQueries over a one-target data request.
 * getQuery must then find a query under the constant, and that query's SQL must open with the
 * shared metric select.
 */
package oracle.sysman.emSDK.targetData;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AlertsQueryGeneratorTest
{
    /** A metric-errors request whose type is an equal Integer, not the constant itself. */
    @Test
    public void metricErrorsByValue() throws Exception
    {
        AlertRequest ar = new AlertRequest();
        ar.setType(Integer.valueOf(1));
        TargetRequest tr = new TargetRequest("db1", "oracle_database");
        tr.setAlertRequest(ar);
        DataRequest req = new DataRequest();
        req.addTargetRequest(tr);
        AlertsQueryGenerator gen = new AlertsQueryGenerator();
        gen.generateQueries(req);
        AlertsQuery q = gen.getQuery(AlertRequest.METRIC_ERRORS);
        assertNotNull(q);
        // The generated SQL is the assertion's message, so a failure shows the whole query beside
        // the expected opening.
        assertTrue(q.getQuery(), q.getQuery().startsWith(CommonSQL.ALERTS_METRIC_SELECT));
    }
}
