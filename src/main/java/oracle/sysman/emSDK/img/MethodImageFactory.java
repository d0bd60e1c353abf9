/*
 * Adapts a public static method, found by reflection when the factory is built, to the
 * ImageFactory interface. The constructor looks the method up by name on the given class, with
 * parameters DynamicImageContext and Properties. getImage then calls it and casts the result to
 * DynamicImage. Lookup and call failures are logged rather than thrown, so callers get null
 * instead of an exception.
 */
package oracle.sysman.emSDK.img;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

import org.apache.log4j.Category;

/** This class acts as a wrapper around a static image method.
 */
public class MethodImageFactory implements ImageFactory
{
    private static final Category m_log = Category.getInstance(MethodImageFactory.class);

    private Method method = null;
    private String name = null;
    
    public MethodImageFactory(String factoryName, String factoryMethodClass, String method)
    {
        // The name is set before the lookup, so the factory keeps its registration name even when
        // the lookup fails.
        name = factoryName;
        try {
            Class methodClass = Class.forName(factoryMethodClass);
            Class args[] = {
                DynamicImageContext.class,
                Properties.class
            };
            // getMethod finds only public methods whose parameter types match exactly; on failure
            // the field stays null.
            this.method = methodClass.getMethod(method, args);
        } catch (ClassNotFoundException cnfe) {
            m_log.error("ClassNotFoundException message: " + cnfe.getMessage(), cnfe);
        } catch (NoSuchMethodException nsme) {
            m_log.error("NoSuchMethodException message: " + nsme.getMessage(), nsme);
        }
    }
    
    /** Returns the image for the given image context.
     */
    public DynamicImage getImage (DynamicImageContext context, 
                                  Properties properties)
    {
        Object args[] = {
            context, 
            properties
        };
        DynamicImage image = null;
        // A null target works only for static methods; an instance method, or a null method field,
        // raises NullPointerException.
        try {
        	//invoking static method, so pass null
            image = (DynamicImage) method.invoke(null, args);
        } catch (IllegalAccessException iae) {
            m_log.error("IllegalAccessException message: " + iae.getMessage(), iae);
        } catch (InvocationTargetException ite) {
            m_log.error("InvocationTargetException message: " + ite.getMessage(), ite);
        }
        catch ( NullPointerException npe )
        {
          // Reached when method is null.
          m_log.error("No such static method for image factory: " 
              + name, npe );
        }
        // Null after any logged failure, or when the target method itself returned null.
        return image;
    }

    public String getName()
    {
        return this.name;
    }
}
