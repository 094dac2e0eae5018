/*
 * Integer image-pick state sent over EventBus; FragmentFoto posts 30 after a shown result and 31
 * after failures.
 */
package ixdalor.paletwarna.event;

/**
 * Menyampaikan kondisi pengambilan gambar.
 */
public class ImageEvent {

    private int state;

    public ImageEvent() {

    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
