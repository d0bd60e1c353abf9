package oracle.sysman.oii.oiif.oiifm;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Properties;

import oracle.sysman.oii.oiic.OiicInstVersion;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * This is a class responsible for displaying Oracle
 * splash image.
 */

public class OiifmSplashScreen extends Window implements ImageObserver
{

  // Class variables
    private static String SPLASH_SCREEN = "splashScr.gif";

    // m_splashProperties contains the properties read from loc/oui/instImages/images.properties
    // This properties file stores data regarding title font sizes, fonts and title co-ordinates
    // on the splash image.
    private static Properties m_splashProperties = loadProperties();;

    // The height of the splash screen
    static String tempVal = m_splashProperties.getProperty("splash.height");
    private static final int HEIGHT = tempVal == null ? 251 : new Integer(tempVal).intValue();
    // The width of the splash screen
    static String tempVal1 = m_splashProperties.getProperty("splash.width");
    private static final int WIDTH = tempVal1 == null ? 382 : new Integer(tempVal1).intValue();

    // The size of the title font; without the properties file the title is not written, and the
    // sizes are 0.
    private static final int S_TITLE_SIZE = new Integer(m_splashProperties.getProperty("splash.title_font_size", "0")).intValue();
    // The size of the version font
    private static final int S_VERSION_SIZE = new Integer(m_splashProperties.getProperty("splash.version_font_size", "0")).intValue();
    // The size of the copyright font
    private static final int S_COPYRIGHT_SIZE = new Integer(m_splashProperties.getProperty("splash.copyright_font_size", "0")).intValue();
    // The name of the title font
    private static final String S_TITLE_FONT = m_splashProperties.getProperty("splash.title_font_name");
    // The name of the version font
    private static final String S_VERSION_FONT = m_splashProperties.getProperty("splash.version_font_name");
    // The name of the copyright font
    private static final String S_COPYRIGHT_FONT = m_splashProperties.getProperty("splash.copyright_font_name");
    // The style of the title font
    private static final int S_TITLE_FONT_STYLE = Font.PLAIN;
    // The style of the version font
    private static final int S_VERSION_FONT_STYLE = Font.PLAIN;
    // The style of the copyright font
    private static final int S_COPYRIGHT_FONT_STYLE = Font.PLAIN;

    // Variable holding the image generated on instantiation of this class.
    private Image m_Image = null;
    // Font generated from the title font details.
    private Font m_fontCompanyName = new Font(S_TITLE_FONT, OiixLanguage.getFontStyle(Font.BOLD), 30);
    // Font generated from the product name details.
    private Font m_fontProductName = new Font(S_TITLE_FONT, OiixLanguage.getFontStyle(S_TITLE_FONT_STYLE), S_TITLE_SIZE);
    // Font generated from the version font details.
    private Font m_fontProductVersion = new Font(S_VERSION_FONT, OiixLanguage.getFontStyle(S_VERSION_FONT_STYLE),S_VERSION_SIZE);
    // Font generated from the copyright font details.
    private Font m_fontCopyright = new Font(S_COPYRIGHT_FONT, OiixLanguage.getFontStyle(S_VERSION_FONT_STYLE), S_COPYRIGHT_SIZE);

    // Company name : Oracle.
    private String m_sCompanyName = "Oracle";
    // Product name : dependent on whether the splash screen is for OUi of OiicSetupUi respectively.
    private String m_sProductName = null;
    // Product version
    private String m_sProductVersion = "10.2";
    // Copyright line # 1
    String[] sArgs = { OiicInstVersion.getCopyrightCurrentYear() };
    private String m_sCopyright = OiixResourceBundle.getString("S_COPYRIGHT", sArgs);
    // Copyright line # 2
    private String m_sCopyright2 = OiixResourceBundle.getString("S_COPYRIGHT2");
    // The x position of the company name on the splash image
    private int m_nXCompanyName = -1;
    // The y position of the company name on the splash image
    private int m_nYCompanyName = -1;
    // The x position of the product name on the splash image
    private int m_nXProductName = -1;
    // The y position of the product name on the splash image
    private int m_nYProductName = -1;
    // The x position of the product version on the splash screen
    private int m_nXProductVersion = -1;
    // The y position of the product version on the splash screen
    private int m_nYProductVersion = -1;
    // The x position of copyright line#1
    private int m_nXCopyright = -1;
    // The x position of copyright line#2
    private int m_nXCopyright2 = -1;
    // The y position of copyright line #1
    private int m_nYCopyright = -1;
    // The y position of copyright line #2
    private int m_nYCopyright2 = -1;
    // Flag to indicate whether the product info needs to be written on the splash image
    String writeProp = m_splashProperties.getProperty("splash.writetitle");
    /**
     * A missing splash.writetitle reads as false, so no text is drawn.
     */
    private boolean m_bWriteTitle = new Boolean(writeProp).booleanValue();

   // Flag to indicate whether to show the OneClick banner
    private boolean m_bOneClick;

  /**************************************************
   * Constructors
   *************************************************/

    /**
    * Constructor for Universal Installer, using "Universal Installer" as
    * the product name.
    * <p>
    * Constructs an instance of OiifmSplashScreen which will use the <code>parent</code>
    * for all internal components.
    * @param parent Specifies the parent frame of this dialog.
    *
    */
    public OiifmSplashScreen(Frame parent)
    {
    	this( parent,"Universal Installer");
    }

    /**
    * Constructor for both Universal Installer and OiicSetup.
    * The oracle.installer.splashimage system property, if set, gives the absolute
    * path of the splash image; otherwise the installer's splash image setting or
    * the default image is used.
    * <p>
    * Constructs an instance of OiifmSplashScreen which will use the <code>parent</code>
    * for all internal components.
    * @param parent Specifies the parent frame of this dialog.
    * @param sProdName String that defines the product name, that would be written on the splash screen
    */

    public OiifmSplashScreen(Frame parent, String sProdName) {

      super(parent);

      m_sProductName = sProdName;

      // The OneClick banner is on if the system property is true, or if the image name ends with
      // the OneClick busy bar file name.
      m_bOneClick = Boolean.getBoolean("oracle.installer.oneclick");

      String sSplashImage = System.getProperty("oracle.installer.splashimage");
      if (sSplashImage != null) {
        this.m_Image = OiifmImage.getImageFromAbsolutePath(sSplashImage, false);
        // A custom image is taken to carry its own title text, so the title is not written over
        // it.
        m_bWriteTitle = false;
        m_bOneClick |= sSplashImage.endsWith("10gOneClickbusybar.gif");
      } else {
          // Checks if there is an installer variable naming the splash screen image
          // and loads it, falling back to the default image.
          String sImageName = OiixOraparam.getSplashImage();
          if (sImageName == null || sImageName.length() ==0)
              sImageName = this.SPLASH_SCREEN;
          this.m_Image = OiifmImage.getImageFromAbsolutePath(sImageName, false);
          m_bOneClick |= sImageName.endsWith("10gOneClickbusybar.gif");
      }

      setSize(this.WIDTH, this.HEIGHT);
      init();
    }

    /**
    * Constructor for both Universal Installer and OiicSetup.
    * The oracle.installer.splashimage system property, if set, gives a resource
    * path, relative to the class, from which the splash image is loaded; otherwise
    * <code>sImgLoc</code> is used.
    * <p>
    * Constructs an instance of OiifmSplashScreen which will use the <code>parent</code>
    * for all internal components.
    * @param parent Specifies the parent frame of this dialog.
    * @param sProdName String that defines the product name, that would be written on the splash screen
    * @param sImgLoc resource path of the splash image.
    */
    public OiifmSplashScreen(Frame parent, String sProdName, String sImgLoc)
    {
      super(parent);

      m_sProductName = sProdName;

      URL url = null;

      String sSplashImage = System.getProperty("oracle.installer.splashimage");
      if (sSplashImage != null) {
        String sImageName = sSplashImage;
        // Relative to this class, so the property here gives a resource path, not a file path as
        // in the other constructor.
        url = this.getClass().getResource(sImageName);
      }

      if (url == null) {
          url = this.getClass().getResource(sImgLoc);
      } else
        m_bWriteTitle = false;

      m_Image = this.getImage(url);

      setSize(this.WIDTH, this.HEIGHT);
      init();
    }

  /**********************************************************
   * Instance methods
   ***********************************************************/

   public void update(Graphics g)
   {
     paint(g);
   }

   /* Painting method for the splash screen.*/
   public void paint(Graphics g)
   {
      Font curFont = g.getFont();
      g.setColor(Color.black);

      if (this.m_Image != null) {
          // Draws everything into an offscreen buffer the size of the window and then copies it in
          // one step. Assumes createImage returns a BufferedImage.
          BufferedImage bufImg =
                  (BufferedImage)createImage (WIDTH, HEIGHT);
          Graphics2D g2d = bufImg.createGraphics();

          // Writing the splash gif
          g2d.drawImage(m_Image, 0, 0, this);

          if(m_bWriteTitle)  {
              // Write the company name on the splash image.
              g2d.setFont(this.m_fontCompanyName);
              g2d.drawString(m_sCompanyName, m_nXCompanyName, m_nYCompanyName);

              // Write the product name on the splash image.
              g2d.setFont(this.m_fontProductName);
              g2d.drawString(m_sProductName, m_nXProductName, m_nYProductName);

              // Write the product version on the splash image.
              g2d.setFont(this.m_fontProductVersion);
              g2d.drawString(m_sProductVersion, m_nXProductVersion,  m_nYProductVersion);

              // Write the copyright information on the splash image.
              g2d.setFont(this.m_fontCopyright);
              g2d.drawString(m_sCopyright, m_nXCopyright, m_nYCopyright);
              g2d.drawString(m_sCopyright2, m_nXCopyright2,  m_nYCopyright2);
          }

          if (m_bOneClick) {
            g2d.setFont(
                new Font(curFont.getName(),
                    OiixLanguage.getFontStyle(Font.BOLD), 12));
            Color c = g2d.getColor();
            g2d.setColor(Color.WHITE);
            g2d.drawString(
                OiixResourceBundle.getString("OUI-3478735-1"),
                        10,15);
            g2d.setFont(
                new Font(curFont.getName(),
                    OiixLanguage.getFontStyle(Font.PLAIN), 13));
            g2d.setColor(c);
            g2d.drawString(
                OiixResourceBundle.getString("OUI-3478735-2"),
                        50,120);
          }

          g.drawImage(bufImg, 0, 0, this);
          g2d.dispose();
      }
      else {
         g.setFont(
                 new Font(curFont.getName(), OiixLanguage.getFontStyle(Font.ITALIC),20));
         g.drawString(OiixResourceBundle.getString("S_LOADING"),150,100);
      }
   }

   /**
    * Loads the image at the given location.
    *
    * @param sLocation the URL of the image to load.
    * @return Image
    */
   public Image getImage(URL sLocation)
   {
      return Toolkit.getDefaultToolkit().getImage(sLocation);
   }

   /**
    * Starts the image loading, places the window and works out the centered text positions. Blocks
    * until loading finishes, for at most 10 seconds.
    */
   public void init()
   {
       MediaTracker mediaTracker = new MediaTracker(this);
       mediaTracker.addImage(m_Image, 0);
       mediaTracker.checkAll(true);

       int maxWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
       int maxHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
       // The offsets 220 and 160 are fixed, so the window is centered only when it is about 440 by
       // 320. With the default 382 by 251 size it sits up and to the left of center.
       setLocation(maxWidth/2 - 220, maxHeight/2-160);

       FontMetrics fontMetricsOracle = getFontMetrics(m_fontCompanyName);
       int nWidth = fontMetricsOracle.stringWidth(m_sCompanyName);
       // Centered across the width. For example, text 182 pixels wide in the 382 width starts at x
       // 100.
       m_nXCompanyName = (this.WIDTH - nWidth) / 2;
       // The company name sits just above the middle and the product name just below it. The
       // version follows right under the product name's descent.
       m_nYCompanyName = this.HEIGHT / 2 - fontMetricsOracle.getMaxDescent() - 10;

       FontMetrics fontMetricsProdName = getFontMetrics(m_fontProductName);
       nWidth = fontMetricsProdName.stringWidth(m_sProductName);
       m_nXProductName = (this.WIDTH - nWidth) / 2;
       m_nYProductName = this.HEIGHT / 2 + fontMetricsProdName.getMaxAscent() - 10;


       FontMetrics fontMetricsVersion = getFontMetrics(m_fontProductVersion);
       nWidth = fontMetricsVersion.stringWidth(m_sProductVersion);
       m_nXProductVersion = (WIDTH - nWidth) / 2;
       m_nYProductVersion = m_nYProductName + fontMetricsProdName.getDescent() + fontMetricsVersion.getAscent();

       FontMetrics fontMetricsCopyright = getFontMetrics(m_fontCopyright);
       nWidth = fontMetricsCopyright.stringWidth(m_sCopyright);
       m_nXCopyright = (WIDTH - nWidth) / 2;
       nWidth = fontMetricsCopyright.stringWidth(m_sCopyright2);
       m_nXCopyright2 = (WIDTH - nWidth) / 2;

       m_nYCopyright = HEIGHT - 5 - fontMetricsCopyright.getDescent();
       m_nYCopyright2 = HEIGHT - 20 - fontMetricsCopyright.getDescent();

       try {
         mediaTracker.waitForID(0, 10000);
       }
       catch (InterruptedException e)
       {
          System.err.println("Unable to load splash screen image");
       }
   }

   /**
    * Loads the images properties file to obtain information like title font details etc...
    *
    * @return Properties
    */
   private static Properties loadProperties() {
     Properties splashProps = new Properties();
     String ouiLoc = System.getProperty("oracle.installer.oui_loc");
     String imagePropertyFile = OiixFunctionOps.concatPath(ouiLoc, "instImages");
     imagePropertyFile = OiixFunctionOps.concatPath(imagePropertyFile,
             "images.properties");
     FileInputStream propertyInputStream = null;
     try {
       propertyInputStream = new FileInputStream(imagePropertyFile);
     } catch (FileNotFoundException fe) {
       fe.printStackTrace();
     }
     if (propertyInputStream != null)
       try {
         splashProps.load(propertyInputStream);
       } catch (IOException ioe) {
         ioe.printStackTrace();
       }
     return splashProps;
   }

}
