/*
 * Turns a text string into a Data Matrix barcode image. It checks the input and reads an optional
 * shape hint. It then encodes the text into codewords, looks up a symbol size that fits them, and
 * appends error-correction codewords. A CodewordPlacer lays those codewords out as data-region
 * bits. buildSymbolMatrix copies the bits into the full symbol grid, adds finder and timing
 * patterns around each region, and passes the grid to scaleMatrix for the requested pixel size.
 */
package datamatrix;

import barcode.writer.BarcodeFormat;
import barcode.writer.EncodeHint;
import barcode.writer.Writer;

import java.util.Map;

import matrix.BitMatrix;

import encoder.CodewordPlacer;
import encoder.ErrorCorrection;
import encoder.HighLevelEncoder;
import encoder.SymbolInfo;
import encoder.SymbolShapeHint;

import grid.SymbolGrid;

public final class DataMatrixWriter implements Writer {


    /**
     * The output is at least the symbol's size, and each module becomes a square block of the
     * largest whole-number scale that fits both axes, centred by the padding. Example: a 10x10
     * symbol asked for at 35x25 gives scale min(3, 2) = 2, left padding (35-20)/2 = 7 and top
     * padding (25-20)/2 = 2.
     */
    private static BitMatrix scaleMatrix(SymbolGrid matrix, int width,
                                         int height) {
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int outputWidth = Math.max(width, matrixWidth);
        int outputHeight = Math.max(height, matrixHeight);

        int scale = Math.min(outputWidth / matrixWidth,
                outputHeight / matrixHeight);
        int leftPadding = (outputWidth - (matrixWidth * scale)) / 2;
        int topPadding = (outputHeight - (matrixHeight * scale)) / 2;

        BitMatrix output;

        // remove padding if requested width or height is too small
        if (height < matrixHeight || width < matrixWidth) {
            leftPadding = 0;
            topPadding = 0;
            output = new BitMatrix(matrixWidth, matrixHeight);
        } else {
            output = new BitMatrix(width, height);
        }

        // Every pixel starts light, so only modules equal to 1 are drawn, each as a scale-by-scale
        // block.
        output.clear();
        for (int matrixY = 0, outputY = topPadding; matrixY < matrixHeight; matrixY++, outputY += scale) {
            // Write the contents of this row of the barcode
            for (int matrixX = 0, outputX = leftPadding; matrixX < matrixWidth; matrixX++, outputX += scale) {
                if (matrix.get(matrixX, matrixY) == 1) {
                    output.setRegion(outputX, outputY, scale, scale);
                }
            }
        }
        return output;
    }


    /**
     * The x and y loops walk the data region only. matrixX and matrixY track the symbol position
     * separately, so each inserted pattern row or column shifts all later modules by one. For
     * example, a region 8 data columns wide takes 10 symbol columns: a finder column, 8 data
     * columns and a timing column.
     */
    private static SymbolGrid buildSymbolMatrix(CodewordPlacer placer,
                                                SymbolInfo symbolInfo, int minWidth, int minHeight) {
        int dataRegionWidth = symbolInfo.getDataWidth();
        int dataRegionHeight = symbolInfo.getDataHeight();

        SymbolGrid symbolMatrix = new SymbolGrid(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());

        int matrixY = 0;
        int matrixX;
        for (int y = 0; y < dataRegionHeight; y++) {
            // Top timing pattern: alternating ones and zeros
            if (y % symbolInfo.regionHeight == 0) {
                matrixX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    symbolMatrix.set(matrixX, matrixY, (x % 2 == 0));
                    matrixX++;
                }
                matrixY++;
            }
            matrixX = 0;
            for (int x = 0; x < dataRegionWidth; x++) {
                // Left finder pattern
                if (x % symbolInfo.regionWidth == 0) {
                    symbolMatrix.set(matrixX, matrixY, true);
                    matrixX++;
                }
                symbolMatrix.set(matrixX, matrixY, placer.bitAt(x, y));
                matrixX++;
                // Right timing pattern
                if (x % symbolInfo.regionWidth == symbolInfo.regionWidth - 1) {
                    // The alternation follows the data row index y, not matrixY.
                    symbolMatrix.set(matrixX, matrixY, y % 2 == 0);
                    matrixX++;
                }
            }
            matrixY++;
            // Bottom finder pattern: solid row
            if (y % symbolInfo.regionHeight == symbolInfo.regionHeight - 1) {
                matrixX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    symbolMatrix.set(matrixX, matrixY, true);
                    matrixX++;
                }
                matrixY++;
            }
        }

        return scaleMatrix(symbolMatrix, minWidth, minHeight);
    }

    @Override
    public BitMatrix encode(String contents,
                            BarcodeFormat format,
                            int width,
                            int height,
                            Map hints) {

        // Neither empty text nor any format other than DATA_MATRIX is accepted, and negative sizes
        // are rejected. A size of zero is allowed and gives the unscaled symbol.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
        }

        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + 'x' + height);
        }

        // With no hints, or no shape hint, no shape is forced. A shape hint of any other type
        // fails the cast with ClassCastException.
        SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;

        if (hints != null) {
            SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHint.DATA_MATRIX_SHAPE);
            if (requestedShape != null) {
                shape = requestedShape;
            }

            Object minSizeHint = hints.get(EncodeHint.MIN_SIZE);
            android.support.v4.media.session.b_2.a(minSizeHint);

            Object maxSizeHint = hints.get(EncodeHint.MAX_SIZE);
            android.support.v4.media.session.b_2.a(maxSizeHint);

        }

        //1. step: Data encodation
        String encoded = HighLevelEncoder.encode(contents, shape, null, null);

        // The symbol is chosen from the encoded codeword count and the shape alone, with no
        // minimum or maximum size passed.
        SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape, null, null, true);

        //2. step: ECC generation
        String codewords = ErrorCorrection.addErrorCorrection(encoded, symbolInfo);

        //3. step: Module placement in Matrix
        CodewordPlacer placer = new CodewordPlacer(codewords, symbolInfo.getDataWidth(), symbolInfo.getDataHeight());
        // The placer has to be filled here before buildSymbolMatrix reads its bits through bitAt.
        placer.place();

        //4. step: low-level encoding
        return buildSymbolMatrix(placer, symbolInfo, width, height);
    }
}
