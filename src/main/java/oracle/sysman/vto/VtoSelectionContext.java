package oracle.sysman.vto;

/**
 * Marker interface identifying a selection context.
 */

public interface VtoSelectionContext
{}
