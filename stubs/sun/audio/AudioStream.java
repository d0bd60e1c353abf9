// Stand-in (data-net-security) for the JDK's former audio classes: sun.audio.AudioStream, written from its callers here.
package sun.audio;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Stand-in (data-net-security) for the JDK's former sun.audio.AudioStream: a sound file (AU, WAV,
 * AIFF) read by javax.sound.sampled.
 */
public class AudioStream extends FilterInputStream
{
    private final AudioInputStream m_audio;

    public AudioStream(InputStream in) throws IOException
    {
        super(null);
        try
        {
            m_audio = AudioSystem.getAudioInputStream(new BufferedInputStream(in));
        }
        catch (UnsupportedAudioFileException e)
        {
            throw new IOException("not a sound file this JDK reads: " + e.getMessage(), e);
        }
        this.in = m_audio;
    }

    /** The rest of the clip, read into memory. */
    public AudioData getData() throws IOException
    {
        return new AudioData(m_audio.getFormat(), m_audio.readAllBytes());
    }
}
