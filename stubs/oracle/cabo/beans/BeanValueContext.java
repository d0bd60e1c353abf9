// A stand-in for the web page framework's BeanValueContext, written from its callers here.
package oracle.cabo.beans;

/**
 * The context a data object is read in; the rendering context is one.
 */
public interface BeanValueContext
{
}
