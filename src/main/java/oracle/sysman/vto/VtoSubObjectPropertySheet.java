/*
 * Property sheet for a sub-object that reports OK and Cancel to its VtoPSParent owner. In
 * read-only mode only a cancel button, labelled with message 3002, is added before the help
 * button; otherwise OK and Cancel come first.
 */
package oracle.sysman.vto;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class VtoSubObjectPropertySheet extends VtoPropertySheet {
  private VtoPSParent m_parent;
  private static MessageBundle msgBundle = new MessageBundle("Vto");
  private boolean m_bReadOnly = false;

  public VtoSubObjectPropertySheet(ImageLoader imageLoader, VtoPSParent owner) {
    super(imageLoader);
    m_parent = owner;
  }

  protected void addButtons() {
    if (!m_bReadOnly) {
      addOKButton();
      addCancelButton();
    }
    else {
      addCancelButton(msgBundle.getMessage("3002", false));
    }
    addHelpButton();
  }

  public void onOK() {
    // Cleanup runs only if the owner accepts the object; a false answer leaves the sheet as it is.
    if (m_parent.dialogCommitted(getObject())) {
      cleanup();
    }
  }
  public void onCancel() {
    m_parent.dialogCanceled(getObject());
    super.onCancel();
  }

  /**
   * The flag is read only inside addButtons, so it changes the buttons only when set before that
   * call runs.
   */
  public void setReadOnly(boolean ro) {
    m_bReadOnly = ro;
  }

  public boolean isReadOnly() {
    return m_bReadOnly;
  }
}
