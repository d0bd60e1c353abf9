// A stand-in for the application server utilities' UUID, written from its callers here.
package oracle.j2ee.util;

/**
 * A universally unique identifier, made at random.
 */
public class UUID
{
  public UUID()
  {
    _uuid = java.util.UUID.randomUUID();
  }

  public String toString()
  {
    return _uuid.toString();
  }

  public boolean equals(Object o)
  {
    return (o instanceof UUID) && _uuid.equals(((UUID) o)._uuid);
  }

  public int hashCode()
  {
    return _uuid.hashCode();
  }

  private final java.util.UUID _uuid;
}
