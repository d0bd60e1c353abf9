package oracle.sysman.oii.oiif.oiifm;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Frame;

import org.junit.Test;

/** The installer's splash screen, under the display of the test run. */
public class OiifmSplashScreenTest
{
  /** Without the installer location (so no images.properties) the screen takes its default size. */
  @Test
  public void opensWithoutTheImagesProperties() throws Exception
  {
    System.clearProperty("oracle.installer.oui_loc");
    Frame parent = new Frame();
    OiifmSplashScreen splash = new OiifmSplashScreen(parent);
    assertEquals(new Dimension(382, 251), splash.getSize());
    parent.dispose();
  }
}
