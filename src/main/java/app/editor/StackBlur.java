/*
 * Blurs a bitmap with a stack blur. A horizontal pass writes separate red, green and blue arrays,
 * then a vertical pass reads them and writes blurred colors back into the pixel array, keeping
 * each pixel's alpha. Each pass slides a circular stack of 2*radius+1 samples along a row or
 * column and updates running weighted sums instead of recomputing them per pixel. Samples beyond
 * an edge repeat the edge pixel.
 */
package app.editor;

import android.graphics.Bitmap;
import android.util.Log;

public class StackBlur {
  public static Bitmap blur(Bitmap source, float scale, int radius) {
    if (source == null)
      return null;
    Bitmap.Config config = source.getConfig();
    if (config == null)
      return null;
    // Works on a mutable copy so the source bitmap is not altered. With scale above 1 the copy is
    // replaced by an enlarged bitmap made from the source; scales of 1 or less keep the size.
    Bitmap bitmap = source.copy(config, true);
    if (bitmap == null)
      return null;
    if (scale > 1.0F)
      bitmap = Bitmap.createScaledBitmap(source, Math.round(source.getWidth() * scale),
          Math.round(source.getHeight() * scale), false);
    if (radius < 1)
      return null;
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int pixelCount = width * height;
    int[] pixels = new int[pixelCount];
    Log.e("pix", width + " " + height + " " + pixelCount);
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    int lastX = width - 1;
    int lastY = height - 1;
    int div = radius + radius + 1;
    int[] reds = new int[pixelCount];
    int[] greens = new int[pixelCount];
    int[] blues = new int[pixelCount];
    int[] edgeOffsets = new int[Math.max(width, height)];
    // halfDiv equals radius+1, and divisor, (radius+1) squared, is the total of the triangular
    // weights. Radius 2 gives weights 1,2,3,2,1 summing to 9 and a table of 9*256 entries, so the
    // largest sum, 255*9, stays in range.
    int halfDiv = div + 1 >> 1;
    int divisor = halfDiv * halfDiv;
    int tableSize = divisor * 256;
    // lookup table: weighted channel sum -> averaged channel value
    int[] averages = new int[tableSize];
    for (int index = 0; index < tableSize; index++)
      averages[index] = index / divisor;
    int[][] stack = new int[div][3];
    int radiusPlusOne = radius + 1;
    int pixelIndex = 0;
    int rowStart = 0;

    // horizontal pass
    for (int y = 0; y < height; y++) {
      int redSum = 0;
      int greenSum = 0;
      int blueSum = 0;
      int redOut = 0;
      int greenOut = 0;
      int blueOut = 0;
      int redIn = 0;
      int greenIn = 0;
      int blueIn = 0;
      for (int offset = -radius; offset <= radius; offset++) {
        // Clamping the offset to 0..lastX repeats the edge pixel for positions before the row
        // start and past its end.
        int color = pixels[pixelIndex + Math.min(lastX, Math.max(offset, 0))];
        int[] entry = stack[offset + radius];
        entry[0] = (color & 0xff0000) >> 16;
        entry[1] = (color & 0xff00) >> 8;
        entry[2] = color & 0xff;
        int weight = radiusPlusOne - Math.abs(offset);
        redSum += entry[0] * weight;
        greenSum += entry[1] * weight;
        blueSum += entry[2] * weight;
        // In sums the samples right of centre, and Out sums the centre and those left of it, so
        // each step can shift the triangle by subtracting Out and adding In.
        if (offset > 0) {
          redIn += entry[0];
          greenIn += entry[1];
          blueIn += entry[2];
        } else {
          redOut += entry[0];
          greenOut += entry[1];
          blueOut += entry[2];
        }
      }
      int stackPointer = radius;
      for (int x = 0; x < width; x++) {
        reds[pixelIndex] = averages[redSum];
        greens[pixelIndex] = averages[greenSum];
        blues[pixelIndex] = averages[blueSum];
        redSum -= redOut;
        greenSum -= greenOut;
        blueSum -= blueOut;
        // The oldest sample, radius slots behind the centre, leaves the window, and its slot is
        // reused for the pixel entering at x+radius+1.
        int[] entry = stack[(stackPointer - radius + div) % div];
        redOut -= entry[0];
        greenOut -= entry[1];
        blueOut -= entry[2];
        // Entering positions depend only on x, so they are computed on the first row and reused
        // for every later row.
        if (y == 0)
          edgeOffsets[x] = Math.min(x + radius + 1, lastX);
        int color = pixels[rowStart + edgeOffsets[x]];
        entry[0] = (color & 0xff0000) >> 16;
        entry[1] = (color & 0xff00) >> 8;
        entry[2] = color & 0xff;
        redIn += entry[0];
        greenIn += entry[1];
        blueIn += entry[2];
        redSum += redIn;
        greenSum += greenIn;
        blueSum += blueIn;
        // After advancing, the new centre sample moves from the In sums to the Out sums.
        stackPointer++;
        stackPointer %= div;
        entry = stack[stackPointer % div];
        redOut += entry[0];
        greenOut += entry[1];
        blueOut += entry[2];
        redIn -= entry[0];
        greenIn -= entry[1];
        blueIn -= entry[2];
        pixelIndex++;
      }
      rowStart += width;
    }

    // vertical pass
    for (int x = 0; x < width; x++) {
      int offset = -radius;
      int columnOffset = offset * width;
      int redSum = 0;
      int greenSum = 0;
      int blueSum = 0;
      int redOut = 0;
      int greenOut = 0;
      int blueOut = 0;
      int redIn = 0;
      int greenIn = 0;
      int blueIn = 0;
      for (; offset <= radius; offset++) {
        // columnOffset is clamped to row 0 above the image and stops advancing at lastY, so the
        // top and bottom rows repeat past the edges.
        int index = Math.max(0, columnOffset) + x;
        int[] entry = stack[offset + radius];
        entry[0] = reds[index];
        entry[1] = greens[index];
        entry[2] = blues[index];
        int weight = radiusPlusOne - Math.abs(offset);
        redSum += reds[index] * weight;
        greenSum += greens[index] * weight;
        blueSum += blues[index] * weight;
        if (offset > 0) {
          redIn += entry[0];
          greenIn += entry[1];
          blueIn += entry[2];
        } else {
          redOut += entry[0];
          greenOut += entry[1];
          blueOut += entry[2];
        }
        if (offset < lastY)
          columnOffset += width;
      }
      int stackPointer = radius;
      int target = x;
      for (int y = 0; y < height; y++) {
        // keep the original alpha
        pixels[target] = pixels[target] & ~0xffffff | averages[redSum] << 16 | averages[greenSum] << 8 | averages[blueSum];
        redSum -= redOut;
        greenSum -= greenOut;
        blueSum -= blueOut;
        int[] entry = stack[(stackPointer - radius + div) % div];
        redOut -= entry[0];
        greenOut -= entry[1];
        blueOut -= entry[2];
        // edgeOffsets now holds row offsets (row index times width), rebuilt during the first
        // column; its length of max(width, height) fits both passes.
        if (x == 0)
          edgeOffsets[y] = Math.min(y + radiusPlusOne, lastY) * width;
        int index = edgeOffsets[y] + x;
        entry[0] = reds[index];
        entry[1] = greens[index];
        entry[2] = blues[index];
        redIn += entry[0];
        greenIn += entry[1];
        blueIn += entry[2];
        redSum += redIn;
        greenSum += greenIn;
        blueSum += blueIn;
        stackPointer++;
        stackPointer %= div;
        entry = stack[stackPointer];
        redOut += entry[0];
        greenOut += entry[1];
        blueOut += entry[2];
        redIn -= entry[0];
        greenIn -= entry[1];
        blueIn -= entry[2];
        target += width;
      }
    }
    Log.e("pix", width + " " + height + " " + pixelCount);
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    return bitmap;
  }
}
