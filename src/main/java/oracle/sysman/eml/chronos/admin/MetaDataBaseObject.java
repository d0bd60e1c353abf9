package oracle.sysman.eml.chronos.admin;

/**
 * The base class for meta data objects.
 */
public abstract class MetaDataBaseObject {
	/**
	 * Marker string for an item that has not been stored yet; its users are not in these files.
	 */
	public static final String NEW_METADATA_ITEM_STR = "NewMetaDataItem";
	/**
	 * Shared by every target getter and setter below, which delegate to it, so it must never be
	 * null.
	 */
	TargetContext mTargetContext;

	/**
	 * Create a base Meta Data Object.
	 * @param tgtName Target name
	 * @param tgtType Target type
	 * @param tgtId Target ID
	 * @exception InvalidArgumentException if the context's values are not
	 * correct.
	 */
	public MetaDataBaseObject(String tgtName, String tgtType, String tgtId)
			throws InvalidArgumentException {
		// Validation of name, type and id is left to TargetContext, whose exception propagates
		// from here.
		mTargetContext = new TargetContext(tgtName, tgtType, tgtId);
	}

	/**
	 * Create a base Meta Data Object.
	 * @param tgtName Target name
	 * @param tgtType Target type
	 * @exception InvalidArgumentException if the context's values are not
	 * correct.
	 */
	public MetaDataBaseObject(String tgtName, String tgtType)
			throws InvalidArgumentException {
		mTargetContext = new TargetContext(tgtName, tgtType);
	}

	/**
	 * Create a base Meta Data Object.
	 * @param tgtId Target ID
	 * @exception InvalidArgumentException if the context's values are not
	 * correct.
	 */
	public MetaDataBaseObject(String tgtId) throws InvalidArgumentException {
		mTargetContext = new TargetContext(tgtId);
	}

	/**
	 * Create a base Meta Data Object.
	 * @param ctx Target Context
	 */
	public MetaDataBaseObject(TargetContext ctx) throws InvalidArgumentException {
		// Stores the given context as it is, so the caller and this object share one instance.
		mTargetContext = ctx;
	}

	/**
	 * Create a base Meta Data Object.
	 */
	public MetaDataBaseObject() {
		// Starts from an empty context so that the delegating accessors have an object to call.
		mTargetContext = new TargetContext();
	}

	// setters and getters
	/**
	 * @param ctx Target context.
	 * @throws InvalidArgumentException if the context is null
	 */
	public void setTargetContext(TargetContext ctx)
			throws InvalidArgumentException {
		// Rejecting null here keeps the delegating accessors from failing later.
		if (ctx == null) {
			InvalidArgumentException e = new InvalidArgumentException(
					"InvalidArgument: TargetContext ");
			throw e;
		}
		mTargetContext = ctx;
	}

	/**
	 * @return The context that is set.
	 */
	public TargetContext getTargetContext() {
		return mTargetContext;
	}

	/**
	 * @param id Target ID.
	 */
	public void setTargetId(String id) {
		// Changes the shared context, so any other holder of the same TargetContext sees the new
		// id.
		mTargetContext.setTargetId(id);
	}

	/**
	 * @return Target ID.
	 */
	public String getTargetId() {
		return mTargetContext.getTargetId();
	}

	/**
	 * @param name Target name.
	 */
	public void setTargetName(String name) throws InvalidArgumentException {
		// May throw if TargetContext rejects the name; the previous name is then kept only if
		// TargetContext leaves it unchanged.
		mTargetContext.setTargetName(name);
	}

	/**
	 * @return Target name.
	 */
	public String getTargetName() {
		return mTargetContext.getTargetName();
	}

	/**
	 * @param type Target type.
	 */
	public void setTargetType(String type) throws InvalidArgumentException {
		mTargetContext.setTargetType(type);
	}

	/**
	 * @return Target type.
	 */
	public String getTargetType() {
		return mTargetContext.getTargetType();
	}

}
