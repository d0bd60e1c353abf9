// Stand-in (data-net-security) for the WBEM client library: javax.wbem.query.DateTimeExp, written from its callers here.
package javax.wbem.query;

/**
 * Stand-in (data-net-security) for the WBEM client API's javax.wbem.query.DateTimeExp: a CIM
 * date-time literal, 'yyyymmddhhmmss.mmmmmmsutc' (it compares as its text, which orders by time
 * for one offset).
 */
public class DateTimeExp extends StringValueExp
{
    DateTimeExp(String value)
    {
        super(value);
    }

    static boolean isDateTime(String s)
    {
        return s.matches("\\d{14}\\.\\d{6}[+-]\\d{3}");
    }
}
