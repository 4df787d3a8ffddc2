/*
 * Serializable bean holding an array of ComTaskParam, with whole-array and indexed accessors and a
 * toString that prints each element through Arrays.toString.
 */
package com.siemens.lanbeto.ws.topology;

/**
 * XKOM configuration of an IG central
 */
public class CentralConfigTypeIGXKOM implements java.io.Serializable {
    private ComTaskParam[] comTask;

    private static final long serialVersionUID = 4001L;

    public CentralConfigTypeIGXKOM() {
    }

    public ComTaskParam[] getComTask() {
        return comTask;
    }

    public void setComTask(ComTaskParam[] comTask) {
        this.comTask = comTask;
    }

    /**
     * Reads one slot of the array given to setComTask(ComTaskParam[]); before that the field is
     * null and this throws NullPointerException, and an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public ComTaskParam getComTask(int i) {
        return this.comTask[i];
    }

    public void setComTask(int i, ComTaskParam _value) {
        this.comTask[i] = _value;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(" comTask=").append(java.util.Arrays.toString(comTask));
        return sb.append("}").toString();
    }
}
