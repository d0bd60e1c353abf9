// Stand-in (data-net-security) for the WBEM client library: javax.wbem.query.WQLParser, written from its callers here.
package javax.wbem.query;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.wbem.cim.CIMException;

/**
 * Stand-in (data-net-security) for the WBEM client API's javax.wbem.query.WQLParser: reads a WQL
 * query: SELECT * | prop, ... FROM class [WHERE condition], the condition of comparisons (=, &lt;&gt;
 * or !=, &lt;, &lt;=, &gt;, &gt;=, [NOT] LIKE) of properties and literals ('text', numbers, date-times),
 * joined by AND, OR, NOT and parentheses.
 */
public class WQLParser
{
    private final String m_text;
    private int m_pos;

    public WQLParser(InputStream in)
    {
        String t;
        try
        {
            t = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        catch (IOException e)
        {
            t = "";
        }
        m_text = t;
    }

    public SelectExp querySpecification() throws CIMException
    {
        keyword("SELECT");
        List<AttributeExp> attrs = new ArrayList<AttributeExp>();
        do
        {
            space();
            if (peek() == '*')
            {
                m_pos++;
                attrs.add(new AttributeExp("*"));
            }
            else
                attrs.add(attribute());
        }
        while (symbol(","));
        keyword("FROM");
        String cls = identifier();
        QueryExp where = null;
        if (isKeyword("WHERE"))
        {
            keyword("WHERE");
            where = or();
        }
        space();
        if (m_pos < m_text.length() && !symbol(";"))
            throw error("unexpected text");
        return new SelectExp(new SelectList(attrs), new NonJoinExp(new QualifiedAttributeExp(cls, cls)), where);
    }

    private QueryExp or() throws CIMException
    {
        QueryExp e = and();
        while (isKeyword("OR"))
        {
            keyword("OR");
            // AND and OR both become the package's Connective here, where the library builds
            // AndQueryExp and OrQueryExp nodes.
            e = new Connective(false, e, and());
        }
        return e;
    }

    private QueryExp and() throws CIMException
    {
        QueryExp e = not();
        while (isKeyword("AND"))
        {
            keyword("AND");
            e = new Connective(true, e, not());
        }
        return e;
    }

    private QueryExp not() throws CIMException
    {
        if (isKeyword("NOT"))
        {
            keyword("NOT");
            // NOT is pushed into the comparisons by negate, so NOT (a = 1 AND b > 2) becomes a <>
            // 1 OR b <= 2, and the library's NotQueryExp never appears; an instance lacking a
            // fails both forms.
            return not().negate();
        }
        if (symbol("("))
        {
            QueryExp e = or();
            if (!symbol(")"))
                throw error("')' expected");
            return e;
        }
        ValueExp left = operand();
        int op;
        if (isKeyword("NOT"))
        {
            keyword("NOT");
            keyword("LIKE");
            op = 7;
        }
        else if (isKeyword("LIKE"))
        {
            keyword("LIKE");
            op = 6;
        }
        else if (symbol("<>") || symbol("!="))
            op = 1;
        else if (symbol(">="))
            op = 3;
        else if (symbol("<="))
            op = 5;
        else if (symbol("="))
            op = 0;
        else if (symbol(">"))
            op = 2;
        else if (symbol("<"))
            op = 4;
        else
            throw error("comparison expected");
        return new BinaryRelQueryExp(op, left, operand());
    }

    private ValueExp operand() throws CIMException
    {
        space();
        char c = peek();
        if (c == '\'' || c == '"')
        {
            StringBuilder s = new StringBuilder();
            m_pos++;
            while (true)
            {
                if (m_pos >= m_text.length())
                    throw error("unclosed string");
                char ch = m_text.charAt(m_pos++);
                if (ch == c)
                {
                    if (m_pos < m_text.length() && m_text.charAt(m_pos) == c)
                        m_pos++;
                    else
                        break;
                }
                s.append(ch);
            }
            String v = s.toString();
            return DateTimeExp.isDateTime(v) ? new DateTimeExp(v) : new StringValueExp(v);
        }
        if (Character.isDigit(c) || c == '-' || c == '+' || c == '.')
        {
            int start = m_pos++;
            while (m_pos < m_text.length() && (Character.isDigit(peek()) || ".eE+-".indexOf(peek()) >= 0))
                m_pos++;
            try
            {
                return new NumericValue(new BigDecimal(m_text.substring(start, m_pos)));
            }
            catch (NumberFormatException e)
            {
                throw error("not a number");
            }
        }
        return attribute();
    }

    private AttributeExp attribute() throws CIMException
    {
        String name = identifier();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? new QualifiedAttributeExp(name.substring(0, dot), name.substring(dot + 1)) : new AttributeExp(name);
    }

    private String identifier() throws CIMException
    {
        space();
        int start = m_pos;
        while (m_pos < m_text.length() && (Character.isLetterOrDigit(peek()) || peek() == '_' || peek() == '.'))
            m_pos++;
        if (start == m_pos)
            throw error("name expected");
        return m_text.substring(start, m_pos);
    }

    private boolean isKeyword(String k)
    {
        space();
        int end = m_pos + k.length();
        return m_text.regionMatches(true, m_pos, k, 0, k.length())
            && (end >= m_text.length() || !Character.isLetterOrDigit(m_text.charAt(end)));
    }

    private void keyword(String k) throws CIMException
    {
        if (!isKeyword(k))
            throw error(k + " expected");
        m_pos += k.length();
    }

    private boolean symbol(String s)
    {
        space();
        if (m_text.startsWith(s, m_pos))
        {
            m_pos += s.length();
            return true;
        }
        return false;
    }

    private void space()
    {
        while (m_pos < m_text.length() && Character.isWhitespace(m_text.charAt(m_pos)))
            m_pos++;
    }

    private char peek()
    {
        return m_pos < m_text.length() ? m_text.charAt(m_pos) : 0;
    }

    private CIMException error(String what)
    {
        return new CIMException("CIM_ERR_INVALID_QUERY", what + " at " + m_pos + " in " + m_text);
    }
}
