/*
 * Mutable holder for one point: float x and y coordinates plus an int sequence number, each read
 * and replaced through its own getter and setter.
 */
package com.garvitia.toddler_tracing_phonics;

public class ScaledPoints {

    private float x;
    private float y;
    private int sequenceNo;

    public ScaledPoints(float x, float y,int sequenceNo) {
        super();
        this.x = x;
        this.y = y;
        this.sequenceNo = sequenceNo;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
