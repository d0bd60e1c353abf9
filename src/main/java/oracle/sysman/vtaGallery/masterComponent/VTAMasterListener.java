/*
 * Callback interface with one method per kind of VTAMasterEvent selection notice.
 */
package oracle.sysman.vtaGallery.masterComponent;

public interface VTAMasterListener
{

	void selectionChanged(VTAMasterEvent masterevent);

	void selectionChanging(VTAMasterEvent masterevent);
}
