/*
 * Integer analysis state sent over EventBus; FragmentFoto posts 30 after showing a result and 31
 * after failures.
 */
package ixdalor.paletwarna.event;

/**
 * Menyampaikan kondisi analisis.
 */
public class AnalysisEvent {

    private int state;

    public AnalysisEvent() {

    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
