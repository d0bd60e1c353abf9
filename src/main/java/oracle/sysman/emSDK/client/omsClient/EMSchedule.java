package oracle.sysman.emSDK.client.omsClient;

/**
 * A schedule as the console and the management server's agent gateway hand it on; the gateway
 * turns its token into the schedule string of the older (V1) agents.
 */
public class EMSchedule extends Schedule
{
    public EMSchedule(ScheduleDetails details)
    {
        super(details);
    }

    public EMSchedule(String token) throws InternalException, BadParameterException
    {
        super(token);
    }

    /**
     * The V1 agents' schedule string of a token: the start date and time are always written
     * (01/01/2000 00:00 when the schedule has none) and a schedule with no end ends on
     * 04/25/3980, so the agent finds every field it reads.
     */
    public static String getV1ScheduleString(String token) throws InternalException, BadParameterException
    {
        ScheduleDetails details = parse(token);
        String v1 = toVta(details).GetScheduleString();
        // A null or empty string from the widget becomes an internal error carrying the token, so
        // callers never get an empty schedule string.
        if (v1 == null || v1.length() == 0)
            throw new InternalException(token);
        return v1;
    }
}
