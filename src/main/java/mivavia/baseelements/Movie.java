package mivavia.baseelements;

import javax.media.AudioDeviceUnavailableEvent;
import javax.media.ControllerErrorEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.GainControl;
import javax.media.PrefetchCompleteEvent;
import javax.media.RealizeCompleteEvent;

import mava.basic.Dimension;
import mava.documentmodel.BasicMediaVisible;
import mava.documentmodel.BasicViewer;
import mava.documentmodel.Container;
import mava.mavaengine.MavaEngine;

/**
 * Represents an Video element.
 * 
 */
public class Movie extends BasicMediaVisible implements
        ControllerListener {

  /** the URL of this element */
  private String mediaDataURL;
  
  /** indicates if mute mode is on */
  private boolean mute;

  /** the volume */
  private int volume = 100;

  /** indicates if the video has to loop */
  private boolean loopVideo = false;
  
  
  
  /**
   * Constructor
   * 
   * @param myURL
   */
  public Movie(String myURL) {
    mediaDataURL = myURL;
  }
  
  /**
   * Public Constructor without a URL
   */
  public Movie() {
    mediaDataURL = null;
  }
  
  /** Set the URL of the movie */
  public void setURL(String url) {
    this.mediaDataURL = url;
  }

  /** Initialize this movie. */
  public void init(MavaEngine me, Container c) {
    // The viewer is created after super.init; its constructor registers this element as a listener
    // and starts prefetching.
    super.init(me, c);

    viewerComponent = new MovieViewer(getURL(mediaDataURL, fDocumentUrl), this);
    // set the size of the element
    if (fSize != null) {
      // Before init, setSize only stored fSize. Calling it again now passes the size to the new
      // viewer and fires a resize event.
      setSize(fSize);
    }
  }

  /**
   * Listen to the events of the player
   * 
   * @param ce
   *          The ControllerEvent
   */
  public synchronized void controllerUpdate(ControllerEvent ce) {
    // translate the EndOfMediaEvent and stop
    if (ce instanceof EndOfMediaEvent && !getLoop()) {
      // Looping media gets no stop here. MovieViewer rewinds and restarts the player on the same
      // event.
      stop();
    }
    // translate the Prefetched Event to notify the movie's listeners
    if (ce instanceof PrefetchCompleteEvent) {
      firePrepared();
    }
    // translate the ControllerErrorEvent to notify the movie's listeners
    if (ce instanceof ControllerErrorEvent) {
      // On a player error the viewer is dropped but preparation is still reported. A later
      // RealizeCompleteEvent then skips the gain setup.
      viewerComponent = null;
      firePrepared();
    }
    // translate the AudioDeviceUnavailableEvent to notify the video's
    // listeners
    if (ce instanceof AudioDeviceUnavailableEvent) {
      viewerComponent = null;
      firePrepared();
    }
    // realize complete - set the volume and mute
    if (ce instanceof RealizeCompleteEvent && viewerComponent != null) {
      GainControl gc = ((MovieViewer)viewerComponent).getGainControl();
      if (gc != null) {
        // Volume scales the player's current level. For example, a level of 0.8 with volume 25
        // becomes 0.2.
        gc.setLevel((float) (gc.getLevel() * volume / 100.0));
        gc.setMute(mute);
      }
    }
  }

  /**
   * @param boolString
   *          either "true" or "false"
   */
  public void setMute(String boolString) {
    mute = convertStringToBoolean(boolString);
  }

  /** Set the volume */
  public void setVolume(String vol) {
    // A non-numeric value throws NumberFormatException. Out-of-range values are clamped to 0..100.
    volume = Integer.parseInt(vol);
    if (volume > 100) {
      volume = 100;
    }
    if (volume < 0) {
      volume = 0;
    }
  }

  public void setSize(Dimension s) {
    fSize = s;
    // A local copy is used because the synchronized controllerUpdate may set viewerComponent to
    // null between the check and the call.
    BasicViewer viewer = viewerComponent;
    if (viewer != null) {
      viewer.setSize(s);
      // notify listeners
      this.fireMediaResized();
    }
  }

  /** Set loop of Movie-Clip true or false */
  public void setLoop(String boolString) {
    loopVideo = convertStringToBoolean(boolString);
  }

  /** Set loop of video-Clips true or false */
  public void setLoop(boolean loop) {
    loopVideo = loop;
  }

  /** @return true if loop otherwise false */
  public boolean getLoop() {
    return loopVideo;
  }
}
