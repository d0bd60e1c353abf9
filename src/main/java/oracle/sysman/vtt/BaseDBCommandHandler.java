/*
 * Handles a remove command from a system command adapter. Once setAdapter registers this handler,
 * commandIssued routes command id 911 to doRemove. doRemove checks the first current selection
 * and, if it passes, hands a VttDBCommandExecutor to the VTADbComponent worker, whose run calls
 * _doRemove (which returns false in this class). The removing-objects array sits behind
 * synchronized accessors and is read by doRemove to reject a repeat removal.
 */
package oracle.sysman.vtt;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemCommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemListener;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class BaseDBCommandHandler  implements VttCommandHandler, SystemListener {

	private static MessageBundle m_msgBundle = new MessageBundle("Vttg");
	private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
	private BufferedFrame m_frame;
	private ImageLoader m_imgContainer;
	private EMSelectionManager m_selectionManager;
	private VtaDbSessionManager m_sessionManager;
	private VtoApp m_vtoApp;
	private transient EMSelection[] m_SysRemoveSelections = null ;


	
	public BaseDBCommandHandler(BufferedFrame frame, ImageLoader imgContainer, EMSelectionManager selectionManager, VtaDbSessionManager sessionManager, VtoApp vtoApp) {
		m_frame = frame;
		m_imgContainer = imgContainer;
		m_selectionManager = selectionManager;
		m_sessionManager = sessionManager;
		m_vtoApp = vtoApp;
	}

	
	/**
	 * Without this registration, commandIssued is never called by the adapter.
	 */
	public void setAdapter(SystemCommandAdapter sca) {
		sca.addSystemListener(this);
		
	}

	
	/**
	 * Returns true only when doRemove queued work; any other command id returns false.
	 */
	public boolean commandIssued(SystemEvent sevent) {

		int cid = sevent.getCommandId();
		boolean success = false;

		switch (cid) {
		// remove command
		case 911:
			success = doRemove();
			break;

		default:
			break;
		}

		return success;
		
	}

	
	/**
	 * Only the first selection is examined; any later selections are ignored by every check.
	 */
	protected boolean doRemove()
	{
		EMSelection[] cSelections = m_selectionManager.getAllSelections();

		if(cSelections == null || cSelections.length == 0){
			return false;
		}
		else{
			// only targets (type 14) that are not folders can be removed
			if(cSelections[0].getVxxType() != 14){
				return false;
			}
			else if(cSelections[0].isNodeTypeFolder()){				
				return false;
			}
			
			// A target selection with no session is rejected before the duplicate check.
			if(cSelections[0].getTargetSession() == null){
				return false;
			}
			
			// skip if the same object is already being removed
			EMSelection[] SysSelection = getRemovingObjects();
			// A match needs equal type plus non-null, equal target name and ID against the first
			// removing object, so a new selection with a null ID is never treated as a duplicate.
			if ((SysSelection != null) &&
				 (cSelections[0].getVxxType() == SysSelection[0].getVxxType()) &&
				 (cSelections[0].getTargetName() != null) &&
								   (cSelections[0].getTargetName().equals(SysSelection[0].getTargetName())) &&
									  (cSelections[0].getID() != null) &&
											(cSelections[0].getID().equals(SysSelection[0].getID()))) {
				return false;
			}

			try {
				// The removal runs later on the worker, so doRemove returns without waiting for
				// it.
				VTADbComponent.getWorker().setWork(new VttDBCommandExecutor(this));
			}
			catch(Exception e){
				VxxtTRACE.out(e);
			}
			return true;
		}
	}
	
	protected boolean _doRemove(){
		return false;
	}
	
	/**
	 * Synchronized so the command thread and worker thread read and write the same array reference
	 * consistently.
	 */
	protected synchronized void setRemovingObjects(EMSelection[] tmpSysSelection) {
		m_SysRemoveSelections = tmpSysSelection;
	}



	
	protected synchronized EMSelection[] getRemovingObjects() {
		return (m_SysRemoveSelections);
	}
	
  class VttDBCommandExecutor implements Runnable {
    BaseDBCommandHandler myListener = null;
 
    public VttDBCommandExecutor(BaseDBCommandHandler list) {
      myListener = list;
    }
    
    
    public void run() {
      myListener._doRemove();
    }
  }	
}
