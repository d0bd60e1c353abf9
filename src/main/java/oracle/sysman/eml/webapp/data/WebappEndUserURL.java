/*
 * Holds per-URL end-user timing on top of WebappURL: total and server averages, the query string
 * and the full URL, with client time derived from the two averages.
 */
package oracle.sysman.eml.webapp.data;

public class WebappEndUserURL extends WebappURL {  
    private double avgTime;
    private double avgServerTime;
    private String queryString;
    private String fullyQualifiedURL;

    public WebappEndUserURL(String u) {
        super();
        setURL(u);
    }

    public void setAvgTime(double avg) {
        avgTime = avg;
    }

    public double getAvgTime() {
        return avgTime;
    }

    /**
     * Client time is whatever remains of the total after server time, e.g. 1.2 total and 0.5
     * server give 0.7.
     */
    public double getAvgClientTime() {
        return (avgTime - avgServerTime);
    }

    public void setAvgServerTime(double avg) {
        avgServerTime = avg;
    }

    public double getAvgServerTime() {
        return avgServerTime;
    }

    public void setQueryString(String q) {
        queryString = q;
    }

    public String getQueryString() {
        return queryString;
    }

    public void setFullyQualifiedURL(String u) {
        fullyQualifiedURL = u;
    }

    public String getFullyQualifiedURL() {
        return fullyQualifiedURL;
    }

}
