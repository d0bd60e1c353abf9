// Stand-in (data-net-security) for the JDK's former audio classes: sun.audio.ContinuousAudioDataStream, written from its callers here.
package sun.audio;

import java.io.InputStream;

/** Stand-in (data-net-security) for the JDK's former sun.audio.ContinuousAudioDataStream: a clip in memory that plays over and over. */
public class ContinuousAudioDataStream extends InputStream
{
    final AudioData m_data;
    private int m_pos;

    public ContinuousAudioDataStream(AudioData data)
    {
        m_data = data;
    }

    /** The clip's bytes, from the start again after the end. */
    public int read()
    {
        if (m_data.m_bytes.length == 0)
            return -1;
        int b = m_data.m_bytes[m_pos] & 0xFF;
        m_pos = (m_pos + 1) % m_data.m_bytes.length;
        return b;
    }
}
