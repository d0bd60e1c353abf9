// A stand-in for the desktop widget toolkit's ImageWizardPage (a wizard page with an image beside its interactive area), written from its callers here.
package oracle.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;

public class ImageWizardPage extends WizardPage
{
  private final Component _interactive;
  private final ImageCanvas _image;

  public ImageWizardPage(Component interactiveArea, Image image, String label)
  {
    super(new EwtContainer(new BorderLayout(10, 0)), label);
    _interactive = interactiveArea;
    _image = new ImageCanvas(image);
    EwtContainer c = (EwtContainer)getContent();
    c.add(_image, BorderLayout.WEST);
    c.add(interactiveArea, BorderLayout.CENTER);
    _image.setVisible(image != null);
  }

  /** The part of the page the page's own components go in. */
  public Component getInteractiveArea()
  {
    return _interactive;
  }

  public void setImage(Image image)
  {
    _image.setImage(image);
    _image.setVisible(image != null);
  }

  public Image getImage()
  {
    return _image.getImage();
  }
}
