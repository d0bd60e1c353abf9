/*
 * Product action that prepares a CreateAction agent on first use and calls create with the product
 * name; its action type code is 1.
 */
package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.repository.repmgr.CreateAction;
import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;

class RepositoryJavaCreateAction extends RepositoryJavaAction {
	RepositoryJavaCreateAction(RepositoryProduct product, String baseDir) {
		// The CreateAction Class is looked up once and kept in a static field shared by all
		// instances of this class.
		super(product, baseDir, (createActionClass == null) ? (createActionClass = classForName("oracle.sysman.emSDK.repository.repmgr.CreateAction"))
				: createActionClass);
	}

	RepositoryJavaCreateAction(RepositoryProduct product, String baseDir,
			String unused) {
		this(product, baseDir);
	}

	protected void execute(RepositoryManagerImpl mgr)
			throws RepositoryActionException, java.lang.InterruptedException {
		if (getActionAgent() == null)
			prepare(mgr);

		((CreateAction) getActionAgent()).create(getProduct().getName());
	}

	protected int getActionType() {
		return 1;
	}

	void dump(boolean full, String sLeft) {
		System.out.println(sLeft + this);
	}

	public String toString() {
		return "java_class(CREATE, " + getActionParameter() + ")";
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, so it can be
	 * called inside the super arguments without the constructor declaring a checked exception.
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

	static Class createActionClass;

} // RepositoryJavaCreateAction
