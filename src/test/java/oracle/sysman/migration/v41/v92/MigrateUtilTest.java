package oracle.sysman.migration.v41.v92;

import static org.junit.Assert.*;

import oracle.sysman.util.crypt.Crypt;

import org.junit.Test;

/**
 * How the migration matches old targets to new ones and reads the old repository's secrets.
 */
public class MigrateUtilTest
{
  @Test
  public void anOldDatabaseMatchesByTheMachinePortAndSidOfItsTnsAddress()
  {
    String[] props = MigrateUtil.getTnsaddrPropArray(
      "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)( Host = dbhost.example.com)(PORT=1521)))" +
      "(CONNECT_DATA=(SID=ORCL)(SERVER=DEDICATED)))");
    assertArrayEquals(new String[] { "dbhost.example.com", "1521", "ORCL" }, props);

    char type = MigrateUtil.getCharFromStringType("oracle_sysman_database");
    assertEquals(type, MigrateUtil.getCharFromStringType("oracle_database"));
    assertEquals("oracle_database", MigrateUtil.getNewTypeFromChar(type));
    OldTarget old = new OldTarget(7, "orcl.world", type, props[0], props[1], props[2]);
    assertTrue(old.equals("DBHOST.example.com", "1521", "orcl"));
    assertFalse(old.equals("dbhost.example.com", "1522", "orcl"));
    assertArrayEquals(new String[] { null, null, null }, MigrateUtil.getTnsaddrPropArray(null));
  }

  @Test
  public void storedCredentialsDecryptUnderTheRepositoryOwner() throws Exception
  {
    byte[] raw = new Crypt().encryptAsByteArray("scott\0tiger\0SYSDBA", "OEM_REPO");
    assertArrayEquals(new String[] { "scott", "tiger", "SYSDBA" },
                      new MigrateUtil().decryptCredentials("OEM_REPO", raw));
    assertEquals("secret", new MigrateUtil().decryptPassword("OEM_REPO", "ADMIN",
                                                              new Crypt().encryptAsByteArray("secret", "OEM_REPO")));
  }
}
