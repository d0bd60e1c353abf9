/*
 * Base for product actions carried out by a loaded Java class. prepare stores the manager and logs
 * message 3027 with the action parameter. JavaActionClassActivator then builds an agent from that
 * parameter and the given interface, and prepare hands it the manager when it extends
 * JavaActionBase. Subclasses cast the cached agent and call it.
 */
package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.repository.repmgr.Action;
import oracle.sysman.emSDK.repository.repmgr.JavaActionBase;

abstract class RepositoryJavaAction extends RepositoryAction {
	RepositoryJavaAction(RepositoryProduct product, String actionClass,
			Class _Interface) {
		super(product, actionClass);
		m_interface = _Interface;
	}

	RepositoryJavaAction(RepositoryProduct product, String actionClass,
			Class _Interface, String unused) {
		this(product, actionClass, _Interface);
	}

	void prepare(RepositoryManagerImpl mgr) throws UnexpectedActionException

	{
		// Store the reference of the repository manager in this action
		setRepositoryManager(mgr);

		String action = getActionParameter();

		// Print the current java action class name.
		String argSaga[] = { action };
		String msgJava = mgr.getMessageBundle().getMessage("3027", false,
				argSaga);
		mgr.logPrintln("");
		mgr.logPrintln(msgJava);

		try {
			m_actionAgent = JavaActionClassActivator.prepare(action, m_interface);

			if (m_actionAgent instanceof JavaActionBase)
				((JavaActionBase) m_actionAgent).setRepositoryManager(mgr);
		} catch (Exception e) {
			// Any failure while loading is wrapped together with the action parameter.
			throw new UnexpectedActionException(action, e);
		}
	}

	protected Action getActionAgent() {
		return m_actionAgent;
	}

	void setActionAgent(Action _action_Agent) {
		m_actionAgent = _action_Agent;
	}

	/**
	 * Stays null until prepare or setActionAgent runs; subclasses test for null to prepare lazily.
	 */
	private Action m_actionAgent = null;
	private Class m_interface = null;
}
