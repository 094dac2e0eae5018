/*
 * Binds a list of ColorSwatch values to RecyclerView rows, each one TextView coloured from its
 * swatch, and passes row taps with their swatch and position to a single ItemClickListener. The
 * list passed to the constructor is kept as the same object, not copied. clear and addAll change
 * it in place and redraw every row. refresh only redraws, for a caller that has changed the list
 * by other means.
 */
package ixdalor.paletwarna.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ixdalor.paletwarna.R;
import ixdalor.paletwarna.model.ColorSwatch;

import java.util.List;

/**
 * Rows of the palette list: each row is filled with its swatch's colour and shows the hex code in
 * the swatch's title colour.
 */
public class PaletAdapter extends RecyclerView.Adapter<PaletAdapter.ViewHolder> {

  public interface ItemClickListener {
    void onItemClick(View view, ColorSwatch swatch, int position);
  }

  private final List<ColorSwatch> swatches;
  private final Context context;
  /**
   * This must be set before any row can be tapped, because onClick calls it without a null check.
   */
  private ItemClickListener itemClickListener;

  public PaletAdapter(List<ColorSwatch> swatches, Context context) {
    this.swatches = swatches;
    this.context = context;
  }

  public void setItemClickListener(ItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public void clear() {
    swatches.clear();
    notifyDataSetChanged();
  }

  public void addAll(List<ColorSwatch> colorSwatches) {
    swatches.addAll(colorSwatches);
    notifyDataSetChanged();
  }

  public void refresh() {
    notifyDataSetChanged();
  }

  public int getDataCount() {
    return swatches.size();
  }

  @Override
  public int getItemCount() {
    return swatches.size();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_warna, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    ColorSwatch swatch = swatches.get(position);
    holder.textView.setBackgroundColor(swatch.getColorValue());
    holder.textView.setTextColor(swatch.getTitleColor());
    holder.textView.setText(swatch.getName());
  }

  /**
   * This is an inner, non-static class so that onClick can reach the adapter's current swatches
   * and listener.
   */
  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final TextView textView;

    ViewHolder(View itemView) {
      super(itemView);
      // The root view of item_warna must itself be a TextView, or this cast throws.
      textView = (TextView) itemView;
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
      // This is NO_POSITION when the row's item has been removed or the data changed before the
      // next layout, for example after a tap that comes right after clear(). Such a tap is dropped
      // rather than indexing the list with -1.
      int position = getAdapterPosition();
      if (position != RecyclerView.NO_POSITION) {
        itemClickListener.onItemClick(view, swatches.get(position), position);
      }
    }
  }
}
