// Stand-in (data-net-security) for the JDK's former audio classes: sun.audio.AudioData, written from its callers here.
package sun.audio;

import javax.sound.sampled.AudioFormat;

/** Stand-in (data-net-security) for the JDK's former sun.audio.AudioData: a whole clip in memory, with its format (javax.sound.sampled). */
public class AudioData
{
    final AudioFormat m_format;
    final byte[] m_bytes;

    AudioData(AudioFormat format, byte[] bytes)
    {
        m_format = format;
        m_bytes = bytes;
    }
}
