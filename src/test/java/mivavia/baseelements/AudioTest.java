/*
 * Writes a half-second WAV tone before each test and plays it through the Audio media. The tests
 * check that a clip stops on its own after its length, and that a looping clip keeps playing after
 * a non-looping copy has stopped.
 */
package mivavia.baseelements;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mivavia.Presentation;

public class AudioTest {
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /** tone.wav: half a second of a tone. */
  @Before
  public void makeTone() throws Exception {
    // 8000 bytes of 16-bit mono samples at 8000 Hz make 4000 frames, which is half a second. Only
    // the high byte of each little-endian sample is set, index 2 * i + 1, to an amplitude of at
    // most 40.
    byte[] samples = new byte[8000];
    for (int i = 0; i < samples.length / 2; i++)
      samples[2 * i + 1] = (byte) (40 * Math.sin(i * 0.3));
    // The length is given in frames, not bytes: 8000 / 2 = 4000 frames of two bytes each.
    AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(samples), new AudioFormat(8000, 16, 1, true, false),
        samples.length / 2), AudioFileFormat.Type.WAVE, dir.newFile("tone.wav"));
  }

  @Test
  public void playsTheClipAndStopsItselfAtItsEnd() throws Exception {
    try (Presentation p = new Presentation(dir.getRoot(), 100, 100, """
        <media class="mivavia.baseelements.Audio" id="snd" URL="tone.wav"/>
        <operator class="mivavia.timeline.Start" destination="snd" instant="0"/>""")) {
      p.await("stop snd");
      // The lower bound of 400 ms leaves slack under the 500 ms clip, yet it still fails if the
      // stop came at once. The failure message lists every recorded line.
      assertTrue(p.lines().toString(), p.at("stop snd") - p.at("start snd") >= 400);
    }
  }

  @Test
  public void aLoopKeepsPlayingPastTheEnd() throws Exception {
    try (Presentation p = new Presentation(dir.getRoot(), 100, 100, """
        <media class="mivavia.baseelements.Audio" id="once" URL="tone.wav"/>
        <media class="mivavia.baseelements.Audio" id="loop" URL="tone.wav" loop="true"/>
        <operator class="mivavia.timeline.Start" destination="once loop" instant="0"/>""")) {
      p.await("stop once");
      // Waiting a second after once has stopped is twice the clip's length. Only looping can keep
      // loop active by then.
      Thread.sleep(1000);
      assertTrue(p.item("loop").isActive());
    }
  }
}
