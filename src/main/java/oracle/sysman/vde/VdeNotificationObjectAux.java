package oracle.sysman.vde;

/**
 * Holds the database-derived data for one notification. The string fields default to "" rather
 * than null.
 */
class VdeNotificationObjectAux {
    String eventName = "";
    String eventOwner = "";
    String targetType = "";
    // -2 means no test id was found in the notification
    int eventTestId = -2;
    VdeEventState currState = null;
}
