// Stand-in (data-net-security) for the WBEM client library: javax.wbem.query.BinaryRelQueryExp, written from its callers here.
package javax.wbem.query;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.wbem.cim.CIMInstance;

/**
 * Stand-in (data-net-security) for the WBEM client API's javax.wbem.query.BinaryRelQueryExp: a
 * comparison of two operands. The operators: 0 =, 1 &lt;&gt;, 2 &gt;, 3 &gt;=, 4 &lt;, 5 &lt;=,
 * 6 LIKE, 7 NOT LIKE. Numbers compare as numbers, other values as text; LIKE takes % and _.
 */
public class BinaryRelQueryExp extends QueryExp
{
    static final String[] OPERATORS = {"=", "<>", ">", ">=", "<", "<=", "LIKE", "NOT LIKE"};
    /** The operator that holds when this one does not. */
    private static final int[] NEGATION = {1, 0, 5, 4, 3, 2, 7, 6};

    private final int m_op;
    private final ValueExp m_left;
    private final ValueExp m_right;

    BinaryRelQueryExp(int op, ValueExp left, ValueExp right)
    {
        m_op = op;
        m_left = left;
        m_right = right;
    }

    public int getOperator()
    {
        return m_op;
    }

    public ValueExp getLeftValue()
    {
        return m_left;
    }

    public ValueExp getRightValue()
    {
        return m_right;
    }

    public boolean apply(CIMInstance ci)
    {
        String l = m_left.valueIn(ci);
        String r = m_right.valueIn(ci);
        if (l == null || r == null)
            return false;
        if (m_op >= 6)
            return like(l, r) == (m_op == 6);
        int c;
        try
        {
            c = new BigDecimal(l.trim()).compareTo(new BigDecimal(r.trim()));
        }
        catch (NumberFormatException notNumbers)
        {
            c = l.compareTo(r);
        }
        switch (m_op)
        {
            case 0:
                return c == 0;
            case 1:
                return c != 0;
            case 2:
                return c > 0;
            case 3:
                return c >= 0;
            case 4:
                return c < 0;
            default:
                return c <= 0;
        }
    }

    private static boolean like(String s, String pattern)
    {
        StringBuilder rx = new StringBuilder();
        for (char ch : pattern.toCharArray())
        {
            if (ch == '%')
                rx.append(".*");
            else if (ch == '_')
                rx.append('.');
            else
                rx.append(java.util.regex.Pattern.quote(String.valueOf(ch)));
        }
        return s.matches(rx.toString());
    }

    QueryExp negate()
    {
        return new BinaryRelQueryExp(NEGATION[m_op], m_left, m_right);
    }

    public List<List<QueryExp>> canonizeDOC()
    {
        List<QueryExp> and = new ArrayList<QueryExp>();
        and.add(this);
        List<List<QueryExp>> or = new ArrayList<List<QueryExp>>();
        or.add(and);
        return or;
    }

    public String toString()
    {
        return m_left + " " + OPERATORS[m_op] + " " + m_right;
    }
}
