// A stand-in for the application server security (JAZN)'s JAZNConfig, written from its callers here.
package oracle.security.jazn;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import oracle.security.jazn.realm.RealmManager;

/**
 * The security configuration: realms with their users (password digests) and roles. It is kept
 * in the properties file the system property "oracle.security.jazn.data" names (read at first
 * use, written at each change), else in memory only. Keys are "realm.user.name" (a salted
 * SHA-256 digest, "salt:digest") and "realm.role.name" (the members, comma-separated).
 */
public class JAZNConfig
{
  public static final String DATA_FILE_PROPERTY = "oracle.security.jazn.data";

  public static synchronized JAZNConfig getJAZNConfig()
  {
    if (_instance == null)
    {
      String file = System.getProperty(DATA_FILE_PROPERTY);
      _instance = new JAZNConfig((file == null) ? null : new File(file));
    }
    return _instance;
  }

  public RealmManager getRealmManager()
  {
    return _realmManager;
  }

  /** The stored value of a key, or null. */
  public synchronized String getEntry(String key)
  {
    return _data.getProperty(key);
  }

  /** Stores a value (null removes it) and writes the file. */
  public synchronized void setEntry(String key, String value) throws JAZNException
  {
    if (value == null)
      _data.remove(key);
    else
      _data.setProperty(key, value);
    if (_file == null)
      return;
    try
    {
      OutputStream out = new FileOutputStream(_file);
      try
      {
        _data.store(out, "security realms");
      }
      finally
      {
        out.close();
      }
    }
    catch (IOException e)
    {
      throw new JAZNException("Cannot write " + _file + ": " + e.getMessage());
    }
  }

  private JAZNConfig(File file)
  {
    _file = file;
    if (file != null && file.exists())
    {
      try
      {
        InputStream in = new FileInputStream(file);
        try
        {
          _data.load(in);
        }
        finally
        {
          in.close();
        }
      }
      catch (IOException e)
      {
        throw new IllegalStateException("Cannot read " + file + ": " + e.getMessage());
      }
    }
    _realmManager = new RealmManager(this);
  }

  private final File _file;
  private final Properties _data = new Properties();
  private final RealmManager _realmManager;
  private static JAZNConfig _instance;
}
