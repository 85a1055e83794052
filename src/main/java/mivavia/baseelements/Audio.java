package mivavia.baseelements;

import javax.media.AudioDeviceUnavailableEvent;
import javax.media.ControllerErrorEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.GainControl;
import javax.media.PrefetchCompleteEvent;
import javax.media.RealizeCompleteEvent;

import mava.documentmodel.BasicMedia;
import mava.documentmodel.Container;
import mava.mavaengine.MavaEngine;

/**
 * Represents an Audio element.
 * 
 */

public class Audio extends BasicMedia implements ControllerListener {
  /*
   * ======================================================================= =
   * VARIABLES
   * =======================================================================
   */
  /** the URL of the audio clip */
  protected String mediaDataURL;
  /** indicates if mute mode is on */
  protected boolean mute = false;
  /** the volume */
  protected int volume = 100;
  /** indicates if the audio has to loop */
  protected boolean loopAudio = false;

  /*
   * ======================================================================= =
   * CONSTRUCTOR/SETTER
   * =======================================================================
   */
  /**
   * Constructor
   * 
   * @param myURL
   */
  public Audio(String myURL) {
    mediaDataURL = myURL;
  }
  
  /**
   * Public Constructor without a URL
   */
  public Audio() {
    mediaDataURL = null;
  }
  
  
  /** Set the URL of the audio clip */
  public void setURL(String u) {
	this.mediaDataURL=u;
  }

  /** Initialize this audio. */
  public void init(MavaEngine me, Container c) { 
    // The viewer is created only after super.init. Its constructor already registers this element
    // as a player listener and starts prefetching, so events can arrive as soon as it returns.
    super.init(me, c);

    // create the viewer
    viewerComponent = new AudioViewer(getURL(mediaDataURL, fDocumentUrl), this);
  }

  /*
   * ======================================================================= =
   * GET/SET METHODS
   * =======================================================================
   */

  /**
   * Listen to the events of the player
   * 
   * @param ce
   *          The ControllerEvent
   */
  public synchronized void controllerUpdate(ControllerEvent ce) {
    // translate the EndOfMediaEvent and stop
    if (ce instanceof EndOfMediaEvent && !getLoop()) {
      // Looping media gets no stop here. AudioViewer rewinds and restarts the player on the same
      // event.
      stop();
    }
    // translate the Prefetched Event to notify the audio's listeners
    if (ce instanceof PrefetchCompleteEvent) {
      firePrepared();
    }
    // translate the ControllerErrorEvent to notify the audio's listeners
    if (ce instanceof ControllerErrorEvent) {
      // On a player error the viewer is dropped, but firePrepared still fires so listeners waiting
      // for preparation are not left waiting. A later RealizeCompleteEvent then skips the gain
      // setup.
      viewerComponent = null;
      firePrepared();
    }
    // translate the AudioDeviceUnavailableEvent to notify the audio's
    // listeners
    if (ce instanceof AudioDeviceUnavailableEvent) {
      viewerComponent = null;
      firePrepared();
    }
    // realize complete - set the volume and mute
    if (ce instanceof RealizeCompleteEvent && viewerComponent != null) {
      // The cast relies on init always creating an AudioViewer.
      GainControl gc = ((AudioViewer) viewerComponent).getGainControl();
      if (gc != null) {
        // Volume scales the player's current level rather than replacing it. For example, a level
        // of 0.8 with volume 50 becomes 0.4.
        gc.setLevel((float) (gc.getLevel() * volume / 100.0));
        gc.setMute(mute);
      }
    }
  }

  /**
   * @param boolString
   *          true or false
   */
  public void setMute(String boolString) {
    mute = convertStringToBoolean(boolString);
  }

  /** Set the volume [0,100] */
  public void setVolume(String vol) {
    // A non-numeric value throws NumberFormatException. Out-of-range values are clamped, so "150"
    // becomes 100 and "-5" becomes 0.
    volume = Integer.parseInt(vol);
    if (volume > 100) {
      volume = 100;
    }
    if (volume < 0) {
      volume = 0;
    }
  }

  /** Set loop of Audio-Clip true or false */
  public void setLoop(String boolString) {
    loopAudio = convertStringToBoolean(boolString);
  }

  /** Set loop of Audio-Clip true or false */
  public void setLoop(boolean loop) {
    loopAudio = loop;
  }

  /** @return true if loop otherwise false */
  public boolean getLoop() {
    return loopAudio;
  }
}
