/*
 * Product action that lazily prepares a DropAction agent and calls drop with the product name; it
 * reports action type 2.
 */
package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.repository.repmgr.DropAction;
import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;

class RepositoryJavaDropAction extends RepositoryJavaAction {
	RepositoryJavaDropAction(RepositoryProduct product, String baseDir) {
		// The first construction resolves the DropAction interface and caches it in a static
		// field; later constructions reuse it.
		super(product, baseDir, (dropActionClass == null) ? (dropActionClass = classForName("oracle.sysman.emSDK.repository.repmgr.DropAction"))
				: dropActionClass);
	}

	RepositoryJavaDropAction(RepositoryProduct product, String baseDir,
			String unused) {
		this(product, baseDir);
	}

	protected void execute(RepositoryManagerImpl mgr)
			throws RepositoryActionException, java.lang.InterruptedException {
		// prepare runs only while no agent is set, so repeated executes reuse the same loaded
		// instance.
		if (getActionAgent() == null)
			prepare(mgr);

		((DropAction) getActionAgent()).drop(getProduct().getName());
	}

	protected int getActionType() {
		return 2;
	}

	void dump(boolean full, String sLeft) {
		System.out.println(sLeft + this);
	}

	public String toString() {
		return "java_class(DROP, " + getActionParameter() + ")";
	}

	/**
	 * A missing class surfaces as NoClassDefFoundError rather than as a checked exception.
	 */
	static Class classForName(String className) {
		Class klas = null;
		try {
			klas = Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		} // Catch
		return klas;
	} // classForName

	static Class dropActionClass;

} // RepositoryJavaDropAction
