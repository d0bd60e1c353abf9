package oracle.sysman.assistants.dbma.backend;

/**
 * Represents a database migration parameter
 */
public class MigParameter extends UpdateParameter
{
  /**
   * Builds a MigParameter object by setting name and value
   * 
   * @param name
   *                name of the parameter
   * @param value
   *                value of the parameter
   */
  public MigParameter(String name, String value) throws IllegalArgumentException
  {
    // The two constant arguments passed to UpdateParameter are fixed for every migration
    // parameter.
    super(name, value, 1, 1);
  }

}
