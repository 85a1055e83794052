/*
 * Applies question operators to their target media before playback. For a Compare whose first
 * destination is a TextField, it copies the expected text and the case flag into that field. For a
 * Solution whose first destination is a CheckBox, it marks the box as one that must be selected.
 * Other operators, and any destination after the first, are ignored.
 */
package mivavia.cbt;

import java.util.Iterator;

import mava.documentmodel.Container;
import mava.documentmodel.MediaItem;
import mava.manager.BasicManager;
import mava.manager.Operator;
import mava.mavaengine.MavaEngine;

import mivavia.cbtmedia.CheckBox;
import mivavia.cbtmedia.TextField;

public class QuestionManager extends BasicManager {
    
    private Container fContainer;
    
    /** Creates a new instance of QuestionManager */
    public QuestionManager() {
    }
    
    /**
     * Keeps the container so that prepare can walk its operators, which means init must run first.
     */
    public void init(MavaEngine me, Container c) {
        fContainer = c;
    }
    
    public void prepare() {
        Iterator enop = fContainer.getOperatorIterator();
        while (enop.hasNext()) {
            Operator op = (Operator) enop.next();
            
            if (op instanceof Compare) {
                MediaItem md = null;
                
                Iterator mdEnum = op.getDestinationMediaIterator();
                
                if (mdEnum.hasNext()) {
                    md = (MediaItem) mdEnum.next();
                    
                    if (md instanceof TextField) {
                        TextField tf = (TextField) md;
                        Compare opc = (Compare) op;
                        // QuestionContainer later compares the field's text with this string, so a
                        // null solution never matches.
                        tf.setInteractionString(opc.getSolution());
                        tf.caseSensitive = opc.getCaseSensitive();
                    }
                    
                }
            } else if (op instanceof Solution) {
                
                MediaItem md = null;
                
                Iterator mdEnum = op.getDestinationMediaIterator();
                
                if (mdEnum.hasNext()) {
                    md = (MediaItem) mdEnum.next();
                    if (md instanceof CheckBox) {
                        CheckBox cb = (CheckBox) md;
                        cb.setAsAnswer();
                    }
                }
            }
        }
    }
}
