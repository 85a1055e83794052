package mivavia.baseelements;

import java.awt.Component;
import java.net.URL;

import javax.media.ConfigureCompleteEvent;
import javax.media.Controller;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.GainControl;
import javax.media.Manager;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.ResourceUnavailableEvent;
import javax.media.Time;

import mava.documentmodel.BasicViewer;

/**
 * The view to an Audio element. Embeds a Java
 * MediaPlayer object.
 * 
 */
public class AudioViewer extends BasicViewer implements
		ControllerListener {

	/** Transition protection */
	private Object waitSync = new Object();

	/** JMF Player */
	private Player audioPlayer = null;
	
	/** indicates if the audio is in start state */
	private boolean stopped = true;
	
	/** Reference back to the valid audio object */
	private Audio audio;

	/**
	 * Constructor
	 * 
	 * @param mediaURL The URL to the audio object
	 * @param audio the corresponding audio element
	 */
	public AudioViewer(URL mediaURL, Audio audio) {

		// The audio reference is stored first so the catch block can still notify it.
		try {
			this.audio = audio;
			// Create a player instance
			audioPlayer = Manager.createPlayer(mediaURL);

			// Both objects listen. The Audio element translates events for its own listeners, and
			// this viewer handles looping and wakes waiters.
			audioPlayer.addControllerListener(audio);
			audioPlayer.addControllerListener(this);

			// and prefetch
			audioPlayer.prefetch();
		} catch (Exception e) {
			// If the player cannot be created, audioPlayer stays null, so start, stop and
			// getGainControl do nothing. Preparation is still reported so the element does not
			// block.
			audio.firePrepared();
		}
	}

	/**
	 * Start the audio
	 */
	public void start() {
		if (audioPlayer != null) {
			audioPlayer.start();
			// The flag is only cleared when a player exists, so stop has nothing to release
			// otherwise.
			stopped = false;
		}
	}

	/**
	 * Stop the audio
	 */
	public void stop() {
		// Stopping closes and discards the player. A later start finds audioPlayer null and does
		// nothing, so a stop cannot be undone.
		if (!stopped) {
			stopped = true;
			deallocate();
		}
	}

	/**
	 * Returns null as an AudioElement has no visual representation
	 */
	public Component getVisualComponent()  {
		return null;
	}

	/**
	 * The Controller listener
	 * 
	 * @param evt the given ControllerEvent
	 */
	public void controllerUpdate(ControllerEvent evt) {

		if (evt instanceof ConfigureCompleteEvent
				|| evt instanceof RealizeCompleteEvent
				|| evt instanceof PrefetchCompleteEvent) {
			synchronized (waitSync) {
				// Each completed state step wakes every thread waiting on waitSync.
				waitSync.notifyAll();
			}
		} else if (evt instanceof ResourceUnavailableEvent) {
			synchronized (waitSync) {
				waitSync.notifyAll();
			}
		} else if (evt instanceof EndOfMediaEvent) {
			if (audio.getLoop()) {
				// Play again
				audioPlayer.setMediaTime(new Time(0));
				// The player is rewound to zero and only prefetched again if its target state has
				// dropped below Started.
				if (audioPlayer.getTargetState() < Controller.Started) {
					audioPlayer.prefetch();
				}
				audioPlayer.start();
			}
		}
	}

	/**
	 * returns the gain control of this audio element
	 * 
	 * @return The Gain Control
	 */
	public GainControl getGainControl() {
		if (audioPlayer != null) {
			return audioPlayer.getGainControl();
		} else {
			return null;
		}
	}

	/**
	 * Deallocate all resources
	 */
	public synchronized void deallocate() {
		if (audioPlayer != null) {
			audioPlayer.stop();
			audioPlayer.close();
			// let the audioPlayer be killed by gc
			audioPlayer = null;
		}
	}
}
