package oracle.sysman.vtaGallery.detailPanel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ewt.EwtContainer;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtaGallery.detailComponent.VTADetail;
import oracle.sysman.vtx.VtxImageCanvas;

/**
 * This is a detail panel that can give applications a common user interface pattern
 * to show details of a selected componentFrame. The features of the detail panel are shown below:
 * <ul>
 * <li> This panel is a Card Panel w/ default panels Banner and Grid; Property, Client, Html and Empty
 *      panels are added when shown.
 * <li> An application has the option to use these default panels or to select its panels to show different
 *      kinds of details. Or it could place its details within the VTADetailPanel controlled Client panel.
 * </ul>
 *
 *<p>
 *
 * @see  oracle.sysman.vtaGallery.detailComponent.VTADetail
 * @see  oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget
 */
public class VTADetailPanel extends EwtContainer implements VTADetail {

  // Attributes
  protected EwtContainer imgPanel;    // The image panel
  protected EwtContainer gridPanel;   // The Multi Column Widget panel
  protected EwtContainer propertyPanel;  // The property panel
  protected VtaHtmlPanel htmlPanel;

  protected Component clientPanel;   // The user panel

  private EwtContainer bannerPanel;
  protected EwtContainer    emptyPanel;
  // hashtable for panels.
  private Hashtable myPanels = new Hashtable();

  private MultiLineLabel     bannerLabel;
  private String  bannerText;

  // image related items
  private VtxImageCanvas topCanvas;
  private Image topImage = null;

  // panel names
  public static final String _CLIENT_PANEL_NAME   = "ClientPanel";
  public static final String _BANNER_PANEL_NAME   = "BannerPanel";
  public static final String _GRID_PANEL_NAME     = "GridPanel";
  public static final String _PROPERTY_PANEL_NAME = "PropertyPanel";
  public static final String _EMPTY_PANEL_NAME  = "EmptyPanel";
  public static final String _HTML_PANEL_NAME  = "HtmlPanel";


  String m_currentPanelName = "";

  /**
   * This is the only constructor. It sets up the banner and grid panels.
   */
  public VTADetailPanel() {
    // give us the default CardLayout
    setLayout(new CardLayout(2, 2));

    // The banner card is built before any image or text is set, so BuildBannerPanel sees a null
    // topImage and only adds the shared bannerPanel to the South area.
    imgPanel = BuildBannerPanel();
    add(imgPanel, _BANNER_PANEL_NAME);
    myPanels.put(_BANNER_PANEL_NAME, imgPanel);

    gridPanel = new EwtContainer();
    gridPanel.setLayout(new BorderLayout());
    // put the EwtContainer into the card layout with the proper identifier
    add(gridPanel, _GRID_PANEL_NAME);
    // Every card added to this container is also recorded in myPanels under the same name, so
    // removePanel and removeAll can find the component again by its logical name.
    myPanels.put(_GRID_PANEL_NAME, gridPanel);
  }

  public void showPanel(String pName) {
    CardLayout cardLayout = (CardLayout) getLayout();
    cardLayout.show(this, pName);
    validate();
    m_currentPanelName = pName;
  }

  /**
   * Sets a user panel with a give logical name.
   *
   * @param c Component to be added
   * @param pName String - panel logical name
   * @exception IllegalArgumentException if the panel name already exists
   * @return void
   */
  public void setPanel(EwtContainer c, String pName) throws IllegalArgumentException {
    // The name check covers the panels recorded in myPanels, including those added here, so a
    // second call with the same name is rejected.
    if (myPanels.get(pName) != null) {
      String errorMsg = (MessageFormat.format(MessageBundle.getMessageBundle("VtaGallery").getMessage("2000", true),
                                              pName));
      throw new IllegalArgumentException(errorMsg);
    }
    this.add(c, pName);
    myPanels.put(pName, c);
  }

  /**
   * Gets a container for a given logical name.
   *
   * @param pName String
   * @return EwtContainer, or null when no container has that name (a client panel that is a plain
   *         component comes from getClientPanel)
   */
  public EwtContainer getPanel(String pName) {
    EwtContainer panel = null;
    if (myPanels.get(pName) instanceof EwtContainer) {
      panel = (EwtContainer) myPanels.get(pName);
    }
    return panel;
  }

  /**
   * Removes the panel with a given logical name
   *
   * @param pName String
   * @return void
   */
  public void removePanel(String pName) {
    // An unknown name is ignored. The card is removed from both the container and myPanels so the
    // two stay in step.
    if (myPanels.get(pName) != null) {
      CardLayout cardLayout = (CardLayout) this.getLayout();
      this.remove((Component) myPanels.get(pName));
      myPanels.remove(pName);
    }
  }

  /**
   * Removes all the panels added to this card panel
   *
   * @return void
   */
  public void removeAll() {
    // removePanel removes keys from myPanels while this Enumeration walks them, so the loop
    // depends on how Hashtable enumeration behaves when its table changes. This override also only
    // removes cards that are recorded in myPanels.
    Enumeration pNames = myPanels.keys();

    while (pNames.hasMoreElements()) {
      removePanel((String) pNames.nextElement());
    }
  }

  /**
   * Returns a AWT Component.
   * @return Component - this panel.
   */
  public Component getDisplay() {
    return (Component) this;
  }

  /**
   * Shows the Banner panel.
   *
   * @return void
   */
  public void showBannerPanel() {
    showPanel(_BANNER_PANEL_NAME);
  }

  /**
   * Removes all components from the Multi Column Widget panel.
   *
   * @return void
   */
  public void removeMCW() {
    gridPanel.removeAll();
  }


  /**
   * Shows a Multi Column Widget panel in the grid panel.
   *
   * @param mcw a EMMultiColumnWidget object to be shown in grid panel
   * @return void
   */
  public void showMCW(EMMultiColumnWidget mcw) {
    // Clearing first keeps the grid card holding a single widget. BorderLayout keeps only one
    // component in Center anyway.
    removeMCW();
    gridPanel.add("Center", mcw);
    gridPanel.invalidateCanvas();
    showPanel(_GRID_PANEL_NAME);
  }

  /**
   * Shows the grid panel.
   *
   * @return void
   */
  public void showGridPanel() {
    showPanel(_GRID_PANEL_NAME);
  }

  /**
   * Gets the Multi Column Widget panel component.
   *
   * @return EwtContainer the panel component
   */
  public EwtContainer getGridPanel() {
    return gridPanel;
  }

  /**
   * Shows a Property Browser panel in the property panel.
   *
   * @param prop A EwtContainer containing the property browser
   * @return void
   */
  public void showPropertyPanel(EwtContainer prop) {
    // Replacing the card by name leaves exactly one property card, even when this is called
    // repeatedly with different containers.
    removePanel(_PROPERTY_PANEL_NAME);
    add(prop, _PROPERTY_PANEL_NAME);
    myPanels.put(_PROPERTY_PANEL_NAME, prop);
    propertyPanel = prop;
    showPanel(_PROPERTY_PANEL_NAME);
  }

  /**
   * Shows a property panel.
   *
   * @return void
   */
  public void showPropertyPanel() {
    showPanel(_PROPERTY_PANEL_NAME);
  }

  /**
   * Gets the property panel component.
   *
   * @return EwtContainer the panel component
   */
  public EwtContainer getPropertyPanel() {
    return propertyPanel;
  }
  /**
   * Shows Html  panel
   *
   * @return void
   */
  public void showHtmlPanel() {
    // _createHtmlPanel adds htmlPanel only when it is not already in this container, so the card
    // is never held twice.
    _createHtmlPanel(_HTML_PANEL_NAME);
    showPanel(_HTML_PANEL_NAME);
  }

  public VtaHtmlPanel getHtmlPanel() {
    _createHtmlPanel(_HTML_PANEL_NAME);
    return htmlPanel;
  }

  /**
   * Shows a  client  panel in the client panel.
   *
   * @param c a AWT Component to be shown as the client panel.
   * @return void
   */
  public void showClientPanel(Component c) {
    // Any previous client card is removed first, so the name maps to exactly one component.
    removeClientPanel();
    add(c, _CLIENT_PANEL_NAME);
    myPanels.put(_CLIENT_PANEL_NAME, c);
    clientPanel = c;
    showClientPanel();
  }

  /**
   * Removes the client panel
   *
   * @return void
   */
  public void removeClientPanel() {
    removePanel(_CLIENT_PANEL_NAME);
  }

  /**
   * Shows a client panel.
   *
   * @return void
   */
  public void showClientPanel() {
    showPanel(_CLIENT_PANEL_NAME);
  }


  /**
   * Gets the client panel component.
   *
   * @return Component the panel component
   */
  public Component getClientPanel() {
    return clientPanel;
  }

/**
 * Sets the image for the image shown in banner area's
 * top.
 *
 * @param image the image to be set
 */
  public void setImage(Image image) {

    // The canvas is created once and then reused, so later calls only change its image.
    if (topCanvas == null) {
      topCanvas = new VtxImageCanvas(image);
      imgPanel.add("Center", topCanvas);

    } else
      topCanvas.setImage(image);
  }

  /**
   * Sets the text for the banner area
   *
   * @param text the text to be set
   */

  public void setBanner(String text) {
    // Each call rebuilds the label inside the same bannerPanel instance that the banner card
    // already holds, so the new text shows without re-adding the card.
    if (bannerPanel == null)
      bannerPanel = new EwtContainer();

    bannerPanel.removeAll();
    bannerLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), text);
      bannerLabel.setAlignment(3);
      bannerPanel.add(bannerLabel);
   }

 /**
  * Builds the banner panel
  *
  * @return EwtContainer the constructed container
  */
  public EwtContainer BuildBannerPanel() {
    EwtContainer panel = new EwtContainer();
    panel.setLayout(new BorderLayout());

    // The South area is always filled, and the image canvas is present only when an image exists
    // at build time.
    if (topImage != null) {
        topCanvas = new VtxImageCanvas(topImage);
        panel.add("Center", topCanvas);
    }
    if (bannerPanel == null)
      bannerPanel = new EwtContainer();

      panel.add("South", bannerPanel);

    return panel;
  }

    //Use parent's dimension
  public Dimension getPreferredSize() {
    // The preferred size is the parent's size minus its insets. For example, a 400x300 parent with
    // 5-pixel insets on every side gives 390x290. getParent must not be null when layout asks for
    // this.
    Dimension d = getParent().getSize();
    Insets i = getParent().getInsets();

    d.width -= i.left + i.right;
    d.height -= i.top + i.bottom;

    return d;
  }

  /**
   * Shows an empty panel.
   *
   * @return void
   */

  public void  showEmptyPanel() {
    if (emptyPanel == null)
      emptyPanel = new EwtContainer();

    // The single emptyPanel instance is reused. Its layout is reset and its card is replaced on
    // each call.
    emptyPanel.setLayout(new BorderLayout());
    removePanel(_EMPTY_PANEL_NAME);
    add(emptyPanel, _EMPTY_PANEL_NAME);
    myPanels.put(_EMPTY_PANEL_NAME, emptyPanel);
    showPanel(_EMPTY_PANEL_NAME);
  }

  /**
   * Returns the current card layout panel type.
   * @return String - name of the panel that is currently shown.
   */
  public String getPanelType() {
    return m_currentPanelName;
  }

  private void _createHtmlPanel(String viewPortName) {
    if (htmlPanel == null) {
      htmlPanel = new VtaHtmlPanel(viewPortName);
    }
    if (htmlPanel.getParent() != this) {
      add(htmlPanel, _HTML_PANEL_NAME);
    }
    myPanels.put(_HTML_PANEL_NAME, htmlPanel);
  }

}
