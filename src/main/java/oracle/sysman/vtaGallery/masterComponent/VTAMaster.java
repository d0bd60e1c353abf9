/*
 * Interface for a component that reports its selected items, takes selection listeners and exposes
 * its display component.
 */
package oracle.sysman.vtaGallery.masterComponent;

import java.awt.Component;

public interface VTAMaster
{

	Object[] getSelectedItems();

	void addMasterListener(VTAMasterListener masterlistener);

	Component getDisplay();
}
