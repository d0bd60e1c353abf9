/*
 * Plain checked exception with an optional detail message, adding no fields.
 */
package oracle.sysman.vdrRegistry;

public class VdrRegistryDeleteKeyException extends Exception
{
  public VdrRegistryDeleteKeyException()
  {
     super();
  }

  public VdrRegistryDeleteKeyException( String s )
  {
     super(s);
  }
}
