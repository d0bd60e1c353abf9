package oracle.sysman.vni;

import oracle.bali.share.sort.Comparator;

/**
 * Orders event test results from oldest to newest, with results that have no date last. Ties are
 * broken by descending severity.
 */
public class VniEventTestComparator
    implements Comparator
{
    public int compare(Object obj1, Object obj2)
    {
        // Both arguments must be VniEventTestResult, or a ClassCastException is thrown.
        VniEventTestResult result1 = (VniEventTestResult)obj1;
        VniEventTestResult result2 = (VniEventTestResult)obj2;

        //Compare dates.
        //Sort from oldest to newest.
        //If dates are equal, then sort from highest to lowest severity.
        if (result1.occurDate == null)
        {
            // When neither result has a date, ordering falls back to severity alone.
            if (result2.occurDate == null)
                return compareSeverities(result1, result2);
            else
                //2 has date, but 1 doesn't. Send 1 to the bottom.
                return 1;
        }
        else if (result2.occurDate == null)
        {
            //1 has date, but 2 doesn't. Send 2 to bottom.
            return -1;
        }
        else if (result1.occurDate.before(result2.occurDate))
        {
            return -1;
        }
        else if (result1.occurDate.after(result2.occurDate))
        {
            return 1;
        }
        else
        {
            return compareSeverities(result1, result2);
        }
    }

    /**
     * Higher severity sorts first: severities 3 and 1 give -1, so the severity-3 result comes
     * first.
     */
    private int compareSeverities(VniEventTestResult result1,
                                  VniEventTestResult result2)
    {
        if (result1.severity == result2.severity)
            return 0;
        else if (result1.severity < result2.severity)
            return 1;
        else
            return -1;
    }
}
