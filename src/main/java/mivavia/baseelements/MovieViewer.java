package mivavia.baseelements;

import java.awt.Component;
import java.net.URL;

import javax.media.ConfigureCompleteEvent;
import javax.media.Controller;
import javax.media.ControllerErrorEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.GainControl;
import javax.media.Manager;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.Time;

import mava.basic.Dimension;
import mava.documentmodel.BasicViewer;

/**
 * The graphical view to an Java Media Framework used video element.
 * Embeds an Java Media Player which is running and stopping when
 * this viewer's start/stop method were called.
 * 
 */
public class MovieViewer extends BasicViewer implements ControllerListener {
    
    /** JMF Player */
    private Player moviePlayer = null;
    
    /** Trasition protection */
    private Object waitSync = new Object();
    
    /** false once the player reported an error, unavailable resources included */
    private boolean stateTransitionOK = true;
    
    /** the visual component is only fetched once */
    private boolean secondTime = false;
    
    private boolean stopped = true;
    
    private Movie movie;
    
    /**
     * @param mediaURL
     * @param aMovie
     */
    public MovieViewer(URL mediaURL, Movie aMovie) {

        // The component stays null until getVisualComponent first fetches it from the player.
        this.visualComponent = null;
        this.movie = aMovie;
        try {
            moviePlayer = Manager.createPlayer(mediaURL);
            moviePlayer.addControllerListener(movie);
            moviePlayer.addControllerListener(this);
            // Prefetching runs asynchronously. getVisualComponent blocks until it completes or
            // fails.
            moviePlayer.prefetch();
        } catch (Exception e) {
            movie.firePrepared();
        }
    }

    /** Starts the viwers element */
    public void start() {
        if (moviePlayer != null) {
            moviePlayer.start();
            stopped = false;
        }
    }
    
    /** Stops the viewers element */
    public void stop() {
        if (!stopped) {
            stopped = true;
            deallocate();
        }
    }

    /**
     * Returns the visual component of the player, waiting for the player
     * to be prefetched first.
     */
    @Override
    public synchronized Component getVisualComponent() {
        
        // return the complete visual component of the real viewer
        if (visualComponent == null && !secondTime) {
            // The flag is set before fetching, so a failed or null fetch is not retried and later
            // calls return the stored value.
            secondTime = true;
            if (moviePlayer != null) {

                // if the moviePlayer is not in the "prefetched" state,
                // wait for the transition to prefetched
                if (moviePlayer.getState() != Controller.Prefetched) {
                    // If the wait fails, the player reference is dropped. start and getGainControl
                    // then do nothing, and this call returns null.
                    if (!waitForState(Controller.Prefetched)) {
                        moviePlayer = null;
                        return null;
                    }
                }
                
                visualComponent = moviePlayer.getVisualComponent();                
                
                if (visualComponent != null) {
                    // fDimension must have been set through setSize before the first call, or this
                    // throws NullPointerException.
                    visualComponent.setSize(fDimension.getWidth(),
                            fDimension.getHeight());
                    // The component starts hidden and is not made visible by this class.
                    visualComponent.setVisible(false);
                }
            }
        }
        return visualComponent;
    }

    /**
     * sets the size of the movie element
     * 
     * @param s
     */
    public synchronized void setSize(Dimension s) {
        this.fDimension = s;
        if (visualComponent != null) {
            // The component is placed at its parent's origin with the new size.
            visualComponent.setBounds(0, 0, fDimension.getWidth(), 
                    fDimension.getHeight());
        }
    }

    /**
     * @return the gain control of the viewer's element
     */
    public GainControl getGainControl() {
        if (moviePlayer != null) {
            return moviePlayer.getGainControl();
        } else {
            return null;
        }
    }

    /**
     * Helper method to wait for a state change
     * 
     * @param state
     *            the Controller State to wait for
     */
    boolean waitForState(int state) {
        synchronized (waitSync) {
            try {
                // The loop guards against spurious wakeups and ends when the state is reached or
                // an error is flagged. The caller holds this viewer's monitor while waiting, but
                // controllerUpdate only needs waitSync, so it can still wake it. An interrupt ends
                // the wait with the current flag.
                while (moviePlayer.getState() < state && stateTransitionOK) { 
                    waitSync.wait();
                }
            } catch (Exception e) {
            }
        }
        return stateTransitionOK;
    }
    
    /**
     * Add some controll over the JMF Player
     * 
     * @param evt
     */
    public void controllerUpdate(ControllerEvent evt) {
        if (evt instanceof ConfigureCompleteEvent
                || evt instanceof RealizeCompleteEvent
                || evt instanceof PrefetchCompleteEvent) {
            synchronized (waitSync) {
                // The flag is reset on every completed step, so an earlier error does not fail a
                // later wait.
                stateTransitionOK = true;
                waitSync.notifyAll();
            }
        } else if (evt instanceof ControllerErrorEvent) {
            synchronized (waitSync) {
                // An error wakes all waiters, and waitForState then returns false.
                stateTransitionOK = false;
                waitSync.notifyAll();
            }
        } else if (evt instanceof EndOfMediaEvent) {
            // if we want to loop the media data
            if (movie.getLoop()) {
                // The player is rewound to zero and only prefetched again if its target state has
                // dropped below Started.
                moviePlayer.setMediaTime(new Time(0));
                if (moviePlayer.getTargetState() < Controller.Started) {
                    moviePlayer.prefetch();
                }
                moviePlayer.start();
            }
        }
    }

    /** Deallocate all resources */
    public synchronized void deallocate() {
        if (moviePlayer != null) {
            // The player is stopped, then closed and discarded. Afterwards start and
            // getGainControl do nothing, and the visual component is never fetched again.
            moviePlayer.stop();
            moviePlayer.close();
            // let the moviePlayer be killed by gc
            moviePlayer = null;
        }
    }
}
