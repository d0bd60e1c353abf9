/*
 * Plays audio from a URL through the sun.audio player, once or in a loop. play starts a new
 * one-shot stream on each call; playAudioContinuous keeps a single looping stream in cas, stopping
 * any earlier one first, and stopAudioContinuous stops and clears it. Failures to open or play are
 * traced, not thrown.
 */
package oracle.sysman.vtx;

import java.net.URL;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

import sun.audio.AudioData;
import sun.audio.AudioPlayer;
import sun.audio.AudioStream;
import sun.audio.ContinuousAudioDataStream;

/**
 * Plays audio clips once or in a continuous loop.
 */
public class VtxAudio
{
  /**
   * The only looping stream; null when nothing loops.
   */
  static ContinuousAudioDataStream cas = null;
  public static void play( URL audioURL )
  {
    Object audioStream = null;
    try {
      if ( (audioStream = new AudioStream(audioURL.openStream())) == null )
        VxxtTRACE.out("null audio stream");
      else
        AudioPlayer.player.start( (AudioStream)audioStream );
    } catch( Exception ee ) {
      VxxtTRACE.out("Exception trying to play: "+audioURL);
      VxxtTRACE.stackTrace( ee );
    }
  }

  public static void stopAudioContinuous()
  {
    if (cas != null)
    {
      AudioPlayer.player.stop(cas);
      cas = null;
    }
  }

  public static void playAudioContinuous(URL audioURL)
  {
    // Stops the earlier loop so two never play at once.
    if (cas != null)
    {
      AudioPlayer.player.stop(cas);
      cas = null;
    }


    try
    {
      if (audioURL != null)
      {
        Object audioStream = new AudioStream(audioURL.openStream());
        if (audioStream != null)
        {
          // The whole clip is read as AudioData so ContinuousAudioDataStream can replay it each
          // time it ends.
          AudioData ad = ((AudioStream) audioStream).getData();

          cas = new ContinuousAudioDataStream(ad);

          AudioPlayer.player.start(cas);
        }
        else
          VxxtTRACE.out("null audio stream");
      }
      else
        VxxtTRACE.out("null audio stream");
    }
    catch(Exception e)
    {
      VxxtTRACE.stackTrace(e);
    }
  }


}
