package oracle.sysman.vtaGallery.detailComponent;

import java.awt.Component;

import oracle.ewt.EwtContainer;

/**
 * A detail area component container that holds panels registered under
 * string keys and displays one of them at a time.
 * 
 */
public interface VTADetail
{

/**
 * This method shows or displays the given panel in detail component container.
 * 
 * @param key - the key under which the panel was registered.
 */
public void showPanel(String key);

/**
 * This method helps in inserting a panel to detail component for later retrival.
 * 
 * @param panel - the panel which is inserted in the detail component for later retrival.
 *
 * @param key - the key through which the panel can be known to detail Area component.
 */
public void setPanel(EwtContainer panel, String key);

/**
 * This method helps in retrieving a panel from detail component.
 * 
 * @return EwtContainer - the panel registered under the key.
 * 
 * @param key - the key under which the panel was registered.
 */
EwtContainer getPanel(String key);


/**
 * This method helps in removing a panel from detail component.
 * 
 * @param key - the key through which the panel is known to detail component.
 */
public void removePanel(String key);

/**
 * This method removes all panels from detail component.
 */
public void removeAll();

/**
 * This method returns detail component to expose further details
 * 
 * @return Component - This returns detail pane component
 */
public Component getDisplay();

}
