/*
 * Loads the ICE browser class from a jar in the jlib folder under the given home directory,
 * through a fresh class loader so that the ICE classes get their own copies. It prefers
 * oracle_ice.jar and otherwise takes the oracle_ice5.jar URL as is. The parent loader is the
 * thread's context loader, or the loader of this class when there is none. The inner Loader then
 * changes lookup by name: ICE-prefixed classes are read as bytes from the parent's resources and
 * defined here, "ice." classes are searched in the jar first, and all others delegate as usual.
 */
package oracle.ops.wizardext;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.ops.mgmt.trace.Trace;

/**
 *  A ICE Browser class loader to load custom copies of ICEBrowser
 *  incorporated in OHJ.
 */

public class OHJClassLoader {
    private static final String _ICE_BROWSER_PREFIX = "oracle.help.htmlBrowser.ICE";
    private static final String _ICE_BROWSER_NAME = _ICE_BROWSER_PREFIX + "Browser";
    private static final String _ICE_BROWSER_PATH_PREFIX = "oracle/help/htmlBrowser/ICE";
    
    private static final String ICE_JAR    = "oracle_ice.jar";
    private static final String ICE5_JAR   = "oracle_ice5.jar";

    /**
     * Cached class object for this class, filled on the first call that finds no context class
     * loader and reused by later calls.
     */
    static Class ohjClassLoaderClass;
    
    /**
     *  This function loads ICEBrowser from $ORACLE_HOME/jlib/oracle_ice.jar,
     *  or from $ORACLE_HOME/jlib/oracle_ice5.jar if the former does not exist.
     *
     *  @param oracleHome - The value of ORACLE_HOME
     *
     */
    public static Class loadIceBrowserClass(String oracleHome) throws Exception {
        URL jarUrl = null;
        String iceJarPath = oracleHome + File.separator + "jlib" + File.separator + ICE_JAR;
        String ice5JarPath = oracleHome + File.separator + "jlib" + File.separator + ICE5_JAR;
        // Only the first jar's existence is checked, and it wins whenever it is present.
        if (new File(iceJarPath).exists()) {
            jarUrl = new File(iceJarPath).toURL();
        } else {
            jarUrl = new File(ice5JarPath).toURL();
        }

       Trace.out("jarUrl = " + jarUrl);
       ClassLoader loader;
       ClassLoader parent = ClassLoaderUtils.getContextClassLoader();
       // With no context loader set, the parent becomes whichever loader loaded this class.
       if (parent == null) {
           if (ohjClassLoaderClass == null) {
               ohjClassLoaderClass = classForName("oracle.ops.wizardext.OHJClassLoader");
           }
           parent = ohjClassLoaderClass.getClassLoader();
       }
       // Each call builds a new Loader, so classes defined by one call are not shared with the
       // next.
       loader = new Loader(jarUrl, parent);
       // The one-argument loadClass reaches the overridden two-argument form below with resolve
       // set to false.
       return loader.loadClass(_ICE_BROWSER_NAME);
    }

    private OHJClassLoader() {
    }

    //  Resolves a class by name, rethrowing a missing class as a NoClassDefFoundError.
    private static Class classForName(String className) {
        try {
            return Class.forName(className);
        }

        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Breaks normal parent-first delegation for two name families and keeps it for every other
     * name.
     */
    private static class Loader extends URLClassLoader {
        public Loader(URL jarUrl, ClassLoader parent) {
            super(new URL[] { jarUrl }, parent);
        }

        protected Class loadClass(String name, boolean resolve)
                                                    throws ClassNotFoundException {

           try {
                // For "oracle.help.htmlBrowser.ICEBrowser" the suffix is "Browser", so the
                // resource read is "oracle/help/htmlBrowser/ICEBrowser.class"; the exact prefix
                // alone gives an empty suffix.
                if (name.startsWith(_ICE_BROWSER_PREFIX)) {
                    String suffix = "";
                    if (name.length() > _ICE_BROWSER_PREFIX.length()) {
                        suffix += name.substring(_ICE_BROWSER_PREFIX.length());
                    }
                    InputStream in = getParent().getResourceAsStream(
                        _ICE_BROWSER_PATH_PREFIX
                            + suffix
                            + ".class"
                    );
    
                    if (in != null) {
                        in = new BufferedInputStream(in);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        int curValue;
                        while((curValue = in.read()) > -1) baos.write(curValue);
                        byte[] array = baos.toByteArray();
                        // Defining the bytes here makes this loader the defining loader, so
                        // classes the ICE class refers to are also requested from this loader and
                        // pass through these branches again.
                        Class c = defineClass(name, array, 0, array.length);
                        if (resolve) resolveClass(c);
                        return c;
                    }
                } else if (name.startsWith("ice.")) {
                    // findClass looks only in this loader's jar URL; if the class is not there,
                    // URLClassLoader throws ClassNotFoundException, which leaves this method
                    // rather than falling through to the parent.
                    Class found = findClass(name);
                    
                    if (found != null) {
                        if (resolve) resolveClass(found);
                        return found;
                    }
                }
            } catch (IOException ioe) {
            }

            // Reached for other names, when the parent has no ICE resource, and after an
            // IOException while reading, which is dropped silently.
            return super.loadClass(name, resolve);
        }
    }
}
