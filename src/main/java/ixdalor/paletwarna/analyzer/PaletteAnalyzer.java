/*
 * Turns an image file into a PaletSet in three steps. decodeBitmap loads the file as an ARGB_8888
 * bitmap, generatePalette runs the support library's Palette extraction on it, and analyzePalette
 * copies the six named swatches and every extracted swatch into a new PaletSet. decodeBitmap and
 * generatePalette catch exceptions and return null instead, so callers must expect null.
 * analyzePalette also stores its result as the current palet of the PaletRepository singleton, so
 * anything reading that repository afterwards sees the latest analysis.
 */
package ixdalor.paletwarna.analyzer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v7.graphics.Palette;

import ixdalor.paletwarna.model.ColorSwatch;
import ixdalor.paletwarna.model.PaletRepository;
import ixdalor.paletwarna.model.PaletSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Analisis warna-warni dalam gambar.
 */
public class PaletteAnalyzer {

    /**
     * Holds no fields, so one instance can serve any number of analyses.
     */
    public PaletteAnalyzer() {

    }

    /**
     * Rgb dari swatch.
     *
     * @param swatch swatch
     * @return nilai rgb
     */
    private int swatchRgb(@NonNull Palette.Swatch swatch) {
        // Packed ARGB int of the swatch's colour, usable directly with setBackgroundColor.
        return swatch.getRgb();
    }

    /**
     * Hex dari warna.
     *
     * @param color warna
     * @return nilai hex
     */
    private String toHexColor (@ColorInt int color) {
        // An empty string is returned if formatting throws; readers of these hex strings treat a
        // length of 1 or less as no colour.
        String hex = "";
        try {
            // The mask drops the alpha byte and %06X zero-pads to six upper-case digits, e.g.
            // 0xFF336699 gives "#336699" and 0xFF0000FF gives "#0000FF".
            hex = String.format("#%06X", (0xFFFFFF & color));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hex;
    }

    /**
     * Warna judul swatch.
     *
     * @param swatch swatch
     * @return int
     */
    private int swatchTitleColor(@NonNull Palette.Swatch swatch) {
        // Text colour picked by the Palette library to stay readable when drawn over this swatch.
        return swatch.getTitleTextColor();
    }

    /**
     * Decode bitmap dari file
     * @param photoPath lokasi file
     * @return bitmap
     */
    public Bitmap decodeBitmap (@NonNull String photoPath) {
        // Stays null when the file is missing or cannot be decoded, because
        // BitmapFactory.decodeFile returns null in that case, or when decoding throws.
        Bitmap bitmap = null;
        BitmapFactory.Options options = null;
        try {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeFile(photoPath,options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Bentuk palet dari bitmap.
     *
     * @param bitmap bitmap
     * @return objek palet
     */
    public Palette generatePalette (@NonNull Bitmap bitmap) {
        Palette palette = null;
        try {
            // generate() works synchronously and blocks the calling thread, which is why the
            // fragment runs this step on a computation scheduler.
            palette = Palette.from(bitmap).generate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return palette;
    }

    /**
     * Analisis palet, kemudian set di objek PaletRepository.
     *
     * @param photoName nama file gambar
     * @param photoPath lokasi file gambar
     * @param palette palet
     * @return PaletSet berisi data analisis
     */
    public PaletSet analyzePalette (@NonNull String photoName, @NonNull String photoPath, @NonNull Palette palette) {
        // These defaults, empty hex and 0 colour, remain for any named swatch the palette did not
        // find, and the display code hides such rows.
        String vibrant = "";
        String darkVibrant = "";
        String lightVibrant = "";
        String muted = "";
        String darkMuted = "";
        String lightMuted = "";

        int vibrantRgb = 0;
        int lightVibrantRgb = 0;
        int darkVibrantRgb = 0;
        int mutedRgb = 0;
        int darkMutedRgb = 0;
        int lightMutedRgb = 0;
        List<ColorSwatch> colorSwatches = new ArrayList<>();

        // Each named getter returns null when the palette found no swatch for that target, hence
        // the checks before reading it.
        Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();
        if (vibrantSwatch!=null) {
            vibrantRgb = swatchRgb(vibrantSwatch);
            vibrant = toHexColor(vibrantRgb);
        }
        Palette.Swatch darkVibrantSwatch = palette.getDarkVibrantSwatch();
        if (darkVibrantSwatch!=null) {
            darkVibrantRgb = swatchRgb(darkVibrantSwatch);
            darkVibrant = toHexColor(darkVibrantRgb);
        }
        Palette.Swatch lightVibrantSwatch = palette.getLightVibrantSwatch();
        if (lightVibrantSwatch!=null) {
            lightVibrantRgb = swatchRgb(lightVibrantSwatch);
            lightVibrant = toHexColor(lightVibrantRgb);
        }

        Palette.Swatch mutedSwatch = palette.getMutedSwatch();
        if (mutedSwatch!=null) {
            mutedRgb = swatchRgb(mutedSwatch);
            muted = toHexColor(mutedRgb);
        }
        Palette.Swatch darkMutedSwatch = palette.getDarkMutedSwatch();
        if (darkMutedSwatch!=null) {
            darkMutedRgb = swatchRgb(darkMutedSwatch);
            darkMuted = toHexColor(darkMutedRgb);
        }
        Palette.Swatch lightMutedSwatch = palette.getLightMutedSwatch();
        if (lightMutedSwatch!=null) {
            lightMutedRgb = swatchRgb(lightMutedSwatch);
            lightMuted = toHexColor(lightMutedRgb);
        }
        // Every swatch the palette generated, taken independently of the six named ones above.
        List<Palette.Swatch> swatchList = palette.getSwatches();
        int totalSwatches = swatchList.size();
        for (int i=0; i<totalSwatches; i++) {
            int titleColor;
            int color;
            Palette.Swatch swatch = swatchList.get(i);
            color = swatchRgb(swatch);
            titleColor = swatchTitleColor(swatch);
            String hexColor = toHexColor(color);
            // Each entry keeps the hex string as its name, the RGB for drawing and the readable
            // text colour.
            ColorSwatch cs = new ColorSwatch();
            cs.setName(hexColor);
            cs.setTitleColor(titleColor);
            cs.setColorValue(color);
            colorSwatches.add(cs);
        }
        // Order comes from ColorSwatch's own natural ordering, so it must implement Comparable.
        Collections.sort(colorSwatches);
        PaletSet currentPalet = new PaletSet();
        currentPalet.setTitle(photoName);
        currentPalet.setSource(photoPath);
        currentPalet.setVibrantHex(vibrant);
        currentPalet.setDarkVibrantHex(darkVibrant);
        currentPalet.setLightVibrantHex(lightVibrant);
        currentPalet.setMutedHex(muted);
        currentPalet.setDarkMutedHex(darkMuted);
        currentPalet.setLightMutedHex(lightMuted);
        currentPalet.setVibrantColor(vibrantRgb);
        currentPalet.setDarkVibrantColor(darkVibrantRgb);
        currentPalet.setLightVibrantColor(lightVibrantRgb);
        currentPalet.setMutedColor(mutedRgb);
        currentPalet.setDarkMutedColor(darkMutedRgb);

        currentPalet.setLightMutedColor(lightMutedRgb);
        currentPalet.setColors(colorSwatches);
        // Side effect relied on by FragmentFoto.showResult, which reads the set back from the
        // repository instead of using the return value.
        PaletRepository.getInstance().setCurrentPalet(currentPalet);
        return currentPalet;
    }
}
