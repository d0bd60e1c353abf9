package oracle.sysman.emSDK.client.consoleIntegration;

import java.util.Locale;

/**
 * Describes a kind of task to the console (a plug-in named by the task and test definitions of
 * the client registry and made by class name): the task class that runs it, its name, and the
 * descriptor data of its definition.
 */
public abstract class BaseTaskDescriptor
{
    /**
     * Never null: it starts empty, and init turns null into an empty array.
     */
    private String[] m_data = new String[0];
    private Locale m_locale = Locale.getDefault();

    /** The class of the task (an emSDK.common.tasks.Task) this describes. */
    public abstract String getTaskClassName();

    /** The name the console shows. */
    public abstract String getDisplayName();

    /** Takes the descriptor data of the task's or test's definition. */
    public void init(String[] descriptorData)
    {
        // The caller's array is kept, not copied, so later changes to it show through
        // getDescriptorData.
        m_data = (descriptorData == null) ? new String[0] : descriptorData;
    }

    protected String[] getDescriptorData()
    {
        return m_data;
    }

    public void setLocale(Locale locale)
    {
        // Null means the default locale at the time of this call, so getLocale never answers null.
        m_locale = (locale == null) ? Locale.getDefault() : locale;
    }

    protected Locale getLocale()
    {
        return m_locale;
    }
}
