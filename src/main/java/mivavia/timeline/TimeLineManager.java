package mivavia.timeline;

import java.util.ArrayList;
import java.util.Iterator;

import mava.documentmodel.Container;
import mava.documentmodel.DocumentElement;
import mava.documentmodel.MediaItem;
import mava.manager.BasicManager;
import mava.manager.EffectOperator;
import mava.manager.Operator;
import mava.manager.models.temporalgraph.TemporalModel;
import mava.mavaengine.MavaEngine;

/**
 * This class implements a TimeLineManager.
 * It collects the timeline operators of a container and schedules
 * their destination media through the container's temporal model.
*/
public class TimeLineManager
    extends BasicManager
{
  /**
   * Stays null until init, so prepare, start and stop must not run before it.
   */
  TemporalModel temporalModel = null;
  Container     fContainer;
  
  /** Creates a TimeLineManager */
  public TimeLineManager()
  {
  }

  /** Initializates the manager*/
  public void init(MavaEngine aMavaEngine, Container aContainer)
  {
    mavaEngine = aMavaEngine;
    fContainer = aContainer;

    // The model is shared through the container under "temporalModel", so a model stored there
    // earlier is reused.
    Object modelObject = fContainer.getModel("temporalModel");
    if (modelObject != null)
       temporalModel = (TemporalModel) modelObject;
    if ( temporalModel == null ) {
      // no model stored in the container yet: create and register one.
      temporalModel = new TemporalModel(fContainer);
      fContainer.putModel("temporalModel", temporalModel);
    }

    // Reset on every init, so calling init again does not duplicate operators.
    myOperators = new ArrayList<>();

    Iterator containerOperatorIterator = aContainer.getOperatorIterator();
    while ( containerOperatorIterator.hasNext() ) {
      Operator op = (Operator) containerOperatorIterator.next();
      if ( op instanceof TimeLineOperator ) {
        myOperators.add(op);
        // SetDuration only sets the duration of its media; it registers nothing in the temporal
        // model.
        if (op instanceof SetDuration) {
          Iterator mediaIterator = op.getDestinationMediaIterator();
          if (mediaIterator.hasNext()) {
            while (mediaIterator.hasNext()) {
              MediaItem mediaItem = (MediaItem)mediaIterator.next();
              mediaItem.setDuration(((SetDuration)op).getDuration());
            } // end while (iterator)
          } // end if (iterator)

        } else {
          // Destination elements that are neither media items nor effect operators are skipped.
          Iterator mediaIterator = op.getDestinationMediaIterator();
          if ( mediaIterator.hasNext() ) {
            while ( mediaIterator.hasNext() ) {
              DocumentElement element = (DocumentElement) mediaIterator.next();
              if ( element instanceof MediaItem )
                 temporalModel.addMedia( (MediaItem) element );
              else
              if ( element instanceof EffectOperator )
              {
                 temporalModel.addEffectOperator( (EffectOperator) element );
              }
            } // end while (iterator)
          } // end if (iterator)
        } // end else
      } // end if op.
    } // while

    // This runs as a second pass, after every Start and Stop destination was added above, so each
    // edge refers to an element already in the model.
    Iterator operatorIterator = myOperators.iterator();
    while ( operatorIterator.hasNext() )
    {
      Operator op = (Operator) operatorIterator.next();

      if ( op instanceof Start )
      {
        Iterator mediaIterator = op.getDestinationMediaIterator();
        if ( mediaIterator.hasNext() ) {
          while ( mediaIterator.hasNext() ) {
            DocumentElement element = (DocumentElement) mediaIterator.next();
            temporalModel.addContainerStartEdge( element, ((Start)op).getInstant() );
          } // end while (iterator)
        } // end if (iterator)
      } else
        if ( op instanceof Stop )
        {
          Iterator mediaIterator = op.getDestinationMediaIterator();
          if ( mediaIterator.hasNext() ) {
            while ( mediaIterator.hasNext() ) {
              DocumentElement element = (DocumentElement) mediaIterator.next();
              temporalModel.addContainerStopEdge( element, ((Stop)op).getInstant() );
            } // end while (iterator)
          } // end if (iterator)
         } // if stop.

    } // while myOperators.
  } // end method.


  public void prepare()
  {
     // Schedules from the media and edges that init registered.
     temporalModel.schedule();
  }
  
  /** Starts the temporal model. */
  public void start()
  {
    temporalModel.start();
  }
  
  public void stop()
  {
    temporalModel.stop();
  }

}
