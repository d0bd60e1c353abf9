/*
 * Holds one node's ping and agent details as public fields. Helper methods test the ping status,
 * the agent state and whether a pinging process is recorded, and toString gives a one-line text
 * form. The constructor trims the processing value, so a value of whitespace alone counts as not
 * being pinged.
 */
package oracle.sysman.vdg.vdgStore;

public class VdgNodeRowInfo extends VdgRowInfo { 
    public String nodeName;
    public String status;
    public String processing;
    public String state;
    public int timezone;
    public int pingingSince;
    public String agentName;
    public String agentVersion;

    /**
     * The ping and state checks compare these ignoring case, so "up" or "Good" also match.
     */
    public static final String PING_STATUS_UP = "UP";
    public static final String PING_STATUS_DOWN = "DOWN";
    public static final String AGENT_STATE_UNKNOWN = "UNK";
    public static final String AGENT_STATE_GOOD = "GOOD";
    public static final String AGENT_STATE_BAD = "BAD";

    public VdgNodeRowInfo(String nodeName, String status, String processing, String state, int timezone, int pingingSince, String agentName, String agentVersion) {
        super();
        this.nodeName = nodeName;
        this.status = status;
        // Trimming here is what lets isBeingPinged treat "  " as empty; a null value is kept as
        // null.
        this.processing = (processing != null) ? processing.trim() : processing;
        this.state = state;
        this.timezone = timezone;
        this.pingingSince = pingingSince;
        this.agentName = agentName;
        this.agentVersion = agentVersion;
    }

    /**
     * Calls equalsIgnoreCase on state, so state must be non-null; "bad" gives true here, and "UNK"
     * gives false here and in isAgentStateGood.
     */
    public boolean isAgentStateBad() {
        return this.state.equalsIgnoreCase(AGENT_STATE_BAD);
    }

    public boolean isAgentStateGood() {
        return this.state.equalsIgnoreCase(AGENT_STATE_GOOD);
    }
    
    public boolean isPingStatusUp() {
      return this.status.equalsIgnoreCase(PING_STATUS_UP);
    }

    public boolean isBeingPinged() {
        // True only for a non-null, non-empty processing value; for example "p1" gives true, while
        // null or "" gives false.
        return ((processing != null) && (processing.length() > 0)) ? true : false;
    }

    public int getPingingSince() {
        return this.pingingSince;
    }

    /**
     * Null fields print as "null", for example "(node=n1 ping status=UP processed by=null
     * state=GOOD ...".
     */
    public String toString() {

        StringBuffer str = new StringBuffer();
        str.append( "(node=" );
        str.append( this.nodeName );
        str.append( " ping status=" );
        str.append( this.status );
        str.append( " processed by=" );
        str.append( this.processing );
        str.append( " state=" );
        str.append( this.state );
        str.append( " tz=" );
        str.append( this.timezone );
        str.append( " pingingSince=" );
        str.append( this.pingingSince );
        str.append( " agentname=" );
        str.append( this.agentName );
        str.append( " agentversion=" );
        str.append( this.agentVersion );
        str.append( " )" );

        return str.toString();
    }

}
