// Stand-in (data-net-security) for the network configuration library: oracle.net.nl.NVPair, written from its callers here.
package oracle.net.nl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (data-net-security) for the net kit's oracle.net.nl.NVPair: a name with a value of the
 * network parameter files (tnsnames.ora, listener.ora): either a text (the atom) or a list of
 * name-value pairs, as in (DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=h)(PORT=1521))).
 */
public class NVPair
{
    private final String m_name;
    private String m_atom;
    private final List<NVPair> m_list = new ArrayList<NVPair>();

    NVPair(String name)
    {
        m_name = name;
    }

    void setAtom(String atom)
    {
        m_atom = atom;
    }

    void addListElement(NVPair child)
    {
        m_list.add(child);
    }

    public String getName()
    {
        return m_name;
    }

    /** The text value, or null for a list. */
    public String getAtom()
    {
        return m_atom;
    }

    public int getListSize()
    {
        return m_list.size();
    }

    public NVPair getListElement(int index)
    {
        return m_list.get(index);
    }

    /** The value as text: the atom, or the list's pairs, each "(NAME=value)". */
    public String valueToString()
    {
        if (m_atom != null)
            return m_atom;
        StringBuilder s = new StringBuilder();
        for (NVPair p : m_list)
            s.append(p);
        return s.toString();
    }

    public String toString()
    {
        return "(" + m_name + "=" + valueToString() + ")";
    }
}
