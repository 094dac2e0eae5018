/*
 * Renders a PaletSet as plain text. The output starts with a title line carrying the photo name,
 * then one indented line per named swatch whose hex string is present. If the full colour list is
 * non-empty, a blank line, a heading and one indented hex line per listed swatch follow in list
 * order. Lines end with the system line separator.
 */
package ixdalor.paletwarna.analyzer;

import ixdalor.paletwarna.model.ColorSwatch;
import ixdalor.paletwarna.model.PaletSet;

import java.util.List;

/**
 * Mengurai hasil analisis ke teks biasa.
 */
public class PaletteDescriber {

    public PaletteDescriber() {

    }

    /**
     * A null paletSet throws before the try block; any exception inside it, such as a null hex
     * string, makes the method return an empty string.
     */
    public String describePalette (PaletSet paletSet) {
        StringBuilder builder = new StringBuilder();
        String vibrant = paletSet.getVibrantHex();
        String darkVibrant = paletSet.getDarkVibrantHex();
        String lightVibrant = paletSet.getLightVibrantHex();
        String muted = paletSet.getMutedHex();
        String darkMuted = paletSet.getDarkMutedHex();
        String lightMuted = paletSet.getLightMutedHex();
        List<ColorSwatch> otherColors = paletSet.getColors();
        String description = "";
        try {
            int colorCount = 0;
            builder.append("Warna dari foto ");
            builder.append(paletSet.getTitle());
            // Platform line separator; on Android this is "\n".
            builder.append(System.getProperty("line.separator"));
            // Present hex strings are "#RRGGBB" (7 characters) and absent ones are empty, so
            // "#336699" is written and "" is skipped.
            if (vibrant.length()>1) {
                builder.append(" ");
                builder.append(vibrant);
                builder.append(System.getProperty("line.separator"));
            }
            if (darkVibrant.length()>1) {
                builder.append(" ");
                builder.append(darkVibrant);
                builder.append(System.getProperty("line.separator"));
            }
            if (lightVibrant.length()>1) {
                builder.append(" ");
                builder.append(lightVibrant);
                builder.append(System.getProperty("line.separator"));
            }
            if (muted.length()>1) {
                builder.append(" ");
                builder.append(muted);
                builder.append(System.getProperty("line.separator"));
            }
            if (darkMuted.length()>1) {
                builder.append(" ");
                builder.append(darkMuted);
                builder.append(System.getProperty("line.separator"));
            }
            if (lightMuted.length()>1) {
                builder.append(" ");
                builder.append(lightMuted);
                builder.append(System.getProperty("line.separator"));
            }
            // Example output with one named and one other colour: "Warna dari foto a.jpg\n
            // #336699\n\nWarna-warna lainnya\n #112233\n".
            if (otherColors!=null && otherColors.size()>0) {
                builder.append(System.getProperty("line.separator"));
                builder.append("Warna-warna lainnya");
                builder.append(System.getProperty("line.separator"));
                colorCount = otherColors.size();
                for (int i=0; i<colorCount; i++) {
                    ColorSwatch swatch = otherColors.get(i);
                    // The name holds the hex string that PaletteAnalyzer stored for this swatch.
                    String color = swatch.getName();
                    builder.append(" ");
                    builder.append(color);
                    builder.append(System.getProperty("line.separator"));
                }
            }
            description = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return description;
    }

}
