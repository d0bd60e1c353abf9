package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vtaGallery.VtaScheduleWidget.VtaSchedule;
import oracle.sysman.vtaGallery.VtaScheduleWidget.VtaScheduleErrorException;

/**
 * The schedule of a job or an event: its details, and the token the management server keeps for
 * it (see ScheduleDetails).
 */
public class Schedule
{
    private final ScheduleDetails m_details;

    public Schedule(ScheduleDetails details)
    {
        m_details = details;
    }

    /** The schedule of a token; a token that is no schedule is a bad parameter. */
    public Schedule(String token) throws InternalException, BadParameterException
    {
        // Parsed at once, so a bad token fails construction rather than a later use.
        m_details = parse(token);
    }

    public ScheduleDetails getDetails()
    {
        return m_details;
    }

    public String getScheduleToken() throws BadParameterException
    {
        // Rebuilt from the details on each call; details the widget rejects throw
        // BadParameterException.
        return toVta(m_details).GetScheduleString();
    }

    static ScheduleDetails parse(String token) throws InternalException, BadParameterException
    {
        // A null or blank token fails before the widget is asked. A nonzero Init status means the
        // token did not parse.
        if (token == null || token.trim().length() == 0)
            throw new BadParameterException(ScheduleDetails.MSG.getMessage("2043", false));
        VtaSchedule s = new VtaSchedule();
        if (s.Init(token.trim()) != 0)
            throw new BadParameterException(ScheduleDetails.MSG.getMessage("2043", false) + " " + token);
        try
        {
            return ScheduleDetails.readFrom(s);
        }
        catch (VtaScheduleErrorException e)
        {
            // Widget errors become BadParameterException naming the offending token.
            throw new BadParameterException(e.getMessage() + " " + token);
        }
    }

    /** The schedule string of details; details that make no schedule are a bad parameter. */
    static VtaSchedule toVta(ScheduleDetails details) throws BadParameterException
    {
        // Null details get the same message as a blank token.
        if (details == null)
            throw new BadParameterException(ScheduleDetails.MSG.getMessage("2043", false));
        VtaSchedule s = new VtaSchedule();
        if (details.writeTo(s) != 0)
            throw new BadParameterException(ScheduleDetails.MSG.getMessage("2041", false));
        return s;
    }
}
