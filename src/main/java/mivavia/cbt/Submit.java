/*
 * Question operator that QuestionManager's prepare step passes over without effect.
 */
package mivavia.cbt;

public class Submit extends QuestionOperator
{

    /**
     * Empty constructor
     *
     */
    public Submit()
    {
    }
}
