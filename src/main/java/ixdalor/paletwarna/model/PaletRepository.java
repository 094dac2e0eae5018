/*
 * A process-wide holder, created eagerly, for the palette last analysed. It is null until one is
 * set, and again whenever null is set.
 */
package ixdalor.paletwarna.model;

/**
 * Holds the one current palette. analyzePalette writes it on the computation thread and the
 * screens read it on the main thread, so the field is volatile.
 */
public class PaletRepository {

  private static final PaletRepository INSTANCE = new PaletRepository();

  private volatile PaletSet currentPalet;

  public static PaletRepository getInstance() {
    return INSTANCE;
  }

  public PaletSet getCurrentPalet() {
    return currentPalet;
  }

  public void setCurrentPalet(PaletSet currentPalet) {
    this.currentPalet = currentPalet;
  }
}
