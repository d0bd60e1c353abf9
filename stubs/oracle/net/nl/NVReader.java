// Stand-in (data-net-security) for the network configuration library: oracle.net.nl.NVReader, written from its callers here.
package oracle.net.nl;

/**
 * Stand-in (data-net-security): the reader of the name-value text that NVFactory and
 * NLParamParser share. A pair is "(NAME=value)"; a value is a list of pairs or a text, which may
 * be quoted; "#" starts a comment to the end of the line.
 */
final class NVReader
{
    private final String m_text;
    private int m_pos;

    NVReader(String text)
    {
        m_text = text;
    }

    int pos()
    {
        return m_pos;
    }

    boolean atEnd()
    {
        return m_pos >= m_text.length();
    }

    char peek()
    {
        return m_text.charAt(m_pos);
    }

    void skipSpace()
    {
        while (!atEnd())
        {
            char c = peek();
            if (c == '#')
            {
                while (!atEnd() && peek() != '\n')
                    m_pos++;
            }
            else if (Character.isWhitespace(c))
                m_pos++;
            else
                break;
        }
    }

    /** "(NAME=value)" */
    NVPair pair() throws InvalidSyntaxException
    {
        expect('(');
        NVPair p = new NVPair(name());
        expect('=');
        value(p, false);
        expect(')');
        return p;
    }

    /** A name, up to "=" (or "," between the names of one entry). */
    String name() throws InvalidSyntaxException
    {
        skipSpace();
        int start = m_pos;
        while (!atEnd() && "=(),".indexOf(peek()) < 0)
            m_pos++;
        String n = m_text.substring(start, m_pos).trim();
        if (n.isEmpty())
            throw new InvalidSyntaxException("a name is missing at " + start);
        return n;
    }

    /** The value of p: a list of pairs, or a text up to ")" (up to the end of the line at the top). */
    void value(NVPair p, boolean topLevel) throws InvalidSyntaxException
    {
        skipSpace();
        if (!atEnd() && peek() == '(')
        {
            while (!atEnd() && peek() == '(')
            {
                p.addListElement(pair());
                skipSpace();
            }
            return;
        }
        StringBuilder atom = new StringBuilder();
        while (!atEnd())
        {
            char c = peek();
            if (c == '"' || c == '\'')
            {
                int end = m_text.indexOf(c, m_pos + 1);
                if (end < 0)
                    throw new InvalidSyntaxException("unclosed quote at " + m_pos);
                atom.append(m_text, m_pos, end + 1);
                m_pos = end + 1;
            }
            else if (c == ')' || (topLevel && (c == '\n' || c == '#')))
                break;
            else
            {
                atom.append(c);
                m_pos++;
            }
        }
        p.setAtom(atom.toString().trim());
    }

    void expect(char c) throws InvalidSyntaxException
    {
        skipSpace();
        if (atEnd() || peek() != c)
            throw new InvalidSyntaxException("'" + c + "' expected at " + m_pos);
        m_pos++;
    }
}
