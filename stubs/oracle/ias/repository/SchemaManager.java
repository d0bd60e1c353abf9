// A stand-in for the application server repository's SchemaManager, written from its callers here.
package oracle.ias.repository;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import oracle.ias.repository.schema.SchemaException;

/**
 * The repository schemas registered for an application server home, read from
 * config/schemas.properties under the repository API's home (the system property
 * "repapi.oracle.home", else the given home): per schema "name.user", "name.password" and
 * "name.connect" (or "name.connect.N" for connect string format N).
 */
public class SchemaManager
{
  public SchemaManager(String oracleHome) throws SchemaException
  {
    String home = System.getProperty("repapi.oracle.home", oracleHome);
    File file = new File(new File(home, "config"), "schemas.properties");
    try
    {
      InputStream in = new FileInputStream(file);
      try
      {
        _schemas.load(in);
      }
      finally
      {
        in.close();
      }
    }
    catch (IOException e)
    {
      throw new SchemaException("Cannot read " + file + ": " + e.getMessage());
    }
  }

  /** The database user of the schema. */
  public String getSchema(String schemaName) throws SchemaException
  {
    return _get(schemaName + ".user");
  }

  public String getDBPassword(String schemaName) throws SchemaException
  {
    return _get(schemaName + ".password");
  }

  /** The connect string of the schema's database, in the given format when one is registered. */
  public String getDBConnect(String schemaName, int format) throws SchemaException
  {
    String connect = _schemas.getProperty(schemaName + ".connect." + format);
    return (connect != null) ? connect : _get(schemaName + ".connect");
  }

  private String _get(String key) throws SchemaException
  {
    String value = _schemas.getProperty(key);
    if (value == null)
      throw new SchemaException("No " + key + " is registered");
    return value;
  }

  private final Properties _schemas = new Properties();
}
