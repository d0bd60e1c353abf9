package oracle.sysman.oii.oiix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * A class loader over one jar file. The loaders made by createLoader are remembered, so that
 * getClass finds a class in any jar the installer has opened.
 */
public class OiixJarClassLoader extends URLClassLoader
{
    /**
     * Kept for the life of the JVM and searched in creation order, so the first jar opened wins
     * when two jars hold the same class.
     */
    private static final List s_loaders = new ArrayList();

    private String m_jarLoc;
    private JarFile m_jarFile;

    private OiixJarClassLoader(String jarLoc) throws IOException
    {
        // Parent-first delegation: a class the parent can load is never taken from this jar.
        super(new URL[] { new File(jarLoc).toURI().toURL() }, OiixJarClassLoader.class.getClassLoader());
        m_jarLoc = jarLoc;
        m_jarFile = new JarFile(jarLoc);
    }

    /** A loader over the jar; the same one again for a jar already opened. */
    public static synchronized OiixJarClassLoader createLoader(String jarLoc) throws IOException
    {
        for (int i = 0; i < s_loaders.size(); i++)
        {
            OiixJarClassLoader l = (OiixJarClassLoader) s_loaders.get(i);
            // Matched by the string as given, so two spellings of one path give two loaders.
            if (l.m_jarLoc.equals(jarLoc))
            {
                // closeJarFile may have closed it, so it is opened again for reuse.
                if (l.m_jarFile == null)
                    l.m_jarFile = new JarFile(jarLoc);
                return l;
            }
        }
        OiixJarClassLoader l = new OiixJarClassLoader(jarLoc);
        s_loaders.add(l);
        return l;
    }

    /** The named entry of this jar itself (not of the parent loaders), null when it has none. */
    public InputStream getLocalResourceAsStream(String name) throws IOException
    {
        if (m_jarFile == null)
            m_jarFile = new JarFile(m_jarLoc);
        // Jar entry names carry no leading '/', which resource names may have.
        ZipEntry e = m_jarFile.getEntry(name.startsWith("/") ? name.substring(1) : name);
        if (e == null)
            return null;
        InputStream in = m_jarFile.getInputStream(e);
        // Read fully into memory, so the returned stream stays readable after closeJarFile.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        OiixFileOps.copyStream(in, bos, name);
        in.close();
        return new ByteArrayInputStream(bos.toByteArray());
    }

    /** Closes the jar file (the loader opens it again when asked for an entry). */
    public void closeJarFile() throws IOException
    {
        if (m_jarFile != null)
            m_jarFile.close();
        m_jarFile = null;
    }

    /** The named class from any jar opened through createLoader. */
    public static synchronized Class getClass(String className) throws ClassNotFoundException
    {
        for (int i = 0; i < s_loaders.size(); i++)
        {
            try
            {
                // loadClass asks the parent first, so a class on the installer's own class path
                // comes from there whichever jar is tried.
                return ((OiixJarClassLoader) s_loaders.get(i)).loadClass(className);
            }
            catch (ClassNotFoundException e)
            {
                // try the next jar
            }
        }
        throw new ClassNotFoundException(className);
    }
}
