package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vdu.VduPrincipalDetails;

/**
 * What a user may do: whether the user is a super user and has access to jobs and events.
 */
public class UserAccessDetails
{
    private final String m_name;
    private final boolean m_superUser;
    private final boolean m_accessToJob;
    private final boolean m_accessToEvent;

    /**
     * The four values are read once, at construction; later changes to details do not show here.
     */
    UserAccessDetails(VduPrincipalDetails details)
    {
        m_name = details.name;
        m_superUser = details.isSuperUser;
        m_accessToJob = details.accessToJob;
        m_accessToEvent = details.accessToEvent;
    }
}
