package aztec;

import barcode.writer.BarcodeFormat;
import barcode.writer.EncodeHint;
import barcode.writer.Writer;
import common.BitMatrix;
import encoder.AztecCode;
import encoder.Encoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * This object renders a AZTEC code as a {@link BitMatrix}.
 */
public final class AztecWriter implements Writer {

  /**
   * Encode the contents to aztec code
   * @param contents The contents to encode
   * @param format The barcode format to generate should be
   *    { BarcodeFormat AZTEC }
   * @param width width
   * @param height height
   * @param hints hints map, it can contain CHARACTER_SET, ERROR_CORRECTION, AZTEC_LAYERS
   * @return the result matrix
   */
  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height,
                          Map hints) {
    // Defaults used when hints is null or a key is absent.
    Charset charset = StandardCharsets.ISO_8859_1;
    int eccPercent = 33;
    int layers = 0;
    if (hints != null) {
      if (hints.containsKey(EncodeHint.CHARACTER_SET)) {
        // Any hint value works through toString, so a Charset or its name; an unknown name makes
        // Charset.forName throw.
        charset = Charset.forName(hints.get(EncodeHint.CHARACTER_SET).toString());
      }
      if (hints.containsKey(EncodeHint.ERROR_CORRECTION)) {
        // A non-numeric value here or for AZTEC_LAYERS makes parseInt throw NumberFormatException.
        eccPercent = Integer.parseInt(hints.get(EncodeHint.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHint.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHint.AZTEC_LAYERS).toString());
      }
    }
    return encodeAztec(contents, format, width, height, charset, eccPercent, layers);
  }

  private static BitMatrix encodeAztec(String contents,
                                       BarcodeFormat format,
                                       int width,
                                       int height,
                                       Charset charset,
                                       int eccPercent,
                                       int layers) {
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }
    AztecCode aztec = Encoder.encode(contents.getBytes(charset), eccPercent, layers);
    return renderMatrix(aztec, width, height);
  }

  private static BitMatrix renderMatrix(AztecCode code, int width, int height) {
    BitMatrix input = code.getMatrix();
    if (input == null) {
      throw new IllegalStateException();
    }
    int inputWidth = input.h();
    int inputHeight = input.e();
    // The output is never smaller than the symbol; a smaller or zero request is raised to the
    // symbol size.
    int outputWidth = Math.max(width, inputWidth);
    int outputHeight = Math.max(height, inputHeight);

    // Integer scale factor, the same on both axes so modules stay square; it is at least 1 because
    // both outputs were raised to the symbol size. Example: a 19x19 symbol with a 100x80 request
    // gives min(5, 4) = 4, a 76x76 image, left padding (100-76)/2 = 12 and top padding (80-76)/2 =
    // 2.
    int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        // Each set module becomes a multiple-by-multiple block; unset modules and the padding stay
        // blank.
        if (input.get(inputX, inputY)) {
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }
    return output;
  }

}
