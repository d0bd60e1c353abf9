/*
 * Lays out a temporary folder with a stage directory and a sibling other directory. Stage holds a
 * shiphome properties file and an access file, and other holds its own access file. The session
 * starts out pointing at the sibling's access file, and initializing the welcome page must move
 * the session's access path to the file inside stage.
 */
package oracle.sysman.oii.oiif.oiifw;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicSessionContext;

import org.junit.Test;

/**
 * The welcome page of an install session: a properties file beside the stage's directory brings
 * the access file of that directory in place of the one set.
 */
public class OiifwWelcomeWCDETest
{
   @Test
   public void accessFileOfTheStageParent() throws Exception
   {
      File dir = Files.createTempDirectory("oiifw").toFile();
      File stage = new File(dir, "stage");
      File other = new File(dir, "other");
      stage.mkdirs();
      other.mkdirs();
      Files.write(new File(stage, "shiphomeproperties.xml").toPath(),
                  "<PROPERTIES><PROPERTY NAME=\"a\" VAL=\"b\"/></PROPERTIES>".getBytes());
      Files.write(new File(stage, "access.xml").toPath(), "<ACCESS/>".getBytes());
      Files.write(new File(other, "access.xml").toPath(), "<ACCESS/>".getBytes());
      OiicSessionContext context = new OiicSessionContext(null);
      OiicInstallSession session = new OiicInstallSession(context);
      // FROM_LOCATION names products.xml inside stage, which is the directory that holds the
      // properties file.
      context.setVarValue("FROM_LOCATION", new File(stage, "products.xml").getPath());
      session.setAccessFullPath(new File(other, "access.xml").getPath());

      new OiifwWelcomeWCDE(context, 2).initialize();
      assertEquals(stage.getPath() + File.separator + "access.xml", session.getAccessFullPath());
   }
}
