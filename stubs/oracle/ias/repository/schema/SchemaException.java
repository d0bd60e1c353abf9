// A stand-in for the application server repository's SchemaException, written from its callers here.
package oracle.ias.repository.schema;

/**
 * A repository schema's registration can't be read.
 */
public class SchemaException extends Exception
{
  public SchemaException(String message)
  {
    super(message);
  }
}
