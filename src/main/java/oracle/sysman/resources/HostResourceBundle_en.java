/*
 * Adds no entries, so English lookups get whatever HostResourceBundle supplies through
 * inheritance.
 */
package oracle.sysman.resources;

public class HostResourceBundle_en extends HostResourceBundle
{
  public HostResourceBundle_en()
  {
  }
}
