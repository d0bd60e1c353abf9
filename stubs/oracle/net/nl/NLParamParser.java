// Stand-in (data-net-security) for the network configuration library: oracle.net.nl.NLParamParser, written from its callers here.
package oracle.net.nl;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (data-net-security) for the net kit's oracle.net.nl.NLParamParser: reads a network
 * parameter file (tnsnames.ora, listener.ora, sqlnet.ora): entries "NAME = value", the value a
 * list of pairs over any number of lines or a text to the end of the line; one entry may have
 * several names ("A, B = ..."). Both file modes (1 and 2) read this form.
 */
public class NLParamParser
{
    private final List<NVPair> m_entries = new ArrayList<NVPair>();

    public NLParamParser(String fileName, byte mode) throws IOException, NLException
    {
        if (mode != 1 && mode != 2)
            throw new NLException("unknown parameter file mode " + mode);
        String text;
        try
        {
            text = new String(Files.readAllBytes(Paths.get(fileName)), StandardCharsets.ISO_8859_1);
        }
        catch (NoSuchFileException e)
        {
            throw new java.io.FileNotFoundException(fileName);
        }
        NVReader r = new NVReader(text);
        r.skipSpace();
        while (!r.atEnd())
        {
            List<String> names = new ArrayList<String>();
            names.add(r.name());
            r.skipSpace();
            while (!r.atEnd() && r.peek() == ',')
            {
                r.expect(',');
                names.add(r.name());
                r.skipSpace();
            }
            r.expect('=');
            NVPair first = new NVPair(names.get(0));
            r.value(first, true);
            for (String n : names)
            {
                NVPair p = new NVPair(n);
                if (first.getAtom() != null)
                    p.setAtom(first.getAtom());
                for (int i = 0; i < first.getListSize(); i++)
                    p.addListElement(first.getListElement(i));
                m_entries.add(p);
            }
            r.skipSpace();
        }
    }

    /** The names of the entries, in the file's order. */
    public String[] getNLPAllNames()
    {
        String[] names = new String[m_entries.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = m_entries.get(i).getName();
        return names;
    }

    /** The entry of that name (in any case), or null. */
    public NVPair getNLPListElement(String name)
    {
        for (NVPair p : m_entries)
            if (p.getName().equalsIgnoreCase(name))
                return p;
        return null;
    }
}
