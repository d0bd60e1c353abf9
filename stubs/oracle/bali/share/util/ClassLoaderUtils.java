// A stand-in for the desktop widget toolkit's ClassLoaderUtils, written from its callers here.
package oracle.bali.share.util;

public final class ClassLoaderUtils
{
  private ClassLoaderUtils()
  {
  }

  /**
   * The current thread's context class loader, else the loader of this class.
   */
  public static ClassLoader getContextClassLoader()
  {
    ClassLoader l = Thread.currentThread().getContextClassLoader();
    return (l != null) ? l : ClassLoaderUtils.class.getClassLoader();
  }
}
