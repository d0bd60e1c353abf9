/*
 * Plain holder for one instance's node, host and network interface details plus a start/stop
 * status, filled through setters with no validation and read back through getters. The fields are
 * package-private, so code in the same package may also read them directly.
 */
package oracle.sysman.assistants.dbma.backend.ha;

class PfsPack {

    String hostIndex = null;
    String instName = null;
    String nodeName = null;
    String hostName = null;
    String ipName = null;
    String ipSubnet = null;
    String ipInterface = null;
    /**
     * Both ints start at 0, which equals STARTED, so a pack reports started until setPackStatus is
     * called.
     */
    int ipInterfaceIndex;
    int packStatus;

    public static int STARTED = 0;
    public static int STOPPED = 1;

    public PfsPack() {
    }

    /**
     * Returns only the host index, null until setHostIndex runs, so anything printing a pack shows
     * just that index.
     */
    public String toString() {
        return hostIndex;
    }

    public void setInstanceName(String instName) {
        this.instName = instName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setHostIndex(String hostIndex) {
        this.hostIndex = hostIndex;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setIPName(String ipName) {
        this.ipName = ipName;
    }

    public void setIPSubnet(String ipSubnet) {
        this.ipSubnet = ipSubnet;
    }

    public void setIPInterfaceName(String ipInterface) {
        this.ipInterface = ipInterface;
    }

    public void setIPInterfaceIndex(int ipInterfaceIndex) {
        this.ipInterfaceIndex = ipInterfaceIndex;
    }

    public void setPackStatus(int status) {
        this.packStatus = status;
    }

    public String getInstanceName() {
        return instName;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getHostName() {
        return hostName;
    }

    public String getIPName() {
        return ipName;
    }

    public String getIPSubnet() {
        return ipSubnet;
    }

    public String getIPInterfaceName() {
        return ipInterface;
    }

    public int getIPInterfaceIndex() {
        return ipInterfaceIndex;
    }

    public int getPackStatus() {
        return packStatus;
    }
}
