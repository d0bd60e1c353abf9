package oracle.sysman.vde;

/**
 * Represents the current state of an event that
 * needs to be removed
 */
class VdeEventRemovalHandlerState {

	// The event id
	int eventID = -1;

	// The owner of the event
	String owner = "";

	// The action to be taken for this event
	int action = VdeEventRemovalAction.NO_ACTION;

	// The total number of targets
	int numTargets = -999;

	// The number of deregistered targets for this event
	int numDeregistered = 0;

}
