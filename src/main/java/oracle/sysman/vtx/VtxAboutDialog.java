package oracle.sysman.vtx;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Image;

import oracle.ewt.EwtComponent;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.VxxVersion;

/**
 * About dialog showing a list of messages and an optional image.
 */
public class VtxAboutDialog extends AppAlert
{
  //
  // Constants
  //
  private static final int SCALE_TO_WIDTH = 100;

  //
  // Constructor
  //

  /**
   * Create an instance, using the default message list.
   *
   * @param parent dialog parent frame
   *
   */
  public VtxAboutDialog(BufferedFrame parent)
  {
    // The default list has no image.
    this(parent, getDefaultMessageList());
  }

  /**
   * Create an instance, using the supplied messages.
   *
   * @param parent dialog parent frame
   * @param aMessageList array of messages to be displayed, one per line
   *
   */
   public VtxAboutDialog(BufferedFrame parent, String[] aMessageList)
   {
     this(parent, aMessageList, null);
   }

  /**
   * Create an instance; the supplied messages are displayed one per line.
   *
   * @param parent dialog parent frame
   * @param aMessageList array of messages to be displayed
   * @param aImage Image bitmap for the image component
   *
   */
  public VtxAboutDialog(BufferedFrame parent,
                          String[] aMessageList,
                          Image aImage)
  {
    // The messages and image are added only after the superclass is constructed, and are then
    // packed.
    super(parent, 3, 1);

    // Put the dialog components into view:
    layoutDialog(aMessageList, aImage);
  }

  //
  //  Superclass Overrides
  //

  /**
   * Toggle this dialog's visibility
   */
  public void setVisible(boolean aVisibleFlag)
  {
    super.setVisible(aVisibleFlag);
  }

  //
  // Public
  //

  /**
   * Returns the product version.
   *
   * @return String
   */
  public static String getVersion()
  {
    return VxxVersion.getProductVersion();
  }

  //
  // Helpers
  //

  private static String[] getDefaultMessageList()
  {
    MessageBundle msgb = new MessageBundle("Vtx");
    // The second line appends the product version to message 3002.
    String[] aMessageList = {
      msgb.getMessage("3001",false),
      msgb.getMessage("3002",false) + " " + getVersion(),
      msgb.getMessage("3008",false),
      msgb.getMessage("3004",false),
      msgb.getMessage("3005",false)
    };

    return aMessageList;
  }

  private static Image getDefaultImage()
  {
    ImageBundle imgb = new ImageBundle("Vtk");
    Image img = imgb.getImage("1000");
    // A negative height makes the image keep its aspect ratio at 100 pixels wide.
    return ( img.getScaledInstance(SCALE_TO_WIDTH,-1,Image.SCALE_DEFAULT));
  }

  /**
   * Every message is preceded by a newline, so {"a","b"} gives "\na\nb" and an empty array gives
   * "". A null array fails here with a NullPointerException.
   */
  private static String concatMessageList(String[] aMessageList)
  {
    String messageRes = "";
    for (int i = 0; i < aMessageList.length; i++)
      messageRes += "\n" + aMessageList[i];
    return messageRes;
  }

  /**
   * The message block is placed through setExtraComponent rather than as the alert's plain message
   * string.
   */
  protected void setMessageComponent(Component aComponent)
  {
    setExtraComponent(aComponent);;
  }

  /**
   * This establishes a label showing the messages, one per line, in place
   * of a standard message string.
   *
   * @param aMessageList message list to be used
   */
  protected void setMessageList(String[] aMessageList)
  {
    String messageRes = concatMessageList(aMessageList);
    // The label is wrapped in a bordered container, so only the last border value (30) adds space.
    LWLabel the_msg = new LWLabel(messageRes, 3);
    EwtComponent border_comp = new EwtComponent();
    border_comp.setBorderPainter(new FixedBorderPainter(0,0,0,30));
    border_comp.setLayout(new FlowLayout());
    border_comp.add(the_msg);
    setMessageComponent(border_comp);
  }

  /**
   * Lays out the dialog components.
   */
  private void layoutDialog(
    String[] aMessageList,
    Image image
    )
  {
    // Display the message:
    if (aMessageList != null)
       setMessageList(aMessageList);

    // Display an image bitmap:
    if (image != null)
       setIcon(image);
    // Packing happens after both optional parts are added, so the size fits whatever was shown.
    pack();
  }
}
