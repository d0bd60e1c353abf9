// A stand-in for the help system's Canonicalizer (paths and URLs with forward slashes), written from its callers here.
package oracle.help.common.util;

public final class Canonicalizer
{
  private Canonicalizer()
  {
  }

  /** The path or URL with each backslash a forward slash. */
  public static String fixSeparators(String path)
  {
    return (path == null) ? null : path.replace('\\', '/');
  }
}
