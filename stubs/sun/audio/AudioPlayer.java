// Stand-in (data-net-security) for the JDK's former audio classes: sun.audio.AudioPlayer, written from its callers here.
package sun.audio;

import java.io.IOException;
import java.io.InputStream;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;

/**
 * Stand-in (data-net-security) for the JDK's former sun.audio.AudioPlayer: plays an AudioStream
 * once, or a ContinuousAudioDataStream over and over, each on a javax.sound.sampled Clip, until it
 * ends or is stopped. Where the machine has no sound output the clip is not played and a line on
 * standard error says so.
 */
public class AudioPlayer
{
    /**
     * Each stream gets its own Clip here; the JDK's former AudioPlayer was a Thread that mixed
     * them all.
     */
    public static final AudioPlayer player = new AudioPlayer();

    private final Map<InputStream, Clip> m_playing = new IdentityHashMap<InputStream, Clip>();

    private AudioPlayer()
    {
    }

    public synchronized void start(InputStream in)
    {
        try
        {
            AudioData data = in instanceof ContinuousAudioDataStream
                ? ((ContinuousAudioDataStream)in).m_data : ((AudioStream)in).getData();
            Clip clip = AudioSystem.getClip();
            clip.open(data.m_format, data.m_bytes, 0, data.m_bytes.length);
            if (in instanceof ContinuousAudioDataStream)
                clip.loop(Clip.LOOP_CONTINUOUSLY);
            else
                clip.start();
            m_playing.put(in, clip);
        }
        catch (LineUnavailableException | IOException | IllegalArgumentException e)
        {
            System.err.println("AudioPlayer: cannot play: " + e);
        }
    }

    public synchronized void stop(InputStream in)
    {
        Clip clip = m_playing.remove(in);
        if (clip != null)
        {
            clip.stop();
            clip.close();
        }
    }
}
