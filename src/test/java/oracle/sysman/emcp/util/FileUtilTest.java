/*
 * Checks FileUtil.setPropsReplaceMarkers on a properties file where REPOSITORY_URL appears twice,
 * once commented out with the # marker, and agentTZRegion does not appear at all. The call must
 * succeed, replace the live value and still append the missing key.
 */
package oracle.sysman.emcp.util;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  @Test
  public void aKeyOnTwoLinesDoesNotKeepAMissingKeyFromBeingAdded() throws Exception
  {
    File f = dir.newFile("emd.properties");
    Files.write(f.toPath(), "REPOSITORY_URL=old\n#REPOSITORY_URL=older\n".getBytes());
    HashMap props = new HashMap();
    props.put("REPOSITORY_URL", "new");
    props.put("agentTZRegion", "UTC");

    assertTrue(FileUtil.setPropsReplaceMarkers(f.getPath(), props, null, true, "#"));

    String text = new String(Files.readAllBytes(f.toPath()));
    assertTrue(text, text.contains("REPOSITORY_URL=new"));
    assertTrue(text, text.contains("agentTZRegion=UTC"));
  }
}
